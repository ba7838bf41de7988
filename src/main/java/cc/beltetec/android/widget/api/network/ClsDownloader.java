/*
 * Runs download work through the abstract onSetDownloadWork, which subclasses implement, and
 * reports results through an ICallBack. doLoad first stops and joins any previous worker, then
 * starts a new DownLoadWorker thread. doLoad1 calls onSetDownloadWork directly on the caller's
 * thread, using the context passed to the constructor.
 */
package cc.beltetec.android.widget.api.network;

import android.content.Context;

import cn.perun.BaseApis.ClsLog;

public abstract class ClsDownloader {

	protected static final String TAG = "ClsDownload";
	private Context mContext;

	/**
	 * 
	 * @param context
	 *            需要一个context传递进来
	 */
	public ClsDownloader(Context context) {
		super();
		mContext = context;
	}

	/**
	 * Passed by value into onSetDownloadWork when a worker starts, so a subclass gets a copy taken
	 * at that moment. It is cleared before an old worker is interrupted and set back to true
	 * before the new one starts.
	 */
	protected boolean IsThreadRun = true;
	/** 下载核心内容的工作类 */
	protected DownLoadWorker mWorker;
	/** 下载的回调 */
	protected ICallBack mCallBack;
	/** 返回值，下载是成功的 */
	protected static final int RESULT_SUCCESS = 1;
	/** 返回值，下载是失败的 */
	protected static final int RESULT_FAILE = 0;

	/**
	 * 启动新的工作线程进行下载
	 * 
	 * @param type
	 *            : 下载类型
	 * @param parameters
	 *            : 根据不同的type需要的参数
	 */
	public boolean doLoad(Context context, int type, Object parameters,
			ICallBack callback) {
		mCallBack = callback;
		DownLoadWorker worker = new DownLoadWorker(context, type, parameters,
				callback);
		// Blocks until any earlier worker's run returns, because setCurrentWorker joins it.
		setCurrentWorker(worker);
		IsThreadRun = true;
		worker.start();
		System.out.println(">>>>>>>>>>>> ClsDownloader doLoad changed");
		return true;
	}

	public boolean doLoad1(Context context, int type, Object parameters,
			ICallBack callback) {
		// With no connected network and a callback given, the callback first gets RESULT_FAILE and
		// the string "1"; the work call below runs either way.
		if (!ClsNetWork.isConnectNetWork(context) && callback != null) {
			// 直接调用回调的onDownloadCallback,传入网络没有
			ClsLog.I(TAG, "callback");
			callback.onDownloadCallback(type, RESULT_FAILE, String.valueOf(1));
		}
		mCallBack = callback;
		// Uses the constructor's context, not the context argument.
		onSetDownloadWork(IsThreadRun, mContext, type, parameters, callback);
		IsThreadRun = true;
		System.out.println(">>>>>>>>>>>> ClsDownloader doLoad1 changed");
		return true;
	}

	/*
	 * 判定是否为当前线程
	 */
	public boolean isCurrentWorker(DownLoadWorker worker) {
		if (mWorker == worker) {
			return true;
		} else {
			return false;
		}
	}
	
	public void isworker(){
		if (null == mWorker) {
			ClsLog.I(TAG, "mworker == null");
		} else {
			ClsLog.I(TAG, "mworker != null");
		}
	}

	/*
	 * 设置当前线程
	 */
	public void setCurrentWorker(DownLoadWorker worker) {
		try {
			if (mWorker != null) {
				IsThreadRun = false;
				// interrupt only requests a stop, and join waits for run to return. An
				// InterruptedException here is printed and leaves mWorker unchanged.
				mWorker.interrupt();
				mWorker.join();
			}
			mWorker = worker;
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 执行下载工作
	 * 
	 * @param context
	 *            上下文
	 * @param type
	 *            线程类型
	 * @param parameters
	 *            线程参数
	 * @param callback
	 *            线程执行结束后的回调函数
	 */
	public abstract void onSetDownloadWork(boolean IsThreadRun, Context conext,
			int type, Object paramters, ICallBack callback);

	/**
	 * 下载的工作线程
	 */
	public class DownLoadWorker extends Thread {
		private int mRequestCode;
		private Object mParameter;
		private Context mContext;
		private ICallBack mCall;

		public DownLoadWorker(Context context, int requestCode,
				Object parameter, ICallBack callback) {
			super();
			mRequestCode = requestCode;
			mParameter = parameter;
			mContext = context;
			mCall = callback;
		}

		@Override
		public void run() {

			onSetDownloadWork(IsThreadRun, mContext, mRequestCode, mParameter, mCall);
		}
	}
}
