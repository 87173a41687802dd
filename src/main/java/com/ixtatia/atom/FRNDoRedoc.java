/*
 * Defines a container atom whose seven reference-valued properties are held in a FRNDoRedocNucleus
 * that createNucleus supplies. Each plain getter reads its value straight from the nucleus. Each
 * setter writes through the nucleus, which hands back the value it replaced, and then fires a
 * property change under the matching PROPERTY_ constant, so listeners receive both the old and the
 * new value. The typed getters pass the stored value and an expected class to getRefObject and
 * cast the result. FRNDoRedocBeanInfo describes the same properties using these constants, and the
 * nucleus persists their values.
 */
package com.ixtatia.atom;

import com.teradyne.ds.gradex.asam3d.Asam3dCallServiceTactic;

public class FRNDoRedoc
	extends com.teradyne.ds.gradex.atom.ContainerAtom
	implements com.teradyne.ds.gradex.component.ComponentChild {

/*
 * FRNDoRedoc - Atom Class
 */

	protected com.teradyne.ds.gradex.atom.Nucleus createNucleus() {
		// Every accessor below casts getNucleus() to FRNDoRedocNucleus, and that cast holds only
		// because this method creates exactly that type; returning a different nucleus here would
		// make each getter and setter throw ClassCastException.
		return new FRNDoRedocNucleus();
	}

	/**
	 * Each PROPERTY_ string serves both as the event name given to firePropertyChange and as the
	 * property name FRNDoRedocBeanInfo registers, so changing a value here changes both at once.
	 */
	public static final String PROPERTY_FIN = "FIN";
	public static final String PROPERTY_SGKURZ = "sgkurz";
	public static final String PROPERTY_ASAM3DLINK = "asam3dlink";
	public static final String PROPERTY_FRNWRITEPARAMS = "frnwriteparams";
	public static final String PROPERTY_TESTERID = "testerID";
    public static final String PROPERTY_READECUSERIAL = "readEcuSerial";
    public static final String PROPERTY_READTRIM = "readTrim";

	public String getXmlTag() {
		// Fixed tag returned for every instance, independent of any property value.
		return "DAI-FRNDOREDOC";
	}

	/**
	 * <html><br>Name: <b>FIN</b><br>Attribute: Reference<hr></html>
	 */
	public Object getFIN() {
		return ((FRNDoRedocNucleus) getNucleus()).getFIN();
	}

	/**
	 * <html><br>Name: <b>FIN</b><br>Attribute: Reference<hr></html>
	 */
	public com.teradyne.ds.gradex.value.StringValue getFINasStringValue() {
		// Hands the raw FIN value to getRefObject with StringValue as the wanted class; the cast
		// assumes getRefObject returns an instance of the class it is given.
		return (com.teradyne.ds.gradex.value.StringValue) getRefObject(getFIN(),com.teradyne.ds.gradex.value.StringValue.class);
	}

	/**
	 * <html><br>Name: <b>FIN</b><br>Attribute: Reference<hr></html>
	 */
	public void setFIN(Object fin) {
		// The nucleus setter returns the value it overwrote, so the event below carries the true
		// previous value instead of re-reading it after the write.
		Object oldValue = ((FRNDoRedocNucleus) getNucleus()).setFIN(fin);
		firePropertyChange(PROPERTY_FIN,oldValue,fin);
	}

	/**
	 * <html><br>Name: <b>sgkurz</b><br>Attribute: Reference<hr></html>
	 */
	public Object getSgkurz() {
		return ((FRNDoRedocNucleus) getNucleus()).getSgkurz();
	}

	/**
	 * <html><br>Name: <b>sgkurz</b><br>Attribute: Reference<hr></html>
	 */
	public com.teradyne.ds.gradex.value.StringValue getSgkurzasStringValue() {
		return (com.teradyne.ds.gradex.value.StringValue) getRefObject(getSgkurz(),com.teradyne.ds.gradex.value.StringValue.class);
	}

	/**
	 * <html><br>Name: <b>sgkurz</b><br>Attribute: Reference<hr></html>
	 */
	public void setSgkurz(Object sgkurz) {
		Object oldValue = ((FRNDoRedocNucleus) getNucleus()).setSgkurz(sgkurz);
		firePropertyChange(PROPERTY_SGKURZ,oldValue,sgkurz);
	}

	/**
	 * <html><br>Name: <b>asam3dlink</b><br>Attribute: Reference<hr></html>
	 */
	public Object getAsam3dlink() {
		return ((FRNDoRedocNucleus) getNucleus()).getAsam3dlink();
	}

	/**
	 * <html><br>Name: <b>asam3dlink</b><br>Attribute: Reference<hr></html>
	 */
	public com.teradyne.ds.gradex.asam3d.Asam3dLink getAsam3dLinkasAsam3dLink()
		throws com.teradyne.ds.gradex.base.TargetNotFoundException {
		// Unlike the FIN and sgkurz lookups, this one declares TargetNotFoundException, so callers
		// have to handle a link reference that cannot be resolved.
		return (com.teradyne.ds.gradex.asam3d.Asam3dLink) getRefObject(getAsam3dlink(),com.teradyne.ds.gradex.asam3d.Asam3dLink.class);
	}

	/**
	 * <html><br>Name: <b>asam3dlink</b><br>Attribute: Reference<hr></html>
	 */
	public void setAsam3dlink(Object asam3dlink) {
		Object oldValue = ((FRNDoRedocNucleus) getNucleus()).setAsam3dlink(asam3dlink);
		firePropertyChange(PROPERTY_ASAM3DLINK,oldValue,asam3dlink);
	}


	/**
	 * <html><br>Name: <b>frnwriteparams</b><br>Attribute: Reference<hr></html>
	 */
	public Object getFrnwriteparams() {
		return ((FRNDoRedocNucleus) getNucleus()).getFrnwriteparams();
	}

	/**
	 * <html><br>Name: <b>frnwriteparams</b><br>Attribute: Reference<hr></html>
	 */
	public com.ixtatia.atom.FRNWriteParamsToEcu getFrnwriteparamsAsFRNWriteParamsToEcu() {
		// Yields the FRNWriteParamsToEcu atom this atom points to. The stored value is passed
		// through getRefObject and is not returned directly, so what the nucleus holds is the
		// reference, not necessarily the atom.
		return (FRNWriteParamsToEcu) getRefObject(getFrnwriteparams(), FRNWriteParamsToEcu.class);
	}

	/**
	 * <html><br>Name: <b>frnwriteparams</b><br>Attribute: Reference<hr></html>
	 */
	public void setFrnwriteparams(Object frnwriteparams) {
		Object oldValue = ((FRNDoRedocNucleus) getNucleus()).setFrnwriteparams(frnwriteparams);
		firePropertyChange(PROPERTY_FRNWRITEPARAMS,oldValue,frnwriteparams);
	}

	/**
	 * <html><br>Name: <b>testerID</b><br>Attribute: Reference<hr></html>
	 */
	public Object getTesterID() {
		return ((FRNDoRedocNucleus) getNucleus()).getTesterID();
	}

	/**
	 * <html><br>Name: <b>testerID</b><br>Attribute: Reference<hr></html>
	 */
	public com.teradyne.ds.gradex.value.StringValue getTesterIDAsStringValue()
		throws com.teradyne.ds.gradex.base.TargetNotFoundException {
		return (com.teradyne.ds.gradex.value.StringValue) getRefObject(getTesterID(),com.teradyne.ds.gradex.value.StringValue.class);
	}

	/**
	 * <html><br>Name: <b>testerID</b><br>Attribute: Reference<hr></html>
	 */
	public void setTesterID(Object testerID) {
		Object oldValue = ((FRNDoRedocNucleus) getNucleus()).setTesterID(testerID);
		firePropertyChange(PROPERTY_TESTERID,oldValue,testerID);
	}

	/**
	 * <html><br>Name: <b>readEcuSerial</b><br>Attribute: Reference<hr></html>
	 */
	public com.teradyne.ds.gradex.value.StringValue getReadEcuSerialAsStringValue()
		throws com.teradyne.ds.gradex.base.TargetNotFoundException {
		// Sits ahead of its plain getter getReadEcuSerial, which it calls, and resolves with
		// StringValue as the expected class, like FIN and sgkurz.
		return (com.teradyne.ds.gradex.value.StringValue) getRefObject(getReadEcuSerial(),com.teradyne.ds.gradex.value.StringValue.class);
	}

	/**
	 * <html><br>Name: <b>readEcuSerial</b><br>Attribute: Reference<hr></html>
	 */
	public Object getReadEcuSerial() {
		return ((FRNDoRedocNucleus) getNucleus()).getReadEcuSerial();
	}

	/**
	 * <html><br>Name: <b>readEcuSerial</b><br>Attribute: Reference<hr></html>
	 */
	public void setReadEcuSerial(Object readEcuSerial) {
		Object oldValue = ((FRNDoRedocNucleus) getNucleus()).setReadEcuSerial(readEcuSerial);
		firePropertyChange(PROPERTY_READECUSERIAL,oldValue,readEcuSerial);
	}

	/**
	 * <html><br>Name: <b>readTrim</b><br>Attribute: Reference<hr></html>
	 */
	public Object getReadTrim() {
		return ((FRNDoRedocNucleus) getNucleus()).getReadTrim();
	}
	/**
	 * <html><br>Name: <b>readTrim</b><br>Attribute: Reference<hr></html>
	 */
	public com.teradyne.ds.gradex.asam3d.Asam3dCallServiceTactic getReadTrimasAsam3dCallServiceTactic() {
		// readTrim resolves to an Asam3dCallServiceTactic rather than a value atom;
		// FRNDoRedocBeanInfo gives it mandatory level 2, where every other property here uses 1.
		return (Asam3dCallServiceTactic) getRefObject(getReadTrim(), Asam3dCallServiceTactic.class);
	}

	/**
	 * <html><br>Name: <b>readTrim</b><br>Attribute: Reference<hr></html>
	 */
	public void setReadTrim(Object readTrim) {
		Object oldValue = ((FRNDoRedocNucleus) getNucleus()).setReadTrim(readTrim);
		firePropertyChange(PROPERTY_READTRIM,oldValue,readTrim);
	}
}
