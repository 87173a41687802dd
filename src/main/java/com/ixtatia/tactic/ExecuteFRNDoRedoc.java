/*
 * Builds a new REDOC file for one ECU from end-of-line data. execute gathers ECU identification,
 * the variant description from the diagnostic project, part numbers from a "Partnumbers"
 * string-variable folder and from nucleus-held references, and the tool data of the existing REDOC
 * file. It fills a header, an ECU block and two parameter lists, adds payload entries chosen by
 * the ECU short name, then maps every enabled coding domain's default string and fragment values
 * to part numbers. FRNDataModel.writeParams writes the result to a sibling file whose name starts
 * with "U". Fields istep and imax carry the coding loop's progress to registered listeners.
 */
package com.ixtatia.tactic;

import asam.d.MCDDbEcuBaseVariant;
import asam.d.MCDDbEcuBaseVariants;
import asam.d.MCDDbEcuVariant;
import asam.d.MCDDbProject;
import asam.d.MCDException;

import com.ixtatia.FuSoKoCommon;
import com.ixtatia.atom.FRNDoRedoc;
import com.ixtatia.atom.FRNWriteParamsToEcu;
import com.ixtatia.frndatahandling.FRNCvdEcuParamsData;
import com.ixtatia.frndatahandling.FRNDataHeader;
import com.ixtatia.frndatahandling.FRNDataModel;
import com.ixtatia.frndatahandling.FRNParameter;
import com.gt.atom.ReadFWInfo;
import com.teradyne.ds.gradex.asam3d.Asam3dCallServiceTactic;
import com.teradyne.ds.gradex.asam3d.Asam3dDefaultDiagService;
import com.teradyne.ds.gradex.asam3d.Asam3dLink;
import com.teradyne.ds.gradex.asam3d.Asam3dResponse;
import com.teradyne.ds.gradex.asam3d.Asam3dVarCodingDomain;
import com.teradyne.ds.gradex.asam3d.Asam3dVarCodingFolder;
import com.teradyne.ds.gradex.asam3d.paramtype.Asam3dParameterSupport;
import com.teradyne.ds.gradex.asam3d.paramtype.AsciiStringResponseParameter;
import com.teradyne.ds.gradex.asam3d.paramtype.Float32Parameter;
import com.teradyne.ds.gradex.asam3d.paramtype.UInt8Parameter;
import com.teradyne.ds.gradex.asam3d.strings.Asam3dVCCcfMeaning;
import com.teradyne.ds.gradex.asam3d.strings.Asam3dVCDefaultString;
import com.teradyne.ds.gradex.asam3d.strings.Asam3dVCDefaultStringFolder;
import com.teradyne.ds.gradex.asam3d.strings.Asam3dVCMeaningFolder;
import com.teradyne.ds.gradex.atom.GrAtom;
import com.teradyne.ds.gradex.atom.GrShortcut;
import com.teradyne.ds.gradex.atom.Nucleus;
import com.teradyne.ds.gradex.atom.SimpleInternalFolder;
import com.teradyne.ds.gradex.authoring.ProgressListener;
import com.teradyne.ds.gradex.authoring.ProgressSource;
import com.teradyne.ds.gradex.base.Base;
import com.teradyne.ds.gradex.base.TargetNotFoundException;
import com.teradyne.ds.gradex.interactor.DefaultObserverAttributes;
import com.teradyne.ds.gradex.interactor.ObserverAttributes;
import com.teradyne.ds.gradex.tactic.ContainerTacticSupport;
import com.teradyne.ds.gradex.tactic.TacticContext;
import com.teradyne.ds.gradex.tactic.TacticListener;
import com.teradyne.ds.gradex.value.StringValue;
import com.teradyne.ds.gradex.value.string.StringVariableAtom;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.Vector;

import org.apache.log4j.Logger;

/**
 * Ausführen FRN REDOC
 */
public class ExecuteFRNDoRedoc extends ContainerTacticSupport implements ProgressSource
{
  private static final Logger LOGGER = Logger.getLogger(ExecuteFRNDoRedoc.class);
  /******************************************************/
  /*          Variables for progress bar                */
  /******************************************************/
  private		int							 imax=1;
  /**
   * One-based index of the coding domain being processed. execute sets it before each
   * notifyprogress call, and getCurrentStep and getProgressString read it.
   */
  private		int							 istep=0;
  /**
   * Registered listeners in the order they were added. add does not check for duplicates, so a
   * listener added twice is notified twice, and remove takes out only the first occurrence.
   */
  private	final Vector<ProgressListener>	 vprogresslistener = new Vector<ProgressListener>();
  /**
   * Used by execute when a meaning folder reports no tolerance. findMeaningValueWithTolerance
   * parses this string with the fragment value's own numeric type.
   */
  private static final String DEFAULT_TOLERANCE = "0.001"; 			// Standardwert für Toleranz
  
  //Properties
  public static final String PROPERTY_USECASE = "useCase";	   		// use case
  public static final String PROPERTY_ECUIDINFO = "ecuIdInfo";	   	// ecuidinfo
  public static final String PROPERTY_PARTNUMBERSW = "PartnumberSW";// Partnumber SW
  public static final String PROPERTY_PARTNUMBERDS = "PartnumberDS";// Partnumber DS
  public static final String PROPERTY_PARTNUMBERBOOT = "PartnumberBoot";// Partnumber Boot
  public static final String PROPERTY_CURRENTVIN = "currentVIN";	// Aktuelle VIN
  
  /**
   * Name of the child folder that getFolder looks up. The STRINGVAR_ names below are the string
   * variables read from it, one per getPartnumberXAsString method.
   */
  public static final String STRINGVAR_FOLDER = "Partnumbers"; 		// StringVariableAtom Folder
  public static final String STRINGVAR_PARTNUMBERAP = "PartnumberAP"; 
  public static final String STRINGVAR_PARTNUMBERSM = "PartnumberSM"; 
  public static final String STRINGVAR_PARTNUMBERLA = "PartnumberLA"; 
  public static final String STRINGVAR_PARTNUMBERIM = "PartnumberIM"; 
  public static final String STRINGVAR_PARTNUMBERA = "PartnumberA"; 
  public static final String STRINGVAR_PARTNUMBERB = "PartnumberB"; 
  public static final String STRINGVAR_PARTNUMBERC = "PartnumberC"; 
  public static final String STRINGVAR_PARTNUMBERD = "PartnumberD"; 
  public static final String STRINGVAR_PARTNUMBERE = "PartnumberE"; 
  public static final String STRINGVAR_PARTNUMBERF = "PartnumberF"; 
  public static final String STRINGVAR_PARTNUMBERG = "PartnumberG"; 
  public static final String STRINGVAR_PARTNUMBERH = "PartnumberH"; 
  public static final String STRINGVAR_PARTNUMBERI = "PartnumberI"; 
  public static final String STRINGVAR_PARTNUMBERJ = "PartnumberJ"; 
  
  @Override
  protected Nucleus createNucleus()
  {
      // The nucleus holds the use case and the referenced ECU info, part numbers and VIN. Every
      // accessor below casts getNucleus() to this type, so a different nucleus class would fail
      // with ClassCastException.
      return new ExecuteFRNDoRedocNucleus();
  }
  
  public String getXmlTag() {
      return "DAI-EXECUTEFRNDOREDOC";
  }

