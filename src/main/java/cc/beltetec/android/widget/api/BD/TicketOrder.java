/*
 * Order record holding cities, dates and times, flights, passengers, price, contact details and
 * status. The lists and the relation are created eagerly so callers can add to them directly.
 */
package cc.beltetec.android.widget.api.BD;

import java.util.ArrayList;

public class TicketOrder {
	public String mArriveCity;
	public String mCreateDate;
	public String mDepartCity;
	public ArrayList<FlightInfo> mFlights = new ArrayList<FlightInfo>();
	public String mID;
	public ArrayList<Passenger> mPassenagers = new ArrayList<Passenger>();
	public String mPrice;
	public RelationInfo mRelation = new RelationInfo();
	public String mStatus;
	/**
	 * These unprefixed fields are not printed by toString.
	 */
	public String boardPointAT;
	public String offPointAT;
	public String arrivalDate;
	public String departureDate;
	public String departureTime;
	public String arrivalTime;
	public TicketOrder(){};
	
	@Override
	public String toString() {
		return "TicketOrder [mArriveCity=" + mArriveCity + ", mCreateDate="
				+ mCreateDate + ", mDepartCity=" + mDepartCity
				+ ", \nmFlights=" + mFlights + ", mID=" + mID
				+ ", \nmPassenagers=" + mPassenagers + ", mPrice=" + mPrice
				+ ", mRelation=" + mRelation + ", mStatus=" + mStatus + "]";
	}
	
}
