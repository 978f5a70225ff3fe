/*
 * Formats the current time with a caller-supplied SimpleDateFormat pattern. The constants separate
 * fields with underscores so the result fits in file names, as BaseDir uses them.
 */
package lst.csu.hw.basetools;

import android.annotation.SuppressLint;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class GetTime {

	public static String FormatYMHHMS = "yyyy_MM_dd_HH_mm_ss";
	public static String FormatYMH = "yyyy_MM_dd";
	public static String FormatYMHHM = "yyyy_MM_dd_HH_mm";

	@SuppressLint("SimpleDateFormat")
	public static String GetTimeNow(String formatin) {
		Date date = new Date();
		DateFormat format = new SimpleDateFormat(formatin);
		return format.format(date);
	}

}
