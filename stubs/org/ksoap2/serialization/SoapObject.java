// Small stand-in for ksoap2-android's SoapObject, written for this project: an element with
// named properties, as a request to write or as a reply element that has child elements.
package org.ksoap2.serialization;

import java.util.ArrayList;

public class SoapObject {

	private final String namespace;
	private final String name;
	private final ArrayList<PropertyInfo> properties = new ArrayList<PropertyInfo>();

	public SoapObject(String namespace, String name) {
		this.namespace = namespace;
		this.name = name;
	}

	public String getNamespace() {
		return namespace;
	}

	public String getName() {
		return name;
	}

	public SoapObject addProperty(String name, Object value) {
		PropertyInfo pi = new PropertyInfo();
		pi.setName(name);
		pi.setValue(value);
		return addProperty(pi);
	}

	public SoapObject addProperty(PropertyInfo pi) {
		properties.add(pi);
		return this;
	}

	public int getPropertyCount() {
		return properties.size();
	}

	public Object getProperty(int index) {
		return properties.get(index).getValue();
	}

	public void getPropertyInfo(int index, PropertyInfo pi) {
		PropertyInfo p = properties.get(index);
		pi.setName(p.getName());
		pi.setNamespace(p.getNamespace());
		pi.setValue(p.getValue());
	}

	public String toString() {
		StringBuilder sb = new StringBuilder(name).append('{');
		for (PropertyInfo p : properties) {
			sb.append(p.getName()).append('=').append(p.getValue()).append("; ");
		}
		return sb.append('}').toString();
	}
}
