package cc.beltetec.ticket.thrift;

import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.transport.TSocket;
import org.apache.thrift.transport.TTransport;

/**
 * Client of the flight search server: one FlightService.getFlight call over TSocket and
 * TBinaryProtocol. The server is set by the system properties flight.host and flight.port.
 */
public class JavaClient {

	public static ResultData getFlight(String param) throws Exception {
		String host = System.getProperty("flight.host", "127.0.0.1");
		int port = Integer.parseInt(System.getProperty("flight.port", "9090"));

		TTransport transport = new TSocket(host, port, 60000);
		try {
			transport.open();
			FlightService.Client client = new FlightService.Client(
					new TBinaryProtocol(transport));
			return client.getFlight(param);
		} finally {
			transport.close();
		}
	}
}
