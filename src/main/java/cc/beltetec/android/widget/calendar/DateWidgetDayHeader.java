/*
 * A fixed-size header cell that draws the weekday label chosen by setData, centred, in the weekend
 * colour for Saturday and Sunday and the normal text colour otherwise.
 */
package cc.beltetec.android.widget.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.widget.LinearLayout;

import cc.beltetec.android.ticket.util.ClsCommonDatasMap;

import java.util.Calendar;

/**
 * 日历表头的一格，显示星期几（周日、周一……），周末为红色
 */
public class DateWidgetDayHeader extends View {
	private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private int mWeekDay = Calendar.SUNDAY;

	public DateWidgetDayHeader(Context context, float width, float height) {
		super(context);
		setLayoutParams(new LinearLayout.LayoutParams((int) width, (int) height));
		mPaint.setTextAlign(Paint.Align.CENTER);
	}

	/** weekDay为Calendar.SUNDAY到Calendar.SATURDAY **/
	public void setData(int weekDay) {
		mWeekDay = weekDay;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int h = getHeight();
		mPaint.setTextSize(h * 0.55f);
		mPaint.setColor(DayStyle.isWeekend(mWeekDay) ? DayStyle.COLOR_WEEKEND : DayStyle.COLOR_TEXT);
		float y = h / 2f - (mPaint.descent() + mPaint.ascent()) / 2f;
		// WEEK_DAY_IDS starts with Sunday at 0, so Calendar.SATURDAY (7) minus SUNDAY (1) gives
		// index 6; a weekDay outside 1 to 7 throws ArrayIndexOutOfBoundsException.
		canvas.drawText(ClsCommonDatasMap.WEEK_DAY_IDS[mWeekDay - Calendar.SUNDAY], getWidth() / 2f, y, mPaint);
	}
}
