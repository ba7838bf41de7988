# Flight search between JavaClient and the flight server. ResultData, FlightData and Passenger
# match the given generated classes in cc.beltetec.ticket.thrift; FlightClass, TicketInfo and
# FlightService are generated from this file (thrift 0.17: --gen java:generated_annotations=suppress).
namespace java cc.beltetec.ticket.thrift

struct FlightClass {
  1: string code,
  2: string seat,
  3: string price,
  4: string discount
}

struct TicketInfo {
}

struct FlightData {
  1: string carrier,
  2: string flightNo,
  3: string boardPoint,
  4: string offPoint,
  5: string boardPointAT,
  6: string offPointAT,
  7: string departureDate,
  8: string departureTime,
  9: string arrivalDate,
  10: string arrivalTime,
  11: string aircraft,
  12: string airportTax,
  13: string childAirportTax,
  14: string yclassPrice,
  15: string fuelSurTax,
  16: string childFuelSurTax,
  17: string meal,
  18: string viaPort,
  19: string eticket,
  20: list<FlightClass> classes
}

struct ResultData {
  1: string resultCode,
  2: string pageCount,
  3: string resultMsg,
  4: list<TicketInfo> ticketInfos,
  5: list<FlightData> routeData
}

struct Passenger {
  1: string passengerID,
  2: string passengerName,
  3: string certificateType,
  4: string certificateNum,
  5: string passengerType,
  6: string passengerbirthday
}

service FlightService {
  ResultData getFlight(1: string param)
}
