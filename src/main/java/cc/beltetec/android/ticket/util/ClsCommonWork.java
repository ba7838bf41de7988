/*
 * Static helpers for alert dialogs and toasts, and for turning server status codes or error ids
 * into display text. One static DialogClickListener is shared by every dialog, and only a positive
 * button ever calls it. Whichever listener is set when the button is clicked decides what happens.
 */
package cc.beltetec.android.ticket.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;
import cc.beltetec.android.R;

public class ClsCommonWork {

	public final static int CANCEL = 0;
	public final static int SELECTED = 1;
	public final static int DELETE = 2;

	public interface DialogClickListener {
		public void onDialogClickListener();
	}

	/**
	 * Because this is static, a dialog shown later can replace the listener that an earlier
	 * dialog, still open, would call.
	 */
	static private DialogClickListener mDialogClickListener;

	static public void buildTwoButtonDialog(String msg, Context context) {
		// Clearing first means this dialog's button does nothing unless setDialogClickListener is
		// called after this method returns.
		mDialogClickListener = null;
		buildTwoButtonDialog("温馨提示", "确定", msg, context);
	}

	/**
	 * This form does not clear the listener, so a listener set before the call still runs when the
	 * positive button is pressed.
	 */
	static public void buildTwoButtonDialog(String title,
											String posBtnStr,
											String msg,
											Context context) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(title);
		builder.setMessage(msg);
		builder.setPositiveButton(posBtnStr,
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						if (mDialogClickListener != null) {
							mDialogClickListener.onDialogClickListener();
						}
					}
				});
		builder.create();
		builder.show();
	}

	static public void buildTwoButtonDialog2(String msg, Context context) {
		mDialogClickListener = null;
		buildTwoButtonDialog2(context.getString(R.string.tab_offers_center),
				msg,
				context,
				context.getString(R.string.sure),
				context.getString(R.string.cancel));
	}

	static public void buildTwoButtonDialog2(String title,
											 String msg, Context context, String btnStrOk, String btnStrCancel) {
		// This clears any listener set before the call, so setDialogClickListener must be called
		// afterwards for the OK button to do anything.
		mDialogClickListener = null;
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(title);
		builder.setMessage(msg);
		builder.setPositiveButton(btnStrOk,
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						if (mDialogClickListener != null) {
							mDialogClickListener.onDialogClickListener();
						}
					}
				})
				.setNegativeButton(btnStrCancel,
						new DialogInterface.OnClickListener() {

							// Empty handler; AlertDialog dismisses itself on a button click by
							// default, so Cancel only closes the dialog.
							@Override
							public void onClick(DialogInterface dialog,
												int which) {
							}
						});
		builder.create();
		builder.show();
	}

	static public void setDialogClickListener(DialogClickListener listener) {
		mDialogClickListener = listener;
	}

	static public boolean isPointInRange(float x, float y, float[] originPoint) {
		return false;
	}

	static public String getImgFileName(String url) {
		return null;
	}

	static public String getErrorCode(String str, String failStr, Context context) {
		return null;
	}

	static public String getCertificateID(String certificateID) {
		return certificateID;
	}

	static public void buildToast(String str, Context context) {
		Toast.makeText(context, str, Toast.LENGTH_SHORT).show();
	}

	static public void intoLoginActivity(Activity activity, int resultCode) {
	}

	static public boolean isLogout = false;

	/**
	 * Returns "1" for ok and "2" for zero_results, a localized message for the known error codes,
	 * and the code itself for anything else, so an unknown "x" comes back as "x". isLogout is
	 * reset on every call and set true only for unauthorized_user, so read it right after this
	 * call. code must not be null.
	 */
	static public String getStatusContent(String code, Context context) {
		isLogout = false;
		String content;
		if (code.equals("ok")) {
			return "1";
		} else if (code.equals("unknown_error")) {
			// 异常
			content = context.getString(R.string.res_error);
		} else if (code.equals("illegal_arguments")) {
			// 非法参数
			content = context.getString(R.string.res_error);
		} else if (code.equals("illegal_client_type")) {
			// 非法客户端
			content = context.getString(R.string.res_error);
		} else if (code.equals("illegal_client_version")) {
			// 非法版本号
			content = context.getString(R.string.res_error);
		} else if (code.equals("unauthorized_user")) {
			// 未登录
			isLogout = true;
			content = "用户登录超时,请重新登录";
		} else if (code.equals("digest_validate_fail")) {
			//消息摘要msg_digest错误
			content = context.getString(R.string.res_error);
		} else if (code.equals("zero_results")) {
			// 没有结果
			return "2";
		} else if (code.equals("no_passenager_found")) {
			// 未找到乘机人
			content = context.getString(R.string.no_passenger_found_status);
		} else {
			content = code;
		}
		return content;
	}

	/**
	 * "3" maps to a fixed login-error message; any other id, null included, is returned unchanged.
	 */
	public static String workError(String id, Context context) {
		if ("3".equals(id)) {
			return "登录错误，请稍后再试";
		} else {
			return id;
		}
	}
}
