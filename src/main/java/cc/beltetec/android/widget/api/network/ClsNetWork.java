/*
 * Static helpers over Android's ConnectivityManager: one returns the active network's extra info,
 * the other reports whether any network is connected.
 */
package cc.beltetec.android.widget.api.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * WAP网络相关协议类
 * 
 * 
 */
public class ClsNetWork {
	/**
	 * 获取网络信息
	 * 
	 * @param context
	 * @return
	 */
	public static String getNetworkInfo(Context context) {
		// Returned as is when there is no active network or it has no extra info; ClsUrlConnect
		// searches the result for "wap".
		String ret = "1";

		ConnectivityManager connectManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);

		NetworkInfo networkInfo = connectManager.getActiveNetworkInfo();
		if (networkInfo != null) {
			boolean isConnectWap = networkInfo.getExtraInfo() != null;
			if (isConnectWap) {
				ret = networkInfo.getExtraInfo();
			}
		}

		return ret;
	}

	public static boolean isConnectNetWork(Context context) {
		boolean ret = false;

		ConnectivityManager connectManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);

		NetworkInfo[] networkinfos = connectManager.getAllNetworkInfo();
		// Returns at the first connected entry; an empty array gives false.
		for (int i = 0; i < networkinfos.length; i++) {
			if (networkinfos[i].isConnected()) {
				ret = true;
				return ret;
			}
		}

		return ret;
	}
}
