/*
 * Serializable latitude and longitude pair that writes just its two doubles; both coordinates are
 * 0.0 until set.
 */
package cc.beltetec.android.widget.api.BD;

import java.io.IOException;
import java.io.Serializable;

public class GpsLocationInfo implements Serializable{
	private static final long serialVersionUID = 3830529921517319775L;
	public double mLatitude = 0.0;
	public double mLongitude = 0.0;
	public GpsLocationInfo(){	}
	
	//定制序列化
	private void readObject(java.io.ObjectInputStream in) throws IOException, ClassNotFoundException{
		// Reads the doubles in the same order writeObject writes them; changing one order without
		// the other swaps latitude and longitude.
		mLatitude  = in.readDouble();
		mLongitude = in.readDouble();		
	}
	private void writeObject(java.io.ObjectOutputStream out) throws IOException{
		out.writeDouble(mLatitude);
		out.writeDouble(mLongitude);
	}
	
	/**
	 * Uses exact != on both coordinates, so any difference, however small, makes them unequal; a
	 * null argument throws NullPointerException.
	 */
	public boolean equals(GpsLocationInfo o){
		if(mLatitude != o.mLatitude)
			return false;
		
		if(mLongitude != o.mLongitude)
			return false;
		
		return true;
	}

	@Override
	public String toString() {
		return "GpsLocationInfo [mLatitude=" + mLatitude + ", mLongitude="
				+ mLongitude + "]";
	}
	
}
