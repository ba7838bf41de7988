/*
 * Keeps the order-list query state (date window, status filter, current page, fixed page size) and
 * the loaded orders in one shared instance that is created when first needed.
 */
package cc.beltetec.android.ticket.util;

import cc.beltetec.android.widget.api.BD.TicketOrder;

import java.util.ArrayList;
import java.util.Date;

/**
*机票订单列表数据
*
*/

public class TicketOrdersData {
	
	public boolean isFromIndex = false;
	
	public Date mStartDate;
	public Date mEndDate;
	
	public int mOrderStatus = 0;
	
	public int mCurPage = 1;
	public final int rows_per_number = 50;

	public ArrayList<TicketOrder> mTicketOrdersList = new ArrayList<TicketOrder>();

	public TicketOrder mTicketOrder = new TicketOrder();

	private static TicketOrdersData instance;
    
    public TicketOrdersData(){
    	// 默认查询最近30天
    	mStartDate = new Date(System.currentTimeMillis()-(30L * 24 * 60 * 60 * 1000));
    	mEndDate = new Date();
    }

	/**
	 * The 30-day window is computed once, when the first call creates the instance, and is not
	 * refreshed after that.
	 */
	public static TicketOrdersData getTicketOrdersData() {
		if (instance == null) {
			instance = new TicketOrdersData();
		}
		return instance;
	}

}
