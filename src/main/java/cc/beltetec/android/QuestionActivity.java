/*
 * Looks up a card's balances and status: the user types a card id, and a click clears the result
 * fields and sends "id|1" to Util.login under MobileFukaQuery on a new thread. Known error codes
 * become toast messages; otherwise the reply is split on "|" and, when it has at least four
 * fields, a runnable posted to mHandler fills the result views on the UI thread. Every toast also
 * goes through mHandler, created in onCreate on the UI thread, and the progress dialog is
 * dismissed in a finally block.
 */
package cc.beltetec.android;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cc.beltetec.android.widget.api.BD.util.BaseInfo;

import java.net.SocketTimeoutException;

import org.xmlpull.v1.XmlPullParserException;

public class QuestionActivity extends Activity{
	EditText textview;
	private Button back;

	private Handler mHandler;
	/**
	 * Starts empty on every new instance, so onCreate fills the field from BaseInfo.cardID; after
	 * a click it holds the trimmed id of the last query.
	 */
	private String lastid="";	
	
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.question);

		textview = (EditText) findViewById(R.id.edit_user_name);
		if(lastid.equals(""))
		{
			lastid=BaseInfo.cardID;
		}
		textview.setText(lastid);		
		back = (Button) findViewById(R.id.btn_index);
		// Created on the UI thread, so runnables the worker posts here run where views may be
		// touched.
		mHandler = new Handler();

		// 设置查询监听
		findViewById(R.id.button_chaxun).setOnClickListener(  
				new View.OnClickListener() {
	
					@Override
					public void onClick(View v) {
						// Trims surrounding spaces, so " 123 " is sent as "123".
						lastid = textview.getText().toString().trim();
						// Clears earlier results first, so a failed query leaves the fields empty
						// instead of showing the previous card.
						clear();
	
						question(lastid);
					}
	
				});

		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				QuestionActivity.this.finish();
			}
		});
	}

	/** 查询 **/
	private void question(String cardId) {
		
		// Copied into a final local so the anonymous Runnable can capture it.
		final String fcardId = cardId;
		
		// Indeterminate and shown on the UI thread before the worker starts; the worker's finally
		// closes it.
		final ProgressDialog m_Dialog = ProgressDialog.show(
				QuestionActivity.this, "", "正在联网，请稍后...", true);
		
		new Thread(new Runnable() {
			public void run() {
				try {
					StringBuffer parameters = new StringBuffer();
					// Builds e.g. "123|1" for card 123.
					parameters.append(fcardId).append("|").append("1");
					
					String result = Util.login("MobileFukaQuery", parameters.toString());
					if(result == null) {
						showError(mHandler, "未知错误");
						return ;
					}else if("-5".equals(result)) {
						showError(mHandler, "卡不可用");
						return ;
					}else if("-6".equals(result)) {
						showError(mHandler, "卡号不存在");
						return ;
					}
					System.out.println("%%%%%%%%%%%%%%% result is "+ result);
					// The -1 limit keeps trailing empty fields, so "100|200|1|" yields four
					// entries with an empty last one instead of three.
					final String[] ss = result.split("\\|",-1);
					System.out.println("ss .length is "+ ss.length);
					for(String ts: ss) {
						System.out.println("|||||||  "+ ts);
					}
					
					if(ss.length >= 4) {
						mHandler.post(new Runnable() {
							@Override
							public void run() {
								
								
								System.out.println(">>>>>>>>>>>>>> "+ss[0]+"|"+ss[1]+"|"+ss[2]+"|"+ss[3]);
								// Values of four characters or fewer are shown as they are; longer
								// ones lose their last two characters, e.g. "12345" shows as
								// "123元" and "500" as "500元".
								if(ss[0].length()<=4){
									((TextView) QuestionActivity.this.findViewById(R.id.edit_kayue)).setText(ss[0]+"元");
								}else{
									((TextView) QuestionActivity.this.findViewById(R.id.edit_kayue)).setText(ss[0].substring(0,ss[0].length()-2)+"元");
								}
								if(ss[1].length()<=4){
									((TextView) QuestionActivity.this.findViewById(R.id.edit_zhanghuyue)).setText(ss[1]+"元");
								}else{
									((TextView) QuestionActivity.this.findViewById(R.id.edit_zhanghuyue)).setText(ss[1].substring(0,ss[1].length()-2)+"元");
								}
								// Only "0" and "1" set a status text; any other value leaves the
								// field as cleared.
								if("0".equals(ss[2])){
									((TextView) QuestionActivity.this.findViewById(R.id.edit_status)).setText("未开通");
								}else if("1".equals(ss[2])){
									((TextView) QuestionActivity.this.findViewById(R.id.edit_status)).setText("已开通");
								}
								
								// A blank fourth field shows "无" instead of an empty box.
								String mtu = (ss[3].trim().equals("")) ? "无" : ss[3];
								((TextView) QuestionActivity.this.findViewById(R.id.edit_mtu)).setText(mtu);
								// A fifth field is optional and shown with "克" only when the reply
								// has one.
								if(ss.length > 4) {
									((TextView) QuestionActivity.this.findViewById(R.id.edit_huangjin)).setText(ss[4]+"克");
								}
							}
						});
						// Posted after the view-update runnable on the same handler, so the fields
						// are filled before this toast appears.
						showError(mHandler,"查询成功");
						System.out.println("结果是" + result);
						return ;
					}else {
						showError(mHandler, "未知错误");
						return ;
					}
					
				} catch (XmlPullParserException e) {
					// The specific catches come before Exception, which would otherwise take them;
					// parse and timeout failures both show the same communication message.
					showError(mHandler, "通信失败，请稍候再试！");
					e.printStackTrace();
				}
				// 超时的情况
				catch (SocketTimeoutException e)
				{
					showError(mHandler, "通信失败，请稍候再试！");
					e.printStackTrace();
				}
				catch (Exception e) {
					showError(mHandler, "联网失败，请检查网络连接！");

					e.printStackTrace();
				} finally {
					
					// Closes the progress dialog on each exit path, including the early returns
					// above.
					m_Dialog.dismiss();
				}
			}
		}).start();

	}
	
	private void clear(){
		((TextView) QuestionActivity.this.findViewById(R.id.edit_kayue)).setText("");
		((TextView) QuestionActivity.this.findViewById(R.id.edit_zhanghuyue)).setText("");
		((TextView) QuestionActivity.this.findViewById(R.id.edit_status)).setText("");
		((TextView) QuestionActivity.this.findViewById(R.id.edit_mtu)).setText("");
		((TextView) QuestionActivity.this.findViewById(R.id.edit_huangjin)).setText("");
	}
	
	/**
	 * Shows any text as a toast, success messages included; posting through the handler lets the
	 * worker thread call it.
	 */
	private void showError(Handler handler, final String message) {
		handler.post(new Runnable() {

			@Override
			public void run() {

				Toast.makeText(QuestionActivity.this, message, 1500).show();
			}
		});
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// Only delegates, so lastid is not saved and a recreated instance starts again from
		// BaseInfo.cardID.
		super.onSaveInstanceState(outState);
	}

}
