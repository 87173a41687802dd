// Stand-in for the ASAM MCD-3D server's diagnostic database (no MCD server can be had here): a base variant and its variants.
package asam.d;

public class MCDDbEcuBaseVariant extends MCDDbEcuVariant {
	private final MCDDbEcuVariants variants = new MCDDbEcuVariants();

	public MCDDbEcuBaseVariant(String shortName, String longName) {
		super(shortName, longName);
	}

	public MCDDbEcuVariants getDbEcuVariants() {
		return variants;
	}
}
