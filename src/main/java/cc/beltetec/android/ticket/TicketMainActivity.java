/*
 * Hosts the flight-ticket screens as a tab group. onCreate inflates the layout, records the
 * instance for the static handler, and calls initView, which registers four tab slots with the
 * shared TabManager singleton, each bound to an Intent for one ticket activity. Two bottom-bar
 * buttons switch between slots 0 and 1 through setCurView, which stores the index, repaints the
 * buttons and asks TabManager to start that slot. The starting slot comes from the launching
 * Intent's "curview" extra and defaults to 0.
 */
package cc.beltetec.android.ticket;

import android.app.ActivityGroup;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import cc.beltetec.android.R;
import cc.beltetec.android.ticket.manager.TabManager;

import cn.perun.BaseApis.ClsLog;

import java.util.ArrayList;

public class TicketMainActivity extends ActivityGroup implements View.OnClickListener {
	private static final String	TAG				= "TicketMainActivity";
	private Button				btn_bar_bticke;
	private Button				btn_bar_management;
	private FrameLayout			mFrameLayout;
	/**
	 * Holds only the two bar buttons, in the same order as the first two entries of the name and
	 * image arrays; setBarStatus pairs them by position.
	 */
	private ArrayList<Button>	mBtnList		= new ArrayList<Button>();
	/**
	 * Indexed by tab slot 0 to 3, but only indices 0 and 1 have a button.
	 */
	private final String[] menu_toolbar_name_array = { "机票查询", "订单管理", "航班动态",
			"机场帮助" };
	private final int[] menu_toolbar_image_array = {
			R.drawable.btn_ticket_seacher_default, R.drawable.btn_order_default,
			R.drawable.btn_flight_dynamics_default, R.drawable.btn_more_default };
	private final int[] menu_toolbar_image_array_selected = {
			R.drawable.btn_ticket_seacher_selected, R.drawable.btn_order_selected,
			R.drawable.btn_flight_dynamics_selected, R.drawable.btn_more_selected };
	/**
	 * Stays -1 until setCurView first runs at the end of initView.
	 */
	private int					mCurSpac		= -1;
	/**
	 * Set in onCreate so the static mHandler can reach the live activity and finish it.
	 */
	private static TicketMainActivity intance;
	// Any message closes the activity
	public static Handler		mHandler		= new Handler() {
													public void handleMessage(Message msg) {
														intance.finish();
													}
												};

	private void initView() {
		mFrameLayout = (FrameLayout) findViewById(R.id.layout_content);
		btn_bar_bticke = (Button) findViewById(R.id.btn_bar_bticke);
		btn_bar_management = (Button) findViewById(R.id.btn_bar_management);

		btn_bar_bticke.setBackgroundResource(menu_toolbar_image_array[0]);
		// This text and the one below are replaced by menu_toolbar_name_array entries as soon as
		// setCurView calls setBarStatus at the end of initView.
		btn_bar_bticke.setText("航班查询");
		btn_bar_bticke.setOnClickListener(this);

		btn_bar_management.setBackgroundResource(menu_toolbar_image_array[1]);
		btn_bar_management.setText("订单管理");
		btn_bar_management.setOnClickListener(this);

		mBtnList.add(btn_bar_bticke);
		mBtnList.add(btn_bar_management);

		// TabManager gets this activity as owner and tab host and mFrameLayout as the content area
		// before any slot is set; initTabSpac(4) prepares it for the four setTabSpac calls that
		// follow.
		TabManager tabManager = TabManager.instance();
		tabManager.setTicketMainActivity(this);
		tabManager.setTabHost(this);
		tabManager.setContent(mFrameLayout);
		tabManager.initTabSpac(4);
		tabManager.setTabSpac(
				0, "search", new Intent(this,
						TicketReservationActivity.class));
		tabManager.setTabSpac(
				1,
				"order",
				new Intent(this, TicketOMActivity.class));

		tabManager.setTabSpac(
				2,
				"dynamic",
				new Intent(this, TicketDynamicActivity.class));

		tabManager.setTabSpac(3, "more", new Intent(
				this, TicketMoreActivity.class));

		// A "curview" of 2 or 3 starts that slot but leaves both bar buttons in their default
		// look, because setBarStatus only reaches the two buttons.
		setCurView(getIntent().getIntExtra("curview", 0));
		// mMainHandler is a field initializer, so it already exists when onCreate reaches
		// initView.
		mMainHandler.sendMessageDelayed(
				mMainHandler.obtainMessage(1), 100L);
	}

	/**
	 * Walks the buttons with a counter i. For index 1, button 0 gets its default image and button
	 * 1 its selected image, and both get their names from menu_toolbar_name_array.
	 */
	private void setBarStatus(int index) {
		int i = 0;
		for (Button button : mBtnList) {
			if (i != index)
				button.setBackgroundResource(menu_toolbar_image_array[i]);
			else
				mBtnList.get(index).setBackgroundResource(
						menu_toolbar_image_array_selected[index]);
			button.setText(menu_toolbar_name_array[i++]);
		}
	}

	/**
	 * The bar repaints before TabManager starts the slot, and mCurSpac keeps the chosen index.
	 */
	private void setCurView(int index) {
		mCurSpac = index;
		setBarStatus(index);
		TabManager.instance().startTabActivity(index);
	}

	@Override
	public void onClick(View v) {
		// Only the two bar button ids switch slots; any other view is ignored.
		switch (v.getId()) {
		case R.id.btn_bar_bticke:
			setCurView(0);
			break;
		// 管理订单
		case R.id.btn_bar_management:
			setCurView(1);
			break;
		default:
			break;
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ticket_main);
		// Stored before initView so mHandler can finish this activity from here on.
		intance = this;
		initView();
	}

	private Handler mMainHandler = new Handler() {
		public void handleMessage(Message msg) {
		}
	};

	/**
	 * The lifecycle overrides below only log the callback name and then delegate to the
	 * superclass.
	 */
	@Override
	protected void onDestroy() {
		ClsLog.I(TAG, "onDestroy()");
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		ClsLog.I(TAG, "onPause()");
		super.onPause();
	}

	@Override
	protected void onResume() {
		ClsLog.I(TAG, "onResume()");
		super.onResume();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		ClsLog.I(TAG, "onSaveInstanceState()");
		super.onSaveInstanceState(outState);
	}

	@Override
	protected void onStop() {
		ClsLog.I(TAG, "onStop()");
		super.onStop();
	}
}
