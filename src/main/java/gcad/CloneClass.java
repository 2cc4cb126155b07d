package gcad;

import java.util.ArrayList;

/**
 * One clone class of NiCad's clones file: its fragments in file order.
 */
public class CloneClass {
	ArrayList<Clone> cloneList = new ArrayList<Clone>();

	public ArrayList<Clone> getCloneList() {
		return cloneList;
	}
}
