/*
 * Checks the write-params tactic, which authenticates an FRN file against the host settings and
 * codes the simulated ECU from the file's entries. writeParamsTactic(0) is expected to end in fail
 * even when all four FRNWriteParamsToEcu flags are true, so its cases read the flags and FIN
 * values. writeParamsTactic(1) does the writing. Its results are read back through coding() for
 * domains and through readData for the ECU's data items. code() builds one host per ECU type and
 * requires pass.
 */
package com.ixtatia.tactic;

import static com.ixtatia.TestFiles.ECU;
import static com.ixtatia.TestFiles.entry;
import static org.junit.Assert.assertEquals;

import com.ixtatia.TestFiles;
import com.ixtatia.atom.FRNWriteParamsToEcu;
import com.teradyne.ds.gradex.array.ArrayListBean;
import com.teradyne.ds.gradex.asam3d.Asam3dLink;
import com.teradyne.ds.gradex.asam3d.Asam3dVarCodingDomain;
import com.teradyne.ds.gradex.asam3d.paramtype.Asam3dParameterSupport;
import com.teradyne.ds.gradex.value.StringValue;

import example.RunTactic;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Authenticating an FRN file and coding the ECU from it. */
public class ExecuteFRNWriteParamsToEcuTest {
	/**
	 * Part-number entry A0009998888 version 003 with empty qualifier, fragment and value; every
	 * FRN file here starts with it.
	 */
	private static final String PARTNUMBER = entry("1", "A0009998888", "003", "", "", "");
	/**
	 * VIN entry under DID F1A0. Its value becomes FINfromPLDdata, and changing it in the file
	 * clears FileMatch.
	 */
	private static final String VIN = entry("F1A0", "A0000000000", "", "VIN", "VIN", "WDBPLD00000000001");

	@Rule
	public TemporaryFolder dir = new TemporaryFolder();

	/**
	 * Gathers the progress texts of all runs in one case and is not cleared between them.
	 */
	private final List<String> progress = new ArrayList<>();

	private String run(RunTactic host, ExecuteFRNWriteParamsToEcu tactic) throws Exception {
		return host.run(tactic, TestFiles.progress(progress)).toString();
	}

	/** The flags FileMatch, InquiryNumberMatch, PasswordMatch and FileExpired after authenticating. */
	private String authenticate(File frn, String sgkurz, String inquiry, String password) throws Exception {
		RunTactic host = TestFiles.host(dir.getRoot(), ECU, frn, "SGKURZ=" + sgkurz, "inquiry=" + inquiry, "password=" + password);
		// fail is expected even when every check passes, so only the flags tell the cases apart.
		assertEquals("fail", run(host, host.writeParamsTactic(0)));
		FRNWriteParamsToEcu wp = host.getWriteParams();
		return wp.getBvafilematch().getBooleanValue() + " " + wp.getBvainquiry().getBooleanValue() + " "
				+ wp.getBvapassword().getBooleanValue() + " " + wp.getBvaexpired().getBooleanValue();
	}

	@Test
	public void authenticationSetsTheFlagsAndFinValues() throws Exception {
		File frn = TestFiles.frn(dir.getRoot(), "MCM21T", "20261", PARTNUMBER, VIN);
		RunTactic host = TestFiles.host(dir.getRoot(), ECU, frn, "SGKURZ=MCM21T", "inquiry=4711", "password=20261");
		ExecuteFRNWriteParamsToEcu tactic = host.writeParamsTactic(0);
		assertEquals("fail", run(host, tactic));
		// FIN and the PLD VIN differ here, so the two getters are shown to read different sources.
		assertEquals("WDB0000000000FILE", ((StringValue) tactic.getFIN()).getStringValue());
		assertEquals("WDBPLD00000000001", ((StringValue) tactic.getFINfromPLDdata()).getStringValue());
		FRNWriteParamsToEcu wp = host.getWriteParams();
		assertEquals("true true true true", wp.getBvafilematch().getBooleanValue() + " " + wp.getBvainquiry().getBooleanValue()
				+ " " + wp.getBvapassword().getBooleanValue() + " " + wp.getBvaexpired().getBooleanValue());
	}

