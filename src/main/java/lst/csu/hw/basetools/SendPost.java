package lst.csu.hw.basetools;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * HTTP POST，以表单提交参数，返回响应文本
 */
public class SendPost {

	/**
	 * Posts params (already in name=value&amp;name=value form) and returns the response text, or
	 * empty text on any failure.
	 */
	public String sendPostParams(String url, String params) {
		try {
			URLConnection connection = new URL(url).openConnection();
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type",
					"application/x-www-form-urlencoded");
			OutputStream out = connection.getOutputStream();
			out.write(params.getBytes("UTF-8"));
			out.close();
			return new FileHelper().readFromStream(connection.getInputStream());
		} catch (IOException e) {
			e.printStackTrace();
			return "";
		}
	}
}
