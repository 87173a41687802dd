// Stand-in for the host program (the diagnostic test system that loads this plug-in): the run a tactic executes in; it
// finds atoms of the host's model by their path.
package com.teradyne.ds.gradex.tactic;

import com.teradyne.ds.gradex.atom.GrAtom;

public class TacticContext {
	private final GrAtom model;

	public TacticContext(GrAtom model) {
		this.model = model;
	}

	/** The atom at this path (as GrAtom.toString gives it), or null. */
	public Object resolve(String path) {
		return GrAtom.find(model, path);
	}
}
