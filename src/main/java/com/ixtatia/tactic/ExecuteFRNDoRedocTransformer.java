/*
 * Offers a transformation that wraps an FRNDoRedoc atom in a new ExecuteFRNDoRedoc tactic.
 * getTransformations keeps the superclass's paths and adds one more only when the link points to
 * FRNDoRedoc. createFRNDoRedoc builds the target of that extra path.
 */
package com.ixtatia.tactic;

import com.ixtatia.atom.FRNDoRedoc;
import com.teradyne.ds.gradex.atom.ContainerAtomTransformer;
import com.teradyne.ds.gradex.atom.GrAtom;
import com.teradyne.ds.gradex.atom.GrShortcut;
import com.teradyne.ds.gradex.atom.transformation.Transformation;
import com.teradyne.ds.gradex.atom.transformation.TransformationPath;
import com.teradyne.ds.gradex.base.Base;

import java.util.Collection;

public class ExecuteFRNDoRedocTransformer extends ContainerAtomTransformer {

    public Collection<TransformationPath> getTransformations(Transformation trans) throws Exception {
        Collection<TransformationPath> t = super.getTransformations(trans);
        if (trans.isLinkTo(FRNDoRedoc.class)) {
            TransformationPath path = new TransformationPath(createFRNDoRedoc(trans, 0));
            path.setTitle("ExecuteFRNDoRedoc");
            t.add(path);
        }
        return t;
    }

    private Object createFRNDoRedoc(Transformation trans, int action) throws Exception {
        GrAtom source = (GrAtom) trans.getSource();
        // The tactic takes the source's identifier, and a persistent shortcut targeting the source
        // is added to it as a child.
        String id = source.getIdentifier();
        ExecuteFRNDoRedoc tactic = (ExecuteFRNDoRedoc) trans.instantiate(ExecuteFRNDoRedoc.class);
        tactic.setIdentifier(id);
        GrShortcut shortcut = (GrShortcut) trans.instantiate(GrShortcut.class);
        String shortcutId = Base.getIdentifier(source);
        // When the source identifier is empty, the shortcut is named "id" instead.
        if ("".equals(shortcutId)) {
            shortcutId = "id";
        }
        shortcut.setIdentifier(shortcutId);
        shortcut.setPersistent(true);
        shortcut.setTargetValue(source);
        tactic.add(shortcut);
        return tactic;
    }
}
