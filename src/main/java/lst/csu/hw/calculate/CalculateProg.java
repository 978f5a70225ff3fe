/*
 * Drives a branching story: getInitGame loads the script and either a saved record or a fresh one,
 * getFirstStep yields the opening node, and each getNextStep call applies the chosen option's
 * formulas to the shared variable bean and works out where the option leads. Formulas are
 * JavaScript expressions run after a prefix that assigns every current String variable, and their
 * results are written back through the variable bean's setters by reflection. Every move is handed
 * to the shared record from RecordUserGame together with the variable bean, so saveUserRecord can
 * persist it and a later run can resume or replay it. getInitGame must run first, because the
 * other methods read the script and record it stores.
 */
package lst.csu.hw.calculate;

import android.app.Activity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;

import lst.csu.hw.beans.DramaBean;
import lst.csu.hw.beans.InitBean;
import lst.csu.hw.beans.LogicalBean;
import lst.csu.hw.beans.LogicalChooseBean;
import lst.csu.hw.beans.UserGameRecordBean;
import lst.csu.hw.config.ChangeJSON;
import lst.csu.hw.config.CheckIsDied;

/**
 * 用来进行计算处理剧情
 * */
public class CalculateProg {
    /**
     * Created lazily by getInstance and shared by every caller, so the script and record below are
     * process-wide state.
     */
    private static CalculateProg calculateProg;//单例

    /**
     * Set by getInitGame; its INIT bean holds the live variables that formulas read and overwrite.
     */
    private DramaBean dramaBean;//剧本
    /**
     * After getInitGame this is the same object as RecordUserGame's current record, so changes
     * made here are what saveUserRecord writes.
     */
    private UserGameRecordBean userRecordBean;//游玩者记录

    public static CalculateProg getInstance() {
        if (calculateProg == null) {
            calculateProg = new CalculateProg();
        }
        return calculateProg;
    }

    /**
     * 初始化游戏
     *
     * @param recordBeanPath 游玩者游戏记录
     * @param userJsonPath   剧本文件
     * @param mapingPath     字典所在文件
     */
    public InitBean getInitGame(String recordBeanPath, String userJsonPath, String mapingPath) throws FileNotFoundException, Exception {
        //剧本文件不存在，提示有错误
        if (!(new File(userJsonPath).exists())) {
            // Only the script path is checked here; the mapping path is not checked.
            throw new FileNotFoundException("Drama file must be exist!");
        } else {
            ChangeJSON changeJSON = new ChangeJSON();
            //通过剧本文件，生成程序所用剧本对象
            DramaBean dramaBean = changeJSON.ChangeJSONToTemplet(userJsonPath, mapingPath);
            InitBean initBean;
            if (dramaBean == null) {
                //剧本有错信息
                throw new Exception("Drama has error,Changed Fail!");
            } else {
                // Stored before the record is read because both branches below read the script
                // through getDramaBean.
                setDramaBean(dramaBean);
                //如果游玩者没有游玩记录，新建一份
                if (RecordUserGame.getInstance().readUserRecordBean(recordBeanPath) == null) {
                    // A null return means readUserRecordBean has already put a new empty record in
                    // place; that record is seeded with the script's starting variables.
                    RecordUserGame.getInstance().getRecordBean().setInitBean(getDramaBean().getINIT());
                    setUserRecordBean(RecordUserGame.getInstance().getRecordBean());
                    initBean = getDramaBean().getINIT();
                } else {
                    //如果游玩者有记录，则读入记录传入计算类
                    setUserRecordBean(RecordUserGame.getInstance().getRecordBean());
                    //把记录中保存的初始对象取出，便于设置对象变量
                    initBean = getUserRecordBean().getInitBean();
                    //把设置变量的对象重新设置到剧本对象中
                    dramaBean.setINIT(initBean);
                }
            }
            // In both branches the returned bean is the object now held as the script's INIT, so
            // the caller sees the changes getNextStep later makes to it.
            return initBean;
        }
    }

