// Stand-in for the host program (the diagnostic test system that loads this plug-in): an atom that points at another atom.
package com.teradyne.ds.gradex.atom;

public class GrShortcut extends GrAtom {
	private Object target;

	public Object getTarget() {
		return target;
	}

	public void setTargetValue(Object target) {
		this.target = target;
	}
}
