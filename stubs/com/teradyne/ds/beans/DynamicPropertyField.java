// Stand-in for the host program: a field a service offers at run time.
package com.teradyne.ds.beans;

public interface DynamicPropertyField {
	String getIdentifier();
}