    /**
     * 获得剧本的第一步骤，当历史记录有值时获取记录的步骤
     *
     * @return 返回第一条执行步骤
     */
    public LogicalBean getFirstStep() throws Exception {
        LogicalBean firstLogicalBean;
        // A non-empty step list means a saved game, so play resumes at the node stored for the
        // last step instead of the script's first node.
        if (getUserRecordBean().getSTEPS() != null && getUserRecordBean().getSTEPS().size() != 0) {
            // STEPS and STEPCONFIG are read at the same index, so they are kept as parallel lists;
            // with three recorded steps, play resumes at STEPCONFIG index 2.
            ArrayList<String> arrayList = RecordUserGame.getInstance().getRecordBean().getSTEPS();//获得步骤列表
            //取最后一条历史步骤的预测跳转对象
            firstLogicalBean = RecordUserGame.getInstance().getRecordBean().getSTEPCONFIG().get(arrayList.size() - 1);
        } else {
            //都不满足，从第一条获取并存入历史记录
            firstLogicalBean = getDramaBean().getLOGICAL()[0];
            // Only a fresh game records its first node here, using the node's ORDER as the step
            // id; a resumed game returns the stored node without adding a step.
            getUserRecordBean().addStepArrayList(firstLogicalBean.getORDER(), firstLogicalBean, getDramaBean().getINIT());
            getUserRecordBean().setInitBean(getDramaBean().getINIT());
        }
        return firstLogicalBean;
    }

    /**
     * 获取下一步步骤,并把下一步存入历史记录
     *
     * @param activity       ScriptEngine解析器所必须，所调用Activity的实例
     * @param logicalChooseBean 目前所选择的选项
     * @return 返回下一条跳转对象
     */
    public LogicalBean getNextStep(Activity activity, LogicalChooseBean logicalChooseBean) throws DiedException, Exception {

        // Becomes true only when a RANDOM node with the requested ORDER is found; if no node
        // matches, the method ends in the "is Not Exist" exception.
        boolean isExistNextOrder = false;
        System.err.println(logicalChooseBean.getNEXTORDER());

        // NEXTORDER is tested by substring, so any value containing RANDOM takes this branch and
        // any containing LAST takes the next one; every other value must equal a node's ORDER
        // exactly.
        if (logicalChooseBean.getNEXTORDER().contains("RANDOM")) {
            //"NEXTORDER":"RANDOM<>"
            //NEXTORDER=="RANDOM",从随机事件列表中获取随机
            for (int i = 0; i < getDramaBean().getLOGICAL().length; i++) {
                // The whole NEXTORDER string, RANDOM marker included, must equal the node's ORDER.
                // The leading choice's formulas are applied before the draw, so the random
                // expression sees the updated variables, and the RANDOM node itself is not
                // recorded as a step.
                if (getDramaBean().getLOGICAL()[i].getORDER().equals(logicalChooseBean.getNEXTORDER())) {
                    //1.存在要跳转的OrderID
                    isExistNextOrder = true;
                    //2.重置变量
                    resetInitVariable(activity, logicalChooseBean);
                    //3.根据随机规则获取值
                    int choose = calculateRandom(getDramaBean().getLOGICAL()[i]);
                    //4.获取这个值所在的自对象，获得新的OrderID
                    LogicalChooseBean logicChooseBean = getIndexOf(choose, getDramaBean().getLOGICAL()[i]);
                    //5.递归调用
                    // The recursion applies the chosen branch's formulas once and resolves its
                    // NEXTORDER the same way, so it can chain into another RANDOM or LAST.
                    return getNextStep(activity, logicChooseBean);
                }
            }
        } else if (logicalChooseBean.getNEXTORDER().contains("LAST")) {
            //"NEXTORDER":"LAST<>"
            //NEXTORDER=="LAST",进行倒退
            int backSize = -1;
            String last = logicalChooseBean.getNEXTORDER();
            int size = RecordUserGame.getInstance().getRecordBean().getSTEPS().size();
            if (last.contains("-")) {
                //LAST-0：倒退到上一步，相当于保持不变重新开始游玩
                //LAST-1：倒退到上上步
                try {
                    // The substring keeps the minus sign, so the parsed number is zero or negative
                    // and counts back from the last recorded index: with 5 steps, LAST-0 gives
                    // 0+5-1=4, the latest step, and LAST-1 gives -1+5-1=3.
                    backSize = Integer.parseInt(last.substring(last.indexOf("-"), last.length())) + size - 1;
                } catch (NumberFormatException e) {
                    // A non-numeric suffix such as LAST-x is reported as a general Exception
                    // carrying the parse message.
                    throw new Exception("The Calculate Is not Correct!" + e.getMessage());
                }
            }
            String BackStepID = RecordUserGame.getInstance().getRecordBean().getSTEPS().get(backSize);
            // The same index picks the step id and its node from the parallel lists, so going back
            // re-enters that earlier node.
            LogicalBean bean = RecordUserGame.getInstance().getRecordBean().getSTEPCONFIG().get(backSize);
            //重置变量
            resetInitVariable(activity, logicalChooseBean);
            //重装载到倒退后的跳转步骤
            getUserRecordBean().addStepArrayList(BackStepID, bean, getDramaBean().getINIT());//把初始对象，存入历史记录
            //标记最后设置的初始对象
            getUserRecordBean().setInitBean(getDramaBean().getINIT());
            // Variables are not restored from the earlier step; the current values, with this
            // choice's formulas applied, are what get recorded with the revisited node.
            return bean;
        } else {
            //此时NEXTORDER为存在的LogicalBean的ID
            for (int i = 0; i < getDramaBean().getLOGICAL().length; i++) {
                // The nodes are scanned in script order and the first whose ORDER equals NEXTORDER
                // is used.
                if (getDramaBean().getLOGICAL()[i].getORDER().equals(logicalChooseBean.getNEXTORDER())) {
                    //1.正常跳转，直接重装变量,预测跳转对象
                    resetInitVariable(activity, logicalChooseBean);

                    // Step id, node and variable bean are recorded together; DiedReviewProg later
                    // reads all three back by one shared index.
                    getUserRecordBean().addStepArrayList(logicalChooseBean.getNEXTORDER(), getDramaBean().getLOGICAL()[i], getDramaBean().getINIT());//把初始对象，存入历史记录
                    getUserRecordBean().setInitBean(getDramaBean().getINIT());//标记最后设置的初始对象
                    System.err.println(getDramaBean().getINIT().toString());
                    return getDramaBean().getLOGICAL()[i];
                }
            }

        }
        // Reached when no node matched in the RANDOM or plain branch.
        if (!isExistNextOrder) {
            //OrderID都不存在
            throw new Exception("NextOrder:" + logicalChooseBean.getNEXTORDER() + " is Not Exist!");
        }
        //都不成立
        throw new Exception("Error Occured In NextOrder:" + logicalChooseBean.getNEXTORDER() + "!");
    }

