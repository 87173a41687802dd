/*
 * Checks the REDOC tactic, which reads a simulated ECU and writes a U<short name>.xml file into
 * the temporary folder. Each case builds an FRN file and a host through TestFiles and runs the
 * tactic. It then reads the result back with FRNDataModel or reads single PLD values by XPath. The
 * progress list gathers the step texts of every run in a case.
 */
package com.ixtatia.tactic;

import static com.ixtatia.TestFiles.ECU;
import static com.ixtatia.TestFiles.entry;
import static com.ixtatia.TestFiles.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import asam.d.MCDException;

import com.ixtatia.TestFiles;
import com.ixtatia.frndatahandling.FRNCvdEcuParamsData;
import com.ixtatia.frndatahandling.FRNDataModel;
import com.ixtatia.frndatahandling.FRNParameter;
import com.teradyne.ds.gradex.asam3d.Asam3dLink;
import com.teradyne.ds.gradex.asam3d.Asam3dVarCodingDomain;
import com.teradyne.ds.gradex.asam3d.paramtype.UInt16Parameter;
import com.teradyne.ds.gradex.asam3d.strings.Asam3dVCMeaningFolder;

import example.RunTactic;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Generating the REDOC file from the simulated ECU. */
public class ExecuteFRNDoRedocTest {
	/**
	 * XPath for one PLD value: the first %s is the entry's DID, the second the data id, for
	 * example CA01 and meaningvalue.
	 */
	private static final String PLD_PATH = "//complexData[@id='pldData']/complexData[@id='%s']/data[@id='%s']";

	@Rule
	public TemporaryFolder dir = new TemporaryFolder();

	/**
	 * Never cleared within a case, so a check on it must come before that case's next run; JUnit
	 * gives each case a new instance.
	 */
	private final List<String> progress = new ArrayList<>();

	/** The host joined on this ECU and an FRN file for this ECU short name. */
	private RunTactic host(String ecu, String sgkurz, String pld, String... settings) throws Exception {
		// Every FRN file here starts with the same part-number entry, A4479005101 version 003, and
		// has pw as the third argument, ahead of the caller's PLD entries.
		File frn = TestFiles.frn(dir.getRoot(), sgkurz, "pw", entry("1", "A4479005101", "003", "", "", ""), pld);
		// Copied into a mutable list because List.of cannot take the added SGKURZ, which always
		// comes after the caller's settings.
		List<String> all = new ArrayList<>(List.of(settings));
		all.add("SGKURZ=" + sgkurz);
		return TestFiles.host(dir.getRoot(), ecu, frn, all.toArray(new String[0]));
	}

	/** Runs the REDOC tactic for this ECU short name and gives the U file. */
	private File redoc(String ecu, String sgkurz, String pld, String... settings) throws Exception {
		return redoc(host(ecu, sgkurz, pld, settings), sgkurz);
	}

	private File redoc(RunTactic host, String sgkurz) throws Exception {
		// The tactic must end with the result default. The file name follows from the short name
		// alone, so CPC04T gives UCPC04T.xml.
		assertEquals("default", host.run(host.redocTactic(), TestFiles.progress(progress)).toString());
		return new File(dir.getRoot(), "U" + sgkurz + ".xml");
	}

	private static List<String> params(FRNDataModel model) {
		List<String> params = new ArrayList<>();
		for (FRNParameter param : model.getParams()) {
			// Keys look like 0009998877_012: the part number and the ZGS joined by an underscore.
			params.add(param.getASachnummer() + "_" + param.getZgsStand());
		}
		return params;
	}

