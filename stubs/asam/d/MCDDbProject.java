// Stand-in for the ASAM MCD-3D server's diagnostic database (no MCD server can be had here): the project with the ECU's base variants.
package asam.d;

public class MCDDbProject {
	private final MCDDbEcuBaseVariants baseVariants = new MCDDbEcuBaseVariants();

	public MCDDbEcuBaseVariants getDbEcuBaseVariants() {
		return baseVariants;
	}
}
