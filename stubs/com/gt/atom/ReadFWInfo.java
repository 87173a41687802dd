// Stand-in for the host's ASAM MCD-3D link to one simulated ECU (no MCD server or ECU can be had here):
// the ECU's identification (folders ECU_Version and FW_Numbers of string variables), read from it.
package com.gt.atom;

import com.teradyne.ds.gradex.asam3d.Asam3dLink;
import com.teradyne.ds.gradex.atom.AtomException;
import com.teradyne.ds.gradex.atom.ContainerAtom;
import com.teradyne.ds.gradex.atom.SimpleInternalFolder;
import com.teradyne.ds.gradex.value.string.StringVariableAtom;

import java.util.Map;

public class ReadFWInfo extends ContainerAtom {
	public void read(Asam3dLink link) throws AtomException {
		removeAll(getChildren());
		for (String folder : new String[] { "ECU_Version", "FW_Numbers" }) {
			SimpleInternalFolder sif = new SimpleInternalFolder();
			sif.setIdentifier(folder);
			for (Map.Entry<String, String> value : link.getFwInfo().getOrDefault(folder, Map.of()).entrySet()) {
				StringVariableAtom sva = new StringVariableAtom();
				sva.setIdentifier(value.getKey());
				sva.setStringValue(value.getValue());
				sif.add(sva);
			}
			add(sif);
		}
	}
}
