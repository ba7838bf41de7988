/*
 * Reports whether a string is null or has length zero; a string of spaces counts as not empty.
 */
package cc.beltetec.android;

public class StringUtil {
	
	public static boolean emptyOrNull(String value) {
		return value == null || value.length() == 0;
	}

}
