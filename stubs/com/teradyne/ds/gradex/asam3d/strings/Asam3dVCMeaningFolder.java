// Stand-in for the host's ASAM MCD-3D link to one simulated ECU (no MCD server or ECU can be had here):
// the meanings of a fragment's values, with the tolerance they are matched with (or none).
package com.teradyne.ds.gradex.asam3d.strings;

import com.teradyne.ds.gradex.asam3d.paramtype.Asam3dParameterSupport;
import com.teradyne.ds.gradex.atom.ContainerAtom;

public class Asam3dVCMeaningFolder extends ContainerAtom {
	private final Asam3dParameterSupport owner;
	private String tolerance;

	public Asam3dVCMeaningFolder(Asam3dParameterSupport owner) {
		this.owner = owner;
	}

	public Asam3dParameterSupport getOwner() {
		return owner;
	}

	public String getTolerance() {
		return tolerance;
	}

	public void setTolerance(String tolerance) {
		this.tolerance = tolerance;
	}
}
