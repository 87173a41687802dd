// Stand-in for the host's ASAM MCD-3D link to one simulated ECU (no MCD server or ECU can be had here):
// the link loads the ECU from a description file of the stand-in's own plain format, one entry a
// line, fields split by '|' ('#' starts a comment):
//   baseVariant | name | long name          variant | name | long name
//   description | a line of the latest variant's description text
//   fwinfo | ECU_Version or FW_Numbers | name | value
//   domain | name | current coding in hex
//   fragment | name | type (Float32, UInt8, Bytefield, AsciiString, ...) | value | first byte | bytes
//   tolerance | tolerance of the latest fragment's meanings
//   meaning | name | fragment value | part number | part version
//   defaultstring | hex value | part number | part version
//   data | name (VIN, ESN, TRIM/<cylinder>, ...) | value
//   service | name | read or write | data name | parameter name [| indexed]
// An indexed service takes the cylinder as its UInt8 request parameter cylNumber.
package com.teradyne.ds.gradex.asam3d;

import asam.d.MCDDbEcuBaseVariant;
import asam.d.MCDDbEcuVariant;
import asam.d.MCDDbProject;

import com.teradyne.ds.gradex.asam3d.paramtype.Asam3dParameterSupport;
import com.teradyne.ds.gradex.asam3d.strings.Asam3dVCCcfMeaning;
import com.teradyne.ds.gradex.asam3d.strings.Asam3dVCDefaultString;
import com.teradyne.ds.gradex.atom.ContainerAtom;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

public class Asam3dLink extends ContainerAtom {
	private final Asam3dVarCodingFolder varCodingFolder = new Asam3dVarCodingFolder();
	private final Asam3dAllServicesFolder servicesFolder = new Asam3dAllServicesFolder();
	private final MCDDbProject project = new MCDDbProject();
	private final Map<String, Map<String, String>> fwInfo = new LinkedHashMap<>();
	private final Map<String, String> data = new TreeMap<>();

	public static Asam3dLink load(File description) throws Exception {
		Asam3dLink link = new Asam3dLink();
		link.setIdentifier("ecu");
		link.varCodingFolder.setIdentifier("VarCoding");
		link.servicesFolder.setIdentifier("Services");
		link.add(link.varCodingFolder);
		link.add(link.servicesFolder);
		MCDDbEcuBaseVariant baseVariant = null;
		MCDDbEcuVariant variant = null;
		Asam3dVarCodingDomain domain = null;
		Asam3dParameterSupport fragment = null;
		for (String line : Files.readAllLines(description.toPath(), StandardCharsets.UTF_8)) {
			String[] f = line.split("\\|", -1);
			for (int i = 0; i < f.length; i++) {
				f[i] = f[i].trim();
			}
			switch (f[0]) {
			case "baseVariant":
				baseVariant = new MCDDbEcuBaseVariant(f[1], f[2]);
				variant = baseVariant;
				link.project.getDbEcuBaseVariants().put(f[1], baseVariant);
				break;
			case "variant":
				variant = new MCDDbEcuVariant(f[1], f[2]);
				baseVariant.getDbEcuVariants().put(f[1], variant);
				break;
			case "description":
				variant.addDescriptionLine(f[1]);
				break;
			case "fwinfo":
				link.fwInfo.computeIfAbsent(f[1], k -> new LinkedHashMap<>()).put(f[2], f[3]);
				break;
			case "domain":
				domain = new Asam3dVarCodingDomain(f[1], HexFormat.of().parseHex(f[2]));
				link.varCodingFolder.add(domain);
				break;
			case "fragment":
				fragment = Asam3dParameterSupport.create(f[2], f[1], f[3]);
				fragment.setBytes(Integer.parseInt(f[4]), Integer.parseInt(f[5]));
				domain.add(fragment);
				break;
			case "tolerance":
				fragment.getAsam3dVCMeaningFolder().setTolerance(f[1]);
				break;
			case "meaning":
				fragment.getAsam3dVCMeaningFolder().add(new Asam3dVCCcfMeaning(f[1], f[2], f[3], f[4]));
				break;
			case "defaultstring":
				domain.getAsam3dVCDefaultStringFolder().add(new Asam3dVCDefaultString(HexFormat.of().parseHex(f[1]), f[2], f[3]));
				break;
			case "data":
				link.data.put(f[1], f[2]);
				break;
			case "service":
				link.servicesFolder.add(new Asam3dDefaultDiagService(link, f[1], f[2].equals("write"), f[3], f[4], f.length > 5));
				break;
			default:
				if (!f[0].isEmpty() && !f[0].startsWith("#")) {
					throw new IOException("Unknown entry in " + description + ": " + line);
				}
			}
		}
		return link;
	}

	public Asam3dServer getAsam3dServer() {
		return () -> project;
	}

	public Asam3dVarCodingFolder getAsam3dVarCodingFolder() {
		return varCodingFolder;
	}

	public Asam3dAllServicesFolder getAsam3dAllServicesFolder() {
		return servicesFolder;
	}

	public Map<String, Map<String, String>> getFwInfo() {
		return fwInfo;
	}

	/** The ECU's data items by name. */
	public Map<String, String> getData() {
		return data;
	}

	public String readData(String name) {
		return data.get(name);
	}

	public void writeData(String name, String value) {
		data.put(name, value);
	}
}
