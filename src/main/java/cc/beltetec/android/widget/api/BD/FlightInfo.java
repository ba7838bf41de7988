/*
 * Mutable record of one flight's schedule, airports, terminals, airline, status, child taxes and
 * Y-class price. Every value is a string except mFlightID.
 */
package cc.beltetec.android.widget.api.BD;

public class FlightInfo{
	public String    arrivalDate;
	public String    mActualArriveTime;
	public String    mActualDepartTime;
	public String    mAirlineCode;
	public String    mAirlineName;
	public String    mArriveAirport;
	public String    mArriveAirportCode;
	public String    mArriveTerminal;
	public String    mArriveTime;
	public String    mDepartAirport;
	public String    mDepartAirportCode;
	public String    mDepartTerminal;
	public String    mDepartTime;
	/**
	 * The only numeric field; it stays 0 when never set.
	 */
	public int       mFlightID;
	public String    mFlightName;
	public String    mFlightStatus;
	public String    mFlightType;
	/**
	 * This field and the ones after it, along with arrivalDate, do not appear in toString, so they
	 * are absent from its output.
	 */
	public String boardPointAT;
	public String offPointAT;
	public String flightNo;
	public String departureDate;
	public String childAirportTax;
	public String childFuelSurTax;
	public String yClassPrice;
	public FlightInfo(){};
	
	/**
	 * Prints only the m-prefixed fields.
	 */
	@Override
	public String toString() {
		return "FlightInfo [mActualArriveTime=" + mActualArriveTime
				+ ", mActualDepartTime=" + mActualDepartTime
				+ ", mAirlineCode=" + mAirlineCode + ", mAirlineName="
				+ mAirlineName + ", mArriveAirport=" + mArriveAirport
				+ ", mArriveAirportCode=" + mArriveAirportCode
				+ ", mArriveTerminal=" + mArriveTerminal + ", mArriveTime="
				+ mArriveTime + ", mDepartAirport=" + mDepartAirport
				+ ", mDepartAirportCode=" + mDepartAirportCode
				+ ", mDepartTerminal=" + mDepartTerminal + ", mDepartTime="
				+ mDepartTime + ", mFlightID=" + mFlightID + ", mFlightName="
				+ mFlightName + ", mFlightStatus=" + mFlightStatus
				+ ", mFlightType=" + mFlightType + "]";
	}
    
}
