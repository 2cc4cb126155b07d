package gcad;

import javax.swing.JFrame;

/**
 * Tool → Map Clones for blocks in strict mode: mainClass's mapping.
 */
public class BlockGen {

	public void mapBlock(JFrame frame, String rename) {
		mainClass.mapAll(frame, rename, "block", "strict");
	}
}
