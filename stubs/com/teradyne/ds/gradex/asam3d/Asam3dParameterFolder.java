// Stand-in for the host's ASAM MCD-3D link to one simulated ECU (no MCD server or ECU can be had here):
// the parameters of a request or response, by position.
package com.teradyne.ds.gradex.asam3d;

import com.teradyne.ds.gradex.atom.ContainerAtom;

public class Asam3dParameterFolder extends ContainerAtom {
	public Object get(int index) {
		return getChildren().get(index);
	}
}
