/*
 * Holds starting values as ten string fields, all null until set, and renders the non-null ones as
 * tab-separated text. toString is the only method with logic; the accessors store and return
 * values unchanged.
 */
package lst.csu.hw.beans;

import java.io.Serializable;

/**
 * 初始化Bean
 */
public class InitBean implements Serializable {
	/**
	 * 表示初始的能量
	 */
	private String ENGERY; 
	/**
	 * Like ENGERY, every field here is a String, so values are kept as text and no parsing happens
	 * in this class.
	 */
	private String FILL;
	private String FIND;
	private String FULL;
	private String INJERY;
	private String KEY;
	private String LIFE;
	private String TIME;
	private String USERDEFINE;
	private String WIN;
	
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
	public String getWIN() {
		return WIN;
	}
	public void setWIN(String wIN) {
		WIN = wIN;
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


	@Override
	public String toString() {
		// The result starts empty, so an InitBean with every field null prints as the empty
		// string.
		String result = "";
		// Fields are emitted in this fixed order (TIME, FULL, ENGERY, WIN, FIND, LIFE, INJERY,
		// FILL, KEY, USERDEFINE), not declaration order, and a null field is skipped entirely
		// rather than printed as null.
		if(this.getTIME()!=null)
		{
			// Each entry ends with a tab, so the output keeps a trailing tab; for example, TIME
			// set to 5 and WIN set to 1 give "TIME:5\tWIN:1\t".
			result +="TIME:"+this.getTIME()+"\t";
		}
		if(this.getFULL()!=null)
		{
			result +="FULL:"+this.getFULL()+"\t";
		}
		if(this.getENGERY()!=null)
		{
			result +="ENGERY:"+this.getENGERY()+"\t";
		}
		if(this.getWIN()!=null)
		{
			result +="WIN:"+this.getWIN()+"\t";
		}
		if(this.getFIND()!=null)
		{
			result +="FIND:"+this.getFIND()+"\t";
		}
		if(this.getLIFE()!=null)
		{
			result +="LIFE:"+this.getLIFE()+"\t";
		}
		if(this.getINJERY()!=null)
		{
			result +="INJERY:"+this.getINJERY()+"\t";
		}
		if(this.getFILL()!=null)
		{
			result +="FILL:"+this.getFILL()+"\t";
		}
		if(this.getKEY()!=null)
		{
			result +="KEY:"+this.getKEY()+"\t";
		}
		if(this.getUSERDEFINE()!=null)
		{
			result +="USERDEFINE:"+this.getUSERDEFINE()+"\t";
		}
		
		
		// An empty string is not null, so a field set to "" still prints its label and colon with
		// nothing after them.
		return result;
	}
	
	


}
