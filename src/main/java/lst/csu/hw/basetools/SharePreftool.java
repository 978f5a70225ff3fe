/*
 * Reads and writes string values in the app's private preferences file named user.
 */
package lst.csu.hw.basetools;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 读写应用的SharedPreferences
 */
public class SharePreftool {

	private SharedPreferences preferences;

	public SharePreftool(Context context) {
		preferences = context.getSharedPreferences("user",
				Context.MODE_PRIVATE);
	}

	public String GetShareFromUser(String key, String defValue) {
		return preferences.getString(key, defValue);
	}

	public void EditInUser(String key, String value) {
		// commit writes synchronously, so the value is on disk before this returns.
		preferences.edit().putString(key, value).commit();
	}
}
