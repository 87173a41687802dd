// Stand-in for the host's ASAM MCD-3D link to one simulated ECU (no MCD server or ECU can be had here):
// a parameter of type UInt8, held as a Short.
package com.teradyne.ds.gradex.asam3d.paramtype;

public class UInt8Parameter extends Asam3dParameterSupport {
	@Override
	protected Object fromText(String text) {
		return Short.valueOf(text);
	}

	public void setShortValue(short value) {
		setValue(value);
	}
}
