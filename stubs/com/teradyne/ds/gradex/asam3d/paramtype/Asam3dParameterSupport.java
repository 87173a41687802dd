// Stand-in for the host's ASAM MCD-3D link to one simulated ECU (no MCD server or ECU can be had here):
// a parameter: a fragment of a coding domain or a service's request or response parameter. The
// ECU holds the fragment's value as text; the parameter's value is what was read or set last. A
// value that was set and not yet written stays when the fragment is read.
package com.teradyne.ds.gradex.asam3d.paramtype;

import com.teradyne.ds.beans.DynamicPropertyField;
import com.teradyne.ds.gradex.asam3d.strings.Asam3dVCMeaningFolder;
import com.teradyne.ds.gradex.atom.GrAtom;
import com.teradyne.ds.gradex.interactor.ObserverAttributes;

import java.util.HexFormat;

public abstract class Asam3dParameterSupport extends GrAtom implements DynamicPropertyField {
	private final Asam3dVCMeaningFolder meanings = new Asam3dVCMeaningFolder(this);
	private Object value;
	private String ecuText;
	private boolean unwritten;
	private int bytePosition;
	private int byteLength;

	/** A parameter of the type named as in the class names here (Float32, UInt8, Bytefield, ...). */
	public static Asam3dParameterSupport create(String type, String identifier, String ecuText)
			throws ReflectiveOperationException {
		Asam3dParameterSupport parameter = (Asam3dParameterSupport) Class
				.forName(Asam3dParameterSupport.class.getPackageName() + "." + type + "Parameter")
				.getDeclaredConstructor().newInstance();
		parameter.setIdentifier(identifier);
		parameter.ecuText = ecuText;
		return parameter;
	}

	/** The value of this type that a text gives. */
	protected Object fromText(String text) {
		return text;
	}

	public Object getValue() {
		return value;
	}

	/** Takes a value of this type, or a text that gives one. */
	public void setValue(Object value) {
		this.value = value instanceof String ? fromText((String) value) : value;
		unwritten = true;
	}

	public String getValueAsString() {
		return value == null ? null : value.toString();
	}

	public Object getMCDValue() {
		return value;
	}

	public String getStringValue() {
		return getValueAsString();
	}

	public void setStringValue(String text) {
		setValue(text);
	}

	public String getClassName() {
		return getClass().getSimpleName().replace("Parameter", " parameter");
	}

	public Asam3dVCMeaningFolder getAsam3dVCMeaningFolder() {
		return meanings;
	}

	public int getBytePosition() {
		return bytePosition;
	}

	public int getByteLength() {
		return byteLength;
	}

	public void setBytes(int position, int length) {
		bytePosition = position;
		byteLength = length;
	}

	/** Reads the value from the ECU, unless a value was set and not yet written. */
	public void readSync(ObserverAttributes attributes) {
		if (!unwritten) {
			value = ecuText == null ? null : fromText(ecuText);
		}
	}

	/** Writes an MCD value of this parameter to the ECU. */
	public void writeSync(ObserverAttributes attributes, Object mcdValue) {
		ecuText = mcdValue instanceof byte[] ? HexFormat.of().withUpperCase().formatHex((byte[]) mcdValue)
				: String.valueOf(mcdValue);
		unwritten = false;
	}
}
