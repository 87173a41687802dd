package com.ixtatia.frndatahandling;

import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.apache.commons.jxpath.JXPathContext;
import org.apache.log4j.Logger;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.Namespace;
import org.jdom.Text;
import org.jdom.output.Format;
import org.jdom.output.XMLOutputter;

public class FRNDataModel {
	
	private FRNFile frnFile;
	private Document d;
	
	private String FinFromPld = "";
	
	private static final String SCVDECUPARAMSDATA 	= "cvdEcuParamsData";
	private static final String SDIAGASNR 			= "diag_asnr";
	private static final String SPARAMETER 				= "para_asnr";
	private static final String SPLD 						= "pldData";
	
	
	private Vector<FRNParameter> vparas;
	private Vector<FRNParameter> vpld;
	
	private Element eresponse;
	
	private String sdataType;
	private String sbusinessCase;
	
	private static final Logger LOGGER = Logger.getLogger(FRNDataModel.class);
	
	/**
	 * Methode die eine FRN-Datei einliest.
	 * 
	 * @param f		File durch einen Dateinamen (datei-objekt) identifiziert.
	 * 
	 * @return		true wenn erfolgreich gelesen, false sonst.
	 */
	public boolean readFile(File f, String sasnrarg) {
		frnFile = new FRNFile(f);
		try {
			d = frnFile.readFile();
			readParams();
			readPld();
			return true;
		} catch (IOException e) {
			LOGGER.error(e,e);
			return false;
		} catch (JDOMException e) {
			LOGGER.error(e,e);
			return false;
		}
		
	}
	
	/**
	 * Setzt die response-Section.
	 * 
	 * @param response	Das Element, das die response-Section enthaelt.
	 */
	public void setResponse(Element response) {
		eresponse = response;
	}
	
	/**
	 * Gibt die response-Section zurueck oder erzeugt eine neue.
	 * 
	 * @return	Die response-Section (Element)
	 */
	public Element getResponse() {
		if (eresponse == null) {
			eresponse = new Element("response");
		}
		return eresponse;
	}
	
	/**
	 * Schreibt den uebergebenen xml-baum in die uebergebene Datei.
	 * 
	 * @param f			File in der gespeichert werden soll.
	 * @param root		Die Wurzel die gespeichert werden soll.
	 * @throws IOException 
	 */
	private void writeFile(File f, Element root)
			throws IOException {
		d = new Document();
		d.setRootElement(root);
		frnFile = new FRNFile(f);
		frnFile.writeFile(d);
	}
	
