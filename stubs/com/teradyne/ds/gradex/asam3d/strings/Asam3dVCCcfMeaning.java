// Stand-in for the host's ASAM MCD-3D link to one simulated ECU (no MCD server or ECU can be had here):
// one meaning: a fragment value and the part number and version it stands for.
package com.teradyne.ds.gradex.asam3d.strings;

import com.teradyne.ds.gradex.atom.GrAtom;

public class Asam3dVCCcfMeaning extends GrAtom {
	private final String fragmentValue;
	private final String partNumber;
	private final String partVersion;

	public Asam3dVCCcfMeaning(String identifier, String fragmentValue, String partNumber, String partVersion) {
		setIdentifier(identifier);
		this.fragmentValue = fragmentValue;
		this.partNumber = partNumber;
		this.partVersion = partVersion;
	}

	public String getFragmentValue() {
		return fragmentValue;
	}

	public String getPartNumber() {
		return partNumber;
	}

	public String getPartVersion() {
		return partVersion;
	}
}
