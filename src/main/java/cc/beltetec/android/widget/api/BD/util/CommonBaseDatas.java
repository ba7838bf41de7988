/*
 * A shared static map from request code to GET method name, and a lookup that reports whether a
 * code has an entry.
 */
package cc.beltetec.android.widget.api.BD.util;

import java.util.HashMap;

/**
 * 以GET方式请求的接口：请求码对应的方法名（TripUrlConnect拼在地址后）。
 * 现有的请求都由TripDownloader以Util.hand或thrift发送，所以表中没有登记任何请求码。
 */
public class CommonBaseDatas {
	public static HashMap<Integer, String> mMethodMaps = new HashMap<Integer, String>();

	/** 请求码是否登记了GET方法 **/
	public static boolean isMethodGet(int requestCode) {
		return mMethodMaps.containsKey(requestCode);
	}
}
