/*
 * Two static input checks: one for blank text, and one that matches a whole 11-digit mobile number
 * with String.matches.
 */
package cc.beltetec.android.ticket;

/**
 * 表单输入的检查
 */
public class ClsSecurity {

	/** null、空串或只有空白时为true **/
	public static boolean isBlank(String str) {
		return str == null || str.trim().length() == 0;
	}

	/** 大陆手机号：1开头，第二位3到9，共11位数字，如13800138000 **/
	public static boolean checkPhone(String phone) {
		return phone != null && phone.matches("1[3-9][0-9]{9}");
	}
}
