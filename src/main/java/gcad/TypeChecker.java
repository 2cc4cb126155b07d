/*
 * Labels each clone class of every version in ROOT/version.txt as Type-1, Type-2 or Type-3 and
 * writes "reportType_<version>.txt". That file holds the class count, then one label per class.
 * Fragment text is looked up by pcid in two lists from mainClass.Version.nodes: the original
 * fragments and their renamed counterparts.
 */
package gcad;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

import org.w3c.dom.NodeList;

public class TypeChecker {



	public static boolean classifyType(String ROOT, String rename, String gran)
			throws IOException {

		BufferedReader in = new BufferedReader(new FileReader(ROOT + "/version.txt"));
		String line = "", version_name;
		while ((line = in.readLine()) != null) {
			version_name = line;
			
			String SRC_PATH = ROOT + "/versions";
			CloneClassList ccl = new CloneClassList();
			ccl.initialize(
					new File(SRC_PATH + "/" + version_name + "_" + gran + "-" + rename + "-clones/" + version_name + "_"
							+ gran + "-" + rename + "-clones-0.3.xml"));

			NodeList fragNodes = mainClass.Version
					.nodes(SRC_PATH + "/" + version_name + "_" + gran + "_fix.xml");

			NodeList renamedNodes = mainClass.Version
					.nodes(SRC_PATH + "/" + version_name + "_" + gran + "-" + rename + "_fix.xml");

			textSimilarity ts = new textSimilarity();
			double curSim = 0.0;
			boolean check = false;
			String[] str1, str2;
			BufferedWriter out = new BufferedWriter(new FileWriter(
					SRC_PATH + "/" + "reportType_" + version_name + ".txt"));
			out.write(ccl.getList().size() + "");
			out.newLine();

			for (int i = 0; i < ccl.getList().size(); i++) {
				CloneClass cc = ccl.getList().get(i);
				// The first clone is the reference, and every other clone is compared only against
				// it.
				Clone c1 = cc.getCloneList().get(0);
				int pcid1 = c1.getPcid();
				// pcid is 1-based, so pcid 1 reads item(0).
				str1 = fragNodes.item(pcid1 - 1).getFirstChild().getTextContent().trim().split("\n");
				check = false;
				int type2 = 0, type3 = 0;
				for (int j = 1; j < cc.getCloneList().size(); j++) {
					Clone c2 = cc.getCloneList().get(j);
					int pcid2 = c2.getPcid();
					str2 = fragNodes.item(pcid2 - 1).getFirstChild().getTextContent().trim().split("\n");
					// A different line count means Type-3 at once, with no similarity computed,
					// and break skips the remaining clones.
					if (str1.length != str2.length) {
						out.write("Type-3");
						out.newLine();
						check = true;
						type3++;
						break;
					}
					curSim = ts.textSim(str1, str2);
					// Text that differs is checked again on the renamed fragments: equal after
					// renaming counts as Type-2, still different means Type-3.
					if (curSim < 1) {
						String[] rn1 = renamedNodes.item(pcid1 - 1).getFirstChild().getTextContent().trim()
								.split("\n");
						String[] rn2 = renamedNodes.item(pcid2 - 1).getFirstChild().getTextContent().trim()
								.split("\n");
						double renSim = ts.textSim(rn1, rn2);
						if (renSim < 1)// Type-3
						{
							out.write("Type-3");
							out.newLine();
							check = true;
							type3++;
							break;

						} else {
							check = true;
							type2++;
						}
					}

				}
				// With three clones, where the second matches exactly and the third matches only
				// after renaming, type2 is 1 and type3 is 0, so "Type-2" is written.
				if (type3 == 0 && type2 > 0) {
					out.write("Type-2");
					out.newLine();
				}

				// check stays false only when every compared clone had a similarity of 1, or the
				// class has a single clone; every path writes exactly one label per class.
				if (!check)// Type-1
				{
					out.write("Type-1");
					out.newLine();
				}
			}

			out.close();
		}
		in.close();

		return true;
	}

}
