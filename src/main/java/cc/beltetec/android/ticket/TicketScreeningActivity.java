/*
 * Filter screen for flight results: it builds one toggleable row per airline code found in the
 * singleton's mAirlineCodeMap and lets the user pick one of four sort options. On completion it
 * returns the choices to the caller through setResult and finishes. initData must run before
 * initView, because the row count and the mIsChooseList array are sized from mAirLineCodeList. A
 * row's index is the key shared by mAirLineCodeList, mListImg and mIsChooseList.
 */
package cc.beltetec.android.ticket;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cc.beltetec.android.R;
import cc.beltetec.android.ticket.util.TicketData;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * 筛选Activity
 */
public class TicketScreeningActivity extends Activity implements
		View.OnClickListener {
	/* 航空公司列表 */
	private LinearLayout airline_list;
	/* 航空公司代码集合 */
	private ArrayList<String> mAirLineCodeList = new ArrayList<String>();
	/* 航空公司列表项图标集合 */
	private ArrayList<ImageView> mListImg = new ArrayList<ImageView>();
	/* 航空公司选中标示 */
	private boolean[] mIsChooseList;
	/* 排序方式 */
	private int mSortMethod = 0;
	/* 排序方式图标,当前选中的排序图标 */
	private ImageView iv_ticke_screening1, iv_ticke_screening2,
			iv_ticke_screening3, iv_ticke_screening4, view;
	/* 机票数据单例 */
	private TicketData mTicket = TicketData.getTicketData();

	/** 设置航空公司控件 */
	private void initView() {
		iv_ticke_screening1 = (ImageView) findViewById(R.id.iv_ticke_screening1);
		iv_ticke_screening2 = (ImageView) findViewById(R.id.iv_ticke_screening2);
		iv_ticke_screening3 = (ImageView) findViewById(R.id.iv_ticke_screening3);
		iv_ticke_screening4 = (ImageView) findViewById(R.id.iv_ticke_screening4);
		Button btn_ticket_information, btn_ticket_complete;
		RelativeLayout rl_ticke_screening1, rl_ticke_screening2,
				rl_ticke_screening3, rl_ticke_screening4;
		btn_ticket_information = (Button) findViewById(R.id.btn_ticket_information);
		btn_ticket_complete = (Button) findViewById(R.id.btn_ticket_complete);
		rl_ticke_screening1 = (RelativeLayout) findViewById(R.id.rl_ticke_screening1);
		rl_ticke_screening2 = (RelativeLayout) findViewById(R.id.rl_ticke_screening2);
		rl_ticke_screening3 = (RelativeLayout) findViewById(R.id.rl_ticke_screening3);
		rl_ticke_screening4 = (RelativeLayout) findViewById(R.id.rl_ticke_screening4);

		btn_ticket_information.setOnClickListener(this);
		btn_ticket_complete.setOnClickListener(this);
		rl_ticke_screening1.setOnClickListener(this);
		rl_ticke_screening2.setOnClickListener(this);
		rl_ticke_screening3.setOnClickListener(this);
		rl_ticke_screening4.setOnClickListener(this);
		// view tracks the highlighted sort icon; it starts as the first icon to match
		// mSortMethod's initial value 0.
		view = iv_ticke_screening1;
		airline_list = (LinearLayout) findViewById(R.id.airline_list);
		// getAirLineView appends one icon per row, so clearing first keeps mListImg index i on row
		// i.
		mListImg.clear();
		// 初始化选中状态标示
		mIsChooseList = new boolean[mAirLineCodeList.size()];
		for (int i = 0; i < mAirLineCodeList.size(); i++) {
			airline_list.addView(getAirLineView(i));
		}
	}

	/**
	 * 获取航空公司列表项View
	 * 
	 * @param position
	 *            子控件所在位置
	 * @return 子控件View
	 * **/
	private View getAirLineView(int position) {
		// Inflating against airline_list with attach false takes the parent's layout params but
		// leaves attaching to initView's addView call.
		View mListView = LayoutInflater.from(this)
				.inflate(R.layout.ticket_airline_list, airline_list, false);
		TextView mName = (TextView) mListView.findViewById(R.id.tv_airline_name);
		// The row text is the map value for the code at this position, such as the name stored
		// under the code at index 0.
		mName.setText(mTicket.mAirlineCodeMap.get(mAirLineCodeList
				.get(position)));
		ImageView img = (ImageView) mListView.findViewById(R.id.iv_airline);
		mListImg.add(img);
		// Each listener keeps its own position, which indexes into mIsChooseList and mListImg.
		mListView.setOnClickListener(new ItemClickListener(position));
		return mListView;
	}

	/**
	 * 航空公司列表项被点击触发事件
	 */
	class ItemClickListener implements View.OnClickListener {
		private int mPosition;

		public ItemClickListener(int p) {
			this.mPosition = p;
		}

		/**
		 * @param view
		 *            点击的控件View
		 */
		@Override
		public void onClick(View view) {
			// Positions outside the selection array are ignored.
			if (mPosition < mIsChooseList.length) {
				// Toggles the row: a selected row goes back to a white background and false, an
				// unselected one gets the selected drawable and true.
				if (mIsChooseList[mPosition]) {
					mListImg.get(mPosition).setBackgroundResource(R.color.white);
					mIsChooseList[mPosition] = false;
				} else {
					mListImg.get(mPosition).setBackgroundResource(
							R.drawable.btn_label_selected);
					mIsChooseList[mPosition] = true;
				}
			}
		}
	}

	/** 初始化数据 */
	private void initData() {
		mAirLineCodeList.clear();
		// Row order follows the key set's iteration order; once the list is built, positions stay
		// fixed for the screen's life.
		Iterator i = mTicket.mAirlineCodeMap.keySet().iterator();
		while (i.hasNext()) {
			String code = (String) i.next();
			mAirLineCodeList.add(code);
		}
	}

	/** 设置筛选方式 */
	private void PricesFor() {
		Intent i = new Intent();
		// Every selected code is put under the same "airline" key, so the extra ends up holding
		// the selected code with the highest index; with none selected, no "airline" extra is set.
		for (int j = 0; j < mIsChooseList.length; j++) {
			// 如果为选中状态,记录航空公司代码
			if (mIsChooseList[j]) {
				i.putExtra("airline", mAirLineCodeList.get(j));
			}
		}
		// sort_method is 0 to 3, matching sort rows 1 to 4 in onClick.
		i.putExtra("sort_method", mSortMethod);
		setResult(Activity.RESULT_OK, i);
		finish();
	}

	/** 设置当前列表选中状态 */
	private void setBackgroundSort(ImageView iv) {
		// The old icon is cleared before the new one is highlighted; choosing the same row again
		// clears and re-highlights it, so it stays selected.
		view.setBackgroundResource(R.color.white);
		iv.setBackgroundResource(R.drawable.btn_label_selected);
		view = iv;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		/* 返回上个页面 */
		case R.id.btn_ticket_information:
			// Finishing here without setResult gives the caller the default cancelled result and
			// no filter extras.
			finish();
			break;
		/* 设置筛选方式 */
		case R.id.btn_ticket_complete:
			PricesFor();
			break;
		case R.id.rl_ticke_screening1:
			setBackgroundSort(iv_ticke_screening1);
			mSortMethod = 0;
			break;
		case R.id.rl_ticke_screening2:
			setBackgroundSort(iv_ticke_screening2);
			mSortMethod = 1;
			break;
		case R.id.rl_ticke_screening3:
			setBackgroundSort(iv_ticke_screening3);
			mSortMethod = 2;
			break;
		case R.id.rl_ticke_screening4:
			setBackgroundSort(iv_ticke_screening4);
			mSortMethod = 3;
			break;
		}
	}

	/** 创建 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ticket_screening);
		initData();
		initView();
	}

}
