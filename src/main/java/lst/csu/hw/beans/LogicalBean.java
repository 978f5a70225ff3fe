/*
 * Describes one step as an ORDER string, a DESCRIBE text, an IMGURL string and an array of
 * LogicalChooseBean options.
 */
package lst.csu.hw.beans;

import java.io.Serializable;

public class LogicalBean implements Serializable{
	private String ORDER;
	private String DESCRIBE;
	/**
	 * The array is stored and returned as the same reference, so changes made through the getter
	 * reach this bean, and it may be null.
	 */
	private LogicalChooseBean[] CHOOSE;
	private String IMGURL; 
	
	
	
	public String getORDER() {
		return ORDER;
	}
	public void setORDER(String oRDER) {
		ORDER = oRDER;
	}
	public String getDESCRIBE() {
		return DESCRIBE;
	}
	public void setDESCRIBE(String dESCRIBE) {
		DESCRIBE = dESCRIBE;
	}
	public LogicalChooseBean[] getCHOOSE() {
		return CHOOSE;
	}
	public void setCHOOSE(LogicalChooseBean[] cHOOSE) {
		CHOOSE = cHOOSE;
	}
	public String getIMGURL() {
		return IMGURL;
	}
	public void setIMGURL(String iMGURL) {
		IMGURL = iMGURL;
	}
	
	
}
