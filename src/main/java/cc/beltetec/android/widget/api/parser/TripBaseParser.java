/*
 * Base class for response parsers. parse reads the top-level "status", "error_code" and "results"
 * fields and hands the "results" object to the subclass's convertObject, while parseArray passes
 * each array element to parseObject. getString and getIntString turn missing, empty or "null"
 * values into "" and "0".
 */
package cc.beltetec.android.widget.api.parser;

import cc.beltetec.android.widget.api.BD.result.ResultInfo;

import cn.perun.BaseApis.ClsLog;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class TripBaseParser {

	static final String TAG = "TripBaseParser ";

	public JSONArray convertJSONArray(Object object) {
		if (object != null) {
			ClsLog.I(TAG, "obj ==" + object.toString());
		}
		JSONArray ret = null;
		// org.json's JSON null prints as "null", so it also gives null here; any other value that
		// is not an array throws ClassCastException.
		if (object != null && !object.toString().equals("null")) {
			ret = (JSONArray) object;
		}
		return ret;
	}

	public JSONObject convertJSONObject(Object object) {
		JSONObject ret = null;
		if (object != null && !object.toString().equals("null")) {
			ret = (JSONObject) object;
		}
		return ret;
	}

	public String getString(Object obj) {
		String ret = "";
		if (obj == null) {
			ret = "";
		} else {
			// The check ignores letter case, so "NULL" also gives ""; any other value returns its
			// own text unchanged.
			String strs = obj.toString().toLowerCase();
			if (!strs.equals("null") && !strs.equals("")) {
				ret = obj.toString();
			} else {
				ret = "";
			}
		}

		return ret;

	}

	public String getIntString(Object obj) {
		String ret = "0";
		if (obj == null) {
			ret = "0";
		} else {
			String strs = obj.toString().toLowerCase();
			if (!strs.equals("null") && !strs.equals("")) {
				ret = obj.toString();
			} else {
				ret = "0";
			}
		}
		return ret;
	}

	public ResultInfo parse(String response) throws JSONException {

		ResultInfo ret = new ResultInfo();
		ClsBaseJSONParser basejsonParser = new ClsBaseJSONParser();
		HashMap<String, Object> retList = basejsonParser.init(response);
		ret.mStatus = getString(retList.get("status"));
		// Only a value with exactly one colon keeps its second part: "E1:bad" gives "bad", while
		// "bad" or "a:b:c" give "".
		String[] errorCode = getString(retList.get("error_code")).split(":");
		if (errorCode.length == 2) {
			ret.mErrorCode = errorCode[1];
		} else {
			ret.mErrorCode = "";
		}
		JSONObject jsonObject = null;
		jsonObject = convertJSONObject(retList.get("results"));
		// Without a "results" object, mResults stays unset and convertObject is not called.
		if (jsonObject != null) {
			HashMap<String, Object> ret_hash = basejsonParser
					.parseJSONObject(jsonObject);
			ret.mResults = convertObject(ret_hash);
		}
		return ret;
	}

	public abstract Object convertObject(HashMap<String, Object> retList)
			throws JSONException;

	public ArrayList<Object> parseArray(JSONArray arraylists)
			throws JSONException {
		ArrayList<Object> lists = new ArrayList<Object>();
		if (arraylists != null) {
			for (int i = 0; i < arraylists.length(); i++) {
				// getJSONObject throws JSONException for any element that is not an object.
				lists.add(parseObject(arraylists.getJSONObject(i)));
			}
		}
		return lists;
	}

	public abstract Object parseObject(JSONObject jsonobject)
			throws JSONException;

}
