// Stand-in for the host program (the diagnostic test system that loads this plug-in): an error a tactic reports.
package com.teradyne.ds.gradex.exception;

public class ExceptionEvent {
	private final Exception exception;

	public ExceptionEvent(Exception exception) {
		this.exception = exception;
	}

	public Exception getException() {
		return exception;
	}
}