	@Test
	public void writesTheRedocFileBesideTheFrnFile() throws Exception {
		File u = redoc(ECU, "CPC04T", "", "FIN=WDBFIN", "testerId=T-99", "ecuSerial=SERIAL1234567890", "inquiry=4711",
				"useCase=2", "PartnumberSW=4479021234005", "PartnumberDS=4479031234006", "PartnumberAP=123",
				"PartnumberB=1234567890011");
		FRNDataModel model = new FRNDataModel();
		// The file must read back and its digest must match its content.
		assertTrue(model.readFile(u, ""));
		assertTrue(model.checkdigest());
		assertEquals("setCvdEcuParams T-99 4711", String.join(" ", model.getHeader().getBusinessCase(),
				model.getHeader().getTesterId(), model.getHeader().getInquiryNumber()));
		FRNCvdEcuParamsData data = model.getParamsData();
		// Setting part numbers are split before their last three digits, so 4479021234005 becomes
		// 4479021234_005. PartnumberAP=123 is expected to leave the AP data empty. The diagnosis
		// part number and version follow the description's Partnumber and Version lines:
		// 4711234567 and 7 give A4711234567 and 007.
		assertEquals(List.of("WDBFIN", "CPC04T", "TOOL-7", "SN-0815", "A0014460012", "003", "A4711234567", "007",
				"4479021234_005", "4479031234_006", "", "1234567890_011"), List.of(data.getFIN(), data.getSGKurz(),
						data.getToolId(), data.getToolSerial(), data.getHWSnr(), data.getHWZgs(), data.getDiagSnr(),
						data.getDiagZgs(), data.getSWData(), data.getDSData(), data.getAPData(), data.getBData()));
		// The 16-character ecuSerial is cut to its first 13 characters.
		assertEquals("SERIAL1234567", text(u, "//complexData[@id='hw_asnr']/data[@id='ecu_serial']"));
		// VCD_Engine: its default string, then the meanings of speed (tolerance), mode and code (bytefield);
		// VCD_Masked: the default string found outside its changeable bytes.
		assertEquals(List.of("0009998877_012", "0001112233_003", "0001112244_004", "0001112255_005", "0009997777_012"),
				params(model));
		// The EOL-map point is expected under DID CA01; the next case puts an Index 2 point under
		// CA02.
		assertEquals("800", text(u, String.format(PLD_PATH, "CA01", "meaningvalue")));
		// Five steps for one run; the later runs in this case add more texts, so this check must
		// come first.
		assertEquals(List.of("1 / 5", "2 / 5", "3 / 5", "4 / 5", "5 / 5"), progress);
		// a description whose Partnumber line is the last one, or that has none
		model.readFile(redoc(ECU.replace("\ndescription | Version: 7", ""), "CPC04T", ""), "");
		// Without the Version line the part number is still found but the ZGS is empty.
		assertEquals("A4711234567 ", model.getParamsData().getDiagSnr() + " " + model.getParamsData().getDiagZgs());
		model.readFile(redoc(ECU.replace("\ndescription | Partnumber: 4711234567", ""), "CPC04T", ""), "");
		assertEquals(" ", model.getParamsData().getDiagSnr() + " " + model.getParamsData().getDiagZgs());
	}

	@Test
	public void meaningsMatchWithinTheirTolerance() throws Exception {
		// Each fragment tests one tolerance case. 1.502 is 0.002 from 1.5, more than 0.001, so m1
		// does not match. 2.0004 has no tolerance line yet matches 2.0. 12 is within 3 of 10 and
		// matches. 13 is exactly 3 from 10 and is expected not to match.
		String ecu = String.join("\n", ECU, "domain | VCD_Tolerance | 00",
				"fragment | outside | Float32 | 1.502 | 0 | 0", "tolerance | 0.001", "meaning | m1 | 1.5 | A0000000011 | 1",
				"fragment | default | Float64 | 2.0004 | 0 | 0", "meaning | m2 | 2.0 | A0000000022 | 1",
				"fragment | wide | Int32 | 12 | 0 | 0", "tolerance | 3", "meaning | m3 | 10 | A0000000033 | 1",
				"fragment | edge | Int32 | 13 | 0 | 0", "tolerance | 3", "meaning | m4 | 10 | A0000000044 | 1");
		RunTactic host = host(ecu, "CPC04T", "");
		// A parameter with no meaning folder at all, to show that such a fragment still gets a PLD
		// entry.
		UInt16Parameter noMeanings = new UInt16Parameter() {
			public Asam3dVCMeaningFolder getAsam3dVCMeaningFolder() {
				return null;
			}
		};
		noMeanings.setIdentifier("Index 2 of speed characteristic point of EOL map");
		noMeanings.setValue("900");
		((Asam3dVarCodingDomain) host.getLink().getAsam3dVarCodingFolder().findChild("VCD_Tolerance")).add(noMeanings);
		File u = redoc(host, "CPC04T");
		FRNDataModel model = new FRNDataModel();
		model.readFile(u, "");
		List<String> params = params(model);
		// The first five entries are the base ECU's, as in the previous case; only m2 and m3
		// follow them.
		assertEquals(List.of("0000000022_001", "0000000033_001"), params.subList(5, params.size()));
		// a fragment without meanings keeps the empty part number
		assertEquals("A0000000000 900", text(u, String.format(PLD_PATH, "CA02", "asnr")) + " "
				+ text(u, String.format(PLD_PATH, "CA02", "meaningvalue")));
	}

