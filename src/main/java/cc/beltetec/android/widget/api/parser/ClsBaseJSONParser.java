/*
 * Turns JSON text into shallow HashMaps whose values are what org.json returns, so nested objects
 * and arrays stay as JSONObject or JSONArray.
 */
package cc.beltetec.android.widget.api.parser;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class ClsBaseJSONParser {
	public HashMap<String, Object> init(String json) throws JSONException {
		HashMap<String, Object> ret = null;
		try {
			// Top-level text that is not an object, such as an array, raises ClassCastException
			// and yields an empty map; malformed text still throws JSONException.
			JSONObject valueObject = (JSONObject) new JSONTokener(json)
					.nextValue();
			ret = parseJSONObject(valueObject);
		} catch (ClassCastException e) { // 自动处理无法转换的值
			ret = new HashMap<String, Object>();
		}
		return ret;
	}

	/**
	 * A plain cast: a non-String value throws ClassCastException, unlike TripBaseParser.getString.
	 */
	public String getString(Object obj) {
		return (String) obj;
	}

	public HashMap<String, Object> parseJSONObject(JSONObject object)
			throws JSONException {
		HashMap<String, Object> result = null;

		JSONArray keys = object.names();

		result = new HashMap<String, Object>();
		// names() returns null for an empty object, which gives an empty map.
		if (keys != null) {
			for (int i = 0; i < keys.length(); i++) {
				result.put(keys.getString(i), object.get(keys.getString(i)));
			}
		}
		return result;
	}

	/**
	 * 把JSON数组转换为以下标为键的HashMap
	 * 
	 * @param object
	 * @return
	 * @throws JSONException
	 */
	public HashMap<Integer, Object> parserJSONArray(JSONArray object)
			throws JSONException {
		HashMap<Integer, Object> hasharray = new HashMap<Integer, Object>();
		for (int ii = 0; ii < object.length(); ii++) {
			Object obj = object.get(ii);
			hasharray.put(ii, obj);
		}
		return hasharray;
	}
}
