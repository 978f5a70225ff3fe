package lst.csu.hw.basetools;

import android.content.Context;
import android.os.Environment;

/**
 * 存储路径与文件名工具
 */
public class Util {

	private static Util util = null;

	public static Util getInstance() {
		if (util == null) {
			util = new Util();
		}
		return util;
	}

	/**
	 * The app's private files folder.
	 */
	public String getPackagePath(Context context) {
		return context.getFilesDir().getAbsolutePath();
	}

	public boolean hasSDCard() {
		return Environment.MEDIA_MOUNTED.equals(Environment
				.getExternalStorageState());
	}

	public String getExtPath() {
		return Environment.getExternalStorageDirectory().getAbsolutePath();
	}

	/**
	 * The file name that the URL ends with. A missing URL has no name, which the image loaders
	 * read as "nothing cached".
	 */
	public String getImageName(String url) {
		if (url == null) {
			return null;
		}
		return BaseDir.getInstance().getDramaNameFromURL(url);
	}
}
