// Stand-in for the host program (the diagnostic test system that loads this plug-in): the run a tactic executes in; it
// finds atoms of the host's model by their path.
package com.teradyne.ds.gradex.tactic;

import com.teradyne.ds.gradex.atom.ContainerAtom;
import com.teradyne.ds.gradex.atom.GrAtom;

public class TacticContext {
	private final GrAtom model;

	public TacticContext(GrAtom model) {
		this.model = model;
	}

	/** The atom at this path (as GrAtom.toString gives it), or null. */
	public Object resolve(String path) {
		String[] names = path.split("/");
		Object atom = names[0].equals(model.getIdentifier()) ? model : null;
		for (int i = 1; i < names.length && atom != null; i++) {
			atom = atom instanceof ContainerAtom ? ((ContainerAtom) atom).findChild(names[i]) : null;
		}
		return atom;
	}
}
