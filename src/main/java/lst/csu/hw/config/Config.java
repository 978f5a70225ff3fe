/*
 * Holds the server URLs the app requests or opens. Each derived URL is built from BaseUrL once,
 * when the class initialises, so reassigning BaseUrL later leaves the others unchanged.
 */
package lst.csu.hw.config;

public class Config {
	public static String BaseUrL = "http://hw-app.example";// 基础URL
	public static String UpdateURL = BaseUrL + "/hw/update.php";// 升级URL
	public static String MoreURL = BaseUrL + "/hw/more.php";// 更多URL
	public static String AuthorListURL = BaseUrL
			+ "/hw/list.php";// 列出作者获取列表
	public static String UploadURL = BaseUrL
			+ "/hw/upload.php";// 作者上传图集指令界面POST
	public static String WebUploadURL= BaseUrL+ "/hw/index.html";//作者上传图集界面URL
	public static String SearchURL= BaseUrL+ "/hw/search.php";//搜索URL
}
