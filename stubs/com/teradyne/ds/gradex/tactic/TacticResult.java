// Stand-in for the host program (the diagnostic test system that loads this plug-in): a result a tactic ends with.
package com.teradyne.ds.gradex.tactic;

public class TacticResult {
	private final String name;

	public TacticResult(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return name;
	}
}
