/*
 * Carries seven string fields for one list entry, set and read through plain accessors. None of
 * the accessors checks its value, so any field may be null or empty.
 */
package lst.csu.hw.beans;

public class DramaListBean {

	    private String ListAuthor;
	    private String ListDate;
	    /**
	     * ListDramaURL and ListMapURL are kept as plain text, and nothing in this class parses or
	     * checks them.
	     */
	    private String ListDramaURL;
	    private String ListIMG;
	    private String ListMapURL;
	    private String ListName;
	    /**
	     * ListRevision and ListDate are strings as well, so they hold whatever text was set, with
	     * no date or number checks.
	     */
	    private String ListRevision;
		/**
		 * The accessors follow a different order from the field declarations, and each one only
		 * stores or returns its field unchanged.
		 */
		public String getListIMG() {
			return ListIMG;
		}
		public void setListIMG(String listIMG) {
			ListIMG = listIMG;
		}
		public String getListAuthor() {
			return ListAuthor;
		}
		public void setListAuthor(String listAuthor) {
			ListAuthor = listAuthor;
		}
		public String getListName() {
			return ListName;
		}
		public void setListName(String listName) {
			ListName = listName;
		}
		public String getListDate() {
			return ListDate;
		}
		public void setListDate(String listDate) {
			ListDate = listDate;
		}
		public String getListDramaURL() {
			return ListDramaURL;
		}
		public void setListDramaURL(String listDramaURL) {
			ListDramaURL = listDramaURL;
		}
		public String getListMapURL() {
			return ListMapURL;
		}
		public void setListMapURL(String listMapURL) {
			ListMapURL = listMapURL;
		}
		public String getListRevision() {
			return ListRevision;
		}
		public void setListRevision(String listRevision) {
			ListRevision = listRevision;
		}
	 
	
}
