/*
 * Groups one flight's details, stop flag, seat count, seller, ticket and list of cabin classes.
 * from() copies the chosen class's price, discount and seat count into the ticket and keeps the
 * class itself.
 */
package cc.beltetec.android.widget.api.BD;

import cc.beltetec.android.ticket.FlightDataClasses;

import java.util.List;

public class Flight {
	/**
	 * Sub-objects are created eagerly so that from() and callers can write into them without null
	 * checks.
	 */
	public FlightInfo     mFlight = new FlightInfo();
	public int            mIsStop;
	public int            mLeftNumber;
	public SellerInfo     mSeller = new SellerInfo();
	public TicketInfo     mTicker = new TicketInfo();
	public List<FlightDataClasses> mClasses;
	public FlightDataClasses minClasses;
	public Flight(){};

	/**
	 * mClasses and minClasses are not included in this output.
	 */
	@Override
	public String toString() {
		return "Flight [mFlight=" + mFlight + ",\nmIsStop=" + mIsStop + ", \nmLeftNumber="
				+ mLeftNumber + ", \nmSeller=" + mSeller + ", \nmTicker=" + mTicker + "]";
	}
	public void from(FlightDataClasses classes){
		// Price is parsed as a float and truncated toward zero, so "680.5" becomes "680"; a null
		// or non-numeric Price throws.
		this.mTicker.mPriceDiscount = String.valueOf((int) Float.parseFloat(classes.Price));
		this.mTicker.mDiscount = classes.discount;
		this.mTicker.classes = classes;
		this.mLeftNumber = classes.mLeftNumber;
	}
}
