/*
 * Shows a confirmation screen for the flight booking held in the shared TicketData and DataLocal
 * singletons: it lists the passengers, works out the fare total, submits the order and then hands
 * off to payment. onCreate must bind the layout, the passenger rows and the flight fields before
 * sum() writes the total. Tapping pay either submits the order through TicketManager or, once an
 * order id exists, opens PaymentActivity directly. The submit result arrives in onDownloadCallback
 * and is passed through mMainHandler; the payment outcome comes back through mHandler, which is
 * registered on the application object. mAlipayIds is the state that decides between the two
 * paths.
 */
package cc.beltetec.android.ticket;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cc.beltetec.android.MyApp;
import cc.beltetec.android.PaymentActivity;
import cc.beltetec.android.R;
import cc.beltetec.android.ticket.api.resource.DataLocal;
import cc.beltetec.android.ticket.manager.TabManager;
import cc.beltetec.android.ticket.manager.TicketManager;
import cc.beltetec.android.ticket.util.CancelListener;
import cc.beltetec.android.ticket.util.ClsCommonWork;
import cc.beltetec.android.ticket.util.TicketData;
import cc.beltetec.android.widget.api.BD.Passenger;
import cc.beltetec.android.widget.api.BD.Request4Order;
import cc.beltetec.android.widget.api.BD.TicketDetail;
import cc.beltetec.android.widget.api.BD.result.Result4SubmitOrder;
import cc.beltetec.android.widget.api.BD.result.ResultInfo;
import cc.beltetec.android.widget.api.network.ICallBack;

import java.util.HashMap;
import java.util.Iterator;

