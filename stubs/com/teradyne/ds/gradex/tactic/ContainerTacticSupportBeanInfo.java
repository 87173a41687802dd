// Stand-in for the host program (the diagnostic test system that loads this plug-in): the BeanInfo of a tactic.
package com.teradyne.ds.gradex.tactic;

import com.teradyne.ds.gradex.atom.ContainerAtomBeanInfo;

public class ContainerTacticSupportBeanInfo extends ContainerAtomBeanInfo {
	@Override
	protected Class<?> getBeanClass() {
		return ContainerTacticSupport.class;
	}
}
