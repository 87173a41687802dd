// Stand-in for the host program (the diagnostic test system that loads this plug-in): the attributes of a read or write
// that a tactic starts in its context.
package com.teradyne.ds.gradex.interactor;

import com.teradyne.ds.gradex.tactic.TacticContext;

public class DefaultObserverAttributes implements ObserverAttributes {
	public DefaultObserverAttributes(TacticContext context, Object source) {
	}

	public DefaultObserverAttributes(TacticContext context, Object source, Object observer) {
	}
}
