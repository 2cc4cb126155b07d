/*
 * Runs the tool's main Swing window, whose menu items each reread settings.txt, turn its display
 * values into short keys and pass them to separate processing classes or result viewers. Each
 * handler reads settings, converts values and calls its worker synchronously inside its own
 * listener. The ROOT field is written by the constructor, the version chooser and the version
 * viewer, while the other handlers declare a local ROOT that shadows it. The View handlers depend
 * on files written elsewhere: version.txt comes from the version chooser, and the result and
 * genealogy views look for the summary file whose name the genealogy handler reports.
 */
package gcad;

import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.InputStreamReader;

import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * Main window of the tool. Every action rereads ./settings.txt, resolved against the working
 * directory, so edits made through Settings apply without a restart. The file is read by line
 * position: 1 root folder, 2 clone detection tool, 3 CDT path, 4 language, 5 granularity, 6
 * renaming, 7 UPIT, 8 mode. Inserting or reordering a line shifts every reader below.
 */
public class CloneEvolutionUI extends javax.swing.JFrame {
    /**
     * Root folder from the first settings line. It stays "" if the file cannot be opened, and
     * becomes null if the file is empty, since readLine returns null at end of stream.
     */
    String ROOT = "";
    String CDT="";
    /** Creates new form CloneEvolutionUI */
    public CloneEvolutionUI() {
        // Components are built before settings are read, so the window still appears when
        // settings.txt is missing; that failure is swallowed and ROOT keeps "".
        initComponents();
        try{
            BufferedReader in = new BufferedReader(
                                new FileReader("./settings.txt"));
            ROOT = in.readLine();
            in.close();
        }catch(Exception e){}
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {

        // Builds the File, View, Tool and Help menus and wires each item to its handler through an
        // anonymous listener; Help gets no items and the content pane holds no components.
        selFileChooser = new javax.swing.JFileChooser();
        jMenuBar1 = new javax.swing.JMenuBar();
        menuFile = new javax.swing.JMenu();
        fileSelVer = new javax.swing.JMenuItem();
        menuView = new javax.swing.JMenu();
        mCurVer = new javax.swing.JMenuItem();
        mResult = new javax.swing.JMenuItem();
        mGenealogies = new javax.swing.JMenuItem();
        menuTool = new javax.swing.JMenu();
        mPreProcess = new javax.swing.JMenuItem();
        mType = new javax.swing.JMenuItem();
        mMap = new javax.swing.JMenuItem();
        conGen = new javax.swing.JMenuItem();
        jSeparator1 = new javax.swing.JPopupMenu.Separator();
        mScript = new javax.swing.JMenuItem();
        mSettings = new javax.swing.JMenuItem();
        menuHelp = new javax.swing.JMenu();

        // Closing this main window exits the application, unlike the secondary frames the handlers
        // open.
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);

        menuFile.setText("File");

        fileSelVer.setText("Select Versions");
        fileSelVer.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                fileSelVerActionPerformed(evt);
            }
        });
        menuFile.add(fileSelVer);

        jMenuBar1.add(menuFile);

        menuView.setText("View");

        mCurVer.setText("Current Versions");
        mCurVer.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mCurVerActionPerformed(evt);
            }
        });
        menuView.add(mCurVer);

        mResult.setText("Result");
        mResult.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mResultActionPerformed(evt);
            }
        });
        menuView.add(mResult);

        mGenealogies.setText("Genealogies");
        mGenealogies.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mGenealogiesActionPerformed(evt);
            }
        });
        menuView.add(mGenealogies);

        jMenuBar1.add(menuView);

        menuTool.setText("Tool");

        mPreProcess.setText("Preprocess");
        // The three mouse handlers have empty bodies, so only the action listener below does work
        // for this item.
        mPreProcess.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                mPreProcessMouseClicked(evt);
            }
            public void mouseExited(java.awt.event.MouseEvent evt) {
                mPreProcessMouseExited(evt);
            }
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                mPreProcessMouseEntered(evt);
            }
        });
        mPreProcess.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mPreProcessActionPerformed(evt);
            }
        });
        menuTool.add(mPreProcess);

        mType.setText("Classify Types");
        mType.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mTypeActionPerformed(evt);
            }
        });
        menuTool.add(mType);

        mMap.setText("Map Clones");
        mMap.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mMapActionPerformed(evt);
            }
        });
        menuTool.add(mMap);

        conGen.setText("Construct Genealogy");
        conGen.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                conGenActionPerformed(evt);
            }
        });
        menuTool.add(conGen);
        // Separates the processing steps above from script generation and settings below.
        menuTool.add(jSeparator1);

        mScript.setText("Generate Script for NiCad");
        mScript.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mScriptActionPerformed(evt);
            }
        });
        menuTool.add(mScript);

        mSettings.setText("Settings");
        mSettings.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mSettingsActionPerformed(evt);
            }
        });
        menuTool.add(mSettings);

        jMenuBar1.add(menuTool);

        menuHelp.setText("Help");
        jMenuBar1.add(menuHelp);

        setJMenuBar(jMenuBar1);

        // Uses the swing-layout GroupLayout with one empty gap per axis (minimum 0, preferred 550
        // by 446, maximum Short.MAX_VALUE), so pack() sizes the window around a 550 by 446 content
        // area plus the menu bar.
        org.jdesktop.layout.GroupLayout layout = new org.jdesktop.layout.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(0, 550, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(0, 446, Short.MAX_VALUE)
        );

        pack();
    }

    private void fileSelVerActionPerformed(java.awt.event.ActionEvent evt) {
        // ROOT is reread first so the chooser opens in, and version.txt is written to, the root
        // most recently saved in settings; a failed read keeps the previous ROOT.
        try{
            BufferedReader in = new BufferedReader(
                                new FileReader("./settings.txt"));
            ROOT = in.readLine();
            in.close();
        }catch(Exception e){}
        // Directory mode with multi-select lets several version folders be picked in one dialog.
        selFileChooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        selFileChooser.setMultiSelectionEnabled(true);
        // With an empty ROOT the chooser starts at "/.", the filesystem root on Unix-like systems.
        selFileChooser.setCurrentDirectory(new java.io.File(ROOT+"/."));
        if(selFileChooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION){
            System.out.println("getCurrentDirectory(): " + selFileChooser.getCurrentDirectory());
            // Only each folder's name is written, not its full path, so version names are relative
            // to ROOT; choosing ROOT/v1 and ROOT/v2 writes "v1" and "v2" on separate lines.
            File f[] = selFileChooser.getSelectedFiles();
            try{
                 // FileWriter truncates, so each approved selection replaces the whole previous
                 // list instead of adding to it; cancelling leaves the file untouched.
                 BufferedWriter out = new BufferedWriter(new FileWriter(ROOT+"/version.txt"));
                 for(int i=0;i<f.length;i++){
                     out.write(f[i].getName());
                     out.newLine();
                 }
                 out.close();
            }catch(Exception e){
                JOptionPane.showMessageDialog(this, "Could not write "+ROOT+"/version.txt!", "Alert", JOptionPane.ERROR_MESSAGE);
            }
        }
    }

    private void mCurVerActionPerformed(java.awt.event.ActionEvent evt) {
        // Starts with room for 500 version names and grows. i counts the lines actually read and
        // bounds the label loop below.
        String ver[] = new String[500];
        int i=0;
        // The frame is created up front so the error dialogs below can be parented to it before it
        // is shown.
        JFrame f = new JFrame("JScrollPane");
        try{
                 BufferedReader in = new BufferedReader(
                                    new FileReader("./settings.txt"));
                 // Rereading here lets a root changed in Settings take effect without restarting.
                 ROOT = in.readLine();
                 // The second settings line is the clone detection tool. This is the only place it is
                 // read into the field.
                 CDT = in.readLine();
                 in.close();
          }catch(Exception e){
              JOptionPane.showMessageDialog(f, "Settings file not found!!!");
          }
        try{
            BufferedReader in = new BufferedReader(
                                new FileReader(ROOT+"/version.txt"));
            String str = "";
            while(true){
                str=in.readLine();
                if(str==null) break;
                System.out.println(str);
                // Doubling keeps appends cheap on average: the 501st name copies the 500 filled
                // slots into a 1000-slot array.
                if(i == ver.length) ver = java.util.Arrays.copyOf(ver, 2*i);
                ver[i++] = str;
            }
            in.close();
        }catch(Exception e){
            JOptionPane.showMessageDialog(f, "Version File is not found!");
        }
        // GridLayout(0, 1) gives one column with as many rows as labels, one label per version
        // line in file order.
        JPanel p = new JPanel(new GridLayout(0, 1));
        for(int j=0;j<i;j++){
            p.add(new JLabel(ver[j]));
        }
        JScrollPane jscrollpane = new JScrollPane(p);
        f.getContentPane().add(jscrollpane);
        // Each version gets 40 pixels of height, capped at 300: 5 versions give 300 by 200, while
        // 8 or more give 300 by 300 and scroll; with no versions the height is 0.
        if(i*40 > 300){
            f.setSize(300, 300);
        }else{
            f.setSize(300, i*40);
        }
        // Centres the list over the main window.
        f.setLocationRelativeTo(getRootPane());
        f.setVisible(true);
    }

    private void mSettingsActionPerformed(java.awt.event.ActionEvent evt) {
        // A new settings window is created on every click and centred over this one.
        settings sett = new settings();
        sett.setLocationRelativeTo(getRootPane());
        sett.setVisible(true);
    }

    private void mScriptActionPerformed(java.awt.event.ActionEvent evt) {
         // These locals shadow the ROOT field, so script generation never changes the root seen by
         // other handlers.
         String ROOT = "";
         String CDTPath = "";
         String gran = "";
         String rename = "";
         String lang = "";

         try(
                 BufferedReader in = new BufferedReader(
                                     new FileReader("./settings.txt"))){
                 ROOT = in.readLine();
                 // Line 2, the tool, is skipped. Line 3 is the CDT path and line 4 the
                 // language, whose displayed name is mapped to the short form used by the script,
                 // e.g. "C#" to "cs".
                 in.readLine();
                 CDTPath = in.readLine();
                 lang = in.readLine();
                 // An unknown language only raises an alert: lang keeps its display text and
                 // generation still runs with it. Granularity and renaming below behave the same
                 // way.
                 if(lang.equals("Java")){
                   lang = "java";
                 }else if(lang.equals("C")){
                   lang = "c";
                 }else if(lang.equals("C#")){
                   lang = "cs";
                 }else{
                     JOptionPane.showMessageDialog(this, "Language not supported!", "Alert", JOptionPane.ERROR_MESSAGE);
                 }
                 // Granularity maps to plural keys here, "Function" to "functions" and "Block" to
                 // "blocks", the same form the type classifier receives.
                 gran = in.readLine();
                 if(gran.equals("Function")){
                   gran = "functions";
                 }else if(gran.equals("Block")){
                   gran = "blocks";
                 }else{
                     JOptionPane.showMessageDialog(this, "Invalid Granularity!", "Alert", JOptionPane.ERROR_MESSAGE);
                 }
                 // "No Renaming" becomes the empty string, the same mapping every handler in this
                 // class applies.
                 rename = in.readLine();
                 if(rename.equals("Consistent Renaming")){
                    rename = "consistent";
                 }else if(rename.equals("Blind Renaming")){
                     rename = "blind";
                 }else if(rename.equals("No Renaming")){
                     rename = "";
                 }else{
                     JOptionPane.showMessageDialog(this, "Invalid Renaming Option", "Alert", JOptionPane.ERROR_MESSAGE);
                 }
          }catch(Exception e){
              // Any exception lands here, including a NullPointerException from equals when the
              // file has fewer lines than needed, so a short file is also reported as not found.
              JOptionPane.showMessageDialog(this, "Settings file not found!!!", "Alert", JOptionPane.ERROR_MESSAGE);
          }
          // This runs even after a settings failure, passing whatever was read, possibly the
          // initial empty strings.
          try{
              ScriptGenerator.generate(ROOT, CDTPath, lang, gran, rename);
              JOptionPane.showMessageDialog(this, "Script was created successfully!!!");
          }catch(Exception E){
              JOptionPane.showMessageDialog(this, "Could not create the script!", "Alert", JOptionPane.ERROR_MESSAGE);
          }
    }

    
    private void mMapActionPerformed(java.awt.event.ActionEvent evt) {
         // gran and mode stay display strings here and are compared exactly and case-sensitively
         // to pick one of four mappers.
         String gran="";
         String rename = "";
         String mode = "";

         try(
                 BufferedReader in = new BufferedReader(
                                     new FileReader("./settings.txt"))){
                 in.readLine();
                 in.readLine();
                 in.readLine();
                 in.readLine();
                 gran = in.readLine();
                 rename = in.readLine();
                 if(rename.equals("Consistent Renaming")){
                    rename = "consistent";
                 }else if(rename.equals("Blind Renaming")){
                     rename = "blind";
                 }else if(rename.equals("No Renaming")){
                     rename = "";
                 }else{
                     JOptionPane.showMessageDialog(this, "Invalid Renaming Option", "Alert", JOptionPane.ERROR_MESSAGE);
                 }
                 in.readLine();
                 mode = in.readLine();
          }catch(Exception e){
              JOptionPane.showMessageDialog(this, "Settings file not found!!!");
          }
          // Function or Block picks the function or block mapper, and Strict or Liberal picks
          // between its two variants. Each gets a fresh JFrame and the renaming key, and its
          // exceptions are discarded with no message.
          if(gran.equals("Function") && mode.equals("Strict")){
              mainClass mc = new mainClass();
              try{
                JFrame f = new JFrame();
                mc.map(f,rename);
              }catch(Exception e){}
          }else if(gran.equals("Block") && mode.equals("Strict")){
              BlockGen bg = new BlockGen();
              try{
                JFrame f = new JFrame();
                bg.mapBlock(f,rename);
              }catch(Exception e){}
          }else if(gran.equals("Function") && mode.equals("Liberal")){
              mainClassLiberal mc = new mainClassLiberal();
              try{
                JFrame f = new JFrame();
                mc.map(f,rename);
              }catch(Exception e){}
          }else if(gran.equals("Block") && mode.equals("Liberal")){
              BlockGenLiberal bg = new BlockGenLiberal();
              try{
                JFrame f = new JFrame();
                bg.mapBlock(f,rename);
              }catch(Exception e){}
          }else{
              // Reached for any other combination, including the empty defaults left by a failed
              // settings read.
              JOptionPane.showMessageDialog(this, "Invalid Granularity or Mode", "Alert", JOptionPane.ERROR_MESSAGE);
          }
    }
    

    private void mPreProcessActionPerformed(java.awt.event.ActionEvent evt) {
         String gran="";
         String rename = "";

         try(
                 BufferedReader in = new BufferedReader(
                                     new FileReader("./settings.txt"))){
                 in.readLine();
                 in.readLine();
                 in.readLine();
                 in.readLine();
                 gran = in.readLine();
                 rename = in.readLine();
                 if(rename.equals("Consistent Renaming")){
                    rename = "consistent";
                 }else if(rename.equals("Blind Renaming")){
                     rename = "blind";
                 }else if(rename.equals("No Renaming")){
                     rename = "";
                 }else{
                     JOptionPane.showMessageDialog(this, "Invalid Renaming Option", "Alert", JOptionPane.ERROR_MESSAGE);
                 }
          }catch(Exception e){
              JOptionPane.showMessageDialog(this, "Settings file not found!!!");
          }
          // Function granularity runs only function preprocessing, and success is reported only
          // when it returns true.
          if(gran.equals("Function")){
              PreProcessor pp = new PreProcessor();
              try{
                  JFrame f = new JFrame();
                  if(pp.preProcessFunction(f,rename)) JOptionPane.showMessageDialog(this, "Preprocessing of function clones are successful!");
              }catch(Exception e){}
          }else if(gran.equals("Block")){
              // Block granularity first runs function preprocessing, ignoring its result and
              // swallowing its exceptions, then block preprocessing in a separate try, so a
              // function-step failure does not stop the block step. The success message depends on
              // the block step alone.
              PreProcessor pp = new PreProcessor();
              try{
                  JFrame f = new JFrame();
                  pp.preProcessFunction(f,rename);
              }catch(Exception e){}
              BlockPreProcessor bpp = new BlockPreProcessor();
              try{
                  JFrame f = new JFrame();
                  if(bpp.preProcessBlock(f,rename)) JOptionPane.showMessageDialog(this, "Preprocessing of block clones are successful!");
              }catch(Exception e){}
          }else{
              JOptionPane.showMessageDialog(this, "Invalid Granularity","Alert", JOptionPane.ERROR_MESSAGE);
          }
    }

     private void mTypeActionPerformed(java.awt.event.ActionEvent evt) {
         String ROOT = "";
         String gran = "";
         String rename = "";

         try(
                 BufferedReader in = new BufferedReader(
                                     new FileReader("./settings.txt"))){
                 ROOT = in.readLine();
                 in.readLine();
                 in.readLine();
                 in.readLine();
                 // Plural keys here, as in script generation; the genealogy and result handlers
                 // use singular keys.
                 gran = in.readLine();
                 if(gran.equals("Function")){
                   gran = "functions";
                 }else if(gran.equals("Block")){
                   gran = "blocks";
                 }else{
                     JOptionPane.showMessageDialog(this, "Invalid Granularity!", "Alert", JOptionPane.ERROR_MESSAGE);
                 }
                 rename = in.readLine();
                 if(rename.equals("Consistent Renaming")){
                    rename = "consistent";
                 }else if(rename.equals("Blind Renaming")){
                     rename = "blind";
                 }else if(rename.equals("No Renaming")){
                     rename = "";
                 }else{
                     JOptionPane.showMessageDialog(this, "Invalid Renaming Option", "Alert", JOptionPane.ERROR_MESSAGE);
                 }
          }catch(Exception e){
              JOptionPane.showMessageDialog(this, "Settings file not found!!!");
          }
          // Note the argument order: the renaming key comes before the granularity key.
          try{
              // A false result shows the failure alert, and an exception shows it with its cause.
              if(TypeChecker.classifyType(ROOT, rename, gran)){
                  JOptionPane.showMessageDialog(this, "Clone classes are categorized by Types.");
              }else{
                  JOptionPane.showMessageDialog(this, "Categorization unsuccessful!", "Alert", JOptionPane.ERROR_MESSAGE);
              }
          }catch(Exception E){
              JOptionPane.showMessageDialog(this, "Categorization unsuccessful! "+E.getMessage(), "Alert", JOptionPane.ERROR_MESSAGE);
          }
    }

    
    private void conGenActionPerformed(java.awt.event.ActionEvent evt) {
         String ROOT = "";
         String gran = "";
         String rename = "";
         String mode = "";

         try(
                 BufferedReader in = new BufferedReader(
                                     new FileReader("./settings.txt"))){
                 ROOT = in.readLine();
                 in.readLine();
                 in.readLine();
                 in.readLine();
                 gran = in.readLine();
                 // Singular keys here, "function" and "block", which become the last part of the
                 // output file names.
                 if(gran.equals("Function")){
                   gran = "function";
                 }else if(gran.equals("Block")){
                   gran = "block";
                 }else{
                     JOptionPane.showMessageDialog(this, "Invalid Granularity!", "Alert", JOptionPane.ERROR_MESSAGE);
                 }
                 rename = in.readLine();
                 if(rename.equals("Consistent Renaming")){
                    rename = "consistent";
                 }else if(rename.equals("Blind Renaming")){
                     rename = "blind";
                 }else if(rename.equals("No Renaming")){
                     rename = "";
                 }else{
                     JOptionPane.showMessageDialog(this, "Invalid Renaming Option", "Alert", JOptionPane.ERROR_MESSAGE);
                 }
                 in.readLine();
                 // Mode is lowercased where it is used, so "Strict" appears as "strict" in file
                 // names.
                 mode = in.readLine();
          }catch(Exception e){
              JOptionPane.showMessageDialog(this, "Settings file not found!!!");
          }
          try{
              // Output files follow the pattern shown in the message below, e.g.
              // "Genealogies_liberal_blind_block.txt" and "Result_summary_liberal_blind_block.txt"
              // under the root folder.
              if(GenealogyConstructor.constructGenealogy(ROOT, rename, gran, mode.toLowerCase())){
                  // With "No Renaming" the empty key leaves a double underscore, e.g.
                  // Genealogies_strict__function.txt.
                  JOptionPane.showMessageDialog(this, "Genealogies have been constructed successfully!\nPlease see the genealogies in "+ROOT+"/"+"Genealogies_"+mode.toLowerCase()+"_"+rename+"_"+gran+".txt and\nSummary in "+ROOT+"/"+"Result_summary_"+mode.toLowerCase()+"_"+rename+"_"+gran+".txt");
              }else{
                  JOptionPane.showMessageDialog(this, "Categorization unsuccessful!", "Alert", JOptionPane.ERROR_MESSAGE);
              }
          }catch(Exception E){
              JOptionPane.showMessageDialog(this, "Construction of genealogies unsuccessful! "+E.getMessage(), "Alert", JOptionPane.ERROR_MESSAGE);
          }
    }

    private void mPreProcessMouseEntered(java.awt.event.MouseEvent evt) {
    }

    private void mPreProcessMouseClicked(java.awt.event.MouseEvent evt) {

    }

    private void mPreProcessMouseExited(java.awt.event.MouseEvent evt) {
    }

    private void mResultActionPerformed(java.awt.event.ActionEvent evt) {
         // Uses the same settings lines and singular granularity keys as the genealogy handler, so
         // the summary path built below matches the one that handler reports.
         String ROOT = "";
         String gran = "";
         String rename = "";
         String mode = "";

         try(
                 BufferedReader in = new BufferedReader(
                                     new FileReader("./settings.txt"))){
                 ROOT = in.readLine();
                 in.readLine();
                 in.readLine();
                 in.readLine();
                 gran = in.readLine();
                 if(gran.equals("Function")){
                   gran = "function";
                 }else if(gran.equals("Block")){
                   gran = "block";
                 }else{
                     JOptionPane.showMessageDialog(this, "Invalid Granularity!", "Alert", JOptionPane.ERROR_MESSAGE);
                 }
                 rename = in.readLine();
                 if(rename.equals("Consistent Renaming")){
                    rename = "consistent";
                 }else if(rename.equals("Blind Renaming")){
                     rename = "blind";
                 }else if(rename.equals("No Renaming")){
                     rename = "";
                 }else{
                     JOptionPane.showMessageDialog(this, "Invalid Renaming Option", "Alert", JOptionPane.ERROR_MESSAGE);
                 }
                 in.readLine();
                 mode = in.readLine();
          }catch(Exception e){
              JOptionPane.showMessageDialog(this, "Settings file not found!!!");
          }
          Utility myUtil = new Utility();
          String str = "";
          String filePath = "";
          try{
            // ROOT /data, mode Liberal, Blind Renaming and Block give
            // /data/Result_summary_liberal_blind_block.txt. With a seven-line file, mode is null,
            // toLowerCase throws and the no-result alert appears.
            filePath = ROOT+"/"+"Result_summary_"+mode.toLowerCase()+"_"+rename+"_"+gran+".txt";
            // The summary is read through Utility as a single string and passed to the Result
            // window with its path.
            str = myUtil.readFileSingleLine(filePath);
            Result res = new Result();
            res.setContent(str,filePath);
            res.setVisible(true);
            // Centres the window on screen after it is shown, using its current size: on a 1920 by
            // 1080 screen a 600 by 400 window goes to (660, 340).
            Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
            int w = res.getSize().width;
            int h = res.getSize().height;
            int x = (dim.width-w)/2;
            int y = (dim.height-h)/2;
            res.setLocation(x, y);
            // The close button has no default action for this window.
            res.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
         }catch(Exception e){
              JOptionPane.showMessageDialog(this, "You have no result for this settings. "
                      + "\nPlease check your settings from Tools->Settings", "Alert", JOptionPane.ERROR_MESSAGE);
         }
    }

    private void mGenealogiesActionPerformed(java.awt.event.ActionEvent evt) {
         String ROOT = "";
         String gran = "";
         String rename = "";
         String mode = "";

         try(
                 BufferedReader in = new BufferedReader(
                                     new FileReader("./settings.txt"))){
                 ROOT = in.readLine();
                 in.readLine();
                 in.readLine();
                 in.readLine();
                 gran = in.readLine();
                 if(gran.equals("Function")){
                   gran = "function";
                 }else if(gran.equals("Block")){
                   gran = "block";
                 }else{
                     JOptionPane.showMessageDialog(this, "Invalid Granularity!", "Alert", JOptionPane.ERROR_MESSAGE);
                 }
                 rename = in.readLine();
                 if(rename.equals("Consistent Renaming")){
                    rename = "consistent";
                 }else if(rename.equals("Blind Renaming")){
                     rename = "blind";
                 }else if(rename.equals("No Renaming")){
                     rename = "";
                 }else{
                     JOptionPane.showMessageDialog(this, "Invalid Renaming Option", "Alert", JOptionPane.ERROR_MESSAGE);
                 }
                 in.readLine();
                 mode = in.readLine();
          }catch(Exception e){
              JOptionPane.showMessageDialog(this, "Settings file not found!!!");
          }
          String filePath = "";
          try{
            // Existence is checked on the summary file; the genealogies file whose name is shown
            // is not checked.
            filePath = ROOT+"/"+"Result_summary_"+mode.toLowerCase()+"_"+rename+"_"+gran+".txt";
            // opened only to check that a result exists for these settings
            new FileReader(filePath).close();
            // Only the path is shown; the genealogies file itself is not opened here.
            JOptionPane.showMessageDialog(this, "Please open "+ROOT+"/"+"Genealogies_"+mode.toLowerCase()+"_"+rename+"_"+gran+".txt\n"+
                    "to see the details of each genealogy.");
         }catch(Exception e){
              JOptionPane.showMessageDialog(this, "You have no result for this settings. "
                      + "\nPlease check your settings from Tools->Settings", "Alert", JOptionPane.ERROR_MESSAGE);
         }
    }
    void writeProcessOutput(Process process) throws Exception { 
        // Copies the process's standard output to System.out line by line and blocks until the
        // process closes that stream. Standard error is not read here, and read errors reach the
        // caller through throws Exception.
        InputStreamReader tempReader = new InputStreamReader(
                                       new BufferedInputStream(
                                       process.getInputStream())); 
	BufferedReader reader = new BufferedReader(tempReader); 
	while (true) { 
	  String line = reader.readLine(); 
	  if (line == null)
                break; 
          System.out.println(line); 
        } 
     }  
    /**
    * @param args the command line arguments
    */
    public static void main(String args[]) {
        // Queues window creation on the event dispatch thread, where Swing components should be
        // built.
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                new CloneEvolutionUI().setVisible(true);
            }
        });
    }
    // Variables declaration
    private javax.swing.JMenuItem conGen;
    /**
     * Menu components created in initComponents; of these, only selFileChooser is used again by a
     * handler.
     */
    private javax.swing.JMenuItem fileSelVer;
    private javax.swing.JMenu menuHelp;
    private javax.swing.JMenu menuView;
    private javax.swing.JMenuBar jMenuBar1;
    private javax.swing.JMenuItem mSettings;
    private javax.swing.JPopupMenu.Separator jSeparator1;
    private javax.swing.JMenuItem mCurVer;
    private javax.swing.JMenuItem mGenealogies;
    private javax.swing.JMenuItem mPreProcess;
    private javax.swing.JMenuItem mResult;
    private javax.swing.JMenuItem mType;
    private javax.swing.JMenu menuFile;
    private javax.swing.JMenu menuTool;
    private javax.swing.JMenuItem mScript;
    private javax.swing.JFileChooser selFileChooser;
    private javax.swing.JMenuItem mMap;
    // End of variables declaration
}
