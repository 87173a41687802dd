/*
 * Holds the ExecuteFRNWriteParamsToEcu tactic's property values and streams them after the
 * superclass state, with each setter returning the value it replaces. writeObject writes useCase
 * as an integer and FIN, SGKURZ and FINfromPLDdata as references. readObject reads them back in
 * that same order, so the two methods have to change together.
 */
package com.ixtatia.tactic;

import com.teradyne.ds.gradex.atom.GrAtom;
import com.teradyne.ds.gradex.tactic.ContainerTacticSupportNucleus;
import com.teradyne.ds.io.ModelInput;
import com.teradyne.ds.io.ModelOutput;

import java.io.IOException;

public class ExecuteFRNWriteParamsToEcuNucleus extends ContainerTacticSupportNucleus {
    private int useCase;
    private Object FIN;
    private Object SGKURZ;
    private Object FINfromPLDdata;

    public int getUseCase() {
        return useCase;
    }

    public int setUseCase(int useCaseValue) {
        int old = useCase;
        useCase = useCaseValue;
        return old;
    }

    public Object getFIN() {
        return FIN;
    }

    /**
     * The parameter shadows the field, which is why both sides of the swap use this.
     */
    public Object setFIN(Object FIN) {
        Object old = this.FIN;
        this.FIN = FIN;
        return old;
    }

    public Object getSGKURZ() {
        return SGKURZ;
    }

    public Object setSGKURZ(Object SGKURZ) {
        Object old = this.SGKURZ;
        this.SGKURZ = SGKURZ;
        return old;
    }

    public Object getFINfromPLDdata() {
        return FINfromPLDdata;
    }

    public Object setFINfromPLDdata(Object FINfromPLDdata) {
        Object old = this.FINfromPLDdata;
        this.FINfromPLDdata = FINfromPLDdata;
        return old;
    }

    public void writeObject(ModelOutput out, GrAtom owner) throws IOException {
        super.writeObject(out, owner);
        out.writeInteger(useCase);        
        writeReference(out, owner, FIN);
        writeReference(out, owner, SGKURZ);
        writeReference(out, owner, FINfromPLDdata);
    }

    public void readObject(ModelInput in, GrAtom owner) throws IOException {
        super.readObject(in, owner);
        // Positions mirror writeObject: useCase first, then the three references in field order.
        useCase = in.readInteger();
        FIN = in.readObject(Object.class);
        SGKURZ = in.readObject(Object.class);
        FINfromPLDdata = in.readObject(Object.class);
    }
}
