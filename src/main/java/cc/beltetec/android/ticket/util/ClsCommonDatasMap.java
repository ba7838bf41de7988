package cc.beltetec.android.ticket.util;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 机票模块共用的数据
 */
public class ClsCommonDatasMap {
	/** 星期的显示文字，下标为Calendar.DAY_OF_WEEK - 1，0为周日 **/
	public static final String[] WEEK_DAY_IDS = { "周日", "周一", "周二", "周三", "周四", "周五", "周六" };

	/** 已选的乘机人，每项含mID、mName、mType等 **/
	public static ArrayList<HashMap<String, Object>> list = new ArrayList<HashMap<String, Object>>();
}
