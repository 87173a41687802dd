// Stand-in for the host program (the diagnostic test system that loads this plug-in): an atom of its model,
// with an identifier, a nucleus that holds its values, and change listeners.
package com.teradyne.ds.gradex.atom;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

public class GrAtom {
	private final PropertyChangeSupport changes = new PropertyChangeSupport(this);
	private String identifier;
	private boolean persistent = true;
	private ContainerAtom parent;
	private Nucleus nucleus;

	protected Nucleus createNucleus() {
		return new Nucleus();
	}

	public Nucleus getNucleus() {
		if (nucleus == null) {
			nucleus = createNucleus();
		}
		return nucleus;
	}

	public String getIdentifier() {
		return identifier;
	}

	public void setIdentifier(String identifier) {
		this.identifier = identifier;
	}

	public boolean isPersistent() {
		return persistent;
	}

	public void setPersistent(boolean persistent) {
		this.persistent = persistent;
	}

	void setParent(ContainerAtom parent) {
		this.parent = parent;
	}

	public void addPropertyChangeListener(PropertyChangeListener listener) {
		changes.addPropertyChangeListener(listener);
	}

	protected void firePropertyChange(String property, Object oldValue, Object newValue) {
		changes.firePropertyChange(property, oldValue, newValue);
	}

	/**
	 * The referenced object when it is of the asked type, else null. A saved reference stands for
	 * the atom at its path in the model this atom belongs to.
	 */
	public Object getRefObject(Object ref, Class<?> type) {
		if (ref instanceof ContainerNucleus.Reference) {
			GrAtom model = this;
			while (model.parent != null) {
				model = model.parent;
			}
			ref = find(model, ((ContainerNucleus.Reference) ref).path);
		}
		return type.isInstance(ref) ? ref : null;
	}

	/** The atom at this path (as toString gives it) in the model, or null. */
	public static Object find(GrAtom model, String path) {
		String[] names = path.split("/");
		Object atom = names[0].equals(model.getIdentifier()) ? model : null;
		for (int i = 1; i < names.length && atom != null; i++) {
			atom = atom instanceof ContainerAtom ? ((ContainerAtom) atom).findChild(names[i]) : null;
		}
		return atom;
	}

	/** The atom's path in the model: the identifiers from the top container down. */
	@Override
	public String toString() {
		return parent == null ? identifier : parent + "/" + identifier;
	}
}
