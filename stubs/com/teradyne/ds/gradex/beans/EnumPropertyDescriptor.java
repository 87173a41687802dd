// Stand-in for the host program (the diagnostic test system that loads this plug-in): a property with a fixed set of values,
// shown by their tags and saved by their xml tags.
package com.teradyne.ds.gradex.beans;

import java.beans.IntrospectionException;

public class EnumPropertyDescriptor extends ObjectPropertyDescriptor {
	public EnumPropertyDescriptor(String name, Class<?> beanClass) throws IntrospectionException {
		super(name, beanClass);
	}

	public void setTags(String[] tags) {
		setValue("tags", tags);
	}

	public void setXmlTags(String[] xmlTags) {
		setValue("xmlTags", xmlTags);
	}
}
