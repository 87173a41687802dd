package registration;

import com.teradyne.ds.IResourceBundleSource;

import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Returns the resource bundles that hold the localized strings of the
 * frnDataHandling component for a given locale.
 */
public class frnDataHandlingClassList implements IResourceBundleSource {

	@Override
	public ResourceBundle[] getBundles(Locale locale) {
		// A new array each call; getBundle throws MissingResourceException if either base name has
		// no bundle at all.
		return new ResourceBundle[] {
			ResourceBundle.getBundle("com.ixtatia.fusoko.frnDataHandling", locale),
			ResourceBundle.getBundle("com.ixtatia.fusoko.frnDataHandling_author", locale),
		};
	}
}
