/*
 * Holds a sorted parameter map and turns it into a URL-encoded query string: setRequestParams
 * replaces the map, and getUploadInfo reads it.
 */
package cc.beltetec.android.widget.api.BD.util;

import android.content.Context;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;
import java.util.TreeMap;

/**
 * 把请求参数拼成GET的查询串，如 a=1&b=%E5%8C%97，键按TreeMap的顺序
 */
public class UploadBaseInfo {
	private TreeMap<String, String> mParams = new TreeMap<String, String>();

	public UploadBaseInfo(Context context) {
	}

	public void setRequestParams(TreeMap<String, String> params) {
		// A null map becomes an empty one, so the query string is then empty. The given map is
		// kept rather than copied, so later changes to it show up.
		mParams = params == null ? new TreeMap<String, String>() : params;
	}

	/** 空值按空串发送 **/
	public String getUploadInfo() {
		StringBuilder sb = new StringBuilder();
		try {
			for (Map.Entry<String, String> e : mParams.entrySet()) {
				// The & goes only between pairs, so {a=1, b=2} gives a=1&b=2 with no trailing
				// separator.
				if (sb.length() > 0) {
					sb.append('&');
				}
				sb.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=');
				if (e.getValue() != null) {
					sb.append(URLEncoder.encode(e.getValue(), "UTF-8"));
				}
			}
		} catch (UnsupportedEncodingException e) {
			// UTF-8 is always supported
		}
		return sb.toString();
	}
}
