/*
 * Seller ID, name and phone for a flight; toString prints all three.
 */
package cc.beltetec.android.widget.api.BD;

public class SellerInfo{
	public int    mSellerID;
	public String mSellerName;
	public String mSellerPhone;
	public SellerInfo(){};
	@Override
	public String toString() {
		return "SellerInfo [mSellerID=" + mSellerID + ", mSellerName="
				+ mSellerName + ", mSellerPhone=" + mSellerPhone + "]";
	}
	
}
