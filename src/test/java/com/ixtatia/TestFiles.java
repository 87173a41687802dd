/*
 * Test fixtures. This holds a text ECU description, helpers that write files, a builder for FRN
 * files with a valid digest, and a builder for a RunTactic host from name=value strings. frn
 * writes the XML with a placeholder digest sum of "0", reads it back through FRNDataModel and
 * takes the model's digest. It then writes the file again with that sum, so a later checkdigest
 * succeeds. host writes the ECU text to ecu.txt in the given directory, replacing any earlier one,
 * and passes the parsed settings to the RunTactic constructor.
 */
package com.ixtatia;

import com.ixtatia.frndatahandling.FRNDataModel;
import com.ixtatia.frndatahandling.FRNFile;
import com.teradyne.ds.gradex.authoring.ProgressListener;

import example.RunTactic;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** FRN files and ECU descriptions made for a test run, and the host joined on them. */
public final class TestFiles {
	/** An ECU with every service and domain the jobs use. */
	public static final String ECU = String.join("\n",
			"baseVariant | MCM21T | Motor control", "variant | App_0212 | Application 0212",
			"description | Motor control", "description | Partnumber: 4711234567", "description | Version: 7",
			"fwinfo | ECU_Version | MBNUMBER | 0014460012003", "fwinfo | ECU_Version | ECU_NAME | MCM21T",
			"fwinfo | ECU_Version | DIAGVERSION | App_0212", "fwinfo | ECU_Version | SUPPLIER | Supplier",
			"domain | VCD_Engine | 0A0B0C0D",
			"fragment | speed | Float32 | 1.5004 | 0 | 2", "tolerance | 0.001",
			"meaning | slow | 1.5 | A0001112233 | 3",
			"fragment | mode | UInt8 | 7 | 2 | 1", "meaning | seven | 7 | A0001112244 | 4", "meaning | nine | 9 | A0001112266 | 6",
			"fragment | code | Bytefield | 01 A2 | 3 | 1", "meaning | code 1 | $01 $A2 | A0001112255 | 5",
			"defaultstring | 0A0B0C0D | A0009998877 | 12", "defaultstring | 0A0B0000 | A0009998888 | 3",
			"domain | VCD_Masked | 0A0B0C0D", "fragment | free | Int32 | 5 | 2 | 2",
			"defaultstring | 0A0BFFFF | A0009997777 | 12",
			"domain | VCD_Types | 00", "fragment | f64 | Float64 | 0 | 0 | 0", "fragment | i8 | Int8 | 0 | 0 | 0",
			"fragment | i16 | Int16 | 0 | 0 | 0", "fragment | i64 | Int64 | 0 | 0 | 0",
			"fragment | u16 | UInt16 | 0 | 0 | 0", "fragment | u32 | UInt32 | 0 | 0 | 0",
			"fragment | u64 | UInt64 | 0 | 0 | 0", "fragment | bits | Bitfield | 00 | 0 | 0",
			"fragment | flag | Boolean | false | 0 | 0", "fragment | text | AsciiString | - | 0 | 0",
			"fragment | table | TextTable | - | 0 | 0", "fragment | wide | Unicode2String | - | 0 | 0",
			"fragment | Index 1 of speed characteristic point of EOL map | UInt16 | 800 | 0 | 0",
			"domain | VCD_Camera_Parameter | 00", "fragment | camera height | Float32 | 1.25 | 0 | 0",
			"domain | VCD_Injector_Adjustment_Value_Cylinder_Single | 00",
			"fragment | Digit 1 | AsciiString | 0 | 0 | 0", "fragment | Digit 2 | AsciiString | 0 | 0 | 0",
			"fragment | Digit 3 | AsciiString | 0 | 0 | 0", "fragment | Digit 4 | AsciiString | 0 | 0 | 0",
			"fragment | Digit 5 | AsciiString | 0 | 0 | 0", "fragment | Digit 6 | AsciiString | 0 | 0 | 0",
			"fragment | Digit 7 | AsciiString | 0 | 0 | 0", "fragment | Injector number | AsciiString | 0 | 0 | 0",
			"data | VIN | WDBLIVE0000000001", "data | ESN | 47190010000001",
			"data | TRIM/1 | T1", "data | TRIM/2 | T2", "data | TRIM/3 | T3", "data | TRIM/4 | T4", "data | TRIM/5 | T5", "data | TRIM/6 | T6",
			"service | DT_STO_ID_Read_VIN_Current_VIN | read | VIN | VIN",
			"service | DL_ID_VIN_Current | write | VIN | VIN",
			"service | DL_ID_Engine_Serial_Number | write | ESN | ESN",
			"service | DJ_Read_E_Trim | read | TRIM | codingString | indexed",
			"service | DJ_Write_E_Trim | write | TRIM | codingString | indexed");

