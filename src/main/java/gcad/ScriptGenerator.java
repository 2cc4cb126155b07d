package gcad;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

public class ScriptGenerator {

	/**
	 * Writes a bash script that changes to CDTPath and runs NiCad on every version listed in
	 * ROOT/version.txt. A functions run is always written; a second run is added only when gran is
	 * "blocks". The rename value gets "rename" appended, so "x" becomes "xrename".
	 */
	public static void generate(String ROOT, String CDTPath, String lang, String gran, String rename)
			throws IOException {
		String SRC_PATH = ROOT + "/versions";
		FileWriter fstreamScript = new FileWriter(ROOT + "/nicad-runner-" + gran + "-" + rename+".sh");
		BufferedReader in = new BufferedReader(new FileReader(ROOT + "/version.txt"));
		BufferedWriter outScript = new BufferedWriter(fstreamScript);

		String line = "";

		outScript.write("#!/bin/bash");
		outScript.newLine();
		outScript.write("cd " + CDTPath);
		outScript.newLine();

		while ((line = in.readLine()) != null) {
			outScript.write("./NiCad functions " + lang + " " + SRC_PATH + "/" + line + " " + rename + "rename");
			outScript.newLine();

			if (gran.equals("blocks")) {
				outScript.write("./NiCad " + gran + " " + lang + " " + SRC_PATH + "/" + line + " " + rename + "rename");
				outScript.newLine();
			}
		}
		in.close();

		outScript.close();
	}

}
