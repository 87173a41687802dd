// Stand-in for the host program (the diagnostic test system that loads this plug-in): told of a finished read.
package com.teradyne.ds.gradex.value;

import com.teradyne.ds.gradex.interactor.ObserverAttributes;

public interface BasicObserverListener {
	void observation(ObserverAttributes attributes);

	void observationException(Exception exception);
}
