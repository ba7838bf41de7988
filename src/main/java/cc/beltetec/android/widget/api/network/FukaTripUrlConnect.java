/*
 * Builds a GET URL from a request type and a prebuilt query string, then fetches it with
 * ClsUrlConnect.getResult4Get. Types below 100 and type 112 append the CommonBaseDatas.mMethodMaps
 * entry for that type to a fixed base; 104 uses a fixed check page; all other types use one fixed
 * REST endpoint.
 */
package cc.beltetec.android.widget.api.network;

import android.content.Context;

import cc.beltetec.android.widget.api.BD.util.CommonBaseDatas;

import java.io.IOException;

public class FukaTripUrlConnect extends ClsUrlConnect {
	public String getResult4Get(int type, String query, Context context)
			throws IOException {
		// 拼装
		StringBuilder builder;
		if (type < 100) { // 淘宝旅行
			builder = new StringBuilder(
					"http://m.trip.taobao.com/api/")
					.append(CommonBaseDatas.mMethodMaps.get(type));
		} else {
			if (type == 112) {
				builder = new StringBuilder("http://203.0.113.10:9010/")
						.append(CommonBaseDatas.mMethodMaps.get(type));
				builder = new StringBuilder("http://203.0.113.11:8014/")
						.append(CommonBaseDatas.mMethodMaps.get(type));
			} else {
				if (104 == type) {
					builder = new StringBuilder(
							"http://m.taobao.com/syscheck.htm");
				} else {
					builder = new StringBuilder(
							"http://api.m.taobao.com/rest/api2.do");
				}
			}
		}
		String url = builder.toString();
		// query is appended as given after "?", so it must already be URL-encoded.
		url += "?";
		url += query;
		String result = super.getResult4Get(url, context);
		System.out.println("TripUrlConnect result is " + result);
		return result;
	}

	public String getResult4Post(int type, String query, Context context)
			throws IOException {
		return null;
	}
}
