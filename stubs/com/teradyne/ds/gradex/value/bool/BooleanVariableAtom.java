// Stand-in for the host program (the diagnostic test system that loads this plug-in): a boolean variable; it holds its
// default value until it is set.
package com.teradyne.ds.gradex.value.bool;

import com.teradyne.ds.gradex.atom.GrAtom;

public class BooleanVariableAtom extends GrAtom {
	private Boolean value;
	private Boolean defaultValue;

	public Boolean getBooleanValue() {
		return value == null ? defaultValue : value;
	}

	public void setBooleanValue(Boolean value) {
		this.value = value;
	}

	public void setDefaultValue(Boolean defaultValue) {
		this.defaultValue = defaultValue;
	}
}
