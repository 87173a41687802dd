/*
 * Holds the state behind FRNDoRedoc in nine fields: eight opaque references and one int. Each
 * setter stores its argument and returns the value it replaced, and the atom uses that returned
 * value as the old value in its property change event. writeObject and readObject persist every
 * field after the superclass's data, in one fixed order, so the two methods have to change
 * together.
 */
package com.ixtatia.atom;

import java.io.IOException;

public class FRNDoRedocNucleus
	extends com.teradyne.ds.gradex.atom.ContainerNucleus {

/*
 * FRNDoRedoc - Nucleus Class
 */

	private Object fin;
	private Object sgkurz;
	private Object asam3dlink;
	private Object ecuidinfo;
	/**
	 * useCase is the only primitive field. It is 0 until it is set or read back, and it is stored
	 * with writeInteger instead of as a reference.
	 */
	private int useCase;
	private Object frnwriteparams;
	private Object testerID;
	private Object readEcuSerial;
	private Object readTrim;

    /**
	 * <html><br>Name: <b>FIN</b><br>Attribute: Reference<hr></html>
	 */
	public Object getFIN() {
		return fin;
	}

    /**
	 * <html><br>Name: <b>FIN</b><br>Attribute: Reference<hr></html>
	 */
	public Object setFIN(Object finarg) {
		// Returns the previous value, which is null on the first call, so the caller can report
		// the change; nothing checks whether the new value differs from the old one.
		Object oldValue = this.fin;
		this.fin = finarg;
		return oldValue;
	}

    /**
	 * <html><br>Name: <b>sgkurz</b><br>Attribute: Reference<hr></html>
	 */
	public Object getSgkurz() {
		return sgkurz;
	}

    /**
	 * <html><br>Name: <b>sgkurz</b><br>Attribute: Reference<hr></html>
	 */
	public Object setSgkurz(Object sgkurzarg) {
		Object oldValue = this.sgkurz;
		this.sgkurz = sgkurzarg;
		return oldValue;
	}

    /**
	 * <html><br>Name: <b>asam3dlink</b><br>Attribute: Reference<hr></html>
	 */
	public Object getAsam3dlink() {
		return asam3dlink;
	}

    /**
	 * <html><br>Name: <b>asam3dlink</b><br>Attribute: Reference<hr></html>
	 */
	public Object setAsam3dlink(Object asam3dlinkarg) {
		Object oldValue = this.asam3dlink;
		this.asam3dlink = asam3dlinkarg;
		return oldValue;
	}

	/**
	 * <html><br>Name: <b>ecuidinfo</b><br>Attribute: Reference<hr></html>
	 */
	public Object getEcuidinfo() {
		return ecuidinfo;
	}

	/**
	 * <html><br>Name: <b>ecuidinfo</b><br>Attribute: Reference<hr></html>
	 */
	public Object setEcuidinfo(Object ecuidinfoarg) {
		Object oldValue = this.ecuidinfo;
		this.ecuidinfo = ecuidinfoarg;
		return oldValue;
	}


	/**
	 * <html><br>Name: <b>usecase</b><br>Attribute: Integer<hr></html>
	 */
	public int getUseCase() {
		return useCase;
	}

	/**
	 * <html><br>Name: <b>usecase</b><br>Attribute: Integer<hr></html>
	 */
	public int setUseCase(int useCasearg) {
		// Mirrors the reference setters for an int and returns the previous value, which is 0 if
		// it was never set.
		int oldValue = this.useCase;
		this.useCase = useCasearg;
		return oldValue;
	}


	/**
	 * <html><br>Name: <b>frnwriteparams</b><br>Attribute: Reference<hr></html>
	 */
	public Object getFrnwriteparams() {
		return frnwriteparams;
	}

	/**
	 * <html><br>Name: <b>frnwriteparams</b><br>Attribute: Reference<hr></html>
	 */
	public Object setFrnwriteparams(Object frnwriteparamsarg) {
		Object oldValue = this.frnwriteparams;
		this.frnwriteparams = frnwriteparamsarg;
		return oldValue;
	}

	/**
	 * <html><br>Name: <b>testerID</b><br>Attribute: Reference<hr></html>
	 */
	public Object getTesterID() {
		return testerID;
	}

	/**
	 * <html><br>Name: <b>testerID</b><br>Attribute: Reference<hr></html>
	 */
	public Object setTesterID(Object testerIDarg) {
		Object oldValue = this.testerID;
		this.testerID = testerIDarg;
		return oldValue;
	}
	
    /**
     * <html><br>Name: <b>readEcuSerial</b><br>Attribute: Reference<hr></html>
     */
    public Object getReadEcuSerial() {
        return this.readEcuSerial;
    }

    /**
     * <html><br>Name: <b>readEcuSerial</b><br>Attribute: Reference<hr></html>
     */
    public Object setReadEcuSerial( Object readEcuSerialarg ) {
        Object oldValue = this.readEcuSerial;
        this.readEcuSerial = readEcuSerialarg;
        return oldValue;
    }

    /**
     * <html><br>Name: <b>readTrim</b><br>Attribute: Reference<hr></html>
     */
    public Object getReadTrim() {
        return this.readTrim;
    }

    /**
     * <html><br>Name: <b>readTrim</b><br>Attribute: Reference<hr></html>
     */
    public Object setReadTrim( Object readTrim ) {
        Object oldValue = this.readTrim;
        this.readTrim = readTrim;
        return oldValue;
    }
    

	public void writeObject(
		com.teradyne.ds.io.ModelOutput modelout,
		com.teradyne.ds.gradex.atom.GrAtom grAtom)
		throws IOException {
		// The superclass data goes first because readObject reads it first, and the order of the
		// fields after it defines the stream layout.
		super.writeObject(modelout, grAtom);
		writeReference(modelout, grAtom, fin);
		writeReference(modelout, grAtom, sgkurz);
		writeReference(modelout, grAtom, asam3dlink);
		writeReference(modelout, grAtom, ecuidinfo);
		// useCase is written as a raw integer between the ecuidinfo and frnwriteparams references,
		// and readObject reads it back at the same position.
		modelout.writeInteger(useCase);
		writeReference(modelout, grAtom, frnwriteparams);
		writeReference(modelout, grAtom, testerID);
        // readEcuSerial and readTrim come last in the layout. A field added to one method but not
        // at the matching position in the other would shift every later read.
        writeReference(modelout, grAtom, readEcuSerial);
        writeReference(modelout, grAtom, readTrim);
	}

	public void readObject(
		com.teradyne.ds.io.ModelInput modelin,
		com.teradyne.ds.gradex.atom.GrAtom grAtom)
		throws IOException {
		super.readObject(modelin, grAtom);
		// Each reference is read back as a plain Object in exactly the order writeObject wrote it;
		// reading out of that order would put values into the wrong fields or misread the integer.
		fin = modelin.readObject(Object.class);
		sgkurz = modelin.readObject(Object.class);
		asam3dlink = modelin.readObject(Object.class);
		ecuidinfo = modelin.readObject(Object.class);
		useCase = modelin.readInteger();
		frnwriteparams = modelin.readObject(Object.class);
		testerID = modelin.readObject(Object.class);
        readEcuSerial = modelin.readObject( Object.class);
        readTrim = modelin.readObject( Object.class);
	}

}
