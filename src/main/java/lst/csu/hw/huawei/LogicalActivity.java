/*
 * Runs one game screen for a text adventure. It takes the script URL, map URL and revision from
 * the launching intent. The script package is downloaded if it is missing or out of date, then the
 * map package, and all three file paths go to the CalculateProg singleton. Steps draws each step
 * the engine returns: a status line, the description and up to five choice buttons. A click saves
 * the record to the .dat file, asks the engine for the next step and redraws the screen. Death or
 * an empty step opens the game-over dialog, and engine errors open an error dialog; both dialogs
 * can delete the save and call startUp again.
 */
package lst.csu.hw.huawei;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import javax.script.ScriptEngineManager;

import lst.csu.hw.basetools.AsyncDownload;
import lst.csu.hw.basetools.BaseDir;
import lst.csu.hw.basetools.DownLoadFile;
import lst.csu.hw.basetools.MAlertDialog;
import lst.csu.hw.basetools.SharePreftool;
import lst.csu.hw.beans.LogicalBean;
import lst.csu.hw.calculate.CalculateProg;
import lst.csu.hw.calculate.DiedException;
import lst.csu.hw.calculate.GetScriptEngine;
import lst.csu.hw.config.CheckIsDied;

/**
 * 游戏逻辑展示页
 */
public class LogicalActivity extends Activity {
	/**
	 * Stores the script revision last installed, keyed by the script URL. isNeedtoUpdate reads it,
	 * and it is written only after both downloads succeed.
	 */
	private SharePreftool tool;

	private String DRAMAURL;
	private String MAPURL;
	/**
	 * Comes from the "RENEW" extra and is parsed as an int, so a missing or non-numeric value
	 * throws in onCreate.
	 */
	private String ListRevision;

	private String DatPath;
	private String DramaPath;
	private String MapPath;

	/**
	 * True when the revision from the intent is newer than the stored one. startUp then downloads
	 * again and deletes the save.
	 */
	private boolean IsReNew;

