// Stand-in for the host program (the diagnostic test system that loads this plug-in): a list of values of one type.
package com.teradyne.ds.gradex.array;

import com.teradyne.ds.gradex.atom.AtomException;
import com.teradyne.ds.gradex.atom.ContainerAtom;
import com.teradyne.ds.gradex.atom.GrAtom;
import com.teradyne.ds.gradex.value.StringValue;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ArrayListBean extends ContainerAtom {
	private Class<?> type = Object.class;

	public void setTypeValue(Class<?> type) {
		this.type = type;
	}

	public void initialiseArrayList() {
		removeAll(getChildren());
	}

	@Override
	public void add(GrAtom atom) throws AtomException {
		if (!type.isInstance(atom)) {
			throw new AtomException(atom + " is no " + type.getSimpleName());
		}
		super.add(atom);
	}

	public int size() {
		return getChildren().size();
	}

	/** The values of the list: a string value's string, any other entry as it is. */
	public Iterator<Object> getArrayIterator() {
		List<Object> values = new ArrayList<>();
		for (GrAtom atom : getChildren()) {
			values.add(atom instanceof StringValue ? ((StringValue) atom).getStringValue() : atom);
		}
		return values.iterator();
	}
}
