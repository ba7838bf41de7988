/*
 * Screen for choosing which password to change. Each of its two buttons checks a BaseInfo field
 * and either shows a dialog or opens Xiugaimima_Activity with a "sign" extra that says which
 * password, then closes itself. When it opens without a token, it starts LoginActivity and closes
 * if the login screen returns result code 0.
 */
package cc.beltetec.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import cc.beltetec.android.ticket.util.ClsCommonWork;
import cc.beltetec.android.widget.api.BD.util.BaseInfo;

public class XiugaiSelectActivity extends Activity {
	Button denglu_btn;
	Button zhifu_btn;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mima_modify_select);

		denglu_btn = (Button) findViewById(R.id.button1);
		zhifu_btn = (Button) findViewById(R.id.button2);

		Button back = (Button) findViewById(R.id.btn_index);

		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				XiugaiSelectActivity.this.finish();
			}
		});

		denglu_btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// A null or blank userID blocks this choice and shows a dialog instead of opening
				// the edit screen.
				if (BaseInfo.userID == null
						|| BaseInfo.userID.trim().equals(""))
				{
					ClsCommonWork.buildTwoButtonDialog("尚未注册，不能修改登录密码",
							XiugaiSelectActivity.this);
				} else {
					Intent intent = new Intent(
							XiugaiSelectActivity.this,
							Xiugaimima_Activity.class);
					// Sign 0 selects the login password; the payment button sends 1.
					intent.putExtra("sign", 0);
					startActivity(intent);
					XiugaiSelectActivity.this.finish();
				}

			}
		});

		zhifu_btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// This button needs a non-blank cardID rather than a userID.
				if (BaseInfo.cardID == null
						|| BaseInfo.cardID.trim().equals("")) {
					ClsCommonWork.buildTwoButtonDialog("尚未绑定福卡，不能修改支付密码",
							XiugaiSelectActivity.this);
				} else {
					Intent intent = new Intent(
							XiugaiSelectActivity.this,
							Xiugaimima_Activity.class);
					intent.putExtra("sign", 1);
					startActivity(intent);
					XiugaiSelectActivity.this.finish();
				}

			}
		});

		if (BaseInfo.mToken == null || BaseInfo.mToken.length() <= 0) {
			// 未登入
			Intent intent = new Intent();
			intent.setClass(this, LoginActivity.class);
			// Request code 1 is matched in onActivityResult below.
			startActivityForResult(intent, 1);
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Result code 0 equals Activity.RESULT_CANCELED, which is also what a screen returns when
		// the user backs out of it, so this screen closes too.
		if (requestCode == 1 && resultCode == 0) {// 未登入,退出
			finish();
		}

	}

}
