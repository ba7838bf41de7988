package cc.beltetec.android.widget.api.BD.util;

/**
 * 登录信息：登录成功后由LoginActivity写入，注销时清空令牌
 */
public class BaseInfo {
	/** 登录令牌，null或空表示未登录 **/
	public static String mToken;
	/** 卡号 **/
	public static String cardID = "";
	/** 用户名 **/
	public static String userID = "";
}
