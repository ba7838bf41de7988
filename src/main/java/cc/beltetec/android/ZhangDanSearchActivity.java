/*
 * Lets the user pick a start date, an end date and a status filter, then queries a remote list of
 * records and opens ZhangDanListActivity with them. onCreate wires each date row to
 * DateWidgetActivity, using the tapped row's id as request code. It wires the status row to a
 * single-choice dialog and the query button to getOrderInfoList. The chosen dates live in the six
 * int fields and the filter in defaultIndex. Dates come back through onActivityResult, which also
 * closes the screen if the login started from onCreate is cancelled; the query runs on a worker
 * thread and reports back through mHandler.
 */
package cc.beltetec.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cc.beltetec.android.ticket.widget.DateWidgetActivity;
import cc.beltetec.android.widget.api.BD.util.BaseInfo;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Calendar;

import org.xmlpull.v1.XmlPullParserException;

public class ZhangDanSearchActivity extends Activity {
	
	/**
	 * Start date parts in Calendar form, so month is zero-based; only setStartDate writes them,
	 * keeping the start text view in step.
	 */
	int year;
	int month;
	int enddayOfMonth ;
	int dayOfMonth ;
	/**
	 * End date parts with the same zero-based month, written only by setEndDate.
	 */
	int endyear ,
			endmonth;
	/**
	 * 起始时间文本框
	 */
	private TextView qishiriqi_edit;

	/**
	 * 截止时间文本框
	 */
	private TextView jiezhiriqi_edit;
	/**
	 * 状态显示
	 */
	private TextView zhuangtai_tv;
	
    /**
     * 状态选择列表
     */
    private ListView areaRadioListView;
	/**
	 * Created in onCreate on the UI thread, so runnables posted to it from the query thread run on
	 * the UI thread.
	 */
	private Handler mHandler;
	/**
	 * Index into both areas and statusValues for the current filter; 0 after onCreate.
	 */
	private int defaultIndex;
	/**
	 * Status codes sent to the server, paired by index with the labels in areas; index 0 sends an
	 * empty string.
	 */
	private String[] statusValues = new String[]{"", "0", "1"};
	private MyApp myapp ;

	/**
	 * Shared by both date rows: the row's view id becomes the request code so onActivityResult can
	 * tell which date came back, and the current start or end parts seed the picker.
	 */
	private OnClickListener date_select_listener = new OnClickListener() {
		public void onClick(View v) {
			Intent intent = new Intent(ZhangDanSearchActivity.this,
					DateWidgetActivity.class);
			if(v.getId()==R.id.rl_departure_city){
				intent.putExtra("YEAR", year);
				intent.putExtra("MONTH", month);
				intent.putExtra("DAY_OF_MONTH", dayOfMonth);
				intent.putExtra("leftbtn", "订单查询");
				intent.putExtra("title", "起始日期");
			}else if(v.getId() == R.id.rl_arrived_at_city){
				intent.putExtra("YEAR", endyear);
				intent.putExtra("MONTH", endmonth);
				intent.putExtra("DAY_OF_MONTH", enddayOfMonth);
				intent.putExtra("leftbtn", "订单查询");
				intent.putExtra("title", "截止日期");
			}
			intent.putExtra("today_before_choose", true);
			startActivityForResult(intent, v.getId());		
		}
	};

	/**
	 * Marks only the entry at which as chosen, shows its label and records it in defaultIndex; the
	 * loop stops at the shorter of areas and areaState, and an out-of-range which clears every
	 * flag without changing the text.
	 */
	private void setZhuangTai(int which) {
		for (int i = 0; i < areas.length; i++) {
			if(i>=areaState.length){
				break;
			}
			if (i == which) {
				areaState[i] = true;
				zhuangtai_tv.setText(areas[i]);
				defaultIndex = which;
			} else {
				areaState[i] = false;
			}
		}
	}

	private String[] areas = new String[] { "全   部", "未支付", "已支付" };
	/**
	 * Parallel to areas; its single true entry mirrors defaultIndex.
	 */
	private boolean[] areaState = new boolean[] { true, false, false };

	class RadioClickListener implements OnClickListener {
		public void onClick(View v) {
			// The dialog preselects defaultIndex; a choice goes to radioOnClick, which updates the
			// status and closes the dialog.
			AlertDialog ad = new AlertDialog.Builder(ZhangDanSearchActivity.this)
					.setTitle("选择状态").setSingleChoiceItems(areas, defaultIndex,
							radioOnClick).create();
			areaRadioListView = ad.getListView();

			ad.show();
			
		}
	};

