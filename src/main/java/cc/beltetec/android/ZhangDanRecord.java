/*
 * Holds one order or order line as string fields in a Hashtable, plus child records created on the
 * first add; getRecords returns null until then.
 */
package cc.beltetec.android;

import java.util.ArrayList;
import java.util.Hashtable;

public class ZhangDanRecord{
	private Hashtable<String, String> ht = new Hashtable<String, String>();
	private ArrayList<ZhangDanRecord> records = null;
	/**
	 * Hashtable rejects null keys and values, so passing a null here throws NullPointerException.
	 */
	public void set(String name,String value){
		ht.put(name,value);
	}
	public String get(String name){
		return ht.get(name);
	}
	public ArrayList<ZhangDanRecord> getRecords() {
		return records;
	}
	public void add(ZhangDanRecord record){
		if(records == null){
			records = new ArrayList<ZhangDanRecord>();
		}
		records.add(record);
	}
}