	/**
	 * Schreibt header, request, response (mit parametern und pld-daten) und
	 * den hashwert der response in das frn-file.
	 * 
	 * @param f	Datei in die geschrieben werden soll.
	 * 
	 * @throws NoSuchAlgorithmException
	 * @throws NoSuchProviderException
	 * @throws IOException
	 */
	public void writeParams(File f, FRNDataHeader header, FRNCvdEcuParamsData data, Vector<FRNParameter> vparams, Vector<FRNParameter> vpld)
		throws 	NoSuchAlgorithmException,
				NoSuchProviderException,
				IOException {
			
		String suseCase = header.getBusinessCase();
		
		if (suseCase.equals("flash")) {
			sdataType = "flashData";
			sbusinessCase = "setFlash";
		} else if (suseCase.equals("exchange")) {
			sdataType = "exchangeData";
			sbusinessCase = "setExchange";
		} else if (suseCase.equals("para")) {
			sdataType = "cvdEcuParamsData";
			sbusinessCase = "setCvdEcuParams";
		} else {
			sdataType = "unknown";
			sbusinessCase = "unknown";
		}
		
		
		Element root = new Element("cobra");
			// header setzen
			root.addContent(setHeader(header));
			// request setzen
			Element erequest = new Element("request");
				Element erequestData = newElement("requestData", sdataType, "1");
					// fin setzen
					Element ereqfin = newElement("data", "string", "fin");
					ereqfin.setText(data.getFIN());
					erequestData.addContent(ereqfin);
					// sgkurz setzen
					Element ereqsgkurz = newElement("data", "string", "sgkurz");
					ereqsgkurz.setText(data.getSGKurz());
					erequestData.addContent(ereqsgkurz);
					erequestData.setAttribute("version",header.getDblVersion());
				erequest.addContent(erequestData);
					Element ereqprotocol = new Element("protocol");
						Element ereqdata = newElement("data","string",sdataType);
						ereqdata.setText("1");
					ereqprotocol.addContent(ereqdata);
				erequest.addContent(ereqprotocol);		
			root.addContent(erequest);
			// response setzen
			setResponse(new Element("response"));
			Element response = getResponse();
				Element eresponseData = newElement("responseData", sdataType, "1");
				eresponseData.setAttribute("version",header.getDblVersion());
					Element efin = newElement("data","string","fin");
					efin.setText(data.getFIN());
					eresponseData.addContent(efin);
					Element esgkurz = newElement("data","string","sgkurz");
					esgkurz.setText(data.getSGKurz());
					eresponseData.addContent(esgkurz);
					Element ehwsnr = newElement("complexData","object","hw_asnr");
						Element ezgs = newElement("data","string","zgstand");
						ezgs.setText(data.getHWZgs());
						ehwsnr.addContent(ezgs);
						Element ehwasnr = newElement("data","string","asnr");
						ehwasnr.setText(data.getHWSnr());
						ehwsnr.addContent(ehwasnr);
						Element eecuserial = newElement("data","string","ecu_serial");
						eecuserial.setText(data.getEcuSerial());
						ehwsnr.addContent(eecuserial);
				eresponseData.addContent(ehwsnr);
					Element ediagasnr = newElement("complexData","object","diag_asnr");
						Element esgid = newElement("data","string","sg_id");
						esgid.setText(data.getSGID());
						ediagasnr.addContent(esgid);
						Element ediagsnr = newElement("data","string","asnr");
						ediagsnr.setText(data.getDiagSnr());
						ediagasnr.addContent(ediagsnr);
						Element ediagzgs = newElement("data","string","zgstand");
						ediagzgs.setText(data.getDiagZgs());
						ediagasnr.addContent(ediagzgs);
						Element efingerprintdiag = newfingerprint(data.getToolId(), data.getToolSerial(), data.getTimestamp());
						ediagasnr.addContent(efingerprintdiag);
						// complexdata sw_asnr
						String sswsnr = data.getSWData();
						if (sswsnr.length() == 0) {
							Element eswsnr = newElement("complexData","object","sw_asnr");
								Element eswasnr = newElement("data","string","asnr");
								eswasnr.setText("");
								eswsnr.addContent(eswasnr);
								Element eswzgs = newElement("data","string","zgstand");
								eswzgs.setText("");
								eswsnr.addContent(eswzgs);
								Element eswfingerprint = newfingerprint(data.getToolId(), data.getToolSerial(), data.getTimestamp());
								eswsnr.addContent(eswfingerprint);
							ediagasnr.addContent(eswsnr);
						} else if (sswsnr.length() == 13) {
							Element eswsnr = newElement("complexData","object","sw_asnr");
								Element eswasnr = newElement("data","string","asnr");
								eswasnr.setText("A" + sswsnr.substring(0,10));
								eswsnr.addContent(eswasnr);
								Element eswzgs = newElement("data","string","zgstand");
								eswzgs.setText(sswsnr.substring(10,13));
								eswsnr.addContent(eswzgs);
								Element eswfingerprint = newfingerprint(data.getToolId(), data.getToolSerial(), data.getTimestamp());
								eswsnr.addContent(eswfingerprint);
							ediagasnr.addContent(eswsnr);
						}
						// complexdata ds_asnr
						String sdssnr = data.getDSData();
						if (sdssnr.length() == 13) {
							Element eswsnr = newElement("complexData","object","ds_asnr");
								Element eswasnr = newElement("data","string","asnr");
								eswasnr.setText("A" + sdssnr.substring(0,10));
								eswsnr.addContent(eswasnr);
								Element eswzgs = newElement("data","string","zgstand");
								eswzgs.setText(sdssnr.substring(10,13));
								eswsnr.addContent(eswzgs);
								Element eswfingerprint = newfingerprint(data.getToolId(), data.getToolSerial(), data.getTimestamp());
								eswsnr.addContent(eswfingerprint);
							ediagasnr.addContent(eswsnr);
						}
						// complexdata ap_asnr
						String sapsnr = data.getAPData();
						if (sapsnr.length() == 13) {
							Element eswsnr = newElement("complexData","object","ap_asnr");
								Element eswasnr = newElement("data","string","asnr");
								eswasnr.setText("A" + sapsnr.substring(0,10));
								eswsnr.addContent(eswasnr);
								Element eswzgs = newElement("data","string","zgstand");
								eswzgs.setText(sapsnr.substring(10,13));
								eswsnr.addContent(eswzgs);
								Element eswfingerprint = newfingerprint(data.getToolId(), data.getToolSerial(), data.getTimestamp());
								eswsnr.addContent(eswfingerprint);
							ediagasnr.addContent(eswsnr);
						}
						// complexdata sm_asnr
						String ssmsnr = data.getSMData();
						if (ssmsnr.length() == 13) {
							Element eswsnr = newElement("complexData","object","sm_asnr");
							Element eswasnr = newElement("data","string","asnr");
							eswasnr.setText("A" + ssmsnr.substring(0,10));
							eswsnr.addContent(eswasnr);
							Element eswzgs = newElement("data","string","zgstand");
							eswzgs.setText(ssmsnr.substring(10,13));
							eswsnr.addContent(eswzgs);
							Element eswfingerprint = newfingerprint(data.getToolId(), data.getToolSerial(), data.getTimestamp());
							eswsnr.addContent(eswfingerprint);
						ediagasnr.addContent(eswsnr);
					}
						// complexdata la_asnr
						String slasnr = data.getLAData();
						if (slasnr.length() == 13) {
							Element eswsnr = newElement("complexData","object","la_asnr");
								Element eswasnr = newElement("data","string","asnr");
								eswasnr.setText("A" + slasnr.substring(0,10));
								eswsnr.addContent(eswasnr);
								Element eswzgs = newElement("data","string","zgstand");
								eswzgs.setText(slasnr.substring(10,13));
								eswsnr.addContent(eswzgs);
								Element eswfingerprint = newfingerprint(data.getToolId(), data.getToolSerial(), data.getTimestamp());
								eswsnr.addContent(eswfingerprint);
							ediagasnr.addContent(eswsnr);
						}
						// complexdata im_asnr
						String simsnr = data.getIMData();
						if (simsnr.length() == 13) {
							Element eswsnr = newElement("complexData","object","im_asnr");
								Element eswasnr = newElement("data","string","asnr");
								eswasnr.setText("A" + simsnr.substring(0,10));
								eswsnr.addContent(eswasnr);
								Element eswzgs = newElement("data","string","zgstand");
								eswzgs.setText(simsnr.substring(10,13));
								eswsnr.addContent(eswzgs);
								Element eswfingerprint = newfingerprint(data.getToolId(), data.getToolSerial(), data.getTimestamp());
								eswsnr.addContent(eswfingerprint);
							ediagasnr.addContent(eswsnr);
						}
						//complexdata a_asnr
						String sasnr = data.getAData();
						if (sasnr.length() == 13) {
							Element eswsnr = newElement("complexData","object","a_asnr");
							Element eswasnr = newElement("data","string","asnr");
							eswasnr.setText("A" + sasnr.substring(0,10));
							eswsnr.addContent(eswasnr);
							Element eswzgs = newElement("data","string","zgstand");
							eswzgs.setText(sasnr.substring(10,13));
							eswsnr.addContent(eswzgs);
							Element eswfingerprint = newfingerprint(data.getToolId(), data.getToolSerial(), data.getTimestamp());
							eswsnr.addContent(eswfingerprint);
						ediagasnr.addContent(eswsnr);
					}
						//complexdata b_asnr
						String sbsnr = data.getBData();
						if (sbsnr.length() == 13) {
							Element eswsnr = newElement("complexData","object","b_asnr");
							Element eswasnr = newElement("data","string","asnr");
							eswasnr.setText("A" + sbsnr.substring(0,10));
							eswsnr.addContent(eswasnr);
							Element eswzgs = newElement("data","string","zgstand");
							eswzgs.setText(sbsnr.substring(10,13));
							eswsnr.addContent(eswzgs);
							Element eswfingerprint = newfingerprint(data.getToolId(), data.getToolSerial(), data.getTimestamp());
							eswsnr.addContent(eswfingerprint);
						ediagasnr.addContent(eswsnr);
					}
						//complexdata c_asnr
						String scsnr = data.getCData();
						if (scsnr.length() == 13) {
							Element eswsnr = newElement("complexData","object","c_asnr");
							Element eswasnr = newElement("data","string","asnr");
							eswasnr.setText("A" + scsnr.substring(0,10));
							eswsnr.addContent(eswasnr);
							Element eswzgs = newElement("data","string","zgstand");
							eswzgs.setText(scsnr.substring(10,13));
							eswsnr.addContent(eswzgs);
							Element eswfingerprint = newfingerprint(data.getToolId(), data.getToolSerial(), data.getTimestamp());
							eswsnr.addContent(eswfingerprint);
						ediagasnr.addContent(eswsnr);
					}
						//complexdata d_asnr
						String sdsnr = data.getDData();
						if (sdsnr.length() == 13) {
							Element eswsnr = newElement("complexData","object","d_asnr");
							Element eswasnr = newElement("data","string","asnr");
							eswasnr.setText("A" + sdsnr.substring(0,10));
							eswsnr.addContent(eswasnr);
							Element eswzgs = newElement("data","string","zgstand");
							eswzgs.setText(sdsnr.substring(10,13));
							eswsnr.addContent(eswzgs);
							Element eswfingerprint = newfingerprint(data.getToolId(), data.getToolSerial(), data.getTimestamp());
							eswsnr.addContent(eswfingerprint);
						ediagasnr.addContent(eswsnr);
					}
						//complexdata e_asnr
						String sesnr = data.getEData();
						if (sesnr.length() == 13) {
							Element eswsnr = newElement("complexData","object","e_asnr");
							Element eswasnr = newElement("data","string","asnr");
							eswasnr.setText("A" + sesnr.substring(0,10));
							eswsnr.addContent(eswasnr);
							Element eswzgs = newElement("data","string","zgstand");
							eswzgs.setText(sesnr.substring(10,13));
							eswsnr.addContent(eswzgs);
							Element eswfingerprint = newfingerprint(data.getToolId(), data.getToolSerial(), data.getTimestamp());
							eswsnr.addContent(eswfingerprint);
						ediagasnr.addContent(eswsnr);
					}
						//complexdata f_asnr
						String sfsnr = data.getFData();
						if (sfsnr.length() == 13) {
							Element eswsnr = newElement("complexData","object","f_asnr");
							Element eswasnr = newElement("data","string","asnr");
							eswasnr.setText("A" + sfsnr.substring(0,10));
							eswsnr.addContent(eswasnr);
							Element eswzgs = newElement("data","string","zgstand");
							eswzgs.setText(sfsnr.substring(10,13));
							eswsnr.addContent(eswzgs);
							Element eswfingerprint = newfingerprint(data.getToolId(), data.getToolSerial(), data.getTimestamp());
							eswsnr.addContent(eswfingerprint);
						ediagasnr.addContent(eswsnr);
					}
						//complexdata g_asnr
						String sgsnr = data.getGData();
						if (sgsnr.length() == 13) {
							Element eswsnr = newElement("complexData","object","g_asnr");
							Element eswasnr = newElement("data","string","asnr");
							eswasnr.setText("A" + sgsnr.substring(0,10));
							eswsnr.addContent(eswasnr);
							Element eswzgs = newElement("data","string","zgstand");
							eswzgs.setText(sgsnr.substring(10,13));
							eswsnr.addContent(eswzgs);
							Element eswfingerprint = newfingerprint(data.getToolId(), data.getToolSerial(), data.getTimestamp());
							eswsnr.addContent(eswfingerprint);
						ediagasnr.addContent(eswsnr);
					}
						//complexdata h_asnr
						String shsnr = data.getHData();
						if (shsnr.length() == 13) {
							Element eswsnr = newElement("complexData","object","h_asnr");
							Element eswasnr = newElement("data","string","asnr");
							eswasnr.setText("A" + shsnr.substring(0,10));
							eswsnr.addContent(eswasnr);
							Element eswzgs = newElement("data","string","zgstand");
							eswzgs.setText(shsnr.substring(10,13));
							eswsnr.addContent(eswzgs);
							Element eswfingerprint = newfingerprint(data.getToolId(), data.getToolSerial(), data.getTimestamp());
							eswsnr.addContent(eswfingerprint);
						ediagasnr.addContent(eswsnr);
					}
						//complexdata i_asnr
						String sisnr = data.getIData();
						if (sisnr.length() == 13) {
							Element eswsnr = newElement("complexData","object","i_asnr");
							Element eswasnr = newElement("data","string","asnr");
							eswasnr.setText("A" + sisnr.substring(0,10));
							eswsnr.addContent(eswasnr);
							Element eswzgs = newElement("data","string","zgstand");
							eswzgs.setText(sisnr.substring(10,13));
							eswsnr.addContent(eswzgs);
							Element eswfingerprint = newfingerprint(data.getToolId(), data.getToolSerial(), data.getTimestamp());
							eswsnr.addContent(eswfingerprint);
						ediagasnr.addContent(eswsnr);
					}
						//complexdata j_asnr
						String sjsnr = data.getJData();
						if (sjsnr.length() == 13) {
							Element eswsnr = newElement("complexData","object","j_asnr");
							Element eswasnr = newElement("data","string","asnr");
							eswasnr.setText("A" + sjsnr.substring(0,10));
							eswsnr.addContent(eswasnr);
							Element eswzgs = newElement("data","string","zgstand");
							eswzgs.setText(sjsnr.substring(10,13));
							eswsnr.addContent(eswzgs);
							Element eswfingerprint = newfingerprint(data.getToolId(), data.getToolSerial(), data.getTimestamp());
							eswsnr.addContent(eswfingerprint);
						ediagasnr.addContent(eswsnr);
					}
				// hier haengen parameter an
				Element eparameter = newElement("complexData", "object", "para_asnr");
					for (int i =0; i < vparams.size(); i++) {
						FRNParameter para = vparams.get(i);
						Element epara = newElement("complexData", "object", Integer.toString(i + 1));
							Element esnr = newElement("data", "string", "asnr");
							esnr.setText(para.getASachnummer());
							epara.addContent(esnr);
							Element ezgstand = newElement("data", "string", "zgstand");
							ezgstand.setText(para.getZgsStand());
							epara.addContent(ezgstand);
							Element efingerprint = newfingerprint(para.getToolId(), para.getToolSerial(), para.getTimestamp());
							epara.addContent(efingerprint);						
						eparameter.addContent(epara);
					}
				if (eparameter.getContentSize() > 0) {
				ediagasnr.addContent(eparameter);
				}
// --------------- HIER ANFANG PLD-SECTION BEIM SCHREIBEN-----------------------------------------------			
				if (vpld.size() > 0) {
				Element epld = newElement("complexData", "object", "pldData");
				int ivpldsize = vpld.size();
					for (int i = 0; i < ivpldsize; i++) {
						FRNParameter para = vpld.get(i);
						Element epara = newElement("complexData", "object", para.getDID());
							Element esnr = newElement("data", "string", "asnr");
							esnr.setText(para.getASachnummer());
							epara.addContent(esnr);
							Element evcd = newElement("data", "string", "qualifier");
							evcd.setText(para.getVCD());
							epara.addContent(evcd);
							Element efragment = newElement("data", "string", "fragmentname");
							efragment.setText(para.getFragmentName());
							epara.addContent(efragment);
							Element emeaningvalue = newElement("data", "string", "meaningvalue");
							emeaningvalue.setText(para.getValue());
							epara.addContent(emeaningvalue);
							Element eunit = newElement("data", "string", "unit");
							eunit.setText(para.getUnit());
							epara.addContent(eunit);
							Element efingerprint = newfingerprint(para.getToolId(), para.getToolSerial(), para.getTimestamp());
							epara.addContent(efingerprint);
						epld.addContent(epara);
					}
					ediagasnr.addContent(epld);
				}
// --------------- HIER ENDE PLD-SECTION BEIM SCHREIBEN------------------------------------------------						
				eresponseData.addContent(ediagasnr);
			response.addContent(eresponseData);
				Element eprotocol = new Element("protocol");
					Element edata = newElement("data", "string", sdataType);
					edata.setText("1");
				eprotocol.addContent(edata);
			response.addContent(eprotocol);
			root.addContent(getResponse());
			// digest setzen
			root.addContent(getDigest(true));
		writeFile(f, root);
	}
	
	
	private Element newElement(String name, String type, String id) {
		Element e = new Element(name);
		e.setAttribute("id", id);
		e.setAttribute("type",type);
		return e;
	}
	
