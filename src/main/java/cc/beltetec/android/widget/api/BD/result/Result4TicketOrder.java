package cc.beltetec.android.widget.api.BD.result;

import cc.beltetec.android.widget.api.BD.TicketOrder;

import java.util.HashMap;

/**
 * 订单列表查询的结果
 */
public class Result4TicketOrder {
	/** 订单信息，键为列表位置 **/
	public HashMap<Integer, TicketOrder> mListOrder = null;
}
