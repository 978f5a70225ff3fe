/*
 * Holds the single current play record and moves it to and from a file through SerializeOpera. A
 * failed read still leaves a new empty record in place, so callers can use getRecordBean either
 * way.
 */
package lst.csu.hw.calculate;

import java.io.IOException;

import lst.csu.hw.basetools.SerializeOpera;
import lst.csu.hw.beans.UserGameRecordBean;

/**
 * 用于保存和读入用户游戏进度的记录
 */
public class RecordUserGame {
    private static RecordUserGame recordUserGame;
    private UserGameRecordBean recordBean;//当前游戏的游玩记录
    public static RecordUserGame getInstance() {
        if (recordUserGame == null) {
            recordUserGame = new RecordUserGame();
        }
        return recordUserGame;
    }

    /**
     * 读入或者新建游戏进度记录文件
     */
    public RecordUserGame readUserRecordBean(String path) {
        try {
            this.setRecordBean((UserGameRecordBean) SerializeOpera.readObjectFromFile(path));
            // Success returns the singleton and failure returns null; callers test this return
            // value, not the record, to tell a saved game from a new one.
            return recordUserGame;
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception from reading the file or from the cast ends here.
            this.setRecordBean(new UserGameRecordBean());
            return null;
        }
    }

    /**
     * 保存游戏进度记录文件
     */
    public void saveUserRecordBean(String path)throws IOException {
        SerializeOpera.writeObjectToFile(getRecordBean(), path);
    }

    //getter,setter
    public UserGameRecordBean getRecordBean() {
        return recordBean;
    }

    /**
     * Private, so from outside only readUserRecordBean changes which record is current.
     */
    private void setRecordBean(UserGameRecordBean recordBean) {
        this.recordBean = recordBean;
    }
}
