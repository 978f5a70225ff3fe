/*
 * Replays a saved play record one step at a time, for example after a death. initDiedStep loads
 * the record through RecordUserGame and must come first; getDiedFirstStep and getNextStep then
 * move a shared cursor, and each returns the step id, node and variable bean stored at that index.
 */
package lst.csu.hw.calculate;

import lst.csu.hw.beans.DiedStepBean;
import lst.csu.hw.beans.UserGameRecordBean;

/**
 * 进行死亡复盘的计算处理剧情
 * */
public class DiedReviewProg {

    private static DiedReviewProg diedReviewProg;
    private UserGameRecordBean userRecordBean;

    /**
     * Index of the step shown last; getNextStep raises it by one with no upper bound, and lookups
     * clamp it to the last step.
     */
    private int point=0;//剧情复盘的坐标

    public static DiedReviewProg getInstance() {
        if (diedReviewProg == null) {
            diedReviewProg = new DiedReviewProg();
        }
        return diedReviewProg;
    }


    /**
     * 读入历史记录，初始化复盘
     *
     * @return 游玩者记录
     */
    public UserGameRecordBean initDiedStep(String path)throws DiedException {
        //没有历史记录，提示有错误
        if(RecordUserGame.getInstance().readUserRecordBean(path)==null){
            // A missing or unreadable record makes readUserRecordBean return null, so no review
            // can start.
            throw new DiedException("No Histroy Step Can Found!");
        }else{
            setUserRecordBean(RecordUserGame.getInstance().getRecordBean());
        }
        return getUserRecordBean();
    }
    /**
     * 获取复盘的第一步
     * @return 第一步
     */
    public DiedStepBean getDiedFirstStep(){
       setPoint(0);
       return getDiedStepByStepID(getPoint());
    }

    /**
     * 获取步骤信息，超出范围时取最后一步
     * @param StepID 第几步
     * @return 该步骤信息
     */
    public DiedStepBean getDiedStepByStepID(int StepID){
        DiedStepBean diedStepBean=new DiedStepBean();
        // Out-of-range indexes are clamped: with 5 recorded steps, index 7 reads step 4, so
        // further getNextStep calls keep returning the last step.
        if(getUserRecordBean().getINITBEANLIST().size()<=StepID){
            StepID=getUserRecordBean().getINITBEANLIST().size()-1;
        }
        // INITBEANLIST, STEPCONFIG and STEPS are read at one index, so they must hold the same
        // number of entries.
        diedStepBean.setInitBean(getUserRecordBean().getINITBEANLIST().get(StepID));
        diedStepBean.setLogicalBean(getUserRecordBean().getSTEPCONFIG().get(StepID));
        diedStepBean.setStepID(getUserRecordBean().getSTEPS().get(StepID));
        return diedStepBean;
    }


    /**
     * 获取下一步的信息
     * @return 下一步
     */
    public DiedStepBean getNextStep() {
        setPoint(getPoint()+1);
        return getDiedStepByStepID(getPoint());
    }



    //getter,setter
    public UserGameRecordBean getUserRecordBean() {
        return userRecordBean;
    }

    public void setUserRecordBean(UserGameRecordBean userRecordBean) {
        this.userRecordBean = userRecordBean;
    }

    public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
    }
}
