/*
 * Acts as a dialog cancel listener: it shows a toast, passes the cancellation and a stored request
 * code to an IOnCancelRequest, and records the cancel in the public mIsCancel flag. It also offers
 * a connectivity check that shows an alert dialog when no network is connected.
 */
package cc.beltetec.android.ticket.util;

import android.content.Context;
import android.content.DialogInterface;

import cc.beltetec.android.widget.api.manager.IOnCancelRequest;

/**
 * 进度框取消时提示并通知取消对应的请求
 */
public class CancelListener implements DialogInterface.OnCancelListener {
    private Context mContext;
    public boolean mIsCancel = false;
    private int mRequestCode;
    private IOnCancelRequest mCancelRequest;

    public CancelListener(Context context) {
        this.mContext = context;
        mIsCancel = false;
    }

    public boolean isNetWork() {
        if (mContext != null
                && ClsNetWork.isConnectNetWork(mContext)) {
            return true;
        } else {
            ClsCommonWork.buildTwoButtonDialog("网络未连接", mContext);
            return false;
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        ClsCommonWork.buildToast("取消操作",mContext);
        // The request is only passed on if setOnCancelRequest was called earlier; otherwise just
        // the toast and the flag apply, and mRequestCode stays 0.
        if (mCancelRequest != null) {
            mCancelRequest.onCancelRequest(mRequestCode);
        }
        mIsCancel = true;
    }

    public void setOnCancelRequest(IOnCancelRequest request, int requestCode) {
        mCancelRequest = request;
        mRequestCode = requestCode;
    }

}
