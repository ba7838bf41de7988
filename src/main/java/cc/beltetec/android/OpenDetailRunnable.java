/*
 * Runs on the activity's handler to open the order detail screen; no data travels in the intent,
 * because OrderInfoTask has already stored the record in MyApp.
 */
package cc.beltetec.android;

import android.content.Intent;

/**
 * 查询成功，展示详细内容
 */
class OpenDetailRunnable implements Runnable {

	final OrderInfoTask task;
	private final BaseActivity con;

	OpenDetailRunnable(OrderInfoTask task,BaseActivity activity) {
		this.task = task;
		con = activity;
	}

	public void run() {
		Intent intent = new Intent(con,
				ZhangDanDetailActivity.class);
		con.startActivity(intent);
	}
}
