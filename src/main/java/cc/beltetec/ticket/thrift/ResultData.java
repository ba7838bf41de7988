/*
 * Holds one result passed over Thrift, with a code, a page count and a message as strings plus
 * lists of ticket and flight records, and converts it to and from Thrift protocols. A field counts
 * as present only while its reference is non-null, and every accessor, equals, compareTo and both
 * wire schemes rely on that rule. read and write pick a scheme from the protocol's scheme class.
 * The standard scheme writes tagged fields and skips unknown ones, while the tuple scheme writes a
 * presence bitset followed by bare values. Java serialization is routed through the compact
 * protocol.
 */
package cc.beltetec.ticket.thrift;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.TFieldRequirementType;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.ListMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.transport.TIOStreamTransport;

public class ResultData implements TBase<ResultData, ResultData._Fields>, Serializable, Cloneable {
private static final TStruct STRUCT_DESC = new TStruct("ResultData");

/**
 * The ids 1 to 5 here must match the _Fields constants and the case labels in the standard reader;
 * changing one makes old and new peers misread each other's fields.
 */
private static final TField RESULT_CODE_FIELD_DESC = new TField("resultCode", TType.STRING, (short)1);
private static final TField PAGE_COUNT_FIELD_DESC = new TField("pageCount", TType.STRING, (short)2);
private static final TField RESULT_MSG_FIELD_DESC = new TField("resultMsg", TType.STRING, (short)3);
private static final TField TICKET_INFOS_FIELD_DESC = new TField("ticketInfos", TType.LIST, (short)4);
private static final TField ROUTE_DATA_FIELD_DESC = new TField("routeData", TType.LIST, (short)5);

/**
 * Maps each scheme class a protocol can report to the factory for this struct's matching scheme;
 * read and write look up here on every call.
 */
private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
static {
schemes.put(StandardScheme.class, new ResultDataStandardSchemeFactory());
schemes.put(TupleScheme.class, new ResultDataTupleSchemeFactory());
}

public String resultCode;
public String pageCount;
public String resultMsg;
/**
 * Element type comes from the list metadata below; the list may be any List implementation a
 * caller supplies.
 */
public List<TicketInfo> ticketInfos;
public List<FlightData> routeData;

/** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
public enum _Fields implements TFieldIdEnum {
RESULT_CODE((short)1, "resultCode"),
PAGE_COUNT((short)2, "pageCount"),
RESULT_MSG((short)3, "resultMsg"),
TICKET_INFOS((short)4, "ticketInfos"),
ROUTE_DATA((short)5, "routeData");

/**
 * Filled once from every constant's wire name, so findByName returns null for any name not among
 * the five.
 */
private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

static {
for (_Fields field : EnumSet.allOf(_Fields.class)) {
byName.put(field.getFieldName(), field);
}
}

/**
* Find the _Fields constant that matches fieldId, or null if its not found.
*/
public static _Fields findByThriftId(int fieldId) {
// Unknown ids yield null rather than an exception, which fieldForId passes on unchanged.
switch(fieldId) {
case 1: // RESULT_CODE
return RESULT_CODE;
case 2: // PAGE_COUNT
return PAGE_COUNT;
case 3: // RESULT_MSG
return RESULT_MSG;
case 4: // TICKET_INFOS
return TICKET_INFOS;
case 5: // ROUTE_DATA
return ROUTE_DATA;
default:
return null;
}
}

/**
* Find the _Fields constant that matches fieldId, throwing an exception
* if it is not found.
*/
public static _Fields findByThriftIdOrThrow(int fieldId) {
_Fields fields = findByThriftId(fieldId);
if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
return fields;
}

/**
* Find the _Fields constant that matches name, or null if its not found.
*/
public static _Fields findByName(String name) {
return byName.get(name);
}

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

public static final Map<_Fields, FieldMetaData> metaDataMap;
static {
// EnumMap keeps entries in constant order, which is also field-id order here.
Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
tmpMap.put(_Fields.RESULT_CODE, new FieldMetaData("resultCode", TFieldRequirementType.DEFAULT, 
new FieldValueMetaData(TType.STRING)));
tmpMap.put(_Fields.PAGE_COUNT, new FieldMetaData("pageCount", TFieldRequirementType.DEFAULT, 
new FieldValueMetaData(TType.STRING)));
tmpMap.put(_Fields.RESULT_MSG, new FieldMetaData("resultMsg", TFieldRequirementType.DEFAULT, 
new FieldValueMetaData(TType.STRING)));
tmpMap.put(_Fields.TICKET_INFOS, new FieldMetaData("ticketInfos", TFieldRequirementType.DEFAULT, 
new ListMetaData(TType.LIST, 
new StructMetaData(TType.STRUCT, TicketInfo.class))));
tmpMap.put(_Fields.ROUTE_DATA, new FieldMetaData("routeData", TFieldRequirementType.DEFAULT, 
new ListMetaData(TType.LIST, 
new StructMetaData(TType.STRUCT, FlightData.class))));
// The map is read-only and is registered against this class, so generic Thrift helpers can find
// field types by class without an instance.
metaDataMap = Collections.unmodifiableMap(tmpMap);
FieldMetaData.addStructMetaDataMap(ResultData.class, metaDataMap);
}

public ResultData() {
}

public ResultData(
String resultCode,
String pageCount,
String resultMsg,
List<TicketInfo> ticketInfos,
List<FlightData> routeData)
{
this();
this.resultCode = resultCode;
this.pageCount = pageCount;
this.resultMsg = resultMsg;
this.ticketInfos = ticketInfos;
this.routeData = routeData;
}

/**
* Performs a deep copy on <i>other</i>.
*/
public ResultData(ResultData other) {
// Strings are shared because they are immutable; only the two lists are rebuilt.
if (other.isSetResultCode()) {
this.resultCode = other.resultCode;
}
if (other.isSetPageCount()) {
this.pageCount = other.pageCount;
}
if (other.isSetResultMsg()) {
this.resultMsg = other.resultMsg;
}
if (other.isSetTicketInfos()) {
// Builds a fresh ArrayList and copies each element through its own copy constructor, so later
// edits to the copy's lists or elements leave other untouched.
List<TicketInfo> __this__ticketInfos = new ArrayList<TicketInfo>();
for (TicketInfo other_element : other.ticketInfos) {
__this__ticketInfos.add(new TicketInfo(other_element));
}
this.ticketInfos = __this__ticketInfos;
}
if (other.isSetRouteData()) {
List<FlightData> __this__routeData = new ArrayList<FlightData>();
for (FlightData other_element : other.routeData) {
__this__routeData.add(new FlightData(other_element));
}
this.routeData = __this__routeData;
}
}

public ResultData deepCopy() {
return new ResultData(this);
}

/**
 * Unsets every field by nulling it, since nullness is the only presence marker.
 */
public void clear() {
this.resultCode = null;
this.pageCount = null;
this.resultMsg = null;
this.ticketInfos = null;
this.routeData = null;
}

public String getResultCode() {
return this.resultCode;
}

public ResultData setResultCode(String resultCode) {
this.resultCode = resultCode;
return this;
}

public void unsetResultCode() {
this.resultCode = null;
}

/** Returns true if field resultCode is set (has been assigned a value) and false otherwise */
public boolean isSetResultCode() {
return this.resultCode != null;
}

/**
 * Passing true has no effect because presence follows from a non-null value; the readers call this
 * after they have already assigned the field.
 */
public void setResultCodeIsSet(boolean value) {
if (!value) {
this.resultCode = null;
}
}

public String getPageCount() {
return this.pageCount;
}

public ResultData setPageCount(String pageCount) {
this.pageCount = pageCount;
return this;
}

public void unsetPageCount() {
this.pageCount = null;
}

/** Returns true if field pageCount is set (has been assigned a value) and false otherwise */
public boolean isSetPageCount() {
return this.pageCount != null;
}

public void setPageCountIsSet(boolean value) {
if (!value) {
this.pageCount = null;
}
}

public String getResultMsg() {
return this.resultMsg;
}

public ResultData setResultMsg(String resultMsg) {
this.resultMsg = resultMsg;
return this;
}

public void unsetResultMsg() {
this.resultMsg = null;
}

/** Returns true if field resultMsg is set (has been assigned a value) and false otherwise */
public boolean isSetResultMsg() {
return this.resultMsg != null;
}

public void setResultMsgIsSet(boolean value) {
if (!value) {
this.resultMsg = null;
}
}

public int getTicketInfosSize() {
// Reports 0 both for an unset list and for a set but empty one, so use isSetTicketInfos to tell
// those cases apart.
return (this.ticketInfos == null) ? 0 : this.ticketInfos.size();
}

public Iterator<TicketInfo> getTicketInfosIterator() {
// Returns null, not an empty iterator, while the list is unset.
return (this.ticketInfos == null) ? null : this.ticketInfos.iterator();
}

public void addToTicketInfos(TicketInfo elem) {
// Creates the list on first add, so adding to an unset field also makes it set.
if (this.ticketInfos == null) {
this.ticketInfos = new ArrayList<TicketInfo>();
}
this.ticketInfos.add(elem);
}

public List<TicketInfo> getTicketInfos() {
return this.ticketInfos;
}

/**
 * Stores the caller's list reference as is, so later changes to that list show through this
 * struct.
 */
public ResultData setTicketInfos(List<TicketInfo> ticketInfos) {
this.ticketInfos = ticketInfos;
return this;
}

public void unsetTicketInfos() {
this.ticketInfos = null;
}

/** Returns true if field ticketInfos is set (has been assigned a value) and false otherwise */
public boolean isSetTicketInfos() {
return this.ticketInfos != null;
}

public void setTicketInfosIsSet(boolean value) {
if (!value) {
this.ticketInfos = null;
}
}

public int getRouteDataSize() {
// Reports 0 both for an unset list and for an empty one.
return (this.routeData == null) ? 0 : this.routeData.size();
}

public Iterator<FlightData> getRouteDataIterator() {
// Returns null while the list is unset, so callers must check before iterating.
return (this.routeData == null) ? null : this.routeData.iterator();
}

public void addToRouteData(FlightData elem) {
// Creates the list on first add, which also marks routeData as set.
if (this.routeData == null) {
this.routeData = new ArrayList<FlightData>();
}
this.routeData.add(elem);
}

public List<FlightData> getRouteData() {
return this.routeData;
}

public ResultData setRouteData(List<FlightData> routeData) {
this.routeData = routeData;
return this;
}

public void unsetRouteData() {
this.routeData = null;
}

/** Returns true if field routeData is set (has been assigned a value) and false otherwise */
public boolean isSetRouteData() {
return this.routeData != null;
}

public void setRouteDataIsSet(boolean value) {
if (!value) {
this.routeData = null;
}
}

@SuppressWarnings("unchecked")
public void setFieldValue(_Fields field, Object value) {
switch (field) {
case RESULT_CODE:
if (value == null) {
unsetResultCode();
} else {
setResultCode((String)value);
}
break;

case PAGE_COUNT:
if (value == null) {
unsetPageCount();
} else {
setPageCount((String)value);
}
break;

case RESULT_MSG:
if (value == null) {
unsetResultMsg();
} else {
setResultMsg((String)value);
}
break;

case TICKET_INFOS:
if (value == null) {
unsetTicketInfos();
} else {
setTicketInfos((List<TicketInfo>)value);
}
break;

case ROUTE_DATA:
if (value == null) {
unsetRouteData();
} else {
setRouteData((List<FlightData>)value);
}
break;

}
}

public Object getFieldValue(_Fields field) {
// A null field makes the switch throw NullPointerException before any case runs.
switch (field) {
case RESULT_CODE:
return getResultCode();

case PAGE_COUNT:
return getPageCount();

case RESULT_MSG:
return getResultMsg();

case TICKET_INFOS:
return getTicketInfos();

case ROUTE_DATA:
return getRouteData();

}
// Reached only if an enum constant exists without a case above.
throw new IllegalStateException();
}

/** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
public boolean isSet(_Fields field) {
// Checked explicitly because switching on a null enum would throw NullPointerException instead.
if (field == null) {
throw new IllegalArgumentException();
}

switch (field) {
case RESULT_CODE:
return isSetResultCode();
case PAGE_COUNT:
return isSetPageCount();
case RESULT_MSG:
return isSetResultMsg();
case TICKET_INFOS:
return isSetTicketInfos();
case ROUTE_DATA:
return isSetRouteData();
}
throw new IllegalStateException();
}

@Override
public boolean equals(Object that) {
if (that == null)
return false;
if (that instanceof ResultData)
return this.equals((ResultData)that);
return false;
}

/**
 * Two fields match when both are unset or both are set with equal values; for example, a null
 * resultCode never equals an empty one.
 */
public boolean equals(ResultData that) {
if (that == null)
return false;

boolean this_present_resultCode = true && this.isSetResultCode();
boolean that_present_resultCode = true && that.isSetResultCode();
// A field set on only one side decides the result as unequal before any value is compared.
if (this_present_resultCode || that_present_resultCode) {
if (!(this_present_resultCode && that_present_resultCode))
return false;
if (!this.resultCode.equals(that.resultCode))
return false;
}

boolean this_present_pageCount = true && this.isSetPageCount();
boolean that_present_pageCount = true && that.isSetPageCount();
if (this_present_pageCount || that_present_pageCount) {
if (!(this_present_pageCount && that_present_pageCount))
return false;
if (!this.pageCount.equals(that.pageCount))
return false;
}

boolean this_present_resultMsg = true && this.isSetResultMsg();
boolean that_present_resultMsg = true && that.isSetResultMsg();
if (this_present_resultMsg || that_present_resultMsg) {
if (!(this_present_resultMsg && that_present_resultMsg))
return false;
if (!this.resultMsg.equals(that.resultMsg))
return false;
}

boolean this_present_ticketInfos = true && this.isSetTicketInfos();
boolean that_present_ticketInfos = true && that.isSetTicketInfos();
if (this_present_ticketInfos || that_present_ticketInfos) {
if (!(this_present_ticketInfos && that_present_ticketInfos))
return false;
// List equality compares element by element in order, so the same records in a different order are
// unequal.
if (!this.ticketInfos.equals(that.ticketInfos))
return false;
}

boolean this_present_routeData = true && this.isSetRouteData();
boolean that_present_routeData = true && that.isSetRouteData();
if (this_present_routeData || that_present_routeData) {
if (!(this_present_routeData && that_present_routeData))
return false;
if (!this.routeData.equals(that.routeData))
return false;
}

return true;
}

@Override
public int hashCode() {
return 0;
}

public int compareTo(ResultData other) {
// Objects of different classes are ordered by class name, so the field comparisons below only ever
// see two ResultData values.
if (!getClass().equals(other.getClass())) {
return getClass().getName().compareTo(other.getClass().getName());
}

int lastComparison = 0;
ResultData typedOther = (ResultData)other;

// Presence is compared before value, and false sorts before true, so an unset field orders first;
// e.g. this unset and other "0" gives -1.
lastComparison = Boolean.valueOf(isSetResultCode()).compareTo(typedOther.isSetResultCode());
if (lastComparison != 0) {
return lastComparison;
}
// Values are compared only when both sides are set, since the presence check above has already
// returned if they differ.
if (isSetResultCode()) {
lastComparison = TBaseHelper.compareTo(this.resultCode, typedOther.resultCode);
if (lastComparison != 0) {
return lastComparison;
}
}
lastComparison = Boolean.valueOf(isSetPageCount()).compareTo(typedOther.isSetPageCount());
if (lastComparison != 0) {
return lastComparison;
}
if (isSetPageCount()) {
lastComparison = TBaseHelper.compareTo(this.pageCount, typedOther.pageCount);
if (lastComparison != 0) {
return lastComparison;
}
}
lastComparison = Boolean.valueOf(isSetResultMsg()).compareTo(typedOther.isSetResultMsg());
if (lastComparison != 0) {
return lastComparison;
}
if (isSetResultMsg()) {
lastComparison = TBaseHelper.compareTo(this.resultMsg, typedOther.resultMsg);
if (lastComparison != 0) {
return lastComparison;
}
}
// Fields are compared in id order, and the first difference decides, so resultCode outweighs every
// later field.
lastComparison = Boolean.valueOf(isSetTicketInfos()).compareTo(typedOther.isSetTicketInfos());
if (lastComparison != 0) {
return lastComparison;
}
if (isSetTicketInfos()) {
lastComparison = TBaseHelper.compareTo(this.ticketInfos, typedOther.ticketInfos);
if (lastComparison != 0) {
return lastComparison;
}
}
lastComparison = Boolean.valueOf(isSetRouteData()).compareTo(typedOther.isSetRouteData());
if (lastComparison != 0) {
return lastComparison;
}
if (isSetRouteData()) {
lastComparison = TBaseHelper.compareTo(this.routeData, typedOther.routeData);
if (lastComparison != 0) {
return lastComparison;
}
}
return 0;
}

public _Fields fieldForId(int fieldId) {
return _Fields.findByThriftId(fieldId);
}

public void read(TProtocol iprot) throws TException {
// The protocol names its scheme class, which selects either the standard or the tuple reader from
// the static map.
schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
}

/**
 * The same lookup as read, so a struct written with one protocol type must be read with a protocol
 * that reports the same scheme.
 */
public void write(TProtocol oprot) throws TException {
schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
}

@Override
public String toString() {
// Null fields print as the word null; lists print through their own toString, which calls each
// element's toString.
StringBuilder sb = new StringBuilder("ResultData(");
boolean first = true;

sb.append("resultCode:");
if (this.resultCode == null) {
sb.append("null");
} else {
sb.append(this.resultCode);
}
first = false;
if (!first) sb.append(", ");
sb.append("pageCount:");
if (this.pageCount == null) {
sb.append("null");
} else {
sb.append(this.pageCount);
}
first = false;
if (!first) sb.append(", ");
sb.append("resultMsg:");
if (this.resultMsg == null) {
sb.append("null");
} else {
sb.append(this.resultMsg);
}
first = false;
if (!first) sb.append(", ");
sb.append("ticketInfos:");
if (this.ticketInfos == null) {
sb.append("null");
} else {
sb.append(this.ticketInfos);
}
first = false;
if (!first) sb.append(", ");
sb.append("routeData:");
if (this.routeData == null) {
sb.append("null");
} else {
sb.append(this.routeData);
}
first = false;
sb.append(")");
return sb.toString();
}

public void validate() throws TException {
}

/**
 * Java serialization writes the Thrift compact encoding to the stream instead of the fields
 * themselves; a TException is wrapped so the signature only throws IOException.
 */
private void writeObject(ObjectOutputStream out) throws IOException {
try {
write(new TCompactProtocol(new TIOStreamTransport(out)));
} catch (TException te) {
throw new IOException(te);
}
}

private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
try {
// Decodes compact-encoded bytes into this instance; a TException surfaces as an IOException whose
// cause is the original.
read(new TCompactProtocol(new TIOStreamTransport(in)));
} catch (TException te) {
throw new IOException(te);
}
}

