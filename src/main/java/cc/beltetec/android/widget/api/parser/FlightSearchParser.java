/*
 * Parses a flight search response. TripBaseParser.parse hands the "results" map to convertObject,
 * which reads its "flights" array; parseArray then calls parseObject once per element to fill a
 * Flight. The flights are stored in a Result4FlightSearch, keyed by position from 0 upward.
 */
package cc.beltetec.android.widget.api.parser;

import cc.beltetec.android.widget.api.BD.Flight;
import cc.beltetec.android.widget.api.BD.result.Result4FlightSearch;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FlightSearchParser extends TripBaseParser {

	@Override
	public Object convertObject(HashMap<String, Object> retList)
			throws JSONException {
		Result4FlightSearch result = new Result4FlightSearch();
		// A missing or JSON-null "flights" leaves mListFlight as Result4FlightSearch sets it; a
		// value that is not an array throws ClassCastException.
		JSONArray array = convertJSONArray(retList.get("flights"));
		if (array != null) {
			ArrayList<Object> lists = parseArray(array);
			HashMap<Integer, Flight> flightLists = new HashMap<Integer, Flight>();
			if (lists != null && lists.size() > 0) {
				for (int i = 0; i < lists.size(); i++) {
					// Position keys keep response order: the third flight is stored under key 2.
					flightLists.put(i, (Flight) lists.get(i));
				}
			}
			result.mListFlight = flightLists;
		}
		return result;
	}

	@Override
	public Object parseObject(JSONObject object) throws JSONException {
		Flight ret = null;
		if (object != null) {
			ClsBaseJSONParser basejsonParser = new ClsBaseJSONParser();
			HashMap<String, Object> flightmaps = basejsonParser
					.parseJSONObject(object);
			ret = new Flight();
			// Text fields go through getString, so missing or JSON-null values become the empty
			// string.
			ret.mFlight.mArriveAirportCode = getString(flightmaps
					.get("arrive_airport_code"));
			ret.mFlight.mDepartAirportCode = getString(flightmaps
					.get("depart_airport_code"));
			// Numeric fields go through getIntString, which turns missing or null values into "0";
			// any other non-integer text, such as "12.5", makes Integer.valueOf throw
			// NumberFormatException.
			ret.mIsStop = Integer.valueOf(getIntString(flightmaps.get("is_stop")));
			ret.mFlight.mFlightID = Integer.valueOf(getIntString(flightmaps.get("flight_id")));
			ret.mFlight.mFlightName = getString(flightmaps.get("flight_name"));
			ret.mFlight.mFlightType = getString(flightmaps.get("flight_type"));
			ret.mFlight.mDepartTime = getString(flightmaps.get("depart_time"));
			ret.mFlight.mArriveTime = getString(flightmaps.get("arrive_time"));
			ret.mFlight.mAirlineCode = getString(flightmaps.get("airline_code"));
			ret.mTicker.mFees = Integer.valueOf(getIntString(flightmaps.get("fees")));
			ret.mTicker.mTaxes = Integer.valueOf(getIntString(flightmaps.get("taxes")));
			ret.mTicker.mPriceStandard = getString(flightmaps
					.get("price_standard"));
			// price_discount is kept as text, but it takes the "0" default of getIntString instead
			// of an empty string.
			ret.mTicker.mPriceDiscount = getIntString(flightmaps
					.get("price_discount"));
			ret.mTicker.mDiscount = getString(flightmaps.get("discount"));
			ret.mTicker.mRules = getString(flightmaps.get("rules"));
			ret.mSeller.mSellerID = Integer.valueOf(getIntString(flightmaps.get("seller_id")));
			ret.mSeller.mSellerName = getString(flightmaps.get("seller_name"));
			ret.mSeller.mSellerPhone = getString(flightmaps.get("seller_phone"));
			ret.mLeftNumber = Integer.valueOf(getIntString(flightmaps.get("left_number")));
			ret.mTicker.mCabinId = Integer.valueOf(getIntString(flightmaps.get("cabin_id")));
			ret.mTicker.mCabinType = Integer.valueOf(getIntString(flightmaps.get("cabin_type")));
			ret.mTicker.mCabinClass = Integer.valueOf(getIntString(flightmaps.get("cabin_class")));
			ret.mTicker.mSpId = Integer.valueOf(getIntString(flightmaps.get("sp_id")));
			ret.mTicker.mOpId = Integer.valueOf(getIntString(flightmaps.get("op_id")));
		}
		return ret;
	}
}
