/*
 * Holds one flight's schedule, fare and tax values as twenty string fields plus a list of
 * FlightClass entries, and moves them through Thrift protocols in two encodings. A field counts as
 * present exactly when it is non-null. The setters, the unsetters, the generic
 * setFieldValue/getFieldValue/isSet switches, equals, compareTo and both schemes all use that
 * rule. read and write pick the field-tagged standard scheme or the bitmask tuple scheme from the
 * protocol in use, and Java serialization goes through the compact protocol. getMinClasses and
 * getAllClasses filter and order the class list in place the first time they run, and a
 * per-instance flag guards that work.
 */
package cc.beltetec.ticket.thrift;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.Comparator;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;

/**
 * Instances are mutable and have no synchronization. getMinClasses and getAllClasses change both
 * classes and the sort flag, so an instance shared between threads needs outside locking even when
 * callers only appear to read it.
 */
public class FlightData implements org.apache.thrift.TBase<FlightData, FlightData._Fields>, java.io.Serializable, Cloneable {
  /**
   * Only the standard scheme passes this descriptor to writeStructBegin. The tuple scheme writes
   * no struct header at all, just a presence bitmask followed by values.
   */
  private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("FlightData");

  /**
   * Each descriptor pairs a wire name, a type tag and a field id. The ids 1 to 20 must match the
   * cases in _Fields.findByThriftId and in the standard reader's switch, because the reader
   * dispatches on the id and type it reads, not on the name.
   */
  private static final org.apache.thrift.protocol.TField CARRIER_FIELD_DESC = new org.apache.thrift.protocol.TField("carrier", org.apache.thrift.protocol.TType.STRING, (short)1);
  private static final org.apache.thrift.protocol.TField FLIGHT_NO_FIELD_DESC = new org.apache.thrift.protocol.TField("flightNo", org.apache.thrift.protocol.TType.STRING, (short)2);
  private static final org.apache.thrift.protocol.TField BOARD_POINT_FIELD_DESC = new org.apache.thrift.protocol.TField("boardPoint", org.apache.thrift.protocol.TType.STRING, (short)3);
  private static final org.apache.thrift.protocol.TField OFF_POINT_FIELD_DESC = new org.apache.thrift.protocol.TField("offPoint", org.apache.thrift.protocol.TType.STRING, (short)4);
  private static final org.apache.thrift.protocol.TField BOARD_POINT_AT_FIELD_DESC = new org.apache.thrift.protocol.TField("boardPointAT", org.apache.thrift.protocol.TType.STRING, (short)5);
  private static final org.apache.thrift.protocol.TField OFF_POINT_AT_FIELD_DESC = new org.apache.thrift.protocol.TField("offPointAT", org.apache.thrift.protocol.TType.STRING, (short)6);
  private static final org.apache.thrift.protocol.TField DEPARTURE_DATE_FIELD_DESC = new org.apache.thrift.protocol.TField("departureDate", org.apache.thrift.protocol.TType.STRING, (short)7);
  private static final org.apache.thrift.protocol.TField DEPARTURE_TIME_FIELD_DESC = new org.apache.thrift.protocol.TField("departureTime", org.apache.thrift.protocol.TType.STRING, (short)8);
  private static final org.apache.thrift.protocol.TField ARRIVAL_DATE_FIELD_DESC = new org.apache.thrift.protocol.TField("arrivalDate", org.apache.thrift.protocol.TType.STRING, (short)9);
  private static final org.apache.thrift.protocol.TField ARRIVAL_TIME_FIELD_DESC = new org.apache.thrift.protocol.TField("arrivalTime", org.apache.thrift.protocol.TType.STRING, (short)10);
  private static final org.apache.thrift.protocol.TField AIRCRAFT_FIELD_DESC = new org.apache.thrift.protocol.TField("aircraft", org.apache.thrift.protocol.TType.STRING, (short)11);
  private static final org.apache.thrift.protocol.TField AIRPORT_TAX_FIELD_DESC = new org.apache.thrift.protocol.TField("airportTax", org.apache.thrift.protocol.TType.STRING, (short)12);
  private static final org.apache.thrift.protocol.TField CHILD_AIRPORT_TAX_FIELD_DESC = new org.apache.thrift.protocol.TField("childAirportTax", org.apache.thrift.protocol.TType.STRING, (short)13);
  private static final org.apache.thrift.protocol.TField YCLASS_PRICE_FIELD_DESC = new org.apache.thrift.protocol.TField("yclassPrice", org.apache.thrift.protocol.TType.STRING, (short)14);
  private static final org.apache.thrift.protocol.TField FUEL_SUR_TAX_FIELD_DESC = new org.apache.thrift.protocol.TField("fuelSurTax", org.apache.thrift.protocol.TType.STRING, (short)15);
  private static final org.apache.thrift.protocol.TField CHILD_FUEL_SUR_TAX_FIELD_DESC = new org.apache.thrift.protocol.TField("childFuelSurTax", org.apache.thrift.protocol.TType.STRING, (short)16);
  private static final org.apache.thrift.protocol.TField MEAL_FIELD_DESC = new org.apache.thrift.protocol.TField("meal", org.apache.thrift.protocol.TType.STRING, (short)17);
  private static final org.apache.thrift.protocol.TField VIA_PORT_FIELD_DESC = new org.apache.thrift.protocol.TField("viaPort", org.apache.thrift.protocol.TType.STRING, (short)18);
  private static final org.apache.thrift.protocol.TField ETICKET_FIELD_DESC = new org.apache.thrift.protocol.TField("eticket", org.apache.thrift.protocol.TType.STRING, (short)19);
  /**
   * The only non-string field. It is declared as a LIST, and the standard writer tags each element
   * as a STRUCT in the list header.
   */
  private static final org.apache.thrift.protocol.TField CLASSES_FIELD_DESC = new org.apache.thrift.protocol.TField("classes", org.apache.thrift.protocol.TType.LIST, (short)20);

  /**
   * Maps the scheme class a protocol reports through getScheme() to a factory. read and write look
   * up this map on every call. It holds just these two entries and is filled once during class
   * initialisation.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    // Each factory call returns a new scheme object, so no scheme instance is shared between reads
    // or writes.
    schemes.put(StandardScheme.class, new FlightDataStandardSchemeFactory());
    schemes.put(TupleScheme.class, new FlightDataTupleSchemeFactory());
  }

  /**
   * The fields are public and can be assigned directly. Assigning classes this way bypasses
   * setClasses, so it leaves the sort flag unchanged, unlike the setter.
   */
  public String carrier;
  public String flightNo;
  public String boardPoint;
  public String offPoint;
  public String boardPointAT;
  public String offPointAT;
  public String departureDate;
  public String departureTime;
  public String arrivalDate;
  public String arrivalTime;
  public String aircraft;
  /**
   * Taxes and prices are kept as text, and equals and compareTo treat them as text. So "50" and
   * "50.0" are unequal, and "100" orders before "90" because '1' is less than '9'.
   */
  public String airportTax;
  public String childAirportTax;
  public String yclassPrice;
  public String fuelSurTax;
  public String childFuelSurTax;
  public String meal;
  public String viaPort;
  public String eticket;
  /**
   * null means the field is unset and is left out on write. An empty list is set: it is written as
   * a zero-length list and reads back as an empty list, not null.
   */
  public List<FlightClass> classes;

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    /**
     * Each constant carries the wire id and wire name of one field. EnumMap and EnumSet iterate in
     * this declaration order, which is also id order, so metaDataMap lists fields by id.
     */
    CARRIER((short)1, "carrier"),
    FLIGHT_NO((short)2, "flightNo"),
    BOARD_POINT((short)3, "boardPoint"),
    OFF_POINT((short)4, "offPoint"),
    BOARD_POINT_AT((short)5, "boardPointAT"),
    OFF_POINT_AT((short)6, "offPointAT"),
    DEPARTURE_DATE((short)7, "departureDate"),
    DEPARTURE_TIME((short)8, "departureTime"),
    ARRIVAL_DATE((short)9, "arrivalDate"),
    ARRIVAL_TIME((short)10, "arrivalTime"),
    AIRCRAFT((short)11, "aircraft"),
    AIRPORT_TAX((short)12, "airportTax"),
    CHILD_AIRPORT_TAX((short)13, "childAirportTax"),
    YCLASS_PRICE((short)14, "yclassPrice"),
    FUEL_SUR_TAX((short)15, "fuelSurTax"),
    CHILD_FUEL_SUR_TAX((short)16, "childFuelSurTax"),
    MEAL((short)17, "meal"),
    VIA_PORT((short)18, "viaPort"),
    ETICKET((short)19, "eticket"),
    CLASSES((short)20, "classes");

    /**
     * Filled once at class load from every constant. It is keyed by the exact, case-sensitive wire
     * name.
     */
    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

