/*
 * Shared ARGB colours for the calendar cells, plus the column-to-weekday mapping and the weekend
 * test used by the header and day cells.
 */
package cc.beltetec.android.widget.calendar;

import java.util.Calendar;

/**
 * 日历的星期顺序和颜色。
 * DateWidgetActivity的日期网格总是从周日开始（它把起始日退回到所在周的周日），所以表头第index列
 * 固定是Calendar.SUNDAY + index，与网格一致；firstDayOfWeek只设给Calendar，不改变列的顺序。
 */
public class DayStyle {
	static final int COLOR_TEXT = 0xFF333333;
	static final int COLOR_WEEKEND = 0xFFD03030;
	static final int COLOR_OTHER_MONTH = 0xFF9A9A9A;
	static final int COLOR_PAST = 0xFFBDBDBD;
	static final int COLOR_BG = 0xFFFFFFFF;
	static final int COLOR_BG_PAST = 0xFFEEEEEE;
	static final int COLOR_BG_TODAY = 0xFFFFD98A;
	static final int COLOR_BG_SELECTED = 0xFF2F74D0;
	static final int COLOR_BG_PRESSED = 0xFFCFE0F8;
	static final int COLOR_LINE = 0xFFDDDDDD;

	/** 第index列（0到6）的星期，如0为Calendar.SUNDAY **/
	public static int getWeekDay(int index, int firstDayOfWeek) {
		// firstDayOfWeek takes no part in the result; for example, index 3 gives 4, which is
		// Calendar.WEDNESDAY.
		return Calendar.SUNDAY + index;
	}

	static boolean isWeekend(int weekDay) {
		return weekDay == Calendar.SUNDAY || weekDay == Calendar.SATURDAY;
	}
}
