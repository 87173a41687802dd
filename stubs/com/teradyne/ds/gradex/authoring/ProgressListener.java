// Stand-in for the host program (the diagnostic test system that loads this plug-in): shows a tactic's progress.
package com.teradyne.ds.gradex.authoring;

public interface ProgressListener {
	void notifyUpdate(int step, int steps);

	void notifyUpdate(String progress);
}
