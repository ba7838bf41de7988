/*
 * Reads and changes events in the system calendar content provider. A static block, run once when
 * the class loads, picks the com.android.calendar authority on SDK level 8 and above and the older
 * calendar authority below it. Delete and update go through the context's ContentResolver on those
 * URIs. The listing methods instead use an Activity's managedQuery through
 * getCalendarManagedCursor, which tries both authorities, so the Activity manages the returned
 * cursor's lifecycle.
 */
package cc.beltetec.android.ticket.manager;

import android.app.Activity;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;

import java.util.HashMap;

public class CalendarManager {
    private static final String DEBUG_TAG = "CalendarManager";
    private Context mContext;
    private static String calanderURL = "";
    private static String calanderEventURL = "";
    private static String calanderRemiderURL = "";
    static {
        // Build.VERSION.SDK holds the API level as a string, so it is parsed before comparing; for
        // example "7" takes the legacy branch.
        if(Integer.parseInt(Build.VERSION.SDK)>=8)
        {   
            calanderURL = "content://com.android.calendar/calendars";
            calanderEventURL = "content://com.android.calendar/events";
            calanderRemiderURL = "content://com.android.calendar/reminders";
         }
        else
        {   
           calanderURL = "content://calendar/calendars";
           calanderEventURL = "content://calendar/events";
           calanderRemiderURL = "content://calendar/reminders";        
        }        
    }    
   
    public CalendarManager(Context context) {
    	mContext = context;
    }

    /**
     * path is the path after the authority, such as "events" or "events/3", and
     * selectionArgs the values of selection's "?" marks. An
     * IllegalArgumentException for an unknown URI is swallowed. Returns null if neither authority
     * gives a cursor.
     */
    private Cursor getCalendarManagedCursor(Activity activity, String[] projection, String selection, String[] selectionArgs, String path)
    {
        // try the legacy calendar provider first, then fall back to com.android.calendar
        Uri cal_uri = Uri.parse("content://calendar/" + path);
        Cursor cursor = null;
        try {
			cursor = activity.managedQuery(cal_uri, projection, selection, selectionArgs, null);
			if (cursor != null) return cursor;
			cal_uri = Uri.parse("content://com.android.calendar/" + path);
		} catch (IllegalArgumentException e) {
			cal_uri = Uri.parse("content://com.android.calendar/" + path);
		}
        try {
        	cursor = activity.managedQuery(cal_uri, projection, selection, selectionArgs, null);
		} catch (IllegalArgumentException e) {}
        return cursor;
    }
   /* 
    * Delete Calendar Entry from the Default Calendar Content Provider
    */
    public int DeleteCalendarEntry( long entryID) {
        int rows=0;
        Uri EVENTS_URI = Uri.parse(calanderEventURL); 
        // withAppendedId adds the event id as the last path segment, so entryID 42 gives
        // .../events/42 and matches at most that event; the result is the provider's row count, 0
        // when nothing was deleted.
        Uri eventUri = ContentUris.withAppendedId(EVENTS_URI, entryID);   
        rows = mContext.getContentResolver().delete(eventUri,null,null); 
        return rows;
    }
     public long InsertCalendarEntry(int calendarId, HashMap<String, String> entryData) {
    	 return 0;
     }
    /* 
     * Update Calendar Entry to Default Calendar Content Provider
     */
    public int UpdateCalendarEntry( long entryID, HashMap<String,String> entryData) {
        ContentValues eventValues = new ContentValues();   
        // A key missing from entryData puts null into that column rather than leaving the column
        // out.
        eventValues.put("title", entryData.get("title"));
        eventValues.put("description", entryData.get("description"));
        // hasAlarm must hold an integer string such as "1"; a missing key or other text makes
        // parseInt throw NumberFormatException before any update is sent.
        eventValues.put("hasAlarm", Integer.parseInt(entryData.get("hasAlarm")));
        Uri EVENTS_URI = Uri.parse(calanderEventURL);
        Uri eventUri = ContentUris.withAppendedId(EVENTS_URI, entryID);
        int rows= mContext.getContentResolver().update(eventUri, eventValues,null, null);
        return rows;
    }
    public void ListCalendarEntry( int  aCalendarId, Activity aActivity ) {        
    }
    public Cursor ListAllCalendarEntries( int  aCalendarId, Activity aActivity)
    {   
        // The id is an int, so the concatenation holds only digits, for example 3 gives
        // "calendar_id=3"; the null projection returns every column.
        String WHERE_CALENDARS_SELECTED = "calendar_id=" + aCalendarId; 
        Cursor cursorEvents = getCalendarManagedCursor(aActivity, null, WHERE_CALENDARS_SELECTED, null, "events");
        return cursorEvents;
    }
    public int ListSelectedCalendars(Activity aActivity) {
    	return 0;
    }

   public Cursor ListCalendarEntrySummary(int calendarId, String title, String description,Activity aActivity)
   {   
       // title and description are column names, not values, so the cursor holds _id plus those
       // two columns.
       String[] columns = new String[] { "_id", title, description };
       Cursor cursorEvents = getCalendarManagedCursor(aActivity, columns, "calendar_id=?", new String[] { String.valueOf(calendarId) }, "events");
       return cursorEvents;
   }   
}