	ImageView gameOverImageView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.logicalactivity);

		DRAMAURL = getIntent().getStringExtra("DRAMAURL");
		MAPURL = getIntent().getStringExtra("MAPURL");
		ListRevision = getIntent().getStringExtra("RENEW");

		// The "IMGURL" extra must be present, because contains is called on it; the map button is
		// shown only for a value containing "http".
		if (getIntent().getStringExtra("IMGURL").contains("http"))
			findViewById(R.id.buttonditu).setVisibility(View.VISIBLE);

		tool = new SharePreftool(this);
		IsReNew = isNeedtoUpdate(ListRevision, DRAMAURL);

		DramaPath = BaseDir.getInstance().getBaseFileDir(this) + "/"
				+ BaseDir.getInstance().getDramaNameFromURL(DRAMAURL);
		MapPath = BaseDir.getInstance().getBaseFileDir(this) + "/"
				+ BaseDir.getInstance().getDramaNameFromURL(MAPURL);
		// Save path is the script file name up to its first dot plus ".dat", in the same base
		// directory; for example "story.json" gives "story.dat". A name with no dot gives indexOf
		// -1 and substring throws.
		DatPath = BaseDir.getInstance().getBaseFileDir(this)
				+ "/"
				+ new File(DramaPath).getName().substring(0,
						new File(DramaPath).getName().indexOf("."))
				+ ".dat";

		// buttons and buttonId are field initializers and already exist before onCreate runs, even
		// though they are declared further down.
		for (int i = 0; i < buttons.length; i++) {
			buttons[i] = (Button) findViewById(buttonId[i]);
		}
		editText = (EditText) findViewById(R.id.editText1);
		textView = (TextView) findViewById(R.id.textView1);
		gameOverImageView = (ImageView) findViewById(R.id.GameOver);

		// Random scenes evaluate through a javax.script engine, handed on once before the first game.
		if (GetScriptEngine.getInstance().getEngine() == null) {
			GetScriptEngine.getInstance().setEngine(
					new ScriptEngineManager().getEngineByName("JavaScript"));
		}
		// Runs after the views are bound, because startUp hides gameOverImageView and Steps fills
		// the buttons.
		startUp();

		findViewById(R.id.imageViewToback).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {

						try {
							// The record is saved before leaving; an IOException is only logged,
							// and the screen still closes.
							CalculateProg.getInstance()
									.saveUserRecord(DatPath);
						} catch (IOException e) {
							e.printStackTrace();
						}
						onBackPressed();
						finish();
					}
				});
		findViewById(R.id.buttonditu).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent tIntent = new Intent(LogicalActivity.this,
						GetMapActivity.class);
				tIntent.putExtra("URL", getIntent().getStringExtra("IMGURL"));
				startActivity(tIntent);
			}
		});
		findViewById(R.id.buttonlishi).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				try {
					// ListHistory reads the record from DatPath, so it is saved first to include
					// the latest step.
					CalculateProg.getInstance().saveUserRecord(DatPath);
				} catch (IOException e) {
					e.printStackTrace();
				}
				Intent tIntent = new Intent(LogicalActivity.this,
						ListHistory.class);
				tIntent.putExtra("URL", getIntent().getStringExtra("IMGURL"));
				tIntent.putExtra("PATH", DatPath);
				startActivity(tIntent);
			}
		});
	}

	/**
	 * A key with no stored value counts as revision "1". For example, stored "1" and intent "3"
	 * gives 1 < 3, so true; equal values give false. Either value must parse as an int.
	 */
	private boolean isNeedtoUpdate(String JsonRevison, String key) {
		String LocalRevision = tool.GetShareFromUser(key, "1");

		return (Integer.parseInt(LocalRevision) < Integer
				.parseInt(JsonRevison));
	}

	private void startUp() {
		gameOverImageView.setVisibility(View.INVISIBLE);

		// 先加载剧本数据，然后加载地图数据
		File file = new File(DramaPath);
		// The local script is reused only when it exists and no newer revision is listed; the map
		// file is not checked on this path.
		if (file.exists() && !IsReNew) {
			BeginStep();
		} else {
			// The old save belongs to the script being replaced, so it is removed before the
			// download.
			new File(DatPath).delete();
			DownLoadFile downLoadFile = new DownLoadFile(DRAMAURL, DramaPath,
					"正在下载剧本包……", LogicalActivity.this);
			downLoadFile
					.SetSuccessListener(new DownLoadFile.DownloadSuccess() {
						@Override
						public void Onsuccess(String out) {
							File file = new File(MapPath);

							// The map download starts inside the script's success listener, so the
							// two downloads always run in that order.
							if (!file.exists() || IsReNew) {

								DownLoadFile downLoadFile = new DownLoadFile(
										MAPURL, MapPath, "正在下载相关依赖包……",
										LogicalActivity.this);
								downLoadFile
										.SetSuccessListener(new DownLoadFile.DownloadSuccess() {
											@Override
											public void Onsuccess(String out) {
												// The revision is recorded only after both packages
												// arrive. If the map download fails, the old
												// revision stays and the next launch downloads
												// again.
												tool.EditInUser(DRAMAURL,
														ListRevision);
												// Now that the stored value equals ListRevision,
												// this yields false, so a later restart reuses the
												// local files.
												IsReNew = isNeedtoUpdate(
														ListRevision, DRAMAURL);
												BeginStep();
											}
										});
								downLoadFile.execute();
							} else {
								// 地图包已在本地，直接开始
								BeginStep();
							}
						}
					});
			downLoadFile.execute();
		}
	}

	private void BeginStep() {
		try {
			// Loads the game from the save, script and map, then draws the first step. Any
			// exception is shown in the script-error dialog.
			CalculateProg.getInstance().getInitGame(DatPath, DramaPath, MapPath);
			Steps(CalculateProg.getInstance().getFirstStep());
		} catch (Exception e) {
			dramaErrorAlert("游戏剧本出错，请联系游戏剧本作者或向我们反馈：" + e.getMessage());
			e.printStackTrace();
		}
	}

	/**
	 * Steps assumes at most five choices per step, one button each.
	 */
	private Button[] buttons = new Button[5];

	private int[] buttonId = new int[] { R.id.button1, R.id.button2,
			R.id.button3, R.id.button4, R.id.button5 };

	private EditText editText;

	TextView textView;

	private int i = 0;

	private void Steps(final LogicalBean logicalBean) {
		// 显示属性信息
		String DisPlay = "";
		ArrayList<String> isDisplay;

		isDisplay = CheckIsDied.getInstance().getIsDisPlay();

		// INIT text is split on tabs into "key:value" pairs. For example, "hp:10\tgold:5" becomes
		// {hp=10, gold=5}. The key ends at the first colon, so "a:b:c" maps a to "b:c". A pair
		// with no colon throws.
		String[] InitStringArr = CalculateProg.getInstance().getDramaBean()
				.getINIT().toString().split("\t");

		System.err.println(CalculateProg.getInstance().getDramaBean()
				.getINIT().toString());

		HashMap<String, String> InitMap = new HashMap<String, String>();
		for (int i = 0; i < InitStringArr.length; i++) {
			InitMap.put(
					InitStringArr[i].substring(0,
							InitStringArr[i].indexOf(":")),
					InitStringArr[i].substring(
							InitStringArr[i].indexOf(":") + 1,
							InitStringArr[i].length()));
		}

		// For each key to display, the label from CheckIsDied's map is joined to the current value
		// from InitMap. A key absent from InitMap shows as "null".
		for (int i = 0; i < isDisplay.size(); i++) {
			DisPlay += CheckIsDied.getInstance().getMap()
					.get(isDisplay.get(i))
					+ ":"
					+ InitMap.get(isDisplay.get(i)) + "\t\t";
		}
		textView.setText(DisPlay.replaceAll("_", ""));

		// All buttons are hidden first, so choices left over from a longer previous step do not
		// stay visible.
		for (int j = 0; j < buttons.length; j++) {
			buttons[j].setVisibility(View.INVISIBLE);
		}
		editText.setText(logicalBean.getDESCRIBE());
		// An empty description or no choices ends the game; getDESCRIBE must not be null.
		if (logicalBean.getDESCRIBE().isEmpty()
				|| logicalBean.getCHOOSE() == null
				|| logicalBean.getCHOOSE().length == 0)
			gameOverAlert(logicalBean.getIMGURL(), "游戏已结束");
		else
			for (i = 0; i < logicalBean.getCHOOSE().length; i++) {
				buttons[i].setVisibility(View.VISIBLE);
				buttons[i].setText(logicalBean.getCHOOSE()[i].getDESC());

				// Each step installs a new listener that replaces the button's previous one and
				// captures this step's logicalBean.
				buttons[i].setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The clicked button's index is found again by view id, because the outer
						// loop counter is a field that has already moved past the last button.
						for (int i = 0; i < buttons.length; i++) {
							if (v.getId() == buttons[i].getId()) {
								try {
									// The record is written before getNextStep computes the result
									// of this choice.
									CalculateProg.getInstance().saveUserRecord(
											DatPath);
									Steps(CalculateProg.getInstance()
											.getNextStep(
													LogicalActivity.this,
													logicalBean.getCHOOSE()[i]));
								} catch (DiedException e) {
									// A DiedException goes to the game-over dialog with its
									// message; any other exception goes to the script-error
									// dialog.
									e.printStackTrace();
									gameOverAlert(
											logicalBean.getIMGURL(),
											"已死亡："
													+ e.getMessage());
								} catch (Exception e) {
									e.printStackTrace();
									dramaErrorAlert("游戏剧本出错，请联系游戏剧本作者或向我们反馈："
											+ e.getMessage());
								}
							}
						}
					}
				});
			}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		 // The back key saves and closes, and returns true to consume the event. Other keys return
		 // false without calling super.
		 if(keyCode == KeyEvent.KEYCODE_BACK)			
		 {
		 try {
		 CalculateProg.getInstance().saveUserRecord(DatPath);
		 } catch (IOException e) {
		 e.printStackTrace();
		 }
		
		 onBackPressed();
		 finish();
		 return true;
		 }
		 return false;
	}

	private void gameOverAlert(String url, String message) {
		// The image view is shown, and AsyncDownload loads the step's image into it, using the
		// base image directory.
		gameOverImageView.setVisibility(View.VISIBLE);

		AsyncDownload asyncDownload = new AsyncDownload();
		asyncDownload.DownloadImg(url, gameOverImageView, BaseDir
				.getInstance().getBaseImageDir(this), this);

		final MAlertDialog mAlertDialog = new MAlertDialog(this);
		mAlertDialog.setMessage(message);
		mAlertDialog.setTitle("提示");

		mAlertDialog.setNegativeButton("剧情回顾", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mAlertDialog.dismiss();
				try {
					CalculateProg.getInstance().saveUserRecord(DatPath);
				} catch (IOException e) {
					e.printStackTrace();
				}
				Intent tIntent = new Intent(LogicalActivity.this,
						ListHistory.class);
				tIntent.putExtra("URL", getIntent().getStringExtra("IMGURL"));
				tIntent.putExtra("PATH", DatPath);
				startActivity(tIntent);
			}
		});

		mAlertDialog.setPositiveButton("重来一次", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mAlertDialog.dismiss();
				File file = new File(DatPath);
				// With the save deleted, startUp rebuilds the game from the first step. It
				// downloads again only if IsReNew is still true.
				file.delete();// 删除存档记录
				startUp();
			}
		});
	}

	/**
	 * Offers exit, which saves first, or a restart, which deletes the save and calls startUp like
	 * the game-over dialog.
	 */
	private void dramaErrorAlert(String message) {

		final MAlertDialog mAlertDialog = new MAlertDialog(this);
		mAlertDialog.setMessage(message);
		mAlertDialog.setTitle("剧本内容出错");

		mAlertDialog.setPositiveButton("退出", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mAlertDialog.dismiss();
				try {
					CalculateProg.getInstance().saveUserRecord(DatPath);
				} catch (IOException e) {
					e.printStackTrace();
				}
				onBackPressed();
				finish();
			}
		});

		mAlertDialog.setNegativeButton("重来", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mAlertDialog.dismiss();
				File file = new File(DatPath);
				file.delete();// 删除存档记录
				startUp();
			}
		});
	}
}
