/*
 * Copies a bundled SQLite database out of the app's assets into the app's database path when the
 * helper is built, then answers lookups by code or name on its CITY, AIRPORT and AIRLINE tables.
 * Every lookup runs through query, which opens a fresh read-write handle and keeps it in
 * mDatabase. Each getter then reads its cursor, closes it and calls closeDatabase, which closes
 * whatever handle mDatabase holds at that moment. Callers of query itself get an open cursor and
 * must call closeDatabase once they are done with it.
 */
package cc.beltetec.android.ticket.api.resource;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import cc.beltetec.android.widget.api.BD.City;
import cc.beltetec.android.widget.api.BD.GpsLocationInfo;

import cn.perun.BaseApis.ClsLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

public class TripDBHelper {
	private final String DATABASE_FILENAME = "PNTB.db";
	private static final String mRootPath = "data/data/cc.beltetec.android/databases/";
	/**
	 * Set by each query call and closed by closeDatabase; null until the first query runs.
	 */
	private SQLiteDatabase mDatabase;
	private String TAG = "TripDBHelper";
	/**
	 * Full path from getDatabasePath, inside the app's own database directory; both the asset copy
	 * and every open use it.
	 */
	private String mPath;
	

	public TripDBHelper(Context context) {
		File file = context.getDatabasePath(DATABASE_FILENAME);
		mPath = file.getPath();
		// The asset is copied only when no file exists at the path. An existing copy is kept as
		// is, so a newer asset never replaces it. The copy is written beside the path and renamed
		// to it once whole, so an interrupted copy leaves no file there and is made again.
		if (!file.isFile()) {
			// copy the bundled database out of the assets on first use
			try {
				File mBase = file.getParentFile();
				// The database directory may not exist yet on a fresh install, and
				// FileOutputStream does not create parent directories.
				if (!mBase.exists()) {
					mBase.mkdirs();
				}
				InputStream in = context.getAssets().open("PNTB.db");
				File tmp = new File(mPath + ".tmp");
				FileOutputStream out = new FileOutputStream(tmp);
				byte[] bytes = new byte[8192];
				for(;;) {
					int count = in.read(bytes);
					// read returns -1 at the end of the asset, which ends the loop; a count of 0
					// also stops it.
					if (count <= 0) {
						break;
					}

					out.write(bytes, 0, count);
				}

				out.flush();
				out.close();
				in.close();
				tmp.renameTo(file);
			} catch (Exception e) {
				// On failure only a log entry is left and no file is at mPath, so lookups throw
				// from openDatabase until a later helper copies the asset.
				ClsLog.E(TAG, "PNTB.db copy failed");
				e.printStackTrace();
			}
		} else {
			ClsLog.I(TAG, "PNTB.db exist");
		}
	}

