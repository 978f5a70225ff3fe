/*
 * Fetches the drama list from the author-list URL and shows up to two entries as images that can
 * be tapped, plus a first image that opens the more page in a web view. onCreate starts the
 * request through MHandler, and the response text arrives in handlermsg, which parses it and sets
 * the click handlers. Choosing an entry starts LogicalActivity with that entry's URLs and
 * revision.
 */
package lst.csu.hw.huawei;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;

import lst.csu.hw.basetools.AsyncDownloadScale;
import lst.csu.hw.basetools.BaseDir;
import lst.csu.hw.basetools.MHandler;
import lst.csu.hw.beans.DramaListBean;
import lst.csu.hw.config.Config;

// 选择剧本
public class ChooseDream extends Activity implements MHandler.MyHanderInterface {

	// 剧本列表
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.choosedream);
		// The activity registers itself as the callback, so the response comes back in handlermsg.
		MHandler mHandler = new MHandler();
		mHandler.setHandler(this);
		mHandler.SendGet(Config.AuthorListURL);
		textView1 = (TextView) findViewById(R.id.choose_dream_textview_1);
		textView2 = (TextView) findViewById(R.id.choose_dream_textview_2);
		textView3 = (TextView) findViewById(R.id.choose_dream_textview_3);

	}

	/**
	 * These are found in onCreate and used by handlermsg to relabel the first caption and hide the
	 * other two.
	 */
	private TextView textView1;
	private TextView textView2;
	private TextView textView3;

	@Override
	public void handlermsg(Message msg) {
		// msg.obj is parsed as a JSON array of DramaListBean. Empty text or an empty array shows the
		// failure toast.
		String result = msg.obj.toString();
		Gson sGson = new Gson();
		// The array is final so the click listeners below can capture it.
		final DramaListBean[] dramaListBeans = sGson.fromJson(result,
				DramaListBean[].class);
		if (dramaListBeans == null || dramaListBeans.length == 0) {
			Toast.makeText(this, "数据获取失败或暂无剧本", Toast.LENGTH_LONG).show();
		} else {
			// Only the first two entries are shown, in images 2 and 3; with one drama image 3 stays
			// empty. Image 1 opens the more page instead.
			textView1.setText("查看更多");
			textView2.setVisibility(View.INVISIBLE);
			textView3.setVisibility(View.INVISIBLE);
			AsyncDownloadScale asyncDownloadScale = new AsyncDownloadScale();
			// Each picture is loaded asynchronously, with the base image directory and this
			// activity passed along.
			asyncDownloadScale.DownloadImg(dramaListBeans[0].getListIMG(),
					(ImageView) findViewById(R.id.choosedream_imageview_2),
					BaseDir.getInstance().getBaseImageDir(ChooseDream.this),
					this);
			if (dramaListBeans.length > 1) {
				asyncDownloadScale.DownloadImg(dramaListBeans[1].getListIMG(),
						(ImageView) findViewById(R.id.choosedream_imageview_3),
						BaseDir.getInstance().getBaseImageDir(ChooseDream.this),
						this);
			}
			// Image 1 ignores the list contents and always opens MoreURL.
			findViewById(R.id.choosedream_imageview_1).setOnClickListener(
					new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							Intent intent = new Intent(ChooseDream.this,
									WebViewActivity.class);
							intent.putExtra("URL", Config.MoreURL);
							startActivity(intent);

						}
					});
			// The extras carry the chosen entry's drama, map, revision and picture (IMGURL).
			findViewById(R.id.choosedream_imageview_2).setOnClickListener(
					new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							Intent intent = new Intent(ChooseDream.this,
									LogicalActivity.class);
							intent.putExtra("DRAMAURL",
									dramaListBeans[0].getListDramaURL());
							intent.putExtra("MAPURL",
									dramaListBeans[0].getListMapURL());
							intent.putExtra("RENEW",
									dramaListBeans[0].getListRevision());
							intent.putExtra("IMGURL",dramaListBeans[0].getListIMG());
							startActivity(intent);
						}
					});
			// With a single entry, image 3 gets no listener, so tapping it does nothing.
			if (dramaListBeans.length > 1) {
				findViewById(R.id.choosedream_imageview_3).setOnClickListener(
						new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								Intent intent = new Intent(ChooseDream.this,
										LogicalActivity.class);
								intent.putExtra("DRAMAURL",
										dramaListBeans[1].getListDramaURL());
								intent.putExtra("MAPURL",
										dramaListBeans[1].getListMapURL());
								intent.putExtra("RENEW",
										dramaListBeans[1].getListRevision());
								intent.putExtra("IMGURL", dramaListBeans[1].getListIMG());
								startActivity(intent);
							}
						});
			}
		}
	}
}
