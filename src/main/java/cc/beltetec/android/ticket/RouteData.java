package cc.beltetec.android.ticket;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * 航段数据
 */
public class RouteData {

	/** 航班详细数据 **/
	@XStreamAlias("FlightData")
	public FlightData flightData = null;
}