    static {
      // EnumSet.allOf yields all twenty constants, so every wire name is present in the map before
      // any lookup can run.
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, or null if its not found.
     */
    public static _Fields findByThriftId(int fieldId) {
      // Maps a wire id to its constant. Ids outside 1 to 20, including 0 and negative values, fall
      // to the default and yield null rather than an exception.
      switch(fieldId) {
        case 1: // CARRIER
          return CARRIER;
        case 2: // FLIGHT_NO
          return FLIGHT_NO;
        case 3: // BOARD_POINT
          return BOARD_POINT;
        case 4: // OFF_POINT
          return OFF_POINT;
        case 5: // BOARD_POINT_AT
          return BOARD_POINT_AT;
        case 6: // OFF_POINT_AT
          return OFF_POINT_AT;
        case 7: // DEPARTURE_DATE
          return DEPARTURE_DATE;
        case 8: // DEPARTURE_TIME
          return DEPARTURE_TIME;
        case 9: // ARRIVAL_DATE
          return ARRIVAL_DATE;
        case 10: // ARRIVAL_TIME
          return ARRIVAL_TIME;
        case 11: // AIRCRAFT
          return AIRCRAFT;
        case 12: // AIRPORT_TAX
          return AIRPORT_TAX;
        case 13: // CHILD_AIRPORT_TAX
          return CHILD_AIRPORT_TAX;
        case 14: // YCLASS_PRICE
          return YCLASS_PRICE;
        case 15: // FUEL_SUR_TAX
          return FUEL_SUR_TAX;
        case 16: // CHILD_FUEL_SUR_TAX
          return CHILD_FUEL_SUR_TAX;
        case 17: // MEAL
          return MEAL;
        case 18: // VIA_PORT
          return VIA_PORT;
        case 19: // ETICKET
          return ETICKET;
        case 20: // CLASSES
          return CLASSES;
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      // Wraps the lenient lookup for callers that treat an unknown id as an error. For example, id
      // 21 raises IllegalArgumentException with the message "Field 21 doesn't exist!".
      _Fields fields = findByThriftId(fieldId);
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    /**
     * Find the _Fields constant that matches name, or null if its not found.
     */
    public static _Fields findByName(String name) {
      // HashMap lookup by wire name. A miss returns null, including a different case such as
      // "FlightNo" or a null name.
      return byName.get(name);
    }

    /**
     * Both values are fixed per constant at enum creation and returned unchanged by the getters
     * below.
     */
    private final short _thriftId;
    private final String _fieldName;

    _Fields(short thriftId, String fieldName) {
      _thriftId = thriftId;
      _fieldName = fieldName;
    }

    public short getThriftFieldId() {
      return _thriftId;
    }

    public String getFieldName() {
      return _fieldName;
    }
  }

  /**
   * Per-field metadata, published as an unmodifiable view so callers cannot add or replace
   * entries. Every entry uses the DEFAULT requirement type, which is why validate has nothing to
   * enforce.
   */
  public static final Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
  static {
    // An EnumMap keeps entries in enum order and needs no hashing of the keys.
    Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<_Fields, org.apache.thrift.meta_data.FieldMetaData>(_Fields.class);
    // String fields describe their value with a plain FieldValueMetaData carrying the STRING type
    // tag.
    tmpMap.put(_Fields.CARRIER, new org.apache.thrift.meta_data.FieldMetaData("carrier", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.FLIGHT_NO, new org.apache.thrift.meta_data.FieldMetaData("flightNo", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.BOARD_POINT, new org.apache.thrift.meta_data.FieldMetaData("boardPoint", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.OFF_POINT, new org.apache.thrift.meta_data.FieldMetaData("offPoint", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.BOARD_POINT_AT, new org.apache.thrift.meta_data.FieldMetaData("boardPointAT", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.OFF_POINT_AT, new org.apache.thrift.meta_data.FieldMetaData("offPointAT", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.DEPARTURE_DATE, new org.apache.thrift.meta_data.FieldMetaData("departureDate", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.DEPARTURE_TIME, new org.apache.thrift.meta_data.FieldMetaData("departureTime", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.ARRIVAL_DATE, new org.apache.thrift.meta_data.FieldMetaData("arrivalDate", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.ARRIVAL_TIME, new org.apache.thrift.meta_data.FieldMetaData("arrivalTime", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.AIRCRAFT, new org.apache.thrift.meta_data.FieldMetaData("aircraft", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.AIRPORT_TAX, new org.apache.thrift.meta_data.FieldMetaData("airportTax", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.CHILD_AIRPORT_TAX, new org.apache.thrift.meta_data.FieldMetaData("childAirportTax", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.YCLASS_PRICE, new org.apache.thrift.meta_data.FieldMetaData("yclassPrice", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.FUEL_SUR_TAX, new org.apache.thrift.meta_data.FieldMetaData("fuelSurTax", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.CHILD_FUEL_SUR_TAX, new org.apache.thrift.meta_data.FieldMetaData("childFuelSurTax", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.MEAL, new org.apache.thrift.meta_data.FieldMetaData("meal", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.VIA_PORT, new org.apache.thrift.meta_data.FieldMetaData("viaPort", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.ETICKET, new org.apache.thrift.meta_data.FieldMetaData("eticket", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    // The classes entry nests metadata: a list whose elements are FlightClass structs. Tools that
    // walk the metadata can reach FlightClass's own map from here.
    tmpMap.put(_Fields.CLASSES, new org.apache.thrift.meta_data.FieldMetaData("classes", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.ListMetaData(org.apache.thrift.protocol.TType.LIST, 
            new org.apache.thrift.meta_data.StructMetaData(org.apache.thrift.protocol.TType.STRUCT, FlightClass.class))));
    // Wrapping the filled map before publishing means any later put on metaDataMap throws
    // UnsupportedOperationException.
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Registers the map in Thrift's global metadata registry under FlightData.class, so it can be
    // found from the class alone.
    org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(FlightData.class, metaDataMap);
  }

  /**
   * Leaves every field null, so every field is unset, and the sort flag false.
   */
  public FlightData() {
  }

  /**
   * Stores each argument by reference, including the list. sort() later removes entries from that
   * same list object, so the caller's list shrinks too.
   */
  public FlightData(
    String carrier,
    String flightNo,
    String boardPoint,
    String offPoint,
    String boardPointAT,
    String offPointAT,
    String departureDate,
    String departureTime,
    String arrivalDate,
    String arrivalTime,
    String aircraft,
    String airportTax,
    String childAirportTax,
    String yclassPrice,
    String fuelSurTax,
    String childFuelSurTax,
    String meal,
    String viaPort,
    String eticket,
    List<FlightClass> classes)
  {
    // Runs the empty no-arg constructor first. The field initializer has already set the sort flag
    // to false.
    this();
    this.carrier = carrier;
    this.flightNo = flightNo;
    this.boardPoint = boardPoint;
    this.offPoint = offPoint;
    this.boardPointAT = boardPointAT;
    this.offPointAT = offPointAT;
    this.departureDate = departureDate;
    this.departureTime = departureTime;
    this.arrivalDate = arrivalDate;
    this.arrivalTime = arrivalTime;
    this.aircraft = aircraft;
    this.airportTax = airportTax;
    this.childAirportTax = childAirportTax;
    this.yclassPrice = yclassPrice;
    this.fuelSurTax = fuelSurTax;
    this.childFuelSurTax = childFuelSurTax;
    this.meal = meal;
    this.viaPort = viaPort;
    this.eticket = eticket;
    this.classes = classes;
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public FlightData(FlightData other) {
    // Copies only the fields other has set. Unset fields stay null here, so the copy's presence
    // pattern matches the original's. Strings are shared, which is harmless since String is
    // immutable.
    if (other.isSetCarrier()) {
      this.carrier = other.carrier;
    }
    if (other.isSetFlightNo()) {
      this.flightNo = other.flightNo;
    }
    if (other.isSetBoardPoint()) {
      this.boardPoint = other.boardPoint;
    }
    if (other.isSetOffPoint()) {
      this.offPoint = other.offPoint;
    }
    if (other.isSetBoardPointAT()) {
      this.boardPointAT = other.boardPointAT;
    }
    if (other.isSetOffPointAT()) {
      this.offPointAT = other.offPointAT;
    }
    if (other.isSetDepartureDate()) {
      this.departureDate = other.departureDate;
    }
    if (other.isSetDepartureTime()) {
      this.departureTime = other.departureTime;
    }
    if (other.isSetArrivalDate()) {
      this.arrivalDate = other.arrivalDate;
    }
    if (other.isSetArrivalTime()) {
      this.arrivalTime = other.arrivalTime;
    }
    if (other.isSetAircraft()) {
      this.aircraft = other.aircraft;
    }
    if (other.isSetAirportTax()) {
      this.airportTax = other.airportTax;
    }
    if (other.isSetChildAirportTax()) {
      this.childAirportTax = other.childAirportTax;
    }
    if (other.isSetYclassPrice()) {
      this.yclassPrice = other.yclassPrice;
    }
    if (other.isSetFuelSurTax()) {
      this.fuelSurTax = other.fuelSurTax;
    }
    if (other.isSetChildFuelSurTax()) {
      this.childFuelSurTax = other.childFuelSurTax;
    }
    if (other.isSetMeal()) {
      this.meal = other.meal;
    }
    if (other.isSetViaPort()) {
      this.viaPort = other.viaPort;
    }
    if (other.isSetEticket()) {
      this.eticket = other.eticket;
    }
    if (other.isSetClasses()) {
      // A new ArrayList holds one new FlightClass per element, so removals or reordering by sort()
      // on the copy do not affect other's list, and the reverse.
      List<FlightClass> __this__classes = new ArrayList<FlightClass>();
      for (FlightClass other_element : other.classes) {
        __this__classes.add(new FlightClass(other_element));
      }
      this.classes = __this__classes;
    }
  }

  /**
   * Delegates to the copy constructor, so the rules above apply, including the rebuilt class list.
   */
  public FlightData deepCopy() {
    return new FlightData(this);
  }

  @Override
  public void clear() {
    // Unsets all twenty fields. Afterwards the standard scheme writes an empty struct with just
    // the stop marker, and the tuple scheme writes a 20-bit set with no bits on and no values.
    this.carrier = null;
    this.flightNo = null;
    this.boardPoint = null;
    this.offPoint = null;
    this.boardPointAT = null;
    this.offPointAT = null;
    this.departureDate = null;
    this.departureTime = null;
    this.arrivalDate = null;
    this.arrivalTime = null;
    this.aircraft = null;
    this.airportTax = null;
    this.childAirportTax = null;
    this.yclassPrice = null;
    this.fuelSurTax = null;
    this.childFuelSurTax = null;
    this.meal = null;
    this.viaPort = null;
    this.eticket = null;
    this.classes = null;
  }

  public String getCarrier() {
    return this.carrier;
  }

  /**
   * Returns this so that calls can be chained. Passing null has the same effect as unsetCarrier,
   * because presence is tracked only through null.
   */
  public FlightData setCarrier(String carrier) {
    this.carrier = carrier;
    return this;
  }

  /**
   * Identical to setCarrier(null). Every other unsetX method below follows the same pattern for
   * its own field.
   */
  public void unsetCarrier() {
    this.carrier = null;
  }

  /** Returns true if field carrier is set (has been assigned a value) and false otherwise */
  public boolean isSetCarrier() {
    return this.carrier != null;
  }

  /**
   * Only false has an effect: it clears the field. true changes nothing, because a field becomes
   * set only by storing a non-null value. Every setXIsSet method below behaves the same way.
   */
  public void setCarrierIsSet(boolean value) {
    if (!value) {
      this.carrier = null;
    }
  }

  public String getFlightNo() {
    return this.flightNo;
  }

  public FlightData setFlightNo(String flightNo) {
    this.flightNo = flightNo;
    return this;
  }

  public void unsetFlightNo() {
    this.flightNo = null;
  }

  /** Returns true if field flightNo is set (has been assigned a value) and false otherwise */
  public boolean isSetFlightNo() {
    return this.flightNo != null;
  }

  public void setFlightNoIsSet(boolean value) {
    if (!value) {
      this.flightNo = null;
    }
  }

  public String getBoardPoint() {
    return this.boardPoint;
  }

  public FlightData setBoardPoint(String boardPoint) {
    this.boardPoint = boardPoint;
    return this;
  }

  public void unsetBoardPoint() {
    this.boardPoint = null;
  }

  /** Returns true if field boardPoint is set (has been assigned a value) and false otherwise */
  public boolean isSetBoardPoint() {
    return this.boardPoint != null;
  }

  public void setBoardPointIsSet(boolean value) {
    if (!value) {
      this.boardPoint = null;
    }
  }

  public String getOffPoint() {
    return this.offPoint;
  }

  public FlightData setOffPoint(String offPoint) {
    this.offPoint = offPoint;
    return this;
  }

  public void unsetOffPoint() {
    this.offPoint = null;
  }

  /** Returns true if field offPoint is set (has been assigned a value) and false otherwise */
  public boolean isSetOffPoint() {
    return this.offPoint != null;
  }

  public void setOffPointIsSet(boolean value) {
    if (!value) {
      this.offPoint = null;
    }
  }

  public String getBoardPointAT() {
    return this.boardPointAT;
  }

  public FlightData setBoardPointAT(String boardPointAT) {
    this.boardPointAT = boardPointAT;
    return this;
  }

  public void unsetBoardPointAT() {
    this.boardPointAT = null;
  }

  /** Returns true if field boardPointAT is set (has been assigned a value) and false otherwise */
  public boolean isSetBoardPointAT() {
    return this.boardPointAT != null;
  }

  public void setBoardPointATIsSet(boolean value) {
    if (!value) {
      this.boardPointAT = null;
    }
  }

  public String getOffPointAT() {
    return this.offPointAT;
  }

  public FlightData setOffPointAT(String offPointAT) {
    this.offPointAT = offPointAT;
    return this;
  }

  public void unsetOffPointAT() {
    this.offPointAT = null;
  }

  /** Returns true if field offPointAT is set (has been assigned a value) and false otherwise */
  public boolean isSetOffPointAT() {
    return this.offPointAT != null;
  }

  public void setOffPointATIsSet(boolean value) {
    if (!value) {
      this.offPointAT = null;
    }
  }

  public String getDepartureDate() {
    return this.departureDate;
  }

  public FlightData setDepartureDate(String departureDate) {
    this.departureDate = departureDate;
    return this;
  }

  public void unsetDepartureDate() {
    this.departureDate = null;
  }

  /** Returns true if field departureDate is set (has been assigned a value) and false otherwise */
  public boolean isSetDepartureDate() {
    return this.departureDate != null;
  }

  public void setDepartureDateIsSet(boolean value) {
    if (!value) {
      this.departureDate = null;
    }
  }

  public String getDepartureTime() {
    return this.departureTime;
  }

  public FlightData setDepartureTime(String departureTime) {
    this.departureTime = departureTime;
    return this;
  }

  public void unsetDepartureTime() {
    this.departureTime = null;
  }

  /** Returns true if field departureTime is set (has been assigned a value) and false otherwise */
  public boolean isSetDepartureTime() {
    return this.departureTime != null;
  }

  public void setDepartureTimeIsSet(boolean value) {
    if (!value) {
      this.departureTime = null;
    }
  }

  public String getArrivalDate() {
    return this.arrivalDate;
  }

  public FlightData setArrivalDate(String arrivalDate) {
    this.arrivalDate = arrivalDate;
    return this;
  }

  public void unsetArrivalDate() {
    this.arrivalDate = null;
  }

  /** Returns true if field arrivalDate is set (has been assigned a value) and false otherwise */
  public boolean isSetArrivalDate() {
    return this.arrivalDate != null;
  }

  public void setArrivalDateIsSet(boolean value) {
    if (!value) {
      this.arrivalDate = null;
    }
  }

  public String getArrivalTime() {
    return this.arrivalTime;
  }

  public FlightData setArrivalTime(String arrivalTime) {
    this.arrivalTime = arrivalTime;
    return this;
  }

  public void unsetArrivalTime() {
    this.arrivalTime = null;
  }

  /** Returns true if field arrivalTime is set (has been assigned a value) and false otherwise */
  public boolean isSetArrivalTime() {
    return this.arrivalTime != null;
  }

  public void setArrivalTimeIsSet(boolean value) {
    if (!value) {
      this.arrivalTime = null;
    }
  }

  public String getAircraft() {
    return this.aircraft;
  }

  public FlightData setAircraft(String aircraft) {
    this.aircraft = aircraft;
    return this;
  }

  public void unsetAircraft() {
    this.aircraft = null;
  }

  /** Returns true if field aircraft is set (has been assigned a value) and false otherwise */
  public boolean isSetAircraft() {
    return this.aircraft != null;
  }

  public void setAircraftIsSet(boolean value) {
    if (!value) {
      this.aircraft = null;
    }
  }

  public String getAirportTax() {
    return this.airportTax;
  }

  public FlightData setAirportTax(String airportTax) {
    this.airportTax = airportTax;
    return this;
  }

  public void unsetAirportTax() {
    this.airportTax = null;
  }

  /** Returns true if field airportTax is set (has been assigned a value) and false otherwise */
  public boolean isSetAirportTax() {
    return this.airportTax != null;
  }

  public void setAirportTaxIsSet(boolean value) {
    if (!value) {
      this.airportTax = null;
    }
  }

  public String getChildAirportTax() {
    return this.childAirportTax;
  }

  public FlightData setChildAirportTax(String childAirportTax) {
    this.childAirportTax = childAirportTax;
    return this;
  }

  public void unsetChildAirportTax() {
    this.childAirportTax = null;
  }

  /** Returns true if field childAirportTax is set (has been assigned a value) and false otherwise */
  public boolean isSetChildAirportTax() {
    return this.childAirportTax != null;
  }

  public void setChildAirportTaxIsSet(boolean value) {
    if (!value) {
      this.childAirportTax = null;
    }
  }

  public String getYclassPrice() {
    return this.yclassPrice;
  }

  public FlightData setYclassPrice(String yclassPrice) {
    this.yclassPrice = yclassPrice;
    return this;
  }

  public void unsetYclassPrice() {
    this.yclassPrice = null;
  }

  /** Returns true if field yclassPrice is set (has been assigned a value) and false otherwise */
  public boolean isSetYclassPrice() {
    return this.yclassPrice != null;
  }

  public void setYclassPriceIsSet(boolean value) {
    if (!value) {
      this.yclassPrice = null;
    }
  }

  public String getFuelSurTax() {
    return this.fuelSurTax;
  }

  public FlightData setFuelSurTax(String fuelSurTax) {
    this.fuelSurTax = fuelSurTax;
    return this;
  }

  public void unsetFuelSurTax() {
    this.fuelSurTax = null;
  }

  /** Returns true if field fuelSurTax is set (has been assigned a value) and false otherwise */
  public boolean isSetFuelSurTax() {
    return this.fuelSurTax != null;
  }

  public void setFuelSurTaxIsSet(boolean value) {
    if (!value) {
      this.fuelSurTax = null;
    }
  }

  public String getChildFuelSurTax() {
    return this.childFuelSurTax;
  }

  public FlightData setChildFuelSurTax(String childFuelSurTax) {
    this.childFuelSurTax = childFuelSurTax;
    return this;
  }

  public void unsetChildFuelSurTax() {
    this.childFuelSurTax = null;
  }

  /** Returns true if field childFuelSurTax is set (has been assigned a value) and false otherwise */
  public boolean isSetChildFuelSurTax() {
    return this.childFuelSurTax != null;
  }

  public void setChildFuelSurTaxIsSet(boolean value) {
    if (!value) {
      this.childFuelSurTax = null;
    }
  }

  public String getMeal() {
    return this.meal;
  }

  public FlightData setMeal(String meal) {
    this.meal = meal;
    return this;
  }

  public void unsetMeal() {
    this.meal = null;
  }

  /** Returns true if field meal is set (has been assigned a value) and false otherwise */
  public boolean isSetMeal() {
    return this.meal != null;
  }

  public void setMealIsSet(boolean value) {
    if (!value) {
      this.meal = null;
    }
  }

  public String getViaPort() {
    return this.viaPort;
  }

  public FlightData setViaPort(String viaPort) {
    this.viaPort = viaPort;
    return this;
  }

  public void unsetViaPort() {
    this.viaPort = null;
  }

  /** Returns true if field viaPort is set (has been assigned a value) and false otherwise */
  public boolean isSetViaPort() {
    return this.viaPort != null;
  }

  public void setViaPortIsSet(boolean value) {
    if (!value) {
      this.viaPort = null;
    }
  }

  public String getEticket() {
    return this.eticket;
  }

  public FlightData setEticket(String eticket) {
    this.eticket = eticket;
    return this;
  }

  public void unsetEticket() {
    this.eticket = null;
  }

  /** Returns true if field eticket is set (has been assigned a value) and false otherwise */
  public boolean isSetEticket() {
    return this.eticket != null;
  }

  public void setEticketIsSet(boolean value) {
    if (!value) {
      this.eticket = null;
    }
  }

  /**
   * Returns 0 both when classes is unset and when it is an empty list. Use isSetClasses to tell
   * the two apart.
   */
  public int getClassesSize() {
    return (this.classes == null) ? 0 : this.classes.size();
  }

  /**
   * Returns null rather than an empty iterator when classes is unset, so callers must check before
   * iterating.
   */
  public java.util.Iterator<FlightClass> getClassesIterator() {
    return (this.classes == null) ? null : this.classes.iterator();
  }

  /**
   * Creates an ArrayList on the first add. Later adds append to whatever list object is held,
   * which may be the caller's list from the constructor or from setClasses.
   */
  public void addToClasses(FlightClass elem) {
    if (this.classes == null) {
      this.classes = new ArrayList<FlightClass>();
    }
    this.classes.add(elem);
  }

  /**
   * Returns the live list, not a copy. Because sort() works in place, this returns the unfiltered
   * list until getMinClasses or getAllClasses has run, and the filtered, price-ordered list after
   * that.
   */
  public List<FlightClass> getClasses() {
    return this.classes;
  }

  public FlightData setClasses(List<FlightClass> classes) {
    // Replacing the list resets the sort flag, so the new list is filtered and ordered again.
    this.classes = classes;
    this.sort = false;
    return this;
  }

  /**
   * Leaves the sort flag as it is.
   */
  public void unsetClasses() {
    this.classes = null;
  }

  /** Returns true if field classes is set (has been assigned a value) and false otherwise */
  public boolean isSetClasses() {
    return this.classes != null;
  }

  public void setClassesIsSet(boolean value) {
    if (!value) {
      this.classes = null;
    }
  }

  /**
   * A null value unsets the field. Any other value is cast to the field's Java type, and a
   * mismatch throws ClassCastException. The CLASSES case goes through setClasses, so it also
   * resets the sort flag.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case CARRIER:
      if (value == null) {
        unsetCarrier();
      } else {
        setCarrier((String)value);
      }
      break;

    case FLIGHT_NO:
      if (value == null) {
        unsetFlightNo();
      } else {
        setFlightNo((String)value);
      }
      break;

    case BOARD_POINT:
      if (value == null) {
        unsetBoardPoint();
      } else {
        setBoardPoint((String)value);
      }
      break;

    case OFF_POINT:
      if (value == null) {
        unsetOffPoint();
      } else {
        setOffPoint((String)value);
      }
      break;

    case BOARD_POINT_AT:
      if (value == null) {
        unsetBoardPointAT();
      } else {
        setBoardPointAT((String)value);
      }
      break;

    case OFF_POINT_AT:
      if (value == null) {
        unsetOffPointAT();
      } else {
        setOffPointAT((String)value);
      }
      break;

    case DEPARTURE_DATE:
      if (value == null) {
        unsetDepartureDate();
      } else {
        setDepartureDate((String)value);
      }
      break;

    case DEPARTURE_TIME:
      if (value == null) {
        unsetDepartureTime();
      } else {
        setDepartureTime((String)value);
      }
      break;

    case ARRIVAL_DATE:
      if (value == null) {
        unsetArrivalDate();
      } else {
        setArrivalDate((String)value);
      }
      break;

    case ARRIVAL_TIME:
      if (value == null) {
        unsetArrivalTime();
      } else {
        setArrivalTime((String)value);
      }
      break;

    case AIRCRAFT:
      if (value == null) {
        unsetAircraft();
      } else {
        setAircraft((String)value);
      }
      break;

    case AIRPORT_TAX:
      if (value == null) {
        unsetAirportTax();
      } else {
        setAirportTax((String)value);
      }
      break;

    case CHILD_AIRPORT_TAX:
      if (value == null) {
        unsetChildAirportTax();
      } else {
        setChildAirportTax((String)value);
      }
      break;

    case YCLASS_PRICE:
      if (value == null) {
        unsetYclassPrice();
      } else {
        setYclassPrice((String)value);
      }
      break;

    case FUEL_SUR_TAX:
      if (value == null) {
        unsetFuelSurTax();
      } else {
        setFuelSurTax((String)value);
      }
      break;

    case CHILD_FUEL_SUR_TAX:
      if (value == null) {
        unsetChildFuelSurTax();
      } else {
        setChildFuelSurTax((String)value);
      }
      break;

    case MEAL:
      if (value == null) {
        unsetMeal();
      } else {
        setMeal((String)value);
      }
      break;

    case VIA_PORT:
      if (value == null) {
        unsetViaPort();
      } else {
        setViaPort((String)value);
      }
      break;

    case ETICKET:
      if (value == null) {
        unsetEticket();
      } else {
        setEticket((String)value);
      }
      break;

    case CLASSES:
      if (value == null) {
        unsetClasses();
      } else {
        // The list cast is unchecked. The elements' runtime type is not checked here, only when
        // the elements are later used as FlightClass.
        setClasses((List<FlightClass>)value);
      }
      break;

    }
  }

  /**
   * Returns the stored reference. For CLASSES this is the live list, so changes made through it
   * affect this instance.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case CARRIER:
      return getCarrier();

    case FLIGHT_NO:
      return getFlightNo();

    case BOARD_POINT:
      return getBoardPoint();

    case OFF_POINT:
      return getOffPoint();

    case BOARD_POINT_AT:
      return getBoardPointAT();

    case OFF_POINT_AT:
      return getOffPointAT();

    case DEPARTURE_DATE:
      return getDepartureDate();

    case DEPARTURE_TIME:
      return getDepartureTime();

    case ARRIVAL_DATE:
      return getArrivalDate();

    case ARRIVAL_TIME:
      return getArrivalTime();

    case AIRCRAFT:
      return getAircraft();

    case AIRPORT_TAX:
      return getAirportTax();

    case CHILD_AIRPORT_TAX:
      return getChildAirportTax();

    case YCLASS_PRICE:
      return getYclassPrice();

    case FUEL_SUR_TAX:
      return getFuelSurTax();

    case CHILD_FUEL_SUR_TAX:
      return getChildFuelSurTax();

    case MEAL:
      return getMeal();

    case VIA_PORT:
      return getViaPort();

    case ETICKET:
      return getEticket();

    case CLASSES:
      return getClasses();

    }
    // Reached only if the switch matches no constant. A null field throws NullPointerException at
    // the switch itself before this line.
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // A null field is rejected with IllegalArgumentException, unlike getFieldValue, where a null
    // field fails at the switch.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case CARRIER:
      return isSetCarrier();
    case FLIGHT_NO:
      return isSetFlightNo();
    case BOARD_POINT:
      return isSetBoardPoint();
    case OFF_POINT:
      return isSetOffPoint();
    case BOARD_POINT_AT:
      return isSetBoardPointAT();
    case OFF_POINT_AT:
      return isSetOffPointAT();
    case DEPARTURE_DATE:
      return isSetDepartureDate();
    case DEPARTURE_TIME:
      return isSetDepartureTime();
    case ARRIVAL_DATE:
      return isSetArrivalDate();
    case ARRIVAL_TIME:
      return isSetArrivalTime();
    case AIRCRAFT:
      return isSetAircraft();
    case AIRPORT_TAX:
      return isSetAirportTax();
    case CHILD_AIRPORT_TAX:
      return isSetChildAirportTax();
    case YCLASS_PRICE:
      return isSetYclassPrice();
    case FUEL_SUR_TAX:
      return isSetFuelSurTax();
    case CHILD_FUEL_SUR_TAX:
      return isSetChildFuelSurTax();
    case MEAL:
      return isSetMeal();
    case VIA_PORT:
      return isSetViaPort();
    case ETICKET:
      return isSetEticket();
    case CLASSES:
      return isSetClasses();
    }
    throw new IllegalStateException();
  }

  /**
   * Returns false for null and for any object that is not a FlightData, so equality never crosses
   * types.
   */
  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof FlightData)
      return this.equals((FlightData)that);
    return false;
  }

  /**
   * For each field in id order: both unset means the field matches, exactly one set returns false,
   * and both set compares with equals. For example, carrier "AB" against an unset carrier returns
   * false at the first field.
   */
  public boolean equals(FlightData that) {
    if (that == null)
      return false;

    // Presence is read once per side through the isSet methods. The comparison below runs only
    // when at least one side has the field.
    boolean this_present_carrier = true && this.isSetCarrier();
    boolean that_present_carrier = true && that.isSetCarrier();
    if (this_present_carrier || that_present_carrier) {
      if (!(this_present_carrier && that_present_carrier))
        return false;
      if (!this.carrier.equals(that.carrier))
        return false;
    }

    boolean this_present_flightNo = true && this.isSetFlightNo();
    boolean that_present_flightNo = true && that.isSetFlightNo();
    if (this_present_flightNo || that_present_flightNo) {
      if (!(this_present_flightNo && that_present_flightNo))
        return false;
      if (!this.flightNo.equals(that.flightNo))
        return false;
    }

    boolean this_present_boardPoint = true && this.isSetBoardPoint();
    boolean that_present_boardPoint = true && that.isSetBoardPoint();
    if (this_present_boardPoint || that_present_boardPoint) {
      if (!(this_present_boardPoint && that_present_boardPoint))
        return false;
      if (!this.boardPoint.equals(that.boardPoint))
        return false;
    }

    boolean this_present_offPoint = true && this.isSetOffPoint();
    boolean that_present_offPoint = true && that.isSetOffPoint();
    if (this_present_offPoint || that_present_offPoint) {
      if (!(this_present_offPoint && that_present_offPoint))
        return false;
      if (!this.offPoint.equals(that.offPoint))
        return false;
    }

    boolean this_present_boardPointAT = true && this.isSetBoardPointAT();
    boolean that_present_boardPointAT = true && that.isSetBoardPointAT();
    if (this_present_boardPointAT || that_present_boardPointAT) {
      if (!(this_present_boardPointAT && that_present_boardPointAT))
        return false;
      if (!this.boardPointAT.equals(that.boardPointAT))
        return false;
    }

    boolean this_present_offPointAT = true && this.isSetOffPointAT();
    boolean that_present_offPointAT = true && that.isSetOffPointAT();
    if (this_present_offPointAT || that_present_offPointAT) {
      if (!(this_present_offPointAT && that_present_offPointAT))
        return false;
      if (!this.offPointAT.equals(that.offPointAT))
        return false;
    }

    boolean this_present_departureDate = true && this.isSetDepartureDate();
    boolean that_present_departureDate = true && that.isSetDepartureDate();
    if (this_present_departureDate || that_present_departureDate) {
      if (!(this_present_departureDate && that_present_departureDate))
        return false;
      if (!this.departureDate.equals(that.departureDate))
        return false;
    }

    boolean this_present_departureTime = true && this.isSetDepartureTime();
    boolean that_present_departureTime = true && that.isSetDepartureTime();
    if (this_present_departureTime || that_present_departureTime) {
      if (!(this_present_departureTime && that_present_departureTime))
        return false;
      if (!this.departureTime.equals(that.departureTime))
        return false;
    }

    boolean this_present_arrivalDate = true && this.isSetArrivalDate();
    boolean that_present_arrivalDate = true && that.isSetArrivalDate();
    if (this_present_arrivalDate || that_present_arrivalDate) {
      if (!(this_present_arrivalDate && that_present_arrivalDate))
        return false;
      if (!this.arrivalDate.equals(that.arrivalDate))
        return false;
    }

    boolean this_present_arrivalTime = true && this.isSetArrivalTime();
    boolean that_present_arrivalTime = true && that.isSetArrivalTime();
    if (this_present_arrivalTime || that_present_arrivalTime) {
      if (!(this_present_arrivalTime && that_present_arrivalTime))
        return false;
      if (!this.arrivalTime.equals(that.arrivalTime))
        return false;
    }

    boolean this_present_aircraft = true && this.isSetAircraft();
    boolean that_present_aircraft = true && that.isSetAircraft();
    if (this_present_aircraft || that_present_aircraft) {
      if (!(this_present_aircraft && that_present_aircraft))
        return false;
      if (!this.aircraft.equals(that.aircraft))
        return false;
    }

    boolean this_present_airportTax = true && this.isSetAirportTax();
    boolean that_present_airportTax = true && that.isSetAirportTax();
    if (this_present_airportTax || that_present_airportTax) {
      if (!(this_present_airportTax && that_present_airportTax))
        return false;
      if (!this.airportTax.equals(that.airportTax))
        return false;
    }

    boolean this_present_childAirportTax = true && this.isSetChildAirportTax();
    boolean that_present_childAirportTax = true && that.isSetChildAirportTax();
    if (this_present_childAirportTax || that_present_childAirportTax) {
      if (!(this_present_childAirportTax && that_present_childAirportTax))
        return false;
      if (!this.childAirportTax.equals(that.childAirportTax))
        return false;
    }

    boolean this_present_yclassPrice = true && this.isSetYclassPrice();
    boolean that_present_yclassPrice = true && that.isSetYclassPrice();
    if (this_present_yclassPrice || that_present_yclassPrice) {
      if (!(this_present_yclassPrice && that_present_yclassPrice))
        return false;
      if (!this.yclassPrice.equals(that.yclassPrice))
        return false;
    }

    boolean this_present_fuelSurTax = true && this.isSetFuelSurTax();
    boolean that_present_fuelSurTax = true && that.isSetFuelSurTax();
    if (this_present_fuelSurTax || that_present_fuelSurTax) {
      if (!(this_present_fuelSurTax && that_present_fuelSurTax))
        return false;
      if (!this.fuelSurTax.equals(that.fuelSurTax))
        return false;
    }

    boolean this_present_childFuelSurTax = true && this.isSetChildFuelSurTax();
    boolean that_present_childFuelSurTax = true && that.isSetChildFuelSurTax();
    if (this_present_childFuelSurTax || that_present_childFuelSurTax) {
      if (!(this_present_childFuelSurTax && that_present_childFuelSurTax))
        return false;
      if (!this.childFuelSurTax.equals(that.childFuelSurTax))
        return false;
    }

    boolean this_present_meal = true && this.isSetMeal();
    boolean that_present_meal = true && that.isSetMeal();
    if (this_present_meal || that_present_meal) {
      if (!(this_present_meal && that_present_meal))
        return false;
      if (!this.meal.equals(that.meal))
        return false;
    }

    boolean this_present_viaPort = true && this.isSetViaPort();
    boolean that_present_viaPort = true && that.isSetViaPort();
    if (this_present_viaPort || that_present_viaPort) {
      if (!(this_present_viaPort && that_present_viaPort))
        return false;
      if (!this.viaPort.equals(that.viaPort))
        return false;
    }

    boolean this_present_eticket = true && this.isSetEticket();
    boolean that_present_eticket = true && that.isSetEticket();
    if (this_present_eticket || that_present_eticket) {
      if (!(this_present_eticket && that_present_eticket))
        return false;
      if (!this.eticket.equals(that.eticket))
        return false;
    }

    // classes is compared through List.equals, which depends on element order. An instance whose
    // list was reordered by sort() can therefore differ from an unsorted copy holding the same
    // elements.
    boolean this_present_classes = true && this.isSetClasses();
    boolean that_present_classes = true && that.isSetClasses();
    if (this_present_classes || that_present_classes) {
      if (!(this_present_classes && that_present_classes))
        return false;
      // List.equals calls FlightClass.equals on each position, in order, and lists of different
      // lengths are unequal.
      if (!this.classes.equals(that.classes))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    return 0;
  }

  /**
   * Orders field by field in id order, and the first difference decides. For each field an unset
   * value orders before a set one, and two set values are compared through TBaseHelper. Returns 0
   * only if every field ties.
   */
  @Override
  public int compareTo(FlightData other) {
    // Classes differ only when one side is a subclass. The fully qualified class names then decide
    // the order before any field is examined.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Boolean.compareTo orders false before true. If this carrier is unset and the other is set,
    // the result is negative and the method returns here.
    lastComparison = Boolean.valueOf(isSetCarrier()).compareTo(other.isSetCarrier());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetCarrier()) {
      // Reached only when both carriers are set. Strings compare by String.compareTo, so "AB"
      // orders before "AC".
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.carrier, other.carrier);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetFlightNo()).compareTo(other.isSetFlightNo());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetFlightNo()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.flightNo, other.flightNo);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetBoardPoint()).compareTo(other.isSetBoardPoint());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetBoardPoint()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.boardPoint, other.boardPoint);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetOffPoint()).compareTo(other.isSetOffPoint());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetOffPoint()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.offPoint, other.offPoint);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetBoardPointAT()).compareTo(other.isSetBoardPointAT());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetBoardPointAT()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.boardPointAT, other.boardPointAT);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetOffPointAT()).compareTo(other.isSetOffPointAT());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetOffPointAT()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.offPointAT, other.offPointAT);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetDepartureDate()).compareTo(other.isSetDepartureDate());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDepartureDate()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.departureDate, other.departureDate);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetDepartureTime()).compareTo(other.isSetDepartureTime());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDepartureTime()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.departureTime, other.departureTime);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetArrivalDate()).compareTo(other.isSetArrivalDate());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetArrivalDate()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.arrivalDate, other.arrivalDate);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetArrivalTime()).compareTo(other.isSetArrivalTime());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetArrivalTime()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.arrivalTime, other.arrivalTime);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetAircraft()).compareTo(other.isSetAircraft());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetAircraft()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.aircraft, other.aircraft);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetAirportTax()).compareTo(other.isSetAirportTax());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetAirportTax()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.airportTax, other.airportTax);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetChildAirportTax()).compareTo(other.isSetChildAirportTax());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetChildAirportTax()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.childAirportTax, other.childAirportTax);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetYclassPrice()).compareTo(other.isSetYclassPrice());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetYclassPrice()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.yclassPrice, other.yclassPrice);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetFuelSurTax()).compareTo(other.isSetFuelSurTax());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetFuelSurTax()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.fuelSurTax, other.fuelSurTax);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetChildFuelSurTax()).compareTo(other.isSetChildFuelSurTax());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetChildFuelSurTax()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.childFuelSurTax, other.childFuelSurTax);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetMeal()).compareTo(other.isSetMeal());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetMeal()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.meal, other.meal);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetViaPort()).compareTo(other.isSetViaPort());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetViaPort()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.viaPort, other.viaPort);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetEticket()).compareTo(other.isSetEticket());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetEticket()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.eticket, other.eticket);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetClasses()).compareTo(other.isSetClasses());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetClasses()) {
      // The two lists are compared through TBaseHelper. Element order matters, so in-place sorting
      // of one side can change the result.
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.classes, other.classes);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  /**
   * Returns null for unknown ids, exactly as _Fields.findByThriftId does.
   */
  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  /**
   * The protocol reports which scheme class it expects. TTupleProtocol selects the tuple scheme,
   * and the other protocols select the standard scheme. Fields absent from the input keep their
   * current values, because nothing is cleared before reading.
   */
  public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  /**
   * Uses the same scheme lookup as read, so the two sides must use matching protocols for the
   * bytes to read back.
   */
  public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // Produces text such as "FlightData(carrier:AB, flightNo:null, ...)". All twenty fields appear
    // in id order, and unset fields print as null.
    StringBuilder sb = new StringBuilder("FlightData(");
    boolean first = true;

    sb.append("carrier:");
    if (this.carrier == null) {
      sb.append("null");
    } else {
      sb.append(this.carrier);
    }
    // first becomes false after the first field and stays false, so every later field is preceded
    // by ", ".
    first = false;
    if (!first) sb.append(", ");
    sb.append("flightNo:");
    if (this.flightNo == null) {
      sb.append("null");
    } else {
      sb.append(this.flightNo);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("boardPoint:");
    if (this.boardPoint == null) {
      sb.append("null");
    } else {
      sb.append(this.boardPoint);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("offPoint:");
    if (this.offPoint == null) {
      sb.append("null");
    } else {
      sb.append(this.offPoint);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("boardPointAT:");
    if (this.boardPointAT == null) {
      sb.append("null");
    } else {
      sb.append(this.boardPointAT);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("offPointAT:");
    if (this.offPointAT == null) {
      sb.append("null");
    } else {
      sb.append(this.offPointAT);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("departureDate:");
    if (this.departureDate == null) {
      sb.append("null");
    } else {
      sb.append(this.departureDate);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("departureTime:");
    if (this.departureTime == null) {
      sb.append("null");
    } else {
      sb.append(this.departureTime);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("arrivalDate:");
    if (this.arrivalDate == null) {
      sb.append("null");
    } else {
      sb.append(this.arrivalDate);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("arrivalTime:");
    if (this.arrivalTime == null) {
      sb.append("null");
    } else {
      sb.append(this.arrivalTime);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("aircraft:");
    if (this.aircraft == null) {
      sb.append("null");
    } else {
      sb.append(this.aircraft);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("airportTax:");
    if (this.airportTax == null) {
      sb.append("null");
    } else {
      sb.append(this.airportTax);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("childAirportTax:");
    if (this.childAirportTax == null) {
      sb.append("null");
    } else {
      sb.append(this.childAirportTax);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("yclassPrice:");
    if (this.yclassPrice == null) {
      sb.append("null");
    } else {
      sb.append(this.yclassPrice);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("fuelSurTax:");
    if (this.fuelSurTax == null) {
      sb.append("null");
    } else {
      sb.append(this.fuelSurTax);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("childFuelSurTax:");
    if (this.childFuelSurTax == null) {
      sb.append("null");
    } else {
      sb.append(this.childFuelSurTax);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("meal:");
    if (this.meal == null) {
      sb.append("null");
    } else {
      sb.append(this.meal);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("viaPort:");
    if (this.viaPort == null) {
      sb.append("null");
    } else {
      sb.append(this.viaPort);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("eticket:");
    if (this.eticket == null) {
      sb.append("null");
    } else {
      sb.append(this.eticket);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("classes:");
    if (this.classes == null) {
      sb.append("null");
    } else {
      // Relies on List.toString, which renders the list in brackets and calls FlightClass.toString
      // on each element.
      sb.append(this.classes);
    }
    // The closing parenthesis is appended even when every field is null, so an empty instance
    // still prints a complete "FlightData(...)" form.
    sb.append(")");
    return sb.toString();
  }

  /**
   * Has no body, because every field uses the DEFAULT requirement. Both schemes therefore accept
   * any mix of set and unset fields, including none.
   */
  public void validate() throws org.apache.thrift.TException {
  }

  /**
   * Java serialization writes the compact-protocol encoding of the Thrift fields straight into the
   * object stream instead of the default field layout. The sort flag is not part of that encoding.
   */
  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
    } catch (org.apache.thrift.TException te) {
      // A Thrift failure is rethrown as IOException with the original as its cause, because
      // writeObject may only throw IOException.
      throw new java.io.IOException(te);
    }
  }

  /**
   * No defaultReadObject call is made, so the Thrift fields come only from the compact bytes.
   * Fields absent there stay null, and the sort flag keeps its default of false.
   */
  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  /**
   * Hands out a new standard scheme on each call, as registered in the schemes map.
   */
  private static class FlightDataStandardSchemeFactory implements SchemeFactory {
    public FlightDataStandardScheme getScheme() {
      return new FlightDataStandardScheme();
    }
  }

  /**
   * The standard encoding tags every written field with its id and type and ends the struct with a
   * STOP marker. This lets readers skip fields they do not know.
   */
  private static class FlightDataStandardScheme extends StandardScheme<FlightData> {

    /**
     * Loops over tagged fields until the STOP marker. Each field is assigned only when its id is
     * known and its type matches, and anything else is skipped without error.
     */
    public void read(org.apache.thrift.protocol.TProtocol iprot, FlightData struct) throws org.apache.thrift.TException {
      org.apache.thrift.protocol.TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        // The STOP marker ends the struct. Without it the loop would keep reading past the end of
        // this struct's data.
        if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
          break;
        }
        // Dispatches on the wire id. A known id with the wrong type is skipped and leaves the
        // field as it was. For example, id 3 arriving as I32 leaves boardPoint unchanged.
        switch (schemeField.id) {
          case 1: // CARRIER
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.carrier = iprot.readString();
              // Has no effect, since readString already stored a non-null value, which is what
              // marks the field as set.
              struct.setCarrierIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // FLIGHT_NO
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.flightNo = iprot.readString();
              struct.setFlightNoIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // BOARD_POINT
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.boardPoint = iprot.readString();
              struct.setBoardPointIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // OFF_POINT
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.offPoint = iprot.readString();
              struct.setOffPointIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5: // BOARD_POINT_AT
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.boardPointAT = iprot.readString();
              struct.setBoardPointATIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 6: // OFF_POINT_AT
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.offPointAT = iprot.readString();
              struct.setOffPointATIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 7: // DEPARTURE_DATE
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.departureDate = iprot.readString();
              struct.setDepartureDateIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 8: // DEPARTURE_TIME
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.departureTime = iprot.readString();
              struct.setDepartureTimeIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 9: // ARRIVAL_DATE
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.arrivalDate = iprot.readString();
              struct.setArrivalDateIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 10: // ARRIVAL_TIME
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.arrivalTime = iprot.readString();
              struct.setArrivalTimeIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 11: // AIRCRAFT
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.aircraft = iprot.readString();
              struct.setAircraftIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 12: // AIRPORT_TAX
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.airportTax = iprot.readString();
              struct.setAirportTaxIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 13: // CHILD_AIRPORT_TAX
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.childAirportTax = iprot.readString();
              struct.setChildAirportTaxIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 14: // YCLASS_PRICE
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.yclassPrice = iprot.readString();
              struct.setYclassPriceIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 15: // FUEL_SUR_TAX
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.fuelSurTax = iprot.readString();
              struct.setFuelSurTaxIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 16: // CHILD_FUEL_SUR_TAX
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.childFuelSurTax = iprot.readString();
              struct.setChildFuelSurTaxIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 17: // MEAL
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.meal = iprot.readString();
              struct.setMealIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 18: // VIA_PORT
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.viaPort = iprot.readString();
              struct.setViaPortIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 19: // ETICKET
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.eticket = iprot.readString();
              struct.setEticketIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 20: // CLASSES
            if (schemeField.type == org.apache.thrift.protocol.TType.LIST) {
              {
                // The list header supplies the element count, which is used to pre-size the
                // ArrayList. Each element is a new FlightClass that fills itself from the same
                // protocol, one after another.
                org.apache.thrift.protocol.TList _list8 = iprot.readListBegin();
                struct.classes = new ArrayList<FlightClass>(_list8.size);
                FlightClass _elem10;
                for (int _i9 = 0; _i9 < _list8.size; ++_i9)
                {
                  _elem10 = new FlightClass();
                  // Reading each element consumes exactly that element's bytes, so the next
                  // iteration starts at the next element.
                  _elem10.read(iprot);
                  struct.classes.add(_elem10);
                }
                iprot.readListEnd();
              }
              struct.setClassesIsSet(true);
              struct.sort = false;
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          // Unknown ids are skipped by type. This keeps data written with extra fields readable
          // here.
          default:
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
        }
        // Called after every field, including skipped ones, so the protocol's field bookkeeping
        // stays aligned.
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      // Runs after all fields are read. It currently accepts any result.
      struct.validate();
    }

    /**
     * Writes the set fields in id order, and null fields are omitted entirely. A reader therefore
     * sees an unset field as absent rather than as an empty value.
     */
    public void write(org.apache.thrift.protocol.TProtocol oprot, FlightData struct) throws org.apache.thrift.TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      if (struct.carrier != null) {
        oprot.writeFieldBegin(CARRIER_FIELD_DESC);
        oprot.writeString(struct.carrier);
        oprot.writeFieldEnd();
      }
      if (struct.flightNo != null) {
        oprot.writeFieldBegin(FLIGHT_NO_FIELD_DESC);
        oprot.writeString(struct.flightNo);
        oprot.writeFieldEnd();
      }
      if (struct.boardPoint != null) {
        oprot.writeFieldBegin(BOARD_POINT_FIELD_DESC);
        oprot.writeString(struct.boardPoint);
        oprot.writeFieldEnd();
      }
      if (struct.offPoint != null) {
        oprot.writeFieldBegin(OFF_POINT_FIELD_DESC);
        oprot.writeString(struct.offPoint);
        oprot.writeFieldEnd();
      }
      if (struct.boardPointAT != null) {
        oprot.writeFieldBegin(BOARD_POINT_AT_FIELD_DESC);
        oprot.writeString(struct.boardPointAT);
        oprot.writeFieldEnd();
      }
      if (struct.offPointAT != null) {
        oprot.writeFieldBegin(OFF_POINT_AT_FIELD_DESC);
        oprot.writeString(struct.offPointAT);
        oprot.writeFieldEnd();
      }
      if (struct.departureDate != null) {
        oprot.writeFieldBegin(DEPARTURE_DATE_FIELD_DESC);
        oprot.writeString(struct.departureDate);
        oprot.writeFieldEnd();
      }
      if (struct.departureTime != null) {
        oprot.writeFieldBegin(DEPARTURE_TIME_FIELD_DESC);
        oprot.writeString(struct.departureTime);
        oprot.writeFieldEnd();
      }
      if (struct.arrivalDate != null) {
        oprot.writeFieldBegin(ARRIVAL_DATE_FIELD_DESC);
        oprot.writeString(struct.arrivalDate);
        oprot.writeFieldEnd();
      }
      if (struct.arrivalTime != null) {
        oprot.writeFieldBegin(ARRIVAL_TIME_FIELD_DESC);
        oprot.writeString(struct.arrivalTime);
        oprot.writeFieldEnd();
      }
      if (struct.aircraft != null) {
        oprot.writeFieldBegin(AIRCRAFT_FIELD_DESC);
        oprot.writeString(struct.aircraft);
        oprot.writeFieldEnd();
      }
      if (struct.airportTax != null) {
        oprot.writeFieldBegin(AIRPORT_TAX_FIELD_DESC);
        oprot.writeString(struct.airportTax);
        oprot.writeFieldEnd();
      }
      if (struct.childAirportTax != null) {
        oprot.writeFieldBegin(CHILD_AIRPORT_TAX_FIELD_DESC);
        oprot.writeString(struct.childAirportTax);
        oprot.writeFieldEnd();
      }
      if (struct.yclassPrice != null) {
        oprot.writeFieldBegin(YCLASS_PRICE_FIELD_DESC);
        oprot.writeString(struct.yclassPrice);
        oprot.writeFieldEnd();
      }
      if (struct.fuelSurTax != null) {
        oprot.writeFieldBegin(FUEL_SUR_TAX_FIELD_DESC);
        oprot.writeString(struct.fuelSurTax);
        oprot.writeFieldEnd();
      }
      if (struct.childFuelSurTax != null) {
        oprot.writeFieldBegin(CHILD_FUEL_SUR_TAX_FIELD_DESC);
        oprot.writeString(struct.childFuelSurTax);
        oprot.writeFieldEnd();
      }
      if (struct.meal != null) {
        oprot.writeFieldBegin(MEAL_FIELD_DESC);
        oprot.writeString(struct.meal);
        oprot.writeFieldEnd();
      }
      if (struct.viaPort != null) {
        oprot.writeFieldBegin(VIA_PORT_FIELD_DESC);
        oprot.writeString(struct.viaPort);
        oprot.writeFieldEnd();
      }
      if (struct.eticket != null) {
        oprot.writeFieldBegin(ETICKET_FIELD_DESC);
        oprot.writeString(struct.eticket);
        oprot.writeFieldEnd();
      }
      if (struct.classes != null) {
        oprot.writeFieldBegin(CLASSES_FIELD_DESC);
        {
          // The header records element type STRUCT and the size taken before the loop. The list
          // must not change size while it is being written, or the count would not match the
          // elements that follow.
          oprot.writeListBegin(new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.STRUCT, struct.classes.size()));
          for (FlightClass _iter11 : struct.classes)
          {
            _iter11.write(oprot);
          }
          oprot.writeListEnd();
        }
        oprot.writeFieldEnd();
      }
      // The STOP marker is what ends the standard reader's loop.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  /**
   * Hands out a new tuple scheme on each call.
   */
  private static class FlightDataTupleSchemeFactory implements SchemeFactory {
    public FlightDataTupleScheme getScheme() {
      return new FlightDataTupleScheme();
    }
  }

  /**
   * The tuple encoding carries no field ids or types. Both sides must agree on the field order and
   * on the 20-bit presence layout, so the writer and reader below must change together.
   */
  private static class FlightDataTupleScheme extends TupleScheme<FlightData> {

    @Override
    public void write(org.apache.thrift.protocol.TProtocol prot, FlightData struct) throws org.apache.thrift.TException {
      // The cast succeeds because only TTupleProtocol reports the tuple scheme, which is how this
      // scheme gets selected.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit i records whether the field with wire id i+1 is set. For example, carrier is bit 0 and
      // classes is bit 19.
      BitSet optionals = new BitSet();
      if (struct.isSetCarrier()) {
        optionals.set(0);
      }
      if (struct.isSetFlightNo()) {
        optionals.set(1);
      }
      if (struct.isSetBoardPoint()) {
        optionals.set(2);
      }
      if (struct.isSetOffPoint()) {
        optionals.set(3);
      }
      if (struct.isSetBoardPointAT()) {
        optionals.set(4);
      }
      if (struct.isSetOffPointAT()) {
        optionals.set(5);
      }
      if (struct.isSetDepartureDate()) {
        optionals.set(6);
      }
      if (struct.isSetDepartureTime()) {
        optionals.set(7);
      }
      if (struct.isSetArrivalDate()) {
        optionals.set(8);
      }
      if (struct.isSetArrivalTime()) {
        optionals.set(9);
      }
      if (struct.isSetAircraft()) {
        optionals.set(10);
      }
      if (struct.isSetAirportTax()) {
        optionals.set(11);
      }
      if (struct.isSetChildAirportTax()) {
        optionals.set(12);
      }
      if (struct.isSetYclassPrice()) {
        optionals.set(13);
      }
      if (struct.isSetFuelSurTax()) {
        optionals.set(14);
      }
      if (struct.isSetChildFuelSurTax()) {
        optionals.set(15);
      }
      if (struct.isSetMeal()) {
        optionals.set(16);
      }
      if (struct.isSetViaPort()) {
        optionals.set(17);
      }
      if (struct.isSetEticket()) {
        optionals.set(18);
      }
      if (struct.isSetClasses()) {
        optionals.set(19);
      }
      // Writes exactly 20 bits. If only carrier and classes are set, bits 0 and 19 are on, and
      // just those two values follow.
      oprot.writeBitSet(optionals, 20);
      // Values follow in the same order as the bits, and only for set fields. The reader depends
      // on this order to know which value comes next.
      if (struct.isSetCarrier()) {
        oprot.writeString(struct.carrier);
      }
      if (struct.isSetFlightNo()) {
        oprot.writeString(struct.flightNo);
      }
      if (struct.isSetBoardPoint()) {
        oprot.writeString(struct.boardPoint);
      }
      if (struct.isSetOffPoint()) {
        oprot.writeString(struct.offPoint);
      }
      if (struct.isSetBoardPointAT()) {
        oprot.writeString(struct.boardPointAT);
      }
      if (struct.isSetOffPointAT()) {
        oprot.writeString(struct.offPointAT);
      }
      if (struct.isSetDepartureDate()) {
        oprot.writeString(struct.departureDate);
      }
      if (struct.isSetDepartureTime()) {
        oprot.writeString(struct.departureTime);
      }
      if (struct.isSetArrivalDate()) {
        oprot.writeString(struct.arrivalDate);
      }
      if (struct.isSetArrivalTime()) {
        oprot.writeString(struct.arrivalTime);
      }
      if (struct.isSetAircraft()) {
        oprot.writeString(struct.aircraft);
      }
      if (struct.isSetAirportTax()) {
        oprot.writeString(struct.airportTax);
      }
      if (struct.isSetChildAirportTax()) {
        oprot.writeString(struct.childAirportTax);
      }
      if (struct.isSetYclassPrice()) {
        oprot.writeString(struct.yclassPrice);
      }
      if (struct.isSetFuelSurTax()) {
        oprot.writeString(struct.fuelSurTax);
      }
      if (struct.isSetChildFuelSurTax()) {
        oprot.writeString(struct.childFuelSurTax);
      }
      if (struct.isSetMeal()) {
        oprot.writeString(struct.meal);
      }
      if (struct.isSetViaPort()) {
        oprot.writeString(struct.viaPort);
      }
      if (struct.isSetEticket()) {
        oprot.writeString(struct.eticket);
      }
      if (struct.isSetClasses()) {
        {
          // Tuple lists carry only an i32 count, not an element type. The elements follow in their
          // own encoding.
          oprot.writeI32(struct.classes.size());
          for (FlightClass _iter12 : struct.classes)
          {
            _iter12.write(oprot);
          }
        }
      }
    }

    @Override
    public void read(org.apache.thrift.protocol.TProtocol prot, FlightData struct) throws org.apache.thrift.TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // The width must equal the writer's 20. A different width would shift every following value.
      BitSet incoming = iprot.readBitSet(20);
      if (incoming.get(0)) {
        // Read in the same order the tuple writer emitted the values. Each set bit consumes
        // exactly one value from the stream.
        struct.carrier = iprot.readString();
        struct.setCarrierIsSet(true);
      }
      if (incoming.get(1)) {
        struct.flightNo = iprot.readString();
        struct.setFlightNoIsSet(true);
      }
      if (incoming.get(2)) {
        struct.boardPoint = iprot.readString();
        struct.setBoardPointIsSet(true);
      }
      if (incoming.get(3)) {
        struct.offPoint = iprot.readString();
        struct.setOffPointIsSet(true);
      }
      if (incoming.get(4)) {
        struct.boardPointAT = iprot.readString();
        struct.setBoardPointATIsSet(true);
      }
      if (incoming.get(5)) {
        struct.offPointAT = iprot.readString();
        struct.setOffPointATIsSet(true);
      }
      if (incoming.get(6)) {
        struct.departureDate = iprot.readString();
        struct.setDepartureDateIsSet(true);
      }
      if (incoming.get(7)) {
        struct.departureTime = iprot.readString();
        struct.setDepartureTimeIsSet(true);
      }
      if (incoming.get(8)) {
        struct.arrivalDate = iprot.readString();
        struct.setArrivalDateIsSet(true);
      }
      if (incoming.get(9)) {
        struct.arrivalTime = iprot.readString();
        struct.setArrivalTimeIsSet(true);
      }
      if (incoming.get(10)) {
        struct.aircraft = iprot.readString();
        struct.setAircraftIsSet(true);
      }
      if (incoming.get(11)) {
        struct.airportTax = iprot.readString();
        struct.setAirportTaxIsSet(true);
      }
      if (incoming.get(12)) {
        struct.childAirportTax = iprot.readString();
        struct.setChildAirportTaxIsSet(true);
      }
      if (incoming.get(13)) {
        struct.yclassPrice = iprot.readString();
        struct.setYclassPriceIsSet(true);
      }
      if (incoming.get(14)) {
        struct.fuelSurTax = iprot.readString();
        struct.setFuelSurTaxIsSet(true);
      }
      if (incoming.get(15)) {
        struct.childFuelSurTax = iprot.readString();
        struct.setChildFuelSurTaxIsSet(true);
      }
      if (incoming.get(16)) {
        struct.meal = iprot.readString();
        struct.setMealIsSet(true);
      }
      if (incoming.get(17)) {
        struct.viaPort = iprot.readString();
        struct.setViaPortIsSet(true);
      }
      if (incoming.get(18)) {
        struct.eticket = iprot.readString();
        struct.setEticketIsSet(true);
      }
      if (incoming.get(19)) {
        {
          // The count read here sizes both the loop and the ArrayList. A negative count makes the
          // ArrayList constructor throw IllegalArgumentException.
          org.apache.thrift.protocol.TList _list13 = new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.STRUCT, iprot.readI32());
          struct.classes = new ArrayList<FlightClass>(_list13.size);
          FlightClass _elem15;
          for (int _i14 = 0; _i14 < _list13.size; ++_i14)
          {
            _elem15 = new FlightClass();
            _elem15.read(iprot);
            struct.classes.add(_elem15);
          }
        }
        struct.setClassesIsSet(true);
        struct.sort = false;
      }
    }
  }

  /**
   * Set once sort() has filtered and ordered classes. It belongs to this instance only: the copy
   * constructor does not copy it and neither scheme writes it. setClasses() and a fresh read
   * reset it, so a new list is filtered and ordered again; clear() does not.
   */
  private boolean sort = false;

  /**
   * classes must be set before this is called, because sort() iterates it directly. The
   * filter-and-order pass runs at most once while the flag stays true. Later calls only read the
   * first element.
   */
  public FlightClass getMinClasses(){
	    // The flag check makes repeat calls cheap. The list is filtered and ordered in place only
	    // the first time.
	    if(!sort) sort();
	    // After filtering, the first element has the lowest truncated price. Returns null if
	    // filtering removed every entry. For example, prices "980" and "450.5" plus one entry with
	    // a blank discount give the "450.5" entry.
	    return classes.size() == 0 ? null : classes.get(0);
   }

   /**
    * Returns the same list object that classes holds, filtered and ordered, not a copy. Changes
    * made by the caller change this instance.
    */
   public List<FlightClass> getAllClasses(){
	   // Shares the one-time pass with getMinClasses, so calling either method first leaves the
	   // list in the same filtered, ordered state.
	   if(!sort) sort();
	   return classes;
   }

	 // 丢弃价格、折扣或座位代码无效的舱位，记录剩余座位数，并按价格升序排序
	 private void sort(){
        // Removal goes through the iterator so the list can shrink during the loop without
        // ConcurrentModificationException. The list must support remove, so a fixed-size list such
        // as one from Arrays.asList throws UnsupportedOperationException.
        Iterator<FlightClass> it = classes.iterator();
        while (it.hasNext()) {
			FlightClass c = it.next();

			// An entry is dropped when its price or its discount is null or blank after trimming.
			if (c.price == null || c.price.trim().equals("")
					|| c.discount == null || c.discount.trim().equals("")) {
				// Removes the entry from this instance's list. When that list came from the
				// constructor or setClasses, the same removal is seen by whoever else holds it.
				it.remove();
				// Each removed entry is printed to standard output through FlightClass.toString.
				System.out.println(">>>>> remove " + c);
				// 价格为空，丢弃
				continue;
			}
            // Only the first character of the trimmed seat matters, so "A" and "A9" both record
            // 10 and '1' to '9' record that many seats. The accepted leading characters are '1' to
            // '9' and 'A'. Anything else, a blank seat or a null seat drops the entry.
            if (null != c.seat) {
                // Trimming first means surrounding spaces do not matter. For example, " 5 " is
                // read as "5".
                String s = c.seat.trim();
                if (s.length() > 0) {

                    // Only this leading character decides the outcome.
                    char first = s.charAt(0);
                    if (first >= '1' && first <= '9') {
                        // Character arithmetic turns a digit into its value. For example, '7'
                        // minus '0' gives 7.
                        c.mLeftNumber = first - '0';
                        // Keeps the entry and moves on to the next one.
                        continue;
                    } else if (first == 'A') {
                        // Records ten remaining seats for a leading 'A'.
                        c.mLeftNumber = 10;
                        continue;
                    } else {
						it.remove();
						System.out.println(">>>>> remove " + c);
						// 座位代码无效，丢弃
						continue;
                    }
                } else {
					it.remove();
					System.out.println(">>>>> remove " + c);
					// 座位描述为空，丢弃
					continue;
                }
            } else {
				it.remove();
				System.out.println(">>>>> remove " + c);
				// 无座位信息，丢弃
				continue;
			}
        }

			// Ordering uses Float.parseFloat on each price. A price that does not parse, such as
			// "12a", throws NumberFormatException out of sort(). The flag then stays false and the
			// next call runs the pass again, while entries already removed stay removed.
			Collections.sort(classes, new Comparator() {
            @Override
            public int compare(Object object1, Object object2) {
                // Each price is truncated to an int before comparing. So "650.1" and "650.9" both
                // become 650 and tie. Collections.sort is stable, so tied entries keep their
                // original list order.
                int a = (int) (Float.parseFloat(((FlightClass) object1).price));
                int b = (int) (Float.parseFloat(((FlightClass) object2).price));
                // The sign of the difference orders by ascending price. For example, 650 - 800 is
                // -150, so the cheaper entry comes first.
                return a - b;
            }
        });
        // Set only after filtering and ordering both finish, so a failure part way through leaves
        // the flag false.
        sort = true;
    }
}
