/*
 * Shows the flights found between the saved departure and arrival cities for one date, and lets
 * the user filter, sort, expand and pick a fare class. A search runs through TicketManager with
 * this activity as callback. onDownloadCallback stores the result in mListFlight and
 * mAllListFlight and posts a message to mMainHandler, which rebuilds the adapter and then commits
 * the searched date into the shared TicketData. The before/after controls, the screening result
 * and the fare clicks all read or rewrite that shared TicketData and the two flight collections.
 * mListFlight is read as if its keys were 0 to size-1.
 */
package cc.beltetec.android.ticket;

import android.app.ListActivity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cc.beltetec.android.R;
import cc.beltetec.android.ticket.api.resource.DataLocal;
import cc.beltetec.android.ticket.manager.TabManager;
import cc.beltetec.android.ticket.manager.TicketManager;
import cc.beltetec.android.ticket.util.CancelListener;
import cc.beltetec.android.ticket.util.ClsCommonWork;
import cc.beltetec.android.ticket.util.DateTool;
import cc.beltetec.android.ticket.util.TicketData;
import cc.beltetec.android.widget.api.BD.Flight;
import cc.beltetec.android.widget.api.BD.result.Result4FlightSearch;
import cc.beltetec.android.widget.api.BD.result.ResultInfo;
import cc.beltetec.android.widget.api.network.ICallBack;

