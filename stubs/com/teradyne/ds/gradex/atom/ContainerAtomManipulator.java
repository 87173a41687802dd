// Stand-in for the host program (the diagnostic test system that loads this plug-in): edits the container it is set on
// (the host sets it when an atom is inserted or opened).
package com.teradyne.ds.gradex.atom;

import com.teradyne.ds.gradex.base.features.EditContext;

import java.util.Collections;
import java.util.Set;

public class ContainerAtomManipulator {
	private ContainerAtom target;

	public void setTarget(ContainerAtom target) {
		this.target = target;
	}

	public void initialise(EditContext context) {
	}

	public Set<Class<?>> getInsertClasses(EditContext context) {
		return Collections.emptySet();
	}

	protected void add(GrAtom atom) throws AtomException {
		target.add(atom);
	}
}
