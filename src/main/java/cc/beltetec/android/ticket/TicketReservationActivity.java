/*
 * Flight search form: the user picks a departure city, an arrival city and a departure date, each
 * choice is stored in the shared TicketData singleton, and the search button swaps the current tab
 * to the flight information screen. The city and date pickers are started with
 * startActivityForResult using request codes 2 (departure), 3 (arrival) and 1 (date).
 * onActivityResult writes the returned extras back into the singleton and refreshes the labels.
 * onCreate builds the views before getdate runs, and onResume rebuilds the date label from
 * mTimeMillis every time the screen comes forward.
 */
package cc.beltetec.android.ticket;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cc.beltetec.android.R;
import cc.beltetec.android.ticket.api.resource.DataLocal;
import cc.beltetec.android.ticket.manager.TabManager;
import cc.beltetec.android.ticket.util.ClsCommonWork;
import cc.beltetec.android.ticket.util.DateTool;
import cc.beltetec.android.ticket.util.TicketData;
import cc.beltetec.android.ticket.widget.CityListActivity;
import cc.beltetec.android.ticket.widget.DateWidgetActivity;

/**
 * 订票Activity
 */
public class TicketReservationActivity extends Activity implements
		View.OnClickListener {
	/* 今天 */
	private String mDateToday;
	/* 明天 */
	private String mDateTomorrow;
	/* 机票数据单例 */
	private TicketData mTicket = TicketData.getTicketData();
	/* 出发城市,到达城市,出发时间 */
	private TextView tv_departure_city, tv_arrived_at_city, tv_departure_date;

	/* 获取当前时间 */
	private void getdate() {
		// mDateToday and mDateTomorrow are read only by showWeek, so they must be set before
		// onResume first calls it, which onCreate guarantees.
		mDateToday = DateTool.getDate(System.currentTimeMillis());
		// 默认出发日期为明天
		mTicket.mTimeMillis = 86400000L + System.currentTimeMillis();
		mDateTomorrow = DateTool.getDate(mTicket.mTimeMillis);
	}

	/* 设置出发城市,到达城市,出发时间 */
	private void initView() {
		Button btn_inquires, btn_index;
		RelativeLayout rl_departure_city, rl_arrived_at_city, rl_departure_dates;
		btn_inquires = (Button) findViewById(R.id.btn_inquires);
		btn_index = (Button) findViewById(R.id.btn_index);
		rl_departure_city = (RelativeLayout) findViewById(R.id.rl_departure_city);
		rl_arrived_at_city = (RelativeLayout) findViewById(R.id.rl_arrived_at_city);
		rl_departure_dates = (RelativeLayout) findViewById(R.id.rl_departure_dates);
		tv_departure_city = (TextView) findViewById(R.id.tv_departure_city);
		tv_arrived_at_city = (TextView) findViewById(R.id.tv_arrived_at_city);
		tv_departure_date = (TextView) findViewById(R.id.tv_departure_date);

		btn_inquires.setOnClickListener(this);
		btn_index.setOnClickListener(this);
		rl_departure_city.setOnClickListener(this);
		rl_arrived_at_city.setOnClickListener(this);
		rl_departure_dates.setOnClickListener(this);
		// The city TextViews must already be found here, because setTextViewCity writes to them
		// using the codes held in the singleton.
		setTextViewCity();
	}

	/**
	 * 跳转到"城市列表"
	 * 
	 * @param Code
	 *            请求码
	 */
	private void intoCityList(int Code) {
		Intent i = new Intent();
		i.setClass(this, CityListActivity.class);
		i.putExtra("isTicket", true);
		i.putExtra("leftbtn", "航班查询");
		// Code 2 gets the departure title and any other code (3 from onClick) the arrival title;
		// both current codes are sent so the list sees both ends of the trip.
		if (Code == 2) {
			i.putExtra("title", "出发城市");
		} else {
			i.putExtra("title", "到达城市");
		}
		i.putExtra("departureCode", mTicket.mDepartureCode);
		i.putExtra("arrivedCode", mTicket.mArrivedCode);
		startActivityForResult(i, Code);
	}

	/** 获取城市名称 */
	private void setTextViewCity() {
		// The labels show names looked up from the stored city codes, so changing a code and
		// calling this is enough to refresh the view.
		DataLocal mDataLocal = DataLocal.getDataLocal();
		tv_departure_city.setText(mDataLocal.getCityName(
				mTicket.mDepartureCode, this));
		tv_arrived_at_city.setText(mDataLocal.getCityName(
				mTicket.mArrivedCode, this));
	}

	/** 显示星期 */
	private void showWeek(String date, String week) {
		// 计算今天和明天
		if (mDateToday.equals(date)) {
			// The passed weekday is only a fallback: a date equal to today's string shows "<date>
			// 今天", tomorrow's shows "<date> 明天".
			week = "今天";
		} else if (mDateTomorrow.equals(date)) {
			week = "明天";
		}
		tv_departure_date.setText(mTicket.mDepartDate + " " + week);
	}

	/**
	 * 页面切换
	 * 
	 * @param requestCode
	 *            请求码
	 * @param resultCode
	 *            结果码
	 * **/
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		System.out.println(">>>>> ticketreservation p1 " + requestCode
				+ " p2 " + resultCode);
		// A picker closed without returning an Intent leaves every stored value as it was.
		if (data == null)
			return;

		if (resultCode == RESULT_OK) {
			// 出发时间
			if (requestCode == 1) {
				mTicket.mDepartDate = data.getStringExtra("date");
				mTicket.mWeek = data.getStringExtra("week");
				// If the picker sends no timeMillis, the previous value is kept; onResume runs
				// after this and recomputes the date and weekday from mTimeMillis, so that value
				// decides what finally shows.
				mTicket.mTimeMillis = data.getLongExtra("timeMillis",
						mTicket.mTimeMillis);
				showWeek(mTicket.mDepartDate, mTicket.mWeek);
			}
			// 出发城市
			else if (requestCode == 2) {
				mTicket.mDepartureCode = data.getStringExtra("citycode");
				setTextViewCity();
			}
			// 到达城市
			else if (requestCode == 3) {
				mTicket.mArrivedCode = data.getStringExtra("citycode");
				setTextViewCity();
			}
		} else {
			// Result code 1 from either city list returns both city codes, and both are
			// replaced.
			if ((requestCode == 2 || requestCode == 3) && resultCode == 1) {
				System.out
						.println(">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
				// With result code 1, either city picker may have changed both ends, so both codes
				// are replaced together.
				mTicket.mDepartureCode = data.getStringExtra("departureCode");
				mTicket.mArrivedCode = data.getStringExtra("arrivedCode");
				setTextViewCity();
			}
		}
	}

	/**
	 * 机票订单点击事件
	 * 
	 * @param v
	 *            当前被点击控件
	 * **/
	@Override
	public void onClick(View v) {
		Intent i = new Intent();
		switch (v.getId()) {
		/* 出发城市 */
		case R.id.rl_departure_city:
			intoCityList(2);
			break;
		/* 到达城市 */
		case R.id.rl_arrived_at_city:
			intoCityList(3);
			break;
		/* 出发日期 */
		case R.id.rl_departure_dates:
			i.setClass(this, DateWidgetActivity.class);
			i.putExtra("leftbtn", "航班查询");
			i.putExtra("title", "出发日期");
			startActivityForResult(i, 1);
			break;
		// 机票订单查询
		case R.id.btn_inquires:
			// Compares codes, not display names, and shows a dialog instead of searching when they
			// match.
			if (mTicket.mDepartureCode.equals(mTicket.mArrivedCode)) {
				ClsCommonWork.buildTwoButtonDialog("出发城市和到达城市不能相同", this);
			} else {
				TabManager mTabManager = TabManager.instance();
				// The current tab position is given a new spec tagged "information" and then
				// restarted, so the results screen replaces this one inside the same tab.
				mTabManager.setTabSpac(
						mTabManager.getCurPosition(),
						mTabManager.getTabSpac("information",
								TicketInformationActivity.class));
				mTabManager.startTabActivity(mTabManager.getCurPosition());
			}
			break;
		// btn_index has no body and falls through to default, so the home button and any other
		// view both close this screen.
		case R.id.btn_index:
			/* 首页 */
		default:
			finish();
			break;
		}
	}

	/** 创建 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ticket_reservation);
		initView();
		getdate();
	}

	@Override
	protected void onResume() {
		mTicket.mDepartDate = DateTool.getDate(mTicket.mTimeMillis);
		mTicket.mWeek = DateTool.getWeek(mTicket.mTimeMillis, this);
		showWeek(mTicket.mDepartDate, mTicket.mWeek);
		super.onResume();
	}
}
