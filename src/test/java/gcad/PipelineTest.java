/*
 * Runs the Tool steps on Fixture's data in the order they depend on each other: Preprocess writes
 * the _fix.xml files and the method or block lists, type classification and Map Clones read them,
 * and genealogy construction reads the reports. Each test builds a fresh fixture in its own
 * temporary folder. A dialog raised with a null frame is expected as HeadlessException, as
 * JOptionPane throws in a headless JVM.
 */
package gcad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.HeadlessException;
import java.io.File;
import java.io.FileNotFoundException;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.w3c.dom.NodeList;

/**
 * The steps of the Tool menu in their order, on the three versions of Fixture.
 */
public class PipelineTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Expected v1 to v2 rows, for functions and blocks alike, since the fixture writes the same
     * fragments for both: eps has no image, mu's unchanged images sit in no v2 class, nu splits
     * into classes 7 and 8, and kappa gains S kappa, whose unchanged image is v1's pcid 23, hence
     * no_change_true.
     */
    static final String[] STRICT_V1_V2 = { "1 1 1 no_change same", "2 1 2 consistent_change same",
        "3 1 3 inconsistent_change same", "4 1 4 no_change added", "5 0 disappeared", "6 1 5 consistent_change same",
        "7 1 6 no_change same", "8 0 refactored", "9 2 7 8", "10 1 9 no_change_true added", "0 1 10 appeared n/a" };
    /**
     * The same in both modes: only gamma changes, a * 2 becoming a * 4 while a * 3 stays, and its
     * fragments fall out of every class, so class 3 disappeared_inconsistently and each later
     * class moves down one id.
     */
    static final String[] V2_V3 = { "1 1 1 no_change same", "2 1 2 no_change same", "3 0 disappeared_inconsistently",
        "4 1 3 no_change same", "5 1 4 no_change same", "6 1 5 no_change same", "7 1 6 no_change same",
        "8 1 7 no_change same", "9 1 8 no_change same", "10 1 9 no_change same" };

    @Test
    public void preprocessFixesBothFilesInPcidOrderAndListsTheFunctions() throws Exception {
        File src = Fixture.create(tmp.getRoot(), "Function", "Strict");
        assertTrue(new PreProcessor().preProcessFunction(null, "consistent"));
        for (String v : new String[] { "v1", "v2", "v3" }) {
            NodeList original = new Utility().getNodeListPath(src + "/" + v + "_functions_fix.xml");
            NodeList renamed = new Utility().getNodeListPath(src + "/" + v + "_functions-consistent_fix.xml");
            // The raw original lists fragments in reverse, so equal lengths and equal startlines
            // at each position show that the original fix file was put in pcid order.
            assertEquals(renamed.getLength(), original.getLength());
            for (int p = 0; p < original.getLength(); p++) {
                assertEquals(renamed.item(p).getAttributes().getNamedItem("startline").getNodeValue(),
                        original.item(p).getAttributes().getNamedItem("startline").getNodeValue());
            }
        }
        NodeList v1 = new Utility().getNodeListPath(src + "/v1_functions_fix.xml");
        assertEquals("int alpha (int a) {\n    return a < 1 && a > 0;\n}", v1.item(0).getFirstChild().getTextContent().trim());
        assertEquals("// 1 alpha 0 P.java src ", Fixture.lines(new File(src, "v1_functions/v1_methods.txt")).get(0));
        assertTrue(new File(src, "v3_functions/v3_methods.txt").exists());
    }

    @Test
    public void preprocessForBlocksWritesTheBlockFilesAndLists() throws Exception {
        File src = Fixture.create(tmp.getRoot(), "Block", "Strict");
        assertTrue(new BlockPreProcessor().preProcessBlock(null, "consistent"));
        assertEquals(23, new Utility().getNodeListPath(src + "/v1_blocks_fix.xml").getLength());
        assertEquals(23, new Utility().getNodeListPath(src + "/v1_blocks-consistent_fix.xml").getLength());
        assertEquals("// 24 mu 0 Q.java src ", Fixture.lines(new File(src, "v2_blocks/v2_blocks.txt")).get(23));
    }

    @Test
    public void rcfPreprocessWritesOneFilePerBlock() throws Exception {
        File src = Fixture.create(tmp.getRoot(), "Block", "Strict");
        Files.copy(new File(src, "v1_blocks.xml").toPath(), new File(tmp.getRoot(), "v1-RCF_blocks.xml").toPath());
        // Narrows version.txt to v1, the one version whose RCF input is copied.
        Fixture.write(new File(tmp.getRoot(), "version.txt"), "v1\n");
        try {
            new PreProcessorRCF().preProcessBlock(null);
        } catch (HeadlessException e) {
            // its closing message dialog
        }
        File dir = new File(tmp.getRoot(), "v1-RCF_blocks");
        // 1.java holds the first fragment of the raw file, which lists pcids in reverse, so it is
        // S kappa, pcid 23, with its list line on top.
        assertEquals(Fixture.list("// 1 kappa 0 S.java src ", "int kappa (int a) {", "    return a ^ 5;", "}"),
                Fixture.lines(new File(dir, "1.java")));
        assertEquals(23, Fixture.lines(new File(dir, "v1_blocks.txt")).size());
    }

    @Test
    public void preprocessStopsWithADialogAtAFixFileItCannotRead() throws Exception {
        File src = Fixture.create(tmp.getRoot(), "Function", "Strict");
        // String.replace hits all three kappa fragments, so P, Q and S kappa each get a form feed.
        File v1 = new File(src, "v1_functions.xml");
        // a form feed, as some C sources hold, cannot stand in an XML document
        Fixture.write(v1, new String(Files.readAllBytes(v1.toPath())).replace("return a ^ 5;", "\freturn a ^ 5;"));
        try {
            new PreProcessor().preProcessFunction(null, "consistent");
            fail();
        } catch (HeadlessException e) {
            // its error dialog
        }
        // A failed step leaves no method list behind.
        assertFalse(new File(src, "v1_functions/v1_methods.txt").exists());
        Files.copy(v1.toPath(), new File(tmp.getRoot(), "v1-RCF_blocks.xml").toPath());
        Fixture.write(new File(tmp.getRoot(), "version.txt"), "v1\n");
        try {
            new PreProcessorRCF().preProcessBlock(null);
            fail();
        } catch (HeadlessException e) {
            // its error dialog
        }
        // Fed the same damaged file, the RCF step also raises its error dialog and writes no
        // output folder.
        assertFalse(new File(tmp.getRoot(), "v1-RCF_blocks").exists());
    }

    @Test
    public void classifyTypesLabelsEveryClass() throws Exception {
        File src = Fixture.create(tmp.getRoot(), "Function", "Strict");
        new PreProcessor().preProcessFunction(null, "consistent");
        assertTrue(TypeChecker.classifyType(tmp.getRoot().getPath(), "consistent", "functions"));
        assertEquals(Fixture.list("10", "Type-1", "Type-1", "Type-1", "Type-1", "Type-1", "Type-1", "Type-2", "Type-1",
                "Type-1", "Type-1"), Fixture.lines(new File(src, "reportType_v1.txt")));
        assertEquals("Type-3", Fixture.lines(new File(src, "reportType_v2.txt")).get(3));
    }

    @Test
    public void mapClonesWritesTheRowsInEachMode() throws Exception {
        String root = tmp.getRoot().getPath();
        // mapVersions takes root, granularity and mode as arguments, so settings.txt plays no
        // part; both preprocessors run so that function and block inputs exist.
        File src = Fixture.create(tmp.getRoot(), "Block", "Strict");
        new PreProcessor().preProcessFunction(null, "consistent");
        new BlockPreProcessor().preProcessBlock(null, "consistent");
        for (String gran : new String[] { "function", "block" }) {
            for (String mode : new String[] { "strict", "liberal" }) {
                mainClass.mapVersions(root, "consistent", gran, mode);
                String[] rows = STRICT_V1_V2.clone();
                if (mode.equals("liberal")) {
                    // Liberal mode compares renamed texts, where phi's b and d both became x, so
                    // class 6 is unchanged.
                    rows[5] = "6 1 5 no_change same";
                }
                assertEquals(gran + mode, Fixture.list(rows),
                        Fixture.lines(new File(src, gran + "_" + mode + "_short_reportv1_v2.txt")));
                assertEquals(Fixture.list(V2_V3), Fixture.lines(new File(src, gran + "_" + mode + "_short_reportv2_v3.txt")));
            }
        }
    }

    @Test(expected = FileNotFoundException.class)
    public void mapClonesReportsAMissingFile() throws Exception {
        Fixture.create(tmp.getRoot(), "Function", "Strict");
        // Without Preprocess there are no _fix.xml files, so building v1's Version fails.
        mainClass.mapVersions(tmp.getRoot().getPath(), "consistent", "function", "strict");
    }

    @Test
    public void constructGenealogyFollowsTheReports() throws Exception {
        String root = tmp.getRoot().getPath();
        Fixture.create(tmp.getRoot(), "Function", "Strict");
        new PreProcessor().preProcessFunction(null, "consistent");
        TypeChecker.classifyType(root, "consistent", "functions");
        mainClass.mapVersions(root, "consistent", "function", "strict");
        // Reads the type reports and short reports written above; the genealogy of v1 class 3 runs
        // through v2's Type-3 class to its inconsistent disappearance, with class id 0 in v3.
        assertTrue(GenealogyConstructor.constructGenealogy(root, "consistent", "function", "strict"));
        String genealogies = new String(Files.readAllBytes(new File(root, "Genealogies_strict_consistent_function.txt").toPath()));
        assertTrue(genealogies, genealogies.contains("[Version: v1, Clone Class ID : 3 Type-1]\tinconsistent_change same\t"
                + "[Version: v2, Clone Class ID : 3 Type-3]\tdisappeared_inconsistently n/a\t"
                + "[Version: v3, Clone Class ID : 0 null]\t\nLife Status : Dormant\n"));
        assertTrue(genealogies.contains("Chnage Pattern : Inconsistently Changed\nFragments : SAME\n"));
        assertTrue(genealogies.contains("Change Pattern : Consistently Chnaged\nFragments : SAME\n"));
        assertEquals(Fixture.list("Static : 5", "CCG : 2", "ICG : 2"),
                Fixture.lines(new File(root, "Result_summary_strict_consistent_function.txt")).subList(10, 13));
    }
}
