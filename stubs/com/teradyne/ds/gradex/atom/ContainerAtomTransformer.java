// Stand-in for the host program (the diagnostic test system that loads this plug-in): offers the ways an atom can be turned
// into another; the plug-in's transformers add theirs.
package com.teradyne.ds.gradex.atom;

import com.teradyne.ds.gradex.atom.transformation.Transformation;
import com.teradyne.ds.gradex.atom.transformation.TransformationPath;

import java.util.ArrayList;
import java.util.Collection;

public class ContainerAtomTransformer {
	public Collection<TransformationPath> getTransformations(Transformation trans) throws Exception {
		return new ArrayList<>();
	}
}