	/**
	 * Static helpers only.
	 */
	private TestFiles() {
	}

	public static File write(File file, String text) throws Exception {
		// Overwrites the file as UTF-8. It returns the same File so calls can be nested, as frn
		// and host do.
		Files.writeString(file.toPath(), text, StandardCharsets.UTF_8);
		return file;
	}

	/** A para entry of an FRN file. */
	public static String entry(String id, String asnr, String zgstand, String qualifier, String fragment, String value) {
		// Concatenates the five values into the complexData as given. For example, entry("1",
		// "A4479005101", "003", "", "", "") gives an entry with asnr A4479005101, zgstand 003 and
		// empty qualifier, fragment name and meaning value.
		return "<complexData id=\"" + id + "\" type=\"object\"><data id=\"asnr\">" + asnr + "</data><data id=\"zgstand\">"
				+ zgstand + "</data><data id=\"qualifier\">" + qualifier + "</data><data id=\"fragmentname\">" + fragment
				+ "</data><data id=\"meaningvalue\">" + value + "</data></complexData>";
	}

	/** A signed FRN file F<sgkurz>.xml with these para and PLD entries. */
	public static File frn(File dir, String sgkurz, String password, String paras, String pld) throws Exception {
		// The name is "F" + sgkurz + ".xml", for example FMPC01T.xml. The header carries a fixed
		// inquiry number of 4711 and the given password. paras go inside para_asnr, pld inside
		// pldData, and the digest sum starts as the placeholder "0".
		File file = write(new File(dir, "F" + sgkurz + ".xml"), "<cobra><header version=\"4.1\"><businesscase>setCvdEcuParams"
				+ "</businesscase><sourceSystem>backend</sourceSystem><timestamp>2026-12-01T10:00:00</timestamp>"
				+ "<sourceApplication>FRN</sourceApplication><onlineFlag>online</onlineFlag><ticket><data id=\"inquiry_no\">4711</data><data id=\"testerId\">T-01</data>"
				+ "<data id=\"password\">" + password + "</data></ticket></header><response>"
				+ "<responseData id=\"1\" type=\"cvdEcuParamsData\"><data id=\"fin\">WDB0000000000FILE</data>"
				+ "<data id=\"sgkurz\">" + sgkurz + "</data><complexData id=\"diag_asnr\"><complexData id=\"fingerprint\">"
				+ "<data id=\"toolid\">TOOL-7</data><data id=\"toolserial\">SN-0815</data></complexData>"
				+ "<complexData id=\"para_asnr\">" + paras + "</complexData><complexData id=\"pldData\">" + pld
				+ "</complexData></complexData></responseData></response><digest sum=\"0\"/></cobra>");
		// Reads the file back and checks the digest; the sum the model then reports replaces the
		// placeholder.
		FRNDataModel model = new FRNDataModel();
		model.readFile(file, "");
		model.checkdigest();
		// Every occurrence of the literal sum="0" is replaced, not just the one on the digest
		// element.
		String text = Files.readString(file.toPath()).replace("sum=\"0\"", "sum=\"" + model.getDigest(false).getAttributeValue("sum") + "\"");
		return write(file, text);
	}

	/** The host joined on the ECU description and FRN file, with name=value settings. */
	public static RunTactic host(File dir, String ecu, File frn, String... settings) throws Exception {
		// Each setting is split at its first "=", so "inquiry=4711" maps inquiry to 4711. A
		// setting without "=" throws ArrayIndexOutOfBoundsException.
		Map<String, String> map = new HashMap<>();
		for (String setting : settings) {
			map.put(setting.split("=", 2)[0], setting.split("=", 2)[1]);
		}
		return new RunTactic(write(new File(dir, "ecu.txt"), ecu), frn, map);
	}

	/** A progress listener that keeps the progress strings. */
	public static ProgressListener progress(List<String> strings) {
		// Keeps each progress string in the caller's list so a test can assert on it; step counts
		// are dropped.
		return new ProgressListener() {
			public void notifyUpdate(int step, int steps) {
			}

			public void notifyUpdate(String string) {
				strings.add(string);
			}
		};
	}

	/** The text of the element at the path in an FRN file. */
	public static String text(File file, String path) throws Exception {
		// Parses the file, evaluates the XPath-style path against the root element through
		// FRNDataModel and returns that node's text. FRNDataModelTest uses it to read a PLD
		// meaning value by its DID.
		return new FRNDataModel().getSingleNode(new FRNFile(file).readFile().getRootElement(), path).getText();
	}
}
