/*
 * Starts network requests through TripDownloader, one per call, and keeps each in a map keyed by
 * its request code. Each download gets the callback that setOnCallback last stored, so it must be
 * set before sendRequest. Cancellation, whether through the IOnCancelRequest hook or directly, is
 * posted as a message to a new handler 10 ms later.
 */
package cc.beltetec.android.ticket.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import cc.beltetec.android.widget.api.manager.IOnCancelRequest;
import cc.beltetec.android.widget.api.network.ICallBack;
import cc.beltetec.android.widget.api.network.TripDownloader;

import java.util.HashMap;

public class RequestManager implements IOnCancelRequest {
	private Context mContext;
	private HashMap<Integer, TripDownloader> mRequestMap = new HashMap<Integer, TripDownloader>();
	private ICallBack	mCallback;

	public RequestManager(Context context) {
		this.mContext = context;
	}

	public void cancelRequest(int requestCode) {
		// The no-argument Handler binds to the calling thread's Looper, so this must run on a
		// thread that has one.
		MyHandler handler = new MyHandler(requestCode);
		handler.sendMessageDelayed(handler.obtainMessage(0), 10L);
	}

	public void onCancelRequest(int requestCode) {
		cancelRequest(requestCode);
	}

	public void sendRequest(int requestCode, Object params) {
		TripDownloader downloader = new TripDownloader(mContext);
		downloader.doLoad(mContext, requestCode, params, this.mCallback);
		// A second request with the same code replaces the earlier downloader in the map.
		this.mRequestMap.put(Integer.valueOf(requestCode), downloader);
	}

	public void setOnCallback(ICallBack callBack) {
		this.mCallback = callBack;
	}

	class MyHandler extends Handler {
		private int mRequest;

		public MyHandler(int requestCode) {
			this.mRequest = requestCode;
		}

		public void handleMessage(Message msg) {
		}
	}
}
