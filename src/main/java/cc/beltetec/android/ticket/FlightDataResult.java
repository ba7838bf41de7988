/*
 * Holds the reply of a ticket booking call as XStream maps it: each scalar field comes from the
 * child element named in its alias and stays an unparsed string.
 */
package cc.beltetec.android.ticket;

import cc.beltetec.android.widget.api.BD.Passenger;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.ArrayList;
import java.util.List;

/**
 * 预定机票接口返回发信息
 */
public class FlightDataResult {
    /**
     * 结果代码
     */
    @XStreamAlias("ResultCode")
    public String resultCode;
    /**
     * 结果信息
     */
    @XStreamAlias("ResultMsg")
    public String resultMsg;
    /**
     * Order identifiers, statuses and amounts are kept as the server's text.
     */
    @XStreamAlias("OrderNo")
    public String orderNo;
    @XStreamAlias("FlightOrderID")
    public String flightOrderID;
    @XStreamAlias("OrderStatus")
    public String orderStatus;
    @XStreamAlias("PayStatus")
    public String payStatus;
    @XStreamAlias("TicketStatus")
    public String ticketStatus;
    @XStreamAlias("TotalPay")
    public String totalPay;
    @XStreamAlias("PayAmt")
    public String payAmt;
    @XStreamAlias("PageCount")
    public String pageCount;
    /**
     * XStreamImplicit reads repeated RouteData, PassengerInfo and TicketInfo elements straight
     * into these lists, without a wrapping element.
     */
    @XStreamImplicit(itemFieldName = "RouteData")
    public List<RouteData> routeDataList = new ArrayList<RouteData>();

    @XStreamImplicit(itemFieldName = "PassengerInfo")
    public List<Passenger> passengerInfoList = new ArrayList<Passenger>();
    @XStreamImplicit(itemFieldName = "TicketInfo")
    public List<TicketInfo> ticketInfoList = new ArrayList<TicketInfo>();
}
