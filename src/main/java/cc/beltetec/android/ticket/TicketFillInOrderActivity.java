/*
 * Collects passengers and a contact for the current ticket order, then swaps the tab to order
 * confirmation. Passengers are kept twice: as display maps in the static ClsCommonDatasMap.list
 * and as Passenger objects in mTicket.mPassengers. onCreate clears both lists and the temporary
 * list, then initData rebuilds the on-screen list from the maps plus a trailing "add passenger"
 * row. Other screens reach the page through the static mMainHandler, which works on the static
 * intance and so needs onCreate to have run: code 0 redraws the list, and ADD appends
 * mTicket.mAddPassenger. Next step stores the contact in mTicket.mRelation, runs its checks in
 * order, and only then opens the confirm screen.
 */
package cc.beltetec.android.ticket;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import cc.beltetec.android.R;
import cc.beltetec.android.ticket.manager.TabManager;
import cc.beltetec.android.ticket.util.ClsCommonDatasMap;
import cc.beltetec.android.ticket.util.ClsCommonWork;
import cc.beltetec.android.ticket.util.TicketData;
import cc.beltetec.android.widget.api.BD.Passenger;

import java.util.ArrayList;
import java.util.HashMap;

public class TicketFillInOrderActivity extends Activity implements
		View.OnClickListener {

	public static final int ADD = 1;

	/**
	 * Assigned in onCreate; the latest created instance is the one mMainHandler acts on.
	 */
	private static TicketFillInOrderActivity intance;

	public static Handler mMainHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
			    intance.initData();

				break;
			case ADD:
			    intance.addPassenger();

				break;
			}
		}
	};

	private LinearLayoutForListView lv;

	private EditText et_name;

	private EditText et_Phone;

	private TicketData mTicket = TicketData.getTicketData();

    /**
     * Puts the passenger's fields under the keys that initData and onClick read (mID, mName,
     * mCertificateID, mType). It adds to both shared lists so they stay in step, redraws, then
     * calls finishActivity twice to close two tab levels.
     */
    private void addPassenger() {
        Passenger p = mTicket.mAddPassenger;
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("mName", p.mName);
        map.put("mCertificateID", p.mCertificateID);
        map.put("mID", p.mID);
        map.put("mBirthday", p.mBirthday);
        map.put("mCertificateType", p.certificateType);
        map.put("mType", p.mType);

        ClsCommonDatasMap.list.add(map);
        mTicket.mPassengers.add(p);
        initData();

        TabManager tabManager = TabManager.instance();
        tabManager.finishActivity();
        tabManager.finishActivity();

    }

    public class MyHandler extends Handler{

		@Override
		public void handleMessage(Message msg) {
			// Redraws the passenger list on any message before the default handling runs.
			initData();
			super.handleMessage(msg);
		}
		
	}
	
	private void initData() {
		// 需要 重新 初始化一个 链表

		ArrayList<HashMap<String, Object>> listData = new ArrayList<HashMap<String, Object>>();

		ArrayList<String> listDataID = new ArrayList<String>();
		// 构造一个 新的list

		System.out.println(">>>>>> TickFillInOrderactivitiy clsommondatasmap list size is "
						+ ClsCommonDatasMap.list.size());

		// Entries without an mID are removed in place, and i-- keeps the loop from skipping the
		// entry that shifts into the freed slot. Example: for [a (no id), b], a is removed at
		// index 0, i goes to -1 and then back to 0, so b is still checked.
		for (int i = 0; i < ClsCommonDatasMap.list.size(); i++) {
		    Object oid = ClsCommonDatasMap.list.get(i).get("mID");
		    if (oid == null) {
		        ClsCommonDatasMap.list.remove(i);
		        i--;
		    } else {
			    HashMap<String, Object> m = ClsCommonDatasMap.list.get(i);
			    String id = oid.toString();
			    String cid = (String) m.get("mCertificateID");
			    // Writes the converted certificate ID back into the shared map, so the change
			    // persists into later calls and into the other code that reads the list.
			    cid = ClsCommonWork.getCertificateID(cid);
			    m.put("mCertificateID", cid);
	
			    listData.add(m);
			    listDataID.add(id);
            }
		}
		// 為了獲得 添加乘機人這一行特殊關係
		HashMap<String, Object> m = new HashMap<String, Object>();
		// The extra row has only a name and the ID "-1", which sets it apart from real passengers
		// in listDataID.
		m.put("mName", "添加登机人");
		listData.add(m);
		listDataID.add("-1");

		// Binds the map keys to views in ticket_list. The add row has no mCertificateID, so its
		// second view gets no value from the map.
		String[] from = {"mName", "mCertificateID" };
		int[] to = {R.id.tv_name, R.id.tv_please };

		LinearLayoutAdapter adapter = new LinearLayoutAdapter(this, listData,R.layout.ticket_list, from, to,listDataID);

		lv.clean();

		lv.setAdapter(adapter);

	}

	private void initView() {
		Button btn_index = (Button) findViewById(R.id.btn_index);
		Button btn_ticket_scheduled = (Button) findViewById(R.id.btn_ticket_scheduled);
		Button btn_the_next_step = (Button) findViewById(R.id.btn_the_next_step);
		et_name = (EditText) findViewById(R.id.et_name);
		et_Phone = (EditText) findViewById(R.id.et_Phone);
		LinearLayout ll_directories = (LinearLayout) findViewById(R.id.ll_directories);
		btn_ticket_scheduled.setOnClickListener(this);
		btn_the_next_step.setOnClickListener(this);
		ll_directories.setOnClickListener(this);
		btn_index.setOnClickListener(this);

		// -----------listview 显示

		lv = (LinearLayoutForListView) findViewById(R.id.ll_list);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request code 0 is the contact picker started from ll_directories; results without data
		// are ignored.
		if (requestCode == 0 && data != null && data.getData() != null) {
			String name;
			String phone;
			Cursor cursor = this.getContentResolver().query(data.getData(),
					null, null, null, null);
			if (cursor != null && cursor.getCount() > 0) {
				cursor.moveToFirst();
				// SDK is a string parsed to an int. API 7 and later use the display_name and data1
				// columns; older versions use name and number, matching the MIME types chosen in
				// onClick.
				if (Integer.valueOf(android.os.Build.VERSION.SDK) >= 7) {
					name = cursor.getString(cursor
							.getColumnIndexOrThrow("display_name"));
					System.out.println(">=7            str1 " + name);
					phone = cursor
							.getString(cursor.getColumnIndexOrThrow("data1"));
					System.out.println("data1 .................. " + phone);
				} else {
					name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
					System.out.println("else            str1 " + name);
					phone = cursor.getString(cursor.getColumnIndexOrThrow("number"));
					System.out.println("str2 ......... " + phone);
				}
				cursor.close();

				et_name.setText(name);

				et_Phone.setText(phone);

				// Reached only after a row has been read; an empty cursor is just closed.
				super.onActivityResult(requestCode, resultCode, data);
			} else if (cursor != null) {
				cursor.close();
			}
		}
	}

	@Override
	public void onClick(View v) {
		TabManager tabManager = TabManager.instance();
		switch (v.getId()) {
		case R.id.btn_index:
			this.finish();
			break;
		case R.id.ll_directories:
			Intent intent = new Intent();
			// API 7 and later get the phone_v2 item type, older versions get phone; the result
			// comes back with request code 0.
			if (Integer.valueOf(android.os.Build.VERSION.SDK) < 7 ) {
				intent.setAction(Intent.ACTION_GET_CONTENT);
				intent.setType("vnd.android.cursor.item/phone");
			} else {
				intent.setAction(Intent.ACTION_GET_CONTENT);
				intent.setType("vnd.android.cursor.item/phone_v2");
			}
			startActivityForResult(intent, 0);

			break;
		case R.id.btn_the_next_step:
			// 进行判断 添加人
			mTicket.mRelation.mName = et_name.getText().toString();

			mTicket.mRelation.mPhone = et_Phone.getText().toString();

			int listSize = ClsCommonDatasMap.list.size();

			// Checks run in order: at least one passenger, at least one with mType "A" (the dialog
			// says children and infants cannot book alone), non-blank name, non-blank phone, then
			// a valid phone. The first failure shows a dialog and returns.
			if (listSize <= 0) {
				ClsCommonWork.buildTwoButtonDialog("请添加登机人",
						TicketFillInOrderActivity.this);
				return;
			}
			boolean isSuccess = false;

			for (HashMap<String, Object> hashMap : ClsCommonDatasMap.list) {
				if ("A".equals(hashMap.get("mType"))) {
					isSuccess = true;
					break;
				}
			}
			if (!isSuccess) {
				ClsCommonWork.buildTwoButtonDialog("儿童和婴儿不能单独订票",
						TicketFillInOrderActivity.this);
				return;
			}

			if (ClsSecurity.isBlank(mTicket.mRelation.mName)) {
				ClsCommonWork.buildTwoButtonDialog("请填写联系人",
						TicketFillInOrderActivity.this);
				return;
			}
			if (ClsSecurity.isBlank(mTicket.mRelation.mPhone)) {
				ClsCommonWork.buildTwoButtonDialog("请填写联系方式",
						TicketFillInOrderActivity.this);
				return;
			}

			if (!ClsSecurity.checkPhone(mTicket.mRelation.mPhone)) {
				ClsCommonWork.buildTwoButtonDialog("请正确填写联系方式",
						TicketFillInOrderActivity.this);
				return;
			}

			System.out.println(">>>>> ............. ok ...................");
			

			// Reached only after every check passes.
			tabManager.setTabSpac(tabManager.getCurPosition(), tabManager
							.getTabSpac("confirmOrders",
									TicketConfirmOrdersActivity.class));
			tabManager.startTabActivity(tabManager.getCurPosition());

			break;
		default:
			// Other listened views, such as btn_ticket_scheduled, close the current tab activity.
			tabManager.finishActivity();
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.ticket_fill_in_order);
		intance = this;

		// Every new instance starts with empty passenger lists, so passengers from an earlier
		// visit are not carried over.
		mTicket.mAddTimpPassengers.clear();
		// 每次 一进入 此页面 就需要清空 ClsCommonDatasmap
		// 以及清空 ticketdata中的 passengers
		mTicket.mPassengers.clear();
		ClsCommonDatasMap.list.clear();

		// initView must run before initData, which uses lv.
		initView();

		// 进来就查看 ClsCommonDatasmap 中是否有 显示的数据

		initData();

	}

}
