// Stand-in for the host's ASAM MCD-3D link to one simulated ECU (no MCD server or ECU can be had here):
// a tactic that writes the fragments of the coding domain it is given to the ECU.
package com.teradyne.ds.gradex.authoring.interactor.stimulator;

import com.teradyne.ds.gradex.asam3d.Asam3dVarCodingDomain;
import com.teradyne.ds.gradex.interactor.DefaultObserverAttributes;
import com.teradyne.ds.gradex.tactic.ContainerTacticSupport;
import com.teradyne.ds.gradex.tactic.TacticContext;
import com.teradyne.ds.gradex.tactic.TacticListener;

public class SimpleStimulatorTactic extends ContainerTacticSupport {
	private String stimulationOption;
	private Object stimulatorValue;

	public void setStimulationOption(String stimulationOption) {
		this.stimulationOption = stimulationOption;
	}

	public void setStimulatorValue(Object stimulatorValue) {
		this.stimulatorValue = stimulatorValue;
	}

	@Override
	public void execute(TacticContext context, TacticListener listener) {
		((Asam3dVarCodingDomain) stimulatorValue).writeSync(new DefaultObserverAttributes(context, this));
		listener.tacticComplete(passResult);
	}
}