	/**
	 * Gibt den digest (also den hash-wert) der response-section zurueck.
	 * 
	 * @param bnew true, wenn die response im pretty-format (UTF-8) ausgegeben werden soll
	 * 
	 * @return	Element mit dem hashwert.
	 * 
	 * @throws NoSuchAlgorithmException
	 * @throws NoSuchProviderException
	 */
	public Element getDigest(boolean bnew)
		throws 	NoSuchAlgorithmException,
				NoSuchProviderException {
		XMLOutputter xoout = new XMLOutputter();
		if (bnew) {
			Format format = Format.getPrettyFormat();
			format.setEncoding("UTF-8");
			xoout.setFormat(format);
		}
		Element edigest = new Element("digest");
		MessageDigest md = MessageDigest.getInstance("SHA-1","SUN");
		String s = Text.normalizeString(xoout.outputString(getResponse()));
		md.reset();
		BigInteger bi = new BigInteger(md.digest(s.getBytes()));
		s = bi.toString(16);
		edigest.setAttribute("sum", s);
		return edigest;
	}
	
	/**
	 * Holt einen Knoten der durch den pfad parameter identifiziert wird und
	 * gibt diesen zurck.
	 * 
	 * @param e			Element von dem aus der Pfad verfolgt werden soll.
	 * @param path		Xpath
	 * 
	 * @return Element	Das identifizierte Element, oder ein leeres Element "empty" wenn nichts gefunden wurde.
	 */
	public Element getSingleNode(Element e, String path){
		JXPathContext cxt = JXPathContext.newContext(e);
		Element eRueckg = (Element) cxt.selectSingleNode(path);
		if (eRueckg == null ) {
			return new Element("empty");
		} else {
		return eRueckg;
		}
	}
	
