/*
 * Supplies lookup data for the ticket and hotel screens from one shared instance returned by
 * getDataLocal. The code-to-value lookups (cities, airports, airlines, weather IDs, coordinates)
 * check a static HashMap first. On a miss they open a TripDBHelper with the given Context, query
 * it and store the answer, so the maps act as a process-wide cache filled on demand. Airline icons
 * come from a table filled once in a static block, and the remaining getters build a fresh label
 * map on every call from string resources or literal text.
 */
package cc.beltetec.android.ticket.api.resource;

import android.content.Context;

import cc.beltetec.android.R;
import cc.beltetec.android.widget.api.BD.GpsLocationInfo;

import java.util.HashMap;
import java.util.Hashtable;

public class DataLocal {
	/**
	 * These caches are static, so every DataLocal shares them and they outlive any one instance;
	 * each is keyed by the code passed to its getter.
	 */
	private static HashMap<String, String> mMapCityName = new HashMap<String, String>();
	private static HashMap<String, String> mMapCityID = new HashMap<String, String>();
	/**
	 * Can hold entries under both the code a caller passes to getCityLatLng and the translated
	 * code that getCityLatLng1 uses.
	 */
	private static HashMap<String, GpsLocationInfo> mMapCityLatLng = new HashMap<String, GpsLocationInfo>();
	private static HashMap<String, String> mMapCityCode = new HashMap<String, String>();
	private static HashMap<String, String> mMapAirLine = new HashMap<String, String>();
	private static HashMap<String, String> mMapAirLineSN = new HashMap<String, String>();
	private static HashMap<String, String> mMapAirPort = new HashMap<String, String>();
	private static HashMap<String, String> mMapAirPortByCity = new HashMap<String, String>();

	private static DataLocal instance = null;

	/**
	 * Instance flag so that getCityName seeds the name cache only on its first call through this
	 * instance.
	 */
	private boolean isPutMap = true;

	/**
	 * Maps two-letter airline codes to drawable IDs; getAirLineIcon reads it and falls back to
	 * f3u.
	 */
	private static Hashtable<String, Integer> ht = new Hashtable<String, Integer>();
	static {
		ht.put("3U", R.drawable.f3u);
		ht.put("8L", R.drawable.f8l);
		ht.put("9C", R.drawable.f9c);
		ht.put("BK", R.drawable.fbk);
		ht.put("CA", R.drawable.fca);
		ht.put("CN", R.drawable.fcn);
		ht.put("CY", R.drawable.fcy);
		ht.put("CZ", R.drawable.fcz);
		ht.put("EU", R.drawable.feu);
		ht.put("FM", R.drawable.ffm);
		ht.put("G5", R.drawable.fg5);
		ht.put("GS", R.drawable.fgs);
		ht.put("HO", R.drawable.fho);
		ht.put("HU", R.drawable.fhu);
		ht.put("JD", R.drawable.fjd);
		ht.put("KN", R.drawable.fkn);
		ht.put("KY", R.drawable.fky);
		ht.put("MF", R.drawable.fmf);
		ht.put("MU", R.drawable.fmu);
		ht.put("NS", R.drawable.fns);
		ht.put("OQ", R.drawable.foq);
		ht.put("PN", R.drawable.fpn);
		ht.put("SC", R.drawable.fsc);
		ht.put("VD", R.drawable.fvd);
		ht.put("ZH", R.drawable.fzh);
	}

	/**
	 * Paired by index with certicateNames: the value at position i is the key for the name at
	 * position i, so reordering one array without the other mismatches them.
	 */
	public static String certicateTypeValues[] = { "sfz", "hz", "jrz", "hxz",
			"tbz", "ratxz", "xgsfz", "lxz", "hkb", "cszm", "gt" };
	private static String certicateNames[] = { "身份证", "护照", "军人证", "回乡证",
			"台胞证", "港澳通行证", "香港身份证", "旅行证", "户口本", "出生证明", "其他" };

	/**
	 * The first call creates the instance and every later call returns that same object.
	 */
	public static DataLocal getDataLocal() {
		if (instance == null) {
			instance = new DataLocal();

		}
		return instance;
	}

	public void clearHashMap() {
	}

	/**
	 * Translated-code half of getCityLatLng: reads the shared coordinate cache and, on a miss,
	 * asks TripDBHelper and stores the result under this code. A null result is stored too, but
	 * get still returns null for it, so the database is queried again on the next call.
	 */
	private GpsLocationInfo getCityLatLng1(String cityCode, Context context) {
		GpsLocationInfo latlng = mMapCityLatLng.get(cityCode);
		if (latlng == null) {
			latlng = new TripDBHelper(context).getCityLatLng(cityCode);
			mMapCityLatLng.put(cityCode, latlng);
		}
		return latlng;
	}

