// Stand-in for the host program (the diagnostic test system that loads this plug-in): anything that gives a file.
package com.teradyne.ds.gradex.value;

import java.io.File;

public interface FileValue {
	File getFileValue();
}
