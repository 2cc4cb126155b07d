package gcad;

import javax.swing.JFrame;

/**
 * Tool → Map Clones for functions in liberal mode, where an edit that only renames identifiers is no change: mainClass's mapping.
 */
public class mainClassLiberal {

	public void map(JFrame frame, String rename) {
		mainClass.mapAll(frame, rename, "function", "liberal");
	}
}
