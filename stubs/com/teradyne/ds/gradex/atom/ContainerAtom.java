// Stand-in for the host program (the diagnostic test system that loads this plug-in): an atom holding ordered children.
// A shortcut among them stands for its target when children are looked up by type.
package com.teradyne.ds.gradex.atom;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ContainerAtom extends GrAtom {
	private final List<GrAtom> children = new ArrayList<>();

	@Override
	protected Nucleus createNucleus() {
		return new ContainerNucleus();
	}

	public void add(GrAtom child) throws AtomException {
		if (child == null) {
			throw new AtomException("No atom to add to " + getIdentifier());
		}
		child.setParent(this);
		children.add(child);
	}

	public List<GrAtom> getChildren() {
		return new ArrayList<>(children);
	}

	public <T> List<T> getChildren(Class<T> type) {
		List<T> found = new ArrayList<>();
		for (GrAtom child : children) {
			if (type.isInstance(child)) {
				found.add(type.cast(child));
			}
		}
		return found;
	}

	public void removeAll(Collection<?> atoms) {
		children.removeAll(atoms);
	}

	public Object findChild(String identifier) {
		for (GrAtom child : children) {
			if (identifier != null && identifier.equals(child.getIdentifier())) {
				return child;
			}
		}
		return null;
	}

	public Collection<Object> getEnabledContents() {
		return new ArrayList<>(children);
	}

	public <T> Collection<T> getEnabledContents(Class<T> type) {
		List<T> found = new ArrayList<>();
		for (GrAtom child : children) {
			Object item = asType(child, type);
			if (item != null) {
				found.add(type.cast(item));
			}
		}
		return found;
	}

	public Object getEnabledContentItem(Class<?> type) {
		Collection<?> found = getEnabledContents(type);
		return found.isEmpty() ? null : found.iterator().next();
	}

	public Object getEnabledContentItem(String identifier, boolean deep) {
		return getEnabledContentItem(identifier, Object.class, deep);
	}

	/** The child with this identifier and type; with deep, also searched below the children. */
	public Object getEnabledContentItem(String identifier, Class<?> type, boolean deep) {
		for (GrAtom child : children) {
			Object item = asType(child, type);
			if (item != null && identifier.equals(child.getIdentifier())) {
				return item;
			}
		}
		if (deep) {
			for (ContainerAtom child : getChildren(ContainerAtom.class)) {
				Object item = child.getEnabledContentItem(identifier, type, true);
				if (item != null) {
					return item;
				}
			}
		}
		return null;
	}

	private static Object asType(GrAtom child, Class<?> type) {
		if (type.isInstance(child)) {
			return child;
		}
		if (child instanceof GrShortcut && type.isInstance(((GrShortcut) child).getTarget())) {
			return ((GrShortcut) child).getTarget();
		}
		return null;
	}
}