	private GpsLocationInfo getAirPortLatLngByCode(String AirPortCode,
			Context context) {
		return null;
	}

	/**
	 * Resolves the drawable named "w" plus weatherState, so state "3" looks up "w3". getIdentifier
	 * returns 0 when no drawable has that name, so the w0 preset is kept only if the lookup
	 * throws.
	 */
	public int getWeatherImgID(Context context, String weatherState) {
		int imgID = 0;
		try {
			imgID = R.drawable.w0;
			imgID = context.getResources().getIdentifier(
					"w" + weatherState,
					"drawable", context.getPackageName());
		} catch (Exception e) {
		}
		
		return imgID;
	}

	/**
	 * A null code, or one absent from ht, yields the f3u icon: "CA" gives fca, but "XX" gives f3u.
	 */
	public int getAirLineIcon(String code) {
		int res = R.drawable.f3u;
		if (code != null) {
			Integer resix = ht.get(code);
			if (resix != null)
				res = resix.intValue();
		}
		return res;
	}

	/**
	 * 根据城市代码 获取城市名称
	 * 
	 * @param cityCode
	 * @return
	 */
	public String getCityName(String cityCode, Context context) {
		
		// Seeds "PEK" before the first lookup, so that code resolves without a database query.
		if(isPutMap){
			mMapCityName.put("PEK", "北京");
			isPutMap = false;
		}
		String cityName = mMapCityName.get(cityCode);
		// A miss, or a cached null, queries TripDBHelper, and whatever comes back, null included,
		// is cached under cityCode.
		if (cityName == null) {
			cityName = new TripDBHelper(context).getCityName(cityCode);
			mMapCityName.put(cityCode, cityName);
		}
		return cityName;
	}

	/**
	 * 根据机场代码(北京首都机场PEK)，获取机场名称
	 * 
	 * @param airPortCode
	 * @return
	 */
	public String getAirPortNameByCode(String airPortCode, Context context) {
		String airPortName = mMapAirPort.get(airPortCode);
		// Same cache-then-database pattern as getCityName: a null from the database is cached but
		// still reads back as a miss.
		if (airPortName == null) {
			airPortName = new TripDBHelper(context)
					.getAirPortNameByCode(airPortCode);
			mMapAirPort.put(airPortCode, airPortName);
		}
		return airPortName;
	}

	/**
	 * 根据航空公司代码(CA)，获取航空公司简称
	 */
	public String getAirLineSNByCode(String code, Context context) {
		String airLineSN = mMapAirLineSN.get(code);
		if (airLineSN == null) {
			airLineSN = new TripDBHelper(context).getAirLineSNByCode(code);
			mMapAirLineSN.put(code, airLineSN);
		}
		return airLineSN;
	}

	/**
	 * 获取指定城市的机场
	 */
	public String getAirPortNameByCity(String cityCode, Context context) {
		String airPortCode = mMapAirPortByCity.get(cityCode);
		// The cached and returned value is TripDBHelper's lookup result for the city, stored under
		// cityCode.
		if (airPortCode == null) {
			airPortCode = new TripDBHelper(context)
					.getAirPortNameByCity(cityCode);
			mMapAirPortByCity.put(cityCode, airPortCode);
		}
		return airPortCode;
	}

	/**
	 * 获取城市代码到行程库里去获取
	 * 
	 * @param cityCode
	 * @return
	 */
	public String getCityCodeByCode(String cityCode, Context context) {
		String cityCode2;
		// A null code returns null without touching the cache or the database.
		if (cityCode == null) {
			cityCode2 = null;
		} else {
			cityCode2 = mMapCityCode.get(cityCode);
			if (cityCode2 == null) {
				// Translates the given code through TripDBHelper and caches the translation, which
				// getCityLatLng then uses as the key for coordinates.
				cityCode2 = new TripDBHelper(context)
						.getCityCodeByCode(cityCode);
				mMapCityCode.put(cityCode, cityCode2);
			}
		}
		return cityCode2;
	}

