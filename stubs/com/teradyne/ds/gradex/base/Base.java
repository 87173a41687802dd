// Stand-in for the host program (the diagnostic test system that loads this plug-in): helpers over the model's objects.
package com.teradyne.ds.gradex.base;

import com.teradyne.ds.gradex.atom.GrAtom;

public final class Base {
	private Base() {
	}

	public static Object getInstanceOf(Object object, Class<?> type) {
		return type.isInstance(object) ? object : null;
	}

	public static String getIdentifier(Object object) {
		return object instanceof GrAtom ? ((GrAtom) object).getIdentifier() : null;
	}
}
