// Stand-in for the host program (the diagnostic test system that loads this plug-in): the part of an atom that holds
// its values and saves them.
package com.teradyne.ds.gradex.atom;

import com.teradyne.ds.io.ModelInput;
import com.teradyne.ds.io.ModelOutput;

import java.io.IOException;

public class Nucleus {
	public void writeObject(ModelOutput out, GrAtom owner) throws IOException {
	}

	public void readObject(ModelInput in, GrAtom owner) throws IOException {
	}
}