	/**
	 * 获取指定城市代码的经纬度数据
	 * */
	public GpsLocationInfo getCityLatLng(String cityCode, Context context) {
		GpsLocationInfo latlng = null;
		if (cityCode == null) {
			latlng = null;
		} else {
			// Two-level lookup, first by the code as given. On a miss, getCityCodeByCode
			// translates the code, getCityLatLng1 fetches and caches coordinates under the
			// translated code, and the result is also cached here under the original code. For
			// example, code A translating to B leaves entries for both A and B.
			latlng = mMapCityLatLng.get(cityCode);
			if (latlng == null) {
				latlng = getCityLatLng1(
						getCityCodeByCode(cityCode, context), context);
				mMapCityLatLng.put(cityCode, latlng);
			}
		}
		return latlng;
	}

	/**
	 * 根据城市代码获取其相关天气的id
	 * 
	 * @param weatherCode
	 * @return
	 */
	public String getWeatherCityID(String weatherCode, Context context) {
		String weatherCodeID;
		// A null weatherCode returns null; otherwise the ID is served from mMapCityID or read once
		// from TripDBHelper and cached.
		if (weatherCode == null) {
			weatherCodeID = null;
		} else {
			weatherCodeID = mMapCityID.get(weatherCode);
			if (weatherCodeID == null) {
				weatherCodeID = new TripDBHelper(context)
						.getWeatherCityID(weatherCode);
				mMapCityID.put(weatherCode, weatherCodeID);
			}
		}
		return weatherCodeID;
	}

	/**
	 * 获取舱型 0:经济舱；1：商务舱；2：头等舱；
	 */
	public HashMap<Integer, String> getCabinClass(Context context) {
		// Builds a new map on each call, keyed 0 to 2, so callers may change it without affecting
		// other callers.
		HashMap<Integer, String> cabinClass = new HashMap<Integer, String>();

		cabinClass.put(0,
				context.getString(R.string.flight_cabin_class_economy));
		cabinClass.put(1,
				context.getString(R.string.flight_cabin_class_busniess));
		cabinClass.put(2,
				context.getString(R.string.flight_cabin_class_first));
		return cabinClass;
	}

	/**
	 * 获取舱位类型0:ALL，1:Y 2:S，6:H，7:K，8:L 10:其他
	 */
	public HashMap<Integer, String> getCabinType(Context context) {
		// Keys are sparse (0, 1, 2, 6, 7, 8, 10), so look labels up by key rather than looping
		// over a range.
		HashMap<Integer, String> cabinType = new HashMap<Integer, String>();
		cabinType.put(0,
				context.getString(R.string.flight_cabin_all));
		cabinType.put(1,
				context.getString(R.string.flight_cabin_y));
		cabinType.put(2,
				context.getString(R.string.flight_cabin_s));
		cabinType.put(6,
				context.getString(R.string.flight_cabin_h));
		cabinType.put(7,
				context.getString(R.string.flight_cabin_k));
		cabinType.put(8,
				context.getString(R.string.flight_cabin_l));
		cabinType.put(10,
				context.getString(R.string.flight_cabin_other));

		return cabinType;
	}

	public int getTicketOrderStatus(int flightState) {
		return 1;
	}

	/**
	 * 经济舱，公务舱，头等仓
	 * */
	public HashMap<Integer, String> getFlightType(Context context) {
		HashMap<Integer, String> flightType = null;

		return flightType;
	}

	/**
	 * 无/有
	 * */
	public HashMap<Integer, String> getHotelBoolean(Context context) {
		HashMap<Integer, String> hotelBoolean = new HashMap<Integer, String>();
		hotelBoolean.put(0, "无");
		hotelBoolean.put(1, "有");
		return hotelBoolean;
	}

	/**
	 * 乘客类型：成人，儿童，婴儿
	 * */
	public HashMap<String, String> getPassengerType(Context context) {
		HashMap<String, String> flightState = new HashMap<String, String>();
		flightState.put("A", "成人");
		flightState.put("C", "儿童");
		flightState.put("I", "婴儿");
		return flightState;
	}

	/**
	 * 获取航班状态
	 * 
	 * @return
	 */
	public HashMap<Integer, String> getFlightStatus(Context context) {
		// Keys 0 to 4 map to fixed Chinese text rather than string resources, so these labels do
		// not follow the device locale.
		HashMap<Integer, String> flightStatus = new HashMap<Integer, String>();
		flightStatus.put(0, "起飞");
		flightStatus.put(1, "到达");
		flightStatus.put(2, "等待起飞");
		flightStatus.put(3, "到达延误");
		flightStatus.put(4, "取消");
		return flightStatus;
	}

