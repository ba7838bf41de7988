// Small stand-in for ksoap2-android's PropertyInfo, written for this project: the name,
// namespace and value of one property of a SoapObject.
package org.ksoap2.serialization;

public class PropertyInfo {

	private String name;
	private String namespace;
	private Object value;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getNamespace() {
		return namespace;
	}

	/** A property without a namespace takes its SoapObject's (.NET style). */
	public void setNamespace(String namespace) {
		this.namespace = namespace;
	}

	public Object getValue() {
		return value;
	}

	public void setValue(Object value) {
		this.value = value;
	}

	public String toString() {
		return name + " : " + value;
	}
}
