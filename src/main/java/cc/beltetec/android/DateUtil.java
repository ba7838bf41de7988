/*
 * Holds static String conversions between date and time formats; as written, each of the seven
 * methods ignores its argument and returns null, so callers get null for any input.
 */
package cc.beltetec.android;

public class DateUtil {
    public static String dateStandardToView(String value) { 
        return null; 
    }

    public static String timeStandardToViewNoSec(String value) {
        return null;
    }
    
    public static String timeControlViewToStandard(String datte){
    	return null;
    }
     
    public static String  timeStandardToView(String date){
        return null;

    }
    
    public static String dateViewToStandard(String dateView){
        return null;
    }
    
    public static String timeViewToStandard(String dateView){
        return null;
    }
    
    public static String dateControlToStandard(String dateControl){
        return null;
    }
    
}