	@Test
	public void eachCheckFailsOnItsOwn() throws Exception {
		File frn = TestFiles.frn(dir.getRoot(), "MCM21T", "20261", PARTNUMBER, VIN);
		// Each call changes one input. Short name MCM instead of MCM21T clears FileMatch, inquiry
		// 4712 clears InquiryNumberMatch, and password 20262 clears PasswordMatch.
		assertEquals("false true true true", authenticate(frn, "MCM", "4711", "20261"));
		assertEquals("true false true true", authenticate(frn, "MCM21T", "4712", "20261"));
		assertEquals("true true false true", authenticate(frn, "MCM21T", "4711", "20262"));
		// Editing the VIN inside the file clears FileMatch even with the right short name, inquiry
		// and password.
		Files.writeString(frn.toPath(), Files.readString(frn.toPath()).replace("WDBPLD00000000001", "WDBPLD00000000002"));
		assertEquals("false true true true", authenticate(frn, "MCM21T", "4711", "20261"));

		// A file that does not exist, a null link and a tactic stripped of its children must each
		// end in fail.
		RunTactic host = TestFiles.host(dir.getRoot(), ECU, new File(dir.getRoot(), "Fmissing.xml"), "SGKURZ=MCM21T");
		assertEquals("fail", run(host, host.writeParamsTactic(0)));
		host = TestFiles.host(dir.getRoot(), ECU, frn);
		host.getWriteParams().setAsam3dLink(null);
		assertEquals("fail", run(host, host.writeParamsTactic(1)));
		ExecuteFRNWriteParamsToEcu withoutParams = host.writeParamsTactic(0);
		withoutParams.removeAll(withoutParams.getChildren());
		assertEquals("fail", run(host, withoutParams));
	}

	private static String coding(Asam3dLink link, String domainName) {
		Asam3dVarCodingDomain domain = (Asam3dVarCodingDomain) link.getAsam3dVarCodingFolder().findChild(domainName);
		// Reads the domain's current coding first; without it the string and fragment values would
		// not reflect the ECU.
		domain.executeSync(null);
		// Gives the coding in hex, then identifier=value for each enabled fragment in order, for
		// example 00 camera height=1.62.
		StringBuilder coding = new StringBuilder(domain.getStringValue());
		for (Asam3dParameterSupport fragment : domain.getEnabledContents(Asam3dParameterSupport.class)) {
			coding.append(' ').append(fragment.getIdentifier()).append('=').append(fragment.getValueAsString());
		}
		return coding.toString();
	}

	@Test
	public void codingWritesPartNumbersAndParameters() throws Exception {
		// One value per fragment type of VCD_Types, including values beyond signed ranges:
		// 4000000000 exceeds the int maximum and 18000000000000000000 the long maximum.
		String[][] values = { { "f64", "2.5" }, { "i8", "-3" }, { "i16", "300" }, { "i64", "9000000000" }, { "u16", "65000" },
				{ "u32", "4000000000" }, { "u64", "18000000000000000000" }, { "bits", "0A1" }, { "flag", "true" },
				{ "text", "abc" }, { "table", "t1" }, { "wide", "w1" } };
		// Entries 1, 2, 3 and 6 carry part numbers. Entries 4 and 5 set VCD_Engine fragments, and
		// code's value is a bracketed byte list.
		StringBuilder paras = new StringBuilder(PARTNUMBER).append(entry("2", "A0154479236", "001", "", "", ""))
				.append(entry("3", "A0001234567", "001", "", "", "")).append(entry("6", "A0001112266", "006", "", "", ""))
				.append(entry("4", "A0000000000", "", "VCD_Engine", "speed", "1.75"))
				.append(entry("5", "A0000000000", "", "VCD_Engine", "code", "[01, FF]"));
		for (String[] value : values) {
			paras.append(entry(value[0], "A0000000000", "", "VCD_Types", value[0], value[1]));
		}
		RunTactic host = TestFiles.host(dir.getRoot(), ECU, TestFiles.frn(dir.getRoot(), "CPC04T", "", paras.toString(), VIN));
		ExecuteFRNWriteParamsToEcu tactic = host.writeParamsTactic(1);
		// A0001234567 names nothing on this ECU: the coding fails, and all else is still written.
		assertEquals("fail", run(host, tactic));
		// writeParamsTactic(1) reports two steps.
		assertEquals(List.of("1 / 2", "2 / 2"), progress);
		List<Object> requested = new ArrayList<>();
		for (Iterator<Object> it = ((ArrayListBean) tactic.getEnabledContentItem("albparas", ArrayListBean.class, false))
				.getArrayIterator(); it.hasNext();) {
			requested.add(it.next());
		}
		// A0154479236 version 001 is in the file but is expected to be missing from the requested
		// list.
		assertEquals(List.of("A0009998888_003", "A0001234567_001", "A0001112266_006"), requested);
		// [01, FF] reads back as 01 FF. mode is not in the file and keeps 9.
		assertEquals("0A0B0000 speed=1.75 mode=9 code=01 FF", coding(host.getLink(), "VCD_Engine"));
		// bits 0A1 reads back as the bytes 0A 01, and the Index 1 fragment keeps 800.
		assertEquals("00 f64=2.5 i8=-3 i16=300 i64=9000000000 u16=65000 u32=4000000000 u64=18000000000000000000 bits=0A 01"
				+ " flag=true text=abc table=t1 wide=w1 Index 1 of speed characteristic point of EOL map=800",
				coding(host.getLink(), "VCD_Types"));
	}

