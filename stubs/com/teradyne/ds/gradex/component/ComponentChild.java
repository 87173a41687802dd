// Stand-in for the host program (the diagnostic test system that loads this plug-in): marks an atom that a component contributes.
package com.teradyne.ds.gradex.component;

public interface ComponentChild {
}
