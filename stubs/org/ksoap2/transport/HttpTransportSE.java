// Small stand-in for ksoap2-android's HttpTransportSE, written for this project: posts a SOAP 1.1
// envelope over HttpURLConnection and reads the reply into it with kxml2.
package org.ksoap2.transport;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.kxml2.io.KXmlParser;
import org.kxml2.io.KXmlSerializer;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class HttpTransportSE {

	private final Proxy proxy;
	private final String url;
	/** When set, the request and the reply are printed. */
	public boolean debug;

	public HttpTransportSE(String url) {
		this(null, url);
	}

	public HttpTransportSE(Proxy proxy, String url) {
		this.proxy = proxy;
		this.url = url;
	}

	public void call(String soapAction, SoapEnvelope envelope)
			throws IOException, XmlPullParserException {
		ByteArrayOutputStream request = new ByteArrayOutputStream();
		KXmlSerializer xw = new KXmlSerializer();
		xw.setOutput(request, "UTF-8");
		envelope.write(xw);
		// With debug set, this stub prints the request and reply, whereas ksoap2 keeps them in its
		// requestDump and responseDump fields.
		if (debug) {
			System.out.println("SOAP request: " + request.toString("UTF-8"));
		}

		URL u = new URL(url);
		HttpURLConnection conn = (HttpURLConnection) (proxy == null ? u.openConnection()
				: u.openConnection(proxy));
		try {
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setRequestProperty("SOAPAction", soapAction);
			conn.setRequestProperty("Content-Type", "text/xml;charset=utf-8");
			conn.setFixedLengthStreamingMode(request.size());
			OutputStream os = conn.getOutputStream();
			request.writeTo(os);
			os.close();

			int status = conn.getResponseCode();
			InputStream is = status >= 400 ? conn.getErrorStream() : conn.getInputStream();
			byte[] reply = is == null ? new byte[0] : readAll(is);
			if (debug) {
				System.out.println("SOAP reply (HTTP " + status + "): " + new String(reply, "UTF-8"));
			}
			try {
				XmlPullParser xp = new KXmlParser();
				xp.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
				xp.setInput(new ByteArrayInputStream(reply), null);
				envelope.parse(xp);
			} catch (XmlPullParserException e) {
				if (status < 400) {
					throw e;
				}
			}
			if (envelope.bodyIn instanceof SoapFault) {
				throw (SoapFault) envelope.bodyIn;
			}
			// An error status without a fault gives a plain IOException here, where ksoap2 throws
			// HttpResponseException carrying the status code.
			if (status >= 400) {
				throw new IOException("HTTP request failed, HTTP status: " + status);
			}
		} finally {
			conn.disconnect();
		}
	}

	private static byte[] readAll(InputStream is) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		for (int n; (n = is.read(buf)) != -1;) {
			out.write(buf, 0, n);
		}
		is.close();
		return out.toByteArray();
	}
}
