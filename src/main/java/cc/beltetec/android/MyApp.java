/*
 * Application-wide store shared between screens: a bill record list, one selected record, and the
 * Handler that PaymentActivity reads in onCreate to report payment results. clear() drops only the
 * list and keeps the record and handler.
 */
package cc.beltetec.android;

import android.app.Application;
import android.os.Handler;

import java.util.ArrayList;

public class MyApp extends Application {
	ArrayList<ZhangDanRecord> list;
	ZhangDanRecord record;
	private Handler callback;

	public ArrayList<ZhangDanRecord> getZhangDanList() {
		return list;
	}

	public void setZhangDanList(ArrayList<ZhangDanRecord> list) {
		this.list = list;
	}

	public void setZhangDan(ZhangDanRecord record) {
		this.record = record;
	}

	public ZhangDanRecord getZhangDan() {
		return record;
	}

	public void clear() {
		list = null;
	}
	
	public void setPaymentHandlerCallback(Handler callback) {
		this.callback = callback;
	}
	
	public Handler getPaymentHandlerCallback() {
		return this.callback;
	}
}
