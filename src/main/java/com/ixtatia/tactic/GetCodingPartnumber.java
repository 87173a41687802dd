package com.ixtatia.tactic;

import asam.d.MCDException;

import com.teradyne.ds.gradex.asam3d.Asam3dVarCodingDomain;
import com.teradyne.ds.gradex.asam3d.paramtype.Asam3dParameterSupport;
import com.teradyne.ds.gradex.asam3d.strings.Asam3dVCDefaultString;

import java.util.HexFormat;

/**
 * Finds the default string that a coding domain is coded with.
 */
public class GetCodingPartnumber {

	private boolean ignorechangeablebytes;

	/**
	 * @param ignorechangeablebytes true leaves the bytes that the domain's fragments occupy out of
	 *            the compare
	 */
	public void setIgnorechangeablebytes(final boolean ignorechangeablebytes) {
		this.ignorechangeablebytes = ignorechangeablebytes;
	}

	/**
	 * @return "partnumber_partversion" of the first default string equal to the domain's current
	 *         coding, "NOT_FOUND" when none is
	 * @throws MCDException when the domain's coding has not been read
	 */
	public String getVCDPartnumber(final Asam3dVarCodingDomain domain) throws MCDException {
		if (domain.getValue() == null) {
			throw new MCDException("Coding of " + domain.getIdentifier() + " could not be read");
		}
		final byte[] coding = HexFormat.of().parseHex(domain.getValue().toString());
		final boolean[] changeable = new boolean[coding.length];
		if (ignorechangeablebytes) {
			for (final Asam3dParameterSupport fragment : domain.getEnabledContents(Asam3dParameterSupport.class)) {
				final int end = Math.min(fragment.getBytePosition() + fragment.getByteLength(), coding.length);
				for (int i = fragment.getBytePosition(); i < end; i++) {
					changeable[i] = true;
				}
			}
		}
		for (final Asam3dVCDefaultString string : domain.getAsam3dVCDefaultStringFolder()
				.getEnabledContents(Asam3dVCDefaultString.class)) {
			final byte[] value = string.getHexValue();
			boolean equal = value.length == coding.length;
			for (int i = 0; equal && i < coding.length; i++) {
				equal = changeable[i] || value[i] == coding[i];
			}
			if (equal) {
				return string.getPartNumber() + "_" + string.getPartVersion();
			}
		}
		return "NOT_FOUND";
	}
}