  /**
   * Runs the whole REDOC generation in one pass and reports completion to the listener only at the
   * very end. An uncaught exception before writeParams (a missing model object, a failed lookup, a
   * parse or index error) leaves execute without calling tacticComplete and without writing the
   * file. NoSuchAlgorithmException and NoSuchProviderException from writeParams are only logged,
   * so completion is still reported in that case.
   */
  public void execute(final TacticContext context, TacticListener listener) throws TargetNotFoundException, IOException, MCDException, Exception {		
	   
	  // The first enabled shortcut child must exist and point at a FRNDoRedoc. With no shortcut,
	  // getTarget fails on null, and any other target type makes the cast below throw
	  // ClassCastException.
	  GrShortcut grs=(GrShortcut)getEnabledContentItem(GrShortcut.class);  
	  GrAtom GrOA=(GrAtom)getEnabledContentItem(GrAtom.class);
	  Object ofdr=grs.getTarget();
	  
	  // A missing GrAtom child is logged as an error and execution continues.
	  if(GrOA == null)
		  LOGGER.error("null pointer exception (GrAtom)");
	  FRNDoRedoc fdr=(FRNDoRedoc)ofdr;

	  // fdh, fed and fdm are created fresh for each call. fdm both reads the source REDOC file,
	  // several times, and writes the new one.
	  FRNDataHeader fdh=new FRNDataHeader();
	  FRNCvdEcuParamsData fed=new FRNCvdEcuParamsData();
	  FRNDataModel fdm=new FRNDataModel();
	  
	  //Read all needed informations from model and eol
	  Asam3dLink asam1=fdr.getAsam3dLinkasAsam3dLink();
	  // Model inputs come from the shortcut target fdr, while the part numbers, VIN and ECU info
	  // come from this tactic's own nucleus and folder. The ECU info, FIN, short name, tester ID,
	  // serial and FRNWriteParamsToEcu objects are dereferenced later without null checks, so each
	  // must be set.
	  StringValue msgkurz=fdr.getSgkurzasStringValue();
	  StringValue svfin = fdr.getFINasStringValue(); 
	  ReadFWInfo ecuidinfo = getEcuidinfoasReadFWInfo();			  
	  // getRefObject may throw TargetNotFoundException, which propagates out of execute. A null
	  // result is replaced by placeholder text below.
	  StringValue svpartnumbersw = getPartnumberSWAsStringValue();	  
	  StringValue svpartnumberds = getPartnumberDSAsStringValue(); 		  
	  StringValue svcurrentVIN = getCurrentVINAsStringValue();
	  // These folder-based getters log an error and return null when the Partnumbers folder or the
	  // named variable is missing.
	  String svpartnumberap = getPartnumberAPAsString(); 
	  String svpartnumberim = getPartnumberIMAsString(); 
	  String svpartnumberla = getPartnumberLAAsString(); 
	  String svpartnumbersm = getPartnumberSMAsString(); 
	  String svpartnumbera = getPartnumberAAsString(); 
	  String svpartnumberb = getPartnumberBAsString(); 
	  String svpartnumberc = getPartnumberCAsString(); 
	  String svpartnumberd = getPartnumberDAsString(); 
	  String svpartnumbere = getPartnumberEAsString(); 
	  String svpartnumberf = getPartnumberFAsString(); 
	  String svpartnumberg = getPartnumberGAsString(); 
	  String svpartnumberh = getPartnumberHAsString(); 
	  String svpartnumberi = getPartnumberIAsString(); 
	  String svpartnumberj = getPartnumberJAsString(); 
	  // frnwriteparams supplies the source REDOC file and the inquiry number for the header.
	  FRNWriteParamsToEcu frnwriteparams=fdr.getFrnwriteparamsAsFRNWriteParamsToEcu();
	  StringValue svreadecuserial = fdr.getReadEcuSerialAsStringValue(); 
	  
	  //Read the REDOC EOL script local variables of the partnumbers.
	  String sSWData ="";
	  String sFuelmapData="";
	  String sCurrentVIN="";	  
	  String sAPData="";
	  String sLAData="";
	  String sIMData="";
	  String sSMData="";
	  String sAData="";
	  String sBData="";
	  String sCData="";
	  String sDData="";
	  String sEData="";
	  String sFData="";
	  String sGData="";
	  String sHData="";
	  String sIData="";
	  String sJData="";
	  
	  
	  // A missing value is replaced by a placeholder starting with " - No", which is then written
	  // into the output like a real part number. The same pattern repeats for every part number
	  // below.
	  if(svpartnumbersw==null){
		  LOGGER.debug("svpartnumbersw is null - No Software Partnumber defined");
		  sSWData=" - No Software Partnumber";
	  } else {
		  sSWData=svpartnumbersw.getStringValue();
	  }
  
	  // The fuel map placeholder is 24 characters long, which matters for the SKRMR shortening
	  // further down.
	  if(svpartnumberds==null){
		  LOGGER.debug("svpartnumberds is null - No Fuelmap Partnumber (DS) defined");
		  sFuelmapData=" - No Fuelmap Partnumber";
	  } else {
		  sFuelmapData=svpartnumberds.getStringValue();
	  }
	  
	  if(svpartnumberap==null){
		  LOGGER.debug("svpartnumberap is null - No AP Partnumber defined");
		  sAPData=" - No AP Partnumber";
	  } else {
		  sAPData=svpartnumberap;
	  }
	  
	  if(svpartnumberla==null){
		  LOGGER.debug("svpartnumberla is null - No LA Partnumber defined");
		  sLAData=" - No LA Partnumber";
	  } else {
		  sLAData=svpartnumberla;
	  }
  
	  if(svpartnumberim==null){
		  LOGGER.debug("svpartnumberim is null - No IM Partnumber defined");
		  sIMData=" - No IM Partnumber";
	  } else {
		  sIMData=svpartnumberim;
	  }
	  
	  if(svpartnumbersm==null){
		  LOGGER.debug("svpartnumbersm is null - No SM Partnumber defined");
		  sSMData=" - No SM Partnumber";
	  } else {
		  sSMData=svpartnumbersm;
	  }
  
	  if(svpartnumbera==null){
		  LOGGER.debug("svpartnumbera is null - No A Partnumber defined");
		  sAData=" - No A Partnumber";
	  } else {
		  sAData=svpartnumbera;
	  }
  
	  if(svpartnumberb==null){
		  LOGGER.debug("svpartnumberb is null - No B Partnumber defined");
		  sBData=" - No B Partnumber";
	  } else {
		  sBData=svpartnumberb;
	  }
	  
	  
	  if(svpartnumberc==null){
		  LOGGER.debug("svpartnumberc is null - No C Partnumber defined");
		  sCData=" - No C Partnumber";
	  } else {
		  sCData=svpartnumberc;
	  }
	  
	  if(svpartnumberd==null){
		  LOGGER.debug("svpartnumberd is null - No D Partnumber defined");
		  sDData=" - No D Partnumber";
	  } else {
		  sDData=svpartnumberd;
	  }
  
	  if(svpartnumbere==null){
		  LOGGER.debug("svpartnumbere is null - No E Partnumber defined");
		  sEData=" - No E Partnumber";
	  } else {
		  sEData=svpartnumbere;
	  }
  
	  if(svpartnumberf==null){
		  LOGGER.debug("svpartnumberf is null - No F Partnumber defined");
		  sFData=" - No F Partnumber";
	  } else {
		  sFData=svpartnumberf;
	  }
	  
	  if(svpartnumberg==null){
		  LOGGER.debug("svpartnumberg is null - No G Partnumber defined");
		  sGData=" - No G Partnumber";
	  } else {
		  sGData=svpartnumberg;
	  }
	  
	  if(svpartnumberh==null){
		  LOGGER.debug("svpartnumberh is null - No H Partnumber defined");
		  sHData=" - No H Partnumber";
	  } else {
		  sHData=svpartnumberh;
	  }
  
	  if(svpartnumberi==null){
		  LOGGER.debug("svpartnumberi is null - No I Partnumber defined");
		  sIData=" - No I Partnumber";
	  } else {
		  sIData=svpartnumberi;
	  }
  
	  if(svpartnumberj==null){
		  LOGGER.debug("svpartnumberj is null - No J Partnumber defined");
		  sJData=" - No J Partnumber";
	  } else {
		  sJData=svpartnumberj;
	  }
	  
	  // The placeholder " - No VIN" is the value the VIN payload entries for EEC, ECMB and the
	  // SSAM01TF/SKRMR/CGW04T group receive when no current VIN is configured.
	  if(svcurrentVIN==null) 
		  sCurrentVIN=" - No VIN";
	  else
		  sCurrentVIN=svcurrentVIN.getStringValue();  		    
	  
	//Initialize
	  String stesterid="";
	  String shwsnr="";
	  String shwzgs="";
	  String sdiagsnr="";
	  String sdiagzgs="";
	  String sfin=svfin.getStringValue();	  
	  String ssgkurz=msgkurz.getStringValue();	  
	  String secuname="";
	  String sdiagversion="";	  
	  // vparams collects DEFAULTSTRING entries and fragments matched to a meaning. vpld collects
	  // payload entries that carry a DID. Both are passed to writeParams in insertion order.
	  Vector<FRNParameter> vparams=new Vector<FRNParameter>();	  
	  Vector<FRNParameter> vpld=new Vector<FRNParameter>();
	  // Each entry formats new Date() at its own creation time in the JVM's default time zone, so
	  // timestamps within one file can differ by the run time of execute.
	  SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");	  

	  // Both child folders of the ECU info are looked up without a null check. A missing
	  // ECU_Version folder fails at getEnabledContents just below.
	  SimpleInternalFolder sifecu=(SimpleInternalFolder)ecuidinfo.getEnabledContentItem("ECU_Version", false);
	  SimpleInternalFolder sifmbnr=(SimpleInternalFolder)ecuidinfo.getEnabledContentItem("FW_Numbers", false);	    
	  
	  //read all needed data from the ecu id info
	  Collection<StringVariableAtom> cvalues=sifecu.getEnabledContents(StringVariableAtom.class);
		final Iterator<StringVariableAtom> itvalues=cvalues.iterator();
		// Only the four identifiers below are recognised. Any other string variable is ignored,
		// and a later duplicate overwrites an earlier one.
		while(itvalues.hasNext()){		

		  StringVariableAtom sva = itvalues.next();			  			  				
		  
		  // A 13-character MBNUMBER is split into a 10-character number and a 3-character version:
		  // "1234567890123" gives shwsnr "A1234567890" and shwzgs "123". Any other length keeps
		  // the whole value after "A" and leaves the version empty. Without an MBNUMBER, shwsnr
		  // stays empty and the ECU id later falls back to "00".
		  if(sva.getIdentifier().equals("MBNUMBER"))
		  {
			  String stmp=sva.getStringValue();
			  if(stmp.length()==13) 
			  {
				  shwsnr="A" + stmp.substring(0, 10);
				  shwzgs=stmp.substring(10,13);
			  }
			  else
			  {
				  shwsnr="A" + stmp;
				  shwzgs="";
			  }
		  } else if(sva.getIdentifier().equals("SUPPLIER")){
			  sva.getStringValue();			  
		  } else if(sva.getIdentifier().equals("ECU_NAME")){
			  // ECU_NAME selects the base variant and DIAGVERSION the variant in the project
			  // lookup below.
			  secuname=sva.getStringValue();	  
		  } else if(sva.getIdentifier().equals("DIAGVERSION")){
			  sdiagversion=sva.getStringValue();			  
		  }
	  }
	  
	  //Get the Partnumber (information) from the Diagnostic Version
	  MCDDbProject mDbProject = asam1.getAsam3dServer().getMCDDbProject();
	  MCDDbEcuBaseVariants mDbEcuBaseVariants = mDbProject.getDbEcuBaseVariants();
	  MCDDbEcuBaseVariant m_DbEcuBaseVariant = mDbEcuBaseVariants.getItemByName(secuname);
	  LOGGER.info("BaseVariant-SN: " + m_DbEcuBaseVariant.getShortName());
	  LOGGER.info("BaseVariant-LN: " + m_DbEcuBaseVariant.getLongName());
	  LOGGER.info("BaseVariant-Desc: " + m_DbEcuBaseVariant.getDescription());
	  MCDDbEcuVariant m_DbEcuVariant = m_DbEcuBaseVariant.getDbEcuVariants().getItemByName(sdiagversion);
	  LOGGER.info("Variant-SN: " + m_DbEcuVariant.getShortName());
	  LOGGER.info("Variant-LN: " + m_DbEcuVariant.getLongName());
	  LOGGER.info("Variant-Desc: " + m_DbEcuVariant.getDescription());
	  
	  //Parse the Diagnostic Version -> Extract the Partnumber
	  int zz=0;
		// Scans the variant description line by line until a line whose first space-separated word
		// is "Partnumber:" is found. The second word of that line, prefixed with "A", becomes
		// sdiagsnr. The second word of the following line becomes sdiagzgs, padded to at least
		// three characters and cut to the last three. Example: lines "Partnumber: 1234567890" and
		// "Version: 5" give "A1234567890" and "005". If no line starts with "Partnumber:", both
		// stay empty; if that line is the last one, sdiagzgs stays empty. The matching line and the
		// line after it must each contain a second word.
		final String[] sdesclines = m_DbEcuVariant.getDescription().split("\n");
		while((sdiagsnr.equals("")) && (sdiagzgs.equals("")) && (zz < sdesclines.length)){
			if(sdesclines[zz].split(" ")[0].equals("Partnumber:")){
				// split(" ") keeps empty tokens, so two spaces after "Partnumber:" make the second
				// word empty. With carriage-return line ends, the "\r" stays on the last word of a
				// line and becomes part of the value.
				sdiagsnr="A" + sdesclines[zz].split(" ")[1];
				if(zz+1 < sdesclines.length){
					sdiagzgs="000" + sdesclines[zz+1].split(" ")[1];
					sdiagzgs=sdiagzgs.substring(sdiagzgs.length()-3);
				}
			}
			zz=zz+1;
		}
		
	  cvalues=sifmbnr.getEnabledContents(StringVariableAtom.class);
	  
	//get use case
		int iusecase=getUseCase();
		String susecase="";
		switch (iusecase){
			case 0: susecase="exchange"; break;
			case 1: susecase="flash"; break;
			case 2: susecase="para"; break;			
		}
		
		//set new file name with prefix "U"
		String sfile=frnwriteparams.getFileAsFileValue().getFileValue().getParent() + File.separator + "U"+ frnwriteparams.getFileAsFileValue().getFileValue().getName().substring(1);
		File ffile=new File(sfile);	
		String sinquirynumber=frnwriteparams.getInquirynumberAsStringValue().getStringValue();
		String ssourcesystem="";

		//get some more values from the eol script and set some initial values
		try { 
				ssourcesystem = InetAddress.getLocalHost().getHostName(); 
		} catch (UnknownHostException e) { 
			    ssourcesystem="unknownhost";
			    LOGGER.error("Hostname could not be determined. Setting hostname to 'unknownhost'.");
		} 
		
		stesterid=fdr.getTesterIDAsStringValue().getStringValue();		
		// Header timestamp, taken once. The ECU block and each parameter get their own timestamps
		// later.
		String stimestamp=sdf.format(new Date());
		// The ECU id is the last two characters of shwsnr when it has more than two: "A1234567890"
		// gives "90". A shorter value yields "00", which the fragment loop later replaces with the
		// last two characters of the first matched meaning part number.
		String ssgid="";
			
		//get the ecu id
		if(shwsnr.length() > 2) {				  
			 ssgid=shwsnr.substring(shwsnr.length()-2);
		 } else {
			 // normally this shouldn't happen
			 ssgid="00";
			 LOGGER.debug("The ecu id could no be determined. Setting to id '00'.");
		 }
		
		//get the ecu serial from redoc file 
		int varlength=0;
		// The ECU serial is cut to its first 13 characters: a 16-character serial keeps its first
		// 13, and a shorter one is used whole.
		String secuserial="";
			varlength=svreadecuserial.getStringValue().length();
		if(varlength>13){
			 secuserial=svreadecuserial.getStringValue().substring(0, 13);
		} else {
			 secuserial=svreadecuserial.getStringValue();
		}
		
		//get last Fragments out of redoc file (ToolId, ToolSerial)
		fdm.readFile(frnwriteparams.getFileAsFileValue().getFileValue(), "");					
	
		// Tool id and serial come from the source REDOC file that readFile has just loaded, so
		// readFile must run first. Both are copied into the ECU block and every parameter entry.
		String stoolid=fdm.getParamsData().getToolId();
		String stoolserial=fdm.getParamsData().getToolSerial();
			
	  //all informations (from eol and redoc file) available now. Set to the correct variables and start REDOC file generation.
		fdh.setBusinessCase(susecase);
		fdh.setDblVersion("4.1");
		fdh.setInquiryNumber(sinquirynumber);
		fdh.setOnlineFlag("offline");
		fdh.setPassword("");
		fdh.setSourceApplication("XD");
		fdh.setSourceSystem(ssourcesystem);
		fdh.setTesterId(stesterid);
		fdh.setTimestamp(stimestamp);		
		
		// The ECU block takes the diagnostic and hardware numbers and versions parsed above. SGID
		// may still change during the fragment loop, which then calls setSGID again.
		fed.setDiagSnr(sdiagsnr);
		fed.setDiagZgs(sdiagzgs);
		fed.setFIN(sfin);
		fed.setHWSnr(shwsnr);
		fed.setHWZgs(shwzgs);
		fed.setSGID(ssgid);
		fed.setSGKurz(ssgkurz);
		fed.setSWData(sSWData);
		
		if(ssgkurz.equals("SKRMR")){
			// Keeps characters 2-4, 6-8, 10-11, 13-14 and 20-22 (13 characters) and drops the
			// rest. The value must be at least 23 characters long, otherwise substring throws. The
			// placeholder " - No Fuelmap Partnumber" is 24 characters, so it yields " NoFuema Pmbe"
			// instead of throwing.
			String sFuelmapMR = sFuelmapData.substring(2, 5) +  sFuelmapData.substring(6, 9) +  sFuelmapData.substring(10, 12) +  sFuelmapData.substring(13, 15) +  sFuelmapData.substring(20, 23);
			 fed.setDSData(sFuelmapMR);
		}  else {
			 fed.setDSData(sFuelmapData);
		}

	
		// Part numbers from the Partnumbers folder, each either its configured value or its " -
		// No" placeholder.
		fed.setAPData(sAPData);
		fed.setLAData(sLAData);
		fed.setIMData(sIMData);
		fed.setSMData(sSMData);
		fed.setAData(sAData);
		fed.setBData(sBData);
		fed.setCData(sCData);
		fed.setDData(sDData);
		fed.setEData(sEData);
		fed.setFData(sFData);
		fed.setGData(sGData);
		fed.setHData(sHData);
		fed.setIData(sIData);
		fed.setJData(sJData);
		fed.setEcuSerial(secuserial);
		fed.setTimestamp(sdf.format(new Date()));
		fed.setToolId(stoolid);
		fed.setToolSerial(stoolserial);
		
		//read the trim coding string 6 times if service and dynamicdata available
		Asam3dCallServiceTactic cst=fdr.getReadTrimasAsam3dCallServiceTactic();
		if(cst!=null){
			// trimcode is looked up once, before the loop, and read after each service execution.
			// Each entry therefore takes whatever that parameter holds after its cylinder's call.
			Asam3dDefaultDiagService adds = (Asam3dDefaultDiagService)cst.getRefTarget(cst.getServiceValue());
			AsciiStringResponseParameter trimcode=null;
	        Object oresponse = adds.getEnabledContentItem("DJ_Read_E_Trim", Asam3dResponse.class, false);
	        if(oresponse!=null){
	        	Asam3dResponse response = (Asam3dResponse)oresponse;
	        	Object otrimcode = response.getEnabledContentItem("codingString", AsciiStringResponseParameter.class, false);
	        	if(otrimcode!=null) {
	        		trimcode=(AsciiStringResponseParameter)otrimcode;
	        	}	        	
	        } else {
	        	LOGGER.error("DJ_Read_E_Trim (Asam3dResponse) not found! trimcode cannot be obtained");
	        }
	        
			// Only a dynamic field whose class is exactly UInt8Parameter qualifies, because
			// getClass().equals excludes subclasses. The first such field is used as the cylinder
			// selector.
			UInt8Parameter cylNumber = null;
			//get the first UInt8Parameter from dynamic data (cylinder number)
			for(int i=0;i<cst.getDynamicPropertyFields().length;i++){
		        if(cst.getDynamicPropertyFields()[i].getClass().equals(UInt8Parameter.class)){
		        	cylNumber = (UInt8Parameter)cst.getDynamicPropertyFields()[i];
		        	break;
		        }		        
			}
			
			if(cylNumber!=null){
				//write for each cylinder the TRIM code in a separated entry "DJ_Write_E_Trim" of the REDOC file
				FRNWriteParamsToEcuTacticListener fl = new FRNWriteParamsToEcuTacticListener();
				// Cylinders 1 to 6 are set and read in turn. Each entry's fragment name is the
				// cylinder number, and its DID comes from the table below. If trimcode is null,
				// the service still runs six times but no entry is added.
				for (int i=1; i<=6 ;i++){
					FRNParameter fp=new FRNParameter();
					cylNumber.setShortValue((short) i);
					cst.execute(context, fl);
					fp.setASachnummer("A0000000000");
					fp.setFragmentName(Integer.toString(i));
					fp.setUnit("");
					fp.setZgsStand("");
					fp.setTimestamp(sdf.format(new Date()));
					fp.setToolId(stoolid);
					fp.setToolSerial(stoolserial);
					fp.setVCD("DJ_Write_E_Trim");
					if(trimcode!=null){						
					switch(i){
						case 1: fp.setDID("C401"); fp.setValue(trimcode.getStringValue()); break;						
						case 2: fp.setDID("C301"); fp.setValue(trimcode.getStringValue()); break;
						case 3: fp.setDID("C201"); fp.setValue(trimcode.getStringValue()); break;
						case 4: fp.setDID("C101"); fp.setValue(trimcode.getStringValue()); break;
						case 5: fp.setDID("C001"); fp.setValue(trimcode.getStringValue()); break;
						case 6: fp.setDID("BF01"); fp.setValue(trimcode.getStringValue()); break;
					}
					vpld.add(fp);
					} else {
						LOGGER.error("trimcode null pointer");
					}
				}			
			} else {
				LOGGER.error("cylNumber is null");
			}
		} else if(ssgkurz.equals("EEC01TF") ||(ssgkurz.equals("EEC02TF")))
		{
			/*
			 * to write the EEC entries we have to do the following:
			 * Read in the parameters of the given generatedredoc
			 * Read in the coding variants		
			 * use the writeparam method to send this
			 */
			final Asam3dVarCodingFolder a3vcf = asam1.getAsam3dVarCodingFolder();			
			// The source file is read again, and its payload list drives the EEC entries. An empty
			// list adds nothing.
			fdm.readFile(frnwriteparams.getFileAsFileValue().getFileValue(), "");
			Vector<FRNParameter> EECvparams=fdm.getPLD();
			LOGGER.debug("Writing EEC");
			if(!EECvparams.isEmpty())
			{
				// Each recognised fragment yields a new entry. It copies VCD, part number,
				// fragment name and version from the source entry and takes a fresh value,
				// timestamp and tool data.
				for(int ii = 0;ii<EECvparams.size();ii++)
				{
					final String EECsfragname = EECvparams.get(ii).getFragmentName();
					FRNParameter fpp=new FRNParameter();
					fpp.setValue("");
					LOGGER.debug("The ecu id could no be determined. Setting to id '00'.");
					LOGGER.debug("Fragmentname: " + EECvparams.get(ii).getFragmentName());
					LOGGER.debug("Ecu Variant: " + m_DbEcuVariant.getShortName());
					// VIN_EEC takes the configured current VIN, or its placeholder.
					if(EECsfragname.equals("VIN_EEC"))
					{
						fpp.setDID("F1A0");
						fpp.setVCD(EECvparams.get(ii).getVCD());
						fpp.setASachnummer(EECvparams.get(ii).getASachnummer());
						fpp.setFragmentName(EECvparams.get(ii).getFragmentName());
						fpp.setZgsStand(EECvparams.get(ii).getZgsStand());	
						fpp.setValue(sCurrentVIN);
						fpp.setTimestamp(sdf.format(new Date()));
						fpp.setToolId(stoolid);
						fpp.setToolSerial(stoolserial);
						fpp.setUnit("");
					}
					else if((EECsfragname.equals("ESN_EEC")) && (m_DbEcuVariant.getShortName().equals("App_0212") || (m_DbEcuVariant.getShortName().equals("App_0218")) || (m_DbEcuVariant.getShortName().equals("App_0230"))))
					{
						// For ESN_EEC on the three listed variants, the serial-number service is
						// executed synchronously and the first parameter of its response becomes
						// the value. That response must exist and hold an
						// AsciiStringResponseParameter first.
						ObserverAttributes esnoa=new DefaultObserverAttributes(context,this);
						
						final Asam3dDefaultDiagService dsESN = (Asam3dDefaultDiagService) this.getRefObject(asam1.getAsam3dAllServicesFolder().getPrimitiveByName("DT_STO_ID_Engine_Serial_Number_4P10_A_Engine_Serial_Number_Instance"), Asam3dDefaultDiagService.class);
						dsESN.executeSync(esnoa);							
						
						final Asam3dResponse tr=(Asam3dResponse)dsESN.getEnabledContentItem("DT_STO_ID_Engine_Serial_Number_4P10_A_Engine_Serial_Number_Instance",Asam3dResponse.class, false);
						final AsciiStringResponseParameter response = (AsciiStringResponseParameter)tr.get(0);
						response.getValue();
						
						fpp.setDID("F80D");
						fpp.setVCD(EECvparams.get(ii).getVCD());
						fpp.setASachnummer(EECvparams.get(ii).getASachnummer());
						fpp.setFragmentName(EECvparams.get(ii).getFragmentName());
						fpp.setZgsStand(EECvparams.get(ii).getZgsStand());	
						fpp.setValue((String) response.getValue());
						fpp.setTimestamp(sdf.format(new Date()));
						fpp.setToolId(stoolid);
						fpp.setToolSerial(stoolserial);
						fpp.setUnit("");
					}
					else if((EECsfragname.equals("1")) || ((EECsfragname.equals("2")) || ((EECsfragname.equals("3")) || ((EECsfragname.equals("4"))))))
					{
						// Fragments "1" to "4" map to DIDs 0340, 0343, 0341 and 0342 in that
						// order, which is not ascending.
						if(EECsfragname.equals("1"))
						{
							fpp.setDID("0340");
						}
						else if(EECsfragname.equals("2"))
						{
							fpp.setDID("0343");
						}
						else if(EECsfragname.equals("3"))
						{
							fpp.setDID("0341");
						}
						else if(EECsfragname.equals("4"))
						{
							fpp.setDID("0342");
						}
						fpp.setASachnummer(EECvparams.get(ii).getASachnummer());
						fpp.setFragmentName(EECvparams.get(ii).getFragmentName());							
						fpp.setUnit("");
						fpp.setZgsStand(EECvparams.get(ii).getZgsStand());
						fpp.setTimestamp(sdf.format(new Date()));
						fpp.setToolId(stoolid);
						fpp.setToolSerial(stoolserial);
						fpp.setVCD(EECvparams.get(ii).getVCD());						
						// The domain name is built from the fragment name, so fragment "2" reads
						// VCD_Injector_Adjustment_Value_2. FuSoKoCommon.observe is called on the
						// domain before its parameters are read.
						Asam3dVarCodingDomain a3vcd = (Asam3dVarCodingDomain)a3vcf.getEnabledContentItem("VCD_Injector_Adjustment_Value_" + EECsfragname, true);	
						FRNWriteParamsToEcuTacticListener fl3 = new FRNWriteParamsToEcuTacticListener();
						FuSoKoCommon.observe(a3vcd, new DefaultObserverAttributes(context, this, null), fl3);

						Collection<?> cip = a3vcd.getEnabledContents(Asam3dParameterSupport.class);
						Iterator<?> iip = cip.iterator();
						
						 StringBuilder strb = new StringBuilder();
						
 						// All parameters are appended in iteration order, and the whole string is
 						// then reversed character by character: parameter values "12" and "34"
 						// give "1234" and then "4321".
 						while (iip.hasNext()) {
							Asam3dParameterSupport a2ps=(Asam3dParameterSupport)iip.next();
							strb.append(a2ps.getValue().toString());
						}

						// the value is written in reverse order
						fpp.setValue(strb.reverse().toString());
					}
					else
					{
						// An unrecognised fragment, or an ESN_EEC fragment on a variant other
						// than App_0212, App_0218 or App_0230, is skipped. The fragments after
						// it are still handled.
						continue;
					}
					vpld.add(fpp);
				}
			}
			
			
		}
		else if(ssgkurz.equals("ECMB01TF"))
		{
			//See EEC proceeding
			final Asam3dVarCodingFolder a3vcf = asam1.getAsam3dVarCodingFolder();			
			// This follows the EEC branch, with two differences: fragments other than VIN_ECMB01TF
			// and "1" to "4" add nothing, and every numbered fragment reads the single domain
			// VCD_Injector_Adjustment_Value_Cylinder_All.
			fdm.readFile(frnwriteparams.getFileAsFileValue().getFileValue(), "");
			Vector<FRNParameter> EECvparams=fdm.getPLD();
			LOGGER.debug("Writing ECMB");
			if(!EECvparams.isEmpty())
			{
				for(int ii = 0;ii<EECvparams.size();ii++)
				{
					final String EECsfragname = EECvparams.get(ii).getFragmentName();
					FRNParameter fpp=new FRNParameter();
					fpp.setValue("");
					LOGGER.debug("Fragmentname: " + EECvparams.get(ii).getFragmentName());
					LOGGER.debug("Ecu Variant: " + m_DbEcuVariant.getShortName());
					// VIN_ECMB01TF takes the configured current VIN, or its placeholder.
					if(EECsfragname.equals("VIN_ECMB01TF"))
					{
						LOGGER.debug("VIN writing entry: " + EECvparams.get(ii).getVCD() + " : " + EECvparams.get(ii).getFragmentName() + " -> " + sCurrentVIN);

						fpp.setDID("F1A0");
						fpp.setVCD(EECvparams.get(ii).getVCD());
						fpp.setASachnummer(EECvparams.get(ii).getASachnummer());
						fpp.setFragmentName(EECvparams.get(ii).getFragmentName());
						fpp.setZgsStand(EECvparams.get(ii).getZgsStand());
						fpp.setValue(sCurrentVIN);
						fpp.setTimestamp(sdf.format(new Date()));
						fpp.setToolId(stoolid);
						fpp.setToolSerial(stoolserial);
						fpp.setUnit("");
						vpld.add(fpp);
					}
					
					else if((EECsfragname.equals("1")) || ((EECsfragname.equals("2")) || ((EECsfragname.equals("3")) || ((EECsfragname.equals("4"))))))
					{
						// Fragment n reads the items "Digit n_7" down to "Digit n_1" by name. Each
						// item must exist, since a missing one makes getValue fail on null.
						Asam3dVarCodingDomain a3vcd = (Asam3dVarCodingDomain)a3vcf.getEnabledContentItem("VCD_Injector_Adjustment_Value_Cylinder_All", true);	
						FRNWriteParamsToEcuTacticListener fl3 = new FRNWriteParamsToEcuTacticListener();
						FuSoKoCommon.observe(a3vcd, new DefaultObserverAttributes(context, this, null), fl3);

						Collection<?> cip = a3vcd.getEnabledContents(Asam3dParameterSupport.class);
						cip.iterator();
						
						 StringBuilder strb = new StringBuilder();
		
						// The DIDs for fragments 1 to 4 are 04C1, 04C3, 04C4 and 04C2.
						if(EECsfragname.equals("1")){
							fpp.setDID("04C1");
							Asam3dParameterSupport a2ps = null;
							a2ps=(Asam3dParameterSupport)a3vcd.getEnabledContentItem("Digit 1_7", Asam3dParameterSupport.class, false);
							strb.append(a2ps.getValue().toString());
							a2ps=(Asam3dParameterSupport)a3vcd.getEnabledContentItem("Digit 1_6", Asam3dParameterSupport.class, false);
							strb.append(a2ps.getValue().toString());
							a2ps=(Asam3dParameterSupport)a3vcd.getEnabledContentItem("Digit 1_5", Asam3dParameterSupport.class, false);
							strb.append(a2ps.getValue().toString());
							a2ps=(Asam3dParameterSupport)a3vcd.getEnabledContentItem("Digit 1_4", Asam3dParameterSupport.class, false);
							strb.append(a2ps.getValue().toString());
							a2ps=(Asam3dParameterSupport)a3vcd.getEnabledContentItem("Digit 1_3", Asam3dParameterSupport.class, false);
							strb.append(a2ps.getValue().toString());
							a2ps=(Asam3dParameterSupport)a3vcd.getEnabledContentItem("Digit 1_2", Asam3dParameterSupport.class, false);
							strb.append(a2ps.getValue().toString());
							a2ps=(Asam3dParameterSupport)a3vcd.getEnabledContentItem("Digit 1_1", Asam3dParameterSupport.class, false);
							strb.append(a2ps.getValue().toString());
	
						}
						else if(EECsfragname.equals("2"))
						{
							fpp.setDID("04C3");
							Asam3dParameterSupport a2ps = null;
							a2ps=(Asam3dParameterSupport)a3vcd.getEnabledContentItem("Digit 2_7", Asam3dParameterSupport.class, false);
							strb.append(a2ps.getValue().toString());
							a2ps=(Asam3dParameterSupport)a3vcd.getEnabledContentItem("Digit 2_6", Asam3dParameterSupport.class, false);
							strb.append(a2ps.getValue().toString());
							a2ps=(Asam3dParameterSupport)a3vcd.getEnabledContentItem("Digit 2_5", Asam3dParameterSupport.class, false);
							strb.append(a2ps.getValue().toString());
							a2ps=(Asam3dParameterSupport)a3vcd.getEnabledContentItem("Digit 2_4", Asam3dParameterSupport.class, false);
							strb.append(a2ps.getValue().toString());
							a2ps=(Asam3dParameterSupport)a3vcd.getEnabledContentItem("Digit 2_3", Asam3dParameterSupport.class, false);
							strb.append(a2ps.getValue().toString());
							a2ps=(Asam3dParameterSupport)a3vcd.getEnabledContentItem("Digit 2_2", Asam3dParameterSupport.class, false);
							strb.append(a2ps.getValue().toString());
							a2ps=(Asam3dParameterSupport)a3vcd.getEnabledContentItem("Digit 2_1", Asam3dParameterSupport.class, false);
							strb.append(a2ps.getValue().toString());
						}
						else if(EECsfragname.equals("3"))
						{
							fpp.setDID("04C4");
							Asam3dParameterSupport a2ps = null;
							a2ps=(Asam3dParameterSupport)a3vcd.getEnabledContentItem("Digit 3_7", Asam3dParameterSupport.class, false);
							strb.append(a2ps.getValue().toString());
							a2ps=(Asam3dParameterSupport)a3vcd.getEnabledContentItem("Digit 3_6", Asam3dParameterSupport.class, false);
							strb.append(a2ps.getValue().toString());
							a2ps=(Asam3dParameterSupport)a3vcd.getEnabledContentItem("Digit 3_5", Asam3dParameterSupport.class, false);
							strb.append(a2ps.getValue().toString());
							a2ps=(Asam3dParameterSupport)a3vcd.getEnabledContentItem("Digit 3_4", Asam3dParameterSupport.class, false);
							strb.append(a2ps.getValue().toString());
							a2ps=(Asam3dParameterSupport)a3vcd.getEnabledContentItem("Digit 3_3", Asam3dParameterSupport.class, false);
							strb.append(a2ps.getValue().toString());
							a2ps=(Asam3dParameterSupport)a3vcd.getEnabledContentItem("Digit 3_2", Asam3dParameterSupport.class, false);
							strb.append(a2ps.getValue().toString());
							a2ps=(Asam3dParameterSupport)a3vcd.getEnabledContentItem("Digit 3_1", Asam3dParameterSupport.class, false);
							strb.append(a2ps.getValue().toString());
						}
						else if(EECsfragname.equals("4"))
						{
							fpp.setDID("04C2");
							Asam3dParameterSupport a2ps = null;
							a2ps=(Asam3dParameterSupport)a3vcd.getEnabledContentItem("Digit 4_7", Asam3dParameterSupport.class, false);
							strb.append(a2ps.getValue().toString());
							a2ps=(Asam3dParameterSupport)a3vcd.getEnabledContentItem("Digit 4_6", Asam3dParameterSupport.class, false);
							strb.append(a2ps.getValue().toString());
							a2ps=(Asam3dParameterSupport)a3vcd.getEnabledContentItem("Digit 4_5", Asam3dParameterSupport.class, false);
							strb.append(a2ps.getValue().toString());
							a2ps=(Asam3dParameterSupport)a3vcd.getEnabledContentItem("Digit 4_4", Asam3dParameterSupport.class, false);
							strb.append(a2ps.getValue().toString());
							a2ps=(Asam3dParameterSupport)a3vcd.getEnabledContentItem("Digit 4_3", Asam3dParameterSupport.class, false);
							strb.append(a2ps.getValue().toString());
							a2ps=(Asam3dParameterSupport)a3vcd.getEnabledContentItem("Digit 4_2", Asam3dParameterSupport.class, false);
							strb.append(a2ps.getValue().toString());
							a2ps=(Asam3dParameterSupport)a3vcd.getEnabledContentItem("Digit 4_1", Asam3dParameterSupport.class, false);
							strb.append(a2ps.getValue().toString());
						}
						
					    // Appending Digit n_7 to n_1 and then reversing gives the digits in order
					    // n_1 to n_7 when each value is one character: values "7","6",...,"1" give
					    // "7654321" and then "1234567". A multi-character value also has its own
					    // characters reversed.
					    String twodigitstringvalue = strb.reverse().toString();
					    fpp.setValue(twodigitstringvalue);
					    LOGGER.debug("DJ_Write_E_Trim: " + EECsfragname + " -> " + twodigitstringvalue);
						
						fpp.setASachnummer(EECvparams.get(ii).getASachnummer());
						fpp.setFragmentName(EECvparams.get(ii).getFragmentName());							
						fpp.setUnit("");
						fpp.setZgsStand(EECvparams.get(ii).getZgsStand());
						fpp.setTimestamp(sdf.format(new Date()));
						fpp.setToolId(stoolid);
						fpp.setToolSerial(stoolserial);
						fpp.setVCD(EECvparams.get(ii).getVCD());
						vpld.add(fpp);
					}
				}
			}
		}
		
		//write the VIN for SSAM01TF, SKRMR and CGW04T as its send in a "Vehicle Configuration" entry
		
		if(ssgkurz.equals("SSAM01TF") || ssgkurz.equals("SKRMR") || ssgkurz.equals("CGW04T")){
			// For these three short names, a VIN entry is added that copies VCD, part number,
			// fragment name and version from the first payload entry of the source file. With no
			// payload entries, nothing is added. SKRMR can receive both this entry and the trim
			// entries.
			fdm.readFile(frnwriteparams.getFileAsFileValue().getFileValue(), "");					
	
			Vector<FRNParameter> VecParams=fdm.getPLD();
			FRNParameter frnpara=new FRNParameter();
			if(!VecParams.isEmpty()){
					frnpara.setDID("F1A0");
					frnpara.setVCD(VecParams.get(0).getVCD());
					frnpara.setValue(sCurrentVIN);
					frnpara.setASachnummer(VecParams.get(0).getASachnummer());
					frnpara.setFragmentName(VecParams.get(0).getFragmentName());
					frnpara.setZgsStand(VecParams.get(0).getZgsStand());
					frnpara.setTimestamp(sdf.format(new Date()));
					frnpara.setToolId(stoolid);
					frnpara.setToolSerial(stoolserial);
					frnpara.setUnit("");
					vpld.add(frnpara);
				}							
		}
		
		
		// These ECUs get their VIN read from the ECU itself rather than from the configured
		// current VIN. The first parameter of the response must be an
		// AsciiStringResponseParameter.
		if(ssgkurz.equals("ACM02T") || ssgkurz.equals("ACM21T") || ssgkurz.equals("MCM") || ssgkurz.equals("MCM21T")){
			// read the current VIN from the ecu
			ObserverAttributes vinoa=new DefaultObserverAttributes(context,this);
			
			final Asam3dDefaultDiagService dsVIN = (Asam3dDefaultDiagService) this.getRefObject(asam1.getAsam3dAllServicesFolder().getPrimitiveByName("DT_STO_ID_Read_VIN_Current_VIN"), Asam3dDefaultDiagService.class);
			dsVIN.executeSync(vinoa);

			final Asam3dResponse tr=(Asam3dResponse)dsVIN.getEnabledContentItem("DT_STO_ID_Read_VIN_Current_VIN",Asam3dResponse.class, false);
			final AsciiStringResponseParameter response = (AsciiStringResponseParameter)tr.get(0);
			response.getValue();
			fdm.readFile(frnwriteparams.getFileAsFileValue().getFileValue(), "");					


			// The fragment name is VIN_ACM for the two ACM short names and VIN_MCM for MCM and
			// MCM21T.
			FRNParameter frnpara=new FRNParameter();
			frnpara.setDID("F1A0");
			frnpara.setVCD("VIN");
			frnpara.setValue((String)response.getValue());
			frnpara.setASachnummer("A0000000000");
			if(ssgkurz.equals("ACM02T") || ssgkurz.equals("ACM21T") )
				frnpara.setFragmentName("VIN_ACM");
			else
				frnpara.setFragmentName("VIN_MCM");
			frnpara.setZgsStand("");
			frnpara.setTimestamp(sdf.format(new Date()));
			frnpara.setToolId(stoolid);
			frnpara.setToolSerial(stoolserial);
			frnpara.setUnit("");
			vpld.add(frnpara);			
		}			

		// write the camera height for MPC01T
		if(ssgkurz.equals("MPC01T")){
			// The camera parameter domain is observed first. Only a "camera height" item of type
			// Float32Parameter produces an entry; anything else is logged as an error.
			Asam3dVarCodingDomain a3vcd = (Asam3dVarCodingDomain) asam1.getAsam3dVarCodingFolder().getEnabledContentItem("VCD_Camera_Parameter", false);
			FRNWriteParamsToEcuTacticListener fl = new FRNWriteParamsToEcuTacticListener();
			
			FuSoKoCommon.observe(a3vcd, new DefaultObserverAttributes(context, this, null), fl);
			if(a3vcd.getEnabledContentItem("camera height",false) instanceof Float32Parameter){
				Float32Parameter aFragment =(Float32Parameter)a3vcd.getEnabledContentItem("camera height", false);
				
				fdm.readFile(frnwriteparams.getFileAsFileValue().getFileValue(), "");					
				FRNParameter frnpara=new FRNParameter();
				frnpara.setDID("1200");
				frnpara.setVCD("CAMERA");
				frnpara.setValue(aFragment.getValue().toString());
				frnpara.setASachnummer("A0000000000"); 
				frnpara.setFragmentName("VCD_Camera_Parameter");
				frnpara.setZgsStand("");
				frnpara.setTimestamp(sdf.format(new Date()));
				frnpara.setToolId(stoolid);
				frnpara.setToolSerial(stoolserial);
				frnpara.setUnit("");
				vpld.add(frnpara);
				LOGGER.debug("MPC01T Camera redoc - fragment 'camera height' written. Value=" + aFragment.getValue().toString());
			} else {
				LOGGER.error("MPC01T Camera redoc - fragment is not a Float32Parameter!");
			}
		}
		
		
		//read the coding partnumber when available
        final Asam3dVarCodingFolder avcf=asam1.getAsam3dVarCodingFolder();		
		// GetCodingPartnumber resolves a part number for a whole coding domain. Its result is used
		// below only when the default-string compare finds no match.
		final GetCodingPartnumber gcp=new GetCodingPartnumber();
		gcp.setIgnorechangeablebytes(true);
		final Collection<Asam3dVarCodingDomain> col_vcd=avcf.getEnabledContents(Asam3dVarCodingDomain.class);
		final Iterator<Asam3dVarCodingDomain> it_vcd=col_vcd.iterator();
		final int isize=col_vcd.size();
		int icounter=0;
		
		// Progress runs from 1 to the number of enabled domains. notifyprogress fires before each
		// domain is processed, so listeners see "k / n" as domain k starts.
		imax=isize;
		
		while (it_vcd.hasNext()){
			icounter++;
			boolean found_vcd_through_string_compare = false;

			istep	 = icounter;
			notifyprogress();
	        final Asam3dVarCodingDomain avcd=it_vcd.next();
	        LOGGER.debug(new StringBuilder("VCD " + icounter + " of " + isize + " : " + avcd.getIdentifier()));
	        LOGGER.debug("progressbar step= " + istep);
	        
	        //writeparams
	        FRNWriteParamsToEcuTacticListener fl = new FRNWriteParamsToEcuTacticListener();
	        // Each domain is observed before its value, default strings and fragments are read.
	        FuSoKoCommon.observe(avcd, new DefaultObserverAttributes(context, this, null), fl);
	        
	        Asam3dVCDefaultStringFolder AVDCDeStFo = avcd.getAsam3dVCDefaultStringFolder();
	        // search for defaultstring
	        final Collection<Asam3dVCDefaultString> cAVCDeSt	 = AVDCDeStFo.getEnabledContents(Asam3dVCDefaultString.class);
	        Iterator<Asam3dVCDefaultString> iAVCDeSt	 			 = cAVCDeSt.iterator();
	        // The domain value is compared as text, so it must print as upper-case hex to match a
	        // default string.
	        Object VCDval	= avcd.getValue();
	        while (iAVCDeSt.hasNext()){
	        	// The flag is reset for each default string and stays true only after the break on
	        	// a match. If nothing matches, it ends false and the masked search below may add
	        	// an entry instead.
	        	found_vcd_through_string_compare = false;
	        	Asam3dVCDefaultString a3vcds 		= iAVCDeSt.next();
	        	final byte [] byteDefStr		 	= a3vcds.getHexValue();
	        	
	        	// convert defaultstring byte-array to hex string
	        	String sDefStrVal = "";
	        	// Each byte becomes exactly two lower-case hex digits: 0x0A gives 0x10A, then
	        	// "10a", then "0a". So bytes 0x0A and 0xFF give "0aff", which is upper-cased to
	        	// "0AFF" for the compare.
	        	for (int iI = 0; iI < byteDefStr.length; iI++) 
		        	sDefStrVal += Integer.toString((byteDefStr[iI] & 0xff) + 0x100, 16).substring(1);

	        	/* compare defaultstring with current coding. If both values matches, it was found, as the find method
	        	 *  not always delivers the correct value (multiple defaultstrings ??)
	        	 */
	        	if (VCDval==null || VCDval.toString()==null){
		        	// With no domain value, every default string logs this error and none can
		        	// match.
		        	LOGGER.error("ERROR: VCDval is null (" + avcd.getIdentifier() + ")! Maybe observing the VCD has failed.");
	        	} else {
		        		LOGGER.debug("sDefStrVal=" + sDefStrVal.toUpperCase() + " - VCDval=" + VCDval);
		        	if (VCDval.toString().equals(sDefStrVal.toUpperCase())){
			        	final FRNParameter fp = new FRNParameter();
			        	fp.setASachnummer(a3vcds.getPartNumber());
			        	// Prefixing "000" and cutting at the version's length always leaves the
			        	// last three characters: "5" gives "005", "12" gives "012" and "1234"
			        	// gives "234".
			        	fp.setZgsStand(("000" + a3vcds.getPartVersion()).substring(a3vcds.getPartVersion().length()));
			        	fp.setFragmentName("DEFAULTSTRING");
			        	fp.setVCD(avcd.getIdentifier());
			        	fp.setUnit("");
			    		fp.setTimestamp(sdf.format(new Date()));
			    		fp.setToolId(stoolid);
			    		fp.setToolSerial(stoolserial);
			    		
			    		LOGGER.debug("Found partnumber " + fp.getASachnummer() + " for DefaultStringValue (string compare): " + VCDval.toString());
			    		found_vcd_through_string_compare = true;
			    		vparams.add(fp);
			    		break;
		        	} else {
		        		found_vcd_through_string_compare = false;
		        	}

	        	}

	        }
	        // try the given VCD identifier
	        try{
	        	// The result is "partnumber_version" or "NOT_FOUND". "NOT_FOUND" splits into two
	        	// tokens, so snrarray[1] exists before the check. A result without "_" throws
	        	// ArrayIndexOutOfBoundsException, which is not caught here.
	        	final String tmpsnr = gcp.getVCDPartnumber(avcd);	            
	            final String[] snrarray = tmpsnr.split("_");
	            final String zgstmp="000"+ snrarray[1];

	            // An entry is added only when the default-string compare found nothing. For
	            // example, "A1234567890_7" gives part number "A1234567890" and version "007".
	            if(!tmpsnr.equals("NOT_FOUND") && !found_vcd_through_string_compare){
	                final FRNParameter fp = new FRNParameter();
	                fp.setFragmentName("DEFAULTSTRING");
	                fp.setVCD(avcd.getIdentifier());
	                fp.setUnit("");
	        		fp.setTimestamp(sdf.format(new Date()));
	        		fp.setToolId(stoolid);
	        		fp.setToolSerial(stoolserial);
	                fp.setASachnummer(snrarray[0]);	                
	                fp.setZgsStand(zgstmp.substring(zgstmp.length()-3));  //zgstmp.length maximum 3 digit needed -> substring
	                LOGGER.debug("Found partnumber " + fp.getASachnummer() + " for DefaultStringValue (masked searched): " + avcd.getValue().toString());
	                vparams.add(fp);
	            }	                
	    	} catch(MCDException ee){
	            // A failed lookup is logged, and the domain's fragments are still processed.
	            LOGGER.error("Error reading VCD partnumber!", ee);
	
	        } 
	
	        //fragments where "written" to eol system
	        final Collection<?> cp=avcd.getEnabledContents(Asam3dParameterSupport.class);	        
	        // Each fragment gets its own entry. It is kept in vparams only if a meaning assigns a
	        // part number other than the default A0000000000.
	        final Iterator<?> ip=cp.iterator();            
	        int fragCount = 0;
	        while(ip.hasNext()){
	        	fragCount++;
	            final Asam3dParameterSupport aps=(Asam3dParameterSupport)ip.next();
	            final FRNParameter fp = new FRNParameter();
	            
	            fp.setVCD(avcd.getIdentifier());
	            fp.setFragmentName(aps.getIdentifier());
	            fp.setFragmentMeaning("");
	            	            
				// Fragments without a value produce no entry at all, not even an EOL map payload
				// entry.
				if (aps.getValue()==null){
					LOGGER.debug("Fragment " + fragCount + " of " + cp.size() + ":" + aps.getIdentifier() + ": getValue() is null");
					continue;
				}
				
				//return bytefield content as hex string (ascii)
				if (aps.getAsam3dVCMeaningFolder() != null && aps.getAsam3dVCMeaningFolder().getOwner().getClassName().toString().equals("Bytefield parameter")) {
					// The owner's class name "Bytefield parameter" marks byte-field fragments.
					// These are compared through getValueAsString instead of
					// getValue().toString().
					LOGGER.debug("Fragment " + fragCount + " of " + cp.size() + ":" + aps.getIdentifier() + ": " + aps.getValueAsString() + "    -" + aps.getValue().getClass().toString());					
				} else { 
					LOGGER.debug("Fragment " + fragCount + " of " + cp.size() + ":" + aps.getIdentifier() + ": " + aps.getValue().toString() + "    -" + aps.getValue().getClass().toString());
				}

	            // These defaults remain when no meaning matches, and the entry is then left out of
	            // vparams by the check after the meaning loop.
	            fp.setValue(aps.getValue().toString());
	            fp.setASachnummer("A0000000000");
	            fp.setUnit("");
	            fp.setZgsStand("");
	    		fp.setTimestamp(sdf.format(new Date()));
	    		fp.setToolId(stoolid);
	    		fp.setToolSerial(stoolserial);
				if(aps.getAsam3dVCMeaningFolder()!=null) {
										
					String swt=null;	                
					String stmpvalue=null;
					
					final Asam3dVCMeaningFolder amf=aps.getAsam3dVCMeaningFolder(); 
					String tolerance = amf.getTolerance();
					// A null tolerance falls back to DEFAULT_TOLERANCE, so from here on tolerance
					// is non-null. Every Double, Float, Integer, Long or Short fragment is
					// therefore matched through findMeaningValueWithTolerance.
					if(tolerance == null) 
					{
						tolerance = DEFAULT_TOLERANCE; // Default tolerance
					}
					
					final Collection<Asam3dVCCcfMeaning> cmeanings=amf.getEnabledContents(Asam3dVCCcfMeaning.class);
				
						// Meanings are tried in folder order, and the loop stops at the first
						// match. When several meanings fit, the earliest one decides the part
						// number.
						final Iterator<Asam3dVCCcfMeaning> imeanings=cmeanings.iterator();								
					    while(imeanings.hasNext()){
					    	final Asam3dVCCcfMeaning avm=imeanings.next();	                		                                	
					        // stmpvalue starts as the meaning's fragment value. It may be replaced
					        // by the fragment's own value below when that value lies within
					        // tolerance.
					        stmpvalue=avm.getFragmentValue();
					        
					        //cut off underlying meaning for comparisons
					        if (aps.getAsam3dVCMeaningFolder().getOwner().getClassName().toString().equals("Bytefield parameter")){
					        	if (tolerance==null  && aps.getValueAsString().length() > stmpvalue.length())
					        		swt=aps.getValueAsString().substring(0,stmpvalue.length());
					        }  else {
					        	if (tolerance==null  && aps.getValue().toString().length() > stmpvalue.length())
					        		swt=aps.getValue().toString().substring(0,stmpvalue.length());					        	
					        }	                		    					    
					        
					        try {
					        	// Only these exact wrapper classes are normalised. Other value
					        	// types go straight to the text compare.
					        	if(aps.getValue().getClass().equals(Double.class)) {
								// check if one of the meaning matches in tolerable
								if(tolerance!= null)
								{
									// If the value lies strictly inside meaning ± tolerance,
									// stmpvalue becomes the value's own text, so the string
									// compare below succeeds. For example, value 1.0004 with
									// meaning "1.0" and tolerance "0.001" gives "1.0004".
									stmpvalue = findMeaningValueWithTolerance(aps, stmpvalue, tolerance);
								}
								else // default compare for same class type
								{
									if(swt!=null){
										Double dtmpdouble=new Double(swt);                            			
										swt=dtmpdouble.toString();
									}
				                	Double dtmpdouble=new Double(stmpvalue);                            			
		                			stmpvalue=dtmpdouble.toString();
								}
					        	
					            }
					            else if(aps.getValue().getClass().equals(Float.class))
					            {
					            	// check if one of the meaning matches in tolerable
									if(tolerance!= null)
									{
										stmpvalue = findMeaningValueWithTolerance(aps, stmpvalue, tolerance);
									}
									else // default compare for same class type
									{
										if(swt!=null){
						                	Float ftmpfloat=new Float(swt);
						                	swt=ftmpfloat.toString();
										}
										Float ftmpfloat=new Float(stmpvalue);
					                	stmpvalue=ftmpfloat.toString();
									}
					            }
					            else if(aps.getValue().getClass().equals(Integer.class))
					            {
					            	// check if one of the meaning matches in tolerable
									if(tolerance!= null)
									{
										// With the default "0.001", integer parsing of the
										// tolerance fails inside findMeaningValueWithTolerance,
										// which logs it and returns the meaning unchanged.
										// Integer, Long and Short fragments then match only on
										// equal text.
										stmpvalue = findMeaningValueWithTolerance(aps, stmpvalue, tolerance);
									}
									else // default compare for same class type
									{
										if(swt!=null){
						                	Integer itmpint=new Integer(swt);
						                	swt=itmpint.toString();
										}
										Integer itmpint=new Integer(stmpvalue);
					                	stmpvalue=itmpint.toString();
										
									}
					            }
					            else if(aps.getValue().getClass().equals(Long.class))
					            {
					            	// check if one of the meaning matches in tolerable
									if(tolerance!= null)
									{
										stmpvalue = findMeaningValueWithTolerance(aps, stmpvalue, tolerance);
									}
									else // default compare for same class type
									{
										if(swt!=null){
						                	Long ltmplong=new Long(swt);
						                	swt=ltmplong.toString();
										}
										
										Long ltmplong=new Long(stmpvalue);
					                	stmpvalue=ltmplong.toString();
									}
					            }
					            else if(aps.getValue().getClass().equals(Short.class))
					            {
					            	// check if one of the meaning matches in tolerable
									if(tolerance!= null)
									{
										stmpvalue = findMeaningValueWithTolerance(aps, stmpvalue, tolerance);
									}
									else // default compare for same class type
									{
										if(swt!=null){
						                	Short stmpshort = new Short(swt);
						                	swt=stmpshort.toString();
										}
										
										Short stmpshort = new Short(stmpvalue);
					                	stmpvalue=stmpshort.toString();
									}
					            }
					        }  catch (NumberFormatException ner)
					        {
					        	// A value that does not parse leaves stmpvalue as it was, and the
					        	// compare below still runs.
					        	LOGGER.error("Error converting fragment value", ner);
					        }									    
					        
					        if (aps.getAsam3dVCMeaningFolder().getOwner().getClassName().toString().equals("Bytefield parameter")){
					        	LOGGER.debug("stmpvalue=" + stmpvalue.replaceAll("[$]", "").replaceAll(" ", "") + " -  apsValue=" + aps.getValueAsString().replaceAll(" ", ""));
					        } else {
					        	LOGGER.debug("stmpvalue=" + stmpvalue + " - apsValue=" +aps.getValue().toString());
					        }
					       	
					       	if (aps.getAsam3dVCMeaningFolder().getOwner().getClassName().toString().equals("Bytefield parameter")){
					       		// Byte fields are compared after stripping "$" and spaces from the
					       		// meaning and spaces from the value: meaning "$0A $FF" and value
					       		// "0A FF" both become "0AFF".
					       		if(stmpvalue.replaceAll("[$]", "").replaceAll(" ", "").equals(aps.getValueAsString().replaceAll(" ", ""))) {
					       			// A match sets the part number, the last three characters of
					       			// the part version and the meaning name.
					       			fp.setASachnummer(avm.getPartNumber());
									final String szgstmp="000"+ avm.getPartVersion();
									fp.setZgsStand(szgstmp.substring(szgstmp.length()-3)); // get last three digits of part version
									fp.setFragmentMeaning(avm.getIdentifier());
									// While the ECU id is still the "00" fallback, the first
									// matched part number supplies its last two characters and the
									// ECU block is updated. Later matches change it only if that
									// part number itself ends in "00".
									if(ssgid.equals("00")){
										ssgid=avm.getPartNumber().substring(avm.getPartNumber().length()-2);
										fed.setSGID(ssgid);
									}
									LOGGER.debug("Found partnumber " + fp.getASachnummer() + "_" + fp.getZgsStand() + "for Value: "+ aps.getValueAsString() + " meaning: " + avm.getFragmentValue());
									break;
					       		} else if (swt!=null) {
					       			if(stmpvalue.equals(swt)){
					       				fp.setASachnummer(avm.getPartNumber());
										final String szgstmp="000"+ avm.getPartVersion();
										fp.setZgsStand(szgstmp.substring(szgstmp.length()-3)); // get last three digits of part version
										fp.setFragmentMeaning(avm.getIdentifier());
										if(ssgid.equals("00")){
											ssgid=avm.getPartNumber().substring(avm.getPartNumber().length()-2);
											fed.setSGID(ssgid);
										}
										LOGGER.debug("Found partnumber " + fp.getASachnummer() + "_" + fp.getZgsStand() + " for Value: "+ aps.getValueAsString() + " meaning: " + avm.getFragmentValue() + "   (length didn't match)");
										break;									
					       			}
					       		}
					        } else {
						        // Non-byte-field fragments need the normalised meaning text to
						        // equal the value's toString exactly.
						        if(stmpvalue.equals(aps.getValue().toString())){
									fp.setASachnummer(avm.getPartNumber());				                		                        			            		                		
									final String szgstmp="000"+ avm.getPartVersion();
									fp.setZgsStand(szgstmp.substring(szgstmp.length()-3)); // get last three digits of part version
									fp.setFragmentMeaning(avm.getIdentifier());
									if(ssgid.equals("00")){
										ssgid=avm.getPartNumber().substring(avm.getPartNumber().length()-2);
										fed.setSGID(ssgid);
									}
				
									LOGGER.debug("Found partnumber " + fp.getASachnummer() + "_" + fp.getZgsStand() + " for Value: "+ aps.getValue().toString() + " meaning: " + avm.getFragmentValue());
									break;
								} else if (swt!=null) {
									if(stmpvalue.equals(swt)){
										fp.setASachnummer(avm.getPartNumber());
										final String szgstmp="000"+ avm.getPartVersion();
										fp.setZgsStand(szgstmp.substring(szgstmp.length()-3)); // get last three digits of part version
										fp.setFragmentMeaning(avm.getIdentifier());
										if(ssgid.equals("00")){
											ssgid=avm.getPartNumber().substring(avm.getPartNumber().length()-2);
											fed.setSGID(ssgid);
										}
										LOGGER.debug("Found partnumber " + fp.getASachnummer() + "_" + fp.getZgsStand() + " for Value: "+ aps.getValue().toString() + " meaning: " + avm.getFragmentValue() + "   (length didn't match)");
										break;									
									}
								}
					        }
					     }
				}

	            // Only fragments that got a part number from a meaning go to vparams. The EOL map
	            // checks below run regardless of the part number.
	            if(!fp.getASachnummer().equals("A0000000000"))
						vparams.add(fp);

				// EOL map fragments are additionally written with a fixed DID
		        if (fp.getFragmentName().equals("Index 1 of speed characteristic point of EOL map"))
		        {
		        	// The eight EOL map fragments map to DIDs CA01 to CA08. The same FRNParameter
		        	// object may already be in vparams, so the DID set here is also visible
		        	// through that list.
		        	fp.setDID("CA01");
		        	vpld.add(fp);
		        }
		        if (fp.getFragmentName().equals("Index 2 of speed characteristic point of EOL map"))
		        {
		        	fp.setDID("CA02");
		        	vpld.add(fp);
		        }
		        if (fp.getFragmentName().equals("Index 3 of speed characteristic point of EOL map"))
		        {
		        	fp.setDID("CA03");
		        	vpld.add(fp);
		        }
		        if (fp.getFragmentName().equals("Index 4 of speed characteristic point of EOL map"))
		        {
		        	fp.setDID("CA04");
		        	vpld.add(fp);
		        }
		        if (fp.getFragmentName().equals("Index 1 of correction factor of EOL map"))
		        {
		        	fp.setDID("CA05");
		        	vpld.add(fp);
		        }
		        if (fp.getFragmentName().equals("Index 2 of correction factor of EOL map"))
		        {
		        	fp.setDID("CA06");
		        	vpld.add(fp);
		        }
		        if (fp.getFragmentName().equals("Index 3 of correction factor of EOL map"))
		        {
		        	fp.setDID("CA07");
		        	vpld.add(fp);
		        }
		        if (fp.getFragmentName().equals("Index 4 of correction factor of EOL map"))
		        {
		        	fp.setDID("CA08");
		        	vpld.add(fp);
		        }
	        }	        
		}
		
		// All collected data is written in one call to the U-prefixed file. Any other exception
		// from writeParams leaves execute before tacticComplete.
		try {
			fdm.writeParams(ffile, fdh, fed, vparams, vpld);
		} catch (NoSuchAlgorithmException e) {
			LOGGER.error("Algorithm not found!", e);
		} catch (NoSuchProviderException e) {
			LOGGER.error("Provider not found!", e);
		}
		
		// defaultResult comes from the superclass. Completion is reported even when writeParams
		// logged an algorithm or provider error.
		listener.tacticComplete(defaultResult);					  
	} 
	