	public HashMap<Integer, String> getOrderStatus(Context context) {
		HashMap<Integer, String> orderStatus = new HashMap<Integer, String>();
		orderStatus.put(0, "2131231132");
		orderStatus.put(1, "2131231133");
		orderStatus.put(2, "2131231134");
		orderStatus.put(3, "2131231135");
		orderStatus.put(4, "2131231136");
		orderStatus.put(5, "2131231140");
		orderStatus.put(6, "2131231137");
		orderStatus.put(7, "2131231138");
		return orderStatus;
	}

	// 酒店房型卧床情况
	public HashMap<Integer, String> getRoomBedType(Context context) {
		HashMap<Integer, String> roomBedType = new HashMap<Integer, String>();
		roomBedType.put(0, "2131231092");
		roomBedType.put(1, "2131231093");
		roomBedType.put(2, "2131231094");
		roomBedType.put(3, "2131231095");
		roomBedType.put(4, "2131231096");
		roomBedType.put(5, "2131231097");
		roomBedType.put(6, "2131231098");
		roomBedType.put(7, "2131231099");
		roomBedType.put(8, "2131231100");
		return roomBedType;
	}

	/**
	 * 证件类型
	 */
	public HashMap<String, String> getCerticateType(Context ctx) {
		// The loop stops at the shorter array, so unpaired extras would be dropped; both arrays
		// hold 11 entries, and index 0 maps "sfz" to the first name.
		HashMap<String, String> map = new HashMap<String, String>();
		for (int i = 0; i < certicateNames.length
				&& i < certicateTypeValues.length; i++)
			map.put(certicateTypeValues[i], certicateNames[i]);
		return map;
	}

	/** 酒店搜索响应半径 */
	public HashMap<Integer, String> getHotelRadius(Context context) {
		// Only keys 2, 3 and 5 are present; any other key returns null.
		HashMap<Integer, String> radius = new HashMap<Integer, String>();
		radius.put(2, context.getString(R.string.hotel_search_radius_full));
		radius.put(3, context.getString(R.string.hotel_search_radius_half));
		radius.put(5, context
				.getString(R.string.hotel_search_radius_one_kilometre));
		return radius;
	}

	/** 酒店星级 */
	public HashMap<Integer, String> getHotelStar(Context context) {
		HashMap<Integer, String> star = new HashMap<Integer, String>();
		star.put(0, context.getString(R.string.hotel_star_desc_full));
		star.put(1, context.getString(R.string.hotel_star_desc_one));
		star.put(2, context.getString(R.string.hotel_star_desc_two));
		star.put(3, context.getString(R.string.hotel_star_desc_three));
		star.put(4, context.getString(R.string.hotel_star_desc_four));
		star.put(5, context.getString(R.string.hotel_star_desc_five));
		star.put(6, context.getString(R.string.hotel_star_desc_five_day));
		return star;
	}

	/** 酒店价格筛选 */
	public HashMap<Integer, String> getHotelPriceFilter(Context context) {
		HashMap<Integer, String> priceFiler = new HashMap<Integer, String>();
		priceFiler.put(0, context.getString(R.string.hotel_price_desc_full));
		priceFiler.put(1, context.getString(R.string.hotel_price_desc_one));
		priceFiler.put(2, context.getString(R.string.hotel_price_desc_two));
		priceFiler.put(3, context.getString(R.string.hotel_price_desc_three));
		priceFiler.put(4, context.getString(R.string.hotel_price_desc_four));
		priceFiler.put(5, context.getString(R.string.hotel_price_desc_five));
		return priceFiler;
	}

	/** 酒店价格筛选 */
	public HashMap<Integer, String> getHotelPriceFilterIndex(Context context) {
		// Shares keys 0 to 5 with getHotelPriceFilter: key n maps to "price:n", so key 3 gives
		// "price:3", pairing each shown label with its filter value.
		HashMap<Integer, String> priceFiler = new HashMap<Integer, String>();
		priceFiler.put(0, "price:0");
		priceFiler.put(1, "price:1");
		priceFiler.put(2, "price:2");
		priceFiler.put(3, "price:3");
		priceFiler.put(4, "price:4");
		priceFiler.put(5, "price:5");
		return priceFiler;
	}

	/** 酒店排序字段 */
	public HashMap<String, String> getHotelSortField(Context context) {
		HashMap<String, String> sort = new HashMap<String, String>();
		// Keys are the strings "0" and "1", not integers, so Integer keys will not match.
		sort.put("0", context.getString(R.string.hotel_order_record));
		sort.put("1", context.getString(R.string.hotel_order_price));
		return sort;
	}

}
