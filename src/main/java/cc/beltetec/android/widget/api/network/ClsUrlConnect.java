/*
 * Performs blocking HTTP GET requests and returns the body as a UTF-8 string, or null for a null
 * URI or a non-200 status. The connection is kept in a field so that cancel4Trip can disconnect it
 * while a read is in progress. The system default proxy is used only when one is set and the
 * active network's extra info contains "wap", in any letter case.
 */
package cc.beltetec.android.widget.api.network;

import android.content.Context;

import cn.perun.BaseApis.ClsLog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import java.util.regex.Pattern;

public class ClsUrlConnect {

	private static final String TAG = "ClsUrlConnect";
	protected HttpURLConnection conn = null;

	public ClsUrlConnect() {
		super();
	}

	public void cancel4Trip() {
		if (conn != null) {
			conn.disconnect();
			conn = null;
		}
	}

	/**
	 * @param uri
	 *            请求地址
	 * @param context
	 * @return String型的联网访问结果[json格式]
	 */
	public String getResult4Get(String uri, Context context) throws IOException {
		String str_result = null;
		if (uri == null) {
			return str_result;
		}
		URL url = new URL(uri);

		ClsLog.E(TAG, "get uri -->  " + uri);
		Proxy proxy = null;

		String strProxyHost = android.net.Proxy.getDefaultHost();
		int port = android.net.Proxy.getDefaultPort();
		if (strProxyHost != null) {
			ClsLog.E(TAG, strProxyHost + " --> " + port);
			InetSocketAddress inetSocketAddress = new InetSocketAddress(
					strProxyHost, port);
			proxy = new Proxy(Proxy.Type.HTTP, inetSocketAddress);
		}

		// Example: extra info "CMWAP" with a default proxy host set gives a proxied connection,
		// while "1" goes direct.
		if (proxy != null && testJustKeyStr(ClsNetWork.getNetworkInfo(context), "wap")) {
			conn = (HttpURLConnection) url.openConnection(proxy);
		} else {
			conn = (HttpURLConnection) url.openConnection();
		}

		// Both timeouts are 60000 ms; getResponseCode sends the request and may throw IOException
		// to the caller.
		conn.setConnectTimeout(60000);
		conn.setReadTimeout(60000);
		if (conn.getResponseCode() != HttpURLConnection.HTTP_OK)
		{
			conn.disconnect();
			return str_result;
		}
		if (conn != null) {
			InputStream is = conn.getInputStream();
			BufferedReader in = null;
			InputStreamReader inputstreamreader = new InputStreamReader(is,
					"UTF-8");
			in = new BufferedReader(inputstreamreader, 128);
			StringBuffer strBuffer = new StringBuffer();
			// Reads 1024 chars at a time until -1; the 128 passed above only sizes the
			// BufferedReader's own buffer.
			char[] cb = new char[1024];
			strBuffer.setLength(0);
			int len;
			while ((len = in.read(cb)) != -1) {
				strBuffer.append(cb, 0, len);
			}
			str_result = strBuffer.toString();
			ClsLog.E(TAG, "get result --> " + str_result);
			in.close();
		}
		if (conn != null) {
			conn.disconnect();
		}
		return str_result;
	}

	/**
	 * 未实现，始终返回null
	 */
	public String getResult4Post(String uri, String params, Context context)
			throws IOException {
		System.out.println(">>>>> ClsUrlConnect getResult4Post changed");
		System.out.println("return null");
		return null;
	}

	public boolean testJustKeyStr(String src, String key) {
		// 只判断是否包含，不关心字母大小写
		Pattern p = Pattern.compile("(?i)" + key);
		return p.matcher(src).find();
	}
}
