/*
 * Shows the map image whose URL arrives in the URL extra, loaded asynchronously into imageView2.
 * Tapping imageView1 returns to the previous screen.
 */
package lst.csu.hw.huawei;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import lst.csu.hw.basetools.AsyncDownloadScale;
import lst.csu.hw.basetools.BaseDir;

public class GetMapActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.getmap);
		findViewById(R.id.imageView1).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						GetMapActivity.this.onBackPressed();// 返回上一页的事件
						GetMapActivity.this.finish();
					}
				});
		//显示图片
		  AsyncDownloadScale asyncDownload=new AsyncDownloadScale();
		  // The base image directory is passed with the URL, and this activity serves as the
		  // context for the load.
		  asyncDownload.DownloadImg(getIntent().getStringExtra("URL"), (ImageView) findViewById(R.id.imageView2), 
				  BaseDir.getInstance().getBaseImageDir(GetMapActivity.this), GetMapActivity.this);

	}
}
