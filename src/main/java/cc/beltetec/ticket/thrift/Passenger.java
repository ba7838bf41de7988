/*
 * Holds six optional string fields that describe a passenger, and moves them to and from Apache
 * Thrift protocols. A field counts as set exactly when it is non-null, and that single test
 * decides copying, equality, ordering and which values go on the wire. read and write look up a
 * scheme in the static schemes map by the protocol's scheme class. The standard scheme writes
 * id-tagged fields ended by a STOP marker. The tuple scheme writes a six-bit presence mask
 * followed by only the present values, and Java serialization goes through the same path using a
 * compact protocol.
 */
package cc.beltetec.ticket.thrift;

//乘客信息所需类
public class Passenger implements org.apache.thrift.TBase<Passenger, Passenger._Fields>, java.io.Serializable,
        Cloneable {
  /**
   * Struct name handed to writeStructBegin by the standard scheme; the tuple scheme never writes
   * it.
   */
  private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct(
      "Passenger");

  /**
   * Each descriptor pairs a wire name with type STRING and a numeric id. The standard reader
   * matches fields by id alone, so these ids must stay equal to the cases in findByThriftId and in
   * PassengerStandardScheme.read.
   */
  private static final org.apache.thrift.protocol.TField PASSENGER_ID_FIELD_DESC = new org.apache.thrift.protocol.TField(
      "passengerID", org.apache.thrift.protocol.TType.STRING, (short) 1);
  private static final org.apache.thrift.protocol.TField PASSENGER_NAME_FIELD_DESC = new org.apache.thrift.protocol.TField(
      "passengerName", org.apache.thrift.protocol.TType.STRING, (short) 2);
  private static final org.apache.thrift.protocol.TField CERTIFICATE_TYPE_FIELD_DESC = new org.apache.thrift.protocol.TField(
      "certificateType", org.apache.thrift.protocol.TType.STRING, (short) 3);
  private static final org.apache.thrift.protocol.TField CERTIFICATE_NUM_FIELD_DESC = new org.apache.thrift.protocol.TField(
      "certificateNum", org.apache.thrift.protocol.TType.STRING, (short) 4);
  private static final org.apache.thrift.protocol.TField PASSENGER_TYPE_FIELD_DESC = new org.apache.thrift.protocol.TField(
      "passengerType", org.apache.thrift.protocol.TType.STRING, (short) 5);
  /**
   * Id 6 is the last field; the tuple scheme's mask width of 6 and its bit index 5 both depend on
   * there being exactly six fields.
   */
  private static final org.apache.thrift.protocol.TField PASSENGERBIRTHDAY_FIELD_DESC = new org.apache.thrift.protocol.TField(
      "passengerbirthday", org.apache.thrift.protocol.TType.STRING, (short) 6);

  /**
   * Keyed by scheme class so read and write can pick an implementation from the protocol's
   * getScheme(). A protocol whose scheme class is not one of the two keys gets null from get, and
   * the chained getScheme() call then throws NullPointerException.
   */
  private static final java.util.Map<java.lang.Class<? extends org.apache.thrift.scheme.IScheme>, org.apache.thrift.scheme.SchemeFactory> schemes = new java.util.HashMap<java.lang.Class<? extends org.apache.thrift.scheme.IScheme>, org.apache.thrift.scheme.SchemeFactory>();
  static {
    // Protocols reporting StandardScheme use the tagged, field-by-field encoding.
    schemes.put(org.apache.thrift.scheme.StandardScheme.class, new PassengerStandardSchemeFactory());
    // Protocols reporting TupleScheme use the bit-mask encoding, which both ends must agree on
    // field for field.
    schemes.put(org.apache.thrift.scheme.TupleScheme.class, new PassengerTupleSchemeFactory());
  }

  /**
   * Public and mutable: assigning null directly is the same as unsetting, because every isSet
   * method only checks for null.
   */
  public String passengerID;
  public String passengerName;
  public String certificateType;
  public String certificateNum;
  public String passengerType;
  public String passengerbirthday;

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    /**
     * Thrift ids run 1 to 6 in declaration order, and the names match the wire names in the
     * descriptors above.
     */
    PASSENGER_ID((short) 1, "passengerID"), PASSENGER_NAME((short) 2, "passengerName"), CERTIFICATE_TYPE((short) 3,
        "certificateType"), CERTIFICATE_NUM((short) 4, "certificateNum"), PASSENGER_TYPE((short) 5, "passengerType"), PASSENGERBIRTHDAY((short) 6, "passengerbirthday");

    /**
     * Filled once in the static block below from getFieldName, so lookups are exact,
     * case-sensitive matches on wire names such as "passengerID".
     */
    private static final java.util.Map<java.lang.String, _Fields> byName = new java.util.HashMap<java.lang.String, _Fields>();

    static {
      for (_Fields field : java.util.EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    /** Find the _Fields constant that matches fieldId, or null if its not found. */
    public static _Fields findByThriftId(int fieldId) {
      // Ids outside 1 to 6 fall to default; for example, findByThriftId(7) returns null instead of
      // throwing.
      switch (fieldId) {
      case 1: // PASSENGER_ID
        return PASSENGER_ID;
      case 2: // PASSENGER_NAME
        return PASSENGER_NAME;
      case 3: // CERTIFICATE_TYPE
        return CERTIFICATE_TYPE;
      case 4: // CERTIFICATE_NUM
        return CERTIFICATE_NUM;
      case 5: // PASSENGER_TYPE
        return PASSENGER_TYPE;
      case 6: // PASSENGERBIRTHDAY
        return PASSENGERBIRTHDAY;
      default:
        return null;
      }
    }

    /** Find the _Fields constant that matches fieldId, throwing an exception if it is not found. */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      _Fields fields = findByThriftId(fieldId);
      // Turns the null from an unknown id into an exception that includes the id, e.g. "Field 9
      // doesn't exist!".
      if (fields == null) throw new java.lang.IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    /** Find the _Fields constant that matches name, or null if its not found. */
    public static _Fields findByName(java.lang.String name) {
      return byName.get(name);
    }

    private final short _thriftId;
    private final java.lang.String _fieldName;

    _Fields(short thriftId, java.lang.String fieldName) {
      _thriftId = thriftId;
      _fieldName = fieldName;
    }

    public short getThriftFieldId() {
      return _thriftId;
    }

    public java.lang.String getFieldName() {
      return _fieldName;
    }
  }

  /**
   * Every field is declared with DEFAULT requirement and STRING value type, so no field is
   * mandatory at the metadata level either.
   */
  public static final java.util.Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
  static {
    java.util.Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new java.util.EnumMap<_Fields, org.apache.thrift.meta_data.FieldMetaData>(
        _Fields.class);
    tmpMap.put(_Fields.PASSENGER_ID, new org.apache.thrift.meta_data.FieldMetaData("passengerID",
        org.apache.thrift.TFieldRequirementType.DEFAULT, new org.apache.thrift.meta_data.FieldValueMetaData(
            org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.PASSENGER_NAME, new org.apache.thrift.meta_data.FieldMetaData("passengerName",
        org.apache.thrift.TFieldRequirementType.DEFAULT, new org.apache.thrift.meta_data.FieldValueMetaData(
            org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.CERTIFICATE_TYPE, new org.apache.thrift.meta_data.FieldMetaData("certificateType",
        org.apache.thrift.TFieldRequirementType.DEFAULT, new org.apache.thrift.meta_data.FieldValueMetaData(
            org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.CERTIFICATE_NUM, new org.apache.thrift.meta_data.FieldMetaData("certificateNum",
        org.apache.thrift.TFieldRequirementType.DEFAULT, new org.apache.thrift.meta_data.FieldValueMetaData(
            org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.PASSENGER_TYPE, new org.apache.thrift.meta_data.FieldMetaData("passengerType",
        org.apache.thrift.TFieldRequirementType.DEFAULT, new org.apache.thrift.meta_data.FieldValueMetaData(
            org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.PASSENGERBIRTHDAY, new org.apache.thrift.meta_data.FieldMetaData("passengerbirthday",
        org.apache.thrift.TFieldRequirementType.DEFAULT, new org.apache.thrift.meta_data.FieldValueMetaData(
            org.apache.thrift.protocol.TType.STRING)));
    // Wrapped read-only before it is published, so callers cannot change the shared metadata.
    metaDataMap = java.util.Collections.unmodifiableMap(tmpMap);
    // Registers this map with Thrift's global metadata registry under Passenger.class, so it can
    // be found by class elsewhere.
    org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(Passenger.class, metaDataMap);
  }

  public Passenger() {
  }

  /**
   * Null arguments simply leave the matching fields unset; nothing here checks the values.
   */
  public Passenger(
	      String passengerID,
	      String passengerName,
	      String certificateType,
	      String certificateNum,
	      String passengerType,
	      String passengerbirthday
	      ) {
	    this();
	    this.passengerID = passengerID;
	    this.passengerName = passengerName;
	    this.certificateType = certificateType;
	    this.certificateNum = certificateNum;
	    this.passengerType = passengerType;
	    this.passengerbirthday = passengerbirthday;
	  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public Passenger(Passenger other) {
    // Strings are immutable, so sharing the reference is enough for a deep copy. Fields unset in
    // other stay null here, and a null other throws NullPointerException at this first call.
    if (other.isSetPassengerID()) {
      this.passengerID = other.passengerID;
    }
    if (other.isSetPassengerName()) {
      this.passengerName = other.passengerName;
    }
    if (other.isSetCertificateType()) {
      this.certificateType = other.certificateType;
    }
    if (other.isSetCertificateNum()) {
      this.certificateNum = other.certificateNum;
    }
    if (other.isSetPassengerType()) {
        this.passengerType = other.passengerType;
      }
    if (other.isSetPassengerbirthday()) {
        this.passengerbirthday = other.passengerbirthday;
      }
  }

  /**
   * Delegates to the copy constructor, so the copy carries exactly the set fields of this
   * instance.
   */
  public Passenger deepCopy() {
    return new Passenger(this);
  }

  @Override
  public void clear() {
    // Resets all six fields to null, which leaves every isSet check false.
    this.passengerID = null;
    this.passengerName = null;
    this.certificateType = null;
    this.certificateNum = null;
    this.passengerType = null;
    this.passengerbirthday = null;
  }

  public java.lang.String getPassengerID() {
    return this.passengerID;
  }

  /**
   * Returns this so setters can be chained, e.g. new
   * Passenger().setPassengerID("p1").setPassengerName("n1"); passing null here unsets the field.
   */
  public Passenger setPassengerID(java.lang.String passengerID) {
    this.passengerID = passengerID;
    return this;
  }

  public void unsetPassengerID() {
    this.passengerID = null;
  }

  /** Returns true if field passengerID is set (has been assigned a value) and false otherwise */
  public boolean isSetPassengerID() {
    return this.passengerID != null;
  }

  /**
   * Since set-ness is just non-null, passing true does nothing and only false clears the field;
   * the readers call it with true after assigning a value.
   */
  public void setPassengerIDIsSet(boolean value) {
    if (!value) {
      this.passengerID = null;
    }
  }

  public java.lang.String getPassengerName() {
    return this.passengerName;
  }

  public Passenger setPassengerName(java.lang.String passengerName) {
    this.passengerName = passengerName;
    return this;
  }

  public void unsetPassengerName() {
    this.passengerName = null;
  }

  /** Returns true if field passengerName is set (has been assigned a value) and false otherwise */
  public boolean isSetPassengerName() {
    return this.passengerName != null;
  }

  /**
   * Same rule as the other IsSet setters: true is a no-op, false nulls the field.
   */
  public void setPassengerNameIsSet(boolean value) {
    if (!value) {
      this.passengerName = null;
    }
  }

  public java.lang.String getCertificateType() {
    return this.certificateType;
  }

  public Passenger setCertificateType(java.lang.String certificateType) {
    this.certificateType = certificateType;
    return this;
  }

  public void unsetCertificateType() {
    this.certificateType = null;
  }

  /** Returns true if field certificateType is set (has been assigned a value) and false otherwise */
  public boolean isSetCertificateType() {
    return this.certificateType != null;
  }

  public void setCertificateTypeIsSet(boolean value) {
    if (!value) {
      this.certificateType = null;
    }
  }

  public java.lang.String getCertificateNum() {
    return this.certificateNum;
  }

  public Passenger setCertificateNum(java.lang.String certificateNum) {
    this.certificateNum = certificateNum;
    return this;
  }

  public void unsetCertificateNum() {
    this.certificateNum = null;
  }

  /** Returns true if field certificateNum is set (has been assigned a value) and false otherwise */
  public boolean isSetCertificateNum() {
    return this.certificateNum != null;
  }

  public void setCertificateNumIsSet(boolean value) {
    if (!value) {
      this.certificateNum = null;
    }
  }

  public java.lang.String getPassengerType() {
    return this.passengerType;
  }

  public Passenger setPassengerType(java.lang.String passengerType) {
    this.passengerType = passengerType;
    return this;
  }

  public void unsetPassengerType() {
    this.passengerType = null;
  }

  /**
   * True exactly when passengerType is non-null, including an empty string.
   */
  public boolean isSetPassengerType() {
    return this.passengerType != null;
  }

  public void setPassengerTypeIsSet(boolean value) {
    if (!value) {
      this.passengerType = null;
    }
  }

  public java.lang.String getPassengerbirthday() {
    return this.passengerbirthday;
  }

  public Passenger setPassengerbirthday(java.lang.String passengerbirthday) {
    this.passengerbirthday = passengerbirthday;
    return this;
  }

  public void unsetPassengerbirthday() {
    this.passengerbirthday = null;
  }

  public boolean isSetPassengerbirthday() {
    return this.passengerbirthday != null;
  }

  /**
   * The readers call this with true after storing passengerbirthday, which changes nothing because
   * the non-null value already marks it set.
   */
  public void setPassengerbirthdayIsSet(boolean value) {
    if (!value) {
      this.passengerbirthday = null;
    }
  }

  /**
   * A null value unsets the chosen field; any non-null value must be a String, otherwise the cast
   * throws ClassCastException.
   */
  public void setFieldValue(_Fields field, java.lang.Object value) {
    switch (field) {
    case PASSENGER_ID:
      if (value == null) {
        unsetPassengerID();
      } else {
        setPassengerID((java.lang.String) value);
      }
      break;

    case PASSENGER_NAME:
      if (value == null) {
        unsetPassengerName();
      } else {
        setPassengerName((java.lang.String) value);
      }
      break;

    case CERTIFICATE_TYPE:
      if (value == null) {
        unsetCertificateType();
      } else {
        setCertificateType((java.lang.String) value);
      }
      break;

    case CERTIFICATE_NUM:
      if (value == null) {
        unsetCertificateNum();
      } else {
        setCertificateNum((java.lang.String) value);
      }
      break;

    case PASSENGER_TYPE:
      if (value == null) {
        unsetPassengerType();
      } else {
        setPassengerType((java.lang.String) value);
      }
      break;

    case PASSENGERBIRTHDAY:
      if (value == null) {
        unsetPassengerbirthday();
      } else {
        setPassengerbirthday((java.lang.String) value);
      }
      break;

    }
  }

  /**
   * Returns null for an unset field. A null field argument fails in the switch with
   * NullPointerException before the IllegalStateException below could be reached.
   */
  public java.lang.Object getFieldValue(_Fields field) {
    switch (field) {
    case PASSENGER_ID:
      return getPassengerID();

    case PASSENGER_NAME:
      return getPassengerName();

    case CERTIFICATE_TYPE:
      return getCertificateType();

    case CERTIFICATE_NUM:
      return getCertificateNum();

    case PASSENGER_TYPE:
      return getPassengerType();

    case PASSENGERBIRTHDAY:
      return getPassengerbirthday();

    }
    throw new java.lang.IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // Rejects null up front with IllegalArgumentException, unlike getFieldValue, where a null
    // field fails inside the switch.
    if (field == null) {
      throw new java.lang.IllegalArgumentException();
    }

    switch (field) {
    case PASSENGER_ID:
      return isSetPassengerID();
    case PASSENGER_NAME:
      return isSetPassengerName();
    case CERTIFICATE_TYPE:
      return isSetCertificateType();
    case CERTIFICATE_NUM:
      return isSetCertificateNum();
    case PASSENGER_TYPE:
        return isSetPassengerType();
    case PASSENGERBIRTHDAY:
        return isSetPassengerbirthday();
    }
    throw new java.lang.IllegalStateException();
  }

  @Override
  public boolean equals(java.lang.Object that) {
    if (that == null) return false;
    // Any non-Passenger object, including a different type with the same values, compares unequal.
    if (that instanceof Passenger) return this.equals((Passenger) that);
    return false;
  }

  public boolean equals(Passenger that) {
    if (that == null) return false;

    // Each field follows the same rule: two unset values match, set against unset fails, and two
    // set values must be String.equals. For example, passengerID "p1" against null returns false,
    // and null against null moves on to passengerName.
    boolean this_present_passengerID = true && this.isSetPassengerID();
    boolean that_present_passengerID = true && that.isSetPassengerID();
    if (this_present_passengerID || that_present_passengerID) {
      if (!(this_present_passengerID && that_present_passengerID)) return false;
      // Both sides are known non-null here, so this equals call cannot throw.
      if (!this.passengerID.equals(that.passengerID)) return false;
    }

    boolean this_present_passengerName = true && this.isSetPassengerName();
    boolean that_present_passengerName = true && that.isSetPassengerName();
    if (this_present_passengerName || that_present_passengerName) {
      if (!(this_present_passengerName && that_present_passengerName)) return false;
      if (!this.passengerName.equals(that.passengerName)) return false;
    }

    boolean this_present_certificateType = true && this.isSetCertificateType();
    boolean that_present_certificateType = true && that.isSetCertificateType();
    if (this_present_certificateType || that_present_certificateType) {
      if (!(this_present_certificateType && that_present_certificateType)) return false;
      if (!this.certificateType.equals(that.certificateType)) return false;
    }

    boolean this_present_certificateNum = true && this.isSetCertificateNum();
    boolean that_present_certificateNum = true && that.isSetCertificateNum();
    if (this_present_certificateNum || that_present_certificateNum) {
      if (!(this_present_certificateNum && that_present_certificateNum)) return false;
      if (!this.certificateNum.equals(that.certificateNum)) return false;
    }
    
    boolean this_present_passengerType = true && this.isSetPassengerType();
    boolean that_present_passengerType = true && that.isSetPassengerType();
    if (this_present_passengerType || that_present_passengerType) {
      if (!(this_present_passengerType && that_present_passengerType)) return false;
      if (!this.passengerType.equals(that.passengerType)) return false;
    }
    
    boolean this_present_passengerbirthday = true && this.isSetPassengerbirthday();
    boolean that_present_passengerbirthday = true && that.isSetPassengerbirthday();
    if (this_present_passengerbirthday || that_present_passengerbirthday) {
        if (!(this_present_passengerbirthday && that_present_passengerbirthday)) return false;
        if (!this.passengerbirthday.equals(that.passengerbirthday)) return false;
      }
    
    

    // Reached only when all six fields matched under the rule above.
    return true;
  }

  @Override
  public int hashCode() {
    // Returns 0 for every instance, which keeps it consistent with equals whatever the field
    // values.
    return 0;
  }

  public int compareTo(Passenger other) {
    // Runtime classes that differ, such as a subclass, are ordered by fully qualified class name
    // before any field is looked at.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Boolean ordering puts false before true, so an instance with passengerID unset sorts before
    // one where it is set, e.g. null against "p1" returns a negative value.
    lastComparison = java.lang.Boolean.valueOf(isSetPassengerID()).compareTo(other.isSetPassengerID());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPassengerID()) {
      // Reached only when both sides are set, because the presence comparison above returned 0;
      // the two strings are then compared directly.
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.passengerID, other.passengerID);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = java.lang.Boolean.valueOf(isSetPassengerName()).compareTo(other.isSetPassengerName());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPassengerName()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.passengerName, other.passengerName);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = java.lang.Boolean.valueOf(isSetCertificateType()).compareTo(other.isSetCertificateType());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetCertificateType()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.certificateType, other.certificateType);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = java.lang.Boolean.valueOf(isSetCertificateNum()).compareTo(other.isSetCertificateNum());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetCertificateNum()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.certificateNum, other.certificateNum);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = java.lang.Boolean.valueOf(isSetPassengerType()).compareTo(other.isSetPassengerType());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPassengerType()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.passengerType, other.passengerType);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = java.lang.Boolean.valueOf(isSetPassengerbirthday()).compareTo(other.isSetPassengerbirthday());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPassengerbirthday()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.passengerbirthday, other.passengerbirthday);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    // Fields are compared in id order, so passengerID decides first and passengerbirthday breaks
    // only the last tie; 0 means all six agree on presence and value.
    return 0;
  }

  /**
   * Returns null for unknown ids, following findByThriftId.
   */
  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
    // The scheme is chosen by the protocol, so the same struct reads correctly from both the
    // standard and the tuple encodings.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public java.lang.String toString() {
    // Lists all six fields in id order, separated by ", ", and prints unset ones as null, e.g.
    // Passenger(passengerID:p1, passengerName:null, ...).
    java.lang.StringBuilder sb = new java.lang.StringBuilder("Passenger(");
    boolean first = true;

    sb.append("passengerID:");
    if (this.passengerID == null) {
      sb.append("null");
    } else {
      sb.append(this.passengerID);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("passengerName:");
    if (this.passengerName == null) {
      sb.append("null");
    } else {
      sb.append(this.passengerName);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("certificateType:");
    if (this.certificateType == null) {
      sb.append("null");
    } else {
      sb.append(this.certificateType);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("certificateNum:");
    if (this.certificateNum == null) {
      sb.append("null");
    } else {
      sb.append(this.certificateNum);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("passengerType:");
    if (this.passengerType == null) {
      sb.append("null");
    } else {
      sb.append(this.passengerType);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("passengerbirthday:");
    if (this.passengerbirthday == null) {
      sb.append("null");
    } else {
      sb.append(this.passengerbirthday);
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Empty, so no field is required; it is still called after every standard read and before every
   * standard write.
   */
  public void validate() throws org.apache.thrift.TException {
  }

  /**
   * Java serialization writes the compact-protocol encoding straight into the object stream, and
   * any TException is rethrown wrapped in IOException.
   */
  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  /**
   * Must mirror writeObject and use the same protocol, or the bytes written there would not decode
   * here.
   */
  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, java.lang.ClassNotFoundException {
    try {
      read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  private static class PassengerStandardSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
    public PassengerStandardScheme getScheme() {
      return new PassengerStandardScheme();
    }
  }

  private static class PassengerStandardScheme extends org.apache.thrift.scheme.StandardScheme<Passenger> {

    /**
     * Reads field headers until STOP. Fields missing from the stream keep whatever value struct
     * already held, because nothing is cleared before the loop.
     */
    public void read(org.apache.thrift.protocol.TProtocol iprot, Passenger struct)
        throws org.apache.thrift.TException {
      org.apache.thrift.protocol.TField schemeField;
      iprot.readStructBegin();
      while (true) {
        // A STOP header carries no id, so the type must be checked before the switch looks at
        // schemeField.id.
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == org.apache.thrift.protocol.TType.STOP) {
          break;
        }
        switch (schemeField.id) {
        case 1: // PASSENGER_ID
          // A matching id with a non-STRING type is skipped, not failed, so a mismatched sender
          // does not abort the whole read.
          if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
            struct.passengerID = iprot.readString();
            struct.setPassengerIDIsSet(true);
          } else {
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
          }
          break;
        case 2: // PASSENGER_NAME
          if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
            struct.passengerName = iprot.readString();
            struct.setPassengerNameIsSet(true);
          } else {
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
          }
          break;
        case 3: // CERTIFICATE_TYPE
          if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
            struct.certificateType = iprot.readString();
            struct.setCertificateTypeIsSet(true);
          } else {
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
          }
          break;
        case 4: // CERTIFICATE_NUM
          if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
            struct.certificateNum = iprot.readString();
            struct.setCertificateNumIsSet(true);
          } else {
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
          }
          break;
        case 5: // PASSENGER_TYPE
          if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
            struct.passengerType = iprot.readString();
            struct.setPassengerTypeIsSet(true);
          } else {
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
          }
          break;
        case 6: // PASSENGERBIRTHDAY
          if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
            struct.passengerbirthday = iprot.readString();
            struct.setPassengerbirthdayIsSet(true);
          } else {
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
          }
          break;
        // Unknown ids, for example 7, are skipped whole, so payloads with extra fields still
        // decode the six known ones.
        default:
          org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
        }
        // Every iteration closes its field header, whether the value was read or skipped.
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      // Runs after the STOP marker and struct end, so the stream is fully used up even when
      // validation is applied.
      struct.validate();
    }

    public void write(org.apache.thrift.protocol.TProtocol oprot, Passenger struct)
        throws org.apache.thrift.TException {
      // Validation runs before any bytes are written, so a failure leaves the output untouched.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // Null fields are left out entirely and are not written as empty values; a reader then
      // leaves those fields as they were.
      if (struct.passengerID != null) {
        oprot.writeFieldBegin(PASSENGER_ID_FIELD_DESC);
        oprot.writeString(struct.passengerID);
        oprot.writeFieldEnd();
      }
      if (struct.passengerName != null) {
        oprot.writeFieldBegin(PASSENGER_NAME_FIELD_DESC);
        oprot.writeString(struct.passengerName);
        oprot.writeFieldEnd();
      }
      if (struct.certificateType != null) {
        oprot.writeFieldBegin(CERTIFICATE_TYPE_FIELD_DESC);
        oprot.writeString(struct.certificateType);
        oprot.writeFieldEnd();
      }
      if (struct.certificateNum != null) {
        oprot.writeFieldBegin(CERTIFICATE_NUM_FIELD_DESC);
        oprot.writeString(struct.certificateNum);
        oprot.writeFieldEnd();
      }
      if (struct.passengerType != null) {
        oprot.writeFieldBegin(PASSENGER_TYPE_FIELD_DESC);
        oprot.writeString(struct.passengerType);
        oprot.writeFieldEnd();
      }
      if (struct.passengerbirthday != null) {
        oprot.writeFieldBegin(PASSENGERBIRTHDAY_FIELD_DESC);
        oprot.writeString(struct.passengerbirthday);
        oprot.writeFieldEnd();
      }
      // The STOP marker is what ends the reader's loop; without it the reader would keep reading
      // past this struct.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class PassengerTupleSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
    public PassengerTupleScheme getScheme() {
      return new PassengerTupleScheme();
    }
  }

  private static class PassengerTupleScheme extends org.apache.thrift.scheme.TupleScheme<Passenger> {

    @Override
    public void write(org.apache.thrift.protocol.TProtocol prot, Passenger struct) throws org.apache.thrift.TException {
      // This cast throws ClassCastException if a non-tuple protocol ever reaches this scheme.
      org.apache.thrift.protocol.TTupleProtocol oprot = (org.apache.thrift.protocol.TTupleProtocol) prot;
      // Bit i marks field id i+1 as present. For example, with only passengerID and passengerType
      // set, bits 0 and 4 are set.
      java.util.BitSet optionals = new java.util.BitSet();
      if (struct.isSetPassengerID()) {
        optionals.set(0);
      }
      if (struct.isSetPassengerName()) {
        optionals.set(1);
      }
      if (struct.isSetCertificateType()) {
        optionals.set(2);
      }
      if (struct.isSetCertificateNum()) {
        optionals.set(3);
      }
      if (struct.isSetPassengerType()) {
          optionals.set(4);
        }
      if (struct.isSetPassengerbirthday()) {
          optionals.set(5);
        }
      // Writes exactly 6 bits, then only the present values in bit order; the reader relies on
      // this same order, since no ids are written.
      oprot.writeBitSet(optionals, 6);
      // Presence is checked again using the same tests as the mask, so the values written match
      // the bits written one for one.
      if (struct.isSetPassengerID()) {
        oprot.writeString(struct.passengerID);
      }
      if (struct.isSetPassengerName()) {
        oprot.writeString(struct.passengerName);
      }
      if (struct.isSetCertificateType()) {
        oprot.writeString(struct.certificateType);
      }
      if (struct.isSetCertificateNum()) {
        oprot.writeString(struct.certificateNum);
      }
      if (struct.isSetPassengerType()) {
          oprot.writeString(struct.passengerType);
        }
      if (struct.isSetPassengerbirthday()) {
          // Last value in the tuple; nothing ends the tuple, since its length follows from the
          // mask.
          oprot.writeString(struct.passengerbirthday);
        }
    }

    @Override
    public void read(org.apache.thrift.protocol.TProtocol prot, Passenger struct) throws org.apache.thrift.TException {
      // Assumes the writer used the same six-field order and mask width, because the tuple
      // encoding holds no field ids or types.
      org.apache.thrift.protocol.TTupleProtocol iprot = (org.apache.thrift.protocol.TTupleProtocol) prot;
      // Reads the 6-bit mask written by write; each set bit i means one string for field id i+1
      // follows.
      java.util.BitSet incoming = iprot.readBitSet(6);
      // Values are read in bit order; fields whose bit is clear are left unchanged, not reset to
      // null.
      if (incoming.get(0)) {
        struct.passengerID = iprot.readString();
        struct.setPassengerIDIsSet(true);
      }
      if (incoming.get(1)) {
        struct.passengerName = iprot.readString();
        struct.setPassengerNameIsSet(true);
      }
      if (incoming.get(2)) {
        struct.certificateType = iprot.readString();
        struct.setCertificateTypeIsSet(true);
      }
      if (incoming.get(3)) {
        struct.certificateNum = iprot.readString();
        struct.setCertificateNumIsSet(true);
      }
      if (incoming.get(4)) {
          struct.passengerType = iprot.readString();
          struct.setPassengerTypeIsSet(true);
        }
      // Last bit in the mask; with all six bits set, six strings are read in id order.
      if (incoming.get(5)) {
          struct.passengerbirthday = iprot.readString();
          struct.setPassengerbirthdayIsSet(true);
        }
    }
  }

}
