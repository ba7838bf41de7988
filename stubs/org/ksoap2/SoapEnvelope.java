// Small stand-in for ksoap2-android (not served by any registry here), written for this project:
// a SOAP 1.1 envelope that writes its body and reads a reply with an XmlPullParser.
package org.ksoap2;

import java.io.IOException;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public abstract class SoapEnvelope {

	public static final int VER11 = 110;
	public static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";

	/** The Body's first element as read: a SoapObject, a SoapFault, or null for an empty Body. */
	public Object bodyIn;
	/** What write puts in the Body. */
	public Object bodyOut;
	public int version;

	public SoapEnvelope(int version) {
		this.version = version;
	}

	public void write(XmlSerializer xw) throws IOException {
		xw.setPrefix("v", ENV);
		xw.startTag(ENV, "Envelope");
		xw.startTag(ENV, "Body");
		writeBody(xw);
		xw.endTag(ENV, "Body");
		xw.endTag(ENV, "Envelope");
		xw.flush();
	}

	protected abstract void writeBody(XmlSerializer xw) throws IOException;

	/** Reads a whole SOAP 1.1 envelope from a namespace-aware parser that has not started yet. */
	public void parse(XmlPullParser xp) throws IOException, XmlPullParserException {
		xp.nextTag();
		xp.require(XmlPullParser.START_TAG, ENV, "Envelope");
		xp.nextTag();
		if (ENV.equals(xp.getNamespace()) && "Header".equals(xp.getName())) {
			readChildren(xp, new SoapObject(ENV, "Header"));
			xp.nextTag();
		}
		xp.require(XmlPullParser.START_TAG, ENV, "Body");
		bodyIn = null;
		if (xp.nextTag() == XmlPullParser.END_TAG) {
			return;
		}
		SoapObject body = new SoapObject(xp.getNamespace(), xp.getName());
		readChildren(xp, body);
		bodyIn = ENV.equals(body.getNamespace()) && "Fault".equals(body.getName())
				? new SoapFault(text(body, "faultcode"), text(body, "faultstring")) : body;
	}

	/** Adds each child element of the current element to o and returns its own text. */
	private static String readChildren(XmlPullParser xp, SoapObject o)
			throws IOException, XmlPullParserException {
		StringBuilder text = new StringBuilder();
		int type;
		while ((type = xp.next()) != XmlPullParser.END_TAG) {
			if (type == XmlPullParser.START_TAG) {
				PropertyInfo pi = new PropertyInfo();
				pi.setName(xp.getName());
				pi.setNamespace(xp.getNamespace());
				SoapObject child = new SoapObject(xp.getNamespace(), xp.getName());
				String childText = readChildren(xp, child);
				pi.setValue(child.getPropertyCount() > 0 ? child
						: new SoapPrimitive(child.getNamespace(), child.getName(), childText));
				o.addProperty(pi);
			} else if (type == XmlPullParser.TEXT) {
				text.append(xp.getText());
			} else if (type == XmlPullParser.END_DOCUMENT) {
				throw new XmlPullParserException("unexpected end of document", xp, null);
			}
		}
		return text.toString();
	}

	private static String text(SoapObject o, String name) {
		PropertyInfo pi = new PropertyInfo();
		for (int i = 0; i < o.getPropertyCount(); i++) {
			o.getPropertyInfo(i, pi);
			if (name.equals(pi.getName())) {
				return String.valueOf(pi.getValue());
			}
		}
		return null;
	}
}