public class TicketConfirmOrdersActivity extends Activity implements
		View.OnClickListener, ICallBack {
	/**
	 * Message codes read by mMainHandler: HINT1 starts payment, HINT2 shows the error in hint,
	 * HINT3 recomputes the total from mListTicketDetail, and HINT4 shows hint and then closes the
	 * tab activity.
	 */
	private static final int HINT1 = 0;
	private static final int HINT2 = 1;
	private static final int HINT3 = 2;
	private static final int HINT4 = 3;
	private static final int END = 4;
	private String TAG = "TicketConfirmOrdersActivity";
	/**
	 * Dialog text for the HINT2 and HINT4 messages; onDownloadCallback sets it before it posts
	 * HINT2.
	 */
	private String hint = "";
	private CancelListener mlistener;
	private TextView tv_total_amount;
	/**
	 * Order id from a successful submit. While it is empty or null, the pay button submits a new
	 * order; once it is set, the button goes straight to pay().
	 */
	private String mAlipayIds = "";
	/**
	 * Total returned by the submit response, sent to PaymentActivity as the "money" extra.
	 */
	private String retureTotalMoney = "";
	private DataLocal mDataLocal = DataLocal.getDataLocal();

	/**
	 * Payment callback handler, passed to MyApp in pay(). It is created on the UI thread with the
	 * activity, so its messages run there.
	 */
	private Handler mHandler = new Handler() {

		public void handleMessage(Message msg) {
			try {
				switch (msg.what) {
				// What 1 carries a String status from payment. Any value other than "0" hides the
				// pay button so the same order cannot be paid twice from this screen.
				case 1:
					String s = "";
					closeProgress();
					s = (String) msg.obj;
					if (!"0".equals(s)) {
						Button btn_pay_soon = (Button) TicketConfirmOrdersActivity.this
								.findViewById(R.id.btn_pay_soon);
						btn_pay_soon.setVisibility(View.GONE);
					}
					break;

				default:
					break;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};

	private HashMap<Integer, TicketDetail> mListTicketDetail = new HashMap<Integer, TicketDetail>();
	private TicketManager tm;

	private ProgressDialog o_PDialog;

	/**
	 * Runs results from network callbacks on the UI thread, which owns this handler, so dialogs
	 * and activity starts happen off the callback thread.
	 */
	private Handler mMainHandler = new Handler() {

		public void handleMessage(Message msg) {
			switch (msg.what) {
			case HINT1:
				pay();
				break;
			case HINT2:
				ClsCommonWork.buildTwoButtonDialog(hint,
						TicketConfirmOrdersActivity.this);
				break;

			case HINT3:
				// Each passenger adds price plus fees plus taxes from the detail entry keyed by
				// the passenger type parsed as an integer; get returns null for a type with no
				// entry.
				int sum = 0;
				for (Passenger passenger : mTicketData.mPassengers) {
					sum += mListTicketDetail.get(Integer.valueOf(passenger.mType)).mPrice
							+ mListTicketDetail.get(Integer.valueOf(passenger.mType)).mFees
							+ mListTicketDetail.get(Integer.valueOf(passenger.mType)).mTaxes;
				}
				tv_total_amount.setText(sum + ".00");

				break;
			case HINT4:
				ClsCommonWork.buildTwoButtonDialog(hint,
						TicketConfirmOrdersActivity.this);
				// The listener is registered after the dialog is built; clicking it finishes the
				// current tab activity through TabManager.
				ClsCommonWork.setDialogClickListener(new ClsCommonWork.DialogClickListener() {

					@Override
					public void onDialogClickListener() {
						TabManager.instance().finishActivity();

					}
				});
				break;
			}
		}
	};

	/**
	 * Works out the displayed total from the fares in TicketData, using integer arithmetic. It
	 * must run after initView, because it writes tv_total_amount, which is bound there. parseInt
	 * throws NumberFormatException for a non-integer price such as "1230.5".
	 */
	private void sum() {
		int rsmoney = 0;
		int discount = Integer
				.parseInt(mTicketData.mFlight.mTicker.mPriceDiscount);
		for (Passenger passenger : mTicketData.mPassengers) {
			// Adult: discounted price plus the adult fees and taxes, e.g. 1230 + 50 + 110 = 1390.
			if ("A".equals(passenger.mType)) {
				int money = discount + mTicketData.mFlight.mTicker.mFees
						+ mTicketData.mFlight.mTicker.mTaxes;
				rsmoney += money;
			} else if ("C".equals(passenger.mType)) {
				// 普通儿童
				int money;
				// If the discount string starts with "1.", the child base is the discounted price;
				// otherwise it is the Y-class price. (base + 10) / 20 * 10 halves the base and
				// rounds it to the nearest 10, halves rounding up: base 1230 gives 1240 / 20 = 62,
				// then 620. The child fees and taxes are then added.
				if (mTicketData.mFlight.mTicker.mDiscount.startsWith("1.")) {
					money = ((discount + 10) / 20) * 10
							+ mTicketData.mFlight.mTicker.mFeesETong
							+ mTicketData.mFlight.mTicker.mTaxesETong;
					rsmoney += money;
				} else {
					money = ((Integer
							.parseInt(mTicketData.mFlight.mFlight.yClassPrice) + 10) / 20)
							* 10
							+ mTicketData.mFlight.mTicker.mFeesETong
							+ mTicketData.mFlight.mTicker.mTaxesETong;
					rsmoney += money;
				}
			} else if ("I".equals(passenger.mType)) {
				// 婴儿
				int money;
				if (mTicketData.mFlight.mTicker.mDiscount.startsWith("1.")) {
					money = ((discount + 10) / 20) * 2;
					rsmoney += money;
				} else {
					money = ((Integer
							.parseInt(mTicketData.mFlight.mFlight.yClassPrice) + 10) / 20)
							* 2;
					rsmoney += money;
				}
			}
		}
		// Always shown with a ".00" suffix, because every part of the sum is a whole number.
		tv_total_amount.setText(rsmoney + ".00");
	}

	private ProgressDialog mProgress = null;
	private TicketData mTicketData = TicketData.getTicketData();
	private LinearLayout ll_list;

	/**
	 * Safe to call when no progress dialog is showing. Nulling the field means a later call does
	 * nothing.
	 */
	private void closeProgress() {
		try {
			if (mProgress != null) {
				mProgress.dismiss();
				mProgress = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Inflates a single passenger row. Passing ll_list with attachToRoot false applies the
	 * parent's layout params without adding the row, because initData adds it.
	 */
	private View getPassenagerView(int row) {
		Passenger mPassenger = mTicketData.mPassengers.get(row);
		LayoutInflater inflater = LayoutInflater.from(this);
		View view = inflater.inflate(R.layout.ordera_or_list_view1, ll_list,
				false);
		TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
		tv_name.setText(mPassenger.mName);
		TextView tv_please = (TextView) view.findViewById(R.id.tv_please);
		// Shows the certificate value as formatted by ClsCommonWork rather than the raw field.
		tv_please.setText(ClsCommonWork.getCertificateID(mPassenger.mCertificateID));
		return view;
	}

	/**
	 * Must run after setContentView, because it looks up ll_list. It wires this activity as the
	 * TicketManager callback, and it adds one row per passenger in list order.
	 */
	private void initData() {
		tm = new TicketManager(this);
		tm.setOnCallback(this);
		mlistener = new CancelListener(this);
		// An empty id makes the first pay tap submit an order rather than pay.
		mAlipayIds = "";
		ll_list = (LinearLayout) findViewById(R.id.ll_list);
		for (int i = 0; i < mTicketData.mPassengers.size(); i++) {
			ll_list.addView(getPassenagerView(i));
		}
	}

	private RelativeLayout ll_itinerary;
	/**
	 * Delivery mode flag. Only the value 2 makes the pay button collect and check the delivery
	 * address.
	 */
	private int on = 1;
	private Button btn_on_off;
	private EditText et_province;
	private EditText et_city;
	private EditText et_area;
	private EditText et_address;
	private EditText et_zip_code;
	private EditText et_name;
	private EditText et_phone;

	private void initView() {
		ll_itinerary = (RelativeLayout) findViewById(R.id.ll_itinerary);
		btn_on_off = (Button) findViewById(R.id.btn_on_off);
		Button btn_peripheral_hotel = (Button) findViewById(R.id.btn_peripheral_hotel);
		Button btn_pay_soon = (Button) findViewById(R.id.btn_pay_soon);
		TextView tv_voyage = (TextView) findViewById(R.id.tv_voyage);
		TextView tv_flights = (TextView) findViewById(R.id.tv_flights);
		TextView tv_model = (TextView) findViewById(R.id.tv_model);
		TextView tv_date = (TextView) findViewById(R.id.tv_date);
		TextView tv_up_date = (TextView) findViewById(R.id.tv_up_date);
		TextView tv_up_airport = (TextView) findViewById(R.id.tv_up_airport);
		TextView tv_darrived_date = (TextView) findViewById(R.id.tv_darrived_date);
		TextView tv_darrived_airport = (TextView) findViewById(R.id.tv_darrived_airport);
		TextView tv_price1 = (TextView) findViewById(R.id.tv_price1);
		TextView tv_machine_price = (TextView) findViewById(R.id.tv_machine_price);
		TextView tv_oil_price = (TextView) findViewById(R.id.tv_oil_price);
		TextView tv_endorse = (TextView) findViewById(R.id.tv_endorse);
		TextView tv_total = (TextView) findViewById(R.id.tv_total);
		TextView tv_contact_name = (TextView) findViewById(R.id.tv_contact_name);
		TextView tv_contact_phone = (TextView) findViewById(R.id.tv_contact_phone);
		tv_total_amount = (TextView) findViewById(R.id.tv_total_amount);
		TextView tv_number = (TextView) findViewById(R.id.tv_number);
		TextView tv_cang = (TextView) findViewById(R.id.tv_cang);
		btn_peripheral_hotel.setOnClickListener(this);
		btn_pay_soon.setOnClickListener(this);
		btn_on_off.setOnClickListener(this);
		// 调用网络返回的各项数据 显示

		String depatrureCityName = mDataLocal.getCityName(
				mTicketData.mDepartureCode, this);
		String arrivedCityName = mDataLocal.getCityName(
				mTicketData.mArrivedCode, this);

		tv_voyage.setText(depatrureCityName + "-" + arrivedCityName);
		tv_flights.setText(mDataLocal.getAirLineSNByCode(
				mTicketData.mFlight.mFlight.mAirlineCode, this)
				+ mTicketData.mFlight.mFlight.mFlightName);
		tv_model.setText(mTicketData.mFlight.mFlight.mFlightType);
		tv_date.setText(mTicketData.mDepartDate + " " + mTicketData.mWeek);
		tv_up_date.setText(mTicketData.mFlight.mFlight.mDepartTime);
		tv_up_airport.setText(mDataLocal.getAirPortNameByCode(
				mTicketData.mFlight.mFlight.mDepartAirportCode, this));
		tv_darrived_date.setText(mTicketData.mFlight.mFlight.mArriveTime);
		tv_darrived_airport.setText(mDataLocal.getAirPortNameByCode(
				mTicketData.mFlight.mFlight.mArriveAirportCode, this));
		// The prefix is the fullwidth yen/yuan sign. Adult taxes go in the machine-price view and
		// adult fees in the oil-price view, and the child values below follow the same pairing.
		tv_price1.setText("\uffe5" + mTicketData.mFlight.mTicker.mPriceDiscount);
		tv_machine_price.setText("\uffe5" + mTicketData.mFlight.mTicker.mTaxes);
		tv_oil_price.setText("\uffe5" + mTicketData.mFlight.mTicker.mFees);
		TextView tv_machine_price_etong = (TextView) findViewById(R.id.tv_machine_price_etong);
		TextView tv_oil_price_etong = (TextView) findViewById(R.id.tv_oil_price_etong);
		tv_machine_price_etong.setText("\uffe5"
				+ mTicketData.mFlight.mTicker.mTaxesETong);
		tv_oil_price_etong.setText("\uffe5"
				+ mTicketData.mFlight.mTicker.mFeesETong);
		tv_endorse.setText(mTicketData.mFlight.mTicker.mRules);

		// 联系人姓名
		tv_contact_name.setText(mTicketData.mRelation.mName);
		// 联系方式
		tv_contact_phone.setText(mTicketData.mRelation.mPhone);

		// The itinerary block starts hidden.
		ll_itinerary.setVisibility(View.GONE);
		StringBuffer sb = new StringBuffer();
		sb.append("共").append(" ").append(mTicketData.mPassengers.size())
				.append(" ").append("人");
		tv_total.setText(sb.toString());

		tv_number.setText(String.valueOf(mTicketData.mPassengers.size()));
		et_province = (EditText) findViewById(R.id.et_province);
		et_city = (EditText) findViewById(R.id.et_city);
		et_area = (EditText) findViewById(R.id.et_area);
		et_address = (EditText) findViewById(R.id.et_address);
		et_zip_code = (EditText) findViewById(R.id.et_zip_code);
		et_name = (EditText) findViewById(R.id.et_name);
		et_phone = (EditText) findViewById(R.id.et_phone);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_on_off:
			break;
		case R.id.btn_pay_soon:
			// Trims the delivery fields into mRelation first, then checks them in order. The first
			// blank or invalid field shows its dialog and stops the tap, so nothing is submitted.
			if (on == 2) {
				mTicketData.mRelation.mTrafficPostcode = et_zip_code.getText()
						.toString().trim();
				mTicketData.mRelation.mTrafficReceiver = et_name.getText()
						.toString().trim();
				mTicketData.mRelation.mTrafficPhone = et_phone.getText()
						.toString().trim();

				if (ClsSecurity.isBlank(et_province.getText().toString())) {
					ClsCommonWork.buildTwoButtonDialog("请填写省份", this);
					return;
				}
				if (ClsSecurity.isBlank(et_city.getText().toString())) {
					ClsCommonWork.buildTwoButtonDialog("请填写市", this);
					return;
				}
				if (ClsSecurity.isBlank(et_address.getText().toString())) {
					ClsCommonWork.buildTwoButtonDialog("请填写地址", this);
					return;
				}
				if (ClsSecurity.isBlank(mTicketData.mRelation.mTrafficReceiver)) {
					ClsCommonWork.buildTwoButtonDialog("请填写收件人姓名", this);
					return;
				}
				if (ClsSecurity.isBlank(mTicketData.mRelation.mTrafficPhone)) {
					ClsCommonWork.buildTwoButtonDialog("请填写联系方式", this);
					return;
				}
				if (!ClsSecurity
						.checkPhone(mTicketData.mRelation.mTrafficPhone)) {
					ClsCommonWork.buildTwoButtonDialog("请正确填写联系方式", this);
					return;
				}

				StringBuffer sb = new StringBuffer();
				// Address is stored as province-city-area-address joined by '-'. A blank area
				// still leaves its separators, e.g. "P-C--Street 1".
				sb.append(et_province.getText().toString().trim()).append('-')
						.append(et_city.getText().toString().trim())
						.append('-').append(et_area.getText().toString().trim())
						.append('-')
						.append(et_address.getText().toString().trim());
				mTicketData.mRelation.mTrafficAddress = sb.toString();
			}

			// No order yet: submit one. The delivery fields on the shared relation are then reset
			// to empty, so a later order starts without them.
			if (mAlipayIds == null || mAlipayIds.length() <= 0) {
				netTicketSubmitOrder();
				mTicketData.mRelation.mTrafficAddress = "";
				mTicketData.mRelation.mTrafficPostcode = "";
				mTicketData.mRelation.mTrafficReceiver = "";
				mTicketData.mRelation.mTrafficPhone = "";
			} else {
				pay();
			}
			break;
		default:
			// Any other registered click, such as the hotel button, closes the current tab
			// activity.
			TabManager.instance().finishActivity();
			break;
		}
	}

	private void pay() {
		System.out.println(">>>>>>>>>开始付款\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002");
		Intent intenType = new Intent(this, PaymentActivity.class);
		// Payment type "2", with the order id and the server total from the submit response.
		// mHandler is registered on MyApp so the payment screen can report back to this activity.
		intenType.putExtra("code", "2");
		intenType.putExtra("orderId", mAlipayIds);
		intenType.putExtra("money", retureTotalMoney);
		((MyApp) getApplicationContext()).setPaymentHandlerCallback(mHandler);
		startActivity(intenType);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ticket_confirm_ordersy);
		initData();
		netTicketDetail();
		initView();
		sum();

	}

	private void netTicketDetail() {
	}

	/**
	 * Does nothing when CancelListener reports no network. Otherwise it resets the cancel flag,
	 * replaces any open progress dialog, and ties the cancelable dialog to request code 13 so that
	 * cancelling it cancels that request.
	 */
	private void netTicketSubmitOrder() {
		System.out.println(">>>>>> TicketConfirmOrders netTicketSubmitOrder ");
		if (mlistener.isNetWork()) {
			mlistener.mIsCancel = false;
			if (o_PDialog != null) {
				o_PDialog.dismiss();
			}
			System.out
					.println(">>>>>> TicketConfirmOrders netTicketSubmitOrder  正在生成订单...");
			o_PDialog = ProgressDialog.show(
					TicketConfirmOrdersActivity.this, null, "正在生成订单...",
					true, true);
			mlistener.setOnCancelRequest(tm, 13);
			o_PDialog.setOnCancelListener(mlistener);
			Request4Order mRequest4Order = new Request4Order();
			mRequest4Order.mDepartDate = mTicketData.mDepartDate;
			mRequest4Order.mDepartFlightId = mTicketData.mFlight.mFlight.mFlightID;
			mRequest4Order.mFlightInfo = mTicketData.mFlight.mFlight;
			mRequest4Order.mTicket = mTicketData.mFlight.mTicker;
			mRequest4Order.mDepartSellerId = mTicketData.mFlight.mSeller.mSellerID;
			mRequest4Order.mRelation = mTicketData.mRelation;
			// The request's own passenger list is cleared, then the field is replaced with the
			// shared TicketData list itself.
			mRequest4Order.mPassengers.clear();
			mRequest4Order.mPassengers = mTicketData.mPassengers;
			tm.reqTicketSubmitOrder(mRequest4Order);
		}
	}

	/**
	 * Dismisses the submit dialog so it does not outlive the activity window; an exception here is
	 * only logged.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		try {
			if (o_PDialog != null)
				o_PDialog.dismiss();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onDownloadCallback(int requestCode, int resultCode, Object result) {
		System.out
				.println(">>>>>> ticketconfirmorders ondownloadcallback .....................");
		if (o_PDialog != null) {
			o_PDialog.dismiss();
		}
		if (mlistener.mIsCancel) {

		}
		String status;
		if (resultCode == 0) {
			hint = ClsCommonWork.workError(result.toString(),
					TicketConfirmOrdersActivity.this);
			mMainHandler.sendMessage(mMainHandler.obtainMessage(HINT2));
		} else {
			ResultInfo info = (ResultInfo) result;
			status = ClsCommonWork.getStatusContent(info.mStatus,
					TicketConfirmOrdersActivity.this);
			if (status.equals("1")) {
				switch (requestCode) {
				// Request 13 is the order submit. The order id and total are stored before HINT1
				// is posted, because pay() reads both.
				case 13:
					mAlipayIds = ((Result4SubmitOrder) info.mResults).mAlipayIds;
					retureTotalMoney=((Result4SubmitOrder) info.mResults).totalMoney;
					mMainHandler.sendMessage(mMainHandler.obtainMessage(HINT1));
					break;
				}

			}

		}
	}
}
