/*
 * Lists the signed-in user's ticket orders in a ListActivity. onCreate reuses orders already held
 * in the shared TicketOrdersData when isFromIndex is set and the list is non-empty; otherwise it
 * fetches a page of 50 through TicketManager, or it opens the login screen when BaseInfo.mToken is
 * empty. Network results come back in onDownloadCallback, which posts HINT1, HINT2 or HINT3 to
 * mMainHandler. HINT1 replaces mListOrder, the position-keyed map the adapter reads, and refills
 * the shared list. Tapping a row's status area stores that order in TicketOrdersData and swaps the
 * current tab slot to TicketCheckOrdersActivity.
 */
package cc.beltetec.android.ticket;

import android.app.ListActivity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cc.beltetec.android.LoginActivity;
import cc.beltetec.android.R;
import cc.beltetec.android.ticket.api.resource.DataLocal;
import cc.beltetec.android.ticket.manager.CalendarManager;
import cc.beltetec.android.ticket.manager.TabManager;
import cc.beltetec.android.ticket.manager.TicketManager;
import cc.beltetec.android.ticket.util.CancelListener;
import cc.beltetec.android.ticket.util.ClsCommonWork;
import cc.beltetec.android.ticket.util.TicketOrdersData;
import cc.beltetec.android.widget.api.BD.TicketOrder;
import cc.beltetec.android.widget.api.BD.result.Result4TicketOrder;
import cc.beltetec.android.widget.api.BD.result.ResultInfo;
import cc.beltetec.android.widget.api.BD.util.BaseInfo;
import cc.beltetec.android.widget.api.network.ICallBack;

import cn.perun.BaseApis.ClsLog;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 机票订单管理
 */

