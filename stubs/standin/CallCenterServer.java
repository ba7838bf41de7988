// Stand-in for the card and billing back end (CallCenterService.asmx) that can't be had here: it
// answers the ksoap2 calls of Util.login, Util.xml and Util.xml2 (SOAP 1.1, namespace
// http://tempuri.org/). Every request's InData is RSA-encrypted with the app's public key and the
// private key is in no file, so this stand-in cannot read a request: it checks that InData is one
// 128-byte block (a SOAP Fault otherwise) and gives each method a success reply in the shape its
// caller parses.
package standin;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.w3c.dom.Element;

public class CallCenterServer extends SoapServer {

	public CallCenterServer(int port) throws IOException {
		super(port, "/CallCenterService.asmx", "http://tempuri.org/");
	}

	@Override
	String answer(String method, Element call) {
		checkBlock(call, "InData");
		switch (method) {
		case "MobileFukaQuery": // card|account balance (shown as 520元, 128元)|opened|limit|gold grams
			return "52000|12800|1|2000|5";
		case "MobileInvoiceQuery": // not issued|issued, not sent|sent
			return "120.00|80.00|50.00";
		case "MobileFukaTran":
		case "MobileLossCard":
		case "MobileModifyCardPwd":
		case "MobileFukaPayMent":
			return "0";
		case "GetOrderInfoList":
			return "<Result>" + unpaidOrder() + paidOrder() + "</Result>";
		case "GetOrderInfo": // which order was asked for can't be read: the one that awaits payment
			return "<Result>" + unpaidOrder() + "</Result>";
		default:
			throw new IllegalArgumentException("unknown method " + method);
		}
	}

	private static String unpaidOrder() {
		return order("SC10001", 2, "未处理", "128.00", "等待付款", item("保温杯", "49.00", "2", "98.00")
				+ item("龙井茶", "30.00", "1", "30.00"));
	}

	private static String paidOrder() {
		return order("SC10002", 12, "已完成", "59.70", "已付款", item("毛巾", "19.90", "3", "59.70"));
	}

	/** One mall order placed daysAgo days ago; each item sits in its own Items wrapper. */
	private static String order(String id, int daysAgo, String state, String money, String payment, String items) {
		Date placed = new Date(System.currentTimeMillis() - daysAgo * 86400000L);
		return "<OrderInfo>" + el("OrderId", id) + el("Receivepeople", "张三")
				+ el("Ordertime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(placed)) + el("OrderState", state)
				+ el("OrderMoney", money) + el("receipt", "个人") + el("PayMent", payment) + el("transFlag", "快递")
				+ el("Address", "杭州市西湖区文三路100号") + el("Tel", "0571-88880000") + el("Mobile", "13800000000")
				+ items + "</OrderInfo>";
	}

	private static String item(String name, String price, String num, String sum) {
		return "<Items><Item>" + el("ProductName", name) + el("ProductPrice", price) + el("Num", num)
				+ el("Sum", sum) + "</Item></Items>";
	}
}
