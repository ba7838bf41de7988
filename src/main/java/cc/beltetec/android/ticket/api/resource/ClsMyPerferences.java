/*
 * Declares reading and writing a string value by file name and key, which subclasses build on.
 */
package cc.beltetec.android.ticket.api.resource;

import android.content.Context;

public class ClsMyPerferences {
	
	public String query(Context ctx, String name , String key) {
		
		return null;
	}
	
	public void update(Context ctx, String name , String key, String value) {
	}
}
