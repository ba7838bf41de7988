/*
 * Shows the ticket held in the shared TicketData singleton and leads the user into ordering it.
 * onCreate loads that ticket first, and then initView fills the labels from it, turning codes into
 * display names through DataLocal. Pressing reserve checks a four-hour cutoff before departure. If
 * no token is stored, it starts LoginActivity with request code 1, and onActivityResult opens the
 * order-fill tab when login returns; if a token exists, it opens that tab at once. Any other click
 * closes the current tab activity through TabManager. onDownloadCallback turns a ResultInfo status
 * into hint text and posts a message code to mMainHandler, unless mlistener reports a cancel.
 */
package cc.beltetec.android.ticket;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cc.beltetec.android.LoginActivity;
import cc.beltetec.android.R;
import cc.beltetec.android.ticket.api.resource.DataLocal;
import cc.beltetec.android.ticket.manager.TabManager;
import cc.beltetec.android.ticket.util.CancelListener;
import cc.beltetec.android.ticket.util.ClsCommonWork;
import cc.beltetec.android.ticket.util.TicketData;
import cc.beltetec.android.widget.api.BD.result.ResultInfo;
import cc.beltetec.android.widget.api.BD.util.BaseInfo;
import cc.beltetec.android.widget.api.network.ICallBack;

