// Starts the three stand-ins for the back ends that can't be had here (CallCenterServer,
// TicketServer, FlightServer) on 127.0.0.1 and prints the settings that point the app at them.
// Ports: arguments 1-3, or -Dstandin.callcenter.port, -Dstandin.ticket.port, -Dstandin.flight.port;
// by default 18081, 18082 and 19090.
package standin;

public class StandIns {

	public static void main(String[] args) throws Exception {
		CallCenterServer callCenter = new CallCenterServer(port(args, 0, "standin.callcenter.port", 18081));
		TicketServer tickets = new TicketServer(port(args, 1, "standin.ticket.port", 18082));
		FlightServer flights = new FlightServer(port(args, 2, "standin.flight.port", 19090));
		System.out.println("Stand-ins listening on 127.0.0.1. Run the app with:");
		System.out.println("-Dcallcenter.url=" + callCenter.url() + " -Dticketservice.url=" + tickets.url()
				+ " -Dflight.host=127.0.0.1 -Dflight.port=" + flights.getPort());
	}

	private static int port(String[] args, int i, String property, int otherwise) {
		return args.length > i ? Integer.parseInt(args[i]) : Integer.getInteger(property, otherwise);
	}
}
