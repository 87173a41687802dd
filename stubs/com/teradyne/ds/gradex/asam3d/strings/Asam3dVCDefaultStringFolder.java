// Stand-in for the host's ASAM MCD-3D link to one simulated ECU (no MCD server or ECU can be had here):
// the default strings of a coding domain.
package com.teradyne.ds.gradex.asam3d.strings;

import com.teradyne.ds.gradex.atom.ContainerAtom;

public class Asam3dVCDefaultStringFolder extends ContainerAtom {
}
