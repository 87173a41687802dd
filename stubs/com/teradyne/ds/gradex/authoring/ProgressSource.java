// Stand-in for the host program (the diagnostic test system that loads this plug-in): a tactic that reports its progress.
package com.teradyne.ds.gradex.authoring;

public interface ProgressSource {
	void addProgressListener(ProgressListener listener);

	void removeProgressListener(ProgressListener listener);

	int getCurrentStep();

	int getNumberOfSteps();

	String getProgressString();
}
