/*
 * Holds header values as strings plus a single boolean flag, filled through setters and read back
 * through getters.
 */
package com.ixtatia.frndatahandling;

/**
 * This class represents a data model of the FRN input XML document 
 *
 */
public class FRNDataHeader
{

	/**
	 * The nine string fields stay null until their setters run. Setters store the argument as
	 * given, with no trimming or format check.
	 */
	private String sbusinessCase; 
			private String sTesterId;
			private String sinquirynumber;
			private String spassword;
			private String sdblversion;
			private String ssourceSystem;
			private String stimestamp;
			private String ssourceApplication;
			private String sonlineFlag;
			/**
			 * Unlike the strings, digestmatch starts as false, so getdigestmatch reports false
			 * until setdigestmatch(true) is called.
			 */
			private boolean digestmatch = false;
			
	
			public void setBusinessCase (String businessCase)
			{ sbusinessCase = businessCase; }
			
			public void setTesterId (String testerId)
			{ sTesterId = testerId;  }
			
			public void setInquiryNumber (String inquirynumber)
			{ sinquirynumber = inquirynumber;  }
			
			public void setPassword (String password)
			{ spassword = password;  }
			
			public void setDblVersion (String dblversion)
			{ sdblversion = dblversion;  }
			
			public void setSourceSystem (String sourceSystem)
			{ ssourceSystem = sourceSystem; }
			
			public void setTimestamp (String timestamp)
			{ stimestamp = timestamp;  } 
			
			public void setSourceApplication (String sourceApplication)
			{ ssourceApplication = sourceApplication; }
			
			public void setOnlineFlag (String onlineFlag)
			{ sonlineFlag = onlineFlag;  } 
			
			/**
			 * The lower-case names setdigestmatch and getdigestmatch differ in style from the
			 * other accessors, so callers must spell them exactly this way.
			 */
			public void setdigestmatch (boolean bdigestmatch)
			{ digestmatch = bdigestmatch; }
			
			
			/**
			 * Getters hand back the stored reference, so an unset field returns null.
			 */
			public String getBusinessCase ()
			{ return sbusinessCase; }
			
			public String getTesterId ()
			{ return sTesterId;  }
			
			public String getInquiryNumber ()
			{ return sinquirynumber;  }
			
			public String getPassword ()
			{ return spassword;  }
			
			public String getDblVersion ()
			{ return sdblversion;  }
			
			public String getSourceSystem ()
			{ return ssourceSystem; }
			
			/**
			 * The timestamp is kept as a string; no parsing or ordering is done here.
			 */
			public String getTimestamp ()
			{ return stimestamp;  } 
			
			public String getSourceApplication ()
			{ return ssourceApplication; }
			
			public String getOnlineFlag ()
			{ return sonlineFlag; } 
			
			public boolean getdigestmatch ()
			{ return digestmatch; } 
			
}