	private SQLiteDatabase openDatabase() {
		// A new handle on every call. A missing file is not created, so a later start can still
		// copy the asset there.
		SQLiteDatabase db = SQLiteDatabase.openDatabase(mPath, null, SQLiteDatabase.OPEN_READWRITE);
		return db;
	}
	public static final String TABLE_CITY = "CITY";
	public static final String TABLE_AIRPORT = "AIRPORT";
	public static final String TABLE_AIRLINE = "AIRLINE";
	/**
	 * Column names of the CITY table; CODE here and AirPortItem.CITY_CODE are the same column
	 * name, CC, in two tables.
	 */
	private class CityItem {
		public static final String NAME = "CN";
		public static final String CODE = "CC";
		public static final String CITYID = "CI";
		public static final String SPY = "SPY";
		public static final String LAT = "LAT";
		public static final String LNG = "LNG";
		public static final String GP = "GP";
		public static final String EN = "EN";
	}
	private class AirLineItem {
		public static final String AIRLINE_NAME_CN = "ALCN";
		public static final String AIRLINE_NAME_SN = "ALSN";
		public static final String AIRLINE_CODE = "ALC";
	}
	private class AirPortItem {
		public static final String AIRPORT_CODE = "AC";
		public static final String AIRPORT_FULL_NAME = "AFN";
		public static final String CITY_CODE = "CC";
		public static final String AIRPORT_LAT = "LAT";
		public static final String AIRPORT_LNG = "LNG";
	}
	private Cursor queryAirLine(String[] columns, String selection, String[] selectionArgs) {
		return query(TABLE_AIRLINE, columns, selection, selectionArgs, null, null, null);
	}
	private Cursor queryAirPort(String[] columns, String selection, String[] selectionArgs) {
		return query(TABLE_AIRPORT, columns, selection, selectionArgs, null, null, null);
	}
	private Cursor queryCity(String[] columns, String selection, String[] selectionArgs) {
		return query(TABLE_CITY, columns, selection, selectionArgs, null, null, null);
	}
	/**
	 * Acts only on the handle held in mDatabase; a call before any query, or a second call, does
	 * nothing.
	 */
	public void closeDatabase() {
		if (mDatabase != null && mDatabase.isOpen()) {
			mDatabase.close();
		}
	}
	/**
	 * Returns the ALCN name of the first row whose ALC equals code, or null when no row matches. A
	 * null code makes the SQLite bind throw IllegalArgumentException.
	 */
	public String getAirLineNameByCode(String code) {
		String name = null;
		String[] columns = {
				AirLineItem.AIRLINE_CODE, AirLineItem.AIRLINE_NAME_CN
		};
		String selection = AirLineItem.AIRLINE_CODE + " = ?";
		String[] selectionArgs= {
				code
		};
		Cursor cursor = queryAirLine(columns, selection, selectionArgs);
		if (cursor.getCount() == 0) {
			cursor.close();
			closeDatabase();
			return null;
		}
		if (cursor.moveToFirst()) {
			name = cursor.getString(cursor.getColumnIndex(AirLineItem.AIRLINE_NAME_CN));
			cursor.close();
		}
		closeDatabase();
		return name;
	}
	/**
	 * Builds a map from every airline's ALC to its ALCN; with duplicate codes the row read later
	 * wins. No rows gives an empty map, not null.
	 */
	public HashMap<String, String> getAirLineNameByCode() {
		HashMap<String, String> airLines = new HashMap<String, String>();
		String[] columns = {
				AirLineItem.AIRLINE_CODE, AirLineItem.AIRLINE_NAME_CN
		};
		String selection = null;
		String[] selectionArgs= null;
		Cursor cursor = queryAirLine(columns, selection, selectionArgs);
		if (cursor.getCount() == 0) {
			cursor.close();
			closeDatabase();
			return airLines;
		}
		// getCount was above zero, so moveToFirst lands on a row and the do-while reads it before
		// advancing.
		cursor.moveToFirst();
		do {
			String code = cursor.getString(cursor.getColumnIndex(AirLineItem.AIRLINE_CODE));
			String name = cursor.getString(cursor.getColumnIndex(AirLineItem.AIRLINE_NAME_CN));
			airLines.put(code, name);
		} while (cursor.moveToNext());
		cursor.close();
		closeDatabase();
		return airLines;
	}
	/**
	 * Same lookup as getAirLineNameByCode(String) but returns the ALSN column.
	 */
	public String getAirLineSNByCode(String code) {
		String name = null;
		String[] columns = {
				AirLineItem.AIRLINE_CODE, AirLineItem.AIRLINE_NAME_SN
		};
		String selection = AirLineItem.AIRLINE_CODE + " = ?";
		String[] selectionArgs= {
				code
		};
		Cursor cursor = queryAirLine(columns, selection, selectionArgs);
		if (cursor.getCount() == 0) {
			cursor.close();
			closeDatabase();
			return null;
		}
		if (cursor.moveToFirst()) {
			name = cursor.getString(cursor.getColumnIndex(AirLineItem.AIRLINE_NAME_SN));
			cursor.close();
		}
		closeDatabase();
		return name;
	}
	/**
	 * When no row matches, the new GpsLocationInfo is returned with its fields untouched, not
	 * null.
	 */
	public GpsLocationInfo getAirPortLatLngByCode(String code) {
		GpsLocationInfo gps = new GpsLocationInfo();
		String[] columns = {
				AirPortItem.AIRPORT_CODE, AirPortItem.AIRPORT_LAT, AirPortItem.AIRPORT_LNG
		};
		String selection = AirPortItem.AIRPORT_CODE + " = ?";
		String[] selectionArgs= {
				code
		};
		Cursor cursor = queryAirPort(columns, selection, selectionArgs);
		if (cursor.getCount() == 0) {
			cursor.close();
			closeDatabase();
			return gps;
		}
		if (cursor.moveToFirst()) {
			// LAT and LNG are read as text and parsed, so "39.9" becomes 39.9; a null value throws
			// NullPointerException and non-numeric text NumberFormatException.
			gps.mLatitude = Double.valueOf(cursor.getString(cursor.getColumnIndex(AirPortItem.AIRPORT_LAT)));
			gps.mLongitude = Double.valueOf(cursor.getString(cursor.getColumnIndex(AirPortItem.AIRPORT_LNG)));
			cursor.close();
		}
		closeDatabase();
		return gps;
	}
	/**
	 * A city can match several AIRPORT rows; with no ORDER BY, the name comes from whichever row
	 * SQLite returns first.
	 */
	public String getAirPortNameByCity(String cityCode) {
		String name = null;
		String[] columns = {
				AirPortItem.CITY_CODE, AirPortItem.AIRPORT_FULL_NAME
		};
		String selection = AirPortItem.CITY_CODE + " = ?";
		String[] selectionArgs= {
				cityCode
		};
		Cursor cursor = queryAirPort(columns, selection, selectionArgs);
		if (cursor.getCount() == 0) {
			cursor.close();
			closeDatabase();
			return null;
		}
		if (cursor.moveToFirst()) {
			name = cursor.getString(cursor.getColumnIndex(AirPortItem.AIRPORT_FULL_NAME));
		}
		cursor.close();
		closeDatabase();
		return name;
	}
	/**
	 * Keyed by the airport code AC, unlike getAirPortNameByCity, which is keyed by the city code
	 * CC.
	 */
	public String getAirPortNameByCode(String code) {
		String name = null;
		String[] columns = {
				AirPortItem.AIRPORT_CODE, AirPortItem.AIRPORT_FULL_NAME
		};
		String selection = AirPortItem.AIRPORT_CODE + " = ?";
		String[] selectionArgs= {
				code
		};
		Cursor cursor = queryAirPort(columns, selection, selectionArgs);
		if (cursor.getCount() == 0) {
			cursor.close();
			closeDatabase();
			return null;
		}
		if (cursor.moveToFirst()) {
			name = cursor.getString(cursor.getColumnIndex(AirPortItem.AIRPORT_FULL_NAME));
			cursor.close();
		}
		closeDatabase();
		return name;
	}
	/**
	 * Returns every CITY row whose GP equals groupCode, or null, not an empty list, when none
	 * match.
	 */
	public ArrayList<City> getAllCity(String groupCode) {
		ArrayList<City> items = new ArrayList<City>();
		String[] columns = {
				CityItem.CODE,
				CityItem.NAME,
				CityItem.GP,
				CityItem.EN,
				CityItem.SPY
		};
		String selection = CityItem.GP + " = ?";
		String[] selectionArgs= {
				groupCode
		};
		Cursor cursor = queryCity(columns, selection, selectionArgs);
		if (cursor.getCount() == 0) {
			cursor.close();
			closeDatabase();
			return null;
		}
		// The cursor starts before the first row, so moveToNext both reaches the first row and
		// stops after the last.
		while (cursor.moveToNext()) {
			City city = new City();
			city.mName = cursor.getString(cursor.getColumnIndex(CityItem.NAME));
			city.mCode = cursor.getString(cursor.getColumnIndex(CityItem.CODE));
			city.mShortSpell = cursor.getString(cursor.getColumnIndex(CityItem.SPY));
			// mFirstLetter takes the GP value, which equals groupCode for every row returned.
			city.mFirstLetter = cursor.getString(cursor.getColumnIndex(CityItem.GP));
			city.mSpell = cursor.getString(cursor.getColumnIndex(CityItem.EN));
			items.add(city);
		}
		cursor.close();
		closeDatabase();
		return items;
	}
	/**
	 * Maps an airport code AC to the CC value in its AIRPORT row, which is the same column name
	 * the CITY table is keyed by.
	 */
	public String getCityCodeByCode(String code) {
		String cityCode = null;
		String[] columns = {
				AirPortItem.AIRPORT_CODE, AirPortItem.CITY_CODE
		};
		String selection = AirPortItem.AIRPORT_CODE + " = ?";
		String[] selectionArgs= {
				code
		};
		Cursor cursor = queryAirPort(columns, selection, selectionArgs);
		if (cursor.getCount() == 0) {
			cursor.close();
			closeDatabase();
			return null;
		}
		if (cursor.moveToFirst()) {
			cityCode = cursor.getString(cursor.getColumnIndex(AirPortItem.CITY_CODE));
			cursor.close();
		}
		closeDatabase();
		return cityCode;
	}
	/**
	 * Like getAirPortLatLngByCode but on the CITY table keyed by CC; no match returns an unset
	 * GpsLocationInfo.
	 */
	public GpsLocationInfo getCityLatLng(String code) {
		GpsLocationInfo gps = new GpsLocationInfo();
		String[] columns = {
				CityItem.CODE, CityItem.LAT, CityItem.LNG
		};
		String selection = CityItem.CODE + " = ?";
		String[] selectionArgs= {
				code
		};
		Cursor cursor = queryCity(columns, selection, selectionArgs);
		if (cursor.getCount() == 0) {
			cursor.close();
			closeDatabase();
			return gps;
		}
		if (cursor.moveToFirst()) {
			gps.mLatitude = Double.valueOf(cursor.getString(cursor.getColumnIndex(CityItem.LAT)));
			gps.mLongitude = Double.valueOf(cursor.getString(cursor.getColumnIndex(CityItem.LNG)));
			cursor.close();
		}
		closeDatabase();
		return gps;
	}
	public String getCityName(String code) {
		String cityName = null;
		String[] columns = {
				CityItem.CODE, CityItem.NAME
		};
		String selection = CityItem.CODE + " = ?";
		String[] selectionArgs= {
				code
		};
		Cursor cursor = queryCity(columns, selection, selectionArgs);
		if (cursor.getCount() == 0) {
			cursor.close();
			closeDatabase();
			return null;
		}
		if (cursor.moveToFirst()) {
			cityName = cursor.getString(cursor.getColumnIndex(CityItem.NAME));
			cursor.close();
		}
		closeDatabase();
		return cityName;
	}
	/**
	 * Matches on the city name CN rather than a code, and returns that row's CI column.
	 */
	public String getWeatherCityID(String name) {
		String weatherCityID = null;
		String[] columns = {
				CityItem.NAME, CityItem.CITYID
		};
		String selection = CityItem.NAME + " = ?";
		String[] selectionArgs= {
				name
		};
		Cursor cursor = queryCity(columns, selection, selectionArgs);
		if (cursor.getCount() == 0) {
			cursor.close();
			closeDatabase();
			return null;
		}
		if (cursor.moveToFirst()) {
			weatherCityID = cursor.getString(cursor.getColumnIndex(CityItem.CITYID));
			cursor.close();
		}
		closeDatabase();
		return weatherCityID;
	}
	/**
	 * Opens a fresh handle and stores it in mDatabase before querying, so the returned cursor is
	 * readable only until closeDatabase; close the cursor first, then the database.
	 */
	public Cursor query(String table, String[] columns, String selection, 
			String[] selectionArgs, String groupBy, String having, String orderBy) {
		mDatabase = openDatabase();
		return mDatabase.query(table, columns, selection, selectionArgs, groupBy, having, orderBy);
	}
}
