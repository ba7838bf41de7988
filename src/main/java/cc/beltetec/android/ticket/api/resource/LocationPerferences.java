/*
 * Reads and writes the login token, user name and user nick through the inherited query and
 * update. Each uses its own fixed key, so every update/query pair addresses the same entry.
 */
package cc.beltetec.android.ticket.api.resource;

import android.content.Context;

public class LocationPerferences extends ClsMyPerferences {
	/**
	 * All three keys share this one file name, so they are stored together under "trip".
	 */
	private final String mFileName = "trip";
	private final String mToken = "token";
	private final String mUserName = "username";
	private final String mUserNick = "usernick";

	public void updateToken(Context ctx, String value) {
		super.update(ctx, mFileName, mToken, value);
	}

	public String queryToken(Context ctx) {
		return super.query(ctx, mFileName, mToken);
	}

	public void updateUserName(Context ctx, String value) {
		super.update(ctx, mFileName, mUserName, value);
	}

	public String queryUserName(Context ctx) {
		return super.query(ctx, mFileName, mUserName);
	}
	
	public void updateUserNick(Context ctx, String value) {
		super.update(ctx, mFileName, mUserNick, value);
	}

	public String queryUserNick(Context ctx) {
		return super.query(ctx, mFileName, mUserNick);
	}
}
