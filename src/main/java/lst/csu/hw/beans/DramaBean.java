/*
 * Pairs one InitBean with an array of LogicalBean steps. Both start null, and the getter hands
 * back the stored array reference itself.
 */
package lst.csu.hw.beans;

import java.io.Serializable;

public class DramaBean implements Serializable{

	private InitBean INIT; 
	private LogicalBean[] LOGICAL;
	public InitBean getINIT() {
		return INIT;
	}
	public void setINIT(InitBean iNIT) {
		INIT = iNIT;
	}
	public LogicalBean[] getLOGICAL() {
		return LOGICAL;
	}
	public void setLOGICAL(LogicalBean[] lOGICAL) {
		LOGICAL = lOGICAL;
	}
	
	
}
