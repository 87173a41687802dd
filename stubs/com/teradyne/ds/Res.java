// Stand-in for the host program: texts by class id and number ("<clsid>.<n>") from the bundles of
// the registered sources.
package com.teradyne.ds;

import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Res {
	private static final List<IResourceBundleSource> SOURCES = new CopyOnWriteArrayList<>();

	private Res() {
	}

	public static void register(IResourceBundleSource source) {
		SOURCES.add(source);
	}

	/** The text, or null when no registered bundle holds it. */
	public static String get(int clsid, int n) {
		String key = clsid + "." + n;
		for (IResourceBundleSource source : SOURCES) {
			for (ResourceBundle bundle : source.getBundles(Locale.getDefault())) {
				if (bundle.containsKey(key)) {
					return bundle.getString(key);
				}
			}
		}
		return null;
	}
}
