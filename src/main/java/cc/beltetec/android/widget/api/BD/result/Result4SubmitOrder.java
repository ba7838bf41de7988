package cc.beltetec.android.widget.api.BD.result;

/**
 * 提交订单的结果
 */
public class Result4SubmitOrder {
	/** 机票订单号 **/
	public String mAlipayIds;
	/** 总费用 **/
	public String totalMoney;
}
