/*
 * Builds on disk the inputs that the pipeline tests start from: for each of three versions and for
 * both the functions and blocks granularities, a raw fragment file, its renamed twin and a clones
 * file, plus version.txt and ./settings.txt. FRAGMENTS and CLASSES hold the data, create turns
 * them into files, and the tests share the small write, lines and list helpers. create must run
 * before any Tool step, since each step reads what it writes.
 */
package gcad;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

/**
 * Writes what NiCad would leave for three versions of a small system, for functions and blocks
 * alike, with the renaming "consistent", and points ./settings.txt at it.
 */
class Fixture {
    static final String[][] FRAGMENTS = {
        // v1: each class's fragments in pcid order; "S kappa" is in no class.
        { "P alpha return a < 1 && a > 0;", "Q alpha return a < 1 && a > 0;", "P beta return a;", "Q beta return a;",
          "P gamma return a * 2;", "Q gamma return a * 2;", "P delta return a - 1;", "Q delta return a - 1;",
          "P eps return a % 2;", "Q eps return a % 2;", "P phi int b = a;|return b;", "Q phi int b = a;|return b;",
          "P rho return a + 3;", "Q rho return c + 3;", "P mu return a / 3;", "Q mu return a / 3;",
          "P nu return a | 4;", "Q nu return a | 4;", "R nu return a | 4;", "S nu return a | 4;",
          "P kappa return a ^ 5;", "Q kappa return a ^ 5;", "S kappa return a ^ 5;" },
        // v2: beta changed alike, gamma in one fragment, delta gains R, eps is gone, phi only
        // renames a variable, mu leaves every class, nu splits, kappa takes in S, zeta appears.
        { "P alpha return a < 1 && a > 0;", "Q alpha return a < 1 && a > 0;", "P beta int c = a;|return c;",
          "Q beta int c = a;|return c;", "P gamma return a * 3;", "Q gamma return a * 2;", "P delta return a - 1;",
          "Q delta return a - 1;", "R delta return a - 1;", "P phi int d = a;|return d;", "Q phi int d = a;|return d;",
          "P rho return a + 3;", "Q rho return c + 3;", "P nu return a | 4;", "Q nu return a | 4;",
          "R nu return a | 4;", "S nu return a | 4;", "P kappa return a ^ 5;", "Q kappa return a ^ 5;",
          "S kappa return a ^ 5;", "P zeta return a > 9;", "Q zeta return a > 9;", "P mu return a / 3;",
          "Q mu return a / 3;" },
        // v3: gamma's class vanishes after another inconsistent change.
        { "P alpha return a < 1 && a > 0;", "Q alpha return a < 1 && a > 0;", "P beta int c = a;|return c;",
          "Q beta int c = a;|return c;", "P delta return a - 1;", "Q delta return a - 1;", "R delta return a - 1;",
          "P phi int d = a;|return d;", "Q phi int d = a;|return d;", "P rho return a + 3;", "Q rho return c + 3;",
          "P nu return a | 4;", "Q nu return a | 4;", "R nu return a | 4;", "S nu return a | 4;",
          "P kappa return a ^ 5;", "Q kappa return a ^ 5;", "S kappa return a ^ 5;", "P zeta return a > 9;",
          "Q zeta return a > 9;", "P gamma return a * 3;", "Q gamma return a * 4;", "P mu return a / 3;",
          "Q mu return a / 3;" } };
    /**
     * CLASSES[v] lists version v's clone classes in clones-file order, each as the pcids of its
     * fragments, so report class k is CLASSES[v][k-1]; v2's class 4, {7, 8, 9}, is delta with R
     * added.
     */
    static final int[][][] CLASSES = {
        { { 1, 2 }, { 3, 4 }, { 5, 6 }, { 7, 8 }, { 9, 10 }, { 11, 12 }, { 13, 14 }, { 15, 16 }, { 17, 18, 19, 20 },
          { 21, 22 } },
        { { 1, 2 }, { 3, 4 }, { 5, 6 }, { 7, 8, 9 }, { 10, 11 }, { 12, 13 }, { 14, 15 }, { 16, 17 }, { 18, 19, 20 },
          { 21, 22 } },
        { { 1, 2 }, { 3, 4 }, { 5, 6, 7 }, { 8, 9 }, { 10, 11 }, { 12, 13 }, { 14, 15 }, { 16, 17, 18 }, { 19, 20 } } };

    /** Writes the three versions under root and ./settings.txt with the given granularity and mode. */
    static File create(File root, String gran, String mode) throws IOException {
        File src = new File(root, "versions");
        src.mkdirs();
        for (int v = 0; v < 3; v++) {
            for (String G : new String[] { "functions", "blocks" }) {
                String name = "v" + (v + 1) + "_" + G, original = "", renamed = "", clones = "<clones>\n";
                // Walks pcids downward, appending to original but prepending to renamed, so the
                // raw file holds the fragments in reverse and the renamed one in pcid order;
                // Preprocess has to put them back in step.
                for (int p = FRAGMENTS[v].length; p >= 1; p--) {
                    String[] f = FRAGMENTS[v][p - 1].split(" ", 3);
                    String code = "int " + f[1] + " (int a) {\n    " + f[2].replace("|", "\n    ") + "\n}";
                    // startline is 10p and endline adds the code's line count less one, so no two
                    // fragments share a header: pcid 1, alpha, with three lines, spans 10 to 12.
                    String header = "<source file=\"/work/x/versions/v" + (v + 1) + "/src/" + f[0] + ".java\" startline=\""
                            + 10 * p + "\" endline=\"" + (10 * p + code.split("\n").length - 1) + "\">\n";
                    original += header + code + "\n</source>\n";
                    // Every identifier starting with a lowercase letter, other than int and
                    // return, becomes x: "int b = a;" and "int d = a;" both read "int x = x;",
                    // which is why phi counts as unchanged in liberal mode.
                    renamed = header + code.replaceAll("\\b(?!int\\b|return\\b)[a-z]\\w*", "x") + "\n</source>\n" + renamed;
                }
                for (int[] cc : CLASSES[v]) {
                    clones += "<class classid=\"0\" nclones=\"" + cc.length + "\">\n";
                    for (int pcid : cc) {
                        clones += "<source file=\"f\" startline=\"1\" endline=\"3\" pcid=\"" + pcid + "\"></source>\n";
                    }
                    clones += "</class>\n";
                }
                // Named as mainClass.Version expects:
                // <v>_<G>-consistent-clones/<v>_<G>-consistent-clones-0.3.xml under versions.
                File clonesDir = new File(src, name + "-consistent-clones");
                clonesDir.mkdir();
                write(new File(src, name + ".xml"), original);
                write(new File(src, name + "-consistent.xml"), renamed);
                write(new File(clonesDir, name + "-consistent-clones-0.3.xml"), clones + "</clones>\n");
            }
        }
        write(new File(root, "version.txt"), "v1\nv2\nv3\n");
        write(new File("settings.txt"), root.getPath() + "\nNiCad\n/nicad\nJava\n" + gran + "\nConsistent Renaming\n0.3\n" + mode + "\n");
        return src;
    }

    /**
     * Encodes as UTF-8, the charset FixXMLData reads raw files with.
     */
    static void write(File file, String text) throws IOException {
        Files.write(file.toPath(), text.getBytes("UTF-8"));
    }

    static List<String> lines(File file) throws IOException {
        return Files.readAllLines(file.toPath());
    }

    static List<String> list(String... lines) {
        return Arrays.asList(lines);
    }
}
