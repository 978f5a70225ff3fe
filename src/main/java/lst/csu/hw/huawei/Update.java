/*
 * Background service that downloads the package named by the url extra into BaseDir's file folder,
 * under a name BaseDir takes from the URL. It then asks the system to install it. The work runs on
 * a separate thread, which stops the service whether the download succeeds or fails.
 */
package lst.csu.hw.huawei;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;

import lst.csu.hw.basetools.BaseDir;
import lst.csu.hw.basetools.FileHelper;

/**
 * 下载新版本安装包并请求系统安装。The package at the "url" extra goes into the app's file folder;
 * then the service stops itself.
 */
public class Update extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		final String url = intent.getStringExtra("url");
		// onStartCommand runs on the main thread, where network access is not allowed.
		new Thread(new Runnable() {
			@Override
			public void run() {
				File file = new File(BaseDir.getInstance().getBaseFileDir(
						Update.this), BaseDir.getInstance().getDramaNameFromURL(url));
				try {
					FileHelper.copy(new URL(url).openStream(),
							new FileOutputStream(file));
					Intent install = new Intent(Intent.ACTION_VIEW);
					install.setDataAndType(Uri.fromFile(file),
							"application/vnd.android.package-archive");
					// Starting an activity from a service context needs NEW_TASK, or startActivity
					// throws.
					install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(install);
				} catch (IOException e) {
					e.printStackTrace();
				}
				stopSelf();
			}
		}).start();
		// If the process is killed, the service is not restarted with a null intent.
		return START_NOT_STICKY;
	}
}
