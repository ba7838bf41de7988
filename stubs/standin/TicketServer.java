// Stand-in for the flight-ticket back end (TicketService.asmx) that can't be had here: it answers
// the SOAP calls that Util.hand builds, each reply's result text being a <Data> document as
// TripDownloader parses it. TicketLogin carries indata encrypted with the app's RSA key (the private
// key is in no file), so it is a plain sign-in stand-in: any one-block indata signs in the demo user
// with a fresh token. Passengers, orders and payment are kept in memory, per token.
package standin;

import java.io.IOException;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class TicketServer extends SoapServer {

	public static final String USER_ID = "13912345678";
	/** Demo cards: number, password, opening balance. TicketLogin gives the first as the user's card. */
	public static final String[][] CARDS = { { "8888000011112222", "123456", "5000.00" },
			{ "8888000033334444", "654321", "100.00" } };

	private static final List<String> METHODS = Arrays.asList("AddPassengerInfo", "QueryPassengerInfo",
			"DelPassengerInfo", "createTicketOrder", "QueryTicketInfo", "payOrder");
	private static final String[] PASSENGER_FIELDS = { "PassengerName", "CertificateType", "CertificateNum",
			"PassengerType", "Passengerbirthday", "PassengerDesc" };
	/** TicketInfo element, and the Segment element of createTicketOrder that it comes from. */
	private static final String[][] SEGMENT_FIELDS = { { "Carrier", "Airline" }, { "FlightNo", "FlightNo" },
			{ "DepartureDate", "DepartureDate" }, { "DepartureTime", "StartDate" }, { "ArrivalDate", "ArrivalDate" },
			{ "ArrivalTime", "EndDate" }, { "BoardPointAT", "BoardPointAT" }, { "OffPointAT", "OffPointAT" },
			{ "frmCity", "Org" }, { "toCity", "Dest" } };

	private static class Account {
		final Map<Integer, String> passengers = new LinkedHashMap<Integer, String>(); // id -> PassengerInfo content
		final List<Order> orders = new ArrayList<Order>();
	}

	private static class Order {
		final Map<String, String> info = new LinkedHashMap<String, String>(); // TicketInfo fields
		final List<String> names = new ArrayList<String>();
		BigDecimal total;
	}

	private final Map<String, Account> accounts = new HashMap<String, Account>(); // by token
	private final Map<String, BigDecimal> balances = new HashMap<String, BigDecimal>();
	private int nextPassengerId = 1001;
	private int nextOrder = 1;

	public TicketServer(int port) throws IOException {
		super(port, "/service/TicketService.asmx", "http://tickets.service.example/Service");
		for (String[] c : CARDS) {
			balances.put(c[0], new BigDecimal(c[2]));
		}
	}

	@Override
	String answer(String method, Element call) throws Exception {
		if (method.equals("TicketLogin")) {
			checkBlock(call, "indata");
			String token = UUID.randomUUID().toString().replace("-", "");
			accounts.put(token, new Account());
			return esc("1|" + USER_ID + "|" + CARDS[0][0] + "|" + token);
		}
		if (!METHODS.contains(method)) {
			throw new IllegalArgumentException("unknown method " + method);
		}
		String xml = param(call, "xml");
		if (xml == null) {
			throw new IllegalArgumentException("xml missing");
		}
		Element p = parse(xml);
		Account a = accounts.get(text(p, "ID"));
		String reply;
		if (method.equals("DelPassengerInfo")) { // ID is the passenger's id here
			reply = deletePassenger(text(p, "ID"));
		} else if (a == null) {
			reply = result("E00001", "用户未登录");
		} else if (method.equals("AddPassengerInfo")) {
			reply = addPassenger(a, p);
		} else if (method.equals("QueryPassengerInfo")) {
			StringBuilder s = new StringBuilder(result("000000", "查询成功"));
			for (String ps : a.passengers.values()) {
				s.append("<PassengerInfo>").append(ps).append("</PassengerInfo>");
			}
			reply = s.toString();
		} else if (method.equals("createTicketOrder")) {
			reply = createOrder(a, p);
		} else if (method.equals("QueryTicketInfo")) {
			reply = queryOrders(a, p);
		} else {
			reply = pay(a, p);
		}
		return esc("<?xml version=\"1.0\" encoding=\"UTF-8\"?><Data>" + reply + "</Data>");
	}

	private static String result(String code, String msg) {
		return el("ResultCode", code) + el("ResultMsg", msg);
	}

	private String addPassenger(Account a, Element p) {
		if (text(p, "PassengerName").isEmpty()) {
			return result("E20001", "乘机人姓名不能为空");
		}
		int id = nextPassengerId++;
		StringBuilder s = new StringBuilder(el("PassengerID", String.valueOf(id)));
		for (String f : PASSENGER_FIELDS) {
			s.append(el(f, text(p, f)));
		}
		a.passengers.put(id, s.toString());
		return result("000000", "添加成功");
	}

	private String deletePassenger(String id) {
		for (Account a : accounts.values()) {
			if (a.passengers.remove(number(id, 0)) != null) {
				return result("000000", "删除成功");
			}
		}
		return result("E20002", "乘机人不存在");
	}

	/**
	 * TotalPay by the app's own rule (TicketConfirmOrdersActivity.sum): an adult pays the price,
	 * fuel surcharge and airport tax; a child half the base fare rounded to 10 plus the child fuel
	 * surcharge; an infant a tenth of it. The base is the price when the discount starts with "1.",
	 * else the Y-class fare. The request carries no child airport tax, so it counts as 0 (as it is
	 * for every flight of the flight stand-in).
	 */
	private String createOrder(Account a, Element p) {
		Element seg = (Element) p.getElementsByTagName("Segment").item(0);
		NodeList passengers = p.getElementsByTagName("Passenger");
		if (seg == null || passengers.getLength() == 0) {
			return result("E30001", "航段或乘机人信息缺失");
		}
		Order o = new Order();
		int total = 0;
		try {
			int price = Integer.parseInt(text(seg, "Price"));
			boolean full = text(seg, "discount").startsWith("1.");
			for (int i = 0; i < passengers.getLength(); i++) {
				Element x = (Element) passengers.item(i);
				String type = text(x, "PassengerType");
				if ("A".equals(type)) {
					total += price + Integer.parseInt(text(seg, "FuelSurTax")) + Integer.parseInt(text(seg, "AirportTax"));
				} else if ("C".equals(type) || "I".equals(type)) {
					int base = full ? price : Integer.parseInt(text(seg, "YClassPrice"));
					total += "C".equals(type) ? (base + 10) / 20 * 10 + Integer.parseInt(text(seg, "ChildFuelSurTax"))
							: (base + 10) / 20 * 2;
				}
				o.names.add(text(x, "PassengerName"));
			}
		} catch (NumberFormatException e) {
			return result("E30002", "票价信息错误");
		}
		Date now = new Date();
		String id = "T" + new SimpleDateFormat("yyyyMMdd").format(now) + String.format("%04d", nextOrder++);
		o.total = new BigDecimal(total);
		o.info.put("FlightOrderID", id);
		o.info.put("OrderTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(now));
		o.info.put("OrderStatus", "0");
		o.info.put("TotalPay", total + ".00");
		for (String[] f : SEGMENT_FIELDS) {
			o.info.put(f[0], text(seg, f[1]));
		}
		o.info.put("ContactName", text(p, "Person"));
		o.info.put("ContactMobile", text(p, "Mobile"));
		o.info.put("FlightType", "d");
		a.orders.add(o);
		return result("000000", "订单已生成") + el("FlightOrderID", id) + el("TotalPay", total + ".00")
				+ el("OrderStatus", "0");
	}

	/** The orders placed from DepartureTime to ReDepartureTime (yyyy-MM-dd), newest first. */
	private String queryOrders(Account a, Element p) {
		String from = text(p, "DepartureTime"), to = text(p, "ReDepartureTime");
		String status = text(p, "OrderStatus"), id = text(p, "FlightOrderID");
		List<Order> found = new ArrayList<Order>();
		for (int i = a.orders.size() - 1; i >= 0; i--) {
			Order o = a.orders.get(i);
			String day = o.info.get("OrderTime").substring(0, 10);
			if ((from.isEmpty() || day.compareTo(from) >= 0) && (to.isEmpty() || day.compareTo(to) <= 0)
					&& (id.isEmpty() || id.equals(o.info.get("FlightOrderID")))
					&& (status.isEmpty() || status.equals("-1") || status.equals(o.info.get("OrderStatus")))) {
				found.add(o);
			}
		}
		int begin = number(text(p, "PageBegin"), 1), end = Math.min(found.size(), number(text(p, "PageEnd"), found.size()));
		StringBuilder s = new StringBuilder(result("000000", "查询成功"));
		for (int i = Math.max(begin, 1) - 1; i < end; i++) {
			s.append("<TicketInfo>");
			for (Map.Entry<String, String> f : found.get(i).info.entrySet()) {
				s.append(el(f.getKey(), f.getValue()));
			}
			for (String name : found.get(i).names) {
				s.append(el("PassengerName", name));
			}
			s.append("</TicketInfo>");
		}
		return s.toString();
	}

	/** Pays an order awaiting payment with a demo card; on success the order is issued (status 2). */
	private String pay(Account a, Element p) {
		String no = text(p, "OrderNo"), cardNo = text(p, "CardNo");
		Order o = null;
		for (Order x : a.orders) {
			if (x.info.get("FlightOrderID").equals(no)) {
				o = x;
			}
		}
		String[] card = null;
		for (String[] c : CARDS) {
			if (c[0].equals(cardNo)) {
				card = c;
			}
		}
		String fail;
		if (o == null) {
			fail = result("E40001", "订单不存在");
		} else if (!"0".equals(o.info.get("OrderStatus"))) {
			fail = result("E40002", "订单不是待支付状态");
		} else if (card == null) {
			fail = result("E40003", "卡号不存在");
		} else if (!card[1].equals(text(p, "CardPwd"))) {
			fail = result("E40004", "卡密码错误");
		} else if (!sameAmount(text(p, "PayAmt"), o.total)) {
			fail = result("E40005", "支付金额与订单金额不符");
		} else if (balances.get(cardNo).compareTo(o.total) < 0) {
			fail = result("E40006", "卡余额不足");
		} else {
			balances.put(cardNo, balances.get(cardNo).subtract(o.total));
			o.info.put("OrderStatus", "2");
			return result("000000", "支付成功") + el("OrderNo", no) + el("PayAmt", o.info.get("TotalPay"))
					+ el("PayStatus", "1") + el("TicketStatus", "2") + el("OrderStatus", "2");
		}
		return fail + el("OrderNo", no) + el("PayStatus", "0");
	}

	private static boolean sameAmount(String amount, BigDecimal total) {
		try {
			return new BigDecimal(amount).compareTo(total) == 0;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	private static int number(String s, int otherwise) {
		try {
			return Integer.parseInt(s);
		} catch (NumberFormatException e) {
			return otherwise;
		}
	}
}
