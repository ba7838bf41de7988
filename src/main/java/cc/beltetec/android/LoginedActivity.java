/*
 * Shows the card id and user id stored in BaseInfo by the last successful login and offers a way
 * back or out. Logout clears the static login flag and the token, then opens LoginActivity and
 * closes this screen.
 */
package cc.beltetec.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cc.beltetec.android.widget.api.BD.util.BaseInfo;

public class LoginedActivity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.logined);
		
		TextView textview = (TextView) findViewById(R.id.logined_card_id);
		// A null or empty id leaves the layout's default text in place.
		if (BaseInfo.cardID != null && !BaseInfo.cardID.equals("")) {
			textview.setText(BaseInfo.cardID);
		}
		TextView textview2 = (TextView) findViewById(R.id.logined_card_id_2);
		if (BaseInfo.userID != null && !BaseInfo.userID.equals("")) {
			textview2.setText(BaseInfo.userID);
		}
		
		// 图标跳转
		Button btn_index = (Button) findViewById(R.id.btn_index);
		btn_index.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		findViewById(R.id.button_logout).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				LoginActivity.login = false;//登出
				BaseInfo.mToken = null;//数据清空
				// Posted to run after the click handler returns; it starts the login screen first
				// and then finishes this one.
				new Handler().post(new Runnable() {
					@Override
					public void run() {
						Intent mainIntent = new Intent(LoginedActivity.this,
								LoginActivity.class);
						LoginedActivity.this.startActivity(mainIntent);
						LoginedActivity.this.finish();
					}

				});
			}
		});
		
	}
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}
}
