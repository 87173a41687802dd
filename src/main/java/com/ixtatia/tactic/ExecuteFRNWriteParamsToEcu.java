/*
 * Reads a parameter file named by an enabled FRNWriteParamsToEcu child and, depending on the
 * useCase value held in the nucleus, either checks the file or writes its contents to an ECU.
 * execute loads the file into an FRNDataModel, dispatches to authentication or coding, and reports
 * passResult or failResult to the listener exactly once. authentication stores its check results
 * in the child's variables. coding writes part numbers in one batch, then each remaining parameter
 * through writePara, then runs per-ECU handling of the PLD entries. Progress is kept in istep and
 * imax and pushed to registered ProgressListeners after each of the two coding phases.
 */
package com.ixtatia.tactic;

import com.ixtatia.FuSoKoCommon;
import com.ixtatia.atom.FRNWriteParamsToEcu;
import com.ixtatia.frndatahandling.FRNCvdEcuParamsData;
import com.ixtatia.frndatahandling.FRNDataHeader;
import com.ixtatia.frndatahandling.FRNDataModel;
import com.ixtatia.frndatahandling.FRNParameter;
import com.teradyne.ds.beans.DynamicPropertyField;
import com.teradyne.ds.gradex.array.ArrayListBean;
import com.teradyne.ds.gradex.asam3d.Asam3dCallServiceTactic;
import com.teradyne.ds.gradex.asam3d.Asam3dDefaultDiagService;
import com.teradyne.ds.gradex.asam3d.Asam3dLink;
import com.teradyne.ds.gradex.asam3d.Asam3dVarCodingDomain;
import com.teradyne.ds.gradex.asam3d.Asam3dVarCodingFolder;
import com.teradyne.ds.gradex.asam3d.paramtype.Asam3dParameterSupport;
import com.teradyne.ds.gradex.asam3d.paramtype.AsciiStringParameter;
import com.teradyne.ds.gradex.asam3d.paramtype.BitfieldParameter;
import com.teradyne.ds.gradex.asam3d.paramtype.BooleanParameter;
import com.teradyne.ds.gradex.asam3d.paramtype.BytefieldParameter;
import com.teradyne.ds.gradex.asam3d.paramtype.Float32Parameter;
import com.teradyne.ds.gradex.asam3d.paramtype.Float64Parameter;
import com.teradyne.ds.gradex.asam3d.paramtype.Int16Parameter;
import com.teradyne.ds.gradex.asam3d.paramtype.Int32Parameter;
import com.teradyne.ds.gradex.asam3d.paramtype.Int64Parameter;
import com.teradyne.ds.gradex.asam3d.paramtype.Int8Parameter;
import com.teradyne.ds.gradex.asam3d.paramtype.TableParameter;
import com.teradyne.ds.gradex.asam3d.paramtype.TextTableParameter;
import com.teradyne.ds.gradex.asam3d.paramtype.UInt16Parameter;
import com.teradyne.ds.gradex.asam3d.paramtype.UInt32Parameter;
import com.teradyne.ds.gradex.asam3d.paramtype.UInt64Parameter;
import com.teradyne.ds.gradex.asam3d.paramtype.UInt8Parameter;
import com.teradyne.ds.gradex.asam3d.paramtype.Unicode2StringParameter;
import com.teradyne.ds.gradex.atom.AtomException;
import com.teradyne.ds.gradex.atom.Nucleus;
import com.teradyne.ds.gradex.authoring.ProgressListener;
import com.teradyne.ds.gradex.authoring.ProgressSource;
import com.teradyne.ds.gradex.authoring.interactor.observer.SimpleObserverTactic;
import com.teradyne.ds.gradex.authoring.interactor.stimulator.SimpleStimulatorTactic;
import com.teradyne.ds.gradex.base.TargetNotFoundException;
import com.teradyne.ds.gradex.codingtool.SetCodingPartNumbersTactic;
import com.teradyne.ds.gradex.interactor.DefaultObserverAttributes;
import com.teradyne.ds.gradex.interactor.ObserverAttributes;
import com.teradyne.ds.gradex.tactic.ContainerTacticSupport;
import com.teradyne.ds.gradex.tactic.TacticContext;
import com.teradyne.ds.gradex.tactic.TacticListener;
import com.teradyne.ds.gradex.tactic.TacticResult;
import com.teradyne.ds.gradex.value.FileValue;
import com.teradyne.ds.gradex.value.StringValue;
import com.teradyne.ds.gradex.value.string.StringVariableAtom;

import java.io.File;
import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Vector;

import org.apache.log4j.Logger;

/**
 * The tactic depends on an enabled FRNWriteParamsToEcu child for the file, the ASAM link and the
 * result variables. coding also keeps a non-persistent ArrayListBean child named albparas, which
 * it creates on the first run and reuses afterwards.
 */
