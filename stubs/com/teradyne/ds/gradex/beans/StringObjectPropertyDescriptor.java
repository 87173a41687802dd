// Stand-in for the host program (the diagnostic test system that loads this plug-in): a property that takes a string or a
// reference.
package com.teradyne.ds.gradex.beans;

import java.beans.IntrospectionException;

public class StringObjectPropertyDescriptor extends ObjectPropertyDescriptor {
	public StringObjectPropertyDescriptor(String name, Class<?> beanClass) throws IntrospectionException {
		super(name, beanClass);
	}
}
