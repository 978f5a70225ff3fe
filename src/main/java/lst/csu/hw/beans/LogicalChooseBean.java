/*
 * Holds one choice of a step: a DESC text, a NEXTORDER string, and ten more string fields whose
 * names match InitBean's fields one for one. Every field is a String that defaults to null, and
 * the accessors only store and return values.
 */
package lst.csu.hw.beans;

import java.io.Serializable;

public class LogicalChooseBean implements Serializable {
	private String DESC;   
	/**
	 * NEXTORDER is a String, like LogicalBean's ORDER, and nothing in this class checks that it
	 * matches any step.
	 */
	private String NEXTORDER;   
	/**
	 * TIME through KEY repeat InitBean's set of fields; a null here cannot be told apart from a
	 * field that was never set.
	 */
	private String TIME;   
	private String FULL;   
	private String ENGERY;   
	private String WIN;   
	private String FIND;   
	private String LIFE;   
	private String USERDEFINE;  
	private String INJERY;
	private String FILL;
	private String KEY;
	
	public String getDESC() {
		return DESC;
	}
	public void setDESC(String dESC) {
		DESC = dESC;
	}
	public String getNEXTORDER() {
		return NEXTORDER;
	}
	public void setNEXTORDER(String nEXTORDER) {
		NEXTORDER = nEXTORDER;
	}
	public String getTIME() {
		return TIME;
	}
	public void setTIME(String tIME) {
		TIME = tIME;
	}
	public String getFULL() {
		return FULL;
	}
	public void setFULL(String fULL) {
		FULL = fULL;
	}
	public String getENGERY() {
		return ENGERY;
	}
	public void setENGERY(String eNGERY) {
		ENGERY = eNGERY;
	}
	public String getWIN() {
		return WIN;
	}
	public void setWIN(String wIN) {
		WIN = wIN;
	}
	public String getFIND() {
		return FIND;
	}
	public void setFIND(String fIND) {
		FIND = fIND;
	}
	public String getLIFE() {
		return LIFE;
	}
	public void setLIFE(String lIFE) {
		LIFE = lIFE;
	}
	public String getUSERDEFINE() {
		return USERDEFINE;
	}
	public void setUSERDEFINE(String uSERDEFINE) {
		USERDEFINE = uSERDEFINE;
	}
	public String getINJERY() {
		return INJERY;
	}
	public void setINJERY(String iNJERY) {
		INJERY = iNJERY;
	}
	public String getFILL() {
		return FILL;
	}
	public void setFILL(String fILL) {
		FILL = fILL;
	}
	public String getKEY() {
		return KEY;
	}
	public void setKEY(String kEY) {
		KEY = kEY;
	}
	
}