	/**
	 * Find meaning value within in tolerance 
	 * @param apsHandle
	 * @param Meaning
	 * @param Tolerance
	 * @return the fragment value if it lies within the tolerance of the meaning, otherwise the meaning
	 */
	private String findMeaningValueWithTolerance(Asam3dParameterSupport apsHandle,  String Meaning, String Tolerance)
	{
			// Parses the meaning, the tolerance and the fragment value with the value's own
			// wrapper type. It returns the value's text when that lies strictly between meaning
			// minus and plus tolerance. Otherwise, on a parse failure, or for any other value
			// type, it returns Meaning as given.
			try {
				if (apsHandle.getValue().getClass().equals(Double.class)) {
					Double dmeaning = new Double(Meaning);
					Double dtolerance = new Double(Tolerance);
					Double dvalue = new Double(apsHandle.getValue().toString());
					LOGGER.debug("...Double...Use Tolerance [" + Tolerance + "] to find value: " + dvalue + " < " + (dmeaning.doubleValue() + dtolerance.doubleValue()) + " : " + dvalue  + " > " + (dmeaning.doubleValue() - dtolerance.doubleValue()));
					// Bounds are exclusive. With meaning 2.5 and tolerance 0.001, a value of 2.6
					// is outside, and "2.5" is returned.
					if ((dvalue < dmeaning + dtolerance) && (dvalue > dmeaning - dtolerance)) {
						Meaning = dvalue.toString();
					}
				} else if (apsHandle.getValue().getClass().equals(Float.class)) {
					Float fmeaning = new Float(Meaning);
					Float ftolerance = new Float(Tolerance);
					Float fvalue = new Float(apsHandle.getValue().toString());
					// Float first checks exact equality with compareTo, so an equal value matches
					// even with tolerance 0, where the strict bounds below could not match.
					if(fvalue.compareTo(fmeaning)==0)
					{
						LOGGER.debug("...Float...fvalue == fmeaning");
						Meaning = fvalue.toString();
					}
					else
					{
						LOGGER.debug("...Float...Use Tolerance [" + Tolerance + "] to find value: " + fvalue + " < " + (fmeaning.floatValue() + ftolerance.floatValue()) + " : " + fvalue + " > " + (fmeaning.floatValue() - ftolerance.floatValue()));
						if ((fvalue == fmeaning) || ((fvalue < fmeaning + ftolerance) && (fvalue > fmeaning - ftolerance))) {
							Meaning = fvalue.toString();
						}
					}
				} else if (apsHandle.getValue().getClass().equals(Integer.class)) {
					// Integer, Long and Short need an integer tolerance. A decimal such as "0.001"
					// throws NumberFormatException, which the catch below turns into returning
					// Meaning. With meaning "10" and tolerance "2", value 11 lies between 8 and
					// 12, so "11" is returned.
					Integer imeaning = new Integer(Meaning);
					Integer itolerance = new Integer(Tolerance);
					Integer ivalue = new Integer(apsHandle.getValue().toString());
					LOGGER.debug("...Integer...Use Tolerance [" + Tolerance + "] to find value: " + ivalue + " < " + (imeaning.intValue() + itolerance.intValue()) + " : " + ivalue + " > " + (imeaning.intValue() - itolerance.intValue()));
					if ((ivalue < imeaning + itolerance) && (ivalue > imeaning - itolerance)) {
						Meaning = ivalue.toString();
					}
				} else if (apsHandle.getValue().getClass().equals(Long.class)) {
					Long lmeaning = new Long(Meaning);
					Long ltolerance = new Long(Tolerance);
					Long lvalue = new Long(apsHandle.getValue().toString());
					LOGGER.debug("...Long...Use Tolerance [" + Tolerance + "] to find value: " + lvalue + " < " + (lmeaning.longValue() + ltolerance.longValue()) + " : " + lvalue + " > " + (lmeaning.longValue() - ltolerance.longValue()));
					if ((lvalue < lmeaning + ltolerance) && (lvalue > lmeaning - ltolerance)) {
						Meaning = lvalue.toString();
					}
				} else if (apsHandle.getValue().getClass().equals(Short.class)) {
					Short smeaning = new Short(Meaning);
					Short stolerance = new Short(Tolerance);
					// The Short sums and differences are computed in int, so meaning plus or minus
					// tolerance does not wrap within the short range.
					Short svalue = new Short(apsHandle.getValue().toString());
					LOGGER.debug("...Short...Use Tolerance [" + Tolerance + "] to find value: " + svalue + " < " + (smeaning.shortValue() + stolerance.shortValue()) + " : " + svalue + " > " + (smeaning.shortValue() - stolerance.shortValue()));
					if ((svalue < smeaning + stolerance) && (svalue > smeaning - stolerance)) {
						Meaning = svalue.toString();
					}
				}
			} catch (NumberFormatException e) {
				LOGGER.error("NumberFormatException -> Illegal tolerance or meaning!", e);
			}
		return Meaning;
	}
	
