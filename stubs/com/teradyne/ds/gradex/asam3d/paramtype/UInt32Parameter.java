// Stand-in for the host's ASAM MCD-3D link to one simulated ECU (no MCD server or ECU can be had here):
// a parameter of type Long.
package com.teradyne.ds.gradex.asam3d.paramtype;

public class UInt32Parameter extends Asam3dParameterSupport {
	@Override
	protected Object fromText(String text) {
		return Long.valueOf(text);
	}
}
