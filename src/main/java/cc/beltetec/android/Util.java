/*
 * Static helpers that call SOAP web services over ksoap2. xml, xml2 and login RSA-encrypt their
 * input with jiami, send it as one request property to the call-center endpoint, and unwrap the
 * reply. xml and xml2 turn the reply into ZhangDanRecord objects through parseDetail; login
 * returns it as a string. jipiao and hand send unencrypted input to the ticket service: jipiao
 * through a proxy-aware transport from getHttpTransportSE, and hand by building the envelope text
 * itself and posting it over HttpURLConnection. The methods share only the constant fields, so
 * they need no call order.
 */
package cc.beltetec.android;

import android.net.Proxy;

import org.bouncycastle.crypto.AsymmetricBlockCipher;
import org.bouncycastle.crypto.InvalidCipherTextException;
import org.bouncycastle.crypto.encodings.PKCS1Encoding;
import org.bouncycastle.crypto.engines.RSAEngine;
import org.bouncycastle.crypto.params.RSAKeyParameters;
import org.bouncycastle.util.encoders.Base64;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringWriter;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.util.ArrayList;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.kxml2.io.KXmlParser;
import org.kxml2.io.KXmlSerializer;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlSerializer;

public class Util {

	static final String NameSpace = "http://tickets.service.example/Service/";
	/**
	 * Base for the ticket-service namespace and SOAPAction: jipiao and hand append "/Service/" or
	 * "/Service" and the method name to it.
	 */
	public static final String fkurl = "http://tickets.service.example";

	/**
	 * Default call-center endpoint. xml, xml2 and login read the "callcenter.url" system property
	 * first and fall back to this value, but their log line always prints this field.
	 */
	static String url = "http://203.0.113.10:1227/CallCenterService.asmx";

