// Stand-in for the host program: a component that hands its text bundles to Res.
package com.teradyne.ds;

import java.util.Locale;
import java.util.ResourceBundle;

public interface IResourceBundleSource {
	ResourceBundle[] getBundles(Locale locale);
}
