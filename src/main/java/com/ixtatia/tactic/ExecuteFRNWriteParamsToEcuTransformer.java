/*
 * Offers a transformation that wraps an FRNWriteParamsToEcu atom in a new
 * ExecuteFRNWriteParamsToEcu tactic. The path is appended to the superclass's paths only when the
 * link targets FRNWriteParamsToEcu. The tactic inherits the source's identifier and gets a
 * persistent shortcut child pointing at the source.
 */
package com.ixtatia.tactic;

import com.ixtatia.atom.FRNWriteParamsToEcu;
import com.teradyne.ds.gradex.atom.ContainerAtomTransformer;
import com.teradyne.ds.gradex.atom.GrAtom;
import com.teradyne.ds.gradex.atom.GrShortcut;
import com.teradyne.ds.gradex.atom.transformation.Transformation;
import com.teradyne.ds.gradex.atom.transformation.TransformationPath;
import com.teradyne.ds.gradex.base.Base;

import java.util.Collection;

public class ExecuteFRNWriteParamsToEcuTransformer extends ContainerAtomTransformer {

    public Collection<TransformationPath> getTransformations(Transformation trans) throws Exception {
        Collection<TransformationPath> t = super.getTransformations(trans);
        if (trans.isLinkTo(FRNWriteParamsToEcu.class)) {
            // Passes 0 as action, which createFRNWriteParamsToEcu writes into useCase, so every
            // tactic made here starts with useCase 0.
            TransformationPath path = new TransformationPath(createFRNWriteParamsToEcu(trans, 0));
            path.setTitle("ExecuteFRNWriteParamsToEcu");
            t.add(path);
        }
        return t;
    }

    private Object createFRNWriteParamsToEcu(Transformation trans, int action) throws Exception {
        GrAtom source = (GrAtom) trans.getSource();
        String id = source.getIdentifier();
        ExecuteFRNWriteParamsToEcu tactic = (ExecuteFRNWriteParamsToEcu) trans.instantiate(ExecuteFRNWriteParamsToEcu.class);
        tactic.setIdentifier(id);
        // The action argument sets useCase here, unlike in ExecuteFRNDoRedocTransformer.
        tactic.setUseCase(action);        
        GrShortcut shortcut = (GrShortcut) trans.instantiate(GrShortcut.class);
        String shortcutId = Base.getIdentifier(source);
        // An empty source identifier is replaced by "id" for the shortcut.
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
