/*
 * Shows the about layout, and its btn_index button finishes this activity so the screen that
 * started it shows again.
 */
package cc.beltetec.android;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

/**
 * 关于我们：显示about布局，btn_index返回主菜单
 */
public class AboutActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about);

		Button back = (Button) findViewById(R.id.btn_index);
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
