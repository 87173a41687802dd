// Stand-in for the ASAM MCD-3D server's diagnostic database (no MCD server can be had here): the ECU's Variants by short name.
package asam.d;

import java.util.LinkedHashMap;

public class MCDDbEcuVariants extends LinkedHashMap<String, MCDDbEcuVariant> {
	public MCDDbEcuVariant getItemByName(String name) throws MCDException {
		if (!containsKey(name)) {
			throw new MCDException("No Variant " + name);
		}
		return get(name);
	}
}
