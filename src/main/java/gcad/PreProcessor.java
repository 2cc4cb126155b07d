/*
 * Prepares each version's extracted clone data. It reads the root folder and the version list,
 * runs two fix passes over every version's XML, then writes a numbered list with one line per node
 * of the fixed XML. Every version finishes fixConsistentFile before any version starts
 * fixOriginalFile; in the second loop each version is fixed, read back and listed before the next
 * one. Read and fix failures show a dialog and the run continues; only a fixed XML that yields no
 * node list stops the run with false.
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

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class PreProcessor {

    /**
     * ROOT comes from the first line of ./settings.txt and version names from ROOT/version.txt. A
     * failed read shows a dialog and the run continues. Each version's functions.xml is then fixed
     * and a numbered method list is written; a fixed file that cannot be read shows a dialog and
     * ends the run with false.
     */
    public boolean preProcessFunction(JFrame fr, String rename) throws IOException {
        // For function granularity the list goes to <v>_methods.txt inside SRC/<v>_functions.
        return preProcess(fr, rename, "functions", "methods");
    }

    /**
     * The same loop for gran "functions" or "blocks": it writes SRC/<v>_<gran>/<v>_<list>.txt.
     */
    boolean preProcess(JFrame fr, String rename, String gran, String list) throws IOException {
        String ROOT = "";
        String SRC_PATH = "";
        // If version.txt cannot be read, nVersion stays 0, both loops are skipped and the method
        // returns true.
        int nVersion = 0;
        String line = "";
        Utility myUtil = new Utility();
        String[] version_name = new String[500];
        File fileName1;
        FileWriter fstreamMethodList; // Function Id number and method name list
        BufferedWriter outMethodList;
        FixXMLData xData;

        try {
            BufferedReader in = new BufferedReader(new FileReader("./settings.txt"));
            ROOT = in.readLine();
            in.close();
        } catch (Exception e) {            
            JOptionPane.showMessageDialog(fr, "Settings file not found!!!");
        }

        SRC_PATH = ROOT + "/versions";

        try {
            BufferedReader in = new BufferedReader(new FileReader(ROOT + "/version.txt"));
            line = "";
            while ((line = in.readLine()) != null) {
                System.out.println(line);
                // When the array is full its capacity doubles, keeping earlier names at their
                // index.
                if (nVersion == version_name.length) version_name = Arrays.copyOf(version_name, 2 * nVersion);
                version_name[nVersion++] = line;
            }
            in.close();
        } catch (Exception e) {
            JOptionPane.showMessageDialog(fr, "Version File is not found!");
        }

        Extraction ex = new Extraction();
        xData = new FixXMLData();
        //Start fixing the functions.xml file
        for (int i = 0; i < nVersion; i++) {
            try {
                xData.fixConsistentFile(SRC_PATH, version_name[i], gran, rename);
                System.out.println("Consistent functions.xml of version : " + version_name[i] + " fixed.");
            } catch (Exception e) {                
                // A failed fix only shows a message, and the loop moves on to the next version.
                JOptionPane.showMessageDialog(fr, "Error in fixing "+rename+" "+gran+".xml file :" + version_name[i]);
            }
        }

        for (int i = 0; i < nVersion; i++) {
            try {
                xData.fixOriginalFile(SRC_PATH, version_name[i], gran, rename);
                System.out.println("Original functions.xml of version : " + version_name[i] + " synchronized and fixed.");
            } catch (Exception e) {
                JOptionPane.showMessageDialog(fr, "Error in fixing "+gran+".xml file :" + version_name[i]);
            }

            // Read the fixed functions.xml file
            fileName1 = new File(SRC_PATH + "/" + version_name[i] + "_" + gran + "_fix.xml");
            NodeList n1 = null;

            try {
                // An exception is printed and leaves n1 null, which the check below turns into a
                // dialog and a false result; lists already written for earlier versions stay on
                // disk.
                n1 = myUtil.getNodeList(fileName1);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (n1 == null) {
                JOptionPane.showMessageDialog(fr, "Error in reading " + fileName1);
                return false;
            }


            File f = new File(SRC_PATH + "/" + version_name[i] + "_" + gran);
            // The result of mkdir is ignored, so an existing folder is reused.
            f.mkdir();
            String WRITE_PATH = SRC_PATH + "/" + version_name[i] + "_" + gran;
            // Numbering starts at 1 in node order and restarts for each version.
            int fileCount = 1;
            String fileName;
            // The list file is created before the length check, so a version with no nodes still
            // gets an empty list.
            fstreamMethodList = new FileWriter(WRITE_PATH + "/" + version_name[i] + "_" + list + ".txt");
            outMethodList = new BufferedWriter(fstreamMethodList);                        
            line = "";
            // procedure write a file with file name and method name            
            if (n1.getLength() > 0) {
                System.out.println(n1.getLength());
                for (int j = 0; j < n1.getLength(); j++) {
                    Node source = n1.item(j);
                    fileName = source.getAttributes().getNamedItem("file").getFirstChild().getNodeValue();
                    // The content is the trimmed text of the node's first child, split into lines.
                    String[] content = source.getFirstChild().getTextContent().trim().split("\n");

                    // Starts writting
                    String[] fName = ex.extractDirInfo(fileName);
                    String data = "// ";
                    data += fileCount + " ";

                    // skip annotation lines before the method signature
                    int k = 0;
                    while (content[k].startsWith("@")) {
                        k++;
                    }
                    // methodName receives the first line that does not start with "@".
                    data += ex.methodName(content[k]) + " ";

                    // Each line reads "// count name n parts", where n is fName.length minus 4 and
                    // the parts are fName entries from the last down to index 2; six entries a to
                    // f give "// 1 name 2 f e d c ".
                    data += (fName.length - 4) + " ";
                    for (int nd = fName.length - 1; nd > 1; nd--) {
                        data += fName[nd] + " ";
                    }
                    outMethodList.write(data);
                    outMethodList.newLine();
                    fileCount++;
                }
                System.out.println("END");
            }
            outMethodList.close();
        }
        return true;
    }
}