import cn.perun.BaseApis.ClsLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class TicketInformationActivity extends ListActivity implements View.OnClickListener, ICallBack {
	private String TAG = "TicketInformationActivity";

	/**
	 * Set by ticketinfoSort for the sort methods 0 to 3; any other method value keeps the flag
	 * from the previous call.
	 */
	private boolean		_bFlageReverse = false;				// 排序结果是否倒序
	private CancelListener mlistener;
	private TextView tv_date;
	private TextView tv_ciry;
	private ProgressDialog o_PDialog;	// 提示框
	private TicketData mTicketData;		// 保存机票查询的信息
	private ListAdapter adapter;
	
	private String hint = "";
	private boolean isFinish = false;
	/**
	 * A third of the screen width, so each expanded row holds three fare cells; itemHeight is half
	 * of it, e.g. 720 px wide gives 240 by 120.
	 */
	private int itemWidth;	// 每个Item项的宽度
	private int itemHeight;
	/**
	 * Unfiltered copy of the last search result, used as the source whenever a filter or sort is
	 * applied again.
	 */
	private ArrayList<Flight> mAllListFlight = new ArrayList<Flight>();		// 所有的航班列表
	private DataLocal mDataLocal = DataLocal.getDataLocal();
	
	/**
	 * Keyed by display position; every reader loops get(0) to get(size-1), so keys must stay
	 * contiguous from 0.
	 */
	private HashMap<Integer, Flight> mListFlight = new HashMap<Integer, Flight>();	// 保存可以显示的列表
	
	private static final int HINT1 = 0;
	private static final int HINT2 = 1;
	private static final int HINT3 = 2;	
	// 异步操作界面需要更新
	private Handler mMainHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// An error hint is shown and the list and its date stay as they were. Any other
			// message rebuilds the adapter and makes mTimeMillis the shown date.
			int what = msg.what;
			// HINT2 shows the text already stored in hint by onDownloadCallback.
			if (what == HINT2) {
				ClsCommonWork.buildTwoButtonDialog(hint, TicketInformationActivity.this);
				return;
			}
			// A fresh adapter is set rather than notifying the old one, so every row is built
			// again from the current mListFlight.
			adapter = new ListAdapter(TicketInformationActivity.this);
			getListView().setAdapter(adapter);
			
			// mTimeMillis holds the date that was requested; it becomes the shared date only once
			// a search has succeeded.
			mTicketData.mTimeMillis = mTimeMillis;
			mTicketData.mDepartDate = DateTool.getDate(mTicketData.mTimeMillis);
			mTicketData.mWeek = DateTool.getWeek(mTicketData.mTimeMillis, TicketInformationActivity.this);			
			
			tv_date.setText(mTicketData.mDepartDate + 
					" " + mTicketData.mWeek);
			
			// Rebuilt from the displayed flights, so it maps each airline code present in this
			// result to its short name, with duplicates collapsing to one entry.
			mTicketData.mAirlineCodeMap.clear();
			for ( int i = 0; i < mListFlight.size(); i++ ) {
				mTicketData.mAirlineCodeMap.put(mListFlight.get(i).mFlight.mAirlineCode, 
						mDataLocal.getAirLineSNByCode(mListFlight.get(i).mFlight.mAirlineCode, TicketInformationActivity.this));
			}
			
			if ( mListFlight.size() == 0 ) {
				ClsCommonWork.buildTwoButtonDialog("没有获取到航班信息，请稍后再试!", TicketInformationActivity.this);
			}
		}
	};
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ticket_information);
		
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);				
		// Fixes each fare cell's width and height before any row is drawn.
		itemWidth = dm.widthPixels / 3;
		itemHeight = itemWidth / 2;
		
		initData();
		initView();	
		getListView().setDividerHeight(0);
	}
	
	
	// 对数据进行初始化
	private void initData() {
		System.out.println(">>>>>> TicketInformationActivity initData ......");
    	mTicketData = TicketData.getTicketData();	
    	mlistener = new CancelListener(this);
    	isFinish = true;
    	// Starts the pending date equal to the shared one, so a first search that succeeds leaves
    	// the date unchanged.
    	mTimeMillis = mTicketData.mTimeMillis;    	
    	netTicketSearch( mTicketData.mDepartDate );

	}
	
	
	private void initView() {		
		// Empty at this point because mListFlight has no entries until the search callback
		// arrives.
		adapter = new ListAdapter(this);
		getListView().setAdapter(adapter);
		
		tv_date = (TextView)findViewById(R.id.tv_date);
		tv_ciry = (TextView)findViewById(R.id.tv_ciry);
		Button btn_ticket_scheduled = (Button)findViewById(R.id.btn_ticket_scheduled);
		Button btn_ticket_screening = (Button)findViewById(R.id.btn_ticket_screening);
		LinearLayout ll_before = (LinearLayout)findViewById(R.id.ll_before);
		LinearLayout ll_after = (LinearLayout)findViewById(R.id.ll_after);
		
		btn_ticket_scheduled.setOnClickListener(this);
		btn_ticket_screening.setOnClickListener(this);
		ll_before.setOnClickListener(this);
		ll_after.setOnClickListener(this);
		
		tv_date.setText(mTicketData.mDepartDate + 
				 	" " + mTicketData.mWeek);		

		tv_ciry.setText( DataLocal.getDataLocal().getCityName(mTicketData.mDepartureCode, this) + "-" 
				+ DataLocal.getDataLocal().getCityName( mTicketData.mArrivedCode, this) );		
	}
	
	
		
	/**
	 * 实现列表的Adapter
	 * 
	 */
	private class ListAdapter extends BaseAdapter {
		private Context mContext;
		private LayoutInflater mInflater = null;
		
		/**
		 * Keeps the context used to look up airline and airport names for each row.
		 */
		public ListAdapter(Context context) {
			mContext = context;			
			mInflater = LayoutInflater.from(context);
		}	
		
		@Override
		public int getCount() {	
			return mListFlight.size();
		}

		@Override
		public Object getItem(int position) {
			// Returns the position itself rather than a Flight; callers fetch the flight from
			// mListFlight by position.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}
		

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if ( convertView == null ) {
				convertView = mInflater.inflate(R.layout.ticket_information_list, parent, false);
			}
			Flight f = mListFlight.get(position);
			// A new holder is filled on every call, including reused views, so no holder is stored
			// on the view.
			ViewHolder hd = new ViewHolder();
			hd.ticket_img = (ImageView)convertView.findViewById(R.id.ticket_img);
			hd.tv_aviation = (TextView)convertView.findViewById(R.id.tv_aviation);
			hd.tv_d_date_airport = (TextView)convertView.findViewById(R.id.tv_d_date_airport);
			hd.tv_a_date_airport = (TextView)convertView.findViewById(R.id.tv_a_date_airport);			
			hd.tv_price = (TextView)convertView.findViewById(R.id.tv_price);
			hd.iv_ticket_quantity = (ImageView)convertView.findViewById(R.id.iv_ticket_quantity);
			hd.tv_discount = (TextView)convertView.findViewById(R.id.tv_discount);
			hd.tv_cang = (TextView)convertView.findViewById(R.id.tv_cang);
			
			// Row header: airline icon, then text in the form "short name(flight name) type".
			hd.ticket_img.setBackgroundResource(mDataLocal.getAirLineIcon(mListFlight.get(position).mFlight.mAirlineCode));
			
			
			StringBuffer sbf = new StringBuffer();
			sbf.append(mDataLocal.getAirLineSNByCode(mListFlight.get(Integer.valueOf(position)).mFlight.mAirlineCode,mContext));
			sbf.append('(');
			sbf.append(mListFlight.get(Integer.valueOf(position)).mFlight.mFlightName);
			sbf.append(") ");
			sbf.append(mListFlight.get(Integer.valueOf(position)).mFlight.mFlightType);
			
			hd.tv_aviation.setText( sbf.toString() );
			hd.tv_a_date_airport.setText( mListFlight.get(Integer.valueOf(position)).mFlight.mArriveTime + " " +
					DataLocal.getDataLocal().getAirPortNameByCode(mListFlight.get(Integer.valueOf(position)).mFlight.mArriveAirportCode, mContext));
			hd.tv_d_date_airport.setText( mListFlight.get(Integer.valueOf(position)).mFlight.mDepartTime + " " +
					DataLocal.getDataLocal().getAirPortNameByCode(mListFlight.get(Integer.valueOf(position)).mFlight.mDepartAirportCode, mContext));			

			// The main fare area opens details for the flight's lowest class; selectNumber records
			// the row so the click handler can find the Flight again.
			View layoutItemView = convertView.findViewById(R.id.ding);
			layoutItemView.setOnClickListener(priceItemClickLisnter);


			final Flight flight = f;
			final FlightDataClasses fdc = flight.minClasses;
			fdc.selectNumber = position;
			layoutItemView.setTag(fdc);
				
			//最低价格
			drawcang(hd, fdc);

			
			//展开隐藏
			final LinearLayout detailsItemView = (LinearLayout)convertView.findViewById(R.id.price_item_layout);
			detailsItemView.setOrientation(LinearLayout.VERTICAL);		
			// Reused views still hold the previous row's fare cells, so they are cleared before
			// the grid is rebuilt.
			detailsItemView.removeAllViews();
			
			List<FlightDataClasses> classes = flight.mClasses;

			//价格
			LinearLayout item_layout = new LinearLayout(TicketInformationActivity.this);
			item_layout.setOrientation(LinearLayout.HORIZONTAL);
			// Class index 0 is not drawn in the grid; cells start at index 1, and over counts the
			// cells placed in the current row of three.
			int over = 0;
			int i = 1;
			// Trace for 4 further classes (indices 1 to 4): cells 1 to 3 fill a row, that row and
			// a dashed separator are added, then cell 4 starts a new row and ends the loop. With
			// null or at most one class, the loop does not run and only an empty row is added.
			while (classes != null && i < classes.size()) {
				
				final FlightDataClasses c = classes.get(i);

				View viewItemView = mInflater.inflate(R.layout.flight_list_price_item, null);
				viewItemView.setOnClickListener(priceItemClickLisnter);
				viewItemView.setTag(c);
				c.selectNumber = position;
				
				hd.tv_price = (TextView)viewItemView.findViewById(R.id.tv_price);
				hd.iv_ticket_quantity = (ImageView)viewItemView.findViewById(R.id.iv_ticket_quantity);
				hd.tv_discount = (TextView)viewItemView.findViewById(R.id.tv_discount);
				hd.tv_cang = (TextView)viewItemView.findViewById(R.id.tv_cang);
				
				drawcang(hd, c);

				item_layout.addView(viewItemView,itemWidth,itemHeight);
				i++;
				// The last cell hides its own dashed divider and stops, leaving its partly filled
				// row to be added after the loop.
				if(i == classes.size()) {
					//最后一项
					viewItemView.findViewById(R.id.dashed_line).setVisibility(View.INVISIBLE);
					break;
				}
				
				//画虚线
				if(over <2) {
					ImageView v_vertical = new ImageView(TicketInformationActivity.this);
					v_vertical.setImageResource(R.drawable.dashed_line_vertical);
				}
				over ++;
				// The third cell of a row hides its divider, and the full row goes into the detail
				// layout before a fresh one is started.
				if(over == 3) {
					over = 0;
					viewItemView.findViewById(R.id.dashed_line).setVisibility(View.INVISIBLE);
					detailsItemView.addView(item_layout);
					
					ImageView v = new ImageView(TicketInformationActivity.this);
					v.setImageResource(R.drawable.dashed_line);
					detailsItemView.addView(v);
					
					item_layout = new LinearLayout(TicketInformationActivity.this);
					item_layout.setOrientation(LinearLayout.HORIZONTAL);		
				}		


			}
			// Adds the last row, which may be full, partial or empty.
			detailsItemView.addView(item_layout);
			// Only the row at clickPosition shows its fare grid, so at most one row is expanded at
			// a time.
			if(position != clickPosition) {
				detailsItemView.setVisibility(View.GONE);
			}else {
				detailsItemView.setVisibility(View.VISIBLE);
			}
			
			return convertView;
		}
		
		private void drawcang(ViewHolder hd, FlightDataClasses c) {
			// The price string is parsed as a float and truncated, e.g. "1234.5" shows as ¥1234.
			hd.tv_price.setText("￥" + ((int)Float.parseFloat(c.Price)));
			System.out.println(">>>>>>> TicketInformationActi       c.price is " + c.Price);
			// A value below 1 is shown as a discount, e.g. 0.8 gives " (0.8折)"; 1 or more hides
			// the label.
			double discount = Double.valueOf(c.discount);
			if(discount < 1){	// 折扣
				hd.tv_discount.setText(" (" + discount + "折)");
				hd.tv_discount.setVisibility(View.VISIBLE);
			}else {
				hd.tv_discount.setVisibility(View.GONE);
			}
			
			// The quantity icon appears only when fewer than 9 seats are left.
			if(c.mLeftNumber >= 9) {	//余票不少于9
				hd.iv_ticket_quantity.setVisibility(View.GONE);
			}else {
				hd.iv_ticket_quantity.setVisibility(View.VISIBLE);
			}
			System.out.println(">>>>>>>>>>>>>>> Code is " + c.Code + " value:" + c.getCangValue());
			hd.tv_cang.setText(c.getCangValue());	// 计算舱位
		}
		
	} // end ListAdapter	
	
	private class ViewHolder{
		ImageView ticket_img;
		TextView tv_aviation;
		TextView tv_d_date_airport;
		TextView tv_a_date_airport;
		TextView tv_price;
		ImageView iv_ticket_quantity;
		TextView tv_discount;
		public TextView tv_cang;

	}
	
	/**
	 * -1 means no row is expanded.
	 */
	private int clickPosition = -1;	// 保存点击Item的位置, 默认为-1什么都不点
	private View.OnClickListener priceItemClickLisnter = new View.OnClickListener() {		
		@Override
		public void onClick(View v) {
			// Both the main fare area and each grid cell carry a FlightDataClasses tag whose
			// selectNumber is the row position.
			FlightDataClasses fdc = (FlightDataClasses)v.getTag();
			mTicketData.mFlight = mListFlight.get(Integer.valueOf(fdc.selectNumber));
			// The chosen class is applied to the shared flight before the details screen reads it.
			mTicketData.mFlight.from(fdc);

			// Replaces the current tab's content with the details screen rather than opening a
			// separate activity.
			TabManager.instance().setTabSpac(TabManager.instance().getCurPosition(),TabManager.instance().getTabSpac("details", TicketDetailsActivity.class));
			TabManager.instance().startTabActivity(TabManager.instance().getCurPosition());		
		}
	};
	
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);		
		mTicketData.mFlight = mListFlight.get(Integer.valueOf(position));
		// Tapping the expanded row again collapses it; tapping another row moves the expansion
		// there.
		if(clickPosition == position) {
			clickPosition = -1;
		}else {
			clickPosition = position;
		}
		// 改变显示价格列表的显示或隐藏
		adapter.notifyDataSetInvalidated();
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent();

		
		switch (v.getId()) {
		case R.id.btn_ticket_scheduled:	// 返回机票时刻表界面
			TabManager.instance().finishActivity();
			
			break;
			
		case R.id.btn_ticket_screening:	// 机票筛选
			intent.setClass(TicketInformationActivity.this, TicketScreeningActivity.class);
			startActivityForResult(intent, 1);
			
			break;
			
		// The earlier day is offered only while the committed date is not before now; the check
		// uses the shared date, not the pending mTimeMillis.
		case R.id.ll_before:	// 查前一天的机票信息
			
			// 往前推移
			if (mTicketData.mTimeMillis >= System.currentTimeMillis()) {
				mTimeMillis = DateTool.getPreDay(mTicketData.mTimeMillis);
				setDayAndWeek(mTimeMillis);
			} else {
				ClsCommonWork.buildTwoButtonDialog("无法查更早的日期", this);
			}
			

			
			break;
			
		// Steps forward from the committed date, so repeated taps before a search returns all ask
		// for the same next day.
		case R.id.ll_after:		// 查后一天的机票信息

			// 往后推移
			mTimeMillis = DateTool.getNextDay(mTicketData.mTimeMillis);
			setDayAndWeek(mTimeMillis);
			break;
			
		default:
			break;
		}
		
	}	

	
	/**
	 * Date of the search in progress; copied into TicketData by mMainHandler only after a
	 * successful result.
	 */
	private long mTimeMillis;	// 查询的时间
	/*
	 * 按给定时间对应的日期查询航班
	 */
	private void setDayAndWeek( long time ) {		
		String date = DateTool.getDate(time);
		netTicketSearch( date );		
	}
	
	private void netTicketSearch(String date){
		// With no network nothing is sent, and the list and date stay as they were.
		if ( mlistener.isNetWork() ) {
			System.out.println("开始加载.....");
			// Clears a cancel left by an earlier search, so this search's result is not ignored.
			mlistener.mIsCancel = false;
			// A dialog left from an earlier search is dismissed before a new one replaces the
			// reference.
			if(o_PDialog != null){
				o_PDialog.dismiss();
			}
			o_PDialog = ProgressDialog.show(TicketInformationActivity.this, 
					null, "正在加载...", true, true);
			
			TicketManager manager = new TicketManager(TicketInformationActivity.this);
			manager.setOnCallback(this);
			manager.reqFlightSearch(mTicketData.mDepartureCode, mTicketData.mArrivedCode, date);
			// Cancelling the dialog goes to mlistener with request code 11, the same code
			// onDownloadCallback checks for flight searches.
			mlistener.setOnCancelRequest( manager, 11 );				
			o_PDialog.setOnCancelListener(mlistener);
		}	
	}
	
	@Override
	public void onDownloadCallback(int requestCode, int resultCode, Object obj) {
		// The dialog is closed for every outcome, including cancelled ones.
		if(o_PDialog != null){
			o_PDialog.dismiss();
		}
		// A cancelled request is ignored whatever it returned.
		if(!mlistener.mIsCancel){
			// When resultCode is 0, obj holds error text rather than a ResultInfo.
			if(resultCode == 0){						
				// 获取错误信息
				hint = ClsCommonWork.workError(obj.toString(), this);
				
				mMainHandler.sendMessageDelayed(mMainHandler.obtainMessage(HINT2), 0);
				return;				
			}			
			System.out.println(">>>>> ticketinformationactivity p1 " + requestCode + " p2 " + resultCode + " obj " + obj);
			// For a nonzero resultCode, obj is expected to be a ResultInfo; its status is mapped
			// to "1" for success, "2" for the upgrade hint, or other message text.
			ResultInfo info = (ResultInfo)obj;
			ClsLog.E(TAG, info.mStatus + "    error-->" + info.mErrorCode);
			String status = ClsCommonWork.getStatusContent( info.mStatus , this );
			if(status.equals("1")) {				
				switch(requestCode) {
				case 11:  // 航班信息查询
					isFinish = false;
					Result4FlightSearch airInfor = (Result4FlightSearch)info.mResults;
					
					// Both collections are emptied first, so a null flight list in the result
					// gives an empty display and then the no-flights dialog.
					mAllListFlight.clear();
					mListFlight.clear();
					
					// From here mListFlight is the result's own map, and later filtering clears
					// and refills that same map.
					if (airInfor.mListFlight != null) {
						mListFlight = airInfor.mListFlight;
					}
					
					System.out.println(">>>>>> TicketInformationActivity  mListFlight size is " + mListFlight.size());					
					// Copies flights by key 0 to size-1 into the unfiltered list used by later
					// filtering.
					for (int j = 0; j < mListFlight.size(); j++) {
						mAllListFlight.add(mListFlight.get(j));
					}					
					mMainHandler.sendMessageDelayed(mMainHandler.obtainMessage(HINT1), 0);
					break;
					
				}
			}else {				
				// The raw "unknown_error" status is tested before the mapped code and gets the
				// network error text.
				if(info.mStatus.equals("unknown_error")){
					hint = getString(R.string.network_err_hint);
					mMainHandler.sendMessageDelayed(mMainHandler.obtainMessage(HINT2), 0);
				}else if(status.equals("2")) {
					hint = getString(R.string.upgrade_hint);
					mMainHandler.sendMessageDelayed(mMainHandler.obtainMessage(HINT2),0);
				}else {
					hint = status;
					mMainHandler.sendMessageDelayed(mMainHandler.obtainMessage(HINT2),0);
				}
			}
		}
	}
	
	private int mSortMethod = 0;
	// 执行筛选的操作,通过value获得筛选的方式
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A cancelled or empty return from the screening screen leaves the list unchanged.
		if(resultCode == RESULT_OK && data != null) {
			switch(requestCode) {
				case 1: // 返回选择的结果
					mAirLine = data.getStringExtra("airline");
					// Sort method 0 to 3 is read with a default of 0 (price low to high) when the
					// extra is missing.
					mSortMethod = data.getIntExtra("sort_method", 0);
					ticketinfoSort();	
					adapter = new ListAdapter(TicketInformationActivity.this);
					getListView().setAdapter(adapter);
					
					break;
			}
		}
		
	}
	
	private String mAirLine;	// 保存选择的航空公司
	
	/**
	 * 根据航空公司的类型，过滤航空公司信息,并进行排序
	 */
	private void ticketinfoSort() {
		ArrayList<Flight> listAirLine = new ArrayList<Flight>();
		
		// With no search result, mListFlight is left untouched.
		if (mAllListFlight.size() == 0) {
			return;
		}
		Iterator<Flight> it = mAllListFlight.iterator();
		// The displayed map is refilled from the filtered, sorted list at the end, so keys again
		// run from 0.
		mListFlight.clear();
		while (it.hasNext()) {
			Flight sf = it.next();

			// A null airline keeps every flight; otherwise only exact airline code matches remain.
			if (mAirLine != null) {
				if (sf.mFlight.mAirlineCode.equals(mAirLine)) {
					listAirLine.add(sf);
				}
			} else {
				listAirLine.add(sf);
			}
		}
		
		// The descending cases sort ascending and then reverse, so equal values also come out in
		// reverse order.
		switch (mSortMethod)
		{
		case 0://价格低-高
			_bFlageReverse = false;
			Collections.sort(listAirLine, new PriceSort());
			break;
		case 1://价格高-低
			_bFlageReverse = true;	
			Collections.sort(listAirLine, new PriceSort());
			break;
		        
		    case 2://起飞时间早-晚
				_bFlageReverse = false;
				Collections.sort(listAirLine, new DateSort());
		    	break; 
		    case 3: //起飞时间晚-早
				_bFlageReverse = true;
				Collections.sort(listAirLine, new DateSort());
			    break; 
		}
		
		if (_bFlageReverse) {
			Collections.reverse(listAirLine);
		}
		
		// Writes keys 0 to n-1 in sorted order, which getView and the click handlers rely on.
		for (int i = 0; i < listAirLine.size(); i++) {
			mListFlight.put(i, listAirLine.get(i));
		}
	}
	/**
	 * 价格排序
	 */
	private class PriceSort implements Comparator<Flight>{

		@Override
		public int compare(Flight object1, Flight object2) {
			// Compares mPriceDiscount as whole-number strings, so a value with a decimal point
			// throws NumberFormatException.
			return ( 
					Integer.parseInt(object1.mTicker.mPriceDiscount) 
			-   	Integer.parseInt(object2.mTicker.mPriceDiscount));
		}
		
	}
	/**
	 * 日期排序
	 *
	 */
	private class DateSort implements Comparator<Flight>{

		@Override
		public int compare(Flight object1, Flight object2) {
			// Times are expected as "H:MM" or "HH:MM"; a time without a colon makes substring
			// throw.
			String s1 = object1.mFlight.mDepartTime;
			String s2 = object2.mFlight.mDepartTime;
			
			// Hours decide first, e.g. "9:10" sorts before "10:05" because 9 - 10 is negative.
			int h1 = Integer.parseInt(s1.substring(0, s1.indexOf(":")));
			int h2 = Integer.parseInt(s2.substring(0, s2.indexOf(":")));
			
			if(h1 != h2) {
				return (h1 - h2);
			}
			
			// With equal hours the minutes decide, e.g. "08:05" before "08:30" since 5 - 30 = -25.
			int m1 = Integer.parseInt(s1.substring(s1.indexOf(":") + 1));
			int m2 = Integer.parseInt(s2.substring(s2.indexOf(":") + 1));
			
			return (m1 - m2);
		}
		
	}
}