public class TicketOMActivity extends ListActivity implements View.OnClickListener,
		ICallBack {
	private String TAG = "TicketOMActivity";

	/**
	 * Message codes for mMainHandler: HINT1 carries the loaded orders, HINT2 shows hint in
	 * tv_order_no, and HINT3 opens the re-login dialog.
	 */
	private static final int HINT1 = 0;
	private static final int HINT2 = 1;
	private static final int HINT3 = 2;

	
	
	private CancelListener mlistener;//取消网络请求
	private TextView tv_order_no; // 当无订单时，显示
	private ArrayList<TicketOrder> avaiableAddTicket = new ArrayList<TicketOrder>();
	/**
	 * Keys must run from 0 to size-1 with no gaps, because getView looks rows up by list position.
	 */
	private HashMap<Integer, TicketOrder> mListOrder; // 保存要显示的订单集合，以供筛选
	/**
	 * Text for the next HINT2 or HINT3 message; onDownloadCallback writes it just before posting.
	 */
	private String hint = "";
	private ProgressDialog o_PDialog;
	private DataLocal mDataLocal = DataLocal.getDataLocal();

	private HashMap<Integer, String> mOrderStatusMap;
	private TicketOrdersData mTicketOrders;
	private CalendarManager mCalendarManager;

	/**
	 * Indexed by the numeric order status; getOrderStatusDesc does the lookup.
	 */
	private static String[] orderdescs = { "等待支付", "出票中", "出票成功", "失效", "退座中",
			"已退座", "退票中", "已退票", "等待出票" };
	private static TicketOMActivity intance;
	
	
	/**
	 * what 0 reloads orders from the network, what 1 reapplies the filter; both use intance, which
	 * onCreate sets and onDestroy clears.
	 */
	public static Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			// Messages handled after onDestroy, when intance is null, are dropped.
			if (intance == null) {
				return;
			}
			switch (msg.what) {
			case 0:
				intance.netTicketOrders();
				break;
			case 1:
				intance.screening();
				break;
			default:
				break;
			}
		}
	};

	/**
	 * The orders data is the shared TicketOrdersData instance, so the order list and the selected
	 * order are held there rather than per activity.
	 */
	public TicketOMActivity() {
		mListOrder = new HashMap<Integer, TicketOrder>();
		mTicketOrders = TicketOrdersData.getTicketOrdersData();

	}

	private void initView() {
		tv_order_no = (TextView) findViewById(R.id.tv_order_no); // 无订单提示

		Button btn_ticket_scheduled = (Button) findViewById(R.id.btn_ticket_scheduled); // 航班计划
		Button btn_ticket_screening = (Button) findViewById(R.id.btn_ticket_screening);// 快速筛选

		btn_ticket_scheduled.setOnClickListener(this);
		btn_ticket_screening.setOnClickListener(this);

		tv_order_no.setVisibility(View.GONE);

		getListView().setDividerHeight(0);
		getListView().setCacheColorHint(0);
		// initView runs while mListOrder is still empty, so this call makes the empty-order hint
		// visible; its text depends on whether a token exists.
		showOrderNo();
	} 

	private boolean checkOrderStatus(TicketOrder order) {
		// 这里需要对订单状态做比较
		return false;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request code 1 matches intoLogin. Only result code 1 reloads the orders; any other
		// result leaves the list as it is.
		if (requestCode == 1 && resultCode == 1) {
			netTicketOrders();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	private void manageOrderEvent(TicketOrder order) {

	}

	/**
	 * 进入登录界面
	 */
	private void intoLogin() {
		Intent intent = new Intent();
		intent.setClass(this, LoginActivity.class);
		startActivityForResult(intent, 1);
	}

	private void netTicketOrders() {
		// Nothing happens when the listener reports no network, so the dialog and the hint stay as
		// they were.
		if (mlistener.isNetWork()) {
			// The cancel flag is reset before the request, so a cancel from an earlier load
			// doesn't make onDownloadCallback drop this result.
			mlistener.mIsCancel = false;
			// Any earlier dialog is dismissed first, so only one progress dialog is shown at a
			// time.
			if (o_PDialog != null) {
				o_PDialog.dismiss();
			}
			tv_order_no.setVisibility(View.GONE);
			// Indeterminate and cancelable; cancelling it goes to mlistener, which is attached
			// below.
			o_PDialog = ProgressDialog.show(this, null, "正在加载...", true, true);
			TicketManager ticketMgr = new TicketManager(
					TicketOMActivity.this);
			ticketMgr.setOnCallback(this);
			// Requests the page held in mTicketOrders.mCurPage, with 50 orders per page.
			ticketMgr.reqTicketOrders(mTicketOrders.mCurPage,
					50);
			
			// 15 is the request id that the switch in onDownloadCallback expects for order
			// results.
			mlistener.setOnCancelRequest(ticketMgr, 15);
			o_PDialog.setOnCancelListener(mlistener);
		}
	}

	/**
	 * 筛选
	 */
	private void screening() {
		// Rebuilds the map with keys 0, 1, 2… for matching orders only, so the order at list index
		// 5 may become row 2; the keys stay gap-free for getView.
		mListOrder.clear();
		int i = 0;
		for (TicketOrder ticketOrder : mTicketOrders.mTicketOrdersList) {
			if (isScreenning(ticketOrder)) {
				mListOrder.put(i++, ticketOrder);
			}
		}
		showOrderNo();
	}

	/**
	 * 筛选规则判断
	 */
	private boolean isScreenning(TicketOrder ticketOrder) {
		return false;
	}

	/**
	 * Adds one day: 24 * 3600000 ms = 86,400,000 ms.
	 */
	private Date getDate(Date date) {
		return new Date(date.getTime() + 24 * 3600000);
	}

	private void showOrderNo() {
		// With no rows the adapter is left unchanged and the hint is shown. The "三个月内无订单" text is
		// set only when a token exists; otherwise the view keeps its current text.
		if (mListOrder.size() == 0) {
			tv_order_no.setVisibility(View.VISIBLE);
			if (BaseInfo.mToken != null && BaseInfo.mToken.length() > 0) {
				tv_order_no.setText("三个月内无订单");
			}
		} else {
			// Each call installs a new adapter over the whole current map.
			getListView().setAdapter(new ListAdapter(this));
			getListView().invalidate();
			tv_order_no.setVisibility(View.GONE);
		}
	}

	/**
	 * Adapts mListOrder to rows of ticket_o_m_list; getItem and getItemId both return the
	 * position, not the order.
	 */
	private class ListAdapter extends BaseAdapter {

		private LayoutInflater mInflater = null;
		private Context mContext;

		private ViewHolder viewHolder;

		public ListAdapter(Context context) {
			this.mContext = context;
			mInflater = LayoutInflater.from(mContext);
		}

		@Override
		public int getCount() {
			return mListOrder.size();
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			System.out.println(">>>>>>>>>> $$$$$$$$$$$$$$$$$$$$$$$  ticketomactivity getview ............................");
			View view = convertView;
			// Recycled rows are reused, but a new ViewHolder is filled on every call and every
			// view is looked up again.
			if (view == null)
				view = mInflater.inflate(R.layout.ticket_o_m_list, parent, false);
			viewHolder = new ViewHolder();
			viewHolder.tv_the_order_number = (TextView) view
					.findViewById(R.id.tv_the_order_number);// 订单号
			viewHolder.tv_date = (TextView) view.findViewById(R.id.tv_date);// 日期
			viewHolder.tv_trip = (TextView) view.findViewById(R.id.tv_trip);// 起止城市
			viewHolder.tv_flight_information = (TextView) view
					.findViewById(R.id.tv_flight_information);// 航班信息
			viewHolder.tv_flight_flight = (TextView) view
					.findViewById(R.id.tv_flight_flight);// 航班
			viewHolder.tv_take_off_date = (TextView) view
					.findViewById(R.id.tv_take_off_date);// 起飞时间
			viewHolder.tv_arrived_date = (TextView) view
					.findViewById(R.id.tv_arrived_date);// 抵达时间
			viewHolder.tv_price = (TextView) view.findViewById(R.id.tv_price);// 价格
			viewHolder.tv_check_orders = (TextView) view
					.findViewById(R.id.tv_check_orders);// 查看订单
			viewHolder.rl_check_orders = (RelativeLayout) view
					.findViewById(R.id.rl_check_orders);

			// Each bind attaches a fresh listener with the current position, so a recycled row
			// opens the order it now shows.
			viewHolder.rl_check_orders
					.setOnClickListener(new ItemClickListener(position));

			// Lookup by position relies on the gap-free keys starting at 0.
			TicketOrder item = mListOrder.get(position);

			viewHolder.tv_the_order_number.setText(item.mID);// 订单号
			viewHolder.tv_date.setText(item.mCreateDate);// 创建日期

			String dep = item.mDepartCity;
			String arr = item.mArriveCity;

			// Each city code goes through getCityCodeByCode and then getCityName, giving text of
			// the form "departure - arrival".
			viewHolder.tv_trip.setText(mDataLocal.getCityName(
					mDataLocal.getCityCodeByCode(dep, mContext), mContext) + " - "
					+ mDataLocal.getCityName(
							mDataLocal.getCityCodeByCode(arr, mContext),
							mContext));

			// Only the first flight of the order is shown, so the order must have at least one
			// flight here.
			viewHolder.tv_flight_information
					.setText(item.mFlights.get(0).mAirlineName);// 航班信息
			viewHolder.tv_flight_flight
					.setText(item.mFlights.get(0).mFlightName);// 航班号
			viewHolder.tv_take_off_date.setText(item.departureDate + " "
					+ item.departureTime
					+ " "
					+ mDataLocal.getAirPortNameByCode(
							item.mDepartCity,
							mContext) + item.boardPointAT);// 起飞时间

			viewHolder.tv_arrived_date.setText(item.arrivalDate + " "
					+ item.arrivalTime
					+ " "
					+ mDataLocal.getAirPortNameByCode(
							item.mArriveCity,
							mContext) + item.offPointAT);// 抵达时间

			// Example: an mPrice of 880 shows as "￥880元".
			viewHolder.tv_price.setText("￥" + item.mPrice + "元");// 价格

			// The status text comes from orderdescs through getOrderStatusDesc, not from
			// mOrderStatusMap.
			viewHolder.tv_check_orders
					.setText(getOrderStatusDesc(item.mStatus));// 订单状态

			return view;
		}

	}

	/**
	 * One field for each view in a ticket_o_m_list row, filled in getView.
	 */
	private class ViewHolder {
		TextView tv_the_order_number;// 订单号
		TextView tv_date;
		TextView tv_trip;
		TextView tv_flight_information;
		TextView tv_flight_flight;
		TextView tv_take_off_date;
		TextView tv_arrived_date;
		TextView tv_price;
		TextView tv_check_orders;
		RelativeLayout rl_check_orders;
	}

	private class ItemClickListener implements View.OnClickListener {
		private int mPosition;

		public ItemClickListener(int position) {
			mPosition = position;
		}

		@Override
		public void onClick(View v) {
			// Stores the tapped order in the shared TicketOrdersData before the screen switches.
			mTicketOrders.mTicketOrder = mListOrder.get(mPosition);

			TabManager tabManager = TabManager.instance();
			// Replaces the spec of the current tab slot with a "checkOrders" spec for
			// TicketCheckOrdersActivity, then starts that same slot.
			tabManager.setTabSpac(
					tabManager.getCurPosition(),
					tabManager.getTabSpac(
							"checkOrders",
							TicketCheckOrdersActivity.class));
			tabManager.startTabActivity(tabManager.getCurPosition());
			v.setFocusable(false);
		}
	}

	/**
	 * Parses status as an int and indexes orderdescs: "2" gives "出票成功". "9", "-1", "abc" or null
	 * give "未知状态", because parseInt throws NumberFormatException for null and for non-numbers.
	 */
	public static String getOrderStatusDesc(String status) {
		try {
			int sta = Integer.parseInt(status);
			if (sta >= 0 && sta < orderdescs.length) {
				return orderdescs[sta];
			}
		} catch (NumberFormatException e) {
		}
		return "未知状态";
	}

	@Override
	public void onClick(View v) {
		// Both the schedule button and any unlisted view close this activity; the screening button
		// does nothing.
		switch (v.getId()) {
		case R.id.btn_ticket_scheduled:
			finish();
			break;
		case R.id.btn_ticket_screening:
			// 筛选暂不做
			break;
		default:
			finish();
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.ticket_o_m);
		((Button) findViewById(R.id.btn_ticket_screening)).setVisibility(View.INVISIBLE);
		intance = this;
		mOrderStatusMap = mDataLocal.getOrderStatus(this);

		mlistener = new CancelListener(this);
		mCalendarManager = new CalendarManager(this);
		// Cleared before initView, so the first showOrderNo starts from an empty list.
		mListOrder.clear();
		initView();
		if (BaseInfo.mToken != null && BaseInfo.mToken.length() > 0) {
			/**
			 *如果从机票首页跳转过来，并且携带有订单数据并且订单数据数量大于0，则显示跳转前的数据，否则订单管理重新进行网络请求。
			 */
			if(mTicketOrders.isFromIndex && mTicketOrders.mTicketOrdersList.size() > 0){
				// isFromIndex is cleared in both branches, so the cached orders are reused only
				// once per hand-off.
				mTicketOrders.isFromIndex = false;
				int i = 0;
				// The cached orders get keys 0 to n-1 in list order.
				for (TicketOrder order : mTicketOrders.mTicketOrdersList) {
					mListOrder.put(i++, order);
				}
				showOrderNo();
			}else{
				mTicketOrders.isFromIndex = false;
				netTicketOrders();
			}
		} else {
			// Without a token the login screen opens with request code 1, and onActivityResult
			// reloads when it returns result 1.
			intoLogin();
		}

	}

	@Override
	public void onDownloadCallback(int id, int state, Object resp) {
		// The dialog is dismissed even for a cancelled request, since this runs before the cancel
		// check.
		if (o_PDialog != null) {
			o_PDialog.dismiss();
		}
		if(mlistener.mIsCancel){
			return;
		}
		// state 0 is treated as an error: resp is passed as text to workError to build the hint.
		if (state == 0) {
			hint = ClsCommonWork.workError(resp.toString(), TicketOMActivity.this);
			mMainHandler
					.sendMessageDelayed(mMainHandler.obtainMessage(HINT2), 0);
		} else {
			// Otherwise resp is cast to ResultInfo and its mStatus is mapped by getStatusContent.
			// isLogout is checked first, so a logged-out state shows the login dialog whatever the
			// status.
			ResultInfo ret = (ResultInfo) resp;
			ClsLog.E(TAG, ret.mStatus);
			String status = ClsCommonWork.getStatusContent(ret.mStatus, TicketOMActivity.this);
			if(ClsCommonWork.isLogout){
				hint = status;
				mMainHandler
						.sendMessageDelayed(mMainHandler.obtainMessage(HINT3), 0);
				
				return;
			}
			// Status "1" with id 15 posts the results as HINT1 and other ids are ignored; "2"
			// shows the no-data hint, and any other status is shown as text.
			if (status.equals("1")) {
				switch (id) {

				case 15:
					// The orders are taken on the main thread, in HINT1, where the list reads them.
					mMainHandler.sendMessageDelayed(
							mMainHandler.obtainMessage(HINT1, ret.mResults), 0);
					break;
				default:
					break;

				}

			} else if (status.equals("2")) {
				hint = "未搜索到符合条件的数据";
				mMainHandler
						.sendMessageDelayed(mMainHandler.obtainMessage(HINT2), 0);

			} else {
				hint = status;
				mMainHandler
						.sendMessageDelayed(mMainHandler.obtainMessage(HINT2), 0);
			}
		}
	}

	private Handler mMainHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case HINT1:
				// msg.obj is the ret.mResults posted for request id 15.
				Result4TicketOrder ret4order = (Result4TicketOrder) msg.obj;
				// A null map keeps the current rows and the shared list unchanged.
				if (ret4order.mListOrder != null) {
					mListOrder.clear();
					// The result's own map becomes mListOrder, so its keys must start at 0 for
					// getView; the old map is cleared first.
					mListOrder = ret4order.mListOrder;
					mTicketOrders.mTicketOrdersList.clear();
				}
				// Copies by key 0 to size-1, so the shared list follows row order.
				for (int i = 0; ret4order.mListOrder != null && i < ret4order.mListOrder.size(); i++) {
					mTicketOrders.mTicketOrdersList.add(ret4order.mListOrder
							.get(i));
				}
				// Every shown order is also appended to avaiableAddTicket.
				Iterator<Map.Entry<Integer, TicketOrder>> ite = mListOrder.entrySet()
						.iterator();
				while (ite.hasNext()) {
					TicketOrder order = ite.next().getValue();
					avaiableAddTicket.add(order);
				}
				showOrderNo();
				break;
			case HINT2:
				// Shows the text that onDownloadCallback stored in hint.
				tv_order_no.setVisibility(View.VISIBLE);
				tv_order_no.setText(hint);
				break;
			case HINT3:
				// The dialog's listener opens login through ClsCommonWork, passing 1 as its second
				// argument.
				ClsCommonWork.buildTwoButtonDialog(hint, TicketOMActivity.this);
				ClsCommonWork.setDialogClickListener(new ClsCommonWork.DialogClickListener() {

					@Override
					public void onDialogClickListener() {
						// 跳转登录
						ClsCommonWork.intoLoginActivity(TicketOMActivity.this, 1);
					}
				});
			default:
				break;
			}
		}
	};

	@Override
	protected void onDestroy() {
		// Cleared only while it still points to this activity, so an older instance's destroy
		// can't clear a newer one, and mHandler stops reaching a destroyed activity.
		if (intance == this) {
			intance = null;
		}
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
		System.out.println("??????????????????????????????  onresume");
		// Makes the list redraw its rows from mListOrder on each resume.
		if(getListAdapter() != null){
			((BaseAdapter)getListAdapter()).notifyDataSetInvalidated();;
		}
		
	}
}
