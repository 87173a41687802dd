package com.ixtatia;

import com.teradyne.ds.gradex.asam3d.Asam3dVarCodingDomain;
import com.teradyne.ds.gradex.asam3d.paramtype.Asam3dParameterSupport;
import com.teradyne.ds.gradex.interactor.ObserverAttributes;
import com.teradyne.ds.gradex.value.BasicObserverListener;

import org.apache.log4j.Logger;

/**
 * Reading and writing of variant coding shared by the FuSoKo tactics.
 */
public final class FuSoKoCommon {

	private static final Logger LOGGER = Logger.getLogger(FuSoKoCommon.class);

	private FuSoKoCommon() {
	}

	/**
	 * Reads the current coding and fragment values of a domain from the ECU. The listener gets the
	 * observation, or the exception when the read fails.
	 */
	public static void observe(final Asam3dVarCodingDomain domain, final ObserverAttributes attributes,
			final BasicObserverListener listener) {
		try {
			domain.executeSync(attributes);
			listener.observation(attributes);
		} catch (final Exception e) {
			LOGGER.error("Observing domain " + domain + " failed", e);
			listener.observationException(e);
		}
	}

	/**
	 * Writes the MCD value of one fragment to the ECU.
	 */
	public static void writeFragment(final ObserverAttributes attributes, final Asam3dParameterSupport fragment,
			final Object mcdValue) {
		fragment.writeSync(attributes, mcdValue);
		LOGGER.debug("Fragment " + fragment.getIdentifier() + " written: " + fragment.getValueAsString());
	}
}
