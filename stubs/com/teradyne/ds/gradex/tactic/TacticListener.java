// Stand-in for the host program (the diagnostic test system that loads this plug-in): told how a tactic ended.
package com.teradyne.ds.gradex.tactic;

import com.teradyne.ds.gradex.exception.ExceptionEvent;

public interface TacticListener {
	void tacticComplete(TacticResult result);

	void tacticException(ExceptionEvent event);
}
