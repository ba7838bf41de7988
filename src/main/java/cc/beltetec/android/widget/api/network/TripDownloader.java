/*
 * Runs flight-ticket requests chosen by an integer request code: order history, payment, order
 * creation, passenger list, passenger add and delete, login, flight search, plus a generic GET
 * fallback. Each outcome is reported through the caller's ICallBack. Most branches build an XML
 * parameter string, send it with Util.hand under a remote method name, and read the XML reply into
 * FlightDataResult using an XStream instance limited to the app's own packages. Flight search goes
 * through JavaClient instead, and any other code goes through the shared TripUrlConnect and
 * ParseManager. Work only runs while the inherited IsThreadRun flag is set; cancelWorker clears
 * it, cancels the connection and interrupts the worker thread.
 */
package cc.beltetec.android.widget.api.network;

import android.content.Context;

import cc.beltetec.android.CtripTime;
import cc.beltetec.android.Util;
import cc.beltetec.android.ticket.FlightData;
import cc.beltetec.android.ticket.FlightDataClasses;
import cc.beltetec.android.ticket.FlightDataResult;
import cc.beltetec.android.ticket.Result4Passenger;
import cc.beltetec.android.ticket.RouteData;
import cc.beltetec.android.ticket.TicketInfo;
import cc.beltetec.android.widget.api.BD.Flight;
import cc.beltetec.android.widget.api.BD.FlightInfo;
import cc.beltetec.android.widget.api.BD.Passenger;
import cc.beltetec.android.widget.api.BD.Request4Order;
import cc.beltetec.android.widget.api.BD.TicketOrder;
import cc.beltetec.android.widget.api.BD.result.Result4FlightSearch;
import cc.beltetec.android.widget.api.BD.result.Result4SubmitOrder;
import cc.beltetec.android.widget.api.BD.result.Result4TicketOrder;
import cc.beltetec.android.widget.api.BD.result.ResultInfo;
import cc.beltetec.android.widget.api.BD.util.BaseInfo;
import cc.beltetec.android.widget.api.BD.util.CommonBaseDatas;
import cc.beltetec.android.widget.api.BD.util.UploadBaseInfo;
import cc.beltetec.android.widget.api.manager.ParseManager;
import cc.beltetec.ticket.thrift.FlightClass;
import cc.beltetec.ticket.thrift.JavaClient;
import cc.beltetec.ticket.thrift.ResultData;

import com.thoughtworks.xstream.XStream;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

import org.json.JSONException;

/**
 * Each call to onSetDownloadWork handles one request inline, blocking on its network call. When it
 * reports, it calls the callback before returning. The worker thread and the run flag it uses are
 * inherited from ClsDownloader.
 */
public class TripDownloader  extends ClsDownloader {
	/**
	 * One connection object is shared by every generic-path request of this instance. Because
	 * cancelWorker cancels this object, cancelling affects whichever request is using it.
	 */
	private TripUrlConnect mTUrlConnect = new TripUrlConnect();
	/**
	 * Kept from construction. The generic path passes this stored context to the connection, while
	 * the query builder gets the per-call context argument.
	 */
	private Context mContext;
	public TripDownloader(Context context) {
		super(context);
		mContext = context;
	}

	/**
	 * A fresh XStream is built for each reply. setupDefaultSecurity switches XStream to an allow
	 * list, and the wildcard adds every class in cc.beltetec.android and its subpackages. That
	 * covers the reply classes aliased by the callers, such as FlightDataResult, TicketInfo and
	 * Passenger. Callers still register their own aliases on the returned instance before parsing.
	 */
	private static XStream newXStream() {
		XStream xstream = new XStream();
		XStream.setupDefaultSecurity(xstream);
		xstream.allowTypesByWildcard(new String[]{"cc.beltetec.android.**"});
		return xstream;
	}
	/** A value typed by the user, with the markup characters of XML text escaped; null stays null. */
	private static String text(String value) {
		// The ampersand is replaced first so the entities added by the later replacements are not
		// escaped again. For example, "a<b&c" becomes "a&lt;b&amp;c" and not "a&amp;lt;b&amp;c".
		// Quotes are left alone, which only matters inside attributes, and these values are
		// written as element text.
		return value == null ? null : value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}
	/**
	 * Builds the query string for the generic GET path. Only request codes below 100 get one,
	 * built from an UploadBaseInfo filled with the sorted params. For codes of 100 and above the
	 * result is null, and that null is passed on to the connection as the query.
	 */
	private String getUploadParams(Context context, int requestCode,
			TreeMap<String, String> params) {
		System.out.println(">>>>> TripDownloader getUploadParams paramInt:"+requestCode);
		String query = null;
		if (requestCode < 100) {
			UploadBaseInfo uploadInfo = new UploadBaseInfo(
					context);
			uploadInfo.setRequestParams(params);
			System.out.println(">>>>>> TripDownloader getUploadParams uploadinfo "+uploadInfo.getUploadInfo());
			query = uploadInfo.getUploadInfo();
		}
		return query;
	}
	
