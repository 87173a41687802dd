// Stand-in for the ASAM MCD-3D server's diagnostic database (no MCD server can be had here): an error of the server.
package asam.d;

public class MCDException extends Exception {
	public MCDException(String message) {
		super(message);
	}
}