    /**
     * 重置变量，getNextStep()调用
     *
     * @param activity          ScriptEngine解析器所必须，所调用Activity的实例
     * @param logicalChooseBean 需要变更的选择
     */
    private void resetInitVariable(Activity activity, LogicalChooseBean logicalChooseBean) throws DiedException, EvalException {
        // The prefix is built once before the loop, so every formula of this choice sees the
        // variables as they stood before the choice, not values set by an earlier formula in the
        // same loop.
        String mPackage = getCalculatePackage();
        // Setters are looked up by field name; a choice field with no matching setter is still
        // evaluated and checked for death, but its result is dropped.
        HashMap<String, Method> setMap = GetClassVariableName.getHashMapSetMethodName(getDramaBean().getINIT());
        // Each field name of the choice names a variable, and its String value is that variable's
        // formula: a field HP holding "HP-3" with HP=10 in the prefix evaluates to 7, whose text
        // goes to the HP setter.
        String[] logicalVariable = GetClassVariableName.getArrVariableName(logicalChooseBean);
        HashMap<String, Method> logicalMethodMap = GetClassVariableName.getHashMapGetMethodName(logicalChooseBean);
        for (int i = 0; i < logicalVariable.length; i++) {
            //忽略不需要进行计算的值
            if (logicalVariable[i].equals("DESC") || logicalVariable[i].equals("NEXTORDER"))
                continue;
            //获取这个变量的Get方法
            Method logicalMethod = logicalMethodMap.get(logicalVariable[i]);
            try {
                Object logicalObject;
                //取这个运算
                logicalObject = logicalMethod.invoke(logicalChooseBean, null);
                if (logicalObject == null)
                    continue;
                if (!logicalObject.getClass().getName().contains("String"))
                    continue;//这里是为了过滤数据类型除了String以外的数据
                if (logicalObject.toString().isEmpty())
                    continue;//公式为空
                //进行表达式的运算，获得值
                String result = logicalObject.toString();
                // The Rhino evaluator runs prefix and formula as one script; the formula, being
                // last, gives the value.
                String evalResult = GetScriptEngine.getInstance().evalScript(activity, mPackage + result);
                //需要判定死亡的变量，值不大于0时死亡
                if (CheckIsDied.getInstance().isNeedSetDie(logicalVariable[i])) {
                    // A result that is not a number makes parseDouble throw, which the catch below
                    // turns into DiedException. With HP=2 and "HP-5", -3 is not above 0, so play
                    // ends; variables handled earlier in this loop have already been written.
                    if (Double.parseDouble(evalResult) <= 0) {
                        throw new DiedException("You have Died beacuse the " + logicalVariable[i] + "<=0 !");
                    }
                }
                // The evaluated text is passed as the single setter argument.
                Object[] objArg = {evalResult};
                //把运算的结果重置为值
                Method setMethod = setMap.get(logicalVariable[i]);
                if (setMethod != null)
                    setMethod.invoke(getDramaBean().getINIT(), objArg);
            } catch (EvalException e) {
                e.printStackTrace();
                // Only the message is carried over; the original stack trace is printed here.
                throw new EvalException(e.getMessage());
            } catch (Exception e) {
                e.printStackTrace();
                // Any other failure, including a reflection error, a bad number or the
                // DiedException thrown above, is rethrown as DiedException with the same message,
                // so callers treat it as a death.
                throw new DiedException(e.getMessage());
            }
        }
    }

