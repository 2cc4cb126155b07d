package gcad;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

import org.w3c.dom.NodeList;

/**
 * Tool → Map Clones for functions in strict mode, and the mapping that all four modes share: for
 * each two neighbouring versions a, b of ROOT/version.txt it writes
 * SRC/<gran>_<mode>_short_report<a>_<b>.txt, one row for each clone class of a and then one for
 * each class of b that appeared, in the forms that GenealogyConstructor reads.
 */
public class mainClass {

	public void map(JFrame frame, String rename) {
		mapAll(frame, rename, "function", "strict");
	}

	/**
	 * Reads ROOT from line 1 of ./settings.txt, maps every two neighbouring versions and says on
	 * frame that the reports are written, or which file or step failed.
	 */
	static void mapAll(JFrame frame, String rename, String gran, String mode) {
		try {
			BufferedReader in = new BufferedReader(new FileReader("./settings.txt"));
			String ROOT = in.readLine();
			in.close();
			mapVersions(ROOT, rename, gran, mode);
			JOptionPane.showMessageDialog(frame, "Clone classes of all versions are mapped!");
		} catch (Exception e) {
			e.printStackTrace();
			JOptionPane.showMessageDialog(frame, "Error in mapping clones: " + e.getMessage());
		}
	}

	/**
	 * gran is function or block, mode strict or liberal.
	 */
	static void mapVersions(String ROOT, String rename, String gran, String mode) throws IOException {
		String SRC_PATH = ROOT + "/versions";
		boolean block = gran.equals("block");
		Version a = null;
		for (String v : Files.readAllLines(Paths.get(ROOT, "version.txt"))) {
			Version b = new Version(SRC_PATH, v, gran + "s", rename, block ? "blocks" : "methods");
			if (a != null) {
				BufferedWriter out = new BufferedWriter(new FileWriter(
						SRC_PATH + "/" + gran + "_" + mode + "_short_report" + a.name + "_" + b.name + ".txt"));
				for (String row : rows(a, b, block, mode.equals("liberal"))) {
					out.write(row);
					out.newLine();
				}
				out.close();
			}
			a = b;
		}
	}

	/**
	 * Split: "c n t1 … tn"; gone: "c 0 disappeared|disappeared_inconsistently|refactored"; one
	 * target: "c 1 t change fragments"; new in b: "0 1 t appeared n/a".
	 */
	static List<String> rows(Version a, Version b, boolean block, boolean liberal) throws IOException {
		textSimilarity ts = new textSimilarity();
		List<String> rows = new ArrayList<String>();
		Set<Integer> named = new HashSet<Integer>();
		for (int c = 1; c <= a.classes.size(); c++) {
			ArrayList<Clone> source = a.classes.get(c - 1).getCloneList();
			List<int[]> pairs = new ArrayList<int[]>();
			TreeSet<Integer> targets = new TreeSet<Integer>();
			for (Clone x : source) {
				int y = image(a, x.getPcid(), b, block);
				if (y > 0) {
					pairs.add(new int[] { x.getPcid(), y });
					targets.addAll(b.classesOf.getOrDefault(y, new TreeSet<Integer>()));
				}
			}
			named.addAll(targets);
			int changed = 0;
			boolean samePattern = true;
			double[] pattern = null;
			for (int[] p : pairs) {
				String[] textX = a.text(p[0], liberal), textY = b.text(p[1], liberal);
				if (!new Utility().strArrayCompare(textX, textY)) {
					changed++;
				}
				double[] figures = ts.textSimPattern(textX, textY);
				samePattern &= pattern == null || Arrays.equals(pattern, figures);
				pattern = figures;
			}
			String row = c + " " + targets.size();
			if (targets.size() > 1) {
				for (int t : targets) {
					row += " " + t;
				}
			} else if (targets.isEmpty()) {
				row += pairs.isEmpty() ? " disappeared" : changed > 0 ? " disappeared_inconsistently" : " refactored";
			} else {
				ArrayList<Clone> target = b.classes.get(targets.first() - 1).getCloneList();
				String change = changed == 0 ? (joined(a, pairs, b, target, block, liberal) ? "no_change_true" : "no_change")
						: changed == pairs.size() && samePattern ? "consistent_change" : "inconsistent_change";
				row += " " + targets.first() + " " + change + " "
						+ (target.size() > source.size() ? "added" : target.size() < source.size() ? "deleted" : "same");
			}
			rows.add(row);
		}
		for (int t = 1; t <= b.classes.size(); t++) {
			if (!named.contains(t)) {
				rows.add("0 1 " + t + " appeared n/a");
			}
		}
		return rows;
	}

