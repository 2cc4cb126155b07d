package gcad;

import java.util.Arrays;

/**
 * Reads the parts of a fragment's header that the method lists are made of.
 */
public class Extraction {

	/**
	 * The path's parts from the first folder named "versions" on, so that the parts from index 2
	 * are the same in every version: "/a/versions/v1/src/A.java" gives versions, v1, src, A.java.
	 * A path with no such folder gives all its parts.
	 */
	public String[] extractDirInfo(String file) {
		String[] parts = file.split("/");
		int from = Math.max(0, Arrays.asList(parts).indexOf("versions"));
		return Arrays.copyOfRange(parts, from, parts.length);
	}

	/**
	 * The word just before the first "(": "public int sum (int a) {" gives sum and "if (x > 0) {"
	 * gives if. A line with no "(" gives its first word.
	 */
	public String methodName(String line) {
		int paren = line.indexOf('(');
		String[] words = (paren < 0 ? line : line.substring(0, paren)).trim().split("\\s+");
		return paren < 0 ? words[0] : words[words.length - 1];
	}
}
