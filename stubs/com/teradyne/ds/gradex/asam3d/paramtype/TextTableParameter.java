// Stand-in for the host's ASAM MCD-3D link to one simulated ECU (no MCD server or ECU can be had here):
// a parameter of type TextTable.
package com.teradyne.ds.gradex.asam3d.paramtype;

public class TextTableParameter extends Asam3dParameterSupport {
}
