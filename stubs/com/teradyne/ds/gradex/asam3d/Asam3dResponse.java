// Stand-in for the host's ASAM MCD-3D link to one simulated ECU (no MCD server or ECU can be had here):
// the response of a diagnostic service.
package com.teradyne.ds.gradex.asam3d;

public class Asam3dResponse extends Asam3dParameterFolder {
}
