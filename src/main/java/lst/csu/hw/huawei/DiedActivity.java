/*
 * Replays a saved game record step by step, starting at the step chosen in the history list. The
 * intent gives the record path, the starting step index as text and the map image URL. Begin loads
 * the record through DiedReviewProg, and Steps draws one step, with its choices on up to five
 * buttons and the choice actually taken shown in green. Any button moves on to the next recorded
 * step, and a drama error offers to exit or restart.
 */
package lst.csu.hw.huawei;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import lst.csu.hw.basetools.MAlertDialog;
import lst.csu.hw.beans.DiedStepBean;
import lst.csu.hw.beans.LogicalBean;
import lst.csu.hw.calculate.DiedException;
import lst.csu.hw.calculate.DiedReviewProg;

// 显示死亡步数
public class DiedActivity extends Activity {
	/**
	 * This array runs parallel to buttons, so index k of each refers to the same widget and a step
	 * can show at most five choices.
	 */
	private int buttonId[] = { R.id.button1, R.id.button2, R.id.button3,
		R.id.button4, R.id.button5 };
	private Button buttons[] = new Button[5];
	ImageView gameOverImageView;
	private String ImgURL;//图集指令URL
	/**
	 * Kept as the intent's text and parsed in Begin. The retry button reloads it from the intent.
	 */
	private String StepId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.diedactivity);

		StepId = getIntent().getStringExtra("STEPID");
		System.err.println(StepId);
		ImgURL=getIntent().getStringExtra("URL");
		
		for (int i = 0; i < buttons.length; i++) {
			buttons[i] = (Button) findViewById(buttonId[i]);
		}

		editText = (EditText) findViewById(R.id.editText1);
		gameOverImageView = (ImageView) findViewById(R.id.GameOver);
		// 剧本开始执行
		Begin();
		
		findViewById(R.id.imageViewToback).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				DiedActivity.this.onBackPressed();// 返回上一页的事件
				DiedActivity.this.finish();
			}
		});
		
		findViewById(R.id.buttonditu).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent tIntent=new Intent(DiedActivity.this,GetMapActivity.class);
				tIntent.putExtra("URL", ImgURL);
				startActivity(tIntent);
			}
		});
	}

	private EditText editText;

	/**
	 * initDiedStep has to run first because it loads the record that getDiedStepByStepID reads.
	 * Any DiedException thrown in the block opens the error dialog.
	 */
	private void Begin() {
		try {
			DiedReviewProg.getInstance().initDiedStep(
					getIntent().getStringExtra("PATH"));
					Steps(Integer.parseInt(StepId),
					DiedReviewProg.getInstance().getDiedStepByStepID(
							Integer.parseInt(StepId)));
		} catch (DiedException e) {
			dramaErrorAlert(e.getMessage()); // 剧本出错
			e.printStackTrace();
		}
	}

	int i = 0;

	private void Steps(final int stepIndex, DiedStepBean diedStepBean) {
		LogicalBean logicalBean = diedStepBean.getLogicalBean();
		for (int j = 0; j < buttons.length; j++) {
			buttons[j].setVisibility(View.INVISIBLE);
			buttons[j].setTextColor(Color.parseColor("#fafafa"));
		}

		// An empty description or no choices marks the end of the record.
		if (logicalBean.getDESCRIBE().isEmpty()
				|| logicalBean.getCHOOSE() == null
				|| logicalBean.getCHOOSE().length == 0) {
			editText.setText("GAME OVER");

		} else {
			editText.setText(logicalBean.getDESCRIBE());
			// The next recorded step decides the highlight. For example, while step 2 is shown,
			// the choice whose NEXTORDER equals step 3's StepID turns green.
			final DiedStepBean dStepBean = DiedReviewProg.getInstance()
					.getDiedStepByStepID(stepIndex + 1);

			for (i = 0; i < logicalBean.getCHOOSE().length; i++) {
				buttons[i].setVisibility(View.VISIBLE);
				// 高亮实际走过的选项
				if (logicalBean.getCHOOSE()[i].getNEXTORDER().equals(
						dStepBean.getStepID())) {
					buttons[i].setTextColor(Color.GREEN);
				}
				buttons[i].setText(logicalBean.getCHOOSE()[i].getDESC());
				buttons[i].setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The id match only confirms that the tap came from one of the five
						// buttons. Every match calls Steps with stepIndex + 1, so each choice
						// shows the same next recorded step.
						for (int i = 0; i < buttons.length; i++) {
							if (v.getId() == buttons[i].getId()) {
								Steps(stepIndex + 1,
										DiedReviewProg
												.getInstance()
												.getDiedStepByStepID(
														stepIndex + 1));
							}
						}
					}
				});
			}
		}
	}

	private void dramaErrorAlert(String errorString) {
		final MAlertDialog mAlertDialog = new MAlertDialog(this);
		mAlertDialog.setMessage(errorString);
		mAlertDialog.setTitle("剧本内容出错");
		mAlertDialog.setPositiveButton("退出", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mAlertDialog.dismiss();
				DiedActivity.this.onBackPressed();
				DiedActivity.this.finish();
			}
		});
		mAlertDialog.setNegativeButton("重来", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				StepId = getIntent().getStringExtra("STEPID");
				Begin();
				mAlertDialog.dismiss();
			}
		});
	}
}
