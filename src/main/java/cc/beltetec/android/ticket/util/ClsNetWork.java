/*
 * Checks connectivity by asking ConnectivityManager for every network and reporting whether any of
 * them is connected.
 */
package cc.beltetec.android.ticket.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class ClsNetWork {

	/**
	 * 当前网络联通状态,是否有已连接的网络
	 * 
	 * @param activity 上下文
	 * @return 有已连接的网络时返回true
	 */

	public static boolean isConnectNetWork(Context activity) {
		ConnectivityManager cManager = (ConnectivityManager) activity
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Returns true at the first connected entry; an empty array gives false.
		NetworkInfo info[] = cManager.getAllNetworkInfo();
		for (int i = 0; i < info.length; i++) {
			if (info[i].isConnected()) {
				return true;
			}
		}
		return false;
	}

	public static String getNetworkInfo(Context context) {
		System.out.println(">>>>>> ClsNetWork getNetworkInfo changed ....");
		return null;
	}
}
