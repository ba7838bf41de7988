/*
 * Passenger picker for a ticket order: it fetches the user's saved passengers through
 * TicketManager and lists them, marking those already in ClsCommonDatasMap.list as added. On
 * completion it rebuilds ClsCommonDatasMap.list and the singleton's mPassengers from the checked
 * rows plus the extra passengers in mAddTimpPassengers. Network replies arrive in
 * onDownloadCallback and are posted as messages to the static mMainHandler, which calls back into
 * the instance held in the static intance field set by onCreate. Request code 18 loads the list
 * and code 21 deletes a passenger, after which the list is fetched again.
 */
package cc.beltetec.android.ticket;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import cc.beltetec.android.R;
import cc.beltetec.android.ticket.manager.TabManager;
import cc.beltetec.android.ticket.manager.TicketManager;
import cc.beltetec.android.ticket.util.CancelListener;
import cc.beltetec.android.ticket.util.ClsCommonDatasMap;
import cc.beltetec.android.ticket.util.ClsCommonWork;
import cc.beltetec.android.ticket.util.TicketData;
import cc.beltetec.android.widget.api.BD.Passenger;
import cc.beltetec.android.widget.api.BD.result.ResultInfo;
import cc.beltetec.android.widget.api.network.ICallBack;

import cn.perun.BaseApis.ClsLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * 选择登机人Activity
 */
