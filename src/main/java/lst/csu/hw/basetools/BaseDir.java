/*
 * Creates and returns the app's storage folders. The DreamHw root goes on external storage when
 * Util reports an SD card, otherwise under the package path, with Images, files and dramas below
 * it. Every getter rebuilds the root, so the storage choice is made again on each call.
 */
package lst.csu.hw.basetools;

import android.content.Context;

import java.io.File;

/**
 * 这里设置基本文件夹路径，比如存储下载下来的数据相关文件夹
 * 
 */
public class BaseDir {

	/**
	 * Created on the first getInstance call.
	 */
	private static BaseDir baseDir = null;

	private String baseDirPath;

	public static BaseDir getInstance() {
		if (baseDir == null) {
			baseDir = new BaseDir();
		}
		return baseDir;
	}

	public String getBaseDir(Context activity) {
		String path = Util.getInstance().getPackagePath(activity);
		if (Util.getInstance().hasSDCard()) {
			path = Util.getInstance().getExtPath();
		}
		baseDirPath = path + "/DreamHw";
		return creatBaseDir(baseDirPath);
	}

	public String getBaseImageDir(Context activity) {
		return creatBaseDir(getBaseDir(activity) + "/Images");
	}

	public String getBaseFileDir(Context activity) {
		return creatBaseDir(getBaseDir(activity) + "/files");
	}

	public String getBaseDramaDir(Context activity) {
		return creatBaseDir(getBaseDir(activity) + "/dramas");
	}

	/**
	 * The pattern stops at minutes, so two calls within the same minute give the same file name.
	 */
	public String getSerializeFileName(Context activity) {
		return getBaseDramaDir(activity) + "/Drama_"
				+ GetTime.GetTimeNow(GetTime.FormatYMHHM) + ".dat";
	}

	/**
	 * Returns the text after the last '/', or the whole string when there is none. For example,
	 * "a/b/c.dat" gives "c.dat".
	 */
	public String getDramaNameFromURL(String URL) {
		return URL.substring(URL.lastIndexOf("/") + 1, URL.length());
	}

	/**
	 * The absolute path is returned whether or not mkdirs succeeded.
	 */
	private String creatBaseDir(String path) {
		File bFile = new File(path);
		if (!bFile.exists()) {
			bFile.mkdirs();
		}
		return bFile.getAbsolutePath();
	}

}
