// Small stand-in for ksoap2-android's SoapFault, written for this project: a SOAP 1.1 Fault
// read from a reply, thrown by HttpTransportSE.call and SoapSerializationEnvelope.getResponse.
package org.ksoap2;

import java.io.IOException;

public class SoapFault extends IOException {

	public String faultcode;
	public String faultstring;

	public SoapFault(String faultcode, String faultstring) {
		super(faultcode + ": " + faultstring);
		this.faultcode = faultcode;
		this.faultstring = faultstring;
	}
}
