/*
 * Holds eleven string values for one parameter entry. An entry is built either empty or with eight
 * values at once, then completed through setters. Getters return what was stored, or null where
 * nothing was set.
 */
package com.ixtatia.frndatahandling;

/**
 * 
 *
 * This class is a data holder required for the generation of the output file (Flash result note) 
 */	
	public class FRNParameter {
	
		
		private String sZgsStand;
		private String sASachnummer;
		private String sVCD;
		private String sFragmentName;
		private String sFragmentMeaning;
		private String sValue; 
		/**
		 * sToolId, sToolSerial and sDID are not set by the eight-argument constructor. They stay
		 * null until setToolId, setToolSerial and setDID are called.
		 */
		private String sToolId;
		private String sToolSerial;
		private String sTimestamp;
		private String sUnit; 
		private String sDID; 

	
	/**
	 * Default constructor
	 */
	public FRNParameter() {
		// Calling super() here adds nothing; all eleven fields start as null.
		super();
	}
	
	/**
	 * Standard constructor
	 * @param zgsStand
	 * @param sAsachnummer
	 * @param sVCD
	 * @param sFragmentName
	 * @param sFragmentMeaning
	 * @param sValue
	 * @param sTimestamp
	 * @param sUnit
	 */
	public FRNParameter(String zgsStand, String sAsachnummer, String sVCD, String sFragmentName,
			String sFragmentMeaning, String sValue, String sTimestamp, String sUnit) {
		// Parameters are positional strings in the order zgsStand, ASachnummer, VCD, fragment
		// name, fragment meaning, value, timestamp, unit. Swapping two of them still compiles: for
		// example, passing the unit before the timestamp stores each in the other's field.
		super();
		this.sZgsStand = zgsStand;
		this.sASachnummer = sAsachnummer;
		this.sVCD = sVCD;
		this.sFragmentName = sFragmentName;
		this.sFragmentMeaning = sFragmentMeaning;
		this.sValue = sValue;
		this.sTimestamp = sTimestamp;
		this.sUnit = sUnit;
	}
	
 public void setZgsStand (String sZgsStandarg)
 {	sZgsStand = sZgsStandarg; }
 
 /**
  * The parameter shadows the field, so this. is needed. Without it, the assignment would only
  * change the parameter and sASachnummer would keep its old value.
  */
 public void setASachnummer (String sASachnummer)
 {	this.sASachnummer = sASachnummer; }
 
 public void setVCD (String sVCDarg)
 {	sVCD = sVCDarg; }
 
 public void setFragmentName (String sFragmentarg)
 {	sFragmentName = sFragmentarg; }
 
 public void setFragmentMeaning (String sFragmentMeaningarg)
 {	sFragmentMeaning = sFragmentMeaningarg; }
 
 public void setValue (String sValuearg)
 {	sValue = sValuearg; }
 
 public void setToolId (String sToolIdarg)
 {	sToolId = sToolIdarg; }
 
 public void setToolSerial (String sToolSerialarg)
 {	sToolSerial = sToolSerialarg; }
 
 public void setTimestamp (String sTimestamparg)
 {	sTimestamp = sTimestamparg; }
 
 public void setUnit (String sUnitarg)
 {	sUnit = sUnitarg; }
 
 public void setDID (String sDIDarg)
 {	sDID = sDIDarg; }
 
 public String getZgsStand ()
 {	return sZgsStand; }
 
 public String getASachnummer ()
 {	return sASachnummer; }
 
 public String getVCD ()
 {	return sVCD; }
 
 public String getFragmentName ()
 {	return sFragmentName; }
 
 public String getFragmentMeaning ()
 {	return sFragmentMeaning; }
 
 public String getValue ()
 {	return sValue; }
 

 public String getToolId ()
 {	return sToolId; }
 
 public String getToolSerial ()
 {	return sToolSerial; }
 
 public String getTimestamp ()
 {	return sTimestamp; }
 
 public String getUnit ()
 {	return sUnit; }
 
 public String getDID ()
 {	return sDID; }
 
	
	
}
