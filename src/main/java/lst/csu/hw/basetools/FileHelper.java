package lst.csu.hw.basetools;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 读取文本文件，复制数据流
 */
public class FileHelper {

	public String readFromFile(String path) throws IOException {
		return readFromStream(new FileInputStream(path));
	}

	/**
	 * Reads the whole stream as UTF-8 text and closes it.
	 */
	public String readFromStream(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		copy(in, out);
		return out.toString("UTF-8");
	}

	/**
	 * Copies everything from in to out, then closes both.
	 */
	public static void copy(InputStream in, OutputStream out)
			throws IOException {
		try {
			byte[] buffer = new byte[4096];
			int length;
			while ((length = in.read(buffer)) != -1) {
				out.write(buffer, 0, length);
			}
		} finally {
			in.close();
			out.close();
		}
	}
}
