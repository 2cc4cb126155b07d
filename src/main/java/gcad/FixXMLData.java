package gcad;

import java.io.BufferedWriter;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Turns NiCad's raw fragment files, which have no root element and hold the code unescaped, into
 * well-formed UTF-8 documents: one root element around the source elements, the code escaped.
 */
public class FixXMLData {

	/**
	 * SRC_PATH/<version>_<gran>-<rename>.xml to SRC_PATH/<version>_<gran>-<rename>_fix.xml, in the
	 * same order.
	 */
	public void fixConsistentFile(String SRC_PATH, String version, String gran, String rename) throws IOException {
		String name = SRC_PATH + "/" + version + "_" + gran + "-" + rename;
		write(name + "_fix.xml", read(name + ".xml"));
	}

	/**
	 * SRC_PATH/<version>_<gran>.xml to SRC_PATH/<version>_<gran>_fix.xml, synchronized with the
	 * renamed file: its fragments, matched by file, startline and endline, in the renamed file's
	 * order, so that source element p of both fix files is the fragment with pcid p.
	 */
	public void fixOriginalFile(String SRC_PATH, String version, String gran, String rename) throws IOException {
		String name = SRC_PATH + "/" + version + "_" + gran;
		Map<String, String[]> original = new HashMap<String, String[]>();
		for (String[] fragment : read(name + ".xml")) {
			original.put(fragment[0] + "\n" + fragment[1] + "\n" + fragment[2], fragment);
		}
		List<String[]> synced = new ArrayList<String[]>();
		for (String[] fragment : read(name + "-" + rename + ".xml")) {
			synced.add(original.get(fragment[0] + "\n" + fragment[1] + "\n" + fragment[2]));
		}
		write(name + "_fix.xml", synced);
	}

	/**
	 * SRC_PATH/<name>_<gran>.xml to SRC_PATH/<name>_<gran>_fix.xml, with no renamed file.
	 */
	public void fixCCFinderFile(String SRC_PATH, String name, String gran) throws IOException {
		String path = SRC_PATH + "/" + name + "_" + gran;
		write(path + "_fix.xml", read(path + ".xml"));
	}

	/**
	 * The fragments of a raw file, each as {file, startline, endline, code}.
	 */
	List<String[]> read(String path) throws IOException {
		Pattern header = Pattern.compile("<source\\s+file=\"([^\"]*)\"\\s+startline=\"(\\d+)\"\\s+endline=\"(\\d+)\"");
		List<String[]> fragments = new ArrayList<String[]>();
		String[] fragment = null;
		for (String line : Files.readAllLines(Paths.get(path), StandardCharsets.UTF_8)) {
			Matcher m = header.matcher(line);
			if (fragment == null && m.lookingAt()) {
				fragment = new String[] { m.group(1), m.group(2), m.group(3), null };
			} else if (fragment != null && line.trim().equals("</source>")) {
				fragments.add(fragment);
				fragment = null;
			} else if (fragment != null) {
				fragment[3] = fragment[3] == null ? line : fragment[3] + "\n" + line;
			}
		}
		return fragments;
	}

	void write(String path, List<String[]> fragments) throws IOException {
		BufferedWriter out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(path), StandardCharsets.UTF_8));
		out.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<sources>\n");
		for (String[] f : fragments) {
			out.write("<source file=\"" + escape(f[0]) + "\" startline=\"" + f[1] + "\" endline=\"" + f[2] + "\">\n");
			out.write(escape(f[3] == null ? "" : f[3]) + "\n</source>\n");
		}
		out.write("</sources>\n");
		out.close();
	}

	String escape(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}
}
