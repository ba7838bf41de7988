/*
 * Picks a parser by request code: codes 1, 2, 3, 11 and 112 each run a new FlightSearchParser on
 * the JSON and return its ResultInfo, and any JSONException it throws reaches the caller.
 */
package cc.beltetec.android.widget.api.manager;

import cc.beltetec.android.widget.api.BD.result.ResultInfo;
import cc.beltetec.android.widget.api.parser.FlightSearchParser;

import org.json.JSONException;

public class ParseManager {

	public ResultInfo parse(int requestCode, String json) throws JSONException {
		ResultInfo ret = null;
		switch (requestCode) {
		case 1:
			ret = new FlightSearchParser().parse(json);
			break;
		case 2:
			ret = new FlightSearchParser().parse(json);
			break;
		case 3:
			ret = new FlightSearchParser().parse(json);
			break;
		case 11:
			ret = new FlightSearchParser().parse(json);
			break;
		case 12:
			break;
		case 13:
			break;
		case 106:
			break;
		case 110:
			break;
		case 111:
			break;
		case 104:
			break;
		case 107:
			break;
		case 112:
			ret = new FlightSearchParser().parse(json);
			break;
		case 109:
			break;
		}
		// Every other code, listed above or not, returns null without reading the JSON.
		return ret;
	}

}
