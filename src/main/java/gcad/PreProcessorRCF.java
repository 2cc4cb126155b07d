/*
 * Reads a source directory from settings.txt, then the version names listed one per line in that
 * directory's version.txt. For each version it has FixXMLData work on the "<name>-RCF" blocks
 * data, parses "<name>-RCF_blocks_fix.xml", and writes each "source" element as a numbered .java
 * file in a "<name>-RCF_blocks" directory. Each file opens with a "//" header line built from the
 * counter, Extraction.methodName and path parts from Extraction.extractDirInfo. The same header
 * lines are collected in "<name>_blocks.txt". Failures with settings, the version list or fixing
 * only show a dialog and processing goes on, but a fixed file that can't be parsed ends the whole
 * run.
 */
package gcad;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Arrays;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class PreProcessorRCF {

	public void preProcessBlock(JFrame frame) throws IOException {
		String SRC_PATH = "";
		int nVersion = 0;
		String line = "";
		// One version name per line of version.txt; the array grows past 500 names.
		String[] version_name = new String[500];

		try {
			BufferedReader in = new BufferedReader(new FileReader("./settings.txt"));
			SRC_PATH = in.readLine();
			in.close();
		} catch (Exception e) {
			JOptionPane.showMessageDialog(frame, "Settings file not found!!!");
		}

		try {
			BufferedReader in = new BufferedReader(new FileReader(SRC_PATH + "/" + "version.txt"));
			line = "";
			while ((line = in.readLine()) != null) {
				System.out.println(line);
				if (nVersion == version_name.length) version_name = Arrays.copyOf(version_name, 2 * nVersion);
				version_name[nVersion++] = line;
			}
			in.close();
		} catch (Exception e) {
			JOptionPane.showMessageDialog(frame, "Version File is not found!");
		}

		Extraction ex = new Extraction();

		FixXMLData xData = new FixXMLData();
		for (int i = 0; i < nVersion; i++) {
			try {
				// A failure here only shows a dialog; the loop still goes on to parse the fix file
				// below, and if that file can't be read the method ends at the null check.
				xData.fixCCFinderFile(SRC_PATH, version_name[i] + "-RCF", "blocks");
			} catch (Exception e) {
				JOptionPane.showMessageDialog(frame, "Error in fixing  block.xml file :" + version_name[i]);
			}

			System.out.println("Original block.xml of version : " + version_name[i] + " synchronized and fixed.");
			File fileName1 = new File(SRC_PATH + "/" + version_name[i] + "-RCF_blocks_fix.xml");
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();

			DocumentBuilder db;
			Document doc;
			Element root;
			NodeList sourceNodes = null;

			try {
				// do not resolve external entities or DTDs
				dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
				dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
				dbf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
				db = dbf.newDocumentBuilder();
				doc = db.parse(fileName1);
				doc.getDocumentElement().normalize();
				root = doc.getDocumentElement();
				sourceNodes = root.getElementsByTagName("source");
			} catch (Exception e) {
				e.printStackTrace();
			}
			// sourceNodes stays null only when parsing threw, and returning here skips the
			// remaining versions and the final "Completed successfully" dialog.
			if (sourceNodes == null) {
				JOptionPane.showMessageDialog(frame, "Error in reading " + fileName1);
				return;
			}

			File f = new File(SRC_PATH + "/" + version_name[i] + "-RCF_blocks");
			// The result of mkdir is not checked; if the directory already exists, its numbered
			// files are overwritten, since fileCount restarts at 1 for every version.
			f.mkdir();
			String WRITE_PATH = SRC_PATH + "/" + version_name[i] + "-RCF_blocks";
			FileWriter fstreamMethodList;
			BufferedWriter outMethodList;
			String data = null;
			FileWriter fstreamMethod;
			BufferedWriter outMethod;
			int fileCount = 1;
			fstreamMethodList = new FileWriter(WRITE_PATH + "/" + version_name[i] + "_blocks.txt");
			outMethodList = new BufferedWriter(fstreamMethodList);
			fstreamMethod = null;
			outMethod = null;
			line = "";

			if (sourceNodes.getLength() > 0) {

				System.out.println("Number of blocks of " + version_name[i] + " is : " + sourceNodes.getLength());

				for (int j = 0; j < sourceNodes.getLength(); j++) {
					Node source = sourceNodes.item(j);
					// The text of the "file" attribute is the path that extractDirInfo splits into
					// the parts used in the header.
					String fileName = source.getAttributes().getNamedItem("file").getFirstChild().getNodeValue();
					// Trimming before the split keeps leading and trailing blank lines of the
					// fragment out of content.
					String[] content = source.getFirstChild().getTextContent().trim().split("\n");
					String[] fName = ex.extractDirInfo(fileName);

					data = "// ";
					data += fileCount + " ";
					int k = 0;
					// skip leading annotation lines
					while (content[k].startsWith("@")) {
						k++;
					}
					// content[k] is the first line that is not an annotation, and it is the line
					// passed to methodName.
					data += ex.methodName(content[k]) + " ";
					// The header gets the part count minus 4, then the parts from the last index
					// down to index 2 in reverse; with 7 parts it gets "3" followed by parts 6, 5,
					// 4, 3 and 2, so parts 0 and 1 are never written.
					data += (fName.length - 4) + " ";
					for (int nd = (fName.length - 1); nd > 1; nd--) {
						data += fName[nd] + " ";
					}

					fstreamMethod = new FileWriter(WRITE_PATH + "/" + fileCount + ".java");
					outMethod = new BufferedWriter(fstreamMethod);
					outMethod.write(data);
					outMethod.newLine();

					// Starting at k drops the leading annotation lines from the written file.
					for (int l = k; l < content.length; l++) {
						outMethod.write(content[l]);
						outMethod.newLine();
					}
					outMethod.close();

					// Line n of the list file is the header of n.java, because both use the same
					// data string and fileCount.
					outMethodList.write(data);
					outMethodList.newLine();
					fileCount++;
				}

				System.out.println("END");
			}
			// The list file is closed even when there are no source nodes, which leaves an empty
			// "_blocks.txt".
			outMethodList.close();
		}

		JOptionPane.showMessageDialog(frame, "Completed successfully");
	}

}
