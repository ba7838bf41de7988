/*
 * Runs a login screen that encrypts the typed card number and password and sends them as request
 * 102 through RequestManager, with the reply arriving in onDownloadCallback. A reply starting with
 * "1" fills BaseInfo with the token, card id and user id, and can also carry a version and
 * download URL. It then saves any remembered credentials and posts message 0 to mMainHandler,
 * which sets result 1 and closes the screen. Other replies set hint and post message 1 to show it
 * in a dialog. Two static flags decide whether the user id and password are kept in
 * SharedPreferences, where "" means off and "1" means on. A receiver registered in onCreate and
 * unregistered in onDestroy installs the APK queued by startLoadTask once the download completes.
 */
package cc.beltetec.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cc.beltetec.android.ticket.manager.RequestManager;
import cc.beltetec.android.ticket.util.CancelListener;
import cc.beltetec.android.ticket.util.ClsCommonWork;
import cc.beltetec.android.widget.api.BD.util.BaseInfo;
import cc.beltetec.android.widget.api.network.ICallBack;

import org.bouncycastle.crypto.InvalidCipherTextException;

import java.net.SocketTimeoutException;
import java.util.TreeMap;

import org.xmlpull.v1.XmlPullParserException;

public class LoginActivity extends Activity implements ICallBack {
	/**
	 * Static state shared with LoginedActivity: logout sets it false, and showError sets it back
	 * to true.
	 */
	public static boolean login = true;
	public static String userid = "";
	public static String passwd = "";
	/**
	 * "1" means remember and "" means forget; loaded from preferences in onCreate and written back
	 * after a successful login.
	 */
	public static String saveuserid="";
	public static String savepasswd="";
	private CancelListener mlistener;
	private ProgressDialog o_PDialog;
	private RequestManager mLoginMgr;
	SharedPreferences pref;
	TextView save_name;
	TextView save_passwd;
	private String mUrl;
	private String mVersion;
	/**
	 * Download id returned by DownloadManager.enqueue; the completion receiver queries this id.
	 */
	private long enqueue;
	private DownloadManager dm;
	private BroadcastReceiver receiver;
	/**
	 * Message text that must be set before message 1 is posted, because the handler only reads it.
	 */
	private String hint;
	private boolean isCheck;
	/**
	 * Created during construction on the main thread, so these cases run there. Case 0 handles
	 * success, case 1 shows hint in a two-button dialog, and case 3 offers the update.
	 */
	private Handler mMainHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				isCheck = false;
				netCollection();
				hint = "登录成功";
				setResult(1);
				finish();
				break;
			case 1:
				ClsCommonWork.buildTwoButtonDialog(hint,
						LoginActivity.this);
				break;
			case 3:
				update();
				break;
			}
		}

	};
	/**
	 * Clears the cancel flag only when mlistener reports a network connection.
	 */
	private void netCollection() {
		if (mlistener.isNetWork()) {
			mlistener.mIsCancel = false;
		}

	}
	/**
	 * Draws the remember-name checkbox from the flag alone, not from whether a user id is stored.
	 */
	private void setName(){
		if(saveuserid.equals("")){
			save_name.setBackgroundResource(R.drawable.button_unchecked);
		}else{
			save_name.setBackgroundResource(R.drawable.button_checked);
		}
	}
	private void setPasswd(){
		if(savepasswd.equals("")){
			save_passwd.setBackgroundResource(R.drawable.button_unchecked);
		}else{
			save_passwd.setBackgroundResource(R.drawable.button_checked);
		}
	}
	View.OnClickListener saveNameListener=new View.OnClickListener(){

		@Override
		public void onClick(View v) {
			// Turning the option on only sets the flag, and the user id is stored at the next
			// successful login. Turning it off erases the stored user id and flag at once.
			if(saveuserid.equals("")){
				saveuserid="1";
			}else{
				saveuserid="";
				pref.edit().putString("userid", "").commit();
				pref.edit().putString("saveuserid", "").commit();
			}
			setName();
		}
		
	};
	View.OnClickListener savePasswdListener=new View.OnClickListener(){
		@Override
		public void onClick(View v) {
			// Same toggle rule as the name option, applied to the stored password.
			if(savepasswd.equals("")){
				savepasswd="1";
			}else{
				savepasswd="";
				pref.edit().putString("passwd", "").commit();
				pref.edit().putString("savepasswd", "").commit();
			}
			setPasswd();
		}
		
	};
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.login_layout);
		// The preference file is named after this class, so every instance reads and writes the
		// same values.
		pref = getSharedPreferences(LoginActivity.class.getName(), MODE_PRIVATE);
		userid=pref.getString("userid","");
		passwd=pref.getString("passwd","");
		saveuserid=pref.getString("saveuserid","");
		savepasswd=pref.getString("savepasswd","");
		
		
		// The checkbox and its label share one listener, so tapping either one toggles the option.
		save_name=(TextView) findViewById(R.id.save_name_confirm_choice);
		save_name.setOnClickListener(saveNameListener);
		TextView tv_savename=(TextView) findViewById(R.id.save_name_text);
		tv_savename.setOnClickListener(saveNameListener);
		save_passwd=(TextView) findViewById(R.id.save_password_confirm_choice);
		save_passwd.setOnClickListener(savePasswdListener);
		TextView tv_savepassword=(TextView) findViewById(R.id.save_password_text);
		tv_savepassword.setOnClickListener(savePasswdListener);
		setName();
		setPasswd();
		// 图标跳转
		Button btn_index = (Button) findViewById(R.id.btn_index);
		btn_index.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		mlistener = new CancelListener(this);
		mLoginMgr = new RequestManager(this);
		mLoginMgr.setOnCallback(this);

		// Prefills the fields only when a non-blank value was saved earlier.
		if (userid != null && !userid.trim().equals("")) {
			EditText et_name = (EditText) findViewById(R.id.edit_user_name);
			et_name.setText(userid);
		}
		if (passwd != null && !passwd.trim().equals("")) {
			EditText et_name = (EditText) findViewById(R.id.edit_password);
			et_name.setText(passwd);
		}
		// 登录
		findViewById(R.id.button_login).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						newLogin();
					}
				});
		// 下载
		receiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				String action = intent.getAction();
				if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) {

					intent.getLongExtra(
							DownloadManager.EXTRA_DOWNLOAD_ID, 0);
					// The query filters by the stored enqueue id, so only the download started by
					// startLoadTask is looked up.
					DownloadManager.Query query = new DownloadManager.Query();
					query.setFilterById(enqueue);
					Cursor c = dm.query(query);
					// Installs only when that download has status SUCCESSFUL; the cursor is closed
					// in either case.
					if (c.moveToFirst()) {
						int columnIndex = c
								.getColumnIndex(DownloadManager.COLUMN_STATUS);
						if (DownloadManager.STATUS_SUCCESSFUL == c
								.getInt(columnIndex)) {
							String uriString = c
									.getString(c
											.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
							installApk(uriString);
						}
					}
					c.close();
				}
			}
		};
		registerReceiver(receiver, new IntentFilter(
				DownloadManager.ACTION_DOWNLOAD_COMPLETE));

	}

	@Override
	protected void onDestroy() {
		// Pairs with the registerReceiver call in onCreate.
		unregisterReceiver(receiver);
		super.onDestroy();
	}
	/**
	 * Opens the downloaded file through ACTION_VIEW with the APK MIME type so the system installer
	 * handles it.
	 */
	protected void installApk(String localurl) {
		Intent intent = new Intent();
		intent.setAction(android.content.Intent.ACTION_VIEW);
		Uri uri = Uri.parse(localurl);
		intent.setDataAndType(uri, "application/vnd.android.package-archive");
		startActivity(intent);
	}

	private void newLogin() {
		EditText cardNum = (EditText) findViewById(R.id.edit_user_name);
		// Both values are trimmed, so surrounding spaces are never sent or saved.
		userid = cardNum.getText().toString().trim();
		System.out.println(">>>>>>>输入的卡号为:******");
		EditText cardPwd = (EditText) findViewById(R.id.edit_password);
		passwd = cardPwd.getText().toString().trim();
		netLogin();
	}

	private void netLogin() {

		// Does nothing without a network. The plaintext is "userid|passwd|1", and if Util.jiami
		// throws InvalidCipherTextException the method returns without a dialog or request.
		if (mlistener.isNetWork()) {
			String indata = null;
			try {
				System.out.println(">>>> send ******|******|" + 1);
				indata = Util.jiami(userid + "|" + passwd + "|" + 1);
				System.out.println(">>>>>>>>>>> sssss " + indata);
			} catch (InvalidCipherTextException e) {
				return;
			}

			mlistener.mIsCancel = false;
			// Dismisses any earlier progress dialog so repeated taps don't stack them.
			if (o_PDialog != null) {
				o_PDialog.dismiss();
			}
			// The dialog is cancelable, and its cancel goes to mlistener, which is handed the
			// manager and request code 102. The cancel flag is cleared beforehand so the callback
			// isn't ignored.
			o_PDialog = ProgressDialog.show(LoginActivity.this, null,
					"正在登录...", true, true);
			TreeMap<String, String> requestParams = new TreeMap<String, String>();
			requestParams.put("indata", indata);
			mLoginMgr.sendRequest(102, requestParams);
			mlistener.setOnCancelRequest(mLoginMgr, 102);
			o_PDialog.setOnCancelListener(mlistener);
		}
	}

	/**
	 * Shows the version from the last successful login reply; confirming downloads mUrl and
	 * cancelling does nothing.
	 */
	private void update() {
		Dialog dialog = new AlertDialog.Builder(this)
				.setTitle("系统更新")
				.setMessage("发现新版本" + mVersion + "，请更新！")
				.setPositiveButton("确定",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								startLoadTask(mUrl);
							}
						})

				.setNegativeButton("取消",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int whichButton) {

							}
						}).create();// 创建
		// 显示对话框
		dialog.show();

	}

	private void startLoadTask(String url) {

		// dm is kept in a field because the completion receiver queries it.
		dm = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
		// 指定下载地址
		DownloadManager.Request request = new DownloadManager.Request(
				Uri.parse(url));

		// 将下载请求加入下载队列
		enqueue = dm.enqueue(request);

	}

	/**
	 * Always dismisses the progress dialog, then ignores the reply if mlistener.mIsCancel is set.
	 * Result code 0 turns obj into an error hint through workError, and code 1 is parsed per
	 * request code.
	 */
	@Override
	public void onDownloadCallback(int requestCode, int resultCode,
			Object obj) {
		if (o_PDialog != null) {
			o_PDialog.dismiss();
		}
		if (!mlistener.mIsCancel) {
			if (resultCode == 0) {
				// 网络失败
				hint = ClsCommonWork.workError(obj.toString(), this);
				mMainHandler.sendMessageDelayed(
						mMainHandler.obtainMessage(1), 0);
			} else if (resultCode == 1) {
				switch (requestCode) {
				case 102:
					// The limit -1 keeps trailing empty fields. For example, "1|U7|C9|T1" gives
					// four fields: userID U7, cardID C9 and token T1. The version and URL need at
					// least six fields.
					String[] arr = ((String) obj).split("\\|", -1);
					if (arr[0].equals("1")) {
						for (String field : arr) {
							System.out.println(">>>>> | " + field);
						}
						if (arr.length > 3) {
							BaseInfo.mToken = arr[3];
							BaseInfo.cardID = arr[2];
							BaseInfo.userID = arr[1];
						}
						if (arr.length > 5) {
							mVersion = arr[4];
							mUrl = arr[5];
						}
						// Credentials are stored only when their flag is on, but both flags are
						// always written so the choices persist.
						if(!saveuserid.equals("")){
							pref.edit().putString("userid", userid).commit();
						}
						if(!savepasswd.equals("")){
							pref.edit().putString("passwd", passwd).commit();
						}
						pref.edit().putString("saveuserid", saveuserid).commit();
						pref.edit().putString("savepasswd", savepasswd).commit();
						mMainHandler.sendMessageDelayed(
								mMainHandler.obtainMessage(0), 0);
					} else  {
						// Codes -3, -4 and -5 get specific messages, while -6 and any other code
						// fall back to the generic login-failed text.
						if (arr[0].equals("-3")) {
							hint = "尚未注册实名账户";
						} else if (arr[0].equals("-4")) {
							hint = "密码错误";
						} else if (arr[0].equals("-5")) {
							hint = "用户名不存在";
						} else if (arr[0].equals("-6")) {
							hint = "登录失败";
						} else {
							hint = "登录失败";
						}
						mMainHandler.sendMessageDelayed(
								mMainHandler.obtainMessage(1), 0);
					}
					break;
				default:
					break;
				}
			}
		}

	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	/**
	 * Older login path that calls Util.login on a background thread. Its local passwd shadows the
	 * static field, so the static passwd is left unchanged here.
	 */
	private void oldLogin() {
		EditText cardNum = (EditText) findViewById(R.id.edit_user_name);
		userid = cardNum.getText().toString();
		System.out.println(">>>>>>>输入的卡号为:******");
		EditText cardPwd = (EditText) findViewById(R.id.edit_password);
		final String passwd = cardPwd.getText().toString();
		final ProgressDialog m_Dialog = ProgressDialog.show(LoginActivity.this,
				"", "正在联网，请稍后...", true);

		// Bound to the calling thread, so toasts and the delayed finish are posted back to it from
		// the worker thread.
		final Handler mHandler = new Handler();
		Thread mThread = new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					String result = Util.login("MobileCheckCardPwd ", userid
							+ "|" + passwd + "|" + 1);
					System.out.println(">>>>>>>>>> result is " + result);
					if (result != null) {
						// "0" means success, and the screen closes 1.5 seconds later, leaving time
						// for the toast.
						if ("0".equals(result)) {
							showError(mHandler, "登录成功");
							mHandler.postDelayed(new Runnable() {
								@Override
								public void run() {
									// 销毁当前登录窗体
									finish();
								}
							}, 1500);
							return;
						}
						if ("-14".equals(result)) {
							showError(mHandler, "商户不存在或密码错误");
							return;
						}
						if ("-43".equals(result)) {
							showError(mHandler, "卡号不存在或密码错误");
							return;
						}
					}
					// A null result, or any code other than the three handled above, ends here.
					showError(mHandler, "未知错误");
				} catch (XmlPullParserException e) {
					showError(mHandler, "通信失败，请稍候再试！");
					e.printStackTrace();
				} catch (SocketTimeoutException e) {
					showError(mHandler, "联网失败，请检查网络连接！");
					e.printStackTrace();
				} catch (Exception e) {
					showError(mHandler, "联网失败，请检查网络连接！");
					e.printStackTrace();
				} finally {
					// 旋转框消失
					m_Dialog.dismiss();
				}
			}
		});
		mThread.start();
	}

	/**
	 * Posts the toast to the handler's thread and also resets the static login flag to true.
	 */
	private void showError(Handler handler, final String message) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(LoginActivity.this, message,
						1500).show();
				login = true;
			}
		});

	}

}