public class TicketSelectBPActivity extends Activity implements
		View.OnClickListener, ICallBack {
	/**
	 * Tag passed to ClsLog for this screen's log lines.
	 */
	private String TAG = "TicketSelectBPActivity";
	/* 信息 */
	String hint = "";
	/* 查询所有登机人 */
	private Result4Passenger mResult;
	/* 登机人列表 */
	private LayoutForListView lv;
	/**
	 * Only one progress dialog is kept: each request dismisses the previous one first, and the
	 * callback dismisses it whatever the outcome.
	 */
	private ProgressDialog o_PDialog;
	/* 请求取消监听 */
	private CancelListener mlistener;
	/* 机票数据单例 */
	private TicketData mTicket = TicketData.getTicketData();
	/* 界面类实例 */
	static TicketSelectBPActivity intance;
	/* 提示语 */
	private static final int HINT1 = 0;
	private static final int HINT2 = 1;
	/**
	 * HINT3 is 4 so it stays distinct from DELETE (2) and REGAIN (3), which share the same
	 * handler's what values.
	 */
	private static final int HINT3 = 4;
	/* 删除,重新获取 */
	public static final int DELETE = 2;
	public static final int REGAIN = 3;

	/**
	 * 消息处理
	 */
	public static Handler mMainHandler = new Handler() {
		// Each case goes through intance, so messages must only be handled after onCreate has
		// assigned it.
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			/* 重新加载数据 */
			case HINT1:
				// Rebuilds the list adapter from the latest mResult.
				intance.initData();
				break;
			/* 提示语 */
			case HINT2:
				ClsCommonWork.buildTwoButtonDialog(intance.hint, intance);
				break;
			/* 删除登机人 */
			case DELETE:
				// msg.obj must have a string form that parses as an integer passenger id, for
				// example "15"; anything else makes Integer.valueOf throw.
				intance.netDeletePassenger(Integer.valueOf(msg.obj.toString()));
				break;
			/* 重新获取 */
			case REGAIN:
				intance.netTicketPassengers();
				break;
			/* 登陆失败提示语 */
			case HINT3:
				ClsCommonWork.buildTwoButtonDialog(intance.hint, intance);
				// The dialog's click action opens the login screen with request code 1.
				ClsCommonWork
						.setDialogClickListener(new ClsCommonWork.DialogClickListener() {
							@Override
							public void onDialogClickListener() {
								ClsCommonWork.intoLoginActivity(intance, 1);
							}
						});
				break;
			}
		}
	};

	/* 将选中联系人放入登机人集合 */
	@SuppressWarnings("unchecked")
	private void gainBoardingPerson() {
		// Until the passenger list has loaded, the chosen passengers are left as they are.
		if (lv != null && mResult != null) {
			// Adapter row i matches mResult.mListPassenger entry i, because initData builds the
			// rows in list order.
			LinearLayoutAdapter ad = lv.getAdpater();
			// 清空集合
			if (mResult.mListPassenger != null) {
				// Both shared lists are cleared together so they stay in step before the chosen
				// passengers are re-added.
				ClsCommonDatasMap.list.clear();
				mTicket.mPassengers.clear();
			}
			for (int i = 0; i < mResult.mListPassenger.size(); i++) {
				// isAdded is read from the row's current map and is 1 when the row is checked;
				// initData seeds it as 1 or 0.
				if (Integer.valueOf(((HashMap) ad.getItem(i)).get("isAdded")
						.toString()) == 1) {
					savePassenger(mResult.mListPassenger.get(i));
					ClsLog.I(TAG, "list size ==" + ClsCommonDatasMap.list.size());
				}
			}
			// 附加的登机人
			for (Passenger p : mTicket.mAddTimpPassengers) {
				savePassenger(p);
			}
		}
	}

	/** 初始化数据 */
	final void initData() {
		// 登机人id列表
		ArrayList<String> tempId = new ArrayList<String>();
		ArrayList<HashMap<String, Object>> ItemsFor = new ArrayList<HashMap<String, Object>>();
		ItemsFor.clear();
		// Before a result arrives, the adapter is built with empty lists, so the list shows no
		// rows.
		if (mResult != null && mResult.mListPassenger != null) {
			for (int i = 0; i < mResult.mListPassenger.size(); i++) {
				HashMap<String, Object> Map = new HashMap<String, Object>();
				Map.put("mName", mResult.mListPassenger.get(i).mName);
				// Only the display copy goes through getCertificateID; savePassenger stores the
				// raw value.
				Map.put("mCertificateID",
						ClsCommonWork.getCertificateID(mResult.mListPassenger
								.get(i).mCertificateID));
				// Rows already present in the shared list are pre-checked, so reopening the screen
				// keeps earlier picks.
				if (isSelected(mResult.mListPassenger.get(i).mID)) {
					Map.put("isAdded", 1);
				} else {
					Map.put("isAdded", 0);
				}
				ItemsFor.add(Map);

				// tempId holds each passenger's id as text, at the same index as its row in
				// ItemsFor.
				tempId.add(String.valueOf(mResult.mListPassenger.get(
						Integer.valueOf(i)).mID));
			}
		}
		// Pairs map keys with views: mName goes to tv_name and mCertificateID to tv_please.
		String[] ItemString = new String[] { "mName", "mCertificateID" };
		int[] id = new int[] { R.id.tv_name, R.id.tv_please };
		LinearLayoutAdapter adapter = new LinearLayoutAdapter(this, ItemsFor,
				R.layout.ticket_layout_for_list_view, ItemString, id, tempId);
		// lv must already be set by initView; initData runs only from the handler after a load
		// reply.
		lv.setAdapter(adapter);
	}

	/** 获取控件 */
	private void initView() {
		RelativeLayout rl_new;
		Button btn_write, btn_complete;
		rl_new = (RelativeLayout) findViewById(R.id.rl_new);
		btn_write = (Button) findViewById(R.id.btn_write);
		btn_complete = (Button) findViewById(R.id.btn_complete);
		btn_write.setOnClickListener(this);
		btn_complete.setOnClickListener(this);
		rl_new.setOnClickListener(this);
		lv = (LayoutForListView) findViewById(R.id.ll_list);
	}

	/**
	 * Scans the shared list for an entry whose mID, parsed from its text form, equals ID; a stored
	 * "15" or 15 both match 15, and entries with no mID are skipped.
	 */
	private boolean isSelected(int ID) {
		boolean isUsed = false;
		Iterator<HashMap<String, Object>> actionIt = ClsCommonDatasMap.list
				.iterator();
		while (actionIt.hasNext()) {
			HashMap<String, Object> ic = actionIt.next();
			if (ic.get("mID") != null
					&& Integer.valueOf(ic.get("mID").toString()) == ID) {
				isUsed = true;
				break;
			}
		}
		System.out.println(">>>>>> $$$$$ TicketSelectBPActivity isSelected Passenger mID " + ID + " selected: " + isUsed);
		return isUsed;
	}

	/**
	 * 删除登机人
	 * 
	 * @param id
	 *            登机人id
	 * **/
	final void netDeletePassenger(int id) {
		// Without a network, nothing is sent and no dialog appears.
		if (mlistener.isNetWork()) {
			// The cancel flag is reset so a previously cancelled request does not mark this one as
			// cancelled.
			mlistener.mIsCancel = false;
			if (o_PDialog != null) {
				o_PDialog.dismiss();
			}
			// The dialog is cancelable, so cancelling it reaches mlistener, which is bound to this
			// manager and code 21.
			o_PDialog = ProgressDialog.show(this, null, "处理中...", true, true);
			TicketManager tm = new TicketManager(this);
			tm.setOnCallback(this);
			tm.reqTicketDeletePassenger(id);
			/* 设置监听 */
			mlistener.setOnCancelRequest(tm, 21);
			o_PDialog.setOnCancelListener(mlistener);
		}
	}

	/** 获取所有登机人 */
	final void netTicketPassengers() {
		if (mlistener.isNetWork()) {
			mlistener.mIsCancel = false;
			if (o_PDialog != null) {
				o_PDialog.dismiss();
			}
			o_PDialog = ProgressDialog.show(this, null, "正在加载...", true, true);
			TicketManager tm = new TicketManager(this);
			tm.setOnCallback(this);
			// Code 18 here must match the code handled in onDownloadCallback, where the reply
			// fills mResult.
			tm.reqTicketPassengers();
			/* 设置监听 */
			mlistener.setOnCancelRequest(tm, 18);
			o_PDialog.setOnCancelListener(mlistener);
		}
	}

	/**
	 * 保存登机人
	 * 
	 * @param passenger
	 *            添加的登机人
	 * */ 
	private void savePassenger(Passenger passenger) {
		// Each map uses the keys the rest of the order flow reads, with the type stored under
		// mCertificateType.
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("mName", passenger.mName);
		map.put("mCertificateID", passenger.mCertificateID);
		map.put("mID", passenger.mID);
		map.put("mBirthday", passenger.mBirthday);
		map.put("mCertificateType", passenger.certificateType);
		map.put("mType", passenger.mType);
		// Every save writes to both lists, keeping the map list and the Passenger list the same
		// length.
		ClsCommonDatasMap.list.add(map);
		mTicket.mPassengers.add(passenger);
	}

	/**
	 * 子控件被点击事件
	 * 
	 * @param v
	 *            点击的控件
	 * **/
	@Override
	public void onClick(View v) {
		TabManager mTabManager = TabManager.instance();
		switch (v.getId()) {
		/* 完成 */
		case R.id.btn_complete:
			// The shared lists are rebuilt before the order screen is told (message 0) to refresh,
			// and then this screen is closed.
			gainBoardingPerson();
			TicketFillInOrderActivity.mMainHandler.sendMessageDelayed(
					TicketFillInOrderActivity.mMainHandler
							.obtainMessage(0), 0);
			mTabManager.finishActivity();
			break;
		/* 填写联系人 */
		case R.id.btn_write:
			/* 新登机人 */
		case R.id.rl_new:
			// btn_write falls through to here: rl_new opens the new-passenger screen in the
			// current tab, while btn_write only closes this screen.
			if (v.getId() == R.id.rl_new) {
				mTabManager.setTabSpac(
						mTabManager.getCurPosition(),
						mTabManager.getTabSpac("newBoarding",
								TicketNewBoardingActivity.class));
				mTabManager.startTabActivity(mTabManager.getCurPosition());
			} else {
				mTabManager.finishActivity();
			}
			break;
		}
	}

	/** 创建 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ticket_select_b_p);
		// intance is set before the first request so that handler messages from the reply have a
		// target.
		intance = this;
		mlistener = new CancelListener(this);
		initView();
		// Loading starts at once; rows appear only after the reply posts HINT1.
		netTicketPassengers();
	}

	/**
	 * 回调函数
	 * 
	 * @param requestCode
	 *            请求码
	 * @param status
	 *            请求状态
	 * @param result
	 *            请求结果
	 * **/
	@SuppressWarnings("unchecked")
	@Override
	public void onDownloadCallback(int requestCode, int status, Object result) {
		// 清除加载框
		if (o_PDialog != null) {
			o_PDialog.dismiss();
		}
		// 是否取消请求
		if (mlistener.mIsCancel) {
		}
		// 请求出错
		if (status == 0) {
			// Status 0 means the request failed; the message built from result is kept in hint and
			// shown through HINT2.
			hint = ClsCommonWork.workError(result.toString(), this);
			mMainHandler
					.sendMessageDelayed(mMainHandler.obtainMessage(HINT2), 0);
		} else {
			// Any other status carries a ResultInfo, whose status getStatusContent maps to text
			// where "1" means success.
			ResultInfo ri = (ResultInfo) result;
			ClsLog.E(TAG, ri.mStatus + "    error-->" + ri.mErrorCode);
			String status1 = ClsCommonWork.getStatusContent(ri.mStatus, this);
			if (status1.equals("1")) {
				switch (requestCode) {
				/* 获取所有登机人 */
				case 18:
					// mResult is replaced only on a successful load; initData then reads it on the
					// handler's turn.
					mResult = (Result4Passenger) ri.mResults;
					mMainHandler.sendMessageDelayed(mMainHandler
							.obtainMessage(HINT1), 0);
					break;
				/* 删除登机人 */
				case 21:
					/* 重新获取列表 */
					mMainHandler.sendMessageDelayed(
							mMainHandler.obtainMessage(REGAIN), 0);
					break;
				}
			} else if (!status1.equals("2")) {
				boolean notFromLogin = ClsCommonWork.isLogout;
			}
		}
	}
}
