/*
 * Transfers money from one card to another. onCreate prefills the outgoing card with
 * BaseInfo.cardID and wires two buttons; a click on the transfer button checks the incoming card
 * number, its repeated entry and the amount on the UI thread and stops with a toast at the first
 * failure. It then sends "in|out|amount|password|1" to Util.login under MobileFukaTran on a new
 * thread and maps the reply code to a toast, and the reply "0" also closes the activity 1500 ms
 * later. Toasts and the delayed close are posted through a Handler created on the UI thread.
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

import cc.beltetec.android.widget.api.BD.util.BaseInfo;

import java.text.NumberFormat;
import java.text.ParseException;

public class TranActivity extends Activity {
	Handler mHandler;
	/**
	 * All three start empty on each new instance; onCreate copies them into the form.
	 */
	private String zhuanru="";
	private String zhuanchupasswd="";
	private String zhuanchu="";
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tran);
		
		mHandler = new Handler();
		
		((Button) findViewById(R.id.btn_index)).setOnClickListener(
				
				new View.OnClickListener() {
                    
					@Override
					public void onClick(View v) {
						TranActivity.this.finish();
						
					}
				}
		);
		
		EditText zhuanchu_et = ((EditText) findViewById(R.id.edit_zhuanchu));
		// True on a fresh instance, so the outgoing card field starts as BaseInfo.cardID.
		if(zhuanchu.equals(""))
		{
			zhuanchu = BaseInfo.cardID;
			zhuanchu_et.setText(zhuanchu);
		}
		((EditText) findViewById(R.id.edit_zhuanru)).setText(zhuanru);
		((EditText) findViewById(R.id.edit_zaici)).setText(zhuanru);
		((EditText) findViewById(R.id.edit_password)).setText(zhuanchupasswd);
		
		findViewById(R.id.button_zhuan).setOnClickListener(
			new View.OnClickListener(){

				@Override
				public void onClick(View v) {
					final String zhuanrucardno = ((EditText) findViewById(R.id.edit_zhuanru)).getText().toString();
					
					// checkcardno accepts text whose start parses as a number, so "12ab" passes
					// while "ab12" fails.
					if(!TranActivity.checkcardno(zhuanrucardno))
					{
						showError(mHandler, "转入卡号错误");
						return;
					}
					
					String repeat = ((EditText) findViewById(R.id.edit_zaici)).getText().toString();
					
					// Exact comparison with no trimming, so "123" and "123 " count as different
					// entries.
					if(!zhuanrucardno.equals(repeat))
					{
						showError(mHandler, "重复输入的转入卡号错误");
						return;
					}
					
					
					
					final String jine = ((EditText) findViewById(R.id.edit_jine)).getText().toString();
					if(!TranActivity.checkmoney(jine))
					{
						showError(mHandler, "转出金额错误");
						return;
					}
					final String passwd = ((EditText) findViewById(R.id.edit_password)).getText().toString();
					// Re-read at click time, so an edited outgoing card is used instead of the
					// prefilled one.
					zhuanchu = ((EditText) findViewById(R.id.edit_zhuanchu)).getText().toString();
				    
					final ProgressDialog m_Dialog = ProgressDialog.show(
							TranActivity.this, "", "正在联网，请稍后...", true);
							
							// This local Handler, created on the UI thread, shadows the field; the
							// worker's toasts and the delayed finish are posted through it.
							Handler mHandler = new Handler();
							new Thread(new Runnable() {
								public void run() {
									try {
										StringBuffer parameters = new StringBuffer();
										// Field order is incoming card, outgoing card, amount,
										// password and a trailing 1, e.g.
										// "200|100|12.5|<password>|1".
										parameters.append(zhuanrucardno).append("|").append(zhuanchu).append("|").append(jine).append("|").append(passwd).append("|").append("1");
										System.out.println(">>>>>>>>>> jine "+ jine);
										String result = Util.login("MobileFukaTran", parameters.toString());
										if(result == null) {
											showError(mHandler, "未知错误");
											return ;
										}if("0".equals(result)) {
											showError(mHandler, "转账成功");
											// Closes the activity 1500 ms after the success toast
											// is queued.
											mHandler.postDelayed(new Runnable() {
												@Override
												public void run() {
													TranActivity.this.finish();
												}
												}, 1500);
											return ;
										}if("-11".equals(result)) {
											// Besides the codes listed below the handler, -5 and
											// -53 mean the outgoing or incoming card is unusable
											// and -2 that both cards are the same; any other reply
											// is reported as an unknown error.
											showError(mHandler, "余额不足");
											return ;
										}else if("-5".equals(result)) {
											showError(mHandler, "转出卡不可用");
											return ;
										}else if("-15".equals(result)) {
											showError(mHandler, "密码错误");
											return ;
										}else if("-20".equals(result)) {
											showError(mHandler, "转入卡不支持转入操作");
											return ;
										}else if("-21".equals(result)) {
											showError(mHandler, "转出卡不支持转出操作");
											return ;
										}else if("-53".equals(result)) {
											showError(mHandler, "转入卡不可用");
											return ;
										}else if("-2".equals(result)) {
											showError(mHandler, "转入卡和转出卡不能相同");
											return ;
										}
										else {
											showError(mHandler, "未知错误");
											return ;
										}
									} 
									catch (Exception e) {
										// Any failure in the call, network or otherwise, ends here
										// with a single connection message.
										showError(mHandler, "联网失败，请检查网络连接！");

										e.printStackTrace();
									} finally {
										// Closes the progress dialog on each exit path, including
										// every early return.
										m_Dialog.dismiss();
									}
								}
							}).start();
							
						
					//-11:余额不足
					//-15:密码错误
					//-20：入卡不支持转入操作
					//-21：出卡不支持转出操作									
				}
			}	
		);
		}

	

	/**
	 * NumberFormat.parse reads only a leading number and throws ParseException only when the text
	 * cannot start one, so "12ab" returns true, and under a locale with comma grouping "1,234"
	 * passes too. Null or blank input returns false without parsing.
	 */
	public static boolean checkcardno(String cardno) {
		boolean resultValue = false;
		if (cardno != null && ! cardno.trim().equals("")) {
			try {
				NumberFormat format = NumberFormat.getInstance();
				format.parse(cardno);
				resultValue = true;
			} catch (ParseException e) {
				resultValue = false;
			}
		}
		return resultValue;
	}
	
	/**
	 * Only digits with at most two decimals pass, so "12.5"
	 * is accepted and "12元", "-5", "1.234" and "元12" are rejected.
	 */
	public static boolean checkmoney(String amount) {
		boolean resultValue = false;
		if (amount != null && !amount.trim().equals("")) {
			try {
				NumberFormat format = NumberFormat.getInstance();
				format.setMinimumFractionDigits(0);
				format.setMaximumFractionDigits(2);
				format.setMaximumIntegerDigits(10);
				format.setMinimumIntegerDigits(0);
				format.parse(amount);
				// The parse acts only as a first gate through ParseException; the result comes
				// from the regex, which runs on the untrimmed text, so " 12" is rejected.
				resultValue = amount.matches("\\d+(\\.\\d{1,2})?");
			} catch (ParseException e) {
				resultValue = false;
			}
		}
		return resultValue;
	}
	
	/**
	 * Uses Toast.LENGTH_SHORT; posting through the handler lets both the click handler and the
	 * worker thread call it.
	 */
	private void showError(Handler handler, final String message) {
		handler.post(new Runnable() {

			@Override
			public void run() {

				Toast.makeText(TranActivity.this, message, Toast.LENGTH_SHORT).show();
			}
		});
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// Only delegates; zhuanchu and the other fields are not saved, so a recreated instance
		// prefills from BaseInfo.cardID again.
		super.onSaveInstanceState(outState);
	}
}
