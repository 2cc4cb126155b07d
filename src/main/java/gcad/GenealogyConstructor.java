/*
 * Builds clone genealogies by chaining per-version-pair reports into a table that has one row per
 * genealogy and one column per version, then classifies and prints each row. The construction pass
 * reads each pair's report once, in version order. The first pair seeds a row for every report
 * line. Each later pair extends rows whose id in the current version is a real class, and appends
 * rows for classes that newly appear. A second pass walks each row's steps to print its history
 * and add to tallies shared across all rows, which go to a separate summary file after the
 * genealogy file is closed.
 */
package gcad;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

/**
 * All state lives in locals of the single static method, so separate calls share no data.
 */
public class GenealogyConstructor {

    /**
     * Builds clone genealogies from the per-version reports under ROOT/versions. It then writes
     * two files: one block per genealogy to Genealogies_<mode>_<rename>_<gran>.txt, and totals to
     * Result_summary_<mode>_<rename>_<gran>.txt. If version.txt cannot be read, nVersion stays 0,
     * no report is opened, and both files hold only headers.
     */
    public static boolean constructGenealogy(String ROOT, String rename, String gran, String mode) throws IOException {              
       
        // version.txt is read one name per line, in version order; the array grows past 500 names.
        String[] version_name = new String[500];
        // nVersion bounds every later loop; with fewer than two versions the construction loop
        // never runs and no report is opened.
        int nVersion = 0;
        String line = "";
        String SRC_PATH = "";
                
        try {
            BufferedReader in = new BufferedReader(new FileReader(ROOT + "/version.txt"));
            line = "";
            while ((line = in.readLine()) != null) {
                // When the array is full its capacity doubles (500, 1000, 2000, ...), and earlier
                // names keep their index.
                if (nVersion == version_name.length) version_name = Arrays.copyOf(version_name, 2 * nVersion);
                version_name[nVersion++] = line;
            }
            in.close();
        } catch (Exception e) {
            // The run goes on after this message with whatever names were read before the failure.
            System.out.println("Version File is not found!");
        }

        // FileWriter truncates an existing file of the same name, so each run replaces the
        // previous genealogy output.
        BufferedWriter out = new BufferedWriter(new FileWriter(ROOT +"/"+ "Genealogies_" +mode.toLowerCase()+"_"+rename+"_"+gran+ ".txt")); // Evolution Pattern Output : all subjects

        out.write("System Path : " + ROOT);
        out.newLine();
        out.write("Number of Versions : " + nVersion);
        out.newLine();
        out.write("gCad Mode : " + mode.toUpperCase());
        out.newLine();
        out.write("Renaming : " + rename.toUpperCase());
        out.newLine();
        out.write("Granularity  : " + gran.toUpperCase());
        out.newLine();
        out.newLine();
        out.newLine();
               
        out.write("Genealogies");
        out.newLine();
        out.write("-----------");
        out.newLine();out.newLine();                    

        // Every short report and reportType file below is read from this folder.
        SRC_PATH = ROOT + "/versions";    

        int i, j;
        // The tables are preallocated, and gen is the next free row, so the number of genealogies
        // must stay below MAX_GEN.
        int MAX_GEN = 200000;
        // Ids are clone class numbers within one version; 0 means no class, and 99999 fills the
        // slot after a split.
        int gid1 = 0, gid2;
        int nGid;
        // A zero cell means the row has no class in that version, which marks where rows begin and
        // end for both passes below.
        int[][] genealogyGID = new int[MAX_GEN][nVersion]; // genealogy table; each row is a genealogy
        // Column v describes the step from version v to v+1, so the last column is never written.
        String[][] genealogyChange = new String[MAX_GEN][nVersion]; // changes for evolution pattern
        String[][] genealogyFrag = new String[MAX_GEN][nVersion]; // fragments for evolution pattern
        // Column v holds the type of the row's class in version v, taken from that version's
        // reportType list at index id-1.
        String[][] genealogyType = new String[MAX_GEN][nVersion]; // types for each entry
        // Holds split target ids, up to 10000 per report.
        int[] duplicate = new int[10000]; // to store the ids if split occurs;
        int dup = 0;
        Map<Integer, Integer> mGid;// duplicate gids and int value 
        Map<Integer, String> mChange;// duplicate changes and String values
        Map<Integer, String> mFrag;// duplicate fragments and String values
        // Rows are only ever appended, so row order follows the version in which each genealogy
        // starts.
        int gen = 0;

        /*
         ===================================
         Genealogy Construction from raw data
         */
        // Foe each releases/versions
        for (int curVer = 0; curVer < nVersion - 1; curVer++) {
            // evolution changes of clone classes between this version and the next
            BufferedReader in = new BufferedReader(new FileReader(SRC_PATH + "/" + gran + "_" + mode + "_short_report" + version_name[curVer] + "_" + version_name[curVer + 1] + ".txt"));            

            // Start makeing genealogy
            if (curVer == 0) {
                // The first pair loads the type lists of both versions, since its rows get types
                // in both columns.
                BufferedReader inV1 = new BufferedReader(new FileReader(SRC_PATH + "/" + "reportType_" + version_name[curVer] + ".txt"));
                line = inV1.readLine();
                // A reportType file starts with a count n, followed by n type lines, so class id k
                // maps to index k-1; with a count of 3, ids 1..3 map to entries 0..2.
                int ncg1 = Integer.parseInt(line);
                String[] v1Type = new String[ncg1]; 
                for(int nc1=0;nc1<ncg1;nc1++){
                    v1Type[nc1] = inV1.readLine();                    
                }
                inV1.close();
                            
                BufferedReader inV2 = new BufferedReader(new FileReader(SRC_PATH + "/" + "reportType_" + version_name[curVer+1] + ".txt"));
                line = inV2.readLine();
                int ncg2 = Integer.parseInt(line);
                String[] v2Type = new String[ncg2]; 
                for(int nc2=0;nc2<ncg2;nc2++){
                    v2Type[nc2] = inV2.readLine();                    
                }
                inV2.close();
                            
                // Every line of the first report starts a new row, whatever its first id; the
                // tokens after the first two depend on nGid.
                while ((line = in.readLine()) != null) {
                    StringTokenizer st = new StringTokenizer(line, " ");
                    gid1 = Integer.parseInt(st.nextToken());
                    genealogyGID[gen][curVer] = gid1;                               
                    // Id 0 has no type entry, so that type cell stays null.
                    if(gid1!=0){
                        genealogyType[gen][curVer] = v1Type[gid1-1];
                    }                   
                                      
                    nGid = Integer.parseInt(st.nextToken());                    
                    if (nGid > 1) { // if split
                        // The next column gets 99999 instead of a real id, so the later extension
                        // step never continues this row; the nGid target ids go only into
                        // duplicate.
                        genealogyGID[gen][curVer + 1] = 99999;
                        genealogyChange[gen][curVer] = "split";
                        // Each branch advances gen exactly once, after the last cell of the row is
                        // written.
                        genealogyFrag[gen++][curVer] = "n/a";                       
                        
                        for (int d = 0; d < nGid; d++) {
                            duplicate[dup++] = Integer.parseInt(st.nextToken());
                        }

                    } else if (nGid == 0) { // if disappear/refactore
                        genealogyGID[gen][curVer + 1] = 0;
                        // The only token left is the change word, which the analysis pass reads to
                        // end the row.
                        genealogyChange[gen][curVer] = st.nextToken();
                        genealogyFrag[gen++][curVer] = "n/a";
                    } else { // general cases                        
                        // With nGid of 1, the line continues with the next id, the change word and
                        // the fragment word.
                        gid2 = Integer.parseInt(st.nextToken());
                        
                        genealogyGID[gen][curVer + 1] = gid2;
                        // Both markers are excluded, so neither 0 nor 99999 is used as an index
                        // into the type list.
                        if(gid2!=0 && gid2!=99999){
                            genealogyType[gen][curVer+1] = v2Type[gid2-1];
                        }
                        
                        genealogyChange[gen][curVer] = st.nextToken();
                        genealogyFrag[gen++][curVer] = st.nextToken();
                    }
                }
                in.close();                               
            } else { // fill up next slots for existing entries.
                // Later pairs read only the next version's type list; the current column already
                // got its types in the previous step.
                BufferedReader inV2 = new BufferedReader(new FileReader(SRC_PATH + "/" + "reportType_" + version_name[curVer+1] + ".txt"));
                line = inV2.readLine();
                int ncg2 = Integer.parseInt(line);
                String[] v2Type = new String[ncg2]; 
                for(int nc2=0;nc2<ncg2;nc2++){
                    v2Type[nc2] = inV2.readLine();                    
                }
                inV2.close();                             
                
                // The maps are rebuilt for each pair and keyed by current-version id, so existing
                // rows are matched through the id in their current column.
                mGid = new HashMap<Integer, Integer>();//duplicate gids and int value 
                mChange = new HashMap<Integer, String>();//duplicate changes and String values
                mFrag = new HashMap<Integer, String>();//duplicate fragments and String values
                int[] tempDup = new int[10000];
                // tmpDup counts only the split targets read from this pair's report.
                int tmpDup = 0;                

                while ((line = in.readLine()) != null) {
                    StringTokenizer st = new StringTokenizer(line, " ");
                    gid1 = Integer.parseInt(st.nextToken());
                    if (gid1 == 0) { // rows starting with 0 are newly appeared clone classes
                        // The break leaves that row in line, so the new-genealogy loop starts with
                        // it. Every row after the first zero row is treated as new, so continuing
                        // classes must come first in the report.
                        break;
                    }
                    nGid = Integer.parseInt(st.nextToken());                  
                    if (nGid > 1) { // duplicate is found                       
                        // These are the same markers used for the first pair, held by id until the
                        // rows are matched.
                        mGid.put(gid1, 99999);
                        mChange.put(gid1, "split");
                        mFrag.put(gid1, "n/a");
                        for (int d = 0; d < nGid; d++) {
                            tempDup[tmpDup++] = Integer.parseInt(st.nextToken());
                        }
                    } else if (nGid == 0) { // exception
                        mGid.put(gid1, 0);
                        mChange.put(gid1, st.nextToken());
                        mFrag.put(gid1, "n/a");                        
                    } else { // general
                        // If gid1 repeats within one report, put replaces the earlier values, so
                        // the last line wins.
                        mGid.put(gid1, Integer.parseInt(st.nextToken()));
                        mChange.put(gid1, st.nextToken());
                        mFrag.put(gid1, st.nextToken());                        
                    }
                }               
                
                // Only rows whose current id is a real class are extended; a row holding 0 or
                // 99999 in this column gets no change word here or later.
                for (i = 0; i < gen; i++) {                   
                    if (genealogyGID[i][curVer] != 0 && genealogyGID[i][curVer] != 99999) {
                        // The current id selects the next id and its type for column curVer+1, and
                        // the change and fragment words for column curVer.
                        genealogyGID[i][curVer + 1] = mGid.get(genealogyGID[i][curVer]);
                        if(mGid.get(genealogyGID[i][curVer])!=0 && mGid.get(genealogyGID[i][curVer])!=99999){
                            genealogyType[i][curVer+1] = v2Type[mGid.get(genealogyGID[i][curVer])-1];
                        }                        
                        
                        genealogyChange[i][curVer] = mChange.get(genealogyGID[i][curVer]);
                        genealogyFrag[i][curVer] = mFrag.get(genealogyGID[i][curVer]);                        
                    }
                }

                // Starts new genealogy
                while (line != null) {
                    // A new-row line has two skipped tokens followed by the id in the next
                    // version; for example, "0 1 12" puts 12 in column curVer+1 and leaves column
                    // curVer at 0.
                    StringTokenizer st = new StringTokenizer(line, " ");
                    st.nextToken();
                    st.nextToken();

                    gid1 = Integer.parseInt(st.nextToken());         
                    genealogyGID[gen][curVer + 1] = gid1;
                    if(gid1!=0 && gid1!=99999){
                        genealogyType[gen][curVer + 1] = v2Type[gid1-1];
                    }                    
                    // The analysis loop skips "appeared", so the starting step adds nothing to
                    // age.
                    genealogyChange[gen][curVer] = "appeared";
                    genealogyFrag[gen++][curVer] = "n/a";                    
                    // The next line is read at the end of the body, so the row held over from the
                    // break is processed first.
                    line = in.readLine();
                }

                for(int d=0;d<dup;d++){
                    tempDup[tmpDup] = mGid.get(duplicate[d]);
                }
                
                // duplicate now holds the split targets of this report only, replacing the earlier
                // list.
                System.arraycopy(tempDup, 0, duplicate, 0, tmpDup);                
                dup = tmpDup;                                
                in.close();
            }
        }

      
        // The counters from no_change to same are reset for each genealogy. The *_gen,
        // false_add and type* counters accumulate over all genealogies.
        int no_change = 0, no_change_true = 0, consistent = 0, inconsistent = 0, ghost = 0, add = 0, delete = 0, same = 0, no_gen = 0, con_gen = 0, incon_gen = 0, add_gen = 0, false_add = 0, delete_gen = 0, add_delete_gen = 0, same_gen = 0, type1_2 = 0, type1_3 = 0, type2_3 = 0, type1_2_3 = 0;

        // Rows are Type-1, Type-2 and Type-3; columns are Static, CCG and ICG, in the order the
        // summary prints them.
        int[][] detail = new int[3][3];
        // Row n counts changing genealogies with n change steps, per type. Each step adds at most
        // one to that count, so n never exceeds nVersion-1.
        int[][] frequency = new int[nVersion][3];

        // ALIVE, DEAD and DORMANT each print a word in the status line.
        int DEAD = 0;
        int ALIVE = 1;
        int DORMANT = 2;
        int lifeStatus = ALIVE;

        for (i = 0; i < gen; i++) {
            lifeStatus = ALIVE;
            // age counts the row's processed steps; a row that ends with age 0 prints nothing and
            // adds to no tally.
            int age = 0;
            no_change = 0;
            no_change_true = 0;
            consistent = 0;
            inconsistent = 0;
            ghost = 0;
            add = 0;
            delete = 0;
            same = 0;
            // The flags record the types seen in the source version of each counted step; the type
            // in the last column is never checked.
            boolean[] type = new boolean[3];
            String genType = "";


            // lastChanged rises every step and drops to 0 on a consistent or inconsistent change.
            // For no_change, consistent_change, no_change, no_change it goes 1, 0, 1, 2 and prints
            // as 2.
            int lastChanged = 0;            
            for (j = 0; j < nVersion - 1; j++) {
                // Empty cells occur before a row starts and after it ends.
                if (genealogyChange[i][j] == null) {
                    continue;                    
                } else if (genealogyChange[i][j].equals("appeared")) {
                    continue;
                } else {                    
                    // Either word ends the walk with DEAD; the word is printed only if earlier
                    // steps already began the block.
                    if (genealogyChange[i][j].equals("disappeared") || genealogyChange[i][j].equals("refactored")) {
                        if (age > 0) {
                            out.write(genealogyChange[i][j]);
                        }
                        if (genealogyChange[i][j].equals("disappeared")) {
                            lifeStatus = DEAD;                            
                            break;
                        } else if (genealogyChange[i][j].equals("refactored")) {
                            lifeStatus = DEAD;
                        }
                        break;
                    }

                    // The block prints Duration as age+1 because k steps span k+1 versions: 3
                    // steps make 4 releases.
                    age = age + 1;
                    lastChanged = lastChanged + 1;

                    if (age == 1) {                        
                        // Only the first step prints the source version and id as the block's
                        // header; later steps print the change, fragment and target.
                        out.write("[Version: " + version_name[j] + ", Clone Class ID : " + genealogyGID[i][j] +" "+ genealogyType[i][j] + "]\t");
                        out.write(genealogyChange[i][j] + " ");
                        out.write(genealogyFrag[i][j] + "\t");
                        // For this change the target column is not printed; a fixed 99999 Type-3
                        // label with the next version's name takes its place.
                        if (genealogyChange[i][j].equals("disappeared_inconsistently")) {
                            out.write("99999 Type-3("+version_name[j+1]+") ");
                        } else {
                            out.write("[Version: " + version_name[j + 1] + ", Clone Class ID : " + genealogyGID[i][j + 1] + " "+ genealogyType[i][j+1] +"]\t");
                        }
                        
                        // genType is the type at the row's first counted step; it picks the detail
                        // row and the frequency column.
                        genType = genealogyType[i][j];
                    } else {
                        out.write(genealogyChange[i][j] + " ");
                        out.write(genealogyFrag[i][j] + "\t");
                        out.write("[Version: " + version_name[j + 1] + ", Clone Class ID : " + genealogyGID[i][j + 1] + " " + genealogyType[i][j+1] + "]\t");
                    }

                    // A split counts as an inconsistent change but, unlike inconsistent_change,
                    // does not reset lastChanged.
                    if (genealogyChange[i][j].equals("split")) {
                        inconsistent++;
                    }
                    
                    if (genealogyChange[i][j].equals("no_change")) {
                        no_change = no_change + 1;                        
                    } else if (genealogyChange[i][j].equals("no_change_true")) {
                        // no_change_true also counts as no_change, so both feed the Static
                        // pattern.
                        no_change = no_change + 1;
                        no_change_true = no_change_true + 1;                        
                    } else if (genealogyChange[i][j].equals("consistent_change")) {
                        consistent = consistent + 1;                        
                        lastChanged = 0;
                    } else if (genealogyChange[i][j].equals("inconsistent_change")) {
                        inconsistent = inconsistent + 1;                        
                        lastChanged = 0;
                    } else if (genealogyChange[i][j].equals("disappeared_inconsistently")) {
                        // Ghost steps make the row ICG and its status Dormant below.
                        ghost = ghost + 1;
                    }
                    // Fragment words are counted per step; "n/a" matches none of them.
                    if (genealogyFrag[i][j].equals("deleted")) {
                        delete = delete + 1;
                    } else if (genealogyFrag[i][j].equals("added")) {
                        add = add + 1;
                    } else if (genealogyFrag[i][j].equals("same")) {
                        same = same + 1;                       
                    }
                    
                    if(genealogyType[i][j].equals("Type-1")){                        
                        type[0] = true;
                    }else if(genealogyType[i][j].equals("Type-2")){ 
                        type[1] = true;
                    }else if(genealogyType[i][j].equals("Type-3")){                        
                        type[2] = true;
                    }                                                        
                }
            }

            if (age > 0) {
                // This also overrides DEAD, so a row that later disappeared still shows as
                // Dormant.
                if (ghost > 0) {                    
                    lifeStatus = DORMANT;                    
                }
                
                if (lifeStatus == ALIVE) {
                    // Status is still ALIVE only if the walk ran to the end, leaving j at
                    // nVersion-1. An id of 0 there means the row stopped early, for example after
                    // a split, so it shows as Dormant.
                    if (genealogyGID[i][j] != 0) {                        
                    } else {                        
                        lifeStatus = DORMANT;
                    }
                } 

                out.newLine();
                out.write("Life Status : ");
                if (lifeStatus == ALIVE) {
                    out.write("Alive");
                } else if (lifeStatus == DEAD) {
                    out.write("Dead");
                } else if (lifeStatus == DORMANT) {
                    out.write("Dormant");
                } 
                out.write("\nDuration : "+(age + 1)+" Releases\n"
                        + "Last Changed : "+lastChanged+" Releases Eearlier\n"
                        + "Consistently Changed : "+consistent+"\n"
                        + "Inconsistently Changed : "+(inconsistent+ghost)+"\n");
                // ICG wins if any inconsistent or ghost step exists, then CCG if any consistent
                // step, then Static if any no_change; a row with none of these gets no pattern
                // line and no count.
                if (inconsistent > 0 || ghost > 0) {
                    out.write("Chnage Pattern : Inconsistently Changed");
                    out.newLine();
                    incon_gen = incon_gen + 1;                    
                    if(genType.equals("Type-1")){
                        detail[0][2] = detail[0][2] + 1;
                        // The index is the total of change steps; for example, 2 consistent plus 1
                        // inconsistent on a Type-1 row adds one to frequency[3][0].
                        frequency[consistent+inconsistent+ghost][0] = frequency[consistent+inconsistent+ghost][0] + 1;
                    }else if(genType.equals("Type-2")){
                        detail[1][2] = detail[1][2] + 1;
                        frequency[consistent+inconsistent+ghost][1] = frequency[consistent+inconsistent+ghost][1] + 1;
                    }else if(genType.equals("Type-3")){
                        detail[2][2] = detail[2][2] + 1;
                        frequency[consistent+inconsistent+ghost][2] = frequency[consistent+inconsistent+ghost][2] + 1;
                    }
                } else if (consistent > 0) {
                    out.write("Change Pattern : Consistently Chnaged");
                    out.newLine();
                    con_gen = con_gen + 1;                    
                    if(genType.equals("Type-1")){
                        detail[0][1] = detail[0][1] + 1;
                        // inconsistent is 0 in this branch, so the index equals the consistent
                        // count.
                        frequency[consistent+inconsistent][0] = frequency[consistent+inconsistent][0] + 1;
                    }else if(genType.equals("Type-2")){
                        detail[1][1] = detail[1][1] + 1;
                        frequency[consistent+inconsistent][1] = frequency[consistent+inconsistent][1] + 1;
                    }else if(genType.equals("Type-3")){
                        detail[2][1] = detail[2][1] + 1;
                        frequency[consistent+inconsistent][2] = frequency[consistent+inconsistent][2] + 1;
                    }
                } else if (no_change > 0) {
                    out.write("Change Pattern : Static ");
                    out.newLine();
                    // Static rows add nothing to frequency.
                    no_gen = no_gen + 1;                    
                    if(genType.equals("Type-1")){
                        detail[0][0] = detail[0][0] + 1;                        
                    }else if(genType.equals("Type-2")){
                        detail[1][0] = detail[1][0] + 1;                        
                    }else if(genType.equals("Type-3")){
                        detail[2][0] = detail[2][0] + 1;                        
                    }
                }                                
                
                // Added and Deleted takes priority over either word alone; SAME counts only rows
                // that neither added nor deleted.
                if (add > 0 && delete > 0) {
                    out.write("Fragments : Added and Deleted");
                    add_delete_gen = add_delete_gen + 1;
                } else if (add > 0) {
                    out.write("Fragments : Added");
                    add_gen = add_gen + 1;
                } else if (delete > 0) {
                    out.write("Fragments : Deleted");
                    delete_gen = delete_gen + 1;
                } else if (same > 0) {
                    out.write("Fragments : SAME");
                    same_gen = same_gen + 1;
                }
                out.newLine();out.newLine();
                
                
                // Only rows that show two or more types are counted; the flags record which types
                // occurred, not the order shown in the summary labels.
                if (type[0] && type[1] && type[2]) {
                    type1_2_3 = type1_2_3 + 1;
                } else if (type[0] && type[1]) {
                    type1_2 = type1_2 + 1;
                } else if (type[0] && type[2]) {
                    type1_3 = type1_3 + 1;
                } else if (type[1] && type[2]) {
                    type2_3 = type2_3 + 1;
                }
                
                // Genealogies counted as Added alone that have a no_change_true step; this count is
                // subtracted from ADD in the summary.
                if (add > 0 && delete == 0 && no_change_true > 0) {
                    false_add = false_add + 1;
                }
                out.newLine();
            }
        }
        // The genealogy writer is closed before out is reassigned, which flushes its buffered text
        // to disk.
        out.close();

        // Start 2nd result
        out = new BufferedWriter(new FileWriter(ROOT +"/"+ "Result_summary_"+mode.toLowerCase()+"_"+rename+"_"+gran+".txt")); // Result summary
        out.write("System Path : " + ROOT);
        out.newLine();
        out.write("Number of Versions : " + nVersion);
        out.newLine();
        out.write("gCad Mode : " + mode.toUpperCase());
        out.newLine();
        out.write("Renaming : " + rename.toUpperCase());
        out.newLine();
        out.write("Granularity  : " + gran.toUpperCase());
        out.newLine();
        out.newLine();
        out.newLine();
               
        out.write("Summary");
        out.newLine();
        out.write("-------");
        out.newLine();out.newLine();
        
        // Every total counts only rows with age above 0.
        out.write("Static : " + no_gen);
        out.newLine();
        out.write("CCG : " + con_gen);
        out.newLine();
        out.write("ICG : " + incon_gen);
        out.newLine();out.newLine();
        out.write("SAME : " + same_gen);
        out.newLine();
        out.write("ADD : " + (add_gen - false_add));
        out.newLine();
        out.write("DELETE : " + delete_gen);
        out.newLine();
        out.write("ADD AND DELETE : " + add_delete_gen);
        out.newLine();
               
        out.newLine();
        out.write("Conversion of Types duing evolution");
        out.newLine();
        out.write("-----------------------------------");
        out.newLine();
        out.newLine();
        out.write("Type-1->Type-2 : " + type1_2);
        out.newLine();
        out.write("Type-1->Type-3 : " + type1_3);
        out.newLine();
        out.write("Type-2->Type-3 : " + type2_3);
        out.newLine();
        out.write("Type-1->Type-2->Type-3 : " + type1_2_3);
        out.newLine();                    
        out.newLine();
        out.write("Change Patterns by Clone Types");
        out.newLine();
        out.write("-------------------------------");
        out.newLine();out.newLine();
        out.write("\t   Static     CCG      ICG");
        out.newLine();
        out.write("Type-1\t"+detail[0][0]+"\t"+detail[0][1]+"\t"+detail[0][2]);
        out.newLine();
        out.write("Type-2\t"+detail[1][0]+"\t"+detail[1][1]+"\t"+detail[1][2]);
        out.newLine();
        out.write("Type-3\t"+detail[2][0]+"\t"+detail[2][1]+"\t"+detail[2][2]);
          out.newLine();      
        out.newLine();
        out.write("Change Frequencies");
        out.newLine();
        out.write("--------------------");
        out.newLine();out.newLine();
        out.write("Frequency\t#Type-1\t#Type-2\t#Type-3");
        out.newLine();
        // Starts at 1 because CCG and ICG rows always have at least one change step, so row 0 of
        // frequency stays zero.
        for(int f=1;f<nVersion;f++){
            out.write(f+"\t\t"+frequency[f][0]+"\t"+frequency[f][1]+"\t"+frequency[f][2]);
            out.newLine();
        }
        out.close();                
        // Returns true whenever no exception escapes, including when version.txt could not be
        // read.
        return true;
    }
}
