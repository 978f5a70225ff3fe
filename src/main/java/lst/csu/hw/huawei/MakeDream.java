/*
 * Shows the makedream layout; the activity adds no behavior of its own.
 */
package lst.csu.hw.huawei;

import android.app.Activity;
import android.os.Bundle;

public class MakeDream extends Activity{

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.makedream);
	}	
}