	  /**
	   * Use case stored in the nucleus. execute maps 0, 1 and 2 to the header business case.
	   */
	  public int getUseCase() {
	        return ((ExecuteFRNDoRedocNucleus)getNucleus()).getUseCase();
	    }
	  
	  public void setUseCase(int useCase) {
	        int old = ((ExecuteFRNDoRedocNucleus)getNucleus()).setUseCase(useCase);
	        // The nucleus setter returns the previous value, which is passed with the new one to
	        // firePropertyChange. The other setters below follow the same pattern.
	        firePropertyChange(PROPERTY_USECASE, old, useCase);
	    }
	  
	  public Object getEcuIdInfo() {
	        return ((ExecuteFRNDoRedocNucleus)getNucleus()).getEcuIdInfo();
	    }
	  
	  public ReadFWInfo getEcuidinfoasReadFWInfo() {
	        // Resolves the stored reference to a ReadFWInfo through getRefObject. execute uses the
	        // result without a null check.
	        return (ReadFWInfo)getRefObject(getEcuIdInfo(), ReadFWInfo.class);
	    }
	  
	  public void setEcuIdInfo(Object ecuIdInfo) {
	        final Object old = ((ExecuteFRNDoRedocNucleus)getNucleus()).setEcuIdInfo(ecuIdInfo);
	        firePropertyChange(PROPERTY_ECUIDINFO, old, ecuIdInfo);
	    }
	  
