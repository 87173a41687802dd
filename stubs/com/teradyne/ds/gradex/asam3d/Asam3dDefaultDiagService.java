// Stand-in for the host's ASAM MCD-3D link to one simulated ECU (no MCD server or ECU can be had here):
// a named diagnostic service that reads one data item of the ECU into its response parameter or
// writes its last request parameter to it; an indexed one adds the cylinder (TRIM/<cylinder>).
package com.teradyne.ds.gradex.asam3d;

import com.teradyne.ds.gradex.asam3d.paramtype.Asam3dParameterSupport;
import com.teradyne.ds.gradex.atom.AtomException;
import com.teradyne.ds.gradex.atom.ContainerAtom;
import com.teradyne.ds.gradex.interactor.ObserverAttributes;

public class Asam3dDefaultDiagService extends ContainerAtom {
	private final Asam3dParameterFolder requests = new Asam3dParameterFolder();
	private final Asam3dResponse response = new Asam3dResponse();
	private final Asam3dLink link;
	private final boolean write;
	private final String item;
	private final boolean indexed;

	public Asam3dDefaultDiagService(Asam3dLink link, String name, boolean write, String item, String parameter,
			boolean indexed) throws ReflectiveOperationException, AtomException {
		this.link = link;
		this.write = write;
		this.item = item;
		this.indexed = indexed;
		setIdentifier(name);
		if (indexed) {
			requests.add(Asam3dParameterSupport.create("UInt8", "cylNumber", null));
		}
		if (write) {
			requests.add(Asam3dParameterSupport.create("AsciiString", parameter, null));
		} else {
			response.setIdentifier(name);
			response.add(Asam3dParameterSupport.create("AsciiStringResponse", parameter, null));
			add(response);
		}
	}

	public Asam3dParameterFolder getAsam3dRequestParameterFolder() {
		return requests;
	}

	public void executeSync(ObserverAttributes attributes) {
		String name = indexed ? item + "/" + ((Asam3dParameterSupport) requests.get(0)).getValue() : item;
		if (write) {
			link.writeData(name, ((Asam3dParameterSupport) requests.get(requests.getChildren().size() - 1)).getStringValue());
		} else {
			((Asam3dParameterSupport) response.get(0)).setValue(link.readData(name));
		}
	}
}
