/*
 * Takes card number and password for an order whose type code, id and amount come from Intent
 * extras, then pays by one of two routes chosen by the code. Code "2" sends TicketManager request
 * 113 and gets its answer in onDownloadCallback, which hands the outcome to mMainHandler as
 * message 0 or 1. Other codes run a worker thread that calls the "MobileFukaPayMent" service and
 * map its reply code to a toast. On success both routes send a what=1 message to the Handler
 * stored in MyApp, if one is set, and then close the screen.
 */
package cc.beltetec.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cc.beltetec.android.ticket.manager.TicketManager;
import cc.beltetec.android.ticket.util.CancelListener;
import cc.beltetec.android.ticket.util.ClsCommonWork;
import cc.beltetec.android.widget.api.BD.result.ResultInfo;
import cc.beltetec.android.widget.api.network.ICallBack;

import java.net.SocketTimeoutException;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParserException;

public class PaymentActivity extends Activity implements ICallBack {

	EditText code_et;
	EditText jine_et;
	EditText card_et;
	EditText pass_et;
	Button pay_btn;
	/**
	 * code picks the route and the type label; card_num and password are filled only when the pay
	 * button is pressed.
	 */
	String code, orderId, orderMoney, card_num, password;

	private String result;
	private String tips;
	private TicketManager tm;
	private MyApp myapp;

	private ProgressDialog o_PDialog;
	private CancelListener mlistener;

	/**
	 * Does nothing, and shows nothing, when mlistener.isNetWork() is false; otherwise it resets
	 * the cancel flag, replaces any open progress dialog and sends request 113.
	 */
	private void netsend(String cardno, String passwd) {
		// Dialog 取消Listener
		if (mlistener.isNetWork()) {
			mlistener.mIsCancel = false;
			if (o_PDialog != null)
				o_PDialog.dismiss();
			// The last true makes the dialog cancelable, so Back reaches mlistener, which was
			// given tm and code 113.
			o_PDialog = ProgressDialog.show(this, null, "正在支付...", true, true);
			mlistener.setOnCancelRequest(tm, 113);
			o_PDialog.setOnCancelListener(mlistener);
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("orderId", orderId);
			params.put("money", orderMoney);
			params.put("cardId", cardno);
			params.put("passwd", passwd);
			this.tm.sendRequest(113, params);
		}
	}

	/**
	 * resultCode 0 is treated as failure; otherwise the status is checked, and only a status of
	 * "1" counts as success. Every outcome goes to mMainHandler rather than touching views here.
	 */
	public void onDownloadCallback(int requestCode, int resultCode, Object data) {
		System.out.println(">>>>>> ticketconfirmorders ondownloadcallback .....................");
		if (this.o_PDialog != null)
			this.o_PDialog.dismiss();
		if (this.mlistener.mIsCancel) {
		}
		if (resultCode == 0) {
			System.out.println(">>>>>> 支付返回  paramInt2 ==0 ");
			// a refusal comes as a ResultInfo with the server's message, no answer as a String code
			this.tips = data instanceof ResultInfo ? ((ResultInfo) data).mResults.toString()
					: ClsCommonWork.workError(data.toString(), this);
			this.mMainHandler.sendMessage(this.mMainHandler.obtainMessage(1));
		} else {
			// For a non-zero resultCode, data is assumed to be a ResultInfo.
			ResultInfo resultInfo = (ResultInfo) data;
			if (ClsCommonWork.getStatusContent(resultInfo.mStatus, this).equals("1")) {
				switch (requestCode) {
				case 113:
					// For request 113, mResults must be a String; it becomes the obj of the
					// success message.
					this.result = ((String) resultInfo.mResults);
					this.mMainHandler.sendMessage(this.mMainHandler.obtainMessage(0));
					break;
				default:
					break;
				}
			} else {
				this.tips = resultInfo.mErrorCode;
				this.mMainHandler.sendMessage(this.mMainHandler.obtainMessage(1));
			}
		}
	}

	/**
	 * The payment-result Handler registered in MyApp, read once in onCreate; null when no screen
	 * has set one.
	 */
	private Handler callback;

	/**
	 * Built in a field initializer while the activity is created on the main thread, so
	 * handleMessage runs there; what 0 means paid and what 1 means failed with tips as the text.
	 */
	private Handler mMainHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				System.out.println(">>>>>>>  支付成功");

				if (callback != null) {
					// The what=1 message with result as obj matches the message sent by the other
					// route, so the receiver handles both routes the same way.
					Message m = new Message();
					m.what = 1;
					m.obj = result;
					callback.sendMessage(m);
				}