	  //Partnumber AP
	  public String getPartnumberAPAsString() {
		  // Looks up the Partnumbers folder on every call. A missing folder or variable is logged
		  // as an error and yields null, which execute replaces with a placeholder.
		  final SimpleInternalFolder sif = getFolder(STRINGVAR_FOLDER);
          if (sif == null) {
              LOGGER.error("Error getting Folder " + STRINGVAR_FOLDER);
              return null;
          }
          
          final StringVariableAtom sva = getStringVariableAtom(STRINGVAR_PARTNUMBERAP, sif);
          if (sva == null) {
        	  LOGGER.error("Error getting String Variable " + STRINGVAR_PARTNUMBERAP);
              return null;
          }
          LOGGER.info("getPartnumberAPAsString:" + sva.getStringValue());
          return sva.getStringValue();
	  }
	  
	//Partnumber IM
	  public String getPartnumberIMAsString() {
		  // Same lookup as getPartnumberAPAsString, for the PartnumberIM variable that execute
		  // stores as IM data.
		  final SimpleInternalFolder sif = getFolder(STRINGVAR_FOLDER);
          if (sif == null) {
              LOGGER.error("Error getting Folder " + STRINGVAR_FOLDER);
              return null;
          }
          
          final StringVariableAtom sva = getStringVariableAtom(STRINGVAR_PARTNUMBERIM, sif);
          if (sva == null) {
        	  LOGGER.error("Error getting String Variable " + STRINGVAR_PARTNUMBERIM);
              return null;
          }
          LOGGER.info("getPartnumberIMAsString:" + sva.getStringValue());
          return sva.getStringValue();
	  }
	  
