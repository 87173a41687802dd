/*
 * Tests FRNDataModel on files built by TestFiles.frn and on files it writes itself. The read test
 * checks the parsed header, parameter data, parameter entries and PLD entries. It also checks that
 * editing one value without updating the digest makes checkdigest fail. The write test builds the
 * file from objects, checks that a folder target throws IOException and checks that the result
 * reads back with a valid digest. Several fields come back in a normalised form rather than as
 * written.
 */
package com.ixtatia.frndatahandling;

import static com.ixtatia.TestFiles.entry;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ixtatia.TestFiles;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Vector;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Reading, checking and writing FRN files. */
public class FRNDataModelTest {
	/**
	 * A new temporary directory for each test.
	 */
	@Rule
	public TemporaryFolder dir = new TemporaryFolder();

	@Test
	public void readsAFileAndChecksItsDigest() throws Exception {
		// Two para entries and one PLD entry. The assertions below show that asnr loses its
		// leading letter, so A4479005101 is read as 4479005101.
		File file = TestFiles.frn(dir.getRoot(), "MPC01T", "pw",
				entry("1", "A4479005101", "003", "", "", "") + entry("2", "A0000000000", "", "VCD_X", "lane", "false"),
				entry("F1A0", "A0000000000", "", "VIN", "VIN", "WDBPLD00000000001"));
		FRNDataModel model = new FRNDataModel();
		assertTrue(model.readFile(file, ""));
		assertTrue(model.checkdigest());
		assertEquals("4711", model.getHeader().getInquiryNumber());
		assertEquals("pw", model.getHeader().getPassword());
		FRNCvdEcuParamsData data = model.getParamsData();
		assertEquals("WDB0000000000FILE MPC01T TOOL-7 SN-0815",
				String.join(" ", data.getFIN(), data.getSGKurz(), data.getToolId(), data.getToolSerial()));
		Vector<FRNParameter> params = model.getParams();
		assertEquals("4479005101_003 0000000000_VCD_X_lane_false", params.get(0).getASachnummer() + "_"
				+ params.get(0).getZgsStand() + " " + String.join("_", params.get(1).getASachnummer(),
						params.get(1).getVCD(), params.get(1).getFragmentName(), params.get(1).getValue()));
		assertEquals("VIN", model.getPLD().get(0).getVCD());
		assertEquals("WDBPLD00000000001", model.getFinFromPld());

		// Flipping the one "false" value to "true" leaves the stored sum unchanged, so the same
		// model re-reads the file and its digest check fails.
		Files.writeString(file.toPath(), Files.readString(file.toPath()).replace(">false<", ">true<"));
		model.readFile(file, "");
		assertFalse(model.checkdigest());
	}

	@Test
	public void writesAFileWhoseDigestChecks() throws Exception {
		FRNDataHeader header = new FRNDataHeader();
		// Set to "para" but read back as "setCvdEcuParams", so this business case is not what ends
		// up in the file.
		header.setBusinessCase("para");
		header.setDblVersion("4.1");
		FRNCvdEcuParamsData data = new FRNCvdEcuParamsData();
		data.setFIN("WDB1");
		data.setSGKurz("MCM");
		// Calls each block setter by reflection, for example setAPData. Only DS gets a value,
		// "1234567890007", which is read back as "1234567890_007": the last three digits are split
		// off by an underscore.
		for (String blocks : new String[] { "SW", "DS", "AP", "SM", "LA", "IM", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J" }) {
			FRNCvdEcuParamsData.class.getMethod("set" + blocks + "Data", String.class).invoke(data,
					blocks.equals("DS") ? "1234567890007" : "");
		}
		FRNParameter para = new FRNParameter("003", "A1234567890", "VCD", "DEFAULTSTRING", "", "", "2026-12-01T10:00:00", "");
		FRNParameter pld = new FRNParameter("", "A0000000000", "CAMERA", "VCD_Camera_Parameter", "", "1.5", "", "");
		// The DID becomes the id of the PLD's complexData, which the final path uses to read the
		// meaning value "1.5".
		pld.setDID("1200");
		File file = new File(dir.getRoot(), "U.xml");
		FRNDataModel model = new FRNDataModel();
		Vector<FRNParameter> params = new Vector<>(java.util.List.of(para));
		Vector<FRNParameter> plds = new Vector<>(java.util.List.of(pld));
		try {
			// Writing to a directory must throw IOException and is not allowed to pass.
			model.writeParams(dir.newFolder("folder"), header, data, params, plds);
			fail("a folder cannot be written as a file");
		} catch (IOException expected) {
			// expected
		}
		model.writeParams(file, header, data, params, plds);

		FRNDataModel read = new FRNDataModel();
		assertTrue(read.readFile(file, ""));
		assertTrue(read.checkdigest());
		// a model writes again after a write or a digest check
		read.writeParams(file, header, data, params, plds);
		assertTrue(read.readFile(file, ""));
		assertTrue(read.checkdigest());
		assertEquals("setCvdEcuParams", read.getHeader().getBusinessCase());
		assertEquals("1234567890_007", read.getParamsData().getDSData());
		assertEquals("", read.getParamsData().getSWData());
		assertEquals("1234567890", read.getParams().get(0).getASachnummer());
		assertEquals("1.5", TestFiles.text(file, "//complexData[@id='pldData']/complexData[@id='1200']/data[@id='meaningvalue']"));
	}
}
