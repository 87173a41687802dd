// Stand-in for the host program (the diagnostic test system that loads this plug-in): a request to transform a source atom.
package com.teradyne.ds.gradex.atom.transformation;

public class Transformation {
	private final Object source;

	public Transformation(Object source) {
		this.source = source;
	}

	public Object getSource() {
		return source;
	}

	public boolean isLinkTo(Class<?> type) {
		return type.isInstance(source);
	}

	public Object instantiate(Class<?> type) throws Exception {
		return type.getDeclaredConstructor().newInstance();
	}
}
