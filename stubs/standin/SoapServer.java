// Part of the stand-ins for the app's back ends that can't be had here (see StandIns): the HTTP and
// SOAP 1.1 plumbing shared by CallCenterServer and TicketServer. A JDK HttpServer on 127.0.0.1
// reads the envelope, hands the Body's call element to answer() and writes
// <MethodResponse><MethodResult>..</MethodResult></MethodResponse>, or a SOAP Fault with HTTP 500
// when answer() throws.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.StringReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Base64;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

abstract class SoapServer {

	static final String SOAP_NS = "http://schemas.xmlsoap.org/soap/envelope/";

	private final HttpServer server;
	private final String path;
	private final String namespace;

	/** Starts serving path on 127.0.0.1:port (0 picks a free port); replies use namespace. */
	SoapServer(int port, String path, String namespace) throws IOException {
		this.path = path;
		this.namespace = namespace;
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext(path, this::handle);
		server.start();
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	public String url() {
		return "http://127.0.0.1:" + getPort() + path;
	}

	public void stop() {
		server.stop(0);
	}

	/**
	 * The content of the method's result element (escaped text or elements) for the call element
	 * of the request's Body. An exception becomes a SOAP Fault. Calls come one at a time, on the
	 * server's own thread.
	 */
	abstract String answer(String method, Element call) throws Exception;

	private void handle(HttpExchange ex) throws IOException {
		int status = 200;
		String body;
		try {
			DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
			f.setNamespaceAware(true);
			Document d = f.newDocumentBuilder().parse(ex.getRequestBody());
			Node soapBody = d.getElementsByTagNameNS(SOAP_NS, "Body").item(0);
			Element call = soapBody == null ? null : firstElement(soapBody);
			if (call == null) {
				throw new IllegalArgumentException("no call in the SOAP Body");
			}
			String m = call.getLocalName();
			body = "<" + m + "Response xmlns=\"" + namespace + "\"><" + m + "Result>" + answer(m, call)
					+ "</" + m + "Result></" + m + "Response>";
		} catch (Exception e) {
			status = 500;
			body = "<soap:Fault><faultcode>soap:Client</faultcode><faultstring>" + esc(String.valueOf(e.getMessage()))
					+ "</faultstring></soap:Fault>";
		}
		byte[] out = ("<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"" + SOAP_NS
				+ "\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\">"
				+ "<soap:Body>" + body + "</soap:Body></soap:Envelope>").getBytes("UTF-8");
		ex.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
		ex.sendResponseHeaders(status, out.length);
		OutputStream os = ex.getResponseBody();
		os.write(out);
		os.close();
	}

	/** Text of the call's parameter element with this local name, or null. */
	static String param(Element call, String name) {
		for (Node n = call.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element && name.equals(n.getLocalName())) {
				return n.getTextContent();
			}
		}
		return null;
	}

	/**
	 * The parameter must be Base64 of one 128-byte block, as Util.jiami makes with the app's
	 * RSA-1024 key. The private key is in no file, so the block itself can't be read.
	 */
	static void checkBlock(Element call, String name) {
		String s = param(call, name);
		if (s == null) {
			throw new IllegalArgumentException(name + " missing");
		}
		if (Base64.getDecoder().decode(s.replaceAll("\\s", "")).length != 128) {
			throw new IllegalArgumentException(name + " is not one 128-byte RSA block");
		}
	}

	/** Root element of a plain XML document. */
	static Element parse(String xml) throws Exception {
		return DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(new InputSource(new StringReader(xml))).getDocumentElement();
	}

	/** Trimmed text of the first element named tag under e, or "" when there is none. */
	static String text(Element e, String tag) {
		NodeList l = e.getElementsByTagName(tag);
		return l.getLength() == 0 ? "" : l.item(0).getTextContent().trim();
	}

	static String el(String name, String text) {
		return "<" + name + ">" + esc(text) + "</" + name + ">";
	}

	static String esc(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	private static Element firstElement(Node parent) {
		for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element) {
				return (Element) n;
			}
		}
		return null;
	}
}
