/*
 * Cabin and price details of a ticket; discount and prices are strings, while the IDs, fees and
 * taxes are ints.
 */
package cc.beltetec.android.widget.api.BD;

import cc.beltetec.android.ticket.FlightDataClasses;

import java.io.Serializable;

public class TicketInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	public int    mCabinClass;
	public int    mCabinId;
	public int    mCabinType;
	public String mDiscount;
	public int    mFees;
	public int    mOpId = 0;
	public String mPriceDiscount;
	public String mPriceStandard;
	public String mRules;
	public int    mSpId = 0;
	public int    mTaxes;
	public int mFeesETong;
	public int mTaxesETong;
	/**
	 * Flight.from sets this to the class the prices came from; toString omits it, along with the
	 * ETong amounts.
	 */
	public FlightDataClasses classes;
	public TicketInfo(){};
	
	@Override
	public String toString() {
		return "TicketInfo [mCabinClass=" + mCabinClass + ", mCabinId="
				+ mCabinId + ", mCabinType=" + mCabinType + ", mDiscount="
				+ mDiscount + ", mFees=" + mFees + ", mOpId=" + mOpId
				+ ", mPriceDiscount=" + mPriceDiscount + ", mPriceStandard="
				+ mPriceStandard + ", mRules=" + mRules + ", mSpId=" + mSpId
				+ ", mTaxes=" + mTaxes + "]";
	}
	
	
}
