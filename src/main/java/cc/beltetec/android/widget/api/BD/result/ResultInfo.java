package cc.beltetec.android.widget.api.BD.result;

/**
 * 请求结果：状态、错误码和结果对象
 */
public class ResultInfo {
	/** 状态，由ClsCommonWork.getStatusContent解释 **/
	public String mStatus;
	/** 错误码 **/
	public String mErrorCode;
	/** 结果，如Result4FlightSearch，或一段文字 **/
	public Object mResults;
}
