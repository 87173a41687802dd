// Stand-in for the host program (the diagnostic test system that loads this plug-in): what a read from or write to the
// ECU runs with.
package com.teradyne.ds.gradex.interactor;

public interface ObserverAttributes {
}
