/*
 * Fetches one order record on a worker thread, stores it in the application object and then opens
 * the detail screen. On an empty result or an error it shows a toast instead. The finally block
 * dismisses the progress dialog that was passed in, whatever the outcome.
 */
package cc.beltetec.android;

import android.app.ProgressDialog;
import android.os.Handler;

import java.net.SocketTimeoutException;

import org.xmlpull.v1.XmlPullParserException;

/**
 * 查询订单信息，成功后打开详情页
 */
class OrderInfoTask implements Runnable {
	private final ProgressDialog dialog;
	private final BaseActivity con;
	private final Handler handler;
	private final String orderid;
	private final MyApp myapp;

	OrderInfoTask(final ProgressDialog dialog, final String orderid,BaseActivity activity,Handler handler,MyApp myapp) {

		this.dialog = dialog;
		this.orderid = orderid;
		this.con = activity;
		this.handler = handler;
		this.myapp = myapp;
	}

	public void run() {
			try {
				System.out.println(">>>>>>>>>>>>>  start getOrderInfo");
				// The payload starts with an empty field, so order 123 is sent as '|123|1'.
				ZhangDanRecord result = Util.xml2("GetOrderInfo", "|"
						+ orderid + "|1");
				if (result == null) {
					DingDanIDActivity.showError(con,handler, "没有查到结果");
				} else {
					// Stored before the detail screen is posted, so that screen finds the record
					// when it starts.
					myapp.setZhangDan(result);

					con.getHandler().post(new OpenDetailRunnable(this,con));
				}
			} catch (XmlPullParserException e) {
				DingDanIDActivity.showError(con,handler, "通信失败，请稍候再试！");
				e.printStackTrace();
			} catch (SocketTimeoutException e) {
				DingDanIDActivity.showError(con,handler, "通信失败，请稍候再试！");
				e.printStackTrace();
			} catch (Exception e) {
				DingDanIDActivity.showError(con,handler, "联网失败，请检查网络连接！");
				e.printStackTrace();
			} finally {
				// 通信完后，关闭动画
				dialog.dismiss();
			}
	}
}
