/*
 * Shows the details of one ticket order held in the shared TicketOrdersData singleton: route,
 * flight, times, contact, an optional itinerary delivery block, order number, status and one row
 * per passenger. onCreate loads the status map and calls initView, which fills every view from
 * mTicketOrders.mTicketOrder and then hides the pay and cancel buttons unless the status is "0".
 * The pay button starts PaymentActivity and hands mHandler to the application object; a later
 * message with what 1 replaces the order status, refreshes the status text and re-checks the
 * buttons. The back button finishes through TabManager, and first signals TicketOMActivity when
 * isCancelOrder is set.
 */
package cc.beltetec.android.ticket;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cc.beltetec.android.MyApp;
import cc.beltetec.android.PaymentActivity;
import cc.beltetec.android.R;
import cc.beltetec.android.ticket.api.resource.DataLocal;
import cc.beltetec.android.ticket.manager.TabManager;
import cc.beltetec.android.ticket.util.CancelListener;
import cc.beltetec.android.ticket.util.DateTool;
import cc.beltetec.android.ticket.util.TicketOrdersData;
import cc.beltetec.android.widget.api.network.ICallBack;

import cn.perun.BaseApis.ClsLog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

// 订单详情 
public class TicketCheckOrdersActivity extends Activity implements View.OnClickListener, ICallBack {
	/**
	 * Tag passed to ClsLog when initView logs the order's depart and arrive city codes.
	 */
	private String TAG = "TicketCheckOrdersActivity";
	private LinearLayout ll_passenagers;
	
	private CancelListener mlistener;
	private ProgressDialog o_PDialog;

	/**
	 * Kept as a field, unlike most views, because mHandler rewrites its text after payment.
	 */
	private TextView tv_order_state;
	private Button btn_cancel, btn_pay_soon;
	private String hint= "";
	/**
	 * When true, a back click sends message 0 to TicketOMActivity.mHandler before this screen
	 * finishes.
	 */
	private boolean isCancelOrder = false;
	private HashMap<Integer, String> mOrderStatusMap;
	private String mAlipayIds = "";

	private static final int HINT1 = 0;
	private static final int HINT2 = 1;
	private static final int PAY = 2;
	private static final int HINT3 = 3;

	/**
	 * Shared lookup source for the status map, city names and airport names used below.
	 */
	private DataLocal mDataLocal = DataLocal.getDataLocal();
	/**
	 * @see 用于处理不同线程的消息
	 */
	private Handler mHandler = new Handler() {
		// Only what 1 is handled; obj must be the new status String, and any exception, such as a
		// bad cast, is printed so the handler keeps running.
		public void handleMessage(Message message) {
			try {
				switch (message.what) {
				case 1:// 支付成功返回
					System.out.println(">>>>>> $$$$$$  TicketCheckOrdersActivity  支付成功返回");
					closeProgress();
					// Writing into the shared order object means other screens reading
					// TicketOrdersData see the new status too.
					mTicketOrders.mTicketOrder.mStatus = (String) message.obj;

					tv_order_state.setText(TicketOMActivity.getOrderStatusDesc(mTicketOrders.mTicketOrder.mStatus));

					// isHaveButton only hides buttons, so a status change can remove them but
					// never bring them back.
					isHaveButton();
					break;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};
	private Handler mMainHandler = new Handler() {
		public void handleMessage(Message message) {
		}
	};

	private ProgressDialog mProgress = null;

	/**
	 * Setting mProgress to null after dismiss makes repeated calls no-ops; errors from dismiss are
	 * printed, not thrown.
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
	 * mTicketOrder must already be filled in before this activity starts, since initView reads it
	 * without null checks.
	 */
	private TicketOrdersData mTicketOrders = TicketOrdersData.getTicketOrdersData();

	/**
	 * Dismisses any open dialog so it is not left attached to a destroyed window; errors are
	 * ignored here.
	 */
	protected void onDestroy() {
		super.onDestroy();
		if (mProgress != null) {
			try {
				mProgress.dismiss();
			} catch (Exception e) {
			}
		}
	}

	/**
	 * setContentView must come before initView, which looks up every view by id.
	 */
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.ticket_check_orders);
		mlistener = new CancelListener(this);
		mOrderStatusMap = mDataLocal.getOrderStatus(this);
		mAlipayIds = "";
		initView();
	}
	
	private String getDay(String time) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		try {
			Date date = sdf.parse(time);
			String dateTxt = DateTool.getDate(date) + " " + DateTool.getWeek(date, TicketCheckOrdersActivity.this);
			return dateTxt;
		} catch (ParseException e) {
			e.printStackTrace();
			return time.substring(0, 10);
		}
	}

