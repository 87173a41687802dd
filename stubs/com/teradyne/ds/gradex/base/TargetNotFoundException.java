// Stand-in for the host program (the diagnostic test system that loads this plug-in): a reference whose target is missing.
package com.teradyne.ds.gradex.base;

public class TargetNotFoundException extends Exception {
}
