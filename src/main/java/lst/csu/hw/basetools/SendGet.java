package lst.csu.hw.basetools;

import java.io.IOException;
import java.net.URL;

/**
 * HTTP GET，返回响应文本
 */
public class SendGet {

	/**
	 * Returns the response body as UTF-8 text, or empty text on any failure.
	 */
	public String Doget(String url) {
		try {
			return new FileHelper().readFromStream(new URL(url).openStream());
		} catch (IOException e) {
			e.printStackTrace();
			return "";
		}
	}
}