public class ExecuteFRNWriteParamsToEcu extends ContainerTacticSupport
	implements ProgressSource {
	

    private static Logger logger = Logger.getLogger(ExecuteFRNWriteParamsToEcu.class);
    /**
     * Total number of progress steps reported to listeners. coding resets it to 2 on each run: one
     * step for the part-number write and one for the parameter writes.
     */
    private int imax = 2;
    /**
     * Current progress step. coding resets it to 0 and increments it after each of its two phases,
     * so listeners see 1 / 2 and then 2 / 2.
     */
    private int istep = 0;
    /**
     * Listeners are notified in the order they were added. Vector.add does not reject duplicates,
     * so a listener added twice is notified twice.
     */
    private final Vector<ProgressListener> vprogresslistener = new Vector<ProgressListener>();

    /**
     * Enables/Disables the different flows for the FRN execute.
     * 0 : for Authentication of the FRN file
     * 1 : for the Coding write into the ECU
     */
    public static final String PROPERTY_USECASE = "useCase";

    /**
     * Property names passed to firePropertyChange by the matching setters; the values themselves
     * live in the nucleus.
     */
    public static final String PROPERTY_FIN = "FIN";
    public static final String PROPERTY_SGKURZ = "SGKURZ";
    public static final String PROPERTY_FINFROMPLDDATA = "FINfromPLDdata";

    /**
     * The nucleus holds useCase, FIN, SGKURZ and FINfromPLDdata. Every accessor below casts
     * getNucleus() to ExecuteFRNWriteParamsToEcuNucleus to reach them.
     */
    protected Nucleus createNucleus() {

	return new ExecuteFRNWriteParamsToEcuNucleus();
    }


    /**
     * Returns the fixed tag string that identifies this tactic type.
     */
    public String getXmlTag() {

	return "DAI-ExecuteFRNWriteParamsToEcu";
    }

    /**
     * The listener is called exactly once on every path. A missing child gives failResult at once.
     * Otherwise any exception from reading the file or from either use case is caught, logged and
     * turned into failResult. Only a true return from the selected use case produces passResult.
     */
    public void execute(final TacticContext context, final TacticListener listener) throws NullPointerException {

    	boolean success = false;
    	// Without an enabled child of this type there is no file, link or result variable to work
    	// with, so the tactic fails before touching anything.
    	final FRNWriteParamsToEcu wp = (FRNWriteParamsToEcu) getEnabledContentItem(FRNWriteParamsToEcu.class);
    	if (wp == null) {

    		logger.error("Could not find child of type FRNWriteParamsToEcu");
    		success = false;
    		listener.tacticComplete(failResult);
    	} else {
    		try {

    			//Initialize wp
    			wp.init();

    			//Get File and build filemodel
    			final FileValue fvfile = wp.getFileAsFileValue();
    			// If getFileAsFileValue returns null, the NullPointerException here is caught by
    			// the generic catch below and the tactic fails.
    			final File f = fvfile.getFileValue();

    			final FRNDataModel fdm = new FRNDataModel();
    			fdm.readFile(f, "");

    			//Select correct method
    			final int iUseCase = getUseCase();
    			// 0 runs the checks only, and 1 writes to the ECU. Any other value is logged and
    			// fails without reading the parsed model further.
    			switch (iUseCase) {
    			case 0://Authentication
    				success = authentication(wp, fdm);
    				break;
    			case 1://Coding
    				success = coding(context, wp, fdm);
    				break;
    			default:
    				logger.error("Invalid Usecase");
    				success = false;
    			}
    		} catch (final TargetNotFoundException e) {
    			// TargetNotFoundException is caught separately only to log a distinct message;
    			// both catches lead to failResult.
    			logger.error("One or more properties not found!", e);
    			success = false;
    		} catch (final Exception e) {
    			logger.error("General exception!", e);
    			success = false;
    		}

    		//Return result
    		if (success)
    			listener.tacticComplete(passResult);
    		else
    			listener.tacticComplete(failResult);
    	}
    }

    //Check file for match with ECU, digest, inquiry number, password and expiry
    private boolean authentication(final FRNWriteParamsToEcu wp, final FRNDataModel fdm) throws TargetNotFoundException {

    	// Every flag (filematch, inquiry, password, expired) is written to the child's boolean
    	// variables before any early return, so callers can inspect each check even when
    	// authentication fails. The method returns false at the first failing flag, in the order
    	// inquiry, password, file match, expiry, and true only when all four pass.
    	final FRNDataHeader header = fdm.getHeader();
    	final FRNCvdEcuParamsData paramsdata = fdm.getParamsData();

    	logger.debug(paramsdata.getSGKurz() + " - " + getSGKURZasStringValue().getStringValue());
    	//Fill FIN
    	final StringVariableAtom svaFIN = (StringVariableAtom) getRefObject(getFIN(), StringVariableAtom.class);
    	svaFIN.setStringValue(paramsdata.getFIN());
    	final StringVariableAtom finFromPLDdata = (StringVariableAtom) getRefObject(getFINfromPLDdata(), StringVariableAtom.class);

    	if(finFromPLDdata != null){
    	finFromPLDdata.setStringValue(fdm.getFinFromPld());
    	}

    	//Check correct ECU type
    	if (!paramsdata.getSGKurz().equals(getSGKURZasStringValue().getStringValue())) {

    		wp.getBvafilematch().setBooleanValue(Boolean.FALSE);
    		logger.debug("ECU mismatch!");
    	} else {
    		wp.getBvafilematch().setBooleanValue(Boolean.TRUE);
    		logger.debug("ECU match!");
    	}

    	//Check digest
    	if (!fdm.checkdigest()) {
    		wp.getBvafilematch().setBooleanValue(Boolean.FALSE);
    		logger.debug("Digest mismatch!");
    	}

    	//Check inquirynumber
    	StringValue sv = wp.getInquirynumberAsStringValue();
    	// Exact string comparison against the inquiry number in the file header; a null header
    	// value compares unequal and gives a mismatch.
    	if (sv.getStringValue().equals(header.getInquiryNumber())) {
    		wp.getBvainquiry().setBooleanValue(Boolean.TRUE);
    		logger.debug("Inquirynumber match!");
    	} else {
    		wp.getBvainquiry().setBooleanValue(Boolean.FALSE);
    		logger.debug("Inquirynumber mismatch!");
    	}

    	//Check password
    	sv = wp.getPasswordAsStringValue();
    	// The entered password must equal the header password. The expiry loop below separately
    	// requires that same header password to equal a value derived from a recent day, so both
    	// checks concern the same string.
    	if (sv.getStringValue().equals(header.getPassword())) {
    		wp.getBvapassword().setBooleanValue(Boolean.TRUE);
    		logger.debug("Password match!");
    	} else {
    		wp.getBvapassword().setBooleanValue(Boolean.FALSE);
    		logger.debug("Password mismatch!");
    	}

    	//Check if expired:
    	//Date one is now, two is yesterday and three is the day before
    	final Date[] ddates = new Date[3];
    	// 86400000 ms is 24 hours and 172800000 ms is 48 hours. The three instants cover today,
    	// yesterday and the day before, measured from the current time in the JVM's default time
    	// zone, which SimpleDateFormat also uses.
    	ddates[0] = new Date();
    	ddates[1] = new Date(ddates[0].getTime() - 86400000L);
    	ddates[2] = new Date(ddates[0].getTime() - 172800000L);

    	//Format dates to password format
    	final String idates[] = new String[3];
    	//Set expired to true
    	wp.getBvaexpired().setBooleanValue(Boolean.TRUE);

    	for (int icounter = 0; icounter < ddates.length; icounter++) {

    		// MMdd parsed as an int loses any leading zero. All values stay far inside int range
    		// because the year has four digits and MMdd is at most 1231.
    		final String syear = new SimpleDateFormat("yyyy").format(ddates[icounter]);
    		final String smonthday = new SimpleDateFormat("MMdd").format(ddates[icounter]);

    		//Formula: value = year + monthday + (year - monthday) * monthday
    		final int idt01 = Integer.parseInt(syear);
    		final int idt02 = Integer.parseInt(smonthday);
    		// Worked arithmetic with small numbers: year 10 and monthday 3 give 10 + 3 + (10 − 3)
    		// · 3 = 34, and String.valueOf writes it as "34" without padding.
    		final int idt0 = idt01 + idt02 + (idt01 - idt02) * idt02;
    		final String idt = String.valueOf(idt0);

    		idates[icounter] = idt;

    		// The loop stops at the first day that matches, so later entries of idates stay null.
    		// idates is only filled here and not read after the loop.
    		if (header.getPassword().equals(idates[icounter])) {
    			//Set expired to false
    			wp.getBvaexpired().setBooleanValue(Boolean.FALSE);
    			break;
    		}
    	}

    	//If any flags are not ok return
    	if (!wp.getBvainquiry().getBooleanValue()) {

    		logger.debug("Inquirynumber mismatch!");
    		return false;
    	}

    	if (!wp.getBvapassword().getBooleanValue()) {

    		logger.debug("Password mismatch!");
    		return false;
    	}

    	if (!wp.getBvafilematch().getBooleanValue()) {

    		logger.debug("File mismatch!");
    		return false;
    	}

    	if (wp.getBvaexpired().getBooleanValue()) {

    		logger.debug("File expired!");
    		return false;
    	}

    	//Fill SWSNr's
    	final StringBuffer sbswlist = new StringBuffer();

    	if (paramsdata.getSWData() != null && !paramsdata.getSWData().equals("")) {

    		sbswlist.append(paramsdata.getSWData());
    		sbswlist.append(";");
    	}
    	if (paramsdata.getDSData() != null && !paramsdata.getDSData().equals("")) {

    		sbswlist.append(paramsdata.getDSData());
    		sbswlist.append(";");
    	}
    	if (paramsdata.getAPData() != null && !paramsdata.getAPData().equals("")) {

    		sbswlist.append(paramsdata.getAPData());
    		sbswlist.append(";");
    	}
    	if (paramsdata.getSMData() != null && !paramsdata.getSMData().equals("")) {

    		sbswlist.append(paramsdata.getSMData());
    		sbswlist.append(";");
    	}
    	if (paramsdata.getLAData() != null && !paramsdata.getLAData().equals("")) {

    		sbswlist.append(paramsdata.getLAData());
    		sbswlist.append(";");
    	}
    	if (paramsdata.getIMData() != null && !paramsdata.getIMData().equals("")) {

    		sbswlist.append(paramsdata.getIMData());
    		sbswlist.append(";");
    	}
    	if (paramsdata.getAData() != null && !paramsdata.getAData().equals("")) {

    		sbswlist.append(paramsdata.getAData());
    		sbswlist.append(";");
    	}
    	if (paramsdata.getBData() != null && !paramsdata.getBData().equals("")) {

    		sbswlist.append(paramsdata.getBData());
    		sbswlist.append(";");
    	}
    	if (paramsdata.getCData() != null && !paramsdata.getCData().equals("")) {

    		sbswlist.append(paramsdata.getCData());
    		sbswlist.append(";");
    	}
    	if (paramsdata.getDData() != null && !paramsdata.getDData().equals("")) {

    		sbswlist.append(paramsdata.getDData());
    		sbswlist.append(";");
    	}
    	if (paramsdata.getEData() != null && !paramsdata.getEData().equals("")) {

    		sbswlist.append(paramsdata.getEData());
    		sbswlist.append(";");
    	}
    	if (paramsdata.getFData() != null && !paramsdata.getFData().equals("")) {

    		sbswlist.append(paramsdata.getFData());
    		sbswlist.append(";");
    	}
    	if (paramsdata.getGData() != null && !paramsdata.getGData().equals("")) {

    		sbswlist.append(paramsdata.getGData());
    		sbswlist.append(";");
    	}
    	if (paramsdata.getHData() != null && !paramsdata.getHData().equals("")) {

    		sbswlist.append(paramsdata.getHData());
    		sbswlist.append(";");
    	}
    	if (paramsdata.getIData() != null && !paramsdata.getIData().equals("")) {

    		sbswlist.append(paramsdata.getIData());
    		sbswlist.append(";");
    	}
    	if (paramsdata.getJData() != null && !paramsdata.getJData().equals("")) {

    		sbswlist.append(paramsdata.getJData());
    		sbswlist.append(";");
    	}

    	// When no field was collected and SGKURZ is SSAM01TF, the fixed value below is stored
    	// instead of an empty string; any other ECU with no fields gets the empty string.
    	if (sbswlist.toString().equals("") 
    			&& getSGKURZasStringValue().getStringValue().equals("SSAM01TF")){//only for ssam
    		wp.getSvaswsnr().setStringValue("1234567890_001;");
    	}
    	else{
    	wp.getSvaswsnr().setStringValue(sbswlist.toString());
    	}
    	return true;
    }

    //Get params in the right order and execute writePara for each one
    private boolean coding(final TacticContext context, final FRNWriteParamsToEcu wp, final FRNDataModel fdm)
	throws TargetNotFoundException, AtomException, Exception {

    	// Progress is reset here so that repeated executions of the same tactic start again from 0
    	// / 2.
    	imax = 2;
    	istep = 0;
    	// This one listener receives the results of the part-number tactic and of the observe and
    	// stimulate calls below. Nothing in this method reads it back, so those results do not
    	// affect the return value.
    	final FRNWriteParamsToEcuTacticListener stimulateListener = new FRNWriteParamsToEcuTacticListener();
    	final Asam3dLink asam = wp.getAsam3dLinkAsAsam3dLink();
    	final Asam3dVarCodingFolder avcf = asam.getAsam3dVarCodingFolder();
    	final SimpleStimulatorTactic stimulate = new SimpleStimulatorTactic();
    	stimulate.setStimulationOption("WF");
    	final SimpleObserverTactic observe = new SimpleObserverTactic();

    	// Parameters are split by part number. "0000000000" means the entry is a coding value,
    	// which is written by VCD and fragment name later. Any other number becomes a part-number
    	// string unless it is in the fixed skip list below. A null part number throws
    	// NullPointerException here.
    	final Vector<FRNParameter> vparams = fdm.getParams();

    	//Build list of non-PN-Params
    	final ArrayList<FRNParameter> alnopnparas = new ArrayList<FRNParameter>();

    	//Build list of PN-Params
    	final ArrayList<String> setPartnumbers = new ArrayList<String>();

    	// loop through all vehicle params
    	for (int i = 0; i < vparams.size(); i++) {

    		// get each entry of vehicle params
    		final FRNParameter fppara = vparams.get(i);

    		final String fpparaSachnummer = fppara.getASachnummer();

    		// if no Sachnummer available, the VCD stands for a variable which
    		// must be set at the vehicle for the ecu programming
    		if (!fpparaSachnummer.equals("0000000000")) {

    			// these part numbers describe the brake system type (ABS or EBS)
    			// and are not rewritten
    			if (fpparaSachnummer.equals("0154479236") || fpparaSachnummer.equals("0154479336") || fpparaSachnummer
    					.equals("0154479436") || fpparaSachnummer.equals("0154479536") || fpparaSachnummer
    					.equals("0154479636") || fpparaSachnummer.equals("0154479736") || fpparaSachnummer
    					.equals("0154479836") || fpparaSachnummer.equals("0154479936") || fpparaSachnummer
    					.equals("0174470036") || fpparaSachnummer.equals("0174470136") || fpparaSachnummer
    					.equals("0174470236") || fpparaSachnummer.equals("0174470336") || fpparaSachnummer
    					.equals("0174470436") || fpparaSachnummer.equals("0174470536") || fpparaSachnummer
    					.equals("0174470636") || fpparaSachnummer.equals("0174470736") || fpparaSachnummer
    					.equals("0174470836") || fpparaSachnummer.equals("0174470936") || fpparaSachnummer
    					.equals("0174471036") || fpparaSachnummer.equals("0174471136")) {

    				// Entries in the fixed list are dropped completely: they are neither added to
    				// the part-number list nor written as coding values.
    				logger.debug("Partnumber " + fpparaSachnummer + " ignored (ABS_EBS)!");
    				continue;
    			}

    			//Add to PN-List
    			final String svpartnumber = "A" + fpparaSachnummer + "_" + fppara.getZgsStand();
    			setPartnumbers.add(svpartnumber);
    		} else {

    			//Add to non-PN-List
    			alnopnparas.add(fppara);
    		}
    	}

    	// PARTNUMBER subflow:
    	// prepare an array list to write the sachnummern
    	
    	ArrayListBean albparas = (ArrayListBean) getEnabledContentItem("albparas", ArrayListBean.class, false);
    	
    	// Reusing the child means removing its previous StringVariableAtom entries first;
    	// otherwise part numbers from an earlier run would still be present and would be written
    	// again.
    	if (albparas != null) { // child is existing
    	    logger.debug("albparas exists - now remove children");
    	    albparas.removeAll(albparas.getChildren(StringVariableAtom.class));
    	    albparas.initialiseArrayList();
    	    logger.debug("albparas children removed");
    	}
    	else{ // create it
    	    // On the first run the list is created as a non-persistent child of this container and
    	    // typed to StringVariableAtom, matching the entries added below.
    	    albparas = new ArrayListBean();
    	    albparas.setIdentifier("albparas");
    	    albparas.setPersistent(false);
    	    albparas.setTypeValue(StringVariableAtom.class);
    	    this.add(albparas);
    	    albparas.initialiseArrayList();
    	    logger.debug("albparas didn't exist - created it");
    	}
    	
    	
    	// now fill the array list with all partnumbers
    	int isvacounter = 0;
    	for (final String str : setPartnumbers) {

    		final StringVariableAtom sva = new StringVariableAtom();
    		// The pre-increment makes identifiers start at Value1 (Value1, Value2, ...) in the
    		// order of setPartnumbers. Each value is also set as its default.
    		sva.setIdentifier("Value" + ++isvacounter);
    		sva.setPersistent(false);
    		albparas.add(sva);
    		sva.setStringValue(str);
    		sva.setDefaultValue(str);

    		logger.debug("##Filling the array list. Partnumber to be written: " + sva.getStringValue());
    	}

    	// write the partNumbers List to the ECU
    	final ArrayListBean alb = new ArrayListBean();
    	// The tactic fills alb with the part numbers it could not write. alb is read directly
    	// after execute returns.
    	alb.setTypeValue(StringValue.class);
    	final SetCodingPartNumbersTactic scbp = new SetCodingPartNumbersTactic();
    	scbp.setAsamLinkValue(asam);
    	scbp.setPartNumbers(albparas);
    	scbp.setPartNumbersNotWritten(alb);
    	scbp.execute(context, stimulateListener);

    	// partnumber feedback
    	final Iterator<Object> ialb = alb.getArrayIterator();
    	// True when alb has no iterator or no elements. This becomes the method's return value
    	// unless the ECMB01TF branch later sets it to false.
    	boolean bwritten = ialb == null || !ialb.hasNext();
    	if (bwritten) {

    		logger.debug("All partnumbers written successfully. (" + albparas.size() + " values)");
    	} else {

    		logger.debug("Not all partnumbers written successfully.");
    		while (ialb.hasNext()) {

    			final Object stmp = ialb.next();
    			logger.error("Partnumber: " + stmp + " could not be written!");
    		}
    	}

    	// Step 1 of 2 is reported once the part-number batch has run, whether or not every number
    	// was written.
    	istep++;
    	notifyprogress();

    	//Execute remaining params (non-pn)
    	for (final FRNParameter fppara : alnopnparas) {
    		writePara(fppara, avcf, context);
    	}
    	//Special Handling for selected ECUs
    	final String sgKurz = fdm.getParamsData().getSGKurz();
    	logger.info("Special Handling : check ecu: sgKurz=" + sgKurz);
    	// Because && binds tighter than ||, a non-null write-trim tactic is required only for MCM
    	// and MCM21T. MPC01T, EEC01TF, EEC02TF, ECMB01TF and SSAM01TF enter the special handling
    	// regardless of it.
    	if ( ( (sgKurz.equals("MCM")) || (sgKurz.equals("MCM21T")) ) && (wp.getWriteTrimAsAsam3dCallServiceTactic() != null) || (sgKurz.equals("MPC01T") ) || (sgKurz.equals("EEC01TF")) || (sgKurz.equals("EEC02TF")) || (sgKurz.equals("ECMB01TF")) || (sgKurz.equals("SSAM01TF")) ) {

    		logger.info("Special Handling : found special handling for this ecu: sgkurz=" + sgKurz);
    		// Counts the injector entries with fragment name 1 to 4 seen so far in the PLD loop.
    		// The EEC branch uses it to delay the domain write until the fourth entry.
    		int injectorCounter = 0;

    		final Asam3dCallServiceTactic writetrim = wp.getWriteTrimAsAsam3dCallServiceTactic();

    		final Vector<FRNParameter> vpld = fdm.getPLD();
    		final Iterator<FRNParameter> ivpld = vpld.iterator();
    		logger.info("Special Handling : ivpld.hasNext()=" + ivpld.hasNext());
    		// Each PLD entry goes to the first branch whose VCD name and ECU short name match.
    		// Entries that match none are written like ordinary coding values through writePara.
    		while(ivpld.hasNext()){
    			final FRNParameter fppara = ivpld.next();
    			logger.info("Special Handling : getVCD=" + fppara.getVCD() );
    			if (fppara.getVCD().equals("VIN") && ( (sgKurz.equals("SSAM01TF")) || sgKurz.equals("CGW04T"))){
    				final ObserverAttributes vinoa = new DefaultObserverAttributes(context, this);
    				// The value is placed in the first request parameter of the service named
    				// DL_ID_VIN_Current, which is cast to AsciiStringParameter, and the service is
    				// then executed synchronously.
    				final Asam3dDefaultDiagService dsVIN = (Asam3dDefaultDiagService) getRefObject(asam.getAsam3dAllServicesFolder().getPrimitiveByName("DL_ID_VIN_Current"),Asam3dDefaultDiagService.class);
    				((AsciiStringParameter)dsVIN.getAsam3dRequestParameterFolder().get(0)).setStringValue(fppara.getValue());
    				dsVIN.executeSync(vinoa);
    			}else if(fppara.getVCD().equals("ESN") && ( (sgKurz.equals("EEC01TF")) || (sgKurz.equals("EEC02TF")) ) ){
    				final ObserverAttributes esnoa = new DefaultObserverAttributes(context, this);
    				// Same pattern as the VIN branch, using the service
    				// DL_ID_Engine_Serial_Number.
    				final Asam3dDefaultDiagService dsESN = (Asam3dDefaultDiagService) getRefObject(asam.getAsam3dAllServicesFolder().getPrimitiveByName("DL_ID_Engine_Serial_Number"),Asam3dDefaultDiagService.class);
    				((AsciiStringParameter)dsESN.getAsam3dRequestParameterFolder().get(0)).setStringValue(fppara.getValue());
    				dsESN.executeSync(esnoa);
    			} else if (fppara.getVCD().equals("DJ_Write_E_Trim") && ((sgKurz.equals("MCM")) || (sgKurz.equals("MCM21T")) ) ){

    				// Fields are matched by identifier and exact class; getClass().equals does not
    				// accept subclasses. The fragment name must parse as a Short, or
    				// NumberFormatException ends coding. The trim tactic runs once for each
    				// matching PLD entry.
    				final DynamicPropertyField[] dpf = writetrim.getDynamicPropertyFields();
    				for(int i = 0 ; i < dpf.length; i++){
    					if(dpf[i].getIdentifier().equals("cylNumber") && (dpf[i].getClass().equals(UInt8Parameter.class))){
    						final UInt8Parameter cylNumber = (UInt8Parameter) dpf[i];
    						cylNumber.setShortValue(Short.valueOf(fppara.getFragmentName()));
    					}else if(dpf[i].getIdentifier().equals("codingString") && (dpf[i].getClass().equals(AsciiStringParameter.class))){
    						final AsciiStringParameter codingString = (AsciiStringParameter) dpf[i];
    						codingString.setStringValue(fppara.getValue());
    					}

    				}
    				final FRNWriteParamsToEcuTacticListener fl = new FRNWriteParamsToEcuTacticListener();
    				writetrim.execute(context, fl);
    			}
			//Special Handling for Camera Coding
			else if (sgKurz.equals("MPC01T") && fppara.getVCD().equals("CAMERA")) {
				// Only the fragment name VCD_Camera_Parameter is accepted. Any other name is
				// logged and nothing is written for that entry.
				final String fpparaFrgName = fppara.getFragmentName();

				logger.debug("MPC01T Camera writeParams - fpparaFrgName=" +fpparaFrgName);
				if(fpparaFrgName.equals("VCD_Camera_Parameter")) {//check fragment name

					// The entry's VCD is overwritten with the domain name so that the lookup below
					// finds the camera domain. This changes the FRNParameter held in the model's
					// PLD list.
					fppara.setVCD("VCD_Camera_Parameter"); // ok, now we have the right domain name

					logger.debug("fppara.getVCD=" + fppara.getVCD());
					final Asam3dVarCodingDomain a3dvarcoddom = (Asam3dVarCodingDomain) avcf.getEnabledContentItem(fppara.getVCD(), true);
					// The domain is observed first, then only the "camera height" fragment is
					// changed, and the whole domain is stimulated with option WF.
					observe.setObserver(a3dvarcoddom.toString());
					observe.execute(context, stimulateListener);

					// now we set the fragment
					final Asam3dParameterSupport sMPCFragm = (Asam3dParameterSupport) a3dvarcoddom.getEnabledContentItem("camera height", Asam3dParameterSupport.class, false);
					// The value must parse as a float; otherwise NumberFormatException propagates
					// out of coding.
					sMPCFragm.setValue(new Float(fppara.getValue()));
					logger.debug("MPC01T Camera writeParams - fragment 'camera height' set. getValue=" + ((Asam3dParameterSupport) a3dvarcoddom.getEnabledContentItem("camera height", Asam3dParameterSupport.class, false)).getValue());

					// and stimulate it
					stimulate.setStimulationOption("WF");
					stimulate.setStimulatorValue(a3dvarcoddom);
					stimulate.execute(context, stimulateListener);
					logger.debug("MPC01T Camera writeParams - fragment (sMPCFragm) 'camera height' written. Value=" + fppara.getValue());

				} else {
					logger.error("MPC01T Camera writeParams - wrong fragmentName - no Coding was written!");
				}

			} else if (((sgKurz.equals("EEC01TF")) || (sgKurz.equals("EEC02TF"))) && fppara.getVCD().equals("DJ_Write_E_Trim")){

    				final String fpparaFrgName = fppara.getFragmentName();
    				logger.debug("EEC0xTF InjCoding - fpparaFrgName=" +fpparaFrgName);
    				// Fragment names 1 to 4 select a cylinder through the cyl array: 1→4, 2→7, 3→5
    				// and 4→6. For example, fragment "2" sets the fragments "Digit 7.1" through
    				// "Digit 7.7".
    				if (fpparaFrgName.equals("1") || fpparaFrgName.equals("2") || fpparaFrgName.equals("3") || fpparaFrgName.equals("4")){
    					injectorCounter++;
    					final String[] cyl = {"4","7","5","6"};
    					final int fpparaFrgNameInt = Integer.parseInt(fpparaFrgName);
    					final String cylnr = cyl[fpparaFrgNameInt -1];

    					fppara.setVCD("VCD_INJECTOR_ADJUSTMENT_VALUE_CYLINDER_ALL"); // ok, now we have the right domain name

    					logger.debug("fppara.getVCD=" + fppara.getVCD());
    					final Asam3dVarCodingDomain a3dvarcoddom = (Asam3dVarCodingDomain) avcf.getEnabledContentItem(fppara.getVCD(), true);
    					observe.setObserver(a3dvarcoddom.toString());
    					observe.execute(context, stimulateListener);
    					logger.debug("EEC0xTF InjCoding - observe.getObserver()=" + observe.getObserver());

    					// Each of the first seven characters of the value goes to one digit
    					// fragment. A value shorter than seven characters throws
    					// StringIndexOutOfBoundsException, which ends coding.
    					for(int ic = 0; ic < 7; ic++){
    						final Asam3dParameterSupport a2ps= (Asam3dParameterSupport)a3dvarcoddom.getEnabledContentItem("Digit " + cylnr +"." + (ic+1), Asam3dParameterSupport.class, false);
    						a2ps.setValue( fppara.getValue().substring(ic, ic+1));

    					}
    					//Write the domain only once all four injector codes are set
    					if (injectorCounter >= 4){
    						// Reached only once injectorCounter is at least 4, so the first three
    						// entries only set fragments. The fourth entry, and any later one,
    						// writes the whole domain.
    						stimulate.setStimulationOption("WF");
    						stimulate.setStimulatorValue(a3dvarcoddom);
    						stimulate.execute(context, stimulateListener);
    						logger.debug("EEC0xTF InjCoding - all injectorCodes written.");
    					}
    				} else{
    					logger.error("EEC0xTF InjCoding - fpparaFrgName is not 1-4; no Coding was written!");
    				}

    			} else if (sgKurz.equals("ECMB01TF") && fppara.getVCD().equals("DJ_Write_E_Trim")){

    				final String fpparaFrgName = fppara.getFragmentName();
    				logger.debug("ECMB01TF InjCoding - fpparaFrgName=" + fpparaFrgName);
    				if (fpparaFrgName.equals("1") || fpparaFrgName.equals("2") || fpparaFrgName.equals("3") || fpparaFrgName.equals("4")){
    					injectorCounter++;
    					// Unlike the EEC branch, the fragment name is used directly as the
    					// injector number, and the domain is written for each entry without
    					// waiting for the others.
    					final String cylnr = fpparaFrgName;
    					
    					try{
    						//Single domain
    						fppara.setVCD("VCD_Injector_Adjustment_Value_Cylinder_Single"); // ok, now we have the right domain name

    						logger.debug("fppara.getVCD=" + fppara.getVCD());
    						final Asam3dVarCodingDomain a3dvarcoddom = (Asam3dVarCodingDomain) avcf.getEnabledContentItem(fppara.getVCD(), true);
    						final FRNWriteParamsToEcuTacticListener fl3 = new FRNWriteParamsToEcuTacticListener();

    						// The single-cylinder domain is observed before any fragment is
    						// changed. The observe result goes to fl3, which is not read
    						// afterwards.
    						FuSoKoCommon.observe(a3dvarcoddom, new DefaultObserverAttributes(context, this, null), fl3);

    						if ( a3dvarcoddom.getEnabledContents() == null){
    							logger.error("ECMB01TF InjCoding - observe Domain '" + a3dvarcoddom.toString() + "' has NULL enabled contents!");
    						} else{
    							logger.debug("ECMB01TF InjCoding - observe Domain '" + a3dvarcoddom.toString() + "' : " + a3dvarcoddom.getStringValue());
    						}

    						Asam3dParameterSupport a2ps = null;
    						// Iterations 0 to 6 set "Digit 1" to "Digit 7" from one character each
    						// of the value. Iteration 7 sets "Injector number" to "Injector
    						// number" followed by the cylinder, for example "Injector number3" for
    						// fragment 3. A missing fragment is logged and skipped.
    						for(int ic = 0; ic <= 7; ic++){
    							String frag="NULL";
    							String sollValue="NULL";
    							if (ic < 7 ){
    								// single coding
    								frag = "Digit " + Integer.toString(ic+1); //Use only for VCD_Injector_Adjustment_Value_Cylinder_Single
    								if (fppara!=null){
    									if (fppara.getValue()!=null){
    										sollValue = fppara.getValue().substring(ic, ic+1);
    									}
    								}
    							} else {
    								frag = "Injector number";
    								sollValue = "Injector number" + cylnr;
    							}
    							a2ps= (Asam3dParameterSupport)a3dvarcoddom.getEnabledContentItem(frag, Asam3dParameterSupport.class, false);
    							if(a2ps == null){
    								logger.error("ECMB01TF InjCoding - Can't get the enabled Fragment '"+ frag + "' in Domain '" + a3dvarcoddom.toString() + "'");
    							} else {
    								logger.debug("ECMB01TF InjCoding - Setting of new value '" + sollValue + "' on the Fragment '" + frag + "'" );
    								String oldValue= "NULL";
    								if (a2ps.getValue()!=null){
    									oldValue = a2ps.getValue().toString();
    								}
    								
    								a2ps.setValue(sollValue);
    								
    								String newValue= "NULL";
    								if (a2ps.getValue()!=null){
    									newValue = a2ps.getValue().toString();
    								}
    								logger.debug("ECMB01TF InjCoding - Fragment '" + frag + "' : oldValue='" + oldValue + "' -> newValue='" + newValue + "'");
    							}
    						}
    						stimulate.setStimulationOption("WF");
    						stimulate.setStimulatorValue(a3dvarcoddom);
    						logger.debug("ECMB01TF InjCoding - start stimulate VarCoding...");
    						stimulate.execute(context, stimulateListener);
    						logger.debug("ECMB01TF InjCoding - stimulate VarCoding domain '" + a3dvarcoddom.toString() + "' done.");

    					} catch (Exception e) {
    						// Any exception in this block is logged, the entry is abandoned, and
    						// bwritten becomes false. The loop still continues with the remaining
    						// PLD entries.
    						logger.error("ECMB01TF InjCoding Exception -> "+e.getLocalizedMessage() + " *** " + e.toString());
    						bwritten = false;
    					}

    				} else{
    					logger.error("ECMB01TF InjCoding - fpparaFrgName is not 1-4; no Coding was written!");
    				}

    			} else {
    				writePara(fppara, avcf, context);
    			}
    		}
    	}
    	// Step 2 of 2 is reported once all parameter and PLD writes have been attempted.
    	istep++;
    	notifyprogress();

    	return bwritten;
    }

    //Write single param
    private void writePara(final FRNParameter fppara, final Asam3dVarCodingFolder avcf, final TacticContext context) throws AtomException, Exception {

    	//Get current fragment by VCD
    	final Object o = avcf.getEnabledContentItem(fppara.getVCD(), true);
    	if (o != null) {

    		final Asam3dVarCodingDomain vcd = (Asam3dVarCodingDomain) o;

    		//Get current fragment by fragmentname
    		final Object ofrag = vcd.getEnabledContentItem(fppara.getFragmentName(), Asam3dParameterSupport.class, false);
    		if (ofrag != null) {
    			final Asam3dParameterSupport aps = (Asam3dParameterSupport) ofrag;

    			logger.info(fppara.getVCD() + " - " + fppara.getFragmentName() + ": " + fppara.getValue());

    			//Write converted data using specialized conversions or general conversion for string-like datatypes

    			if (aps instanceof Float32Parameter) {

    				final Float ftmpfloat = new Float(fppara.getValue());
    				aps.setValue(ftmpfloat);
    				final ObserverAttributes attr = new DefaultObserverAttributes(context, this);
    				FuSoKoCommon.writeFragment(attr, aps, aps.getMCDValue());

    				logger.debug("Writing Float parameter for fragment: " + aps.getIdentifier());

    			} else if (aps instanceof Float64Parameter) {

    				final Double dtmpdouble = new Double(fppara.getValue());
    				aps.setValue(dtmpdouble);
    				final ObserverAttributes attr = new DefaultObserverAttributes(context, this);
    				FuSoKoCommon.writeFragment(attr, aps, aps.getMCDValue());

    				logger.debug("Writing Double parameter for fragment: " + aps.getIdentifier());

    			} else if (aps instanceof Int8Parameter) {

    				// Byte accepts only -128 to 127, so for example "200" throws
    				// NumberFormatException.
    				final Byte btmpbyte = new Byte(fppara.getValue());
    				aps.setValue(btmpbyte);
    				final ObserverAttributes attr = new DefaultObserverAttributes(context, this);
    				FuSoKoCommon.writeFragment(attr, aps, aps.getMCDValue());

    				logger.debug("Writing Byte parameter for fragment: " + aps.getIdentifier());

    			} else if (aps instanceof Int16Parameter) {

    				final Short stmpshort = new Short(fppara.getValue());
    				aps.setValue(stmpshort);
    				final ObserverAttributes attr = new DefaultObserverAttributes(context, this);
    				FuSoKoCommon.writeFragment(attr, aps, aps.getMCDValue());

    				logger.debug("Writing Short parameter for fragment: " + aps.getIdentifier());

    			} else if (aps instanceof Int32Parameter) {

    				final Integer itmpint = new Integer(fppara.getValue());
    				aps.setValue(itmpint);
    				final ObserverAttributes attr = new DefaultObserverAttributes(context, this);
    				FuSoKoCommon.writeFragment(attr, aps, aps.getMCDValue());

    				logger.debug("Writing Integer parameter for fragment: " + aps.getIdentifier());

    			} else if (aps instanceof Int64Parameter) {

    				final Long ltmplong = new Long(fppara.getValue());
    				aps.setValue(ltmplong);
    				final ObserverAttributes attr = new DefaultObserverAttributes(context, this);
    				FuSoKoCommon.writeFragment(attr, aps, aps.getMCDValue());

    				logger.debug("Writing Long parameter for fragment: " + aps.getIdentifier());

    			} else if (aps instanceof UInt8Parameter) {

    				// The unsigned types are held in the next wider signed Java type: UInt8 in
    				// Short, UInt16 in Integer, UInt32 in Long and UInt64 in BigInteger. This lets
    				// the full unsigned range parse without overflow.
    				final Short stmpshort = new Short(fppara.getValue());
    				aps.setValue(stmpshort);
    				final ObserverAttributes attr = new DefaultObserverAttributes(context, this);
    				FuSoKoCommon.writeFragment(attr, aps, aps.getMCDValue());

    				logger.debug("Writing Short parameter for fragment: " + aps.getIdentifier());

    			} else if (aps instanceof UInt16Parameter) {

    				final Integer itmpint = new Integer(fppara.getValue());
    				aps.setValue(itmpint);
    				final ObserverAttributes attr = new DefaultObserverAttributes(context, this);
    				FuSoKoCommon.writeFragment(attr, aps, aps.getMCDValue());

    				logger.debug("Writing Integer parameter for fragment: " + aps.getIdentifier());

    			} else if (aps instanceof UInt32Parameter) {

    				final Long ltmplong = new Long(fppara.getValue());
    				aps.setValue(ltmplong);
    				final ObserverAttributes attr = new DefaultObserverAttributes(context, this);
    				FuSoKoCommon.writeFragment(attr, aps, aps.getMCDValue());

    				logger.debug("Writing Long parameter for fragment: " + aps.getIdentifier());

    			} else if (aps instanceof UInt64Parameter) {

    				final BigInteger bitmpbi = new BigInteger(fppara.getValue());
    				aps.setValue(bitmpbi);
    				final ObserverAttributes attr = new DefaultObserverAttributes(context, this);
    				FuSoKoCommon.writeFragment(attr, aps, aps.getMCDValue());

    				logger.debug("Writing BigInteger parameter for fragment: " + aps.getIdentifier());

    			} else if (aps instanceof AsciiStringParameter) {

    				final AsciiStringParameter asp = (AsciiStringParameter) aps;
    				asp.setStringValue(fppara.getValue());
    				final ObserverAttributes attr = new DefaultObserverAttributes(context, this);
    				FuSoKoCommon.writeFragment(attr, aps, aps.getMCDValue());

    				logger.debug("Writing AsciiStringParameter for fragment: " + aps.getIdentifier());

    			} else if (aps instanceof BitfieldParameter) {

    				final BitfieldParameter bfp = (BitfieldParameter) aps;

    				final String value = fppara.getValue();
    				// A null value or "[]" is written as an empty byte array.
    				if ( (value == null) || (value.equals("[]")) ) {
    					bfp.setValue(new byte[0]);
    				} else {
    					// Characters that are not hex digits are skipped. Digits are paired in
    					// order regardless of separators, and a single leftover digit is parsed
    					// alone only when it is the last character of the string. For example, "0A
    					// FF 1" gives the bytes 0x0A, 0xFF and 0x01. The length 7/2+1 = 4 is an
    					// upper bound, and the array is then trimmed to 3.
    					byte[] array = new byte[value.length() / 2 + 1];
    					int jcounter = 0;

    					String byteString = "";
    					for (int icounter = 0; icounter < value.length(); icounter++) {

    						final char cvalue = value.charAt(icounter);
    						if (Character.digit(cvalue, 16) > -1) {

    							byteString += cvalue;
    							if (byteString.length() == 2 || icounter == value.length() - 1 && byteString.length() > 0) {

    								//Parse as short and narrow to byte so values above 7F are accepted
    								array[jcounter++] = Short.valueOf(byteString, 16).byteValue();
    								byteString = "";
    							}
    						}
    					}

    					// The initial size is an upper bound on the byte count, so the array is
    					// copied down to the number of bytes actually parsed.
    					if (array.length != jcounter) {

    						final byte[] array2 = new byte[jcounter];
    						System.arraycopy(array, 0, array2, 0, jcounter);
    						array = array2;
    					}

    					bfp.setValue(array);
    				}

    				final ObserverAttributes attr = new DefaultObserverAttributes(context, this);
    				FuSoKoCommon.writeFragment(attr, aps, aps.getMCDValue());

    				logger.debug("Writing Bitfield for fragment: " + aps.getIdentifier());

    			} else if (aps instanceof BooleanParameter) {

    				final BooleanParameter bp = (BooleanParameter) aps;
    				// Boolean.valueOf yields true only for "true" in any letter case; every other
    				// value, including null, writes false.
    				final Boolean b = Boolean.valueOf(fppara.getValue());
    				bp.setBooleanValue(b);
    				final ObserverAttributes attr = new DefaultObserverAttributes(context, this);
    				FuSoKoCommon.writeFragment(attr, aps, aps.getMCDValue());

    				logger.debug("Writing Boolean for fragment: " + aps.getIdentifier());

    			} else if (aps instanceof BytefieldParameter) {

    				final BytefieldParameter bfp = (BytefieldParameter) aps;

    				final String value = fppara.getValue();
    				if ( (value == null) || (value.equals("[]")) ) {
    					bfp.setValue(new byte[0]);
    				} else {
    					// Same hex parsing as the bitfield branch. For example, "[01,2]" pairs 0
    					// and 1 into 0x01, then skips the lone 2 because it is not the last
    					// character.
    					byte[] array = new byte[value.length() / 2 + 1];
    					int jcounter = 0;

    					String byteString = "";
    					for (int icounter = 0; icounter < value.length(); icounter++) {

    						final char cvalue = value.charAt(icounter);
    						if (Character.digit(cvalue, 16) > -1) {

    							byteString += cvalue;
    							if (byteString.length() == 2 || icounter == value.length() - 1 && byteString.length() > 0) {

    								//Parse as short and narrow to byte so values above 7F are accepted
    								array[jcounter++] = Short.valueOf(byteString, 16).byteValue();
    								byteString = "";
    							}
    						}
    					}

    					if (array.length != jcounter) {

    						final byte[] array2 = new byte[jcounter];
    						System.arraycopy(array, 0, array2, 0, jcounter);
    						array = array2;
    					}

    					bfp.setValue(array);
    				}

    				final ObserverAttributes attr = new DefaultObserverAttributes(context, this);
    				FuSoKoCommon.writeFragment(attr, aps, aps.getMCDValue());

    				logger.debug("Writing Bytefield for fragment: " + aps.getIdentifier());

    			} else if (aps instanceof TableParameter) {

    				// Table fragments are only logged and never written.
    				logger.debug("Found Table for fragment: " + aps.getIdentifier());

    				//Do nothing
    			} else if (aps instanceof TextTableParameter) {

    				final TextTableParameter ttpara = (TextTableParameter) aps;
    				ttpara.setStringValue(fppara.getValue());
    				final ObserverAttributes attr = new DefaultObserverAttributes(context, this);
    				FuSoKoCommon.writeFragment(attr, aps, aps.getMCDValue());

    				logger.debug("Writing TextTableParameter for fragment: " + aps.getIdentifier());
    			} else if (aps instanceof Unicode2StringParameter) {

    				final Unicode2StringParameter u2sp = (Unicode2StringParameter) aps;
    				u2sp.setStringValue(fppara.getValue());
    				final ObserverAttributes attr = new DefaultObserverAttributes(context, this);
    				FuSoKoCommon.writeFragment(attr, aps, aps.getMCDValue());

    				logger.debug("Writing Unicode2StringParameter for fragment: " + aps.getIdentifier());

    			} else { // not yet implemented objects will be written still like a string

    				logger.warn("Found unhandled datatype parameter for fragment: " + aps.getIdentifier());

    				logger.warn("Trying to set String Value.");
    				// Unlike the typed branches, a failure here is caught and logged, so an
    				// unknown type never aborts coding.
    				try {

    					aps.setValue(fppara.getValue());
    					final ObserverAttributes attr = new DefaultObserverAttributes(context, this);
    					FuSoKoCommon.writeFragment(attr, aps, aps.getMCDValue());

    					logger.debug("Writing unknown parameter for fragment: " + aps.getIdentifier());
    				} catch (final Exception e) {
    					logger.error("Unable to set String Value.");
    				}
    			}
    		} else {

    			logger.error("Error writing fragment: " + fppara.getVCD() + "/" + fppara.getFragmentName());
    		}
    	} else {

    		logger.error("Error writing fragment: " + fppara.getVCD() + "/" + fppara.getFragmentName());
    	}
    }

/**
 * Each listener first receives the numeric step and total, then the text form. For example, after
 * the part-number phase it receives 1 and 2, then "1 / 2".
 */
public void notifyprogress() {

	final Iterator<ProgressListener> itprogresslistener = vprogresslistener.iterator();

	while (itprogresslistener.hasNext()) {
		final ProgressListener progresslistener = itprogresslistener.next();

		progresslistener.notifyUpdate(istep, imax);

		// the progress string must be updated also
		progresslistener.notifyUpdate(getProgressString());
	}
}

public TacticResult[] getResults() {
	// The two outcomes this tactic can report, in the order fail then pass.
	return new TacticResult[] { failResult, passResult };
}

/**
 * Get the useCase value
 *
 * @return the useCase
 */
public int getUseCase() {

	return ((ExecuteFRNWriteParamsToEcuNucleus) getNucleus()).getUseCase();
}

/**
 *Set the useCase value
 *
 * @param useCase the useCase to set
 */

public void setUseCase(final int useCase) {

	// The nucleus setter returns the previous value, which is used as the old value of the
	// property change event.
	final int old = ((ExecuteFRNWriteParamsToEcuNucleus) getNucleus()).setUseCase(useCase);

	firePropertyChange(PROPERTY_USECASE, old, useCase);
}


public void addProgressListener(final ProgressListener listener) {
	vprogresslistener.add(listener);
}

public int getCurrentStep() {
	return istep;
}

public int getNumberOfSteps() {
	return imax;

}

public String getProgressString() {
	return (Integer.toString(istep) + " / " + Integer.toString(imax));
}

public void removeProgressListener(final ProgressListener listener) {
	vprogresslistener.remove(listener);
}
	/**
	 * Get the FIN
	 * 
	 * @return the FIN, or the id of any referenced atom, or
	 * null if none
	 */
	public Object getFIN() {

		// Returns the stored value as is: either the FIN itself or a reference to an atom.
		// authentication resolves it to a StringVariableAtom so that it can write the FIN read
		// from the file.
		return ((ExecuteFRNWriteParamsToEcuNucleus) getNucleus()).getFIN();
    }

	/**
	 * Get the FIN as a StringValue
	 * 
	 * @return the FIN, or null if it does not resolve to a
	 * StringValue
	 */
	public StringValue getFINAsStringValue() {

		// Resolves the stored FIN through getRefObject and returns null when it is not a
		// StringValue.
		return (StringValue) getRefObject(getFIN(), StringValue.class);
    }

	/**
	 * Set the FIN
	 * 
	 * @param FIN the FIN to set, or any reference to it
	 */
	public void setFIN(final Object FIN) {

	    	final Object old = ((ExecuteFRNWriteParamsToEcuNucleus) getNucleus()).setFIN(FIN);
	    	firePropertyChange(PROPERTY_FIN, old, FIN);
    }


	/**
	 * Get the SGKURZ
	 *
	 * @return the SGKURZ, or the id of any referenced atom, or
	 * null if none
	 */
	public Object getSGKURZ() {

		return ((ExecuteFRNWriteParamsToEcuNucleus) getNucleus()).getSGKURZ();
    }

	/**
	 * Get the SGKURZ as a StringValue
	 *
	 * @return the SGKURZ, or null if it does not resolve to a
	 * StringValue
	 */
	public StringValue getSGKURZasStringValue() {

		// Used by authentication both for the ECU name comparison and for the SSAM01TF check. A
		// null result there throws NullPointerException, which execute reports as a fail.
		return (StringValue) getRefObject(getSGKURZ(), StringValue.class);
    }

	/**
	 * Set the SGKURZ
	 *
	 * @param SGKURZ the SGKURZ to set, or any reference to it
	 */
	public void setSGKURZ(final Object SGKURZ) {

	    	final Object old = ((ExecuteFRNWriteParamsToEcuNucleus) getNucleus()).setSGKURZ(SGKURZ);
	    	firePropertyChange(PROPERTY_SGKURZ, old, SGKURZ);
    }

  /**
	 * Get the FIN from PLD data
	 *
	 * @return the FIN from PLD data, or the id of any referenced atom, or
	 * null if none
	 */
	public Object getFINfromPLDdata() {

		// Optional target for the FIN taken from the PLD data. authentication writes to it only
		// when it resolves to a StringVariableAtom.
		return ((ExecuteFRNWriteParamsToEcuNucleus) getNucleus()).getFINfromPLDdata();
    }


	/**
	 * Set the FIN from PLD data
	 *
	 * @param FINfromPLDdata the FIN from PLD data to set, or any reference to it
	 */
	public void setFINfromPLDdata(final Object FINfromPLDdata) {

	    	final Object old = ((ExecuteFRNWriteParamsToEcuNucleus) getNucleus()).setFINfromPLDdata(FINfromPLDdata);
	    	firePropertyChange(PROPERTY_FINFROMPLDDATA, old, FINfromPLDdata);
    }
}
