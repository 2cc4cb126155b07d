/*
 * Helper methods for working with code fragments as arrays of lines. They read files into lines,
 * reverse and print arrays, pick or drop lines by 1-based position, map positions through an index
 * table, compare arrays, and parse XML files into their list of "source" elements. The position
 * methods expect ascending 1-based positions and rebuild their results by joining with "\n" and
 * splitting again.
 */
package gcad;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.Arrays;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class Utility {

	/**
	 * Returns the file's lines.
	 */
	String[] readFile(String path) throws IOException {
		// The buffer starts at 5000 entries and doubles when full, and the lines are then copied
		// into an array of exact size, so an empty file gives length 0.
		String[] line = new String[5000];
		BufferedReader in = new BufferedReader(new FileReader(path));
		String text = "";
		int count = 0;
		while ((text = in.readLine()) != null) {
			if (count == line.length) line = Arrays.copyOf(line, 2 * count);
			line[count++] = text;
		}
		in.close();
		String[] source = new String[count];
		System.arraycopy(line, 0, source, 0, count);
		return source;
	}
	
	String readFileSingleLine(String path) throws IOException {
		// Each line gets a "\n" appended, so non-empty input always ends with a newline and an
		// empty file returns "".
		String lines="";
		BufferedReader in = new BufferedReader(new FileReader(path));
		String text = "";
		while ((text = in.readLine()) != null) {
			lines+=text+"\n";
		}
		in.close();
		return lines;
	}

	/**
	 * Only the first count entries are reversed: {a, b, c} with count 2 gives {b, a}.
	 */
	String[] arrayRev(String[] text, int count) {
		String[] rev = new String[count];
		for (int i = 0, j = count - 1; i < count; i++, j--) {
			rev[i] = text[j];
		}
		return rev;
	}

	Integer[] arrayRev(Integer[] source, int count) {
		Integer[] rev = new Integer[count];
		for (int i = 0, j = count - 1; i < count; i++, j--) {
			rev[i] = source[j];
		}
		return rev;
	}

	void printStrArr(String[] source) {
		for (int i = 0; i < source.length; i++) {
			System.out.println(source[i]);
		}
	}
	
	void printIntArr(Integer[] source) {
		for (int i = 0; i < source.length; i++) {
			System.out.println(source[i]);
		}
	}

	void printIntArr(int[] source) {
		for (int i = 0; i < source.length; i++) {
			System.out.println(source[i]);
		}
	}

	/**
	 * Positions are 1-based: frag {a, b, c} with pos {1, 3} and count 2 gives {a, c}. Splitting
	 * drops trailing empty strings, so blank lines at the end vanish, and count 0 gives {""}.
	 */
	String[] extractCommon(String[] frag, Integer[] pos, int count) {
		int i;		
		String text = "";
		for (i = 0; i < count; i++) {
			text += frag[pos[i] - 1] + "\n";			
		}
			return text.split("\n");
	}	
	
	/**
	 * frag and pos are walked together, and once every position has been skipped the rest is
	 * copied: frag {a, b, c, d} with pos {2, 3} skips b and c, then copies d, giving {a, d}. A
	 * null pos returns frag itself.
	 */
	String[] excludeIndices(String[] frag, Integer[] pos) {
		
		if (pos == null) {
			return frag;
		}
		
		int count = pos.length;
		String text = "";
		
		int i = 0, j = 0;

		while (i < frag.length) {
			if (i != pos[j] - 1) {
				text += frag[i++] + "\n";
			} else {
				i++;
				j++;
			}
			if (j == count)
				break;
		}

		for (; i < frag.length; i++) {
			text += frag[i] + "\n";
		}
		return text.split("\n");
	}

	/**
	 * Returns the positions 1..count that are not in pos, or null when pos.length equals count.
	 * With pos {2, 3} and count 4, 1 is added, 2 and 3 are skipped, and the tail loop adds 4,
	 * giving {1, 4}.
	 */
	Integer[] difference(Integer[] pos, int count) {

		if (pos.length == count) {
			return null;
		}

		String text = "";
		int i, j;

		for (i = 1, j = 0; i <= count;) {
			if (i != pos[j]) {
				text += (i++) + "\n";
			} else {
				i++;
				j++;
			}
			if (j == pos.length)
				break;
		}
				
		for (; i <= count;) {
			text += (i++) + "\n";
		}

		String[] indices = text.split("\n");
		Integer[] diff = new Integer[indices.length];

		for (i = 0; i < indices.length; i++) {
			diff[i] = Integer.parseInt(indices[i]);
		}

		return diff;
	}

	/**
	 * Each position is used directly as an index into map: when map[2] is 5, {2} becomes {5}. A
	 * null input gives null.
	 */
	Integer[] mapArray(int[] map, Integer[] commonA) {
		
		if(commonA==null)
			return null;
		
		Integer[] commonB = new Integer[commonA.length];

		for (int i = 0; i < commonA.length; i++) {
			commonB[i] = map[commonA[i]];
		}

		return commonB;
	}

	/**
	 * Arrays are equal only when they have the same length and every pair of lines matches by
	 * equals.
	 */
	boolean strArrayCompare(String[] frag1, String[] frag2) {
		if (frag1.length != frag2.length)
			return false;
		for (int i = 0; i < frag1.length; i++) {
			if (!frag1[i].equals(frag2[i]))
				return false;
		}
		return true;
	}

	/**
	 * The same as getNodeList but takes a path. Both return null when any step fails, after
	 * printing the stack trace.
	 */
	NodeList getNodeListPath(String filename) {
		File fileName = new File(filename);
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		DocumentBuilder db;
		Document doc;
		Element root;
		NodeList n1 = null;

		try {
			// do not resolve external entities or DTDs
			dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			dbf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			db = dbf.newDocumentBuilder();
			InputStream inputStream = new FileInputStream(fileName);
			// Reading through a UTF-8 reader fixes the decoding of the file's bytes instead of
			// leaving it to the platform default.
			Reader reader = new InputStreamReader(inputStream, "UTF-8");
			InputSource is = new InputSource(reader);
			is.setEncoding("UTF-8");
			doc = db.parse(is);
			doc.getDocumentElement().normalize();
			root = doc.getDocumentElement();
			n1 = root.getElementsByTagName("source");
		} catch (Exception e) {
			e.printStackTrace();
		}

		return n1;
	}

	NodeList getNodeList(File fileName) {
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		DocumentBuilder db;
		Document doc;
		Element root;
		NodeList n1 = null;

		try {
			// do not resolve external entities or DTDs
			dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			dbf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			db = dbf.newDocumentBuilder();
			InputStream inputStream = new FileInputStream(fileName);
			Reader reader = new InputStreamReader(inputStream, "UTF-8");
			InputSource is = new InputSource(reader);
			is.setEncoding("UTF-8");
			doc = db.parse(is);
			doc.getDocumentElement().normalize();
			root = doc.getDocumentElement();
			n1 = root.getElementsByTagName("source");
		} catch (Exception e) {
			e.printStackTrace();
		}

		return n1;
	}	

}
