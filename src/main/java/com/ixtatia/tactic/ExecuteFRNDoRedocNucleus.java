/*
 * Stores the values behind the ExecuteFRNDoRedoc tactic's properties and streams them through the
 * model input and output. Each setter returns the value it replaces, so a caller can compare or
 * restore the previous one. writeObject and readObject walk the fields in one fixed order after
 * the superclass state, because readObject consumes values by position.
 */
package com.ixtatia.tactic;

import com.teradyne.ds.gradex.atom.GrAtom;
import com.teradyne.ds.gradex.tactic.ContainerTacticSupportNucleus;
import com.teradyne.ds.io.ModelInput;
import com.teradyne.ds.io.ModelOutput;

import java.io.IOException;

/**
 * Holds the property values of an ExecuteFRNDoRedoc tactic. It persists useCase as an integer and
 * the others as references, after the inherited state.
 */
public class ExecuteFRNDoRedocNucleus extends ContainerTacticSupportNucleus {

    private Object testerId;
    private int useCase;
    private Object ecuIdInfo;
    private Object PartnumberSW;
    private Object PartnumberDS;
    private Object PartnumberBoot;
    private Object currentVIN;

    public Object getTesterId() {
        return testerId;
    }

    /**
     * Like every setter here, swaps in the new value and hands back the old one; a null argument
     * is simply stored.
     */
    public Object setTesterId(Object testerIdValue) {
        Object old = testerId;
        testerId = testerIdValue;
        return old;
    }

    public int getUseCase() {
        return useCase;
    }

    /**
     * Stores any int without checking it against the three use-case tags declared in the bean
     * info.
     */
    public int setUseCase(int useCaseValue) {
        int old = useCase;
        useCase = useCaseValue;
        return old;
    }

    public Object getEcuIdInfo() {
        return ecuIdInfo;
    }

    public Object setEcuIdInfo(Object ecuIdInfoValue) {
        Object old = ecuIdInfo;
        ecuIdInfo = ecuIdInfoValue;
        return old;
    }

    public Object getPartnumberSW() {
        return PartnumberSW;
    }

    public Object setPartnumberSW(Object PartnumberSWValue) {
        Object old = PartnumberSW;
        PartnumberSW = PartnumberSWValue;
        return old;
    }

    public Object getPartnumberDS() {
        return PartnumberDS;
    }

    public Object setPartnumberDS(Object PartnumberDSValue) {
        Object old = PartnumberDS;
        PartnumberDS = PartnumberDSValue;
        return old;
    }

    public Object getPartnumberBoot() {
        return PartnumberBoot;
    }

    public Object setPartnumberBoot(Object PartnumberBootValue) {
        Object old = PartnumberBoot;
        PartnumberBoot = PartnumberBootValue;
        return old;
    }
    
    public Object getCurrentVIN() {
        return currentVIN;
    }

    public Object setCurrentVIN(Object currentVINValue) {
        Object old = currentVIN;
        currentVIN = currentVINValue;
        return old;
    }  


    public void writeObject(ModelOutput out, GrAtom owner) throws IOException {
        // Superclass state goes first so that the super call in readObject consumes exactly that
        // prefix before the fields below.
        super.writeObject(out, owner);
        // The order is useCase, testerId, ecuIdInfo, the three part numbers, then currentVIN.
        // readObject must match it, and reordering or inserting a field makes previously saved
        // models read into the wrong fields.
        out.writeInteger(useCase);
        writeReference(out, owner, testerId);
        writeReference(out, owner, ecuIdInfo);
        writeReference(out, owner, PartnumberSW);
        writeReference(out, owner, PartnumberDS);
        writeReference(out, owner, PartnumberBoot);
        writeReference(out, owner, currentVIN);
        
    }

    public void readObject(ModelInput in, GrAtom owner) throws IOException {
        super.readObject(in, owner);
        // Each value written by writeReference is read back with readObject(Object.class) at the
        // same position, so its type is whatever the stream yields.
        useCase = in.readInteger();
        testerId = in.readObject(Object.class);
        ecuIdInfo = in.readObject(Object.class);
        PartnumberSW = in.readObject(Object.class);
        PartnumberDS = in.readObject(Object.class);
        PartnumberBoot = in.readObject(Object.class);
        currentVIN = in.readObject(Object.class);
    }
}
