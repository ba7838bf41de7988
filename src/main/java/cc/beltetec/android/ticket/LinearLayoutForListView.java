/*
 * Shows passenger rows in a vertical LinearLayout instead of a ListView. setAdapter stores the
 * adapter and bindLinearLayout appends one inflated row per item, giving the last row a plus icon
 * and the others a minus icon. Each row container's tag holds its index, and each delete button's
 * tag holds the adapter id string. Tapping a non-last row toggles its hidden delete button, and
 * tapping the last row switches the current tab to TicketSelectBPActivity. A delete tap removes
 * the matching passenger from ClsCommonDatasMap.list and TicketData's lists, then posts message 0
 * to TicketFillInOrderActivity.mMainHandler.
 */
package cc.beltetec.android.ticket;

import android.content.Context;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cc.beltetec.android.R;
import cc.beltetec.android.ticket.manager.TabManager;
import cc.beltetec.android.ticket.util.ClsCommonDatasMap;
import cc.beltetec.android.ticket.util.TicketData;
import cc.beltetec.android.widget.api.BD.Passenger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 乘客信息的线性布局，模拟实现ListView效果
 */
public class LinearLayoutForListView extends LinearLayout implements
		View.OnClickListener {

	/**
	 * Row count from the last binding. onClick compares a row tag with count - 1 to recognise the
	 * last row.
	 */
	private int count = 0;
	private LinearLayoutAdapter adapter;
	private TicketData mTicket = TicketData.getTicketData();

	/**
	 * Attached to every whole row view during binding. Rows that are already bound keep the
	 * listener they had, so set this before setAdapter.
	 */
	private OnClickListener onClickListener = null;

	/**
	 * Tags of rows whose delete button was revealed, as strings; getid searches this list.
	 */
	private List<String> list = new ArrayList<String>();

	public LinearLayoutForListView(Context context) {
		super(context);
	}

	public LinearLayoutForListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Clears only the child views. count and adapter keep their last values.
	 */
	public void clean() {
		this.removeAllViews();
	}

	public LinearLayoutAdapter getAdpater() {
		return adapter;
	}

	public OnClickListener getOnclickListner() {
		return onClickListener;
	}

	/**
	 * 绑定布局
	 */
	private void bindLinearLayout() {
		count = adapter.getCount();
		// Rows are added with addView(v, i) and existing children are not removed, so a second
		// binding without clean inserts the new rows ahead of the old ones.
		for (int i = 0; i < count; i++) {
			View v = adapter.getView(i, null, null);

			RelativeLayout rlayout = (RelativeLayout) v
					.findViewById(R.id.ll_content);
			rlayout.setTag(i);

			Button btn = (Button) v.findViewById(R.id.btn_selected);
			// The adapter id string is later parsed as an int in onClick and matched against each
			// entry's "mID".
			btn.setTag(adapter.getId(i));
			btn.setVisibility(View.GONE);

			ImageView imagview = (ImageView) v.findViewById(R.id.iv_img);
			rlayout.setOnClickListener(this);
			btn.setOnClickListener(this);

			if (i == count - 1) {
				imagview.setImageResource(R.drawable.btn_plus);
			} else {
				imagview.setImageResource(R.drawable.btn_minus);
			}

			// A single row gets rounded_figure. With three rows, row 0 gets top_border, row 1
			// middle_border and row 2 bottom_border.
			if (count == 1) {
				rlayout.setBackgroundResource(R.drawable.rounded_figure);
			} else if (i == 0) {
				rlayout.setBackgroundResource(R.drawable.top_border);
			} else if (i == count - 1) {
				rlayout.setBackgroundResource(R.drawable.bottom_border);
			} else {
				rlayout.setBackgroundResource(R.drawable.middle_border);
			}

			setViewSize(v);

			// The row container and the button route their taps to this class's onClick, while the
			// outer row view uses the external listener.
			v.setOnClickListener(onClickListener);
			this.addView(v, i);
		}
	}

	/**
	 * list中是否有同id
	 */
	private boolean getid(String id) {
		int i = 0;
		boolean temp = false;
		while (true) {
			if (i >= this.list.size()) {
				return temp;
			}
			// Compares numerically, so "07" matches "7". A non-numeric entry throws
			// NumberFormatException.
			if (Integer.parseInt(list.get(i)) == Integer.parseInt(id)) {
				temp = true;
				return temp;
			}
			i++;
		}
	}

	@Override
	public void onClick(View v) {
		// 删除按钮
		if (v instanceof Button) {
			Button button = (Button) v;
			int id = Integer.parseInt(button.getTag().toString());
			System.out
					.println("....................................... buuton                  tag:"
							+ id);
			// Finds the first entry whose "mID" equals the button's id. The method returns right
			// after removing it, so the index shift from remove(i) never affects the loop.
			for (int i = 0; i < ClsCommonDatasMap.list.size(); i++) {

				int j = (Integer) ClsCommonDatasMap.list.get(i).get("mID");

				if (id == j) {

					// 删除添加乘客列表中的乘客
					if (j <= -2) {
						Iterator<Passenger> iterator = mTicket.mAddTimpPassengers
								.iterator();
						while (true) {
							if (!iterator.hasNext())
								break;
							Passenger passenger = iterator
									.next();

							if (passenger.mID == j) {

								mTicket.mAddTimpPassengers
										.remove(passenger);
								// Breaking right after remove means the iterator is not advanced
								// over a modified list, which avoids
								// ConcurrentModificationException.
								break;
							}
						}
					}

					// 从需要提交的乘客中移除
					Iterator<Passenger> iterator = this.mTicket.mPassengers
							.iterator();
					while (true) {
						if (!iterator.hasNext())
							break;
						Passenger passenger = iterator
								.next();
						if (passenger.mID != j)
							continue;
						this.mTicket.mPassengers.remove(passenger);
						// Same reason: stop iterating as soon as the list has changed.
						break;
					}

					ClsCommonDatasMap.list.remove(i);
					// Message 0 is posted with zero delay, so the handler's refresh runs on a
					// later loop pass, not inside this click.
					Message msg = TicketFillInOrderActivity.mMainHandler
							.obtainMessage(0);
					TicketFillInOrderActivity.mMainHandler.sendMessageDelayed(
							msg, 0);
					return;
				}
			}
		} else {
			Button b = (Button) v.findViewById(R.id.btn_selected);
			RelativeLayout rlayout = (RelativeLayout) v
					.findViewById(R.id.ll_content);

			if (rlayout != null) {

				// The last row, the one with the plus icon, hides its button and opens the
				// passenger selection tab instead of toggling.
				if (Integer.parseInt(rlayout.getTag().toString()) == count - 1) {
					b.setVisibility(View.GONE);
					TabManager tabManager = TabManager.instance();
					tabManager.setTabSpac(tabManager.getCurPosition(),
							tabManager.getTabSpac("selectBP",
									TicketSelectBPActivity.class));
					tabManager.startTabActivity(tabManager.getCurPosition());

				} else {
					// Each reveal appends the row tag to list, so toggling the same row several
					// times adds duplicate entries.
					if (b.getVisibility() == GONE) {
						list.add(rlayout.getTag().toString());
						b.setVisibility(View.VISIBLE);
					} else {
						b.setVisibility(View.GONE);
					}
				}
			}

			if (!b.getTag().toString().equals("-1")) {
				if (ClsCommonDatasMap.list.size() <= 0) {

				}
			}

		}
	}

	/**
	 * Binding happens immediately, so the adapter's data and ids must be complete by this call.
	 */
	public void setAdapter(LinearLayoutAdapter adapter) {
		this.adapter = adapter;
		bindLinearLayout();
	}

	public void setOnclickLinstener(OnClickListener listener) {
		this.onClickListener = listener;
	}

	private void setViewSize(View view) {
		// Rows fill the parent's width and wrap their content's height.
		LayoutParams lp = new LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT);
		view.setLayoutParams(lp);
		view.postInvalidate(10, 0, 10, 0);
	}
}
