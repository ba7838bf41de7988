package cc.beltetec.android.ticket.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import cc.beltetec.android.widget.api.manager.IOnCancelRequest;
import cc.beltetec.android.widget.api.network.ICallBack;
import cc.beltetec.android.widget.api.network.TripDownloader;

import java.util.HashMap;

/**
 * Keeps one downloader per request id. Sending again with the same id replaces the stored entry.
 */
public class RequestManager implements IOnCancelRequest {
	private Context mContext;
	private HashMap<Integer, TripDownloader> mRequestMap = new HashMap<Integer, TripDownloader>();
	private ICallBack	mCallback;

	public RequestManager(Context paramContext) {
		this.mContext = paramContext;
	}

	public void cancelRequest(int paramInt) {
		// A Handler created this way binds to the calling thread's Looper, so the thread must have
		// one. The message is delivered after 10 ms.
		MyHandler localMyHandler = new MyHandler(paramInt);
		localMyHandler.sendMessageDelayed(localMyHandler.obtainMessage(0), 10L);
	}

	public void onCancelRequest(int paramInt) {
		cancelRequest(paramInt);
	}

	public void sendRequest(int paramInt, Object paramObject) {
		TripDownloader localTripDownloader = new TripDownloader(mContext);
		// The downloader gets the callback set at this moment. A later setOnCallback does not
		// reach requests already started.
		localTripDownloader.doLoad(mContext, paramInt, paramObject, this.mCallback);
		this.mRequestMap.put(Integer.valueOf(paramInt), localTripDownloader);
	}

	public void setOnCallback(ICallBack paramICallBack) {
		this.mCallback = paramICallBack;
	}

	class MyHandler extends Handler {
		private int mRequest;

		public MyHandler(int paramInt) {
			this.mRequest = paramInt;
		}

		public void handleMessage(Message paramMessage) {
		}
	}
}
