/*
 * Passenger record whose XStream aliases give each field its XML element name. Certificate type
 * defaults to "sfz" and passenger type to "A" unless they are overwritten.
 */
package cc.beltetec.android.widget.api.BD;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.io.Serializable;

public class Passenger implements Serializable {
	private static final long serialVersionUID = 1L;
	@XStreamAlias("Passengerbirthday")
    public String mBirthday;
	@XStreamAlias("CertificateNum")
    public String mCertificateID;
	@XStreamAlias("CertificateType")
    public String  certificateType = "sfz";
	@XStreamAlias("PassengerID")
	public int    mID;
	@XStreamAlias("PassengerName")
    public String mName;
    /**
     * Has no alias, so XStream uses the field name mTicket as its element name.
     */
    public TicketDetail mTicket = new TicketDetail();
    @XStreamAlias("PassengerType")
    public String  mType = "A";
    @XStreamAlias("PassengerDesc")
    public String passengerDesc;
    public Passenger(){};
	/**
	 * passengerDesc is not included in this output.
	 */
	@Override
	public String toString() {
		return "Passenger [mBirthday=" + mBirthday + ", mCertificateID="
				+ mCertificateID + ", mCertificateType=" + certificateType
				+ ", mID=" + mID + ", mName=" + mName + ", mTicket=" + mTicket
				+ ", mType=" + mType + "]";
	}


}