	@Test
	public void defaultStringLookupMasksTheChangeableBytes() throws Exception {
		Asam3dLink link = Asam3dLink.load(TestFiles.write(dir.newFile(), ECU));
		GetCodingPartnumber lookup = new GetCodingPartnumber();
		Asam3dVarCodingDomain masked = (Asam3dVarCodingDomain) link.getAsam3dVarCodingFolder().findChild("VCD_Masked");
		// getVCDPartnumber throws MCDException until executeSync has read the domain's coding.
		try {
			lookup.getVCDPartnumber(masked);
			fail("a domain that was not read has no coding");
		} catch (MCDException expected) {
			// expected
		}
		masked.executeSync(null);
		// When the changeable bytes are compared, no default string matches the masked coding.
		// Ignoring them finds A0009997777 with version 12, unpadded, where the FRN file holds 012.
		assertEquals("NOT_FOUND", lookup.getVCDPartnumber(masked));
		lookup.setIgnorechangeablebytes(true);
		assertEquals("A0009997777_12", lookup.getVCDPartnumber(masked));
		Asam3dVarCodingDomain engine = (Asam3dVarCodingDomain) link.getAsam3dVarCodingFolder().findChild("VCD_Engine");
		engine.executeSync(null);
		assertEquals("A0009998877_12", lookup.getVCDPartnumber(engine));
	}

	@Test
	public void eachEcuTypeAddsItsPldEntries() throws Exception {
		// readTrim names the reading service for MCM21T. The six DIDs, C401 down to BF01, are
		// expected to hold T1 to T6 in that order.
		File u = redoc(ECU, "MCM21T", "", "readTrim=DJ_Read_E_Trim");
		String[] trimDids = { "C401", "C301", "C201", "C101", "C001", "BF01" };
		for (int i = 0; i < 6; i++) {
			assertEquals("T" + (i + 1), text(u, String.format(PLD_PATH, trimDids[i], "meaningvalue")));
		}
		// SSAM01TF keeps the entry's qualifier and fragment name and takes the currentVIN setting
		// as its value.
		u = redoc(ECU, "SSAM01TF", entry("F1A0", "A0000000000", "", "Vehicle Configuration", "VIN_SSAM", "X"),
				"currentVIN=WDBCURRENT0000001");
		assertEquals("Vehicle Configuration VIN_SSAM WDBCURRENT0000001", String.join(" ", text(u, String.format(PLD_PATH,
				"F1A0", "qualifier")), text(u, String.format(PLD_PATH, "F1A0", "fragmentname")), text(u, String.format(
						PLD_PATH, "F1A0", "meaningvalue"))));
		// MCM needs no PLD entry in the FRN file, yet F1A0 appears with the expected live VIN.
		u = redoc(ECU, "MCM", "");
		assertEquals("VIN_MCM WDBLIVE0000000001", text(u, String.format(PLD_PATH, "F1A0", "fragmentname")) + " "
				+ text(u, String.format(PLD_PATH, "F1A0", "meaningvalue")));
		u = redoc(ECU, "MPC01T", "");
		assertEquals("1.25", text(u, String.format(PLD_PATH, "1200", "meaningvalue")));
		// Fragments a, b and c hold 1, 2 and 3, and entry 0340 is expected as 321, so the values
		// are joined from the last fragment back. The OTHER entry before 0340 must not hide it.
		u = redoc(String.join("\n", ECU, "domain | VCD_Injector_Adjustment_Value_1 | 00", "fragment | a | AsciiString | 1 | 0 | 0",
				"fragment | b | AsciiString | 2 | 0 | 0", "fragment | c | AsciiString | 3 | 0 | 0"), "EEC01TF",
				entry("X", "A0000000000", "", "OTHER", "OTHER", "X") + entry("0340", "A0000000000", "", "DJ_Write_E_Trim", "1", "X"));
		assertEquals("321", text(u, String.format(PLD_PATH, "0340", "meaningvalue")));
	}
}
