// Stand-in for the host's ASAM MCD-3D link to one simulated ECU (no MCD server or ECU can be had here):
// one default string: a whole coding and the part number and version it stands for.
package com.teradyne.ds.gradex.asam3d.strings;

import com.teradyne.ds.gradex.atom.GrAtom;

public class Asam3dVCDefaultString extends GrAtom {
	private final byte[] hexValue;
	private final String partNumber;
	private final String partVersion;

	public Asam3dVCDefaultString(byte[] hexValue, String partNumber, String partVersion) {
		setIdentifier(partNumber);
		this.hexValue = hexValue;
		this.partNumber = partNumber;
		this.partVersion = partVersion;
	}

	public byte[] getHexValue() {
		return hexValue.clone();
	}

	public String getPartNumber() {
		return partNumber;
	}

	public String getPartVersion() {
		return partVersion;
	}
}
