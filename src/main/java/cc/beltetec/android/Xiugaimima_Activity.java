/*
 * Lets the user change either the login password or the payment password of the current account,
 * picked by the integer extra "sign" (1 means payment, any other value shows the login title).
 * onCreate fills the account field from BaseInfo and locks it. The confirm button checks the four
 * inputs in order and shows a dialog for the first failure. A valid form opens a progress dialog
 * and sends the change on a worker thread through Util.login. The reply code becomes a toast,
 * posted back through a Handler made on the UI thread, and success closes the screen.
 */
package cc.beltetec.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cc.beltetec.android.widget.api.BD.util.BaseInfo;

import java.net.SocketTimeoutException;

import org.xmlpull.v1.XmlPullParserException;

/**
 * 修改密码
 */
public class Xiugaimima_Activity extends Activity{
	EditText old_password,new_password,sure_password,card_num;
	Button sure_button, back;
	String oldPass,newPass,surePass,cardNum;
	Intent intent;
	public static String username = "";
	public static String cardnum = "";
	/**
	 * Mode flag, overwritten in onCreate; getIntExtra falls back to 0, so an intent without the
	 * extra opens the login-password form.
	 */
	int sign = 10;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);// 去除头部
		intent = getIntent();
		setContentView(R.layout.mima_modify);
		sign = intent.getIntExtra("sign", 0);
		TextView title = (TextView) findViewById(R.id.title);
		if (sign == 1) {
			title.setText("修改支付密码");
		} else {
			title.setText("修改登陆密码");
		}
		System.out.println("sign==="+sign);
		old_password = (EditText) findViewById(R.id.editText1);
		new_password = (EditText) findViewById(R.id.editText2);
		sure_password = (EditText) findViewById(R.id.editText3);
		card_num = (EditText) findViewById(R.id.editText4);
		
		TextView labelText4 = (TextView) findViewById(R.id.departure_city2);
		if (sign == 0) {
			card_num.setHint("用户名或卡号");
			card_num.setText(BaseInfo.userID);
			labelText4.setText("用户名：");
			old_password.setHint("请输入原有登陆密码");
		} else if (sign == 1) {
			card_num.setHint("请输入卡号");
			card_num.setText(BaseInfo.cardID);
			labelText4.setText("卡    号：");
			old_password.setHint("请输入原有支付密码");
		}
		// The account field is display-only, so the length check below always sees the prefilled
		// BaseInfo value; an ID shorter than 11 characters fails it on every try.
		card_num.setEnabled(false);
		sure_button = (Button)findViewById(R.id.button1);
		back = (Button) findViewById(R.id.btn_index);
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		sure_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				System.out.println("提交修改!");
				cardNum = card_num.getText().toString();
				oldPass = old_password.getText().toString();
				newPass = new_password.getText().toString();
				surePass = sure_password.getText().toString();
				// Checks run in this order and only the first failure is reported to the user.
				if(cardNum.length() < 11){
					alertShow("卡号不正确，请重新输入");
				} else if(oldPass.length() < 6) {
					alertShow("密码长度不正确");
				} else if(newPass.length() < 6) {
					alertShow("新密码长度不足6位，请重新输入");
				} else if(!newPass.equals(surePass)){
					alertShow("您输入的新密码不一致，请重新输入！");
				} else if (newPass.equals(surePass)){
					final ProgressDialog m_Dialog = ProgressDialog.show(Xiugaimima_Activity.this,
							"", "正在联网，请稍后...", true);
					// Created here on the UI thread so that showError and the delayed finish, both
					// posted from the worker, run on the UI thread.
					final Handler mHandler = new Handler();
					new Thread(new Runnable() {
						
						@Override
						public void run() {
							try {
								System.out.println(">>>>>> 修改密码sign " + sign);
								// Pipe-separated payload: account, old password, new password, a
								// flag that is "1" for the login password (sign 0) and "0"
								// otherwise, then a constant "1". For example, sign 1 with account
								// 12345678901, old 123456 and new 654321 sends
								// "12345678901|123456|654321|0|1".
								String res = Util.login("MobileModifyCardPwd", "" + cardNum + "|" + oldPass
										+ "|" + surePass + "|" + (sign == 0 ? "1" : "0") + "|" + "1");
								System.out.println(">>>>>>>>>> result is "+ res);
								if (res != null) {
									if ("0".equals(res)) {	//修改密码成功
										showError(mHandler, "修改成功");
										// Delays finish by 1500 ms so the success toast is seen
										// before the screen closes.
										mHandler.postDelayed(new Runnable() {
											@Override
											public void run() {
												finish();
											}
										}, 1500);
										return;
									} else if ("-5".equals(res)) {		//请确认卡是否存在
										showError(mHandler, "卡不存在");
										return;
									} else if ("-17".equals(res)) {	//卡不可用
										showError(mHandler, "卡不可用");
										return;
									} else if ("-15".equals(res)) {	//后台密码错误
										showError(mHandler, "旧密码错误");
										return;
									} else if ("-1".equals(res)) {
										showError(mHandler, "未知错误");
										return;
									} 
								}
								// A null reply, or any code not matched above, ends here.
								showError(mHandler, "未知错误");
							} catch (XmlPullParserException e) {
								showError(mHandler, "通信失败，请稍候再试！");
								e.printStackTrace();
							} catch (SocketTimeoutException ste) {
								showError(mHandler, "联网失败，请检查网络连接！");
								ste.printStackTrace();
							} catch (Exception e) {
								showError(mHandler, "联网失败，请检查网络连接！");
								e.printStackTrace();
							} finally {
								// Runs after every outcome, including each early return and each
								// caught exception, so the progress dialog is closed in all those
								// paths.
								m_Dialog.dismiss();
							}
						}
					}).start();
				}
			}

			private void alertShow(String mess) {
				new AlertDialog.Builder(Xiugaimima_Activity.this)
						.setTitle("提示")
						.setMessage(mess)
						.setNegativeButton("确定",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int whichButton) {
									}
								}).show();
			}
		});
	}
	/**
	 * Callable from any thread: the toast is built inside the posted Runnable, so it runs on the
	 * handler's thread.
	 */
	private void showError(Handler handler, final String message) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(Xiugaimima_Activity.this, message, 1500).show();
			}
		});
	}
}
