/*
 * Holds one step's ID together with an InitBean and a LogicalBean. It is a plain mutable holder,
 * and each field stays null until its setter is called.
 */
package lst.csu.hw.beans;

public class DiedStepBean {

	private String StepID;
	private InitBean initBean;
	private LogicalBean logicalBean;
	
	public LogicalBean getLogicalBean() {
		return logicalBean;
	}
	public void setLogicalBean(LogicalBean logicalBean) {
		this.logicalBean = logicalBean;
	}
	public InitBean getInitBean() {
		return initBean;
	}
	public void setInitBean(InitBean initBean) {
		this.initBean = initBean;
	}
	public String getStepID() {
		return StepID;
	}
	public void setStepID(String stepID) {
		StepID = stepID;
	}
	
}
