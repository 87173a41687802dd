// Stand-in for the host program (the diagnostic test system that loads this plug-in): a string constant.
package com.teradyne.ds.gradex.value.string;

import com.teradyne.ds.gradex.atom.GrAtom;
import com.teradyne.ds.gradex.value.StringValue;

public class StringValueAtom extends GrAtom implements StringValue {
	private String value;

	@Override
	public String getStringValue() {
		return value;
	}

	public void setStringValue(String value) {
		this.value = value;
	}
}