	//Partnumber LA
	  public String getPartnumberLAAsString() {
		  // Same lookup, for the PartnumberLA variable that execute stores as LA data.
		  final SimpleInternalFolder sif = getFolder(STRINGVAR_FOLDER);
          if (sif == null) {
              LOGGER.error("Error getting Folder " + STRINGVAR_FOLDER);
              return null;
          }
          
          final StringVariableAtom sva = getStringVariableAtom(STRINGVAR_PARTNUMBERLA, sif);
          if (sva == null) {
        	  LOGGER.error("Error getting String Variable " + STRINGVAR_PARTNUMBERLA);
              return null;
          }
          LOGGER.info("getPartnumberLAAsString:" + sva.getStringValue());
          return sva.getStringValue();
	  }
	  
	//Partnumber SM
	  public String getPartnumberSMAsString() {
		  // Same lookup, for the PartnumberSM variable that execute stores as SM data.
		  final SimpleInternalFolder sif = getFolder(STRINGVAR_FOLDER);
          if (sif == null) {
              LOGGER.error("Error getting Folder " + STRINGVAR_FOLDER);
              return null;
          }
          
          final StringVariableAtom sva = getStringVariableAtom(STRINGVAR_PARTNUMBERSM, sif);
          if (sva == null) {
        	  LOGGER.error("Error getting String Variable " + STRINGVAR_PARTNUMBERSM);
              return null;
          }
          LOGGER.info("getPartnumberSMAsString:" + sva.getStringValue());
          return sva.getStringValue();
	  }