	/**
	 * Among to's fragments with the same name and path, the one whose original text is most
	 * similar, the first on a tie; a block counts only at a similarity of 0.5 or more. 0 for none.
	 */
	static int image(Version from, int pcid, Version to, boolean block) throws IOException {
		textSimilarity ts = new textSimilarity();
		int best = 0;
		double bestSim = -1;
		for (int candidate : to.byId.getOrDefault(from.ids.get(pcid - 1), new ArrayList<Integer>())) {
			double sim = ts.textSim(from.text(pcid, false), to.text(candidate, false));
			if (sim > bestSim && (!block || sim >= 0.5)) {
				best = candidate;
				bestSim = sim;
			}
		}
		return best;
	}

	/**
	 * True when target holds fragments that are no image of the pairs, and each of them has an
	 * unchanged image back in a: they only joined the class and were not added.
	 */
	static boolean joined(Version a, List<int[]> pairs, Version b, ArrayList<Clone> target, boolean block,
			boolean liberal) throws IOException {
		Set<Integer> images = new HashSet<Integer>();
		for (int[] p : pairs) {
			images.add(p[1]);
		}
		boolean any = false;
		for (Clone y : target) {
			if (images.contains(y.getPcid())) {
				continue;
			}
			int x = image(b, y.getPcid(), a, block);
			if (x == 0 || !new Utility().strArrayCompare(a.text(x, liberal), b.text(y.getPcid(), liberal))) {
				return false;
			}
			any = true;
		}
		return any;
	}

	/**
	 * What the mapping reads of one version, named as TypeChecker and Preprocess name the files.
	 */
	static class Version {
		String name;
		ArrayList<CloneClass> classes;
		NodeList original, renamed;
		List<String> ids = new ArrayList<String>();
		Map<String, List<Integer>> byId = new HashMap<String, List<Integer>>();
		Map<Integer, TreeSet<Integer>> classesOf = new HashMap<Integer, TreeSet<Integer>>();

		Version(String SRC_PATH, String v, String G, String R, String list) throws IOException {
			name = v;
			CloneClassList ccl = new CloneClassList();
			ccl.initialize(new File(SRC_PATH + "/" + v + "_" + G + "-" + R + "-clones/" + v + "_" + G + "-" + R
					+ "-clones-0.3.xml"));
			classes = ccl.getList();
			original = nodes(SRC_PATH + "/" + v + "_" + G + "_fix.xml");
			renamed = nodes(SRC_PATH + "/" + v + "_" + G + "-" + R + "_fix.xml");
			// Line p of the list is "// p <name> <depth> <path parts>"; the rest after "// p " is
			// the fragment's identity.
			for (String line : Files.readAllLines(Paths.get(SRC_PATH, v + "_" + G, v + "_" + list + ".txt"))) {
				ids.add(line.split(" ", 3)[2]);
				byId.computeIfAbsent(ids.get(ids.size() - 1), k -> new ArrayList<Integer>()).add(ids.size());
			}
			for (int k = 1; k <= classes.size(); k++) {
				for (Clone c : classes.get(k - 1).getCloneList()) {
					classesOf.computeIfAbsent(c.getPcid(), p -> new TreeSet<Integer>()).add(k);
				}
			}
		}

		static NodeList nodes(String path) throws IOException {
			NodeList n = new Utility().getNodeListPath(path);
			if (n == null) {
				throw new FileNotFoundException(path);
			}
			return n;
		}

		String[] text(int pcid, boolean renamedText) {
			return (renamedText ? renamed : original).item(pcid - 1).getFirstChild().getTextContent().trim()
					.split("\n");
		}
	}
}
