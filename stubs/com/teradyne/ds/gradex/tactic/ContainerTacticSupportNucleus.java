// Stand-in for the host program (the diagnostic test system that loads this plug-in): the nucleus of a tactic.
package com.teradyne.ds.gradex.tactic;

import com.teradyne.ds.gradex.atom.ContainerNucleus;

public class ContainerTacticSupportNucleus extends ContainerNucleus {
}