private static class ResultDataStandardSchemeFactory implements SchemeFactory {
public ResultDataStandardScheme getScheme() {
return new ResultDataStandardScheme();
}
}

/**
 * Tagged encoding: each field carries its id and type, so fields can arrive in any order and
 * unknown ones can be passed over.
 */
private static class ResultDataStandardScheme extends StandardScheme<ResultData> {

/**
 * Fields missing from the input keep whatever this instance already held, because nothing is
 * cleared before reading.
 */
public void read(TProtocol iprot, ResultData struct) throws TException {
TField schemeField;
iprot.readStructBegin();
while (true)
{
schemeField = iprot.readFieldBegin();
// A STOP marker ends the struct; without it the loop keeps reading fields.
if (schemeField.type == TType.STOP) { 
break;
}
switch (schemeField.id) {
case 1: // RESULT_CODE
// A known id with an unexpected wire type is skipped rather than failing, leaving the field as it
// was.
if (schemeField.type == TType.STRING) {
struct.resultCode = iprot.readString();
struct.setResultCodeIsSet(true);
} else { 
TProtocolUtil.skip(iprot, schemeField.type);
}
break;
case 2: // PAGE_COUNT
if (schemeField.type == TType.STRING) {
struct.pageCount = iprot.readString();
struct.setPageCountIsSet(true);
} else { 
TProtocolUtil.skip(iprot, schemeField.type);
}
break;
case 3: // RESULT_MSG
if (schemeField.type == TType.STRING) {
struct.resultMsg = iprot.readString();
struct.setResultMsgIsSet(true);
} else { 
TProtocolUtil.skip(iprot, schemeField.type);
}
break;
case 4: // TICKET_INFOS
if (schemeField.type == TType.LIST) {
{
TList _list16 = iprot.readListBegin();
// The declared element count sizes the list up front; each element then reads its own nested
// struct from the same protocol.
struct.ticketInfos = new ArrayList<TicketInfo>(_list16.size);
TicketInfo _elem18;
for (int _i17 = 0; _i17 < _list16.size; ++_i17)
{
_elem18 = new TicketInfo();
_elem18.read(iprot);
struct.ticketInfos.add(_elem18);
}
// The list end must be consumed before readFieldEnd so the protocol stays positioned at the next
// field.
iprot.readListEnd();
}
struct.setTicketInfosIsSet(true);
} else { 
TProtocolUtil.skip(iprot, schemeField.type);
}
break;
case 5: // ROUTE_DATA
if (schemeField.type == TType.LIST) {
{
TList _list19 = iprot.readListBegin();
struct.routeData = new ArrayList<FlightData>(_list19.size);
FlightData _elem21;
for (int _i20 = 0; _i20 < _list19.size; ++_i20)
{
_elem21 = new FlightData();
_elem21.read(iprot);
struct.routeData.add(_elem21);
}
iprot.readListEnd();
}
struct.setRouteDataIsSet(true);
} else { 
TProtocolUtil.skip(iprot, schemeField.type);
}
break;
// Ids not known here are skipped by type, which lets a newer writer add fields this reader
// ignores.
default:
TProtocolUtil.skip(iprot, schemeField.type);
}
iprot.readFieldEnd();
}
iprot.readStructEnd();

struct.validate();
}

public void write(TProtocol oprot, ResultData struct) throws TException {
struct.validate();

oprot.writeStructBegin(STRUCT_DESC);
// Unset fields are left out of the output entirely, so a reader sees them as absent rather than
// empty.
if (struct.resultCode != null) {
oprot.writeFieldBegin(RESULT_CODE_FIELD_DESC);
oprot.writeString(struct.resultCode);
oprot.writeFieldEnd();
}
if (struct.pageCount != null) {
oprot.writeFieldBegin(PAGE_COUNT_FIELD_DESC);
oprot.writeString(struct.pageCount);
oprot.writeFieldEnd();
}
if (struct.resultMsg != null) {
oprot.writeFieldBegin(RESULT_MSG_FIELD_DESC);
oprot.writeString(struct.resultMsg);
oprot.writeFieldEnd();
}
if (struct.ticketInfos != null) {
oprot.writeFieldBegin(TICKET_INFOS_FIELD_DESC);
{
// The list header records STRUCT as element type and the current size, and then each element
// writes itself.
oprot.writeListBegin(new TList(TType.STRUCT, struct.ticketInfos.size()));
for (TicketInfo _iter22 : struct.ticketInfos)
{
_iter22.write(oprot);
}
oprot.writeListEnd();
}
oprot.writeFieldEnd();
}
if (struct.routeData != null) {
oprot.writeFieldBegin(ROUTE_DATA_FIELD_DESC);
{
oprot.writeListBegin(new TList(TType.STRUCT, struct.routeData.size()));
for (FlightData _iter23 : struct.routeData)
{
_iter23.write(oprot);
}
oprot.writeListEnd();
}
oprot.writeFieldEnd();
}
// The stop marker is what ends the reader's loop, so it has to follow the last field.
oprot.writeFieldStop();
oprot.writeStructEnd();
}

}

