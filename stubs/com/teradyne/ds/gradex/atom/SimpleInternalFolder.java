// Stand-in for the host program (the diagnostic test system that loads this plug-in): a plain folder of atoms.
package com.teradyne.ds.gradex.atom;

public class SimpleInternalFolder extends ContainerAtom {
}
