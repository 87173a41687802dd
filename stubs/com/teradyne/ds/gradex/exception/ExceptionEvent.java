// Stand-in for the host program (the diagnostic test system that loads this plug-in): an error a tactic reports.
package com.teradyne.ds.gradex.exception;

public class ExceptionEvent {
}