	class RadioOnClick implements DialogInterface.OnClickListener {
		public void onClick(DialogInterface dialog, int which) {
			setZhuangTai(which);
			dialog.dismiss();
		}
	}

	private RadioOnClick radioOnClick = new RadioOnClick();

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zhangdan_query);
		// date start edit text
		qishiriqi_edit = (TextView) this.findViewById(R.id.tv_departure_city);
		this.findViewById(R.id.rl_departure_city).setOnClickListener(date_select_listener);
		// end edit text
		jiezhiriqi_edit = (TextView) this.findViewById(R.id.tv_arrived_at_city);
		this.findViewById(R.id.rl_arrived_at_city).setOnClickListener(date_select_listener);
		// radio button
		zhuangtai_tv = (TextView) this.findViewById(R.id.tv_departure_date);
		findViewById(R.id.rl_departure_dates).setOnClickListener(new RadioClickListener());
		 myapp = (MyApp)getApplicationContext();   
		 ((Button)findViewById(R.id.btn_index)).setOnClickListener(new OnClickListener(){
			public void onClick(View view) {
				finish();
			}
			 
		 });

		 // End date defaults to the current day and start to the same day one month earlier;
		 // setEndDate must run before add because add changes cc, and add clamps the day when the
		 // earlier month is shorter.
		 Calendar cc = CtripTime.getCurrentCalendar();
			setEndDate(cc.get(Calendar.YEAR), cc.get(Calendar.MONTH), cc.get(Calendar.DATE));
			cc.add(Calendar.MONTH,-1);
			setStartDate(cc.get(Calendar.YEAR), cc.get(Calendar.MONTH), cc.get(Calendar.DATE));
		 
		 findViewById(R.id.btn_inquires).setOnClickListener(new OnClickListener(){
			public void onClick(View view) {
				// The bounds cover whole days: the start gets time 000000 and the end 235959.
				getOrderInfoList(LoginActivity.userid, 
						getDateValue(year,month,dayOfMonth,true),
						getDateValue(endyear,endmonth,enddayOfMonth,false),statusValues[defaultIndex]);
			}
			 
		 });

		setZhuangTai(0);
		mHandler = new Handler();
		// Without a token the login screen opens with request code 1, and cancelling it makes
		// onActivityResult finish this screen.
		if(BaseInfo.mToken == null || BaseInfo.mToken.length() <= 0) {
			Intent intent = new Intent();
			intent.setClass(ZhangDanSearchActivity.this, LoginActivity.class);		
			startActivityForResult(intent,1);
		}
	}
	
	
	
	/**
	 * 将一个表示年月日的int参数进行格式化，返回一个用"-"分割的String类型的字符串
	 * 
	 * @param mYear
	 *            年
	 * @param mMonth
	 *            月
	 * @param dayOfMonth
	 *            日
	 * @return
	 */
	public String getDateValue(int mYear, int mMonth, int dayOfMonth) {
		// Builds the display form year-MM-DD, adding 1 to the zero-based month and padding month
		// and day to two digits; month index 0 and day 7 end in "-01-07".
		StringBuffer sb = new StringBuffer("");
		sb.append(mYear).append("-");
		mMonth = mMonth + 1;
		sb.append((mMonth < 10) ? "0" + mMonth : mMonth).append("-");
		sb.append((dayOfMonth < 10) ? "0" + dayOfMonth : dayOfMonth);
		return sb.toString();
	}
	
	/**
	 * Builds the compact query form of year, MM and DD with no separators, then a time part chosen
	 * by isMin; month index 11, day 31 and isMin false end in "1231235959".
	 */
	public String getDateValue(int mYear, int mMonth, int dayOfMonth,boolean isMin) {
		StringBuffer sb = new StringBuffer("");
		sb.append(mYear);
		mMonth = mMonth + 1;
		sb.append((mMonth < 10) ? "0" + mMonth : mMonth);
		sb.append((dayOfMonth < 10) ? "0" + dayOfMonth : dayOfMonth);
		if(isMin){
			sb.append("000000");
		}else{
			sb.append("235959");
		}
		return sb.toString();
	}

	/**
	 * 设置起始日期
	 */
	private void setStartDate(int year, int month, int dayOfMonth) {
		this.year = year;
		this.month = month;
		this.dayOfMonth = dayOfMonth;
		qishiriqi_edit.setText(this.getDateValue(year, month, dayOfMonth));

	}

	/**
	 * 设置截止日期
	 */
	private void setEndDate(int year, int month, int dayOfMonth) {
		this.endyear = year;
		this.endmonth = month;
		this.enddayOfMonth = dayOfMonth;
		jiezhiriqi_edit.setText(this.getDateValue(year, month, dayOfMonth));
	}

	

	/**
	 * 处理从DateWidgetActivity中返回的数据信息
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		System.out.println("<<<<<<<<<<<<<<<<<<<< onActivityResult");
		System.out.println(">>>>>>>>>>>>>>>>>>> receive datestring  ............................");
		System.out.println(">>>>>> requestCode " + requestCode + "  resultCode " + resultCode + "  intent " + intent);
		
		// Request code 1 is the login from onCreate; for other results, a missing intent, as with
		// a cancelled pick, leaves the dates unchanged.
		if (requestCode == 1  && resultCode == Activity.RESULT_CANCELED) {
			
				finish();
		}else{
		if (intent == null) {
			return;
		}
		
		if (requestCode == R.id.rl_departure_city) {
			// A missing timeMillis extra falls back to 0 milliseconds; the picked instant is split
			// back into zero-based Calendar parts.
			long timemillis = intent.getLongExtra("timeMillis", 0);
			Calendar c = Calendar.getInstance();
			c.setTimeInMillis(timemillis);
			setStartDate(c.get(Calendar.YEAR),
					c.get(Calendar.MONTH),
					c.get(Calendar.DATE));

		} else if (requestCode == R.id.rl_arrived_at_city) {
			long timemillis = intent.getLongExtra("timeMillis", 0);
			Calendar c = Calendar.getInstance();
			c.setTimeInMillis(timemillis);
			setEndDate(c.get(Calendar.YEAR),
					c.get(Calendar.MONTH),
					c.get(Calendar.DATE));

		}
		}
	}
	
	/**
	 * Shows a modal progress dialog, then runs the request off the UI thread; the finally block
	 * dismisses the dialog on every outcome.
	 */
	private void getOrderInfoList(final String cardId,final String start,final String end,final String status) {
		final ProgressDialog m_Dialog = ProgressDialog.show(ZhangDanSearchActivity.this, "",
				"正在联网，请稍后...", true);
		Thread m_thread = new Thread(new Runnable() {
			public void run() {
				try {
					System.out.println(">>>>> xml is： |******|"+status+"|"+start+"|"+end+"|1|10|1");
					// The request joins userID, or cardID when userID is empty, with status, start
					// and end by "|", followed by the fixed "|1|10|1".
					ArrayList<ZhangDanRecord> result  = Util.xml("GetOrderInfoList", 
							"|"+(BaseInfo.userID.equals("")?BaseInfo.cardID:BaseInfo.userID)+
							"|"+status+
							"|"+start+
							"|"+end+
							"|1|10|1")	;
					// An empty list only shows a message; otherwise the list is stored in MyApp
					// before ZhangDanListActivity is started on the UI thread.
					if(result.size()==0){
						showError(mHandler, "没有查到结果");
					}else{
						myapp.setZhangDanList(result);
						mHandler.post(new Runnable() {
							public void run() {
								Intent intent= new Intent(ZhangDanSearchActivity.this, ZhangDanListActivity.class);
								startActivity(intent);
								}
						});
					}
					
					
				} catch (XmlPullParserException e) {
					showError(mHandler, "通信失败，请稍候再试！");
					e.printStackTrace();
				} catch (SocketTimeoutException e) {
					showError(mHandler, "通信失败，请稍候再试！");
					e.printStackTrace();
				} catch (Exception e) {
					showError(mHandler, "联网失败，请检查网络连接！");
					e.printStackTrace();
				} finally {
					m_Dialog.dismiss();
				}
			}
		});
		m_thread.start();
	}
	
	/**
	 * Posting through handler lets the worker thread show a toast on the UI thread.
	 */
	private void showError(Handler handler, final String message){
		handler.post(new Runnable() {
			public void run(){
                Toast.makeText(ZhangDanSearchActivity.this,
						message,
						1500).show();
			}
		});
	}
	
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

	}
	 
}
