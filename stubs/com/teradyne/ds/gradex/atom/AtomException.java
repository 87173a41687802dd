// Stand-in for the host program (the diagnostic test system that loads this plug-in): an error in the model.
package com.teradyne.ds.gradex.atom;

public class AtomException extends Exception {
	public AtomException(String message) {
		super(message);
	}
}