import cn.perun.BaseApis.ClsLog;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TicketDetailsActivity extends Activity implements View.OnClickListener,
		ICallBack {

	/**
	 * Message codes that onDownloadCallback posts to mMainHandler; the hint field holds the text
	 * that goes with the latest one posted.
	 */
	private static final int HINT1 = 0;
	private static final int HINT2 = 1;
	private static final int HINT3 = 2;

	private ImageView iv_departure_the_weather;
	private ImageView iv_arrived_the_weather;

	private TextView tv_degrees11;
	private TextView tv_degrees2;

	private TicketData mTicket;

	private CancelListener mlistener;

	private ProgressDialog o_PDialog;

	private String TAG = TicketDetailsActivity.class.getSimpleName();

	private String hint = "";

	/**
	 * Set to true in onCreate once netWeather has been called with a non-null departure city ID.
	 */
	private boolean isCityFirst = false;

	/**
	 * Filled by initView from the arrival city's display name, not from its code.
	 */
	private String mArrivedCityID = "";
	
	private DataLocal mDataLocal = DataLocal.getDataLocal();

	private Handler mMainHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {

			switch (msg.what) {
			case HINT1:
				break;

			case HINT2:
				break;

			case HINT3:
				break;
			}

		}

	};

	private String mDepartureCityID = "";

	/**
	 * Needs mTicket to be set first, as onCreate does, because it reads deeply nested fields such
	 * as mTicket.mFlight.mFlight and mTicket.mFlight.mTicker.
	 */
	private void initView() {

		TextView tv_departure_city = (TextView) findViewById(R.id.tv_departure_city);

		TextView tv_arrived_city = (TextView) findViewById(R.id.tv_arrived_city);

		TextView tv_departure_date = (TextView) findViewById(R.id.tv_departure_date);

		TextView tv_arrived_date = (TextView) findViewById(R.id.tv_arrived_date);

		TextView tv_departure_airport = (TextView) findViewById(R.id.tv_departure_airport);

		tv_degrees11 = (TextView) findViewById(R.id.tv_degrees11);

		TextView tv_arrived_airport = (TextView) findViewById(R.id.tv_arrived_airport);

		tv_degrees2 = (TextView) findViewById(R.id.tv_degrees2);

		TextView tv_date_week = (TextView) findViewById(R.id.tv_date_week);

		TextView tv_aviation = (TextView) findViewById(R.id.tv_aviation);

		TextView tv_model = (TextView) findViewById(R.id.tv_model);

		TextView tv_price = (TextView) findViewById(R.id.tv_price);

		TextView tv_cang = (TextView) findViewById(R.id.tv_cang);

		TextView tv_fees = (TextView) findViewById(R.id.tv_fees);

		TextView tv_taxes = (TextView) findViewById(R.id.tv_taxes);

		TextView tv_ticke_agents = (TextView) findViewById(R.id.tv_ticke_agents2);

		TextView tv_phone = (TextView) findViewById(R.id.tv_phone);

		iv_departure_the_weather = (ImageView) findViewById(R.id.iv_departure_the_weather);

		iv_arrived_the_weather = (ImageView) findViewById(R.id.iv_arrived_the_weather);

		Button btn_ticket_information = (Button) findViewById(R.id.btn_ticket_information);

		Button btn_reservation = (Button) findViewById(R.id.btn_reservation);

		btn_ticket_information.setOnClickListener(this);

		btn_reservation.setOnClickListener(this);

		String depCityPY = mTicket.mDepartureCode;

		String arrCityPY = mTicket.mArrivedCode;

		// City codes become display names, and those names, not the codes, are then used for the
		// weather city ID lookups.
		String depCity = mDataLocal.getCityName(depCityPY, TicketDetailsActivity.this);

        String arrCity = mDataLocal.getCityName(arrCityPY, TicketDetailsActivity.this);

		tv_arrived_city.setText(arrCity);

		tv_departure_city.setText(depCity);

        mDepartureCityID = mDataLocal.getWeatherCityID(depCity, TicketDetailsActivity.this);

        mArrivedCityID = mDataLocal.getWeatherCityID(arrCity, TicketDetailsActivity.this);
        
		String depAirPort = mTicket.mFlight.mFlight.mDepartAirportCode;

		String arrAirPort = mTicket.mFlight.mFlight.mArriveAirportCode;
		
		tv_departure_airport.setText(mDataLocal.getAirPortNameByCode(depAirPort, this));

        tv_arrived_airport.setText(mDataLocal.getAirPortNameByCode(arrAirPort, this));

		tv_departure_date.setText(mTicket.mFlight.mFlight.mDepartTime);

		tv_arrived_date.setText(mTicket.mFlight.mFlight.mArriveTime);

		// Date and weekday are joined with one space into a single label.
		tv_date_week.setText(mTicket.mDepartDate + " " + mTicket.mWeek);

		tv_aviation.setText(mDataLocal.getAirLineSNByCode(mTicket.mFlight.mFlight.mAirlineCode, this));

		tv_model.setText(mTicket.mFlight.mFlight.mFlightType);

		// Amounts are appended after the yuan sign as they are; a null field would show as the
		// text "null" by Java string concatenation.
		tv_price.setText("￥" + mTicket.mFlight.mTicker.mPriceDiscount);

		tv_cang
				.setText(" ("
						+ mTicket.mFlight.mTicker.classes.getCangValue()
						+ ")");

		tv_ticke_agents.setText(mTicket.mFlight.mSeller.mSellerName);

		tv_phone.setText(mTicket.mFlight.mSeller.mSellerPhone);

		tv_fees.setText("￥" + mTicket.mFlight.mTicker.mFees);

		tv_taxes.setText("￥" + mTicket.mFlight.mTicker.mTaxes);

        TextView tv_fees_etong = (TextView) findViewById(R.id.tv_fees_etong);

        TextView tv_taxes_etong = (TextView) findViewById(R.id.tv_taxes_etong);
        
        tv_fees_etong.setText("￥"+mTicket.mFlight.mTicker.mFeesETong);

        tv_taxes_etong.setText("￥"+mTicket.mFlight.mTicker.mTaxesETong);
        
        
		// Both weather slots always start with the "wna" icon and dashed temperatures, whatever
		// city IDs were found.
		iv_departure_the_weather.setBackgroundResource(R.drawable.wna);
		tv_degrees11.setText("--    --℃");
		iv_arrived_the_weather.setBackgroundResource(R.drawable.wna);
		tv_degrees2.setText("--    --℃");

	}

	private void netWeather(String departure_depa) {
	}

	  /**
	   * Only resultCode 1 for requestCode 1, the login started from onClick, leads on to order
	   * filling; any other result leaves the user on the details screen.
	   */
	  @Override
	    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	        System.out.println(">>>>>>>ticket detail 登录完成开始支付  p2 " + resultCode + " p1 " + requestCode);
	        if (resultCode == 1) {
	            if (requestCode == 1) {
	                TabManager tabManager = TabManager.instance();
	                tabManager.setTabSpac(tabManager.getCurPosition(),
	                        tabManager.getTabSpac("fillInOrder", TicketFillInOrderActivity.class));
	                tabManager.startTabActivity(tabManager.getCurPosition());
	            }
	        }
	    }

	
	@Override
	public void onClick(View v) {
		TabManager tabManager = TabManager.instance();
		Intent intent = null;
		switch (v.getId()) {
		case R.id.btn_reservation:
			// 预定按钮
		    boolean shouldReturn = false;
			try {
			    // The pattern has no separator because the date and time strings are joined
			    // directly, so the date must be yyyy-MM-dd and the time HH:mm.
			    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-ddHH:mm");
                Date dpDate = sdf.parse(mTicket.mDepartDate+mTicket.mFlight.mFlight.mDepartTime);
                // 4 * 60 * 60 * 1000 = 14,400,000 ms. A departure less than four hours away, or
                // one already past (a negative difference), blocks booking. If parsing throws, the
                // empty catch leaves shouldReturn false and booking goes on.
                if (dpDate.getTime() - System.currentTimeMillis() < 4 * 60 * 60 * 1000){
                    shouldReturn = true;
                } else {
                    shouldReturn = false;
                }
			} catch (Exception e) {
			}
			if (shouldReturn){
			    ClsCommonWork.buildTwoButtonDialog(
	                    "起飞前4小时停止购票，如果需要请致电010-12345678", TicketDetailsActivity.this);
				return;
			}

			// 判断有无token 没有过 先登录，再填写订单
			if (BaseInfo.mToken == null || BaseInfo.mToken.length() <= 0) {
				// 跳转到登录页面 登录后显示填写订单
				
				 intent = new Intent();
		            // Request code 1 here is the one onActivityResult checks to continue to order
		            // filling after login.
		            intent.setClass(TicketDetailsActivity.this, LoginActivity.class);
		            TicketDetailsActivity.this.startActivityForResult(intent, 1);
		            
			} else {
			    // 进入填写订单
                tabManager.setTabSpac(
                        tabManager.getCurPosition(),
                        tabManager.getTabSpac("fillInOrder",
                                TicketFillInOrderActivity.class));
                // These are the same tab-swap steps onActivityResult runs after a successful
                // login.
                tabManager.startTabActivity(tabManager.getCurPosition());

			}

			break;

		default:
			// Every other view with this listener, such as btn_ticket_information, closes the
			// current tab activity.
			tabManager.finishActivity();
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.ticket_details);

		mTicket = TicketData.getTicketData();

		// Its mIsCancel flag decides whether onDownloadCallback handles a result at all.
		mlistener = new CancelListener(TicketDetailsActivity.this);

		initView();

		System.out
				.println(">>>>>>>>>>>  ticketdetail departurecityid is "
						+ mDepartureCityID);

		// mDepartureCityID was set by initView just above.
		if (mDepartureCityID != null) {
			netWeather(mDepartureCityID);
			isCityFirst = true;
		}

	}

	

	@Override
	public void onDownloadCallback(int oper, int resultCode, Object infoI) {
		if (o_PDialog != null) {
			o_PDialog.dismiss();
		}
		// When the user has cancelled, the download result is ignored entirely.
		if (mlistener.mIsCancel == true) {
		} else {
			// infoI must be a ResultInfo; any other type throws ClassCastException here.
			ResultInfo info = (ResultInfo) infoI;
			
			ClsLog.E(TAG, info.mStatus);
			// Statuses are compared as the strings "1" and "2" returned by getStatusContent.
			String status = ClsCommonWork.getStatusContent(info.mStatus, this);
			if (status.equals("1")) {
				switch (oper) {
				default:
					break;
				}
			}
			if (status.equals("2")) {
				this.hint = getString(R.string.offline);
				mMainHandler.sendMessageDelayed(mMainHandler
						.obtainMessage(HINT2), 0);

			}
			// ClsCommonWork.isLogout is a shared flag. When it is set, HINT3 is queued with the
			// status text.
			if (ClsCommonWork.isLogout == true) {
				this.hint = status;
				mMainHandler.sendMessageDelayed(mMainHandler
						.obtainMessage(HINT3), 0);
			}

			// 默认的提示
			this.hint = status;
			// This runs on every non-cancelled result, so hint always ends up as the status text.
			// Messages queued earlier are handled later on the main thread and read that final
			// value.
			mMainHandler.sendMessageDelayed(mMainHandler.obtainMessage(HINT2), 0);
		}
	}
}
