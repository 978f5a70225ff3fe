/*
 * Carries the values of an update check: two boolean flags, plus three strings for the title,
 * message and URL.
 */
package lst.csu.hw.beans;

public class UpdateBean {
	/**
	 * Boolean fields default to false, so an unset bean reads as not needing an update and as not
	 * cancelable.
	 */
	private boolean NeedUpdate;
	private String UpdateTitle;
	private String UpdateMessage;
	private boolean CanCancel;
	/**
	 * UpdateURL is stored exactly as given, and nothing in this class checks its format.
	 */
	private String UpdateURL;
	public boolean isNeedUpdate() {
		return NeedUpdate;
	}
	public void setNeedUpdate(boolean needUpdate) {
		NeedUpdate = needUpdate;
	}
	public String getUpdateTitle() {
		return UpdateTitle;
	}
	public void setUpdateTitle(String updateTitle) {
		UpdateTitle = updateTitle;
	}
	public String getUpdateMessage() {
		return UpdateMessage;
	}
	public void setUpdateMessage(String updateMessage) {
		UpdateMessage = updateMessage;
	}
	public boolean isCanCancel() {
		return CanCancel;
	}
	public void setCanCancel(boolean canCancel) {
		CanCancel = canCancel;
	}
	public String getUpdateURL() {
		return UpdateURL;
	}
	public void setUpdateURL(String updateURL) {
		UpdateURL = updateURL;
	}
	
	
	

}
