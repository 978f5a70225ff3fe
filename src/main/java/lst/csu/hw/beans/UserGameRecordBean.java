/*
 * Records a player's path through three parallel lists. Each call to addStepArrayList appends to
 * all three at the same index, so the step ID, its LogicalBean and its InitBean for one visit
 * share a position.
 */
package lst.csu.hw.beans;

import java.io.Serializable;
import java.util.ArrayList;

/**
 *用于记录当前的所有剧本信息和玩家信息
 */
public class UserGameRecordBean implements Serializable {
	
	/**
	 * This single initBean is separate from the lists; only its setter assigns it, and
	 * addStepArrayList leaves it untouched.
	 */
	private InitBean initBean;
	private ArrayList<InitBean> INITBEANLIST = new ArrayList<InitBean>();
	/**
	 * 用于记录玩家到过的STEP的ID，最后一个即为当前STEP的ID
	 */
	private ArrayList<String> STEPS = new ArrayList<String>();
	/**
	 * 用于记录玩家到过的每个STEP的配置，与STEPS一一对应
	 */
	private ArrayList<LogicalBean> STEPCONFIG = new ArrayList<LogicalBean>();
	
	/**
	 * Callers should add through this method rather than to one list alone, or the index link
	 * between the lists breaks; for example, after two calls, index 1 in all three lists is the
	 * second visit.
	 */
	public void addStepArrayList(String STEPID,LogicalBean StepObj , InitBean initBean){
		STEPS.add(STEPID);
		STEPCONFIG.add(StepObj);
		INITBEANLIST.add(initBean);
	}
	
	public ArrayList<String> getSTEPS() {
		return STEPS;
	}
	/**
	 * Replacing one list through its setter can leave it a different length from the other two.
	 */
	public void setSTEPS(ArrayList<String> sTEPS) {
		STEPS = sTEPS;
	}
	public ArrayList<LogicalBean> getSTEPCONFIG() {
		return STEPCONFIG;
	}
	public void setSTEPCONFIG(ArrayList<LogicalBean> sTEPCONFIG) {
		STEPCONFIG = sTEPCONFIG;
	}
	public InitBean getInitBean() {
		return initBean;
	}
	public void setInitBean(InitBean initBean) {
		this.initBean = initBean;
	}
	public ArrayList<InitBean> getINITBEANLIST() {
		return INITBEANLIST;
	}
	public void setINITBEANLIST(ArrayList<InitBean> iNITBEANLIST) {
		INITBEANLIST = iNITBEANLIST;
	}
	
	
}
