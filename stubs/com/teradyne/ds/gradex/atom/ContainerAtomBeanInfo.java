// Stand-in for the host program (the diagnostic test system that loads this plug-in): the BeanInfo of a container atom,
// which the plug-in's BeanInfos extend.
package com.teradyne.ds.gradex.atom;

import java.beans.BeanDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.util.Arrays;

public class ContainerAtomBeanInfo extends SimpleBeanInfo {
	public static final String GROUP_AUTHORING = "Authoring";

	protected Class<?> getBeanClass() {
		return ContainerAtom.class;
	}

	@Override
	public PropertyDescriptor[] getPropertyDescriptors() {
		return new PropertyDescriptor[0];
	}

	protected PropertyDescriptor[] addPropertyDescriptors(PropertyDescriptor[] first, PropertyDescriptor[] more) {
		PropertyDescriptor[] all = Arrays.copyOf(first, first.length + more.length);
		System.arraycopy(more, 0, all, first.length, more.length);
		return all;
	}

	protected BeanDescriptor getBeanDescriptor(String displayName) {
		BeanDescriptor descriptor = new BeanDescriptor(getBeanClass());
		descriptor.setDisplayName(displayName);
		return descriptor;
	}
}
