// Stand-in for the host program (the diagnostic test system that loads this plug-in): anything that gives a string value.
package com.teradyne.ds.gradex.value;

public interface StringValue {
	String getStringValue();
}
