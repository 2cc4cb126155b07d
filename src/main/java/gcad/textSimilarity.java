/*
 * Measures how alike two code fragments are by the longest common subsequence of their lines,
 * compared as exact strings. The file-based methods skip the first line, read the rest into a
 * growing array and drop the last line; normtextSim drops the second line as well. Every entry
 * point relies on findLCS and then turns the common count into ratios per side, either averaged or
 * length-weighted. textSimPattern returns the counts of unmatched lines instead.
 */
package gcad;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.Arrays;

/**
 * textSimilarity - use to compute text similarity between two input files
 * @pre 2 input files
 * @post compute text similarity and return the result
 *
 */
public class textSimilarity {

    double textSim(String id1, String id2) throws IOException {
        double ts = 0;
        // Starts with 10000 lines after the skipped first one and grows for a longer file.
        String file1[] = new String[10000];
        String file2[] = new String[10000];
        BufferedReader in = new BufferedReader(new FileReader(id1));
        String str = "";
        int lc1 = 0;
        str = in.readLine();
        while ((str = in.readLine()) != null) {
            if (lc1 == file1.length) file1 = Arrays.copyOf(file1, 2 * lc1);
            file1[lc1++] = str;
        }
        // A file with at most two lines gives the count 0 and the ratio NaN.
        lc1 = Math.max(lc1 - 1, 0);
        in.close();
        in = new BufferedReader(new FileReader(id2));
        int lc2 = 0;
        str = in.readLine();
        while ((str = in.readLine()) != null) {
            if (lc2 == file2.length) file2 = Arrays.copyOf(file2, 2 * lc2);
            file2[lc2++] = str;
        }
        lc2 = Math.max(lc2 - 1, 0);
        in.close();
        String frag1[] = new String[lc1];
        String frag2[] = new String[lc2];
        // Copying only the counted prefix keeps the unused null slots away from findLCS.
        System.arraycopy(file1, 0, frag1, 0, lc1);
        System.arraycopy(file2, 0, frag2, 0, lc2);
        int common = 0;
        common = findLCS(frag1, frag2);
        double commonA = (double) common / (double) lc1;
        double commonB = (double) common / (double) lc2;
        ts = (commonA + commonB) / 2;
        return ts;
    }

    /**
     * lcs[i][j] holds the LCS length of the first i lines of frag1 and the first j of frag2, which
     * costs O(n*m) time and memory; a null element in frag1 throws on equals.
     */
    int findLCS(String[] frag1, String[] frag2) {
        int lcs[][] = new int[frag1.length + 1][frag2.length + 1];
        for (int i = 0; i <= frag1.length; i++) {
            lcs[i][0] = 0;
        }
        for (int j = 0; j <= frag2.length; j++) {
            lcs[0][j] = 0;
        }
        for (int i = 1; i <= frag1.length; i++) {
            for (int j = 1; j <= frag2.length; j++) {
                // An equal pair extends the diagonal match; otherwise the better of dropping a
                // line from either side is kept. For {a,b,c} and {a,c,d} the final cell is 2.
                if (frag1[i - 1].equals(frag2[j - 1])) {
                    lcs[i][j] = lcs[i - 1][j - 1] + 1;
                } else {
                    lcs[i][j] = Math.max(lcs[i - 1][j], lcs[i][j - 1]);
                }
            }
        }
        return lcs[frag1.length][frag2.length];
    }

    /**
     * Weighting each ratio by its length reduces to 2*common/(len1+len2): lengths 3 and 5 with a
     * common count of 2 give 4/8 = 0.5. An empty array makes its ratio 0/0, so the result is NaN.
     */
    double textSim(String[] frag1, String[] frag2) throws IOException {
        double ts = 0;
        int common = findLCS(frag1, frag2);
        double commonA = (double) common / (double) frag1.length;
        double commonB = (double) common / (double) frag2.length;
        ts = (commonA * frag1.length + commonB * frag2.length) / ((double) frag1.length + (double) frag2.length);
        return ts;
    }

    /**
     * Lengths 3 and 5 with a common count of 2 give {1, 3}.
     */
    double[] textSimPattern(String[] frag1, String[] frag2) throws IOException {
        double ts[] = new double[2];
        int common = findLCS(frag1, frag2);
        ts[0] = frag1.length - common;
        ts[1] = frag2.length - common;
        return ts;
    }

    double normtextSim(String id1, String id2) throws IOException {
        double ts = 0;
        String file1[] = new String[10000];
        String file2[] = new String[10000];
        BufferedReader in = new BufferedReader(new FileReader(id1));
        String str = "";
        int lc1 = 0;
        str = in.readLine();
        while ((str = in.readLine()) != null) {
            if (lc1 == file1.length) file1 = Arrays.copyOf(file1, 2 * lc1);
            file1[lc1++] = str;
        }
        lc1 = Math.max(lc1 - 2, 0);
        in.close();
        in = new BufferedReader(new FileReader(id2));
        int lc2 = 0;
        str = in.readLine();
        while ((str = in.readLine()) != null) {
            if (lc2 == file2.length) file2 = Arrays.copyOf(file2, 2 * lc2);
            file2[lc2++] = str;
        }
        lc2 = Math.max(lc2 - 2, 0);
        in.close();
        String frag1[] = new String[lc1];
        String frag2[] = new String[lc2];
        System.arraycopy(file1, 1, frag1, 0, lc1);
        System.arraycopy(file2, 1, frag2, 0, lc2);
        int common = 0;
        common = findLCS(frag1, frag2);
        double commonA = (double) common / (double) lc1;
        double commonB = (double) common / (double) lc2;
        ts = (commonA + commonB) / 2;
        return ts;
    }

    double textSimStrFile(String[] frag1, String id2) throws IOException {
        double ts = 0;
        String str = "";
        String file2[] = new String[10000];
        BufferedReader in = new BufferedReader(new FileReader(id2));
        int lc2 = 0;
        str = in.readLine();
        while ((str = in.readLine()) != null) {
            if (lc2 == file2.length) file2 = Arrays.copyOf(file2, 2 * lc2);
            file2[lc2++] = str;
        }
        lc2 = Math.max(lc2 - 1, 0);
        in.close();
        String frag2[] = new String[lc2];
        System.arraycopy(file2, 0, frag2, 0, lc2);
        int common = 0;
        common = findLCS(frag1, frag2);
        double commonA = (double) common / (double) frag1.length;
        double commonB = (double) common / (double) lc2;
        ts = (commonA + commonB) / 2;
        return ts;
    }
}
