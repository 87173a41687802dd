// Stand-in for the host's ASAM MCD-3D link to one simulated ECU (no MCD server or ECU can be had here):
// a parameter of type Integer.
package com.teradyne.ds.gradex.asam3d.paramtype;

public class Int32Parameter extends Asam3dParameterSupport {
	@Override
	protected Object fromText(String text) {
		return Integer.valueOf(text);
	}
}
