// Stand-in for the host program (the diagnostic test system that loads this plug-in): a property descriptor found by the
// property's name, with its mandatory level and the class of the atoms it may refer to.
package com.teradyne.ds.gradex.beans;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;

public class ObjectPropertyDescriptor extends PropertyDescriptor {
	public ObjectPropertyDescriptor(String name, Class<?> beanClass) throws IntrospectionException {
		super(name, beanClass);
	}

	public void setMandatory(int level) {
		setValue("mandatory", level);
	}

	public void setReferenceClass(Class<?> type) {
		setValue("referenceClass", type);
	}
}
