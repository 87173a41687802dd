// Stand-in for the host program (the diagnostic test system that loads this plug-in): one offered transformation and what it built.
package com.teradyne.ds.gradex.atom.transformation;

public class TransformationPath {
	private final Object result;
	private String title;

	public TransformationPath(Object result) {
		this.result = result;
	}

	public Object getResult() {
		return result;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
