package gcad;

import javax.swing.JFrame;

/**
 * Tool → Map Clones for blocks in liberal mode, where an edit that only renames identifiers is no change: mainClass's mapping.
 */
public class BlockGenLiberal {

	public void mapBlock(JFrame frame, String rename) {
		mainClass.mapAll(frame, rename, "block", "liberal");
	}
}
