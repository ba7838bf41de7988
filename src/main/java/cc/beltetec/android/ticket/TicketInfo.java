/*
 * Maps one flight order record for XStream. Each field binds to the XML element named in its
 * alias, and every value is kept as a string. passengerNames gathers the repeated PassengerName
 * elements that appear directly in the record, with no wrapping list element. Field names can
 * differ from their aliases, as with flighNo for FlightNo.
 */
package cc.beltetec.android.ticket;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.ArrayList;
import java.util.List;

public class TicketInfo {

    @XStreamAlias("OrderStatus")
    public String orderStatus;
    
    @XStreamAlias("TotalPay")
    public String totalPay;
    
    @XStreamAlias("Carrier")
    public String carrier;
    
    @XStreamAlias("FlightNo")
    public String flighNo;
    
    @XStreamAlias("DepartureTime")
    public String departureTime;
    
    @XStreamAlias("DepartureDate")
    public String departureDate;

    @XStreamAlias("ArrivalDate")
    public String arrivalDate;
    
    @XStreamAlias("ArrivalTime")
    public String arrivalTime;
    
    @XStreamAlias("ContactName")
    public String contactName;
    
    @XStreamAlias("ContactMobile")
    public String contactMobile;
    
    @XStreamAlias("BoardPointAT")
    public String boardPointAT;
    
    @XStreamAlias("OffPointAT")
    public String offPointAT;

    @XStreamAlias("OrderTime")
    public String orderTime;
    
    @XStreamAlias("FlightOrderID")
    public String flightOrderID;
    
    @XStreamAlias("frmCity")
    public String frmCity;
    @XStreamAlias("toCity")
    public String toCity;
    /**
     * Being implicit, each PassengerName element becomes one list entry in document order. A
     * record with none leaves this initialised list empty.
     */
    @XStreamImplicit(itemFieldName = "PassengerName")
    public List<String> passengerNames = new ArrayList<String>();
    
    @XStreamAlias("FlightType")
    public String flightType;

}