	/**
	 * Stops the current request, if there is one. The run flag is cleared first, so a later
	 * onSetDownloadWork call skips its work; then the shared connection is cancelled and the
	 * thread interrupted. The worker is dropped at the end, so a second call finds it null and
	 * does nothing.
	 */
	public void cancelWorker() {
		if (this.mWorker != null) {
			this.IsThreadRun = false;
			this.mTUrlConnect.cancel4Trip();
			this.mWorker.interrupt();
			this.mWorker = null;
		}
	}

	/**
	 * The third argument of onDownloadCallback varies by outcome. Most successes send a
	 * ResultInfo, and login sends the raw reply string. Failures send a ResultInfo, the server's
	 * message string, or the string "3" (no reply or a caught exception). The string "4" is sent
	 * only for an IOException in the generic path.
	 */
	@Override
	public void onSetDownloadWork(boolean isThreadRun, Context context, int requestCode, Object parameters, ICallBack callBack) {
		
		System.out.println(">>>>>> TripDownloader onSetDownloadWork .......");
		// Runs only while the inherited run flag is set. Once cancelWorker has cleared it, the
		// call returns without a request or a callback.
		if (this.IsThreadRun)
		{
			System.out.println(">>>> !isthreadrun");
			// Without a callback no request is sent at all, so every branch below runs with a
			// non-null callBack.
			if (callBack != null) {
				// Order history: builds the query from the session token and a date window, and
				// sends it as QueryTicketInfo. Each TicketInfo of the reply becomes a TicketOrder
				// keyed by its position. parameters must be a TreeMap for this code.
				if(requestCode == 15){//订单查询(机票大類目）
					TreeMap<String, String> params = (TreeMap<String, String>) parameters;
					String pageNumber = params.get("page_number");
					String rowsPerNumber = params.get("rows_per_number");
					StringBuffer sb1 = new StringBuffer();
					sb1.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
					Calendar calendar = CtripTime.getCurrentCalendar();
			        // Steps back three months. A day past the
			        // end of the target month is clamped to that month's last day.
			        calendar.add(Calendar.MONTH, -3);
			        
					sb1.append("<param>");
					 sb1.append("<ID>"+BaseInfo.mToken + "</ID>");
					 sb1.append("<FlightOrderID></FlightOrderID>");
					 // Both bounds use yyyy-MM-dd, so the window covers whole days. The lower
					 // bound comes from the shifted calendar, while the upper bound reads the
					 // device clock through new Date().
					 sb1.append("<DepartureTime>"+new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime())+"</DepartureTime>");//开始出发(3个月内所有)
					 sb1.append("<ReDepartureTime>"+new SimpleDateFormat("yyyy-MM-dd").format(new Date())+"</ReDepartureTime>");//去程结束出发时间(现在)
					 sb1.append("<OrderStatus>-1</OrderStatus>");//全部
					 sb1.append("<PageBegin>1</PageBegin>");//起始页
					 sb1.append("<PageEnd>30</PageEnd>");//最多30行
					 sb1.append("<FlightType>d</FlightType>");
					 sb1.append("</param>");
					 
					 System.out.println(">>>>>>>> 查询机票订单 send is "+sb1.toString());
					 // A null reply is treated as a transport failure and reported as "3" further
					 // down.
					 String xml = Util.hand("QueryTicketInfo", new String[]{"xml"}, new String[]{sb1.toString()});
					 System.out.println(">>>>>>>> 查询机票订单  result is "+xml);
					 
					 if(xml != null){
						 XStream xstream = newXStream();
						 xstream.autodetectAnnotations(true);
						 // The reply's root element Data maps to FlightDataResult, and each
						 // TicketInfo element maps to TicketInfo.
						 xstream.alias("Data", FlightDataResult.class);
						 xstream.alias("TicketInfo",TicketInfo.class);
						 FlightDataResult data = (FlightDataResult) xstream.fromXML(xml);
						 System.out.println(">>>>>>> parse ok ......");
						 
						 // This status "1" with an empty error code is what the success callback
						 // carries for this request.
						 ResultInfo res = new ResultInfo();
						 res.mStatus = "1";
						 res.mErrorCode = "";
						 
						 // Only the code 000000 counts as success. Any other code sends the
						 // server's resultMsg string rather than a ResultInfo, so callers must
						 // handle both types.
						 if("000000".equals(data.resultCode)){
							 Result4TicketOrder result = new Result4TicketOrder();
							 
							 // Keys run from 0 to n-1 in reply order, so callers can read the map
							 // like a list. A missing or empty ticket list still reports success,
							 // with an empty map.
							 HashMap<Integer, TicketOrder> listOrder = new HashMap<Integer, TicketOrder>();
							 int size  = data.ticketInfoList == null ? 0 : data.ticketInfoList.size(); // XStream leaves an absent implicit list null
							 for(int i = 0;i<size ;i++){
								 TicketInfo ti = data.ticketInfoList.get(i);
								 TicketOrder order = new TicketOrder();
								 order.mID  = ti.flightOrderID;
								 order.mCreateDate = ti.orderTime;
								 order.mDepartCity = ti.frmCity;
								 order.mArriveCity = ti.toCity;
								 order.departureDate = ti.departureDate;
								 order.arrivalDate = ti.arrivalDate;
								 order.departureTime = ti.departureTime;
								 order.arrivalTime = ti.arrivalTime;
								 order.mPrice = ti.totalPay;
								 order.mStatus = ti.orderStatus;
								 order.boardPointAT  = ti.boardPointAT;
								 order.offPointAT = ti.offPointAT;
								 
								 // Each order gets exactly one FlightInfo, holding the carrier and
								 // flight number with surrounding whitespace trimmed.
								 FlightInfo fi = new FlightInfo();
								 fi.mAirlineName = ti.carrier.trim();
								 fi.mFlightName = ti.flighNo.trim();
								 order.mFlights.add(fi);
								 
								 // One Passenger is created per name, and it holds only the name.
								 for(String name : ti.passengerNames){
									 Passenger p = new Passenger();
									 p.mName = name;
									 order.mPassenagers.add(p);
								 }
								 order.mRelation.mName = ti.contactName;
								 order.mRelation.mPhone = ti.contactMobile;
								 
								 listOrder.put(new Integer(i), order);
							 }
							 result.mListOrder = listOrder;
							 res.mResults = result;
							 callBack.onDownloadCallback(requestCode, RESULT_SUCCESS, res);
						 }else{
							 callBack.onDownloadCallback(requestCode, RESULT_FAILE, data.resultMsg);
						 }
					 }else if(callBack != null){
						 callBack.onDownloadCallback(requestCode, RESULT_FAILE, String.valueOf(3));
					 }
				}else if (requestCode == 113) {//机票付款
					 // Unlike the other codes, payment expects a HashMap. The order id and amount
					 // go into the request unchanged; the card number and password pass through
					 // text().
					 HashMap<String, String> params = (HashMap<String, String>) parameters;
					 String orderId = params.get("orderId");
					 String money = params.get("money");
					 String cardId = params.get("cardId");
					 String passwd = params.get("passwd");
					 
					 StringBuffer s = new StringBuffer("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
					 s.append("<param>");
					 s.append("<ID>"+BaseInfo.mToken + "</ID>");
					 s.append("<OrderNo>"+orderId+"</OrderNo>");
					 s.append("<PayAmt>"+money+"</PayAmt>");
					 s.append("<CardNo>"+text(cardId)+"</CardNo>");
					 s.append("<CardPwd>"+text(passwd)+"</CardPwd>");
					 s.append("<Desc></Desc>");
					 s.append("</param>");
					 
					 // the request holds the card password, so only the order is logged
					 System.out.println(">>>>>>>> pay send for order "+orderId);
					 // Sent as payOrder. A null reply reports "3".
					 String xml = Util.hand("payOrder", new String[]{"xml"}, new String[]{s.toString()});
					 
					 if(xml != null){
						 XStream xstream = newXStream();
						 xstream.autodetectAnnotations(true);
						 xstream.alias("Data", FlightDataResult.class);
						 FlightDataResult data = (FlightDataResult) xstream.fromXML(xml);
						 System.out.println(">>>>>>> parse ok ......");
						 
						 ResultInfo res = new ResultInfo();
						 
						 // Success needs both the 000000 code and payStatus "1". A 000000 reply
						 // with any other pay status is reported as a failure: a ResultInfo
						 // carrying the result code and message.
						 if("000000".equals(data.resultCode) && "1".equals(data.payStatus)){//支付成功
							 res.mStatus = "ok";
							 // On success, mResults holds the reply's ticketStatus value rather
							 // than a result object.
							 res.mResults  =data.ticketStatus;
							 if (callBack != null) {
								 callBack.onDownloadCallback(requestCode, RESULT_SUCCESS, res);
								}
						 }else{
							 res.mErrorCode = data.resultCode;
							 res.mResults = data.resultMsg;
							 if (callBack != null) {
								 callBack.onDownloadCallback(requestCode, RESULT_FAILE, res);
								}
						 }
					 }else{
						 if(callBack != null){
						  callBack.onDownloadCallback(requestCode, RESULT_FAILE, String.valueOf(3));
						 }
					 }
				}else if(requestCode == 13){//填写订单信息订票-乘机人--下一步
					 
					 if(callBack != null){
						ResultInfo res = new ResultInfo();
						res.mStatus = "1";
						res.mErrorCode = "";
						
						// Order creation: parameters must be a Request4Order whose mFlightInfo,
						// mTicket with its classes, mPassengers and mRelation are all set, because
						// each is dereferenced while the request is built.
						Request4Order param = (Request4Order) parameters;
						StringBuffer request= new StringBuffer("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
						request.append("<TBERequest>");
						 request.append("<ID>"+BaseInfo.mToken + "</ID>");
						 request.append("<Segments>");
						 request.append("<Segment>");
						 request.append("<Org>"+param.mFlightInfo.mDepartAirportCode+"</Org>");//起降城市(出发地)
						 request.append("<Dest>"+param.mFlightInfo.mArriveAirportCode+"</Dest>");//起降城市(目的地)
						 request.append("<DepartureDate>"+param.mDepartDate+"</DepartureDate>");//起飞日期
						 request.append("<StartDate>"+param.mFlightInfo.mDepartTime+"</StartDate>");
						 request.append("<ArrivalDate>"+param.mFlightInfo.arrivalDate+"</ArrivalDate>");//到达日期
						 request.append("<EndDate>"+param.mFlightInfo.mArriveTime+"</EndDate>");
						 request.append("<Airline>"+param.mFlightInfo.mAirlineCode+"</Airline>");//航空公司
						 request.append("<FlightNo>"+param.mFlightInfo.flightNo+"</FlightNo>");//航班
						 // The cabin code is sent twice: as Cabin here and as Code further down
						 // the segment.
						 request.append("<Cabin>"+param.mTicket.classes.Code+"</Cabin>");//舱位
						 request.append("<ShareStatus>0</ShareStatus>");
						 request.append("<ShareFlight>0</ShareFlight>");//是否共享舱
				    	 request.append("<BoardPointAT>"+param.mFlightInfo.boardPointAT+"</BoardPointAT>");//始发机场
				    	 request.append("<OffPointAT>"+param.mFlightInfo.offPointAT+"</OffPointAT>");//抵达机场
				    	 request.append("<Aircraft>"+param.mFlightInfo.mFlightType+"</Aircraft>");//执飞机型
				    	 request.append("<AirportTax>"+param.mTicket.mTaxes+"</AirportTax>");//机票价格机建    
				    	 request.append("<YClassPrice>"+param.mFlightInfo.yClassPrice+"</YClassPrice>");//Y舱价格
				    	 request.append("<FuelSurTax>"+param.mTicket.mFees+"</FuelSurTax>");//机票价格燃油
				    	 request.append("<ChildFuelSurTax>"+param.mFlightInfo.childFuelSurTax+"</ChildFuelSurTax>");//儿童票-燃油
				    	 request.append("<Code>"+param.mTicket.classes.Code+"</Code>");//舱位代码
				    	 request.append("<Price>"+param.mTicket.mPriceDiscount+"</Price>");//机票价（单人）
				    	 request.append("<discount>"+param.mTicket.mDiscount+"</discount>");//折扣
				    	 request.append("</Segment>");
						 request.append("</Segments>");
						 
						 request.append("<Passengers>");
						 // Passengers are written in the collection's iteration order. An empty
						 // collection gives an empty Passengers element.
						 Iterator<Passenger> passengersIt = param.mPassengers.iterator();
						 while(passengersIt.hasNext()){
							 Passenger passenger  = passengersIt.next();
							 request.append("<Passenger>");//乘机人信息
							 request.append("<PassengerName>"+text(passenger.mName)+"</PassengerName>");//乘机人
							 request.append("<CertificateType>"+passenger.certificateType+"</CertificateType>");
							 request.append("<CertificateNum>"+text(passenger.mCertificateID)+"</CertificateNum>");//证件号
							 request.append("<PassengerType>"+passenger.mType+"</PassengerType>");//乘机人类型
							 request.append("<Passengerbirthday>"+passenger.mBirthday+"</Passengerbirthday>");//出生日期
							 request.append("</Passenger>");
						 }
						 request.append("</Passengers>");
						 request.append("<Operation>");//联系人信息
						 request.append("<Person>"+text(param.mRelation.mName)+"</Person>");//联系人
						 request.append("<Mobile>"+text(param.mRelation.mPhone)+"</Mobile>");//联系电话
						 request.append("</Operation>");
						 request.append("</TBERequest>");
						 System.out.println(">>>>>>>> QueryPassengerInfo result is "+request.toString());
						 // Sent as createTicketOrder. A null reply reports "3".
						 String xml = Util.hand("createTicketOrder", new String[]{"xml"}, new String[]{request.toString()});
						 System.out.println(">>>>>>>> dingdan  result is "+xml);
						 
						 if(xml != null){
							 	XStream xstream = newXStream();
								xstream.autodetectAnnotations(true);
								// Uses the same alias set as the passenger-list request, so either
								// reply shape parses with this configuration.
								xstream.alias("Data", FlightDataResult.class);
								xstream.alias("FlightData", FlightData.class);
								xstream.alias("Class", FlightDataClasses.class);
								xstream.alias("RouteData",RouteData.class);
								xstream.alias("PassengerInfo",Passenger.class);
								FlightDataResult data = (FlightDataResult) xstream.fromXML(xml);
								System.out.println(">>>>>>> parse ok ......");
								
								// On 000000, the order number (trimmed) and the total pay go back
								// to the caller in a Result4SubmitOrder.
								if("000000".equals(data.resultCode)){//返回
									 res.mStatus = "ok";
									 Result4SubmitOrder result = new Result4SubmitOrder();
									 result.mAlipayIds = data.flightOrderID.trim();//机票订单号
									 result.totalMoney = data.totalPay;//总费用
									 res.mResults = result;
									 if(callBack != null){
										 callBack.onDownloadCallback(requestCode, RESULT_SUCCESS, res);
									 }
								}else{
									res.mErrorCode = data.resultCode;
									res.mResults = data.resultMsg;
									// On failure the callback receives only the server's message
									// string.
									callBack.onDownloadCallback(requestCode, RESULT_FAILE, data.resultMsg);
								}
						 }else if(callBack != null){
							 callBack.onDownloadCallback(requestCode, RESULT_FAILE, String.valueOf(3));
						 }
					 }
					}else if(requestCode == 18){//获取乘机人列表
						 if(callBack != null){
							ResultInfo res = new ResultInfo();
							res.mStatus = "1";
							res.mErrorCode = "";
							
							StringBuffer s = new StringBuffer("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
							 s.append("<param>");
							 s.append("<ID>"+BaseInfo.mToken + "</ID>");
							 s.append("</param>");
							 
							 String xml = Util.hand("QueryPassengerInfo", new String[]{"xml"}, new String[]{s.toString()});
							 System.out.println(">>>>>>>> QueryPassengerInfo result is "+xml);
							 if(xml != null){
								 	XStream xstream = newXStream();
									xstream.autodetectAnnotations(true);
									xstream.alias("Data", FlightDataResult.class);
									xstream.alias("FlightData", FlightData.class);
									xstream.alias("Class", FlightDataClasses.class);
									xstream.alias("RouteData",RouteData.class);
									xstream.alias("PassengerInfo",Passenger.class);
									FlightDataResult data = (FlightDataResult) xstream.fromXML(xml);
									System.out.println(">>>>>>> parse ok ......");
									
									// Any reply that parses counts as success, whatever its result
									// code. A missing list gives an empty map; otherwise the keys
									// are list positions.
									List<Passenger> result  = data.passengerInfoList;
									Result4Passenger r4 = new Result4Passenger();
									HashMap<Integer, Passenger> lsResult = new HashMap<Integer, Passenger>();
									for(int i = 0;result != null && i<result.size();i++)
									{
										lsResult.put(i, result.get(i));
									}
									r4.mListPassenger = lsResult;
									res.mResults = r4;
									callBack.onDownloadCallback(requestCode, RESULT_SUCCESS, res);
								}else if(callBack != null){
									 callBack.onDownloadCallback(requestCode, RESULT_FAILE, String.valueOf(3));
								 }
							}
					 }else if(requestCode == 21){//删除乘机人
						 if(callBack != null){
							ResultInfo res = new ResultInfo();
							res.mStatus = "1";
							res.mErrorCode = "";
							// Delete passenger: the ID element carries the map's id parameter, not
							// the session token that the other requests put there.
							TreeMap<String, String> map = (TreeMap<String, String>) parameters;
							StringBuffer s = new StringBuffer("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
							 s.append("<param>");
							 s.append("<ID>"+map.get("id") + "</ID>");
							 s.append("</param>");
							 
							 String xml = Util.hand("DelPassengerInfo", new String[]{"xml"}, new String[]{s.toString()});
							 System.out.println(">>>>>>>> DelPassengerInfo result is "+xml);
							 
							 if(xml != null){
								 XStream xstream = newXStream();
								 xstream.autodetectAnnotations(true);
								 xstream.alias("Data", FlightDataResult.class);
								 FlightDataResult data = (FlightDataResult) xstream.fromXML(xml);
								 System.out.println(">>>>>>> parse ok ......");
								 
								 // Any code other than 000000 sends the server's message string
								 // with the failure flag.
								 if("000000".equals(data.resultCode)){//返回 000000 表示成功
									 res.mStatus = "ok";
									 if(callBack != null){
										 callBack.onDownloadCallback(requestCode, RESULT_SUCCESS, res);
									 }
								 }else{
									 res.mErrorCode = data.resultCode;
									 res.mResults = data.resultMsg;
									 callBack.onDownloadCallback(requestCode, RESULT_FAILE, data.resultMsg);
								 }
							 }else if(callBack != null){
								 callBack.onDownloadCallback(requestCode, RESULT_FAILE, String.valueOf(3));
							 }
						 }
					 }else if (requestCode == 102) {
						TreeMap<String, String> params = (TreeMap<String, String>) parameters;
						// Login: the indata value is forwarded unchanged to TicketLogin under the
						// parameter name indata. A non-null reply goes to the callback unparsed,
						// as a string.
						String indata = params.get("indata");
						String reply  = Util.hand("TicketLogin", new String[]{"indata"}, new String[]{indata});
						System.out.println(">>>>>>>> Login Result is "+reply);
						if(reply == null){
							if(callBack != null){
							 callBack.onDownloadCallback(requestCode, RESULT_FAILE, String.valueOf(3));
							}
						}else{
							if(callBack != null){
								// If the success callback throws, the exception is caught and the
								// same callback is called again with failure "3". A callback can
								// therefore see both outcomes for one login.
								try {
									callBack.onDownloadCallback(requestCode, RESULT_SUCCESS, reply);
								} catch (Exception e) {
									e.printStackTrace();
									callBack.onDownloadCallback(requestCode, RESULT_FAILE, String.valueOf(3));
								}
							}
						}
					}else if (requestCode == 19) {
						 // Add passenger: reads the map keys name, certificate_type,
						 // certificate_id, type and birthday. The name and certificate number pass
						 // through text().
						 TreeMap<String, String> params = (TreeMap<String, String>) parameters;
						 
						  StringBuffer s = new StringBuffer("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
						  s.append("<param>");
						  s.append("<ID>"+BaseInfo.mToken + "</ID>");
						  s.append("<PassengerName>"+ text(params.get("name")) + "</PassengerName>");
						  s.append("<CertificateType>"+ params.get("certificate_type") + "</CertificateType>");
						  s.append("<CertificateNum>"+ text(params.get("certificate_id")) + "</CertificateNum>");
						  s.append("<PassengerType>"+params.get("type")+"</PassengerType>");
						  s.append("<Passengerbirthday>"+params.get("birthday")+"</Passengerbirthday>");
						  s.append("<PassengerDesc></PassengerDesc>");
						  s.append("</param>");
						 
						 System.out.println(">>>>>>>>  增加登记人 "+s.toString());
						 // Sent as AddPassengerInfo. A null reply reports "3" without parsing.
						 String xml = Util.hand("AddPassengerInfo", new String[]{"xml"}, new String[]{s.toString()});
						 if(xml == null){
							 if(callBack != null){
								 callBack.onDownloadCallback(requestCode, RESULT_FAILE, String.valueOf(3));
								}
							 }else{
								 try{
									 XStream xstream = newXStream();
									 xstream.autodetectAnnotations(true);
									 xstream.alias("Data", FlightDataResult.class);
									 FlightDataResult data = (FlightDataResult) xstream.fromXML(xml);
									 ResultInfo res = new ResultInfo();
									 
									 if("000000".equals(data.resultCode)){//返回
										 res.mStatus = "ok";
										 if(callBack != null){
											 callBack.onDownloadCallback(requestCode, RESULT_SUCCESS, res);
										 }
									 }else if("E00001".equals(data.resultCode)){
										 res.mStatus  = "unauthorized_user";
										 if(callBack != null){
											 callBack.onDownloadCallback(requestCode, RESULT_SUCCESS, res);
										 }
									 }else{
										 res.mErrorCode = data.resultCode;
										 res.mResults = data.resultMsg;
										 
										 if (callBack != null) {
											 callBack.onDownloadCallback(requestCode, RESULT_FAILE, data.resultMsg);
										 }
									 }
									 
								 }catch(Exception e){
									 // Any exception from parsing or from the callbacks above
									 // lands here and reports "3". A callback that threw is
									 // therefore called a second time.
									 e.printStackTrace();
									 if(callBack != null){
										 callBack.onDownloadCallback(requestCode, RESULT_FAILE, String.valueOf(3));
									 }
								 }
							 }
					}else if(requestCode==11){//机票查询
						// Flight search goes through JavaClient.getFlight rather than Util.hand.
						// It asks for all airlines and direct flights only, using the city codes
						// and date from the params.
						TreeMap<String, String> params = (TreeMap<String, String>) parameters;
						String request = "<param><dep>"
								+ params.get("depart_city_code")
								+ "</dep><arr>"
								+ params.get("arrive_city_code")
								+ "</arr><fromDate>"
								+ params.get("depart_dates")
								+ "</fromDate><airlines>ALL</airlines><direct>TRUE</direct></param>";
						
						try{
							ResultData resData = JavaClient.getFlight(request);
							// A missing routeData list is printed as a total of 0. The loop below
							// then adds nothing, and success is still reported with an empty map.
							System.out.println(">>>>>>> getFlight result is total " + (resData.routeData == null ? 0 : resData.routeData.size())+" " + resData);
							
							ResultInfo res = new ResultInfo();
							
							// A failing result code still reaches the callback with status 1. Only
							// mStatus and mErrorCode, which then both hold the code, tell it apart.
							if("000000".equals(resData.resultCode)){
								res.mStatus = "ok";
							}else{
								res.mStatus = resData.resultCode;
								res.mErrorCode = resData.resultCode;
							}
							
							Result4FlightSearch result = new Result4FlightSearch();
							
							HashMap<Integer, Flight> listFlight = new HashMap<Integer, Flight>();
							
							// key advances only for flights that are kept, so the map keys stay
							// contiguous. For three routes where the first has no lowest class,
							// the second and third get keys 0 and 1.
							int key = 0;
							
							for(int i = 0;resData.routeData != null && i<resData.routeData.size();i++)
							{
								cc.beltetec.ticket.thrift.FlightData route = resData.routeData.get(i);
								Flight flight = new Flight();
								
								flight.mFlight.mArriveAirportCode = route.offPoint;
								flight.mFlight.mDepartAirportCode = route.boardPoint;
								flight.mIsStop = 0;
								flight.mFlight.mFlightID = 123455;
								flight.mFlight.mFlightName = route.carrier + ""+route.flightNo;
								flight.mFlight.mFlightType = route.aircraft;
								flight.mFlight.mDepartTime = route.departureTime;
								flight.mFlight.mArriveTime = route.arrivalTime;
								flight.mFlight.mAirlineCode = route.carrier;
								
								// Fuel surcharges must be integer strings for parseInt. Airport
								// taxes are parsed as floats and then truncated, so "50.9" becomes
								// 50. A malformed number throws, and the catch below reports the
								// whole search as "3".
								flight.mTicker.mFees = Integer.parseInt(route.fuelSurTax);
								flight.mTicker.mTaxes = (int) Float.parseFloat(route.airportTax);
								
								flight.mTicker.mFeesETong = Integer.parseInt(route.childFuelSurTax);
								flight.mTicker.mTaxesETong = (int) Float.parseFloat(route.childAirportTax);
								
								flight.mFlight.departureDate = route.departureDate;
								flight.mFlight.arrivalDate = route.arrivalDate;
								flight.mFlight.flightNo = route.flightNo;
								flight.mFlight.boardPointAT  = route.boardPointAT;
								flight.mFlight.offPointAT = route.offPointAT;
								
								flight.mFlight.childAirportTax = route.childAirportTax;
								flight.mFlight.childFuelSurTax = route.childFuelSurTax;
								
								flight.mFlight.yClassPrice = route.yclassPrice;
								
								FlightClass minClass = route.getMinClasses();
								
								// 没有最低舱位的航班不加入结果
								if(minClass != null){
									
									FlightDataClasses lowest = new FlightDataClasses();
									lowest.Code = minClass.code;
									lowest.discount = minClass.discount;
									lowest.Ext = "";
									lowest.Price = minClass.price;
									lowest.Seat = String.valueOf(minClass.seat);//座位数
									lowest.mLeftNumber = minClass.mLeftNumber;//剩余座位
									
									// The same lowest class is applied to the flight through from
									// and also kept as minClasses.
									flight.from(lowest);
									
									flight.minClasses = lowest;
									
									flight.mTicker.mRules = "";
									
									flight.mSeller.mSellerID = 124;
									flight.mSeller.mSellerName = "";
									flight.mSeller.mSellerPhone = "";
									
									flight.mTicker.mCabinId = 0;
									flight.mTicker.mCabinType = 0;
									flight.mTicker.mCabinClass = 0;
									flight.mTicker.mSpId = 0;
									flight.mTicker.mOpId = 0;
									
									// The flight is stored before mClasses is filled. The map
									// holds the same object, so the classes added below still
									// appear in the result.
									listFlight.put(key, flight);
									key++;
									
									flight.mClasses  = new ArrayList<FlightDataClasses>();
									
									// Classes with a null or blank price are left out. The lowest
									// class above is not checked this way.
									for(FlightClass routeClass : route.classes){
										if(routeClass.price == null || routeClass.price.trim().equals("")){
											System.out.println(">>>>>>>>>>>>>>>>>>>>>  filter cc.price is null");
											continue;
										}
										FlightDataClasses dataClass = new FlightDataClasses();
										dataClass.Code = routeClass.code;
										dataClass.discount = routeClass.discount;
										dataClass.Ext = "";
										dataClass.Price = routeClass.price;
										dataClass.Seat = routeClass.seat;//座位数
										dataClass.mLeftNumber = routeClass.mLeftNumber;//剩余座位
										flight.mClasses.add(dataClass);
									}
								}else{
									System.out.println(">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>   nulllllllllllllllllllllllllllllllllllll");
								}
							}
							
							result.mListFlight = listFlight;
							res.mResults = result;
							
						  	if(callBack!= null){
								callBack.onDownloadCallback(requestCode, RESULT_SUCCESS, res);
							}
						}catch(Exception e){
							e.printStackTrace();
							if(callBack != null){
							  callBack.onDownloadCallback(requestCode, RESULT_FAILE, String.valueOf(3));
							}
						}	
					}else{
			    	 
			    	  // Every other code takes the generic path. Only codes that CommonBaseDatas
			    	  // marks as GET are sent, through the shared connection, with the reply
			    	  // parsed by ParseManager. Other codes report "3" without any request.
			    	  try
			    	  	{
			    	  	if (CommonBaseDatas.isMethodGet(requestCode))
			    		  {
			    			TreeMap<String, String> params = (TreeMap<String, String>)parameters;
			    			String query = getUploadParams(context, requestCode, params);
			    			String result = this.mTUrlConnect.getResult4Get(requestCode, query, this.mContext);
			    			if (result != null)
			    			{
			    				System.out.println("@@@@@@@@@@@@@  p1 "+requestCode+"  result "+result);
			    				// The parsed ResultInfo goes to the callback unchanged, with the
			    				// success flag.
			    				ResultInfo resultInfo = new ParseManager().parse(requestCode, result);
			    				if (callBack != null)
			    					callBack.onDownloadCallback(requestCode, RESULT_SUCCESS, resultInfo);
			    			}
			    			else if (callBack != null)
			    				callBack.onDownloadCallback(requestCode, RESULT_FAILE, String.valueOf(3));
			    		  }
			    	  	else if (callBack != null)
			    	  		callBack.onDownloadCallback(requestCode, RESULT_FAILE, String.valueOf(3));
			    	  }
			    	  catch (JSONException e)
			    	  {
			    		  // A JSON parsing failure reports "3".
			    		  e.printStackTrace();
			    		  if (callBack != null)
			    			  callBack.onDownloadCallback(requestCode, RESULT_FAILE, String.valueOf(3));
			    	  }
			    	  catch (IOException e)
			    	  {
			    		  // An I/O failure reports "4", and this is the only place that code is
			    		  // used. Other exception types are not caught here.
			    		  e.printStackTrace();
			    		  if (callBack != null)
			    			  callBack.onDownloadCallback(requestCode, RESULT_FAILE, String.valueOf(4));
			    	  }
			     	}
			}
			
		}
	}
}
