// Stand-in for the host program (the diagnostic test system that loads this plug-in): a string variable; it holds its
// default value until it is set.
package com.teradyne.ds.gradex.value.string;

public class StringVariableAtom extends StringValueAtom {
	private String defaultValue;

	@Override
	public String getStringValue() {
		return super.getStringValue() == null ? defaultValue : super.getStringValue();
	}

	public void setDefaultValue(String defaultValue) {
		this.defaultValue = defaultValue;
	}
}