	/**
	 * Berechnet den hashwert der response-section des eingelesenen
	 * dokuments und vergleicht diesen mit dem hashwert im dokument. Sind
	 * beide gleich, wird true zurueck gegeben, ansonsten false.
	 * 
	 * @return	boolean
	 */
	public boolean checkdigest() {
		Element e_ecu = d.getRootElement();
		Namespace ns_namespace = e_ecu.getNamespace();
		Element e_response = e_ecu.getChild("response", ns_namespace);
		String checksumcalculated = "...";
		if (e_response != null){
			setResponse(e_response);
		}
		try {
			checksumcalculated = getDigest(false).getAttributeValue("sum");
		}catch (NoSuchProviderException e) {
			LOGGER.error(e);
		}catch (NoSuchAlgorithmException e) {
			LOGGER.error(e);
		}
		// Checksumme von der FRN-Datei
		Element digest = e_ecu.getChild("digest", ns_namespace);
		String checksumfromfile = digest == null ? null : digest.getAttributeValue("sum");
		// Checksumme vergleichen
		if (checksumcalculated.equals(checksumfromfile)) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * Gibt den header des eingelesenen cobra-dokuments zurueck.
	 * 
	 * @return	FRNDataHeader	Das mit den eiegenschaften des xml-headers des
	 * 							cobra-dokuments gefuellte FRNDataHeader-objekt
	 * 
	 * @see FRNDataHeader
	 */
	public FRNDataHeader getHeader() {
		FRNDataHeader fdhheader = new FRNDataHeader();	
		Element eheader = getSingleNode(d.getRootElement(), "//header"); //Kopf-Knoten
		// businesscase
		Element eelement = getSingleNode(eheader, "businesscase"); //businesscase
		fdhheader.setBusinessCase(eelement.getText()); //Businesscase wird in das Objekt gesetzt
		
		//sourceSystem
		eelement = getSingleNode(eheader, "sourceSystem"); //sourcesystem
		fdhheader.setSourceSystem(eelement.getText()); //sourceSystemwird in das Objekt gesetzt
		
		//Timestamp
		eelement = getSingleNode(eheader, "timestamp"); //Timestamp
		fdhheader.setTimestamp(eelement.getText()); //Timestamp wird in das Objekt gesetzt
		
		//sourceApplication
		eelement = getSingleNode(eheader, "sourceApplication"); //sourceApplication
		fdhheader.setSourceApplication(eelement.getText()); //sourceApplication wird in das Objekt gesetzt
		
		//onlineFlag
		eelement = getSingleNode(eheader, "onlineFlag"); 		// onlineFlag
		fdhheader.setOnlineFlag(eelement.getText()); 			// oninelFlag wird in das Objekt gesetzt		
		//ticket
		eelement = getSingleNode(eheader, "ticket"); 		// ticket
		Element eticket = eelement;
		//testerId
		eelement = getSingleNode(eticket,"data[@id = 'testerId']");
		fdhheader.setTesterId(eelement.getText());
		//inquiry_no
		eelement = getSingleNode(eticket,"data[@id = 'inquiry_no']");
		fdhheader.setInquiryNumber(eelement.getText());
		//password
		eelement = getSingleNode(eticket,"data[@id = 'password']");
		fdhheader.setPassword(eelement.getText());
		
		return fdhheader; //Der mit ausgelesenen Werten gefuellte header wird zurueck gegeben
	}
	
	/**
	 * Gibt den data - Teil (responseData) des eingelesenen cobra-dokuments zurueck.
	 * 
	 * @return	FRNCvdEcuParamsData	Das mit den eiegenschaften des xml-Data-Teils des
	 * 								cobra-dokuments gefuellte FRNCvdEcuParamsData-objekt
	 * 
	 * @see FRNCvdEcuParamsData
	 */
	public FRNCvdEcuParamsData getParamsData() {
		FRNCvdEcuParamsData fdp = new FRNCvdEcuParamsData();	
		Element eresponse = getSingleNode(d.getRootElement(),"response/responseData");
		// fin lesen
		Element edata = getSingleNode(eresponse,"data[@id='fin']");
		fdp.setFIN(edata.getText());
		// sgkurz lesen
		edata = getSingleNode(eresponse,"data[@id='sgkurz']");
		fdp.setSGKurz(edata.getText());
		// profi lesen
		edata = getSingleNode(eresponse,"data[@id='profi']");
		fdp.setProfi(edata.getText());
		// diag snr lesen
		edata = getSingleNode(eresponse, "complexData[@id='diag_asnr']/data[@id='asnr']");
		fdp.setDiagSnr(edata.getText());
		// zgs diag lesen
		edata = getSingleNode(eresponse, "complexData[@id='diag_asnr']/data[@id='zgstand']");
		fdp.setDiagZgs(edata.getText());
		// hw snr lesen
		edata = getSingleNode(eresponse, "complexData[@id='hw_asnr']/data[@id='asnr']");
		fdp.setHWSnr(edata.getText());
		// zgs hw lesen
		edata = getSingleNode(eresponse, "complexData[@id='hw_asnr']/data[@id='zgstand']");
		fdp.setHWZgs(edata.getText());
		// sg id lesen
		edata = getSingleNode(eresponse, "complexData[@id='diag_asnr']//data[@id='sg_id']");
		fdp.setSGID(edata.getText());
		// tooldaten lesen
		edata = getSingleNode(eresponse, "complexData[@id='diag_asnr']/complexData[@id='fingerprint']/data[@id='toolid']");
		fdp.setToolId(edata.getText());
		edata = getSingleNode(eresponse, "complexData[@id='diag_asnr']/complexData[@id='fingerprint']/data[@id='toolserial']");
		fdp.setToolSerial(edata.getText());
		// sw
		fdp.setSWData(getSWSnrs(eresponse));
		// ds
		fdp.setDSData(getDSSnrs(eresponse));
		// ap
		fdp.setAPData(getAPSnrs(eresponse));
		// sm
		fdp.setSMData(getSMSnrs(eresponse));
		// la
		fdp.setLAData(getLASnrs(eresponse));
		// im
		fdp.setIMData(getIMSnrs(eresponse));
		// a
		fdp.setAData(getASnrs(eresponse));
		// b
		fdp.setBData(getBSnrs(eresponse));
		// c
		fdp.setCData(getCSnrs(eresponse));
		// d
		fdp.setDData(getDSnrs(eresponse));
		// e				
		fdp.setEData(getESnrs(eresponse));
		// f
		fdp.setFData(getFSnrs(eresponse));
		// g
		fdp.setGData(getGSnrs(eresponse));
		// h
		fdp.setHData(getHSnrs(eresponse));
		// i
		fdp.setIData(getISnrs(eresponse));
		// j
		fdp.setJData(getJSnrs(eresponse));
		return fdp;
	}
	
	/**
	 * liest - wenn vorhanden - sw-snr und zgstand aus und gibt sie zurck.
	 * @param e		responseData-Element
	 * @return		snr und zgstand durch "_" getrennt, "" wenn nicht vorhanden, null wenn e null ist
	 */

	private String getSWSnrs(Element e) {
		if (e != null) {
			Element etmp = getSingleNode(e, "complexData[@id='diag_asnr']/complexData[@id='sw_asnr']/data[@id='asnr']");
			String sasnr = etmp.getText();
			if (sasnr.startsWith("A")) {
				sasnr = sasnr.substring(1,sasnr.length());
			}
			etmp = getSingleNode(e, "complexData[@id='diag_asnr']/complexData[@id='sw_asnr']/data[@id='zgstand']");
			sasnr += "_" + etmp.getText();
			if (sasnr.equals("_")) {
				return "";
			}
			return sasnr;
		}
		return null;
	}
	
	/**
	 * liest - wenn vorhanden - ds-snr und zgstand aus und gibt sie zurck.
	 * @param e		responseData-Element
	 * @return		snr und zgstand durch "_" getrennt, "" wenn nicht vorhanden, null wenn e null ist
	 */

	private String getDSSnrs(Element e) {
		if (e != null) {
			Element etmp = getSingleNode(e, "complexData[@id='diag_asnr']/complexData[@id='ds_asnr']/data[@id='asnr']");
			String sasnr = etmp.getText();
			if (sasnr.startsWith("A")) {
				sasnr = sasnr.substring(1,sasnr.length());
			}
			etmp = getSingleNode(e, "complexData[@id='diag_asnr']/complexData[@id='ds_asnr']/data[@id='zgstand']");
			sasnr += "_" + etmp.getText();
			if (sasnr.equals("_")) {
				return "";
			}
			return sasnr;
		}
		return null;
	}
	
	/**
	 * liest - wenn vorhanden - ap-snr und zgstand aus und gibt sie zurck.
	 * @param e		responseData-Element
	 * @return		snr und zgstand durch "_" getrennt, "" wenn nicht vorhanden, null wenn e null ist
	 */

	private String getAPSnrs(Element e) {
		if (e != null) {
			Element etmp = getSingleNode(e, "complexData[@id='diag_asnr']/complexData[@id='ap_asnr']/data[@id='asnr']");
			String sasnr = etmp.getText();
			if (sasnr.startsWith("A")) {
				sasnr = sasnr.substring(1,sasnr.length());
			}
			etmp = getSingleNode(e, "complexData[@id='diag_asnr']/complexData[@id='ap_asnr']/data[@id='zgstand']");
			sasnr += "_" + etmp.getText();
			if (sasnr.equals("_")) {
				return "";
			}
			return sasnr;
		}
		return null;
	}
	
	/**
	 * liest - wenn vorhanden - sm-snr und zgstand aus und gibt sie zurck.
	 * @param e		responseData-Element
	 * @return		snr und zgstand durch "_" getrennt, "" wenn nicht vorhanden, null wenn e null ist
	 */

	private String getSMSnrs(Element e) {
		if (e != null) {
			Element etmp = getSingleNode(e, "complexData[@id='diag_asnr']/complexData[@id='sm_asnr']/data[@id='asnr']");
			String sasnr = etmp.getText();
			if (sasnr.startsWith("A")) {
				sasnr = sasnr.substring(1,sasnr.length());
			}
			etmp = getSingleNode(e, "complexData[@id='diag_asnr']/complexData[@id='sm_asnr']/data[@id='zgstand']");
			sasnr += "_" + etmp.getText();
			if (sasnr.equals("_")) {
				return "";
			}
			return sasnr;
		}
		return null;
	}
	
	/**
	 * liest - wenn vorhanden - la-snr und zgstand aus und gibt sie zurck.
	 * @param e		responseData-Element
	 * @return		snr und zgstand durch "_" getrennt, "" wenn nicht vorhanden, null wenn e null ist
	 */

	private String getLASnrs(Element e) {
		if (e != null) {
			Element etmp = getSingleNode(e, "complexData[@id='diag_asnr']/complexData[@id='la_asnr']/data[@id='asnr']");
			String sasnr = etmp.getText();
			if (sasnr.startsWith("A")) {
				sasnr = sasnr.substring(1,sasnr.length());
			}
			etmp = getSingleNode(e, "complexData[@id='diag_asnr']/complexData[@id='la_asnr']/data[@id='zgstand']");
			sasnr += "_" + etmp.getText();
			if (sasnr.equals("_")) {
				return "";
			}
			return sasnr;
		}
		return null;
	}
	
	/**
	 * liest - wenn vorhanden - im-snr und zgstand aus und gibt sie zurck.
	 * @param e		responseData-Element
	 * @return		snr und zgstand durch "_" getrennt, "" wenn nicht vorhanden, null wenn e null ist
	 */

	private String getIMSnrs(Element e) {
		if (e != null) {
			Element etmp = getSingleNode(e, "complexData[@id='diag_asnr']/complexData[@id='im_asnr']/data[@id='asnr']");
			String sasnr = etmp.getText();
			if (sasnr.startsWith("A")) {
				sasnr = sasnr.substring(1,sasnr.length());
			}
			etmp = getSingleNode(e, "complexData[@id='diag_asnr']/complexData[@id='im_asnr']/data[@id='zgstand']");
			sasnr += "_" + etmp.getText();
			if (sasnr.equals("_")) {
				return "";
			}
			return sasnr;
		}
		return null;
	}
	
	/**
	 * liest - wenn vorhanden - a-snr und zgstand aus und gibt sie zurck.
	 * @param e		responseData-Element
	 * @return		snr und zgstand durch "_" getrennt, "" wenn nicht vorhanden, null wenn e null ist
	 */

	private String getASnrs(Element e) {
		if (e != null) {
			Element etmp = getSingleNode(e, "complexData[@id='diag_asnr']/complexData[@id='a_asnr']/data[@id='asnr']");
			String sasnr = etmp.getText();
			if (sasnr.startsWith("A")) {
				sasnr = sasnr.substring(1,sasnr.length());
			}
			etmp = getSingleNode(e, "complexData[@id='diag_asnr']/complexData[@id='a_asnr']/data[@id='zgstand']");
			sasnr += "_" + etmp.getText();
			if (sasnr.equals("_")) {
				return "";
			}
			return sasnr;
		}
		return null;
	}
	
	/**
	 * liest - wenn vorhanden - b-snr und zgstand aus und gibt sie zurck.
	 * @param e		responseData-Element
	 * @return		snr und zgstand durch "_" getrennt, "" wenn nicht vorhanden, null wenn e null ist
	 */

	private String getBSnrs(Element e) {
		if (e != null) {
			Element etmp = getSingleNode(e, "complexData[@id='diag_asnr']/complexData[@id='b_asnr']/data[@id='asnr']");
			String sasnr = etmp.getText();
			if (sasnr.startsWith("A")) {
				sasnr = sasnr.substring(1,sasnr.length());
			}
			etmp = getSingleNode(e, "complexData[@id='diag_asnr']/complexData[@id='b_asnr']/data[@id='zgstand']");
			sasnr += "_" + etmp.getText();
			if (sasnr.equals("_")) {
				return "";
			}
			return sasnr;
		}
		return null;
	}
	
	/**
	 * liest - wenn vorhanden - c-snr und zgstand aus und gibt sie zurck.
	 * @param e		responseData-Element
	 * @return		snr und zgstand durch "_" getrennt, "" wenn nicht vorhanden, null wenn e null ist
	 */

	private String getCSnrs(Element e) {
		if (e != null) {
			Element etmp = getSingleNode(e, "complexData[@id='diag_asnr']/complexData[@id='c_asnr']/data[@id='asnr']");
			String sasnr = etmp.getText();
			if (sasnr.startsWith("A")) {
				sasnr = sasnr.substring(1,sasnr.length());
			}
			etmp = getSingleNode(e, "complexData[@id='diag_asnr']/complexData[@id='c_asnr']/data[@id='zgstand']");
			sasnr += "_" + etmp.getText();
			if (sasnr.equals("_")) {
				return "";
			}
			return sasnr;
		}
		return null;
	}
	
	/**
	 * liest - wenn vorhanden - d-snr und zgstand aus und gibt sie zurck.
	 * @param e		responseData-Element
	 * @return		snr und zgstand durch "_" getrennt, "" wenn nicht vorhanden, null wenn e null ist
	 */

	private String getDSnrs(Element e) {
		if (e != null) {
			Element etmp = getSingleNode(e, "complexData[@id='diag_asnr']/complexData[@id='d_asnr']/data[@id='asnr']");
			String sasnr = etmp.getText();
			if (sasnr.startsWith("A")) {
				sasnr = sasnr.substring(1,sasnr.length());
			}
			etmp = getSingleNode(e, "complexData[@id='diag_asnr']/complexData[@id='d_asnr']/data[@id='zgstand']");
			sasnr += "_" + etmp.getText();
			if (sasnr.equals("_")) {
				return "";
			}
			return sasnr;
		}
		return null;
	}
	
	/**
	 * liest - wenn vorhanden - e-snr und zgstand aus und gibt sie zurck.
	 * @param e		responseData-Element
	 * @return		snr und zgstand durch "_" getrennt, "" wenn nicht vorhanden, null wenn e null ist
	 */

	private String getESnrs(Element e) {
		if (e != null) {
			Element etmp = getSingleNode(e, "complexData[@id='diag_asnr']/complexData[@id='e_asnr']/data[@id='asnr']");
			String sasnr = etmp.getText();
			if (sasnr.startsWith("A")) {
				sasnr = sasnr.substring(1,sasnr.length());
			}
			etmp = getSingleNode(e, "complexData[@id='diag_asnr']/complexData[@id='e_asnr']/data[@id='zgstand']");
			sasnr += "_" + etmp.getText();
			if (sasnr.equals("_")) {
				return "";
			}
			return sasnr;
		}
		return null;
	}
	
	/**
	 * liest - wenn vorhanden - f-snr und zgstand aus und gibt sie zurck.
	 * @param e		responseData-Element
	 * @return		snr und zgstand durch "_" getrennt, "" wenn nicht vorhanden, null wenn e null ist
	 */

	private String getFSnrs(Element e) {
		if (e != null) {
			Element etmp = getSingleNode(e, "complexData[@id='diag_asnr']/complexData[@id='f_asnr']/data[@id='asnr']");
			String sasnr = etmp.getText();
			if (sasnr.startsWith("A")) {
				sasnr = sasnr.substring(1,sasnr.length());
			}
			etmp = getSingleNode(e, "complexData[@id='diag_asnr']/complexData[@id='f_asnr']/data[@id='zgstand']");
			sasnr += "_" + etmp.getText();
			if (sasnr.equals("_")) {
				return "";
			}
			return sasnr;
		}
		return null;
	}
	
	/**
	 * liest - wenn vorhanden - g-snr und zgstand aus und gibt sie zurck.
	 * @param e		responseData-Element
	 * @return		snr und zgstand durch "_" getrennt, "" wenn nicht vorhanden, null wenn e null ist
	 */

	private String getGSnrs(Element e) {
		if (e != null) {
			Element etmp = getSingleNode(e, "complexData[@id='diag_asnr']/complexData[@id='g_asnr']/data[@id='asnr']");
			String sasnr = etmp.getText();
			if (sasnr.startsWith("A")) {
				sasnr = sasnr.substring(1,sasnr.length());
			}
			etmp = getSingleNode(e, "complexData[@id='diag_asnr']/complexData[@id='g_asnr']/data[@id='zgstand']");
			sasnr += "_" + etmp.getText();
			if (sasnr.equals("_")) {
				return "";
			}
			return sasnr;
		}
		return null;
	}
	
	/**
	 * liest - wenn vorhanden - h-snr und zgstand aus und gibt sie zurck.
	 * @param e		responseData-Element
	 * @return		snr und zgstand durch "_" getrennt, "" wenn nicht vorhanden, null wenn e null ist
	 */

	private String getHSnrs(Element e) {
		if (e != null) {
			Element etmp = getSingleNode(e, "complexData[@id='diag_asnr']/complexData[@id='h_asnr']/data[@id='asnr']");
			String sasnr = etmp.getText();
			if (sasnr.startsWith("A")) {
				sasnr = sasnr.substring(1,sasnr.length());
			}
			etmp = getSingleNode(e, "complexData[@id='diag_asnr']/complexData[@id='h_asnr']/data[@id='zgstand']");
			sasnr += "_" + etmp.getText();
			if (sasnr.equals("_")) {
				return "";
			}
			return sasnr;
		}
		return null;
	}
	
	/**
	 * liest - wenn vorhanden - i-snr und zgstand aus und gibt sie zurck.
	 * @param e		responseData-Element
	 * @return		snr und zgstand durch "_" getrennt, "" wenn nicht vorhanden, null wenn e null ist
	 */

	private String getISnrs(Element e) {
		if (e != null) {
			Element etmp = getSingleNode(e, "complexData[@id='diag_asnr']/complexData[@id='i_asnr']/data[@id='asnr']");
			String sasnr = etmp.getText();
			if (sasnr.startsWith("A")) {
				sasnr = sasnr.substring(1,sasnr.length());
			}
			etmp = getSingleNode(e, "complexData[@id='diag_asnr']/complexData[@id='i_asnr']/data[@id='zgstand']");
			sasnr += "_" + etmp.getText();
			if (sasnr.equals("_")) {
				return "";
			}
			return sasnr;
		}
		return null;
	}
	
	/**
	 * liest - wenn vorhanden - j-snr und zgstand aus und gibt sie zurck.
	 * @param e		responseData-Element
	 * @return		snr und zgstand durch "_" getrennt, "" wenn nicht vorhanden, null wenn e null ist
	 */

	private String getJSnrs(Element e) {
		if (e != null) {
			Element etmp = getSingleNode(e, "complexData[@id='diag_asnr']/complexData[@id='j_asnr']/data[@id='asnr']");
			String sasnr = etmp.getText();
			if (sasnr.startsWith("A")) {
				sasnr = sasnr.substring(1,sasnr.length());
			}
			etmp = getSingleNode(e, "complexData[@id='diag_asnr']/complexData[@id='j_asnr']/data[@id='zgstand']");
			sasnr += "_" + etmp.getText();
			if (sasnr.equals("_")) {
				return "";
			}
			return sasnr;
		}
		return null;
	}
	

	
	/**
	 * Erzeugt einen xml-header-block mit den angegebenen daten.
	 * 
	 * @param data	FRNDataHeader-objekt das die daten fuer den header enthaelt.
	 * 
	 * @return	Element 	der header als Element
	 * 
	 * @see FRNDataHeader
	 */
	private Element setHeader(FRNDataHeader data){
		Element eheader = new Element("header");
		eheader.setAttribute("version", data.getDblVersion());
		eheader.setAttribute("testMode", "false");
		// businesscase
		Element ebusinesscase = new Element("businesscase");
		ebusinesscase.setText(sbusinessCase);
		// source system
		Element esourceSystem = new Element("sourceSystem");
		esourceSystem.setText(data.getSourceSystem());
		// timestamp
		Element etimestamp = new Element("timestamp");
		etimestamp.setText(data.getTimestamp());
		// source application
		Element esourceApplication = new Element("sourceApplication");
		esourceApplication.setText(data.getSourceApplication());
		// online Flag
		Element eonlineFlag = new Element("onlineFlag");
		eonlineFlag.setText(data.getOnlineFlag());
		// ticket
		Element eticket = new Element("ticket");
		Element einquiryNumber = newElement("data", "string", "inquiry_no");
		einquiryNumber.setText(data.getInquiryNumber());
		eticket.addContent(einquiryNumber);
		Element etesterId = newElement("data","string","testerId");
		etesterId.setText(data.getTesterId());
		eticket.addContent(etesterId);
	
		
		// elemente an den header anhaengen
		eheader.addContent(ebusinesscase);
		eheader.addContent(esourceSystem);
		eheader.addContent(etimestamp);
		eheader.addContent(esourceApplication);
		eheader.addContent(eonlineFlag);
		eheader.addContent(eticket);
		return eheader;
	}
	
	/**
	 * Erzeugt einen xml-block mit tool-informationen (fingerprint)
	 * im cobra-xml-format.
	 *  
	 * @param stoolid		Tool-ID-Nummer
	 * @param stoolserial	Tool-Serial-Nummer
	 * @param stimestamp	Timestamp des Tool-Zugriffs
	 * 
	 * @return	Element	Der xml-block (als Element) mit den angegebenen daten.
	 */
	private Element newfingerprint(String stoolid,String stoolserial, String stimestamp) {
		Element efingerprint = newElement("complexData","object","fingerprint");		
		// toolid
			Element etoolid = newElement("data","string","toolid");
			etoolid.setText(stoolid);
		// toolserial
			Element etoolserial = newElement("data","string","toolserial");
			etoolserial.setText(stoolserial);
		// timestamp
			Element etimestamp = newElement("data","string","timestamp");
			etimestamp.setText(stimestamp);
			efingerprint.addContent(etoolid);
			efingerprint.addContent(etoolserial);
			efingerprint.addContent(etimestamp);
		return efingerprint;
	}
	
	
	private void readParams() {
		vparas = new Vector<FRNParameter>();
		JXPathContext ctx = JXPathContext.newContext(d);
		List<?> l = ctx.selectNodes("//response/responseData[@type='cvdEcuParamsData']/complexData[@id='diag_asnr']/complexData[@id='para_asnr']/complexData");
		if (l.size() == 0) {
			LOGGER.error("FRNDataModel ERROR - no elements found (cvdEcuParamsData)!!");
		}
		Iterator<?> i = l.iterator();
		while(i.hasNext()) {
			Element e = (Element) i.next();
			FRNParameter p = new FRNParameter();
			ctx = JXPathContext.newContext(e);
			Element data = (Element)ctx.selectSingleNode("data[@id='zgstand']");
			if (data != null) {
				p.setZgsStand(data.getText());
			} else {
				p.setZgsStand("");
			}
			
			ctx = JXPathContext.newContext(e);
			data = (Element)ctx.selectSingleNode("data[@id='asnr']");
			if (data != null) {
				if (data.getText().startsWith("A")) {
					p.setASachnummer(data.getText().substring(1));
				} else {
					p.setASachnummer(data.getText());
				}
			} else {
				p.setASachnummer("");
			}
			
			ctx = JXPathContext.newContext(e);
			data = (Element)ctx.selectSingleNode("data[@id='fragmentname']");
			if (data != null) {
				p.setFragmentName(data.getText());
			} else {
				p.setFragmentName("");
			}
			
			ctx = JXPathContext.newContext(e);
			data = (Element)ctx.selectSingleNode("data[@id='meaningname']");
			if (data != null) {
				p.setFragmentMeaning(data.getText());
			} else {
				p.setFragmentMeaning("");
			}
			
			ctx = JXPathContext.newContext(e);
			data = (Element)ctx.selectSingleNode("data[@id='meaningvalue']");
			if (data != null) {
				p.setValue(data.getText());
			} else {
				p.setValue("");
			}

			ctx = JXPathContext.newContext(e);
			data = (Element)ctx.selectSingleNode("data[@id='qualifier']");
			if (data != null) {
				p.setVCD(data.getText());
			} else {
				p.setVCD("");
			}
			
			ctx = JXPathContext.newContext(e);
			data = (Element)ctx.selectSingleNode("data[@id='timestamp']");
			if (data != null) {
				p.setTimestamp(data.getText());
			} else {
				p.setTimestamp("");
			}
			
			ctx = JXPathContext.newContext(e);
			data = (Element)ctx.selectSingleNode("data[@id='unit']");
			if (data != null) {
				p.setUnit(data.getText());
			} else {
				p.setUnit("");
			}
			
			ctx = JXPathContext.newContext(e);
			data = (Element)ctx.selectSingleNode("data[@id='toolid']");
			if (data != null) {
				p.setToolId(data.getText());
			} else {
				p.setToolId("");
			}
			
			ctx = JXPathContext.newContext(e);
			data = (Element)ctx.selectSingleNode("data[@id='toolserial']");
			if (data != null) {
				p.setToolSerial(data.getText());
			} else {
				p.setToolSerial("");
			}
			vparas.add(p);
		}
	}
	
	
		private void readPld() {
			vpld = new Vector<FRNParameter>();
			JXPathContext ctx = JXPathContext.newContext(d);
			List<?> l = ctx.selectNodes("//response/responseData[@type='cvdEcuParamsData']/complexData[@id='diag_asnr']/complexData[@id='pldData']/complexData");
			Iterator<?> i = l.iterator();
			while(i.hasNext()) {
				Element e = (Element) i.next();
				FRNParameter p = new FRNParameter();
				ctx = JXPathContext.newContext(e);
				Element data = (Element)ctx.selectSingleNode("data[@id='zgstand']");
				if (data != null) {
					p.setZgsStand(data.getText());
				} else {
					p.setZgsStand("");
				}
				
				ctx = JXPathContext.newContext(e);
				data = (Element)ctx.selectSingleNode("data[@id='asnr']");
				if (data != null) {
					p.setASachnummer(data.getText());
				} else {
					p.setASachnummer("");
				}
				
				ctx = JXPathContext.newContext(e);
				data = (Element)ctx.selectSingleNode("data[@id='fragmentname']");
				if (data != null) {
					p.setFragmentName(data.getText());
				} else {
					p.setFragmentName("");
				}
				
				ctx = JXPathContext.newContext(e);
				data = (Element)ctx.selectSingleNode("data[@id='meaningname']");
				if (data != null) {
					p.setFragmentMeaning(data.getText());
				} else {
					p.setFragmentMeaning("");
				}
				
				ctx = JXPathContext.newContext(e);
				data = (Element)ctx.selectSingleNode("data[@id='meaningvalue']");
				if (data != null) {
					p.setValue(data.getText());
				} else {
					p.setValue("");
				}

				ctx = JXPathContext.newContext(e);
				data = (Element)ctx.selectSingleNode("data[@id='qualifier']");
				if (data != null) {
					p.setVCD(data.getText());
						// FIN aus dem VIN-Eintrag der pld-daten merken
						if (data.getText().equals("VIN")) {
							LOGGER.debug("###### VIN=" + p.getValue());
							FinFromPld = p.getValue();
						}
				} else {
					p.setVCD("");
				}
				
				ctx = JXPathContext.newContext(e);
				data = (Element)ctx.selectSingleNode("data[@id='timestamp']");
				if (data != null) {
					p.setTimestamp(data.getText());
				} else {
					p.setTimestamp("");
				}
				
				ctx = JXPathContext.newContext(e);
				data = (Element)ctx.selectSingleNode("data[@id='unit']");
				if (data != null) {
					p.setUnit(data.getText());
				} else {
					p.setUnit("");
				}
				
				vpld.add(p);
			}	
		}
	
	
	
	/**
	 * Gibt einen vector von parameterobjekten zurck.
	 * 
	 * @return	Vector mit FRNParameter-objekten.
	 * 
	 * @see FRNParameter
	 */
	public Vector<FRNParameter> getParams() {
		return vparas;
	}
	
	public Vector<FRNParameter> getPLD() {
		return vpld;
	}
	
	public String getFinFromPld() {
		return FinFromPld;
	}
	
}
