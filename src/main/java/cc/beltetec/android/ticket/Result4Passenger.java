package cc.beltetec.android.ticket;

import cc.beltetec.android.widget.api.BD.Passenger;

import java.util.HashMap;

/**
 * 查询乘机人信息的结果
 */
public class Result4Passenger {
	/** 乘机人信息 **/
	public HashMap<Integer, Passenger> mListPassenger = null;
}
