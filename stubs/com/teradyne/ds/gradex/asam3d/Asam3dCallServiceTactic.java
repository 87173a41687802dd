// Stand-in for the host's ASAM MCD-3D link to one simulated ECU (no MCD server or ECU can be had here):
// a tactic that calls one diagnostic service; its request parameters are its dynamic fields.
package com.teradyne.ds.gradex.asam3d;

import com.teradyne.ds.beans.DynamicPropertyField;
import com.teradyne.ds.gradex.interactor.DefaultObserverAttributes;
import com.teradyne.ds.gradex.tactic.ContainerTacticSupport;
import com.teradyne.ds.gradex.tactic.TacticContext;
import com.teradyne.ds.gradex.tactic.TacticListener;

public class Asam3dCallServiceTactic extends ContainerTacticSupport {
	private Object serviceValue;

	public Object getServiceValue() {
		return serviceValue;
	}

	public void setServiceValue(Object serviceValue) {
		this.serviceValue = serviceValue;
	}

	public Object getRefTarget(Object ref) {
		return ref;
	}

	public DynamicPropertyField[] getDynamicPropertyFields() {
		return ((Asam3dDefaultDiagService) serviceValue).getAsam3dRequestParameterFolder()
				.getChildren(DynamicPropertyField.class).toArray(new DynamicPropertyField[0]);
	}

	@Override
	public void execute(TacticContext context, TacticListener listener) {
		((Asam3dDefaultDiagService) serviceValue).executeSync(new DefaultObserverAttributes(context, this));
		listener.tacticComplete(passResult);
	}
}
