/*
 * Serializable amounts for one passenger's ticket, held as whole ints: fees, price, taxes and a
 * type code.
 */
package cc.beltetec.android.widget.api.BD;

import java.io.Serializable;

public class TicketDetail implements Serializable {
	private static final long serialVersionUID = 1L;
	public int mFees;
    public int mPrice;
    public int mTaxes;
    public int mType;
    public TicketDetail(){}
	@Override
	public String toString() {
		return "TicketDetail [mFees=" + mFees + ", mPrice=" + mPrice
				+ ", mTaxes=" + mTaxes + ", mType=" + mType + "]";
	}
    
}
