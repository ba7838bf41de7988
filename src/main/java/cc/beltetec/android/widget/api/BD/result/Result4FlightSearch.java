package cc.beltetec.android.widget.api.BD.result;

import cc.beltetec.android.widget.api.BD.Flight;

import java.util.HashMap;

/**
 * 航班查询的结果
 */
public class Result4FlightSearch {
	/** 航班信息，键为列表位置 **/
	public HashMap<Integer, Flight> mListFlight = null;
}
