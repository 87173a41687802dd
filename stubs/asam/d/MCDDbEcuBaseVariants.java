// Stand-in for the ASAM MCD-3D server's diagnostic database (no MCD server can be had here): the ECU's BaseVariants by short name.
package asam.d;

import java.util.LinkedHashMap;

public class MCDDbEcuBaseVariants extends LinkedHashMap<String, MCDDbEcuBaseVariant> {
	public MCDDbEcuBaseVariant getItemByName(String name) throws MCDException {
		if (!containsKey(name)) {
			throw new MCDException("No BaseVariant " + name);
		}
		return get(name);
	}
}
