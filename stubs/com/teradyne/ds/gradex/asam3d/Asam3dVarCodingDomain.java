// Stand-in for the host's ASAM MCD-3D link to one simulated ECU (no MCD server or ECU can be had here):
// a variant-coding domain. The ECU holds its coding and its fragments' values; the domain has
// a value only once it has been read (observed).
package com.teradyne.ds.gradex.asam3d;

import com.teradyne.ds.gradex.asam3d.paramtype.Asam3dParameterSupport;
import com.teradyne.ds.gradex.asam3d.strings.Asam3dVCDefaultStringFolder;
import com.teradyne.ds.gradex.atom.ContainerAtom;
import com.teradyne.ds.gradex.interactor.ObserverAttributes;

import java.util.HexFormat;

public class Asam3dVarCodingDomain extends ContainerAtom {
	private final Asam3dVCDefaultStringFolder defaultStrings = new Asam3dVCDefaultStringFolder();
	private byte[] ecuCoding;
	private String value;

	public Asam3dVarCodingDomain(String identifier, byte[] ecuCoding) {
		setIdentifier(identifier);
		this.ecuCoding = ecuCoding;
	}

	/** The coding read last, in upper-case hex; null before the first read. */
	public Object getValue() {
		return value;
	}

	public String getStringValue() {
		return value;
	}

	public Asam3dVCDefaultStringFolder getAsam3dVCDefaultStringFolder() {
		return defaultStrings;
	}

	/** Reads the coding and every fragment's value from the ECU. */
	public void executeSync(ObserverAttributes attributes) {
		value = HexFormat.of().withUpperCase().formatHex(ecuCoding);
		for (Asam3dParameterSupport fragment : getEnabledContents(Asam3dParameterSupport.class)) {
			fragment.readSync(attributes);
		}
	}

	/** Writes every fragment that has a value to the ECU. */
	public void writeSync(ObserverAttributes attributes) {
		for (Asam3dParameterSupport fragment : getEnabledContents(Asam3dParameterSupport.class)) {
			if (fragment.getMCDValue() != null) {
				fragment.writeSync(attributes, fragment.getMCDValue());
			}
		}
	}

	/** Writes a whole coding to the ECU. */
	public void writeCoding(byte[] coding) {
		ecuCoding = coding.clone();
	}
}
