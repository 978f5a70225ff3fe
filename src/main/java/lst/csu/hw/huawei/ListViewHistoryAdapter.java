/*
 * Adapts a saved game record to the history list with one row per step, labelling each row with
 * its 1-based step number (position 0 shows 步数：1) and that step's description.
 */
package lst.csu.hw.huawei;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import lst.csu.hw.beans.UserGameRecordBean;

@SuppressLint({ "ViewHolder", "InflateParams" })
public class ListViewHistoryAdapter extends BaseAdapter {
	private Activity context;// 当前环境
	private UserGameRecordBean list;// 数据列表

	// 创建构造函数，并引用环境和数据
	public ListViewHistoryAdapter(Activity context, UserGameRecordBean list) {
		super();
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		// Rows are counted from INITBEANLIST, but getView reads STEPCONFIG at the same position,
		// so STEPCONFIG must hold at least as many entries.
		return list.getINITBEANLIST().size();
	}

	@Override
	public Object getItem(int position) {
		return list.getINITBEANLIST().get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View view, ViewGroup arg2) {
		LayoutInflater mInflater = LayoutInflater.from(context);
		// A new row is inflated on every call. The passed-in view is not reused, and the holder is
		// only stored as the tag.
		view = mInflater.inflate(R.layout.listviewhistory, null);
		ViewHolder mHolder = new ViewHolder();
		mHolder.text1 = (TextView) view.findViewById(R.id.textView1);
		mHolder.text2 = (TextView) view.findViewById(R.id.textView2);
		mHolder.text1.setText("步数："+(position+1));
		mHolder.text2.setText(list.getSTEPCONFIG().get(position).getDESCRIBE());
		view.setTag(mHolder);
		return view;
	};

	private class ViewHolder {
		TextView text1;// 左text
		TextView text2;// 中text
	}
}
