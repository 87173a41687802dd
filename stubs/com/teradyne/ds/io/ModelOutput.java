// Stand-in for the host program: the stream a model is saved to.
package com.teradyne.ds.io;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.OutputStream;

public class ModelOutput extends ObjectOutputStream {
	public ModelOutput(OutputStream out) throws IOException {
		super(out);
	}

	public void writeInteger(int value) throws IOException {
		writeInt(value);
	}
}
