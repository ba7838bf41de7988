package cc.beltetec.android;

import standin.CallCenterServer;
import standin.FlightServer;
import standin.TicketServer;

/** Starts the three stand-ins in-process on free ports once and points the app's settings at them. */
public final class StandInServers {

	private static boolean started;

	public static synchronized void start() throws Exception {
		if (started) {
			return;
		}
		CallCenterServer callCenter = new CallCenterServer(0);
		TicketServer tickets = new TicketServer(0);
		FlightServer flights = new FlightServer(0);
		System.setProperty("callcenter.url", callCenter.url());
		System.setProperty("ticketservice.url", tickets.url());
		System.setProperty("flight.host", "127.0.0.1");
		System.setProperty("flight.port", String.valueOf(flights.getPort()));
		started = true;
	}
}