				new AlertDialog.Builder(PaymentActivity.this)
						.setTitle("温馨提示")
						.setMessage("支付成功")
						.setNegativeButton("确定",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int whichButton) {
										PaymentActivity.this.finish();
									}
								}).show();
				break;
			case 1:
				System.out.println(">>>>>>> 支付失败");
				ClsCommonWork.buildTwoButtonDialog(PaymentActivity.this.tips,
						PaymentActivity.this);
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pay);

		((Button) findViewById(R.id.btn_index))
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						PaymentActivity.this.finish();
					}
				});

		// The cast holds only when MyApp is the application class declared for this app.
		myapp = (MyApp) getApplicationContext();
		callback = myapp.getPaymentHandlerCallback();

		this.tm = new TicketManager(this);
		// Makes onDownloadCallback the receiver of TicketManager results.
		this.tm.setOnCallback(this);

		mlistener = new CancelListener(this);

		code_et = (EditText) findViewById(R.id.code_num);
		jine_et = (EditText) findViewById(R.id.jin_e);
		card_et = (EditText) findViewById(R.id.edit_card);
		card_et.requestFocus();
		pass_et = (EditText) findViewById(R.id.edit_password);
		pay_btn = (Button) findViewById(R.id.button_pay);

		code = getIntent().getStringExtra("code");
		orderId = getIntent().getStringExtra("orderId");
		orderMoney = getIntent().getStringExtra("money");

		TextView typeView = (TextView) findViewById(R.id.type_value);
		// "2" shows the flight-ticket label, "3" the lottery label, and anything else, including a
		// missing extra, the mall label.
		if ("2".equals(code)) {
			typeView.setText("机票");
		} else if ("3".equals(code)) {
			typeView.setText("彩票");
		} else {
			typeView.setText("商城");
		}

		code_et.setText(orderId);
		jine_et.setText(orderMoney);

		code_et.setText(orderId);
		jine_et.setText(orderMoney);

		pay_btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Read at click time, so edits made after pressing pay are not sent.
				card_num = card_et.getText().toString();
				password = pass_et.getText().toString();
				if ("2".equals(code)) {
					netsend(card_num, password);
				} else {
					// Four-argument show makes this dialog non-cancelable, so it stays until the
					// worker's finally block dismisses it.
					final ProgressDialog m_Dialog = ProgressDialog
							.show(PaymentActivity.this, "", "正在联网，请稍后...",
									true);
					// Created on the UI thread inside onClick, so everything the worker posts to
					// it runs on the UI thread.
					final Handler mHandler = new Handler();
					new Thread(new Runnable() {
						@Override
						public void run() {
							try {
								System.out.println("订单号：" + orderId + "金额："
										+ orderMoney);
								// 调用服务传入对应的参数
								String result = Util
										.login(
												"MobileFukaPayMent",
												code
														+ "|"
														+ orderId
														+ "|"
														+ orderMoney
														+ "|"
														+ card_num
														+ "|"
														+ password
														+ "|"
														+ "1");
								System.out.println(">>>>>>>>>> result is "
										+ result);

								// "0" means paid; each listed negative code has its own message,
								// and any other reply, including null, falls through to the
								// generic unknown error below.
								if (null != result) {
									if ("0".equals(result)) {
										// The registered handler is told before the toast and
										// before the screen closes.
										if (callback != null) {
											callback.obtainMessage(1, "已支付").sendToTarget();
										}
										showError(mHandler, "支付成功");
										// Finishing 1500 ms later keeps the toast visible before
										// the screen closes.
										mHandler.postDelayed(new Runnable() {
											@Override
											public void run() {
												PaymentActivity.this.finish();
											}
										}, 1500);
										return;
									} else if ("-5".equals(result)) {
										showError(mHandler, "卡号不可用");
										return;
									} else if ("-33".equals(result)) {
										showError(mHandler, "签名错误");
										return;
									} else if ("-17".equals(result)) {
										showError(mHandler, "商户不存在");
										return;
									} else if ("-18".equals(result)) {
										showError(mHandler, "商户已禁用");
										return;
									} else if ("-19".equals(result)) {
										showError(mHandler, "商户密码错");
										return;
									} else if ("-27".equals(result)) {
										showError(mHandler, "订单号重复");
										return;
									} else if ("-6".equals(result)) {
										showError(mHandler, "卡未开通");
										return;
									} else if ("-10".equals(result)) {
										showError(mHandler, "卡尚未出库");
										return;
									} else if ("-14".equals(result)) {
										showError(mHandler, "专属卡不可操作");
										return;
									} else if ("-23".equals(result)) {
										showError(mHandler, "卡已过期");
										return;
									} else if ("-2".equals(result)) {
										showError(mHandler, "卡密码错");
										return;
									} else if ("-9".equals(result)) {
										showError(mHandler, "余额不足");
										return;
									} else if ("-24".equals(result)) {
										showError(mHandler, "订单编号不存在");
										return;
									} else if ("-25".equals(result)) {
										showError(mHandler, "订单为已支付状态，不能重复支付");
										return;
									} else if ("-1".equals(result)) {
										showError(mHandler, "未知错误");
										return;
									}
								}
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
								m_Dialog.dismiss();
							}
						}
					}).start();
				}
			}
		});
	}

	/**
	 * Shows the toast on the given handler's thread, so worker code can report without touching
	 * the UI directly.
	 */
	private void showError(Handler handler, final String message) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(PaymentActivity.this, message, 1500).show();
			}
		});
	}

}
