/*
 * Holds one process-wide set of booking state, obtained through getTicketData: the chosen flight,
 * departure and arrival codes, passenger lists and display fields. All fields are public and
 * mutable, so every caller of getTicketData reads and writes the same values.
 */
package cc.beltetec.android.ticket.util;

import cc.beltetec.android.widget.api.BD.Flight;
import cc.beltetec.android.widget.api.BD.Passenger;
import cc.beltetec.android.widget.api.BD.RelationInfo;

import java.util.ArrayList;
import java.util.HashMap;

public class TicketData {

	public static final int NOSAVEFIRSTID = -2 ;

	public Flight mFlight = new Flight();

	public int mCertificateNumbers;
	
	public Passenger mAddPassenger = new Passenger();

	public HashMap<String,String> mAirlineCodeMap = new HashMap<String, String>();

	/**
	 * The departure and arrival codes start as HGH and CAN until a caller overwrites them.
	 */
	public String mDepartureCityCode = "HGH";
	public String mDepartureCode = "HGH";
	public String mArrivedCityCode = "CAN";
	public String mArrivedCode = "CAN";

	public String mDepartDate;

	public String mFlightNumber;

	public String mAviationCompany;
	public String mHttpUrl;
	public String mTitle;
	public ArrayList<Passenger> mPassengers = new ArrayList<Passenger>();
	public ArrayList<Passenger> mAddTimpPassengers = new ArrayList<Passenger>();
	public String mWeek;
	public String mSort;
	public RelationInfo mRelation = new RelationInfo();
	private static TicketData instance;
	public long mTimeMillis;

	/**
	 * Creates the instance on the first call and returns that same object on every later call.
	 */
	public static TicketData getTicketData() {
		if (instance == null) {
			instance = new TicketData();
		}
		return instance;
	}

}
