/*
 * Checks two single rules: how Extraction picks a method name, and the NiCad runner script that
 * ScriptGenerator writes.
 */
package gcad;

import static org.junit.Assert.assertEquals;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class RulesTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void methodNameIsTheWordBeforeTheFirstParenthesis() {
        Extraction ex = new Extraction();
        assertEquals("sum", ex.methodName("public int sum (int a) {"));
        // With no parenthesis the first word is taken.
        assertEquals("else", ex.methodName("else {"));
    }

    @Test
    public void scriptRunsNiCadOnEveryVersion() throws Exception {
        String root = tmp.getRoot().getPath();
        Fixture.write(new File(root, "version.txt"), "v1\nv2\n");
        ScriptGenerator.generate(root, "/opt/nicad", "c", "blocks", "blind");
        // Expects one cd into the NiCad folder, then for each version in version.txt a functions
        // run and a blocks run, each with the rename mode followed by "rename"; the script's name
        // carries granularity and mode.
        assertEquals(Fixture.list("#!/bin/bash", "cd /opt/nicad", "./NiCad functions c " + root + "/versions/v1 blindrename",
                "./NiCad blocks c " + root + "/versions/v1 blindrename", "./NiCad functions c " + root + "/versions/v2 blindrename",
                "./NiCad blocks c " + root + "/versions/v2 blindrename"), Fixture.lines(new File(root, "nicad-runner-blocks-blind.sh")));
    }
}
