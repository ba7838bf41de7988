// Small stand-in for ksoap2-android's SoapSerializationEnvelope, written for this project:
// writes a SoapObject request as a SOAP 1.1 body and hands back the reply's result.
package org.ksoap2.serialization;

import java.io.IOException;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.xmlpull.v1.XmlSerializer;

public class SoapSerializationEnvelope extends SoapEnvelope {

	/** .NET style: the properties are written in the method element's namespace. */
	public boolean dotNet;

	public SoapSerializationEnvelope(int version) {
		super(version);
	}

	public void setOutputSoapObject(Object soapObject) {
		bodyOut = soapObject;
	}

	/**
	 * The first child of the reply's wrapper element: a SoapPrimitive for a text result, a
	 * SoapObject for a result with child elements, null when there is none.
	 */
	public Object getResponse() throws SoapFault {
		if (bodyIn instanceof SoapFault) {
			throw (SoapFault) bodyIn;
		}
		SoapObject body = (SoapObject) bodyIn;
		return body == null || body.getPropertyCount() == 0 ? null : body.getProperty(0);
	}

	protected void writeBody(XmlSerializer xw) throws IOException {
		SoapObject request = (SoapObject) bodyOut;
		String ns = request.getNamespace();
		xw.setPrefix(dotNet ? "" : "n0", ns);
		xw.startTag(ns, request.getName());
		PropertyInfo pi = new PropertyInfo();
		for (int i = 0; i < request.getPropertyCount(); i++) {
			request.getPropertyInfo(i, pi);
			String pns = pi.getNamespace() != null ? pi.getNamespace() : dotNet ? ns : "";
			if (!pns.equals(dotNet ? ns : "")) {
				xw.setPrefix("", pns);
			}
			xw.startTag(pns, pi.getName());
			if (pi.getValue() != null) {
				xw.text(pi.getValue().toString());
			}
			xw.endTag(pns, pi.getName());
		}
		xw.endTag(ns, request.getName());
	}
}