	//Partnumber A
	  public String getPartnumberAAsString() {
		  // Same lookup, for PartnumberA. The getters for B to J that follow differ only in the
		  // variable name they read.
		  final SimpleInternalFolder sif = getFolder(STRINGVAR_FOLDER);
          if (sif == null) {
              LOGGER.error("Error getting Folder " + STRINGVAR_FOLDER);
              return null;
          }
          
          final StringVariableAtom sva = getStringVariableAtom(STRINGVAR_PARTNUMBERA, sif);
          if (sva == null) {
        	  LOGGER.error("Error getting String Variable " + STRINGVAR_PARTNUMBERA);
              return null;
          }
          LOGGER.info("getPartnumberAAsString:" + sva.getStringValue());
          return sva.getStringValue();
	  }

	//Partnumber B
	  public String getPartnumberBAsString() {
		  final SimpleInternalFolder sif = getFolder(STRINGVAR_FOLDER);
          if (sif == null) {
              LOGGER.error("Error getting Folder " + STRINGVAR_FOLDER);
              return null;
          }
          
          final StringVariableAtom sva = getStringVariableAtom(STRINGVAR_PARTNUMBERB, sif);
          if (sva == null) {
        	  LOGGER.error("Error getting String Variable " + STRINGVAR_PARTNUMBERB);
              return null;
          }
          LOGGER.info("getPartnumberBAsString:" + sva.getStringValue());
          return sva.getStringValue();
	  }
	  
