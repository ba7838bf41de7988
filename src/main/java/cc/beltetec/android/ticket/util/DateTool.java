/*
 * Converts between date strings in several fixed patterns, Date objects and epoch milliseconds,
 * and steps dates by whole days. Each call builds its own SimpleDateFormat in the default locale
 * and time zone. Parse failures are printed and turned into 0 instead of being thrown; getTime
 * differs and falls back to a substring.
 */
package cc.beltetec.android.ticket.util;

import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateTool {

	/**
	 * 24 * 60 * 60 * 1000 = 86,400,000 fits in an int, so nothing overflows before the value
	 * widens to long.
	 */
	public static final long DAY_TIME_MILLIS = 24 * 60 * 60 * 1000;

	public static long convertMillisecond(String dateTime, String pattern) {
		long convertTime = 0;
		// 0 is returned both for null input and for text that cannot be parsed, the same value as
		// the epoch itself, so callers cannot tell them apart.
		if (dateTime == null || pattern == null) {
			return convertTime;
		}
		SimpleDateFormat sf = new SimpleDateFormat(pattern);
		try {
			Date date = sf.parse(dateTime);
			convertTime = date.getTime();
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return convertTime;
	}
	/*
	 * 获取当前日期
	 * 返回格式yyyyMMdd
	 * */
	public static String getToday(){
		SimpleDateFormat sd = new SimpleDateFormat("yyyyMMdd");
		String today = sd.format(new Date());
		return today;
	}
	/*
	 * 获取当前日期
	 * 返回格式yyyyMMddHHmm
	 * */
	public static String getTodayTime(){
		SimpleDateFormat sd = new SimpleDateFormat("yyyyMMddHHmm");
		String today = sd.format(new Date());
		return today;
	}
	/*
	 * 获取指定毫秒数的日期
	 * 返回格式yyyy-MM-dd
	 * */
	public static String getDate(long millis){
		return getDate(new Date(millis));
	}
	/*
	 * 获取指定日期
	 * 返回格式yyyy-MM-dd
	 * */
	public static String getDate(Date date){
		SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd");
		String today = sd.format(date);
		return today;
	}
	/*
	 * 获取后一天
	 * */
	public static long getNextDay(long millis) {
		// A fixed 86,400,000 ms step that ignores the calendar, so a day with a clock shift is
		// still treated as exactly 24 hours.
		return millis + DAY_TIME_MILLIS;
	}
	/*
	 * 获取前一天
	 * */
	public static long getPreDay(long millis) {
		return millis - DAY_TIME_MILLIS;
	}
	/*
	 * 获取指定日期的星期
	 * */
	public static String getWeek(long millis, Context context) {
		return getWeek(new Date(millis), context);
	}
	/*
	 * 获取指定日期的星期
	 * */
	public static String getWeek(Date date, Context context) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		// DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so week - 1 gives indexes 0 to 6
		// into WEEK_DAY_IDS.
		int week = calendar.get(Calendar.DAY_OF_WEEK);
		return ClsCommonDatasMap.WEEK_DAY_IDS[week - 1];
	}
	/*
	 * 将HH:mm格式的时间转为毫秒数
	 * */
	public static long getTimeMillis(String dateTime) {
		// With only HH:mm, the parsed Date falls on the epoch day in the default zone, so "08:30"
		// gives 30,600,000 ms when that zone is UTC.
		SimpleDateFormat sd = new SimpleDateFormat("HH:mm");
		long  timelong = 0;
		try {
			Date tempdate = sd.parse(dateTime);
			timelong = getTimeMillis(tempdate);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return timelong;
	}
	/*
	 * 获取日期的毫秒数
	 * */
	public static long getTimeMillis(Date date) {
		return date.getTime();
	}
	/*
	 * 将yyyy-MM-dd格式的日期转为毫秒数
	 * */
	public static long getTimeMillisForDay(String dateTime) {
		SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd");
		long  timelong = 0;
		try {
			Date tempdate = sd.parse(dateTime);
			timelong = getTimeMillis(tempdate);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return timelong;
	}
	/*
	 * 将yyyy-MM-dd HH:mm格式的时间转为毫秒数
	 * */
	public static long getTimelong(String dateTime) {
		SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		long  timelong = 0;
		try {
			Date tempdate = null;
			tempdate = sd.parse(dateTime);
			timelong = tempdate.getTime();
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return timelong;
	}
	/*
	 * 获取当前日期+时间的毫秒数
	 * */
	public static long getTimeMillisAndToday(String dateTime) {
		// Today's yyyyMMdd text is put in front of dateTime, which must be HH:mm, so the joined
		// string matches the yyyyMMddHH:mm pattern below.
		String date = getToday();
		date += dateTime;
		long  timelong = 0;
		SimpleDateFormat sd = new SimpleDateFormat("yyyyMMddHH:mm");
		try {
			timelong = getTimeMillis(sd.parse(date));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return timelong;
	}
	/*
	 * 从yyyy-MM-dd HH:mm格式中取出HH:mm
	 * */
	public static String getTime(String dateTime) {
		SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		String time;
		try {
			Date tempdate = sd.parse(dateTime);
			time = new SimpleDateFormat("HH:mm").format(tempdate);
		} catch (ParseException e) {
			e.printStackTrace();
			// The fallback keeps everything from index 11, after the ten-character date and the
			// space; it throws if the text is shorter than 11 characters.
			time = dateTime.substring(11);
		}
		return time;
	}

}
