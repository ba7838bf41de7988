/*
 * Reports a card as lost from a card number and an ID number. The submit button reads both fields,
 * shows a progress dialog and sends the request on a worker thread. Reply codes are mapped to
 * toasts posted through a Handler created on the UI thread, and only the success code closes the
 * screen.
 */
package cc.beltetec.android;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import java.net.SocketTimeoutException;

import org.xmlpull.v1.XmlPullParserException;

public class GuashiActivity extends Activity {
	
	EditText cardNumEdit;
	EditText idNumEdit;
	Button back;
	Button sub;
	
	String cardNum;
	String idNum;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.guashikahao);
		
		cardNumEdit = (EditText) findViewById(R.id.editText1);
		idNumEdit = (EditText) findViewById(R.id.editText2);
		back = (Button) findViewById(R.id.btn_index);
		sub = (Button) findViewById(R.id.button1);
		
		sub.setOnClickListener(new View.OnClickListener() {
			@SuppressWarnings("deprecation")
			@Override
			public void onClick(View v) {
				cardNum = cardNumEdit.getText().toString();
				idNum = idNumEdit.getText().toString();
				final ProgressDialog m_Dialog = ProgressDialog.show(GuashiActivity.this, "", "正在联网，请稍后...", true);
				final Handler mHandler=new Handler();
				(new Thread(new Runnable(){
					public void run(){
						try {
							// The payload joins card number, ID number and a literal 1 with '|',
							// so card 8800 with ID 1101 sends '8800|1101|1'.
							String result = Util.login("MobileLossCard", cardNum+"|"+idNum+"|"+1);
							System.out.println(">>>>>>>>>> result is "+result);
							// A null reply, or any code not matched below, falls through to the
							// unknown-error toast after this block.
							if(null!=result){
								if("0".equals(result)){
									showError(mHandler, "挂失成功");
									// Posted on the same handler after the toast, so the screen
									// closes 1.5 seconds later, once the message is up.
									mHandler.postDelayed(new Runnable(){

										@Override
										public void run() {
											finish();
										}
									}, 1500);
									return;
								}
								if("-5".equals(result)){
									showError(mHandler, "卡不存在");
									return;
								}
								if("-58".equals(result)){
									showError(mHandler, "卡号和身份证号不匹配");
									return;
								}
								if("-47".equals(result)){
									showError(mHandler, "卡尚未注册");
									return;
								}
								if("-1".equals(result)){
									showError(mHandler, "未知错误");
									return;
								}
							}
							//错误 未知错误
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
						}finally{
							//通信完后，关闭动画
							m_Dialog.dismiss();
						}		
					}
				})).start();
			}
		});
		
		
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
	}
	private void showError(Handler handler, final String message){
		handler.post(new Runnable(){
			@Override
			public void run() {
				Toast.makeText(GuashiActivity.this, message, 1500).show();
			}
		});
	}
	

}