    /**
     * 获取随机事件中，随机范围值对应的跳转对象
     *
     * @param choose       随机范围的值
     * @param logicalBean 运算对象
     */
    private LogicalChooseBean getIndexOf(int choose, LogicalBean logicalBean) throws Exception {
        LogicalChooseBean logicalChoBean = null;
        for (int i = 0; i < logicalBean.getCHOOSE().length; i++) {
            // The random value is matched against each option's DESC as text, so 2 matches "2" but
            // not "02"; the loop does not stop early, so with duplicate DESC values the last one
            // wins.
            if (String.valueOf(choose).equals(logicalBean.getCHOOSE()[i].getDESC())) {
                //找到自对象
                logicalChoBean = logicalBean.getCHOOSE()[i];
            }
        }
        // A value with no matching option raises Exception, which getNextStep passes on to its
        // caller.
        if (logicalChoBean == null) {
            throw new Exception("No Choose of the Random List!");
        }
        return logicalChoBean;
    }

    /**
     * 把存档序列化文件
     *
     * @param path 存放文件的路径
     */
    public void saveUserRecord(String path) throws IOException {
        // Writes RecordUserGame's current record, which getInitGame made the same object as this
        // class's record.
        RecordUserGame.getInstance().saveUserRecordBean(path);
    }


    /**
     * 根据随机表达式，计算随机范围
     * */
    private int calculateRandom(LogicalBean logicalBean) throws Exception {
        // Uses the one-argument evaluator, which needs an engine supplied through
        // GetScriptEngine.setEngine first. The node's DESCRIBE is the expression, and its result
        // text must parse as an int: a Boolean gives 1 or 0, while a text such as 2.0 makes
        // parseInt throw.
        String res = GetScriptEngine.getInstance().evalScript(getCalculatePackage() + logicalBean.getDESCRIBE());
        return Integer.parseInt(res);
    }

    /**
     * 生成参与运算参数包字符串，类似于：var1=initVar1;var2=initVar2;
     */
    private String getCalculatePackage() {
        String mPackage = "";
        InitBean initBean = getDramaBean().getINIT();
        HashMap<String, Method> getMap = GetClassVariableName.getHashMapGetMethodName(initBean);
        String[] variable = GetClassVariableName.getArrVariableName(initBean);
        for (int i = 0; i < variable.length; i++) {
            Method method = getMap.get(variable[i]);
            if (method != null)
                try {
                    Object vbObject;
                    vbObject = method.invoke(initBean, null);
                    if (vbObject != null) {
                        // Only String-typed fields enter the prefix; fields of other types and
                        // null values are left out.
                        if (vbObject.getClass().getName().contains("String")) {
                            if (vbObject.toString().isEmpty()) {
                                //字符串为空，置为0
                                mPackage += variable[i] + "=0" + ";";
                            } else
                                mPackage += variable[i] + "=" + vbObject.toString() + ";";
                        }
                    }
                } catch (Exception e) {
                    // A getter that fails only loses its own variable; the rest of the prefix is
                    // still built.
                    e.printStackTrace();
                }
        }
        // Fields HP="10" and NAME="" give "HP=10;NAME=0;". Values are pasted in unquoted, so each
        // must be valid JavaScript after the equals sign.
        return mPackage;
    }

    //getter,setter
    public DramaBean getDramaBean() {
        return dramaBean;
    }

    public void setDramaBean(DramaBean dramaBean) {
        this.dramaBean = dramaBean;
    }

    public UserGameRecordBean getUserRecordBean() {
        return userRecordBean;
    }

    public void setUserRecordBean(UserGameRecordBean userRecordBean) {
        this.userRecordBean = userRecordBean;
    }
}
