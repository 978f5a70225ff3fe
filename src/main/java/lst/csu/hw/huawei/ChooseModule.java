/*
 * Start screen with two modes. One button opens the drama chooser to play, and the other opens the
 * web page where authors upload a drama.
 */
package lst.csu.hw.huawei;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import lst.csu.hw.config.Config;

public class ChooseModule extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.choosemodule);
        Button button_rumeng =(Button)findViewById(R.id.button_rumeng);//入梦按钮
        Button button_zaomeng =(Button)findViewById(R.id.button_zaomeng);//作梦按钮
        
        button_rumeng.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
                Intent intent = new Intent(ChooseModule.this,ChooseDream.class);
                startActivity(intent);
			}
		});

        // WebUploadURL goes under the URL extra, the same key ChooseDream uses for the more page.
        button_zaomeng.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent(ChooseModule.this,
						WebViewActivity.class);
				intent.putExtra("URL", Config.WebUploadURL);
				startActivity(intent);
			}
		});
}
}