	private Asam3dLink code(String ecu, String sgkurz, String pld, String... settings) throws Exception {
		RunTactic host = TestFiles.host(dir.getRoot(), ecu, TestFiles.frn(dir.getRoot(), sgkurz, "", PARTNUMBER, pld), settings);
		// Unlike the authentication cases, these runs must pass.
		assertEquals("pass", run(host, host.writeParamsTactic(1)));
		return host.getLink();
	}

	@Test
	public void eachEcuTypeGetsItsSpecialHandling() throws Exception {
		// SSAM01TF writes the F1A0 value to the ECU's VIN data item; the OTHER entry before it
		// must not stop that.
		assertEquals("WDBPLD00000000001", code(ECU, "SSAM01TF", entry("1", "A0000000000", "", "OTHER", "OTHER", "X") + VIN)
				.readData("VIN"));
		StringBuilder pld = new StringBuilder(entry("S", "A0000000000", "", "ESN", "ESN_EEC", "NEWESN"));
		// Injectors 1 to 4 are cylinders 4, 7, 5 and 6 of one domain, written once after the fourth.
		String[] codes = { "ABCDEFG", "HIJKLMN", "OPQRSTU", "VWXYZ12" };
		int[] cylinders = { 4, 7, 5, 6 };
		StringBuilder injectors = new StringBuilder(ECU).append("\ndomain | VCD_INJECTOR_ADJUSTMENT_VALUE_CYLINDER_ALL | 00");
		StringBuilder expected = new StringBuilder("00");
		for (int i = 0; i < 4; i++) {
			// DIDs 0340 to 0343 carry the seven-character codes of injectors 1 to 4.
			pld.append(entry("034" + i, "A0000000000", "", "DJ_Write_E_Trim", String.valueOf(i + 1), codes[i]));
			for (int digit = 1; digit <= 7; digit++) {
				String fragment = "Digit " + cylinders[i] + "." + digit;
				injectors.append("\nfragment | ").append(fragment).append(" | AsciiString | 0 | 0 | 0");
				// Digit c.d gets character d of that injector's code; injector 1 maps to cylinder
				// 4, so Digit 4.1=A.
				expected.append(' ').append(fragment).append('=').append(codes[i].charAt(digit - 1));
			}
		}
		Asam3dLink eec = code(injectors.toString(), "EEC01TF", pld.toString());
		// The ESN entry is written to the ESN data item.
		assertEquals("NEWESN", eec.readData("ESN"));
		assertEquals(expected.toString(), coding(eec, "VCD_INJECTOR_ADJUSTMENT_VALUE_CYLINDER_ALL"));
		// With writeTrim set, MCM21T's C201 entry with fragment 3 lands in TRIM/3 through the
		// indexed service.
		assertEquals("NEWTRIM", code(ECU, "MCM21T", entry("C201", "A0000000000", "", "DJ_Write_E_Trim", "3", "NEWTRIM"),
				"writeTrim=DJ_Write_E_Trim").readData("TRIM/3"));
		// MPC01T writes DID 1200's value to the camera height fragment.
		assertEquals("00 camera height=1.62", coding(code(ECU, "MPC01T", entry("1200", "A0000000000", "", "CAMERA",
				"VCD_Camera_Parameter", "1.62")), "VCD_Camera_Parameter"));
		// ECMB01TF spreads one 7-character code over Digit 1 to 7, and fragment 2 shows up as
		// Injector number2.
		assertEquals("00 Digit 1=A Digit 2=B Digit 3=C Digit 4=D Digit 5=E Digit 6=F Digit 7=G Injector number=Injector number2",
				coding(code(ECU, "ECMB01TF", entry("04C3", "A0000000000", "", "DJ_Write_E_Trim", "2", "ABCDEFG")),
						"VCD_Injector_Adjustment_Value_Cylinder_Single"));
		// Once the single-cylinder domain is renamed, the ECMB01TF entry has no target, and the
		// run must fail.
		RunTactic host = TestFiles.host(dir.getRoot(), ECU.replace("VCD_Injector_Adjustment_Value_Cylinder_Single", "VCD_Other"),
				TestFiles.frn(dir.getRoot(), "ECMB01TF", "", PARTNUMBER, entry("04C3", "A0000000000", "", "DJ_Write_E_Trim", "2", "ABCDEFG")));
		assertEquals("fail", run(host, host.writeParamsTactic(1)));
	}
}
