/*
 * Builds request parameters for flight search, fare detail, order submission, payment, order
 * listing, cancellation, recommended-flight lookup and passenger upkeep. Each method hands them to
 * the inherited sendRequest together with its own integer code. Every method except
 * reqTicketSubmitOrder turns its arguments into strings in a TreeMap, which keeps its keys in
 * sorted order. reqTicketSubmitOrder passes its Request4Order object as it is. No method returns a
 * value; these methods only issue requests.
 */
package cc.beltetec.android.ticket.manager;

import android.content.Context;

import cc.beltetec.android.widget.api.BD.Passenger;
import cc.beltetec.android.widget.api.BD.Request4Order;
import cc.beltetec.android.widget.api.BD.TicketInfo;

import java.util.TreeMap;

/**
 * 机票请求
 *
 */
public class TicketManager extends RequestManager {

    private String TAG = "TicketManager";

    /**
     * The context goes straight to RequestManager; apart from TAG this class keeps no state of its
     * own.
     */
    public TicketManager(Context context) {
        super(context);
    }

    /**
     * 航班查询
     *
     * @param depart_city_code 出发城市code
     * @param arrive_city_code 到达城市code
     * @param depart_dates     出发时间
     */
    public void reqFlightSearch(String depart_city_code, String arrive_city_code, String depart_dates) {
        // Null arguments go into the map unchanged, since a TreeMap allows null values though not
        // null keys.
        TreeMap<String, String> params = new TreeMap<>();
        params.put("depart_city_code", depart_city_code);
        params.put("arrive_city_code", arrive_city_code);
        params.put("depart_dates", depart_dates);
        // Writes the three search inputs to standard output before the request is sent.
        System.out.println(">>>>> TicketManager reqFlightSearch 开始查询 " + depart_city_code + " " + arrive_city_code + " " + depart_dates);
        sendRequest(11, params);

    }

    /**
     * 返回详细机票信息
     *
     * @param flight_id 航班号
     * @param seller_id 供应商id
     * @param info 舱位信息（cabin_id、cabin_type、cabin_class、sp_id、op_id）
     */
    public void reqTicketDetail( int flight_id, int seller_id, TicketInfo info)
    {
        // info must not be null, because five of the seven values come from its fields; a number
        // such as flight_id 1024 becomes the string "1024".
        TreeMap<String, String> params = new TreeMap<String, String>();
        params.put("flight_id", String.valueOf(flight_id));
        params.put("cabin_id", String.valueOf(info.mCabinId));
        params.put("cabin_type", String.valueOf(info.mCabinType));
        params.put("cabin_class", String.valueOf(info.mCabinClass));
        params.put("seller_id", String.valueOf(seller_id));
        params.put("sp_id", String.valueOf(info.mSpId));
        params.put("op_id", String.valueOf(info.mOpId));
        sendRequest(12, params);
    }

    /**
     * 提交订单
     *
     * @param info 请求信息
     *
     */
    public void reqTicketSubmitOrder(Request4Order info)
    {
        // No map is built here; the whole Request4Order object goes to a sendRequest overload.
        sendRequest(13, info);
    }

    /**
     * 支付
     *
     * @param order_id 订单id
     */
    public void reqTicketPayOrder(int order_id)
    {
        TreeMap<String, String> params = new TreeMap<String, String>();
        params.put("order_id", String.valueOf(order_id));
        sendRequest(14, params);
    }

    /**
     * 订单列表
     * @param page_number 当前页
     * @param rows_per_number 每页多少条
     */
    public void reqTicketOrders(int page_number, int rows_per_number)
    {
        // Paging values are sent without range checks, so page 1 with 50 rows becomes "1" and
        // "50".
        TreeMap<String, String> params = new TreeMap<String, String>();
        params.put("page_number", String.valueOf(page_number));
        params.put("rows_per_number", String.valueOf(rows_per_number));

        sendRequest(15, params);
    }
    /**
     * 取消订单
     * @param order_id 订单id
     */
    public void reqTicketCancelOrder(int order_id)
    {
        TreeMap<String, String> params = new TreeMap<String, String>();
        params.put("order_id", String.valueOf(order_id));
        sendRequest(16, params);
    }
    /**
     * 机票推荐航班查询
     * @param depart_city 出发城市名称
     * @param arrive_city 到达城市名称
     * @param flight_name 航班号（选填）
     */
    public void reqTicketFlightInfo(String depart_city, String arrive_city, String flight_name)
    {
        TreeMap<String, String> params = new TreeMap<String, String>();
        params.put("depart_city", depart_city);
        params.put("arrive_city", arrive_city);
        // A null or empty flight_name leaves the key out of the map rather than sending an empty
        // value.
        if (flight_name!=null&&!flight_name.equals("")) {
            params.put("flight_name", flight_name);
        }
        sendRequest(17, params);
    }
    /**
     * 获取乘机人列表
     *
     */
    public void reqTicketPassengers()
    {
        // An empty map, not null, is passed because this request carries no parameters.
        TreeMap<String, String> params = new TreeMap<String, String>();
        sendRequest(18, params);
    }
    /**
     * 添加乘机人
     *
     */
    public void reqTicketAddPassenger(Passenger passenger) {
        // passenger must not be null, since every value is read from its fields.
        TreeMap<String, String> params = new TreeMap<String, String>();
        params.put("name", passenger.mName);
        // Appending "" converts mType to its string form.
        params.put("type", passenger.mType + "");
        params.put("certificate_type", passenger.certificateType);
        params.put("certificate_id", passenger.mCertificateID);
        params.put("birthday", passenger.mBirthday);
        sendRequest(19, params);
    }
    /**
     * 删除乘机人
     *
     * @param id 乘机人id
     */
    public void reqTicketDeletePassenger(int id) {
        TreeMap<String, String> params = new TreeMap<String, String>();
        params.put("id", id+"");
        sendRequest(21, params);
    }

}
