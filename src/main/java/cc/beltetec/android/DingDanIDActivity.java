/*
 * Lets the user pick a start date, an end date and a payment status for an order query, and offers
 * a static entry point that fetches one order on a worker thread. Both date rows open
 * CalendarViewController with the row's view id as the request code. onActivityResult uses that id
 * to decide which of the two date triples to update, and setStartDate and setEndDate keep the
 * fields and the shown text in step. The status pick from a single-choice dialog is kept in
 * areaState and defaultIndex.
 */
package cc.beltetec.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Calendar;

public class DingDanIDActivity extends Activity {
	private MyApp myapp;

	private TextView qishiriqi_edit;

	private TextView jiezhiriqi_edit;

	private TextView zhuangtai_tv;

	private Handler mHandler;

	private String[] statusValues = {"","0","1"};
	private int defaultIndex;
	
	/**
	 * Calendar-style values: month is zero-based, as returned by Calendar.MONTH.
	 */
	int endyear,endmonth,enddayOfMonth;
	
	int year,month,dayOfMonth;
	
	private View.OnClickListener date_select_listener = new View.OnClickListener(){
		public void onClick(View v){
			Intent intent = new Intent(DingDanIDActivity.this, CalendarViewController.class);
			// Each row sends its own stored date so the calendar opens on it; the view id doubles
			// as the request code read back in onActivityResult.
			if (v.getId() == R.id.rl_departure_city) {
				intent.putExtra("YEAR", DingDanIDActivity.this.year);
				intent.putExtra("MONTH", DingDanIDActivity.this.month);
				intent.putExtra("DAY_OF_MONTH", DingDanIDActivity.this.dayOfMonth);
			} else if (v.getId() == R.id.rl_arrived_at_city) {
				intent.putExtra("YEAR", DingDanIDActivity.this.endyear);
				intent.putExtra("MONTH", DingDanIDActivity.this.endmonth);
				intent.putExtra("DAY_OF_MONTH", DingDanIDActivity.this.enddayOfMonth);
			}

			DingDanIDActivity.this.startActivityForResult(intent, v.getId());
		}
	};
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zhangdan_query);
		qishiriqi_edit = ((TextView) findViewById(R.id.tv_departure_city));
		findViewById(R.id.rl_departure_city).setOnClickListener(date_select_listener);
		jiezhiriqi_edit = ((TextView) findViewById(R.id.tv_arrived_at_city));
		findViewById(R.id.rl_arrived_at_city).setOnClickListener(date_select_listener);
		zhuangtai_tv = (TextView) findViewById(R.id.tv_departure_date);
		findViewById(R.id.rl_departure_dates).setOnClickListener(new RadioClickListener());
		myapp = (MyApp) getApplicationContext();
		// The end date is today per CtripTime, which moves the device clock by the server skew
		// once that skew exceeded a minute. The start date is one month earlier, and Calendar.add
		// clamps the day, so day 31 after a 30-day month becomes day 30.
		Calendar calendar = CtripTime.getCurrentCalendar();
		setEndDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
		calendar.add(Calendar.MONTH, -1);
		setStartDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
		findViewById(R.id.btn_inquires).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
			}
		});
		// Relies on areas and areaState, which field initializers fill before onCreate runs; index
		// 0 selects the all-status entry.
		setZhuangTai(0);
		mHandler=new Handler();
	}
	
	private void setZhuangTai(int index) {
		// Bounded by both arrays; an index outside them clears every flag and leaves the text and
		// defaultIndex unchanged.
		for (int i = 0; i < areas.length && i < areaState.length; i++) {
			if (i == index) {
				areaState[i] = true;
				zhuangtai_tv.setText(areas[i]);
				defaultIndex = index;
			} else {
				areaState[i] = false;
			}
		}
	}
	
	public String getDateValue(int year,int month,int dayofmonth){
		StringBuffer sb = new StringBuffer("");
		sb.append(year);
		// Month arrives zero-based; incrementing and zero-padding give yyyyMMdd, so month 8 and
		// day 5 append '0905'.
		month++;
		if(month<10){
			sb.append("0");
		}
		sb.append(month);
		if(dayofmonth<10){
			sb.append("0");
		}
		sb.append(dayofmonth);
		
		return sb.toString();
	}
	public String getDateValue(int year,int month,int dayofmonth, boolean start){
		StringBuffer sb = new StringBuffer("");
		sb.append(year);
		month++;
		if(month<10){
			sb.append("0");
		}
		sb.append(month);
		if(dayofmonth<10){
			sb.append("0");
		}
		sb.append(dayofmonth);
		// Appends a time of day so the value spans the whole day: 000000 for a range start, 235959
		// for its end.
		if(start){
			sb.append("000000");
		}else{
			sb.append("235959");
		}
		
		return sb.toString();
	}
	private void setStartDate(int year, int month, int dayOfMonth){
		this.year = year;
		this.month = month;
		this.dayOfMonth = dayOfMonth;
		qishiriqi_edit.setText(getDateValue(year, month, dayOfMonth));
	}
	private void setEndDate(int year, int month, int dayOfMonth){
		this.endyear = year;
		this.endmonth = month;
		this.enddayOfMonth = dayOfMonth;
		jiezhiriqi_edit.setText(getDateValue(year, month, dayOfMonth));
	}
	@Override
	protected void onActivityResult(int requestCode,int resultCode,Intent intent) {
		System.out.println("<<<<<<<<<<<<<<<<<<<< onActivityResult");
		System.out.println(">>>>>>>>>>>>>>>>>>> receive datestring  ............................");
		System.out.println(">>>>>> requestCode "+requestCode+"  resultCode "+resultCode+"  intent "+intent);
		// A null intent, as when the calendar returns no data, changes nothing; absent extras fall
		// back to the current values.
		if (intent != null){
			if(requestCode == R.id.rl_departure_city){
				int year = intent.getIntExtra("YEAR", this.year);
				int month = intent.getIntExtra("MONTH", this.month);
				int dayOfMonth = intent.getIntExtra("DAY_OF_MONTH", this.dayOfMonth);
				setStartDate(year,month,dayOfMonth);
			}else if(requestCode == R.id.rl_arrived_at_city){
				int year = intent.getIntExtra("YEAR", this.endyear);
				int month = intent.getIntExtra("MONTH", this.endmonth);
				int dayOfMonth = intent.getIntExtra("DAY_OF_MONTH", this.enddayOfMonth);
				setEndDate(year,month,dayOfMonth);
			}
		}
	}

	/**
	 * Shows the dialog on the calling thread, so this must be called where dialogs can be shown;
	 * OrderInfoTask dismisses it when the request ends.
	 */
	public static void getOrderInfo(BaseActivity con,Handler handler, String orderid, MyApp myapp) {
		final ProgressDialog m_Dialog = ProgressDialog.show(con, "", "正在联网，请稍后...", true);
		(new Thread(new OrderInfoTask(m_Dialog, orderid,con,handler,myapp))).start();
		
	}
	
	
	/**
	 * Static so OrderInfoTask can report errors; the toast runs on the thread the handler belongs
	 * to.
	 */
	static void showError(final Context con,Handler handler, final String message) {
		handler.post(new Runnable(){
			@Override
			public void run() {
				Toast.makeText(con, message, 1500).show();
			}
		});
	}

	/**
	 * 状态选择对话框
	 */ 
	class RadioClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			AlertDialog ad = new AlertDialog.Builder(DingDanIDActivity.this).setTitle("选择状态")
					.setSingleChoiceItems(areas,defaultIndex,radioOnClick).create();
			areaRadioListView = ad.getListView();
			ad.show();
		}
	}
	class RadioOnClick implements android.content.DialogInterface.OnClickListener{

		@Override
		public void onClick(DialogInterface dialog, int whichButton) {
			// whichButton is the index of the tapped list item, which setZhuangTai maps to the
			// label and flags.
			setZhuangTai(whichButton);
			dialog.dismiss();
		}
	}
	private String[] areas = { "全   部","未支付","已支付" };
	private RadioOnClick radioOnClick = new RadioOnClick();
	private boolean[] areaState = { true, false,false };
	private ListView areaRadioListView;
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}
	
}
