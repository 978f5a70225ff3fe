/*
 * Loads the page named by the URL extra into the layout's WebView; the activity shows or handles
 * nothing else.
 */
package lst.csu.hw.huawei;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * Shows the page at the URL extra.
 */
public class WebViewActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.webview);
		WebView webView = (WebView) findViewById(R.id.webView1);
		webView.loadUrl(getIntent().getStringExtra("URL"));
	}
}
