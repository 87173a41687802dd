// Stand-in for the ASAM MCD-3D server's diagnostic database (no MCD server can be had here): an ECU variant: short name, long name and description.
package asam.d;

public class MCDDbEcuVariant {
	private final String shortName;
	private final String longName;
	private final StringBuilder description = new StringBuilder();

	public MCDDbEcuVariant(String shortName, String longName) {
		this.shortName = shortName;
		this.longName = longName;
	}

	public String getShortName() {
		return shortName;
	}

	public String getLongName() {
		return longName;
	}

	public String getDescription() {
		return description.toString();
	}

	public void addDescriptionLine(String line) {
		description.append(line).append('\n');
	}
}
