/*
 * Holds app-wide state in static fields: a location Address and an AES key and IV, each read and
 * written through its own static getter and setter. The string constants are attribute key names.
 */
package cc.beltetec.android;

import android.location.Address;

import java.util.HashMap;
import java.util.Timer;

public class AppController {

	/**
	 * Key names for getAttribute, setAttribute and removeAttribute.
	 */
	public static final String LATITUDE = "Latitude";
	public static final String LONGITUDE = "Longitude";
	public static final String IP = "IP";
	public static final String CLIENT_AREA = "ClientArea";
	public static final String CLIENT_ID = "ClientId";
	public static final String USER_ID = "UserId";
	public static final String TOKEN = "Token";
	public static final String DISPLAY_METRICS_DENSITY = "DisplayMetricsDensity";
	private static Address mLocation;
	private static HashMap<String, String> attributeMap;
	/**
	 * The setters keep the array passed in rather than a copy, so later changes to that array show
	 * through the getters.
	 */
	private static byte[] AES_KEY;
	private static byte[] AES_IV;
	private static Timer mTimer;

	public static boolean isLogin() {
		return false;
	}

	public static byte[] getAES_KEY() {
		return AES_KEY;
	}

	public static void setAES_KEY(byte[] aES_KEY) {
		AES_KEY = aES_KEY;
	}

	public static byte[] getAES_IV() {
		return AES_IV;
	}

	public static void setAES_IV(byte[] aES_IV) {
		AES_IV = aES_IV;
	}

	public static Address getmLocation() {
		return mLocation;
	}

	public static void setmLocation(Address mLocation) {
		AppController.mLocation = mLocation;
	}

	public static String getAttribute(String key) {
		return null;
	}

	public static void setAttribute(String key, String attribute) {
	}

	public static void removeAttribute(String key) {
	}

	public static void cancleTimeTask() {
	}
}
