package cc.beltetec.android;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * 校检服务端和客户端时间一致性.
 * 
 * 
 */
public class CtripTime {

	public static final String TIMEZONE_CN = "Asia/Shanghai";

	private static long serviceTime;

	private static long localTime;

	// 校验时间一致性
	private static boolean timeFlag = true;

	/**
	 * 校验服务器和手机的时间一致性.
	 * 
	 * @param serverTimeMillis
	 */
	public static void calTime(long serverTimeMillis) {
		
		serviceTime = serverTimeMillis;
		localTime = System.currentTimeMillis();
		// 60000 ms is one minute. Once the flag is false, nothing here sets it back to true.
		if (Math.abs(localTime - serviceTime) > 60000L) {//时间差异大于一分钟
			timeFlag = false;
		}
	}
	
	
	/**
	 * Returns a calendar in the Shanghai zone. Once calTime has seen a skew over a minute, it is
	 * set to the server's time, that is the device's time moved by the skew.
	 */
	public static Calendar getCurrentCalendar(){
		Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone(TIMEZONE_CN));
		if (!timeFlag) {
			calendar.setTimeInMillis(System.currentTimeMillis() + serviceTime - localTime);
		}
		return calendar;
	}

}
