// Stand-in for the host's ASAM MCD-3D link to one simulated ECU (no MCD server or ECU can be had here):
// a parameter of type AsciiStringResponse.
package com.teradyne.ds.gradex.asam3d.paramtype;

public class AsciiStringResponseParameter extends Asam3dParameterSupport {
}
