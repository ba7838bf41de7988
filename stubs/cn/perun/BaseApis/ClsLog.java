// Stand-in for the outside logging helper cn.perun.BaseApis.ClsLog, written for this project:
// only I and E, handed on to android.util.Log.
package cn.perun.BaseApis;

import android.util.Log;

public class ClsLog {

	public static void I(String tag, String msg) {
		Log.i(tag, String.valueOf(msg));
	}

	public static void E(String tag, String msg) {
		Log.e(tag, String.valueOf(msg));
	}
}