	/**
	 * Returns one ZhangDanRecord per SoapObject child of any "Result" property in the response;
	 * children that are not SoapObjects are only logged. If the response is null, the list is
	 * empty rather than null. Exceptions are rethrown to the caller.
	 */
	public static ArrayList<ZhangDanRecord> xml(String MethodName,
			String inData) throws Exception {

		String result = "";
		// This local namespace shadows the static NameSpace field, so the request element and
		// SOAPAction both use it; the action is this string followed directly by MethodName.
		String NameSpace = "http://tempuri.org/";
		System.out.println(">>>>>>>url: " + url);
		String soapAction = NameSpace + MethodName;

		try {
			SoapObject request = new SoapObject(NameSpace, MethodName);
			String jiami = jiami(inData);
			System.out.println(">>>>>>>>>>>jiami is " + jiami);
			request.addProperty("InData", jiami);

			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
					SoapEnvelope.VER11);
			// dotNet mode makes ksoap2 qualify the request's child elements the way ASMX services
			// expect.
			envelope.dotNet = true;
			envelope.setOutputSoapObject(request);
			HttpTransportSE ht = new HttpTransportSE(System.getProperty("callcenter.url", url));

			ht.call(soapAction, envelope);
			ArrayList<ZhangDanRecord> arrayList = new ArrayList<ZhangDanRecord>();
			if (envelope.getResponse() != null) {
				Object obj = envelope.getResponse();
				System.out.println(">>>>>>>>>>>> return obj is : " + obj);
				// Assumes a complex response; a primitive reply fails this cast with
				// ClassCastException, which the catch rethrows.
				SoapObject response = (SoapObject) obj;

				int propertySize = response.getPropertyCount();
				System.out.println(">>>>>>>>>>>> propertySize is : "
						+ propertySize);
				for (int i = 0; i < propertySize; i++) {

					PropertyInfo pi = new PropertyInfo();
					response.getPropertyInfo(i, pi);
					String tagName = pi.getName();
					System.out.println(">>>>>>>>>>name:" + tagName + " value:"
							+ pi.toString());
					if( tagName.equals("Result") ){
						Object o = response.getProperty(i);
						if( response.getProperty(i) instanceof SoapObject ){
							SoapObject oo = (SoapObject) o;
							
							for (int j = 0; j < oo.getPropertyCount(); j++) {
								Object ooo = oo.getProperty(j);
								if( ooo instanceof SoapObject ){
									ZhangDanRecord record = parseDetail( (SoapObject)ooo );
									arrayList.add(record);
								} else {
									System.out.println(">>>>>> not soapobject");
								}
							}
						}
					}
				}

				System.out.println("XXXXXXXXXXXXXXXx  result is " + result);
			}
			return arrayList;
		} catch (Exception e) {
			e.getMessage();
			throw e;
		}
	}
	/**
	 * Works like xml, but keeps only one record: each SoapObject child of "Result" overwrites
	 * record, so the last one wins. Returns null when there is no response or no such child.
	 */
	public static ZhangDanRecord xml2(String MethodName,
			String inData) throws Exception {
		
		String result = "";
		String NameSpace = "http://tempuri.org/";
		String soapAction = NameSpace + MethodName;
		
		try {
			SoapObject request = new SoapObject(NameSpace, MethodName);
			String jiami = jiami(inData);
			System.out.println(">>>>>>>>>>>jiami is " + jiami);
			request.addProperty("InData", jiami);
			
			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
					SoapEnvelope.VER11);
			envelope.dotNet = true;
			envelope.setOutputSoapObject(request);
			HttpTransportSE ht = new HttpTransportSE(System.getProperty("callcenter.url", url));
			
			ht.call(soapAction, envelope);
			ZhangDanRecord record = null; 
			if (envelope.getResponse() != null) {
				Object obj = envelope.getResponse();
				System.out.println(">>>>>>>>>>>> return obj is : " + obj);
				SoapObject response = (SoapObject) obj;
				
				int propertySize = response.getPropertyCount();
				System.out.println(">>>>>>>>>>>> propertySize is : "
						+ propertySize);
				for (int i = 0; i < propertySize; i++) {
					
					PropertyInfo pi = new PropertyInfo();
					response.getPropertyInfo(i, pi);
					String tagName = pi.getName();
					System.out.println(">>>>>>>>>>name:" + tagName + " value:"
							+ pi.toString());
					if( tagName.equals("Result") ){
						Object o = response.getProperty(i);
						if( response.getProperty(i) instanceof SoapObject ){
							SoapObject oo = (SoapObject) o;
							
							for (int j = 0; j < oo.getPropertyCount(); j++) {
								Object ooo = oo.getProperty(j);
								if( ooo instanceof SoapObject ){
									System.out.println("name is " + ((SoapObject) ooo).getName() + " value:" );
									record = parseDetail( (SoapObject)ooo );
								} else {
									System.out.println(">>>>>> not soapobject ");
									PropertyInfo ppi = new PropertyInfo();
									oo.getPropertyInfo(j, ppi);
									String t = ppi.getName();
									System.out.println(">>>>>>>>>>name:" + t
											+ " value:" + ppi.getValue().toString());
								}
							}
						}
					}
				}
				
				System.out.println("XXXXXXXXXXXXXXXx  result is " + result);
			}
			return record;
		} catch (Exception e) {
			e.getMessage();
			throw e;
		}
	}
	/**
	 * Copies every primitive property into the record by name through set. For a property that is
	 * a SoapObject, only its first child is used: if that child is itself a SoapObject, it is
	 * parsed recursively and attached with add. Any other children of that nested object are
	 * ignored, and a nested object with no children or a primitive first child adds nothing.
	 */
	public static ZhangDanRecord parseDetail(SoapObject ooo){
		ZhangDanRecord record = new ZhangDanRecord();
		int propertySize = ooo.getPropertyCount();
		
		// 遍历属性
		for (int i = 0; i < propertySize; i++) {
			
			PropertyInfo pi = new PropertyInfo();
			ooo.getPropertyInfo(i, pi);
			String tagName = pi.getName();
			Object o = ooo.getProperty(i);
			
			if( o instanceof SoapObject ){
				System.out.println(">>>> " + tagName + " is soapobject");
				SoapObject so = (SoapObject) o;
				
				// nested record: parse its first child recursively
				if( so.getPropertyCount() > 0 && ( so.getProperty(0) instanceof SoapObject == true) ){
					SoapObject soo = (SoapObject) so.getProperty(0);
					record.add( parseDetail(soo) );
				}
				
			} else {
				System.out.println(">>>> " + tagName + " is not soapobject");
				System.out.println(">>>>>>>>>>name:" + tagName + " value:"
						+ pi.getValue().toString());
				record.set(tagName, pi.getValue().toString());
			}
		}
		return record;
	}

	/**
	 * Sends the encrypted data under the default property name "InData".
	 */
	public static String login(String MethodName, String inData)
			throws Exception {
		return login(MethodName, inData, "InData");
	}

	/**
	 * Encrypts inData with jiami and sends it under propertyName. The reply must be a
	 * SoapPrimitive; its text is returned, or "" if the response is null. A complex reply fails
	 * the cast, and that exception is rethrown.
	 */
	public static String login(String MethodName, String inData,
			String propertyName) throws Exception {

		String result = "";
		String NameSpace = "http://tempuri.org/";
		System.out.println(">>>>>>>url: " + url);
		String soapAction = NameSpace + MethodName;

		try {
			SoapObject request = new SoapObject(NameSpace, MethodName);
			String jiami = jiami(inData);
			System.out.println(">>>>>>>>>>>jiami is " + jiami);
			request.addProperty(propertyName, jiami);

			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
					SoapEnvelope.VER11);
			envelope.dotNet = true;
			envelope.setOutputSoapObject(request);
			HttpTransportSE ht = new HttpTransportSE(System.getProperty("callcenter.url", url));
			ht.call(soapAction, envelope);

			SoapPrimitive response;
			if (envelope.getResponse() != null) {
				Object obj = envelope.getResponse();
				System.out.println(">>>>>>>>>>>> return obj is : " + obj);
				response = (SoapPrimitive) obj;
				result = response.toString();
				System.out.println("XXXXXXXXXXXXXXXx  result is " + result);
			}
			return result;
		} catch (Exception e) {
			e.getMessage();
			throw e;
		}
	}

	/**
	 * Reverses the array in place by swapping from both ends toward the middle; for odd lengths
	 * the middle byte stays put, e.g. {1,2,3} becomes {3,2,1}.
	 */
	private static void ReverseMemory(byte[] pBuffer) {

		int iLength = pBuffer.length;
		for (int i = 0; i < iLength / 2; i++) {
			byte b = pBuffer[i];
			pBuffer[i] = pBuffer[iLength - i - 1];
			pBuffer[iLength - i - 1] = b;
		}
	}

	/**
	 * Encrypts with a key taken from a Base64 blob whose bytes are stored least-significant first.
	 * The blob is reversed before the modulus is built from it.
	 */
	public static String jiami222222(String s) throws InvalidCipherTextException {

		byte[] mspublickeyblob = Base64.decode("" + "1YX6+P8YGDjevAE8SYJGnUwQKqxUOueBdsVYEm1RTYME54RCkiDqyxlOTWr2Up0wvvg8"
				+ "HQRL2zLTb7Bv/U1F6n+aXeDDIFY9h7ibvqfiP1ReMElilOl3jq3+2OKG0R+WXNGd"
				+ "BxqrUwEUrndDt41ciA+MUgf+1PthYMCTYkuDeAU=");
		// BigInteger(byte[]) reads big-endian two's complement, so the little-endian blob must be
		// reversed first, or the modulus comes out wrong.
		ReverseMemory(mspublickeyblob);

		BigInteger mod = new BigInteger(mspublickeyblob);
		System.out.println("》》》》》》》》   " + "mod is "
				+ new BigInteger(mspublickeyblob).toString(16));
		// The public exponent is also Base64-encoded, but it is read as big-endian without
		// reversing.
		BigInteger pubExp = new BigInteger(Base64.decode("AQAB"));
		RSAKeyParameters pubParameters = new RSAKeyParameters(false, mod,
				pubExp);

		AsymmetricBlockCipher engine = new RSAEngine();
		AsymmetricBlockCipher cipher = new PKCS1Encoding(engine);
		cipher.init(true, pubParameters);

		byte ptBytes[] = s.getBytes();
		byte[] encrypted = cipher.processBlock(ptBytes, 0, ptBytes.length);

		return new String(Base64.encode(encrypted));
	}

	/**
	 * RSA-encrypts s with a fixed public key and PKCS#1 v1.5 padding, then returns the ciphertext
	 * as Base64 text. This is the transform xml, xml2 and login apply to their input.
	 */
	public static String jiami(String s) throws InvalidCipherTextException {
		// The hex text is parsed as an unsigned value; the leading "00" keeps the modulus positive
		// whatever the next digit is.
		BigInteger mod = new BigInteger(
				"00BCE044762BF9D48B29103ACB63DC78EAFF8565C41199E4172D76E521DD9C926D99ABF78D4693122BDC3516D4EFD2A733CF4923089B00AB2BE83F5ECFF817373CCCBCA21D0915108BCE9F089D4369F5D5C1E291C2F823E7F74EC78B790E2267F36A0AA94013EA9C90024A70B5FFDCF2EFDD4B630B7A230D267CD75A4447754CD5",
				16);

		// the publicExponent - pub
		BigInteger pubExp = new BigInteger("65537", 10);

		RSAKeyParameters pubParameters = new RSAKeyParameters(false, mod,
				pubExp);

		AsymmetricBlockCipher engine = new RSAEngine();
		AsymmetricBlockCipher cipher = new PKCS1Encoding(engine);
		// true selects encryption mode; with a public key, only the server holding the private key
		// can decrypt the result.
		cipher.init(true, pubParameters);

		// getBytes uses the platform default charset. The whole input is one RSA block, so
		// plaintext longer than the modulus size minus the padding overhead makes processBlock
		// throw.
		byte ptBytes[] = s.getBytes();
		byte[] encrypted = cipher.processBlock(ptBytes, 0, ptBytes.length);

		return new String(Base64.encode(encrypted));
	}

	/**
	 * Sends inData as-is, not encrypted, in an unqualified "xml" element to the ticket service.
	 * Returns the primitive reply text, or "" when the response is null; exceptions are printed
	 * and rethrown.
	 */
	public static String jipiao(String MethodName, String inData,
			String p) throws Exception {

		String result = "";
		String u = "http://tickets.service.example/service/TicketService.asmx";
		String soapAction = fkurl + "/Service/" + MethodName;

		try {
			SoapObject request = new SoapObject(fkurl
					+ "/Service/", MethodName);
			System.out.println(">>>>>>>>>>>jipiao is " + inData);

			PropertyInfo pi = new PropertyInfo();
			pi.setName("xml");
			// An empty namespace keeps the "xml" element unqualified instead of taking the
			// request's namespace.
			pi.setNamespace("");
			pi.setValue(inData);
			request.addProperty(pi);

			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
					SoapEnvelope.VER11);
			envelope.dotNet = true;
			envelope.setOutputSoapObject(request);
			// Uses the system HTTP proxy when one is configured; see getHttpTransportSE.
			HttpTransportSE ht = getHttpTransportSE(u);
			// debug makes ksoap2 keep the raw request and response dumps on the transport.
			ht.debug = true;
			ht.call(soapAction, envelope);

			SoapPrimitive response;
			if (envelope.getResponse() != null) {
				Object obj = envelope.getResponse();
				System.out.println(">>>>>>>>>>>> return obj is : " + obj);
				response = (SoapPrimitive) obj;
				result = response.toString();
				System.out.println("XXXXXXXXXXXXXXXx  result is " + result);
			}
		} catch (Exception e) {
			e.getMessage();
			e.printStackTrace();
			throw e;
		}

		return result;
	}

	/**
	 * Builds a SOAP 1.1 envelope as text, posts it to the ticket service, and parses the reply
	 * with ksoap2. Returns the primitive reply text. Returns null on an XML write error, any
	 * network or parse exception, or an empty response. Pairs param[i] with value[i] only up to
	 * the shorter array.
	 */
	public static String hand(String method, String[] param, String[] value) {
		String u = System.getProperty("ticketservice.url", "http://tickets.service.example/service/TicketService.asmx");
		StringWriter writer = new StringWriter();

		writer.append("<soap:Envelope ");
		writer.append("xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\" ");
		writer.append("xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" ");
		writer.append("xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\">");

		writer.append("<soap:Body>");

		// The method and parameter names are inserted as raw markup, so they must already be valid
		// XML names; only the values are escaped.
		writer.append("<" + method + " xmlns=\"" + fkurl + "/Service"
				+ "\">");
		for (int i = 0; i < param.length && i < value.length; i++) {
			writer.append("<" + param[i] + " xmlns=\"\">");
			// A new serializer is bound to the same writer for each value, so text() escapes
			// characters such as < and & into the envelope being built.
			XmlSerializer xw = new KXmlSerializer();
			try {
				xw.setOutput(writer);
				xw.text(value[i]);
				xw.flush();
			} catch (IOException e) {
				return null;
			}
			writer.append("</" + param[i] + ">");
		}
		writer.append("</" + method + ">");

		writer.append("</soap:Body>");

		writer.append("</soap:Envelope>");

		String soapXML = "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
				+ writer.toString();
		System.out.println(">>>> send xml " + method);

		InputStream is = null;
		try {
			URL url = new URL(u);

			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			conn.setRequestProperty("SOAPAction", fkurl + "/Service/"
					+ method);
			conn.setRequestProperty("Content-Type", "text/xml");
			// The length is computed from the default-charset bytes, the same encoding used for
			// the write below, so header and body agree.
			conn.setRequestProperty("Content-Length", ""
					+ soapXML.getBytes().length);
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setDoInput(true);

			conn.connect();

			OutputStream os = conn.getOutputStream();
			os.write(soapXML.getBytes(), 0, soapXML.getBytes().length);

			os.flush();
			os.close();

			SoapPrimitive response = null;
			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
					SoapEnvelope.VER11);
			// A second connect on a connection that is already open has no effect; the response is
			// obtained by getInputStream.
			conn.connect();

			is = conn.getInputStream();
			XmlPullParser xp = new KXmlParser();
			// Namespace processing is needed so the envelope parser can match the SOAP envelope
			// and body elements by namespace.
			xp.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
			xp.setInput(is, null);
			envelope.parse(xp);

			if (envelope.getResponse() != null) {
				Object obj = envelope.getResponse();
				System.out.println(">>>>>>>>>>>> return obj is : "
						+ obj.getClass().getName());
				response = (SoapPrimitive) obj;
				String result = response.toString();
				System.out.println("XXXXXXXXXXXXXXXx  result is " + result);
				return result;
			} else {
				return null;
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			// The stream is closed on every path, including early returns and exceptions, and a
			// failure while closing is ignored.
			try {
				if (is != null)
					is.close();
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Returns true exactly when Android reports no default proxy host, that is, when no system
	 * HTTP proxy is set.
	 */
	public static boolean isGprsNet() {
		String p = Proxy.getDefaultHost();
		return (p == null);
	}

	/**
	 * Sends traffic through an HTTP proxy at the system default host and port when one exists, and
	 * connects directly otherwise. The choice is made anew on each call.
	 */
	public static HttpTransportSE getHttpTransportSE(String url) {
		HttpTransportSE ht;
		if (!isGprsNet()) {

			java.net.Proxy p = new java.net.Proxy(java.net.Proxy.Type.HTTP,
					new InetSocketAddress(Proxy.getDefaultHost(), Proxy
							.getDefaultPort()));
			ht = new HttpTransportSE(p, url);
		} else {
			ht = new HttpTransportSE(url);
		}
		return ht;
	}
}
