/*
 * Carries ECU parameter values as plain strings, with one getter and one setter per field and no
 * logic between them. Nothing is validated or converted. Every field starts as null, a setter
 * stores its argument as given (including null or empty), and the matching getter returns it
 * unchanged.
 */
package com.ixtatia.frndatahandling;

public class FRNCvdEcuParamsData {

	/**
	 * The first twelve fields have accessors named without the s prefix: for example, setSGKurz
	 * fills ssgkurz and getSGKurz reads it back.
	 */
	private String sFIN;
	private String ssgkurz;
	private String sprofi;
	private String shwsnr;
	private String shwzgs;
	private String secuserial;
	private String ssgid;
	private String sdiagsnr;
	private String sdiagzgs;
	private String stimestamp;
	private String stoolid;
	private String stoolserial;
	private String swData; //Name of the applied target file included in the FRN response message
	private String dsData; // Time stamp of the applied target file included in the FRN response message
	private String apData;
	private String smData;
	private String laData;
	private String imData;
	/**
	 * aData through jData are ten generic slots whose meaning this class does not fix. Whatever a
	 * caller stores is returned as is.
	 */
	private String aData;
	private String bData;
	private String cData;
	private String dData;
	private String eData;
	private String fData;
	private String gData;
	private String hData;
	private String iData;
	private String jData;
	
	
	public void setFIN (String fin)
	{ sFIN = fin;	}
	
	public void setSGKurz (String sgkurz)
	{ ssgkurz = sgkurz;	}
	
	public void setProfi (String profi)
	{ sprofi = profi;	}
	
	public void setHWSnr (String hwsnr)
	{ shwsnr = hwsnr;	}
	
	public void setHWZgs (String hwzgs)
	{ shwzgs = hwzgs;	}
	
	public void setEcuSerial (String ecuserial)
	{ secuserial = ecuserial;	}
	
	public void setSGID (String sgid)
	{ ssgid = sgid;	}
	
	public void setDiagSnr (String diagsnr)
	{ sdiagsnr = diagsnr;	}
	
	public void setDiagZgs (String diagzgs)
	{ sdiagzgs = diagzgs;	}
	
	public void setTimestamp (String timestamp)
	{ stimestamp = timestamp;	}
	
	public void setToolId (String toolid)
	{ stoolid = toolid;	}
	
	public void setToolSerial (String toolserial)
	{ stoolserial = toolserial;	}
	
	public void setSWData (String swDataarg)
	{ swData = swDataarg;	}
	
	/**
	 * Despite its parameter name, this setter fills dsData, the value that getDSData returns.
	 */
	public void setDSData (String fmDataarg)
	{ dsData = fmDataarg;	}
	
	
	
	/**
	 * Getters return the stored reference, so a field that was never set yields null and callers
	 * must allow for it.
	 */
	public String getFIN ()
	{ return sFIN;	}
	
	public String getSGKurz ()
	{ return ssgkurz;	}
	
	public String getProfi ()
	{ return sprofi;	}
	
	public String getHWSnr ()
	{ return shwsnr;	}
	
	public String getHWZgs ()
	{ return shwzgs;	}
	
	public String getEcuSerial ()
	{ return secuserial;	}
	
	public String getSGID ()
	{ return ssgid;	}
	
	public String getDiagSnr ()
	{ return sdiagsnr;	}
	
	public String getDiagZgs ()
	{	return sdiagzgs; }
	
	public String getTimestamp ()
	{ return stimestamp;	}
	
	public String getToolId ()
	{ return stoolid;	}
	
	public String getToolSerial ()
	{ return stoolserial;	}
	
	public String getSWData ()
	{ return swData;	}
	
	public String getDSData ()
	{ return dsData;	}

	/**
	 * apData, smData, laData and imData follow the same rule as the other fields: they are null
	 * until their setter runs.
	 */
	public String getAPData() {
		return apData;
	}

	public String getSMData() {
		return smData;
	}

	public String getLAData() {
		return laData;
	}

	public String getIMData() {
		return imData;
	}

	public String getAData() {
		return aData;
	}

	public String getBData() {
		return bData;
	}

	public String getCData() {
		return cData;
	}

	public String getDData() {
		return dData;
	}

	public String getEData() {
		return eData;
	}

	public String getFData() {
		return fData;
	}

	public String getGData() {
		return gData;
	}

	public String getHData() {
		return hData;
	}

	public String getIData() {
		return iData;
	}

	public String getJData() {
		return jData;
	}

	/**
	 * Setters overwrite without keeping the old value, so calling one twice leaves only the second
	 * argument.
	 */
	public void setAPData(String apData) {
		this.apData = apData;
	}

	public void setSMData(String smData) {
		this.smData = smData;
	}

	public void setLAData(String laData) {
		this.laData = laData;
	}

	public void setIMData(String imData) {
		this.imData = imData;
	}

	public void setAData(String aData) {
		this.aData = aData;
	}

	public void setBData(String bData) {
		this.bData = bData;
	}

	public void setCData(String cData) {
		this.cData = cData;
	}

	public void setDData(String dData) {
		this.dData = dData;
	}

	public void setEData(String eData) {
		this.eData = eData;
	}

	public void setFData(String fData) {
		this.fData = fData;
	}

	public void setGData(String gData) {
		this.gData = gData;
	}

	public void setHData(String hData) {
		this.hData = hData;
	}

	public void setIData(String iData) {
		this.iData = iData;
	}

	/**
	 * Each setter writes exactly one field, so this class keeps no two fields consistent with each
	 * other. A caller filling aData through jData must set each one separately.
	 */
	public void setJData(String jData) {
		this.jData = jData;
	}	
	
}
