// Stand-in for the host's ASAM MCD-3D link to one simulated ECU (no MCD server or ECU can be had here):
// a tactic that reads the coding domain at the path it is given from the ECU.
package com.teradyne.ds.gradex.authoring.interactor.observer;

import com.teradyne.ds.gradex.asam3d.Asam3dVarCodingDomain;
import com.teradyne.ds.gradex.interactor.DefaultObserverAttributes;
import com.teradyne.ds.gradex.tactic.ContainerTacticSupport;
import com.teradyne.ds.gradex.tactic.TacticContext;
import com.teradyne.ds.gradex.tactic.TacticListener;

public class SimpleObserverTactic extends ContainerTacticSupport {
	private String observer;

	public String getObserver() {
		return observer;
	}

	public void setObserver(String observer) {
		this.observer = observer;
	}

	@Override
	public void execute(TacticContext context, TacticListener listener) {
		((Asam3dVarCodingDomain) context.resolve(observer)).executeSync(new DefaultObserverAttributes(context, this));
		listener.tacticComplete(passResult);
	}
}
