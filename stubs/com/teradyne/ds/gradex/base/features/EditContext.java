// Stand-in for the host program (the diagnostic test system that loads this plug-in): the editing step that runs a manipulator.
package com.teradyne.ds.gradex.base.features;

public class EditContext {
}
