// Stand-in for the host program (the diagnostic test system that loads this plug-in): the nucleus of a container atom.
package com.teradyne.ds.gradex.atom;

import com.teradyne.ds.io.ModelOutput;

import java.io.IOException;

public class ContainerNucleus extends Nucleus {
	/** Writes a referenced atom as its identifier, any other value as it is. */
	protected void writeReference(ModelOutput out, GrAtom owner, Object value) throws IOException {
		out.writeObject(value instanceof GrAtom ? ((GrAtom) value).getIdentifier() : value);
	}
}
