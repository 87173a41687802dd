// Stand-in for the host program: the stream a saved model is read back from.
package com.teradyne.ds.io;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;

public class ModelInput extends ObjectInputStream {
	public ModelInput(InputStream in) throws IOException {
		super(in);
	}

	public int readInteger() throws IOException {
		return readInt();
	}

	public <T> T readObject(Class<T> type) throws IOException {
		try {
			return type.cast(readObject());
		} catch (ClassNotFoundException e) {
			throw new IOException(e);
		}
	}
}
