// Stand-in for the flight search server behind JavaClient.getFlight, which can't be had here: a
// thrift FlightService (TBinaryProtocol over a plain socket on 127.0.0.1) that answers each search
// with the flights of stubs/standin/flights.txt between the asked cities, on the asked date.
package standin;

import cc.beltetec.ticket.thrift.FlightClass;
import cc.beltetec.ticket.thrift.FlightData;
import cc.beltetec.ticket.thrift.FlightService;
import cc.beltetec.ticket.thrift.ResultData;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import org.apache.thrift.server.TServer;
import org.apache.thrift.server.TSimpleServer;
import org.apache.thrift.transport.TServerSocket;
import org.w3c.dom.Element;

public class FlightServer implements FlightService.Iface {

	private final List<String[]> flights = new ArrayList<String[]>();
	private final TServerSocket socket;
	private final TServer server;

	/** Starts serving on 127.0.0.1:port (0 picks a free port). */
	public FlightServer(int port) throws Exception {
		File file = new File("stubs/standin/flights.txt");
		InputStream in = file.exists() ? new FileInputStream(file) : FlightServer.class.getResourceAsStream("flights.txt");
		if (in == null) {
			throw new FileNotFoundException("stubs/standin/flights.txt");
		}
		try (BufferedReader r = new BufferedReader(new InputStreamReader(in, "UTF-8"))) {
			for (String line; (line = r.readLine()) != null;) {
				line = line.trim();
				if (!line.isEmpty() && !line.startsWith("#")) {
					flights.add(line.split("\\s+"));
				}
			}
		}
		socket = new TServerSocket(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
		server = new TSimpleServer(new TServer.Args(socket).processor(new FlightService.Processor<FlightService.Iface>(this)));
		Thread t = new Thread(server::serve, "flight-standin");
		t.setDaemon(true);
		t.start();
	}

	public int getPort() {
		return socket.getServerSocket().getLocalPort();
	}

	public void stop() {
		server.stop();
	}

	/**
	 * param: <param><dep>city</dep><arr>city</arr><fromDate>yyyy-MM-dd</fromDate><airlines>ALL or
	 * carrier codes</airlines>..</param>; the columns of flights.txt are named at its top.
	 */
	@Override
	public ResultData getFlight(String param) {
		ResultData r = new ResultData();
		r.routeData = new ArrayList<FlightData>();
		String dep, arr, airlines;
		LocalDate day;
		try {
			Element p = SoapServer.parse(param);
			dep = SoapServer.text(p, "dep");
			arr = SoapServer.text(p, "arr");
			airlines = SoapServer.text(p, "airlines");
			day = LocalDate.parse(SoapServer.text(p, "fromDate"));
		} catch (Exception e) {
			r.resultCode = "E00002";
			r.resultMsg = "查询参数错误";
			return r;
		}
		for (String[] f : flights) {
			if (!f[2].equals(dep) || !f[3].equals(arr) || !(airlines.equals("ALL") || airlines.contains(f[0]))) {
				continue;
			}
			FlightData d = new FlightData();
			d.carrier = f[0];
			d.flightNo = f[1];
			d.boardPoint = f[4];
			d.boardPointAT = f[5];
			d.offPoint = f[6];
			d.offPointAT = f[7];
			d.departureDate = day.toString();
			d.departureTime = f[8];
			d.arrivalDate = (f[9].compareTo(f[8]) < 0 ? day.plusDays(1) : day).toString();
			d.arrivalTime = f[9];
			d.aircraft = f[10];
			d.yclassPrice = f[11];
			d.airportTax = f[12];
			d.fuelSurTax = f[13];
			d.childAirportTax = f[14];
			d.childFuelSurTax = f[15];
			d.classes = new ArrayList<FlightClass>();
			for (String c : f[16].split(",")) {
				String[] x = c.split(":");
				d.classes.add(new FlightClass(x[0], x[1], x[2], x[3]));
			}
			r.routeData.add(d);
		}
		r.resultCode = "000000";
		r.resultMsg = "查询成功";
		return r;
	}
}
