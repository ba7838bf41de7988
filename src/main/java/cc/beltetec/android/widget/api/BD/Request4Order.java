/*
 * Order request that combines departure date, flight and seller IDs, ticket, contact details and
 * passengers, serialized by hand.
 */
package cc.beltetec.android.widget.api.BD;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;

public class Request4Order implements Serializable{
	private static final long serialVersionUID = 5451013899775276585L;
	public String mDepartDate;
	public int    mDepartFlightId;
    public int    mDepartSellerId;
    /**
     * writeObject does not write this field, so a deserialized request has mFlightInfo null.
     */
    public FlightInfo mFlightInfo;
    /**
     * Field initializers don't run on deserialization; readObject replaces these objects with
     * whatever it reads.
     */
    public ArrayList<Passenger> mPassengers = new ArrayList<Passenger>();
    public RelationInfo mRelation = new RelationInfo();
    public TicketInfo   mTicket = new TicketInfo();
	
    //定制序列化
 	private void readObject(java.io.ObjectInputStream in) throws IOException, ClassNotFoundException{
 		// Must mirror writeObject step for step: string, int, ticket, int, relation, passenger
 		// list.
 		mDepartDate     = (String) in.readObject();
 		mDepartFlightId = in.readInt();
 		mTicket         = (TicketInfo) in.readObject();
 		mDepartSellerId = in.readInt();
 		mRelation       = (RelationInfo) in.readObject();
 		// The cast is unchecked, so element types are only checked when the items are used.
 		mPassengers     = (ArrayList<Passenger>) in.readObject();
	}
	private void writeObject(java.io.ObjectOutputStream out) throws IOException{
		out.writeObject(mDepartDate);
		out.writeInt(mDepartFlightId);
		out.writeObject(mTicket);
		out.writeInt(mDepartSellerId);
		out.writeObject(mRelation);
		out.writeObject(mPassengers);
	}
	
	@Override
	public String toString() {
		return "Request4Order [mDepartDate=" + mDepartDate
				+ ", mDepartFlightId=" + mDepartFlightId + ", mDepartSellerId="
				+ mDepartSellerId + ", mPassengers=" + mPassengers
				+ ", mRelation=" + mRelation + ", mTicket=" + mTicket + "]";
	}
	
}
