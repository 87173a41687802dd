// Stand-in for the host's ASAM MCD-3D link to one simulated ECU (no MCD server or ECU can be had here):
// a parameter of bytes. Its MCD value is the byte array; its value lists the bytes in hex
// ("[01, A2]"), and as a string they are "01 A2".
package com.teradyne.ds.gradex.asam3d.paramtype;

import java.util.Arrays;
import java.util.HexFormat;

public class BytefieldParameter extends Asam3dParameterSupport {
	@Override
	protected Object fromText(String text) {
		return HexFormat.of().parseHex(text.replaceAll("[^0-9A-Fa-f]", ""));
	}

	@Override
	public Object getValue() {
		return getMCDValue() == null ? null : Arrays.asList(getValueAsString().split(" "));
	}

	@Override
	public String getValueAsString() {
		return getMCDValue() == null ? null : HexFormat.ofDelimiter(" ").withUpperCase().formatHex((byte[]) getMCDValue());
	}
}
