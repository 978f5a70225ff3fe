package lst.csu.hw.basetools;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;

/**
 * 下载文件到本地。A progress dialog shows the message while url downloads into path; on success
 * the DownloadSuccess listener gets the path, on failure the user is told and nothing is called.
 */
public class DownLoadFile extends AsyncTask<Void, Void, Boolean> {
	private String url;
	private String path;
	private String message;
	private Activity activity;
	private ProgressDialog progressDialog;
	private DownloadSuccess downloadSuccess;

	public DownLoadFile(String url, String path, String message,
			Activity activity) {
		this.url = url;
		this.path = path;
		this.message = message;
		this.activity = activity;
	}

	public void SetSuccessListener(DownloadSuccess downloadSuccess) {
		this.downloadSuccess = downloadSuccess;
	}

	@Override
	protected void onPreExecute() {
		progressDialog = ProgressDialog.show(activity, null, message);
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		try {
			// The connection opens before the file, so a missing URL leaves no empty file.
			FileHelper.copy(new URL(url).openStream(), new FileOutputStream(path));
			return true;
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}
	}

	@Override
	protected void onPostExecute(Boolean success) {
		progressDialog.dismiss();
		if (success) {
			downloadSuccess.Onsuccess(path);
		} else {
			Toast.makeText(activity, "下载失败", Toast.LENGTH_LONG).show();
		}
	}

	public interface DownloadSuccess {
		public void Onsuccess(String out);
	}
}
