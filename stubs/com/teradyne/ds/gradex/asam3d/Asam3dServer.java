// Stand-in for the host's ASAM MCD-3D link to one simulated ECU (no MCD server or ECU can be had here):
// the server the link talks to, with its diagnostic database.
package com.teradyne.ds.gradex.asam3d;

import asam.d.MCDDbProject;

public interface Asam3dServer {
	MCDDbProject getMCDDbProject();
}
