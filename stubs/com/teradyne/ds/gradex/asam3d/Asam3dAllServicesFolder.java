// Stand-in for the host's ASAM MCD-3D link to one simulated ECU (no MCD server or ECU can be had here):
// the folder of the ECU's diagnostic services.
package com.teradyne.ds.gradex.asam3d;

import com.teradyne.ds.gradex.atom.ContainerAtom;

public class Asam3dAllServicesFolder extends ContainerAtom {
	public Object getPrimitiveByName(String name) {
		return findChild(name);
	}
}