	private SpannableStringBuilder getLimitContent(String txtFirst, String txtSecond) {
		String nType = "/";

		SpannableStringBuilder spannableString = new SpannableStringBuilder(txtFirst + nType + txtSecond);
		ForegroundColorSpan span = new ForegroundColorSpan(Color.BLACK);
		spannableString.setSpan(span, txtFirst.length(), txtFirst.length() + nType.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

		return spannableString;
	}

	private View getPassenagerView(int position) {
		// Inflating with ll_passenagers as parent but attachToRoot false gives the row the
		// parent's layout params while leaving the add to the caller.
		View itemView = LayoutInflater.from(TicketCheckOrdersActivity.this).inflate(R.layout.ticket_check_orders_item, ll_passenagers, false);
		String name = mTicketOrders.mTicketOrder.mPassenagers.get(position).mName;
		// Strips a single leading comma, so ",Li" shows as "Li" but ",,Li" still shows ",Li".
		if (name.startsWith(",")) {
			name = name.substring(1);
		}
		((TextView) itemView.findViewById(R.id.psg_name)).setText(name);

		return itemView;
	}

	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btn_left:
			if (isCancelOrder) {
				// A delay of 0 queues message 0 on TicketOMActivity's handler to run as soon as
				// its looper is free.
				TicketOMActivity.mHandler.sendMessageDelayed(TicketOMActivity.mHandler.obtainMessage(0), 0);
			}
			TabManager.instance().finishActivity();
			break;
		case R.id.btn_pay_soon:
			pay();
			break;
		case R.id.btn_cancel:
			netTicketCancelOrder();
			break; 
		default:
			break;
		}
	}

	/** 取消机票订单 **/
	private void netTicketCancelOrder() {

	}

	private void netTicketPayOrder() {
	}

	/** 是否包含取消和付款按钮 **/
	private void isHaveButton() {
		// Only status "0" keeps the buttons; mStatus must be non-null or equals throws.
		if (!mTicketOrders.mTicketOrder.mStatus.equals("0")) {
			btn_pay_soon.setVisibility(View.GONE);
			btn_cancel.setVisibility(View.GONE);
		}
	}

	/** 立即付款 **/
	private void pay() {
		System.out.println(">>>>>>>>>开始付款。。。。。。。。。。。");
		// PaymentActivity receives code "2" plus this order's id and price as extras.
		Intent intent = new Intent(this, PaymentActivity.class);
		intent.putExtra("code", "2");
		intent.putExtra("orderId", mTicketOrders.mTicketOrder.mID);
		intent.putExtra("money", mTicketOrders.mTicketOrder.mPrice);

		((MyApp) getApplicationContext()).setPaymentHandlerCallback(mHandler);
		startActivity(intent);
	}

	/**
	 * @see 初始化
	 **/
	public void initView() {
		btn_cancel = (Button) findViewById(R.id.btn_cancel);
		// Cancel starts hidden whatever the status; only the pay button depends on isHaveButton.
		btn_cancel.setVisibility(View.GONE);
		btn_pay_soon = (Button) findViewById(R.id.btn_pay_soon);

		LinearLayout ll_itinerary = (LinearLayout)findViewById(R.id.ll_itinerary);
		TextView tv_voyage = (TextView) findViewById(R.id.tv_voyage);
		TextView tv_flights = (TextView) findViewById(R.id.tv_flights);

		// 日期
		TextView tv_date = (TextView) findViewById(R.id.tv_date);

		TextView tv_up_date = (TextView) findViewById(R.id.tv_up_date);
		TextView tv_darrived_date = (TextView) findViewById(R.id.tv_darrived_date);

		TextView tv_contact_name = (TextView) findViewById(R.id.tv_contact_name);
		TextView tv_contact_phone = (TextView) findViewById(R.id.tv_contact_phone);
		TextView tv_total_amount = (TextView) findViewById(R.id.tv_total_amount);

		TextView tv_number = (TextView) findViewById(R.id.tv_number);
		TextView tv_address = (TextView) findViewById(R.id.tv_address);
		TextView tv_zip_code = (TextView) findViewById(R.id.tv_zip_code);
		TextView tv_the_recipient = (TextView) findViewById(R.id.tv_the_recipient);
		TextView tv_the_r_phone = (TextView) findViewById(R.id.tv_the_r_phone);

		btn_pay_soon.setOnClickListener(this);
		findViewById(R.id.btn_left).setOnClickListener(this);
		btn_cancel.setOnClickListener(this);
		// The order's city code is first mapped through getCityCodeByCode, then that code is
		// turned into a display name.
		String departCity = mDataLocal.getCityName(mDataLocal.getCityCodeByCode(mTicketOrders.mTicketOrder.mDepartCity, this), this);
		String arriveCity = mDataLocal.getCityName(mDataLocal.getCityCodeByCode(mTicketOrders.mTicketOrder.mArriveCity, this), this);

		ClsLog.E(TAG, mTicketOrders.mTicketOrder.mDepartCity + " -- " + mTicketOrders.mTicketOrder.mArriveCity);

		// String.valueOf turns a null depart name into the text "null" rather than throwing.
		tv_voyage.setText(new StringBuilder(String.valueOf(departCity))
				.append("-").append(arriveCity));
		
		// Only the first flight is shown, so mFlights must hold at least one entry.
		String airLineName = mTicketOrders.mTicketOrder.mFlights.get(0).mAirlineName;
		tv_flights.setText(new StringBuilder(String.valueOf(airLineName)).append(" ").append(mTicketOrders.mTicketOrder.mFlights.get(0).mFlightName));
		
		tv_date.setText(mTicketOrders.mTicketOrder.departureDate);

		// Builds departure time, a space, the airport name and boardPointAT appended with no
		// separator.
		tv_up_date
				.setText(new StringBuilder(String.valueOf(mTicketOrders.mTicketOrder.departureTime)).append(" ")
						.append(mDataLocal.getAirPortNameByCode(mTicketOrders.mTicketOrder.mDepartCity, this)).append(mTicketOrders.mTicketOrder.boardPointAT));
		tv_darrived_date.setText(new StringBuilder(String.valueOf(mTicketOrders.mTicketOrder.arrivalTime)).append(" ")
				.append(mDataLocal.getAirPortNameByCode(mTicketOrders.mTicketOrder.mArriveCity, this)).append(mTicketOrders.mTicketOrder.offPointAT));
		tv_contact_name.setText(mTicketOrders.mTicketOrder.mRelation.mName);
		tv_contact_phone.setText(mTicketOrders.mTicketOrder.mRelation.mPhone);

		String address = mTicketOrders.mTicketOrder.mRelation.mTrafficAddress;
		// With a null or empty address, ll_itinerary keeps the visibility set in the layout and
		// its fields stay unfilled.
		if (address != null && address.length() > 0) {//有地址才显示行程单相关的信息出来
			ll_itinerary.setVisibility(View.VISIBLE);
			tv_address.setText(address);
			String zipcode = mTicketOrders.mTicketOrder.mRelation.mTrafficPostcode;
			String receiver = mTicketOrders.mTicketOrder.mRelation.mTrafficReceiver;
			String receiPhone = mTicketOrders.mTicketOrder.mRelation.mTrafficPhone;
			tv_zip_code.setText(zipcode);
			tv_the_recipient.setText(receiver);
			tv_the_r_phone.setText(receiPhone);
		}
		TextView tv_the_order_number = (TextView) findViewById(R.id.tv_the_order_number);
		tv_order_state = (TextView) findViewById(R.id.tv_order_state);
		TextView tv_endorse = (TextView) findViewById(R.id.tv_endorse);
		tv_the_order_number.setText(mTicketOrders.mTicketOrder.mID);
		// Uses the same status lookup as mHandler so initial and post-payment text match.
		tv_order_state.setText(TicketOMActivity.getOrderStatusDesc(mTicketOrders.mTicketOrder.mStatus));

		TextView tv_total = (TextView) findViewById(R.id.tv_total);

		// 乘机人个数
		int num = mTicketOrders.mTicketOrder.mPassenagers.size();
		// The price string is shown as is, prefixed with the yuan sign.
		tv_total_amount.setText("￥" + mTicketOrders.mTicketOrder.mPrice);
		ll_passenagers = (LinearLayout) findViewById(R.id.ll_passenagers);
		// Adds one row per passenger in list order; an empty list leaves ll_passenagers with no
		// rows.
		for (int i = 0; i < num; i++) {
			ll_passenagers.addView(getPassenagerView(i));
		}

		// Runs last, after tv_order_state and both buttons are bound.
		isHaveButton();
	}

	/**
	 * Implements ICallBack; the body does nothing with the request code, result code or result.
	 */
	@Override
	public void onDownloadCallback(int requestCode, int resultCode, Object result) {
	}
}
