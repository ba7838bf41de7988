/*
 * A fixed-size, clickable calendar cell: setData stores one date and its flags, and onDraw paints
 * the cell from those flags and the pressed and selected state. A click passes the cell to the
 * listener from setItemClick, if one is set, and the listener reads the date with getDate.
 */
package cc.beltetec.android.widget.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.widget.LinearLayout;

import java.util.Calendar;

/**
 * 日历的一天：画出日期，并区分今天、选中、已过（不可选）、非本月和周末。点击时通知OnItemClick。
 */
public class DateWidgetDayCell extends View {

	public interface OnItemClick {
		public void OnClick(DateWidgetDayCell item);
	}

	private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	/** 当天0点 **/
	private final Calendar mDate = Calendar.getInstance();
	private boolean mToday = false;
	private boolean mBeforeToday = false;
	private boolean mOtherMonth = false;
	private OnItemClick mItemClick = null;

	public DateWidgetDayCell(Context context, float width, float height) {
		super(context);
		setLayoutParams(new LinearLayout.LayoutParams((int) width, (int) height));
		setFocusable(true);
		setClickable(true);
		mPaint.setTextAlign(Paint.Align.CENTER);
		setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mItemClick != null) {
					mItemClick.OnClick(DateWidgetDayCell.this);
				}
			}
		});
	}

	public void setItemClick(OnItemClick itemClick) {
		mItemClick = itemClick;
	}

	/**
	 * Returns the cell's own Calendar rather than a copy, so changing it changes what this cell
	 * draws and reports.
	 */
	public Calendar getDate() {
		return mDate;
	}

	/**
	 * month从0起，与Calendar相同；shownMonth为正在显示的月份，不同月的日期画成灰色。
	 * beforeToday为true的日期不可选，画成浅灰底。
	 */
	public void setData(int year, int month, int day, boolean today, boolean beforeToday, int shownMonth) {
		// clear() zeroes every field first, so the time is midnight and two cells for the same day
		// have equal getTimeInMillis.
		mDate.clear();
		mDate.set(year, month, day);
		mToday = today;
		mBeforeToday = beforeToday;
		mOtherMonth = month != shownMonth;
		invalidate();
	}

	@Override
	protected void drawableStateChanged() {
		super.drawableStateChanged();
		// pressed and selected change the colours drawn in onDraw
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int w = getWidth();
		int h = getHeight();

		int bg = DayStyle.COLOR_BG;
		int text = DayStyle.COLOR_TEXT;
		if (mOtherMonth) {
			text = DayStyle.COLOR_OTHER_MONTH;
		} else if (DayStyle.isWeekend(mDate.get(Calendar.DAY_OF_WEEK))) {
			text = DayStyle.COLOR_WEEKEND;
		}
		// Later checks override earlier ones. A past day replaces the text colour and skips the
		// pressed background, today replaces any background, and selected overrides both, so a
		// selected weekend day draws white on COLOR_BG_SELECTED.
		if (mBeforeToday) {
			bg = DayStyle.COLOR_BG_PAST;
			text = DayStyle.COLOR_PAST;
		} else if (isPressed()) {
			bg = DayStyle.COLOR_BG_PRESSED;
		}
		if (mToday) {
			bg = DayStyle.COLOR_BG_TODAY;
		}
		if (isSelected()) {
			bg = DayStyle.COLOR_BG_SELECTED;
			text = 0xFFFFFFFF;
		}

		mPaint.setColor(bg);
		canvas.drawRect(0, 0, w, h, mPaint);
		mPaint.setColor(DayStyle.COLOR_LINE);
		canvas.drawLine(0, h - 1, w, h - 1, mPaint);
		canvas.drawLine(w - 1, 0, w - 1, h, mPaint);

		mPaint.setColor(text);
		mPaint.setTextSize(Math.min(w, h) * 0.4f);
		// ascent is negative, so subtracting half of (descent + ascent) centres the glyphs. The
		// size is 40% of the shorter side, for example 20 px in a 60×50 cell.
		float y = h / 2f - (mPaint.descent() + mPaint.ascent()) / 2f;
		canvas.drawText(String.valueOf(mDate.get(Calendar.DAY_OF_MONTH)), w / 2f, y, mPaint);
	}
}