private static class ResultDataTupleSchemeFactory implements SchemeFactory {
public ResultDataTupleScheme getScheme() {
return new ResultDataTupleScheme();
}
}

/**
 * Compact positional encoding with no field ids or types on the wire, so both sides must share the
 * same field order and count.
 */
private static class ResultDataTupleScheme extends TupleScheme<ResultData> {

@Override
public void write(TProtocol prot, ResultData struct) throws TException {
TTupleProtocol oprot = (TTupleProtocol) prot;
// Bit i marks field i+1 as present; for example, only resultCode and ticketInfos set gives bits 0
// and 3.
BitSet optionals = new BitSet();
if (struct.isSetResultCode()) {
optionals.set(0);
}
if (struct.isSetPageCount()) {
optionals.set(1);
}
if (struct.isSetResultMsg()) {
optionals.set(2);
}
if (struct.isSetTicketInfos()) {
optionals.set(3);
}
if (struct.isSetRouteData()) {
optionals.set(4);
}
// Exactly five bits are written, matching the five bits the reader asks for.
oprot.writeBitSet(optionals, 5);
// Values follow in the same order as the bits, and each unset field contributes no bytes.
if (struct.isSetResultCode()) {
oprot.writeString(struct.resultCode);
}
if (struct.isSetPageCount()) {
oprot.writeString(struct.pageCount);
}
if (struct.isSetResultMsg()) {
oprot.writeString(struct.resultMsg);
}
if (struct.isSetTicketInfos()) {
{
// A list is written as a bare i32 count followed by its elements, with no element type header.
oprot.writeI32(struct.ticketInfos.size());
for (TicketInfo _iter24 : struct.ticketInfos)
{
_iter24.write(oprot);
}
}
}
if (struct.isSetRouteData()) {
{
oprot.writeI32(struct.routeData.size());
for (FlightData _iter25 : struct.routeData)
{
_iter25.write(oprot);
}
}
}
}

@Override
public void read(TProtocol prot, ResultData struct) throws TException {
TTupleProtocol iprot = (TTupleProtocol) prot;
// Bit positions and value order here must mirror the writer exactly, or every later value is read
// as the wrong field.
BitSet incoming = iprot.readBitSet(5);
if (incoming.get(0)) {
struct.resultCode = iprot.readString();
struct.setResultCodeIsSet(true);
}
if (incoming.get(1)) {
struct.pageCount = iprot.readString();
struct.setPageCountIsSet(true);
}
if (incoming.get(2)) {
struct.resultMsg = iprot.readString();
struct.setResultMsgIsSet(true);
}
if (incoming.get(3)) {
{
// The element type is fixed to STRUCT locally since the tuple encoding does not send it; the count
// alone drives the loop.
TList _list26 = new TList(TType.STRUCT, iprot.readI32());
struct.ticketInfos = new ArrayList<TicketInfo>(_list26.size);
TicketInfo _elem28;
for (int _i27 = 0; _i27 < _list26.size; ++_i27)
{
_elem28 = new TicketInfo();
_elem28.read(iprot);
struct.ticketInfos.add(_elem28);
}
}
struct.setTicketInfosIsSet(true);
}
if (incoming.get(4)) {
{
// routeData is read last, after ticketInfos, in the same order the writer used.
TList _list29 = new TList(TType.STRUCT, iprot.readI32());
struct.routeData = new ArrayList<FlightData>(_list29.size);
FlightData _elem31;
for (int _i30 = 0; _i30 < _list29.size; ++_i30)
{
_elem31 = new FlightData();
_elem31.read(iprot);
struct.routeData.add(_elem31);
}
}
struct.setRouteDataIsSet(true);
}
}
}

}
