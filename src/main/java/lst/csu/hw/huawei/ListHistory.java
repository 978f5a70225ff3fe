/*
 * Lists the steps of a saved game record read from the PATH extra, and opens the replay of a step
 * when its row is tapped.
 */
package lst.csu.hw.huawei;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import lst.csu.hw.beans.UserGameRecordBean;
import lst.csu.hw.calculate.DiedException;
import lst.csu.hw.calculate.DiedReviewProg;

//历史记录目录
public class ListHistory extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.listhistory);
		
		try {
			UserGameRecordBean RecordBean = DiedReviewProg.getInstance().initDiedStep(getIntent().getStringExtra("PATH")); 
			listView = (ListView) findViewById(R.id.listView1);
			// The adapter reads its rows directly from the record that initDiedStep returned.
			listView.setAdapter(new ListViewHistoryAdapter(this, RecordBean));
			listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					// The row position becomes STEPID as text, so tapping row 0 replays from step
					// 0. PATH and URL are passed on unchanged.
					Intent intent=new Intent(ListHistory.this,DiedActivity.class);
					intent.putExtra("PATH",getIntent().getStringExtra("PATH"));
					intent.putExtra("STEPID", position+"");
					intent.putExtra("URL", getIntent().getStringExtra("URL"));
					startActivity(intent);
				}
			});
		} catch (DiedException e) {
			e.printStackTrace();
			Toast.makeText(this, "记录读取失败！", Toast.LENGTH_LONG).show();
			// Returning here leaves the back image without a listener when the record cannot be
			// read.
			return;
		}
		
		//返回
		findViewById(R.id.imageViewbacklistview).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ListHistory.this.onBackPressed();// 返回上一页的事件
				ListHistory.this.finish();
			}
		});

	}

	private ListView listView;
}
