package gcad;

/**
 * One fragment of a clone class, known by its pcid: its 1-based position in the version's
 * fragment file.
 */
public class Clone {
	int pcid;

	public Clone(int pcid) {
		this.pcid = pcid;
	}

	public int getPcid() {
		return pcid;
	}
}
