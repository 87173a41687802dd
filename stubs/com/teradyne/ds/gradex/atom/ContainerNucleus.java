// Stand-in for the host program (the diagnostic test system that loads this plug-in): the nucleus of a container atom.
package com.teradyne.ds.gradex.atom;

import com.teradyne.ds.io.ModelOutput;

import java.io.IOException;
import java.io.Serializable;

public class ContainerNucleus extends Nucleus {
	/** Writes a referenced atom as a Reference to its path in the model, any other value as it is. */
	protected void writeReference(ModelOutput out, GrAtom owner, Object value) throws IOException {
		out.writeObject(value instanceof GrAtom ? new Reference(value.toString()) : value);
	}

	/** A saved reference: the path of the referenced atom in the model; GrAtom.getRefObject resolves it. */
	public static final class Reference implements Serializable {
		private static final long serialVersionUID = 1L;
		final String path;

		Reference(String path) {
			this.path = path;
		}
	}
}