	//Partnumber C
	  public String getPartnumberCAsString() {
		  final SimpleInternalFolder sif = getFolder(STRINGVAR_FOLDER);
          if (sif == null) {
              LOGGER.error("Error getting Folder " + STRINGVAR_FOLDER);
              return null;
          }
          
          final StringVariableAtom sva = getStringVariableAtom(STRINGVAR_PARTNUMBERC, sif);
          if (sva == null) {
        	  LOGGER.error("Error getting String Variable " + STRINGVAR_PARTNUMBERC);
              return null;
          }
          LOGGER.info("getPartnumberCAsString:" + sva.getStringValue());
          return sva.getStringValue();
	  }
	  
	//Partnumber D
	  public String getPartnumberDAsString() {
		  final SimpleInternalFolder sif = getFolder(STRINGVAR_FOLDER);
          if (sif == null) {
              LOGGER.error("Error getting Folder " + STRINGVAR_FOLDER);
              return null;
          }
          
          final StringVariableAtom sva = getStringVariableAtom(STRINGVAR_PARTNUMBERD, sif);
          if (sva == null) {
        	  LOGGER.error("Error getting String Variable " + STRINGVAR_PARTNUMBERD);
              return null;
          }
          LOGGER.info("getPartnumberDAsString:" + sva.getStringValue());
          return sva.getStringValue();
	  }
	  
	//Partnumber E
	  public String getPartnumberEAsString() {
		  final SimpleInternalFolder sif = getFolder(STRINGVAR_FOLDER);
          if (sif == null) {
              LOGGER.error("Error getting Folder " + STRINGVAR_FOLDER);
              return null;
          }
          
          final StringVariableAtom sva = getStringVariableAtom(STRINGVAR_PARTNUMBERE, sif);
          if (sva == null) {
        	  LOGGER.error("Error getting String Variable " + STRINGVAR_PARTNUMBERE);
              return null;
          }
          LOGGER.info("getPartnumberEAsString:" + sva.getStringValue());
          return sva.getStringValue();
	  }
	  
	//Partnumber F
	  public String getPartnumberFAsString() {
		  final SimpleInternalFolder sif = getFolder(STRINGVAR_FOLDER);
          if (sif == null) {
              LOGGER.error("Error getting Folder " + STRINGVAR_FOLDER);
              return null;
          }
          
          final StringVariableAtom sva = getStringVariableAtom(STRINGVAR_PARTNUMBERF, sif);
          if (sva == null) {
        	  LOGGER.error("Error getting String Variable " + STRINGVAR_PARTNUMBERF);
              return null;
          }
          LOGGER.info("getPartnumberFAsString:" + sva.getStringValue());
          return sva.getStringValue();
	  }
	  
	//Partnumber G
	  public String getPartnumberGAsString() {
		  final SimpleInternalFolder sif = getFolder(STRINGVAR_FOLDER);
          if (sif == null) {
              LOGGER.error("Error getting Folder " + STRINGVAR_FOLDER);
              return null;
          }
          
          final StringVariableAtom sva = getStringVariableAtom(STRINGVAR_PARTNUMBERG, sif);
          if (sva == null) {
        	  LOGGER.error("Error getting String Variable " + STRINGVAR_PARTNUMBERG);
              return null;
          }
          LOGGER.info("getPartnumberGAsString:" + sva.getStringValue());
          return sva.getStringValue();
	  }
	  
	//Partnumber H
	  public String getPartnumberHAsString() {
		  final SimpleInternalFolder sif = getFolder(STRINGVAR_FOLDER);
          if (sif == null) {
              LOGGER.error("Error getting Folder " + STRINGVAR_FOLDER);
              return null;
          }
          
          final StringVariableAtom sva = getStringVariableAtom(STRINGVAR_PARTNUMBERH, sif);
          if (sva == null) {
        	  LOGGER.error("Error getting String Variable " + STRINGVAR_PARTNUMBERH);
              return null;
          }
          LOGGER.info("getPartnumberHAsString:" + sva.getStringValue());
          return sva.getStringValue();
	  }
	  
	//Partnumber I
	  public String getPartnumberIAsString() {
		  final SimpleInternalFolder sif = getFolder(STRINGVAR_FOLDER);
          if (sif == null) {
              LOGGER.error("Error getting Folder " + STRINGVAR_FOLDER);
              return null;
          }
          
          final StringVariableAtom sva = getStringVariableAtom(STRINGVAR_PARTNUMBERI, sif);
          if (sva == null) {
        	  LOGGER.error("Error getting String Variable " + STRINGVAR_PARTNUMBERI);
              return null;
          }
          LOGGER.info("getPartnumberIAsString:" + sva.getStringValue());
          return sva.getStringValue();
	  }
	  
	//Partnumber J
	  public String getPartnumberJAsString() {
		  final SimpleInternalFolder sif = getFolder(STRINGVAR_FOLDER);
          if (sif == null) {
              LOGGER.error("Error getting Folder " + STRINGVAR_FOLDER);
              return null;
          }
          
          final StringVariableAtom sva = getStringVariableAtom(STRINGVAR_PARTNUMBERJ, sif);
          if (sva == null) {
        	  LOGGER.error("Error getting String Variable " + STRINGVAR_PARTNUMBERJ);
              return null;
          }
          LOGGER.info("getPartnumberJAsString:" + sva.getStringValue());
          return sva.getStringValue();
	  }
	  
	  
	  
	  
	/** Partnumber Software **/
	public StringValue getPartnumberSWAsStringValue() throws TargetNotFoundException {      
       // Resolves the software part number reference to a StringValue. execute falls back to a
       // placeholder if the result is null.
       return (StringValue)getRefObject(getPartnumberSW(), StringValue.class);
	} 
        
	public Object getPartnumberSW() {
       return ((ExecuteFRNDoRedocNucleus)getNucleus()).getPartnumberSW();
	}
        
	public void setPartnumberSW(Object PartnumberSW) {
		final Object old = ((ExecuteFRNDoRedocNucleus)getNucleus()).setPartnumberSW(PartnumberSW);
		firePropertyChange(PROPERTY_PARTNUMBERSW, old, PartnumberSW);
	}
        
        
	/** Preset Partnumber Fuelmap **/
	public StringValue getPartnumberDSAsStringValue() throws TargetNotFoundException {      
       // Resolves the fuel map part number. For SKRMR, execute later shortens its text to 13
       // characters.
       return (StringValue)getRefObject(getPartnumberDS(), StringValue.class);
	}
        
	public Object getPartnumberDS() {
       return ((ExecuteFRNDoRedocNucleus)getNucleus()).getPartnumberDS();
	}
        
	public void setPartnumberDS(Object PartnumberDS) {
		final Object old = ((ExecuteFRNDoRedocNucleus)getNucleus()).setPartnumberDS(PartnumberDS);
		firePropertyChange(PROPERTY_PARTNUMBERDS, old, PartnumberDS);
	}
	
	/** Preset Partnumber Boot **/
	public StringValue getPartnumberBootAsStringValue() throws TargetNotFoundException {      
       // Resolves the boot part number reference through getRefObject, like the other part
       // numbers.
       return (StringValue)getRefObject(getPartnumberBoot(), StringValue.class);
	}
        
	public Object getPartnumberBoot() {
       return ((ExecuteFRNDoRedocNucleus)getNucleus()).getPartnumberBoot();
	}
        
	public void setPartnumberBoot(Object PartnumberBoot) {
		final Object old = ((ExecuteFRNDoRedocNucleus)getNucleus()).setPartnumberBoot(PartnumberBoot);
		firePropertyChange(PROPERTY_PARTNUMBERBOOT, old, PartnumberBoot);
	}
	
	/* Preset currentVIN */
	public StringValue getCurrentVINAsStringValue() throws TargetNotFoundException {      
       // Resolves the current VIN used for the VIN payload entries.
       return (StringValue)getRefObject(getCurrentVIN(), StringValue.class);
	}
        
	public Object getCurrentVIN() {
       return ((ExecuteFRNDoRedocNucleus)getNucleus()).getCurrentVIN();
	}
        
	public void setCurrentVIN(Object CurrentVIN) {
		final Object old = ((ExecuteFRNDoRedocNucleus)getNucleus()).setCurrentVIN(CurrentVIN);
		firePropertyChange(PROPERTY_CURRENTVIN, old, CurrentVIN);
	}
	
	
	/* notify the progressbar */
	    public void notifyprogress () {
	   		
	   		// Each listener receives two calls: first the numeric step and total, then the text
	   		// form from getProgressString.
	   		final Iterator<ProgressListener> itprogresslistener=vprogresslistener.iterator();
	   		
	   		while (itprogresslistener.hasNext())
	   		{
	   			final ProgressListener progresslistener=itprogresslistener.next();
	   			progresslistener.notifyUpdate(istep, imax);
	   			progresslistener.notifyUpdate(this.getProgressString());
	   		}		
	    }
	    
	   @Override
	    public void addProgressListener(ProgressListener listener){
	   		// Listeners added here are notified at the start of every domain in the coding loop.
	   		vprogresslistener.add(listener);
	    }
	   
	   @Override
	    public int getCurrentStep()
	    {
	    	return istep;
	    }
	   
	   @Override
	    public int getNumberOfSteps()
	    {
	    	return imax;
	    }
	   
	   @Override
	    public String getProgressString()
	    {
	    	// Formats as step, slash, total, so step 3 of 10 gives "3 / 10".
	    	return (Integer.toString(istep) + " / "+ Integer.toString(imax));
	    }

	   @Override
	    public void removeProgressListener(ProgressListener listener ){
	    	vprogresslistener.remove(listener);

	    }
	   
    /**
     * Returns true only when every character is a digit according to Character.isDigit, which also
     * accepts non-ASCII digits. null gives false, and an empty string gives true because the loop
     * never runs.
     */
    public boolean isNumeric(String str)
    {
        if (str == null) return false;
        char[] chars = str.toCharArray();
        for (int i=0; i < chars.length; i++)
            if (!Character.isDigit(chars[i]))
                return false;
        return true;
    }
    
    /** Get the folder for the given identifier.
     *
     * @param strIdentifier the identifier to look for.
     * @return SimpleInternalFolder if the identifier was found; otherwise null.
     */
    SimpleInternalFolder getFolder(final String strIdentifier) {
        // The result of findChild is passed through Base.getInstanceOf with
        // SimpleInternalFolder.class. The part number getters treat a null return as a missing
        // folder.
        return (SimpleInternalFolder) Base.getInstanceOf(findChild(strIdentifier), SimpleInternalFolder.class);
	}
	    
    /** Get the StringVariableAtom for the given identifier.
    *
    * @param strIdentifier the identifier to look for.
    * @param folder the folder to get the StringVariableAtom from.
    * @return StringVariableAtom if the identifier was found; otherwise null.
    */
   StringVariableAtom getStringVariableAtom(final String strIdentifier, final SimpleInternalFolder folder) {
       Object o =  null;

       // With a folder, the search is limited to its children. With null, it falls back to this
       // tactic's own children.
       if (folder != null) {
           o = folder.findChild(strIdentifier);
       } else {
           o = findChild(strIdentifier);
       }

       return (StringVariableAtom) Base.getInstanceOf(o, StringVariableAtom.class);
	}
}
