/*
 * Looks up an invoice amount summary by order number. The submit button copies the typed number,
 * shows a blocking progress dialog and runs the request on a worker thread. The worker turns the
 * reply into a toast for an error code, or into an alert with three amounts. It posts both through
 * a Handler made on the UI thread. The alert's button and the back button both close the screen.
 */
package cc.beltetec.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import java.net.SocketTimeoutException;

import org.xmlpull.v1.XmlPullParserException;

public class ChaxunFapiaoActivity extends Activity {
	
	EditText code;
	Button back;
	Button sub;
	
	/**
	 * Written on the UI thread just before the worker starts, and read only by that worker.
	 */
	String code_num;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.chaxunfapiao);
		
		code = (EditText) findViewById(R.id.editText1);
		sub = (Button) findViewById(R.id.button1);
		back = (Button) findViewById(R.id.btn_index);
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		sub.setOnClickListener(new View.OnClickListener() {
			@SuppressWarnings("deprecation")
			@Override
			public void onClick(View v) {
				code_num = code.getText().toString();
				System.out.println("您输入的发票订单号是:"+code_num);
				final ProgressDialog m_Dialog = ProgressDialog.show(ChaxunFapiaoActivity.this, "", "正在联网，请稍后...", true);
				// Created inside onClick, so it binds to the main looper; posts from the worker
				// therefore run on the UI thread.
				final Handler mHandler=new Handler();
				(new Thread(new Runnable(){
					public void run(){
						try {
							// The payload is the order number plus a literal 1, joined by '|', so
							// order 12345 sends '12345|1'.
							String result = Util.login("MobileInvoiceQuery", code_num+"|"+1);
							System.out.println(">>>>>>>>>> result is "+result);
							if(null!=result){
								if("-2".equals(result)){
									showError(mHandler, "订单不存在或者订单输入不正确");
									return;
								}
								if("-3".equals(result)){
									showError(mHandler, "无发票信息");
									return;
								}
								if("-1".equals(result)){
									showError(mHandler, "未知错误");
									return;
								}
								
								// Limit -1 keeps trailing empty fields, so '100|50|' yields three
								// entries with the last one empty.
								String [] res = result.split("\\|",-1);
								String temp = "";
								for (int i = 0; i < res.length; i++) {
									temp=temp+"\r\n"+res[i];
								}
								// Fields 0, 1 and 2 are shown as the amount not yet invoiced, the
								// amount invoiced but not delivered, and the amount delivered.
								alertShow(mHandler,"未开金额:"+res[0]+"\r\n"+"已开未递金额:"+res[1]+"\r\n"+"已递金额:"+res[2]);
							}else{
								//错误 未知错误
								showError(mHandler, "未知错误");
							}
						} catch (XmlPullParserException e) {
							showError(mHandler, "通信失败，请稍候再试！");
							e.printStackTrace();
						} catch (SocketTimeoutException e) {
							showError(mHandler, "联网失败，请检查网络连接！");
							e.printStackTrace();
						} catch (Exception e) {
							showError(mHandler, "联网失败，请检查网络连接！");
							e.printStackTrace();
						}finally{
							//通信完后，关闭动画
							m_Dialog.dismiss();
						}		
					}
				})).start();
			}
		});
	}
	private void showError(Handler handler, final String message){
		handler.post(new Runnable(){
			@Override
			public void run() {
				Toast.makeText(ChaxunFapiaoActivity.this, message, 1500).show();
			}
		});
	}
	
	private void alertShow(Handler handler, final String mess){
		handler.post(new Runnable(){
			@Override
			public void run() {
				new AlertDialog.Builder(ChaxunFapiaoActivity.this).setTitle("提示")
				.setMessage(mess)
				.setNegativeButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int whichButton) {
						finish();
					}
				}).show();
			}
		});
	}

}
