/*
 * Contact and delivery details that serialize by hand as six string objects.
 */
package cc.beltetec.android.widget.api.BD;

import java.io.IOException;
import java.io.Serializable;

public class RelationInfo  implements Serializable{
	private static final long serialVersionUID = 8477110060896000989L;
	public String mName;
	public String mPhone;
	public String mTrafficAddress;
	public String mTrafficPhone;
	public String mTrafficPostcode;
	public String mTrafficReceiver;
	public RelationInfo(){};
	
	@Override
	public String toString() {
		return "RelationInfo [mName=" + mName + ", mPhone=" + mPhone
				+ ", mTrafficAddress=" + mTrafficAddress + ", mTrafficPhone="
				+ mTrafficPhone + ", mTrafficPostcode=" + mTrafficPostcode
				+ ", mTrafficReceiver=" + mTrafficReceiver + "]";
	}
	
	//定制序列化
	private void readObject(java.io.ObjectInputStream in) throws IOException, ClassNotFoundException{
		// Reads follow write order, which puts mTrafficPostcode and mTrafficReceiver before
		// mTrafficPhone, unlike the declaration order. readObject and writeObject must change
		// together, or values land in the wrong fields.
		mName           = (String) in.readObject();
		mPhone          = (String) in.readObject();
		mTrafficAddress = (String) in.readObject();
		mTrafficPostcode= (String) in.readObject();
		mTrafficReceiver= (String) in.readObject();
		mTrafficPhone   = (String) in.readObject();
	}
	private void writeObject(java.io.ObjectOutputStream out) throws IOException{
		// Each value goes out as an object, so null strings are written and come back as null.
		out.writeObject(mName);
		out.writeObject(mPhone);
		out.writeObject(mTrafficAddress);
		out.writeObject(mTrafficPostcode);
		out.writeObject(mTrafficReceiver);
		out.writeObject(mTrafficPhone);
	}
	
}
