/*
 * Shows a Swing window for editing the tool's settings and keeps them in settings.txt in the
 * working directory, one value per line. The constructor builds the widgets and then calls load,
 * which fills them from that file in a fixed eight-line order. Ok writes the same eight values in
 * the same order, so the two sequences must always be changed together. The two path fields are
 * read-only and get their text only from the file or from the shared directory chooser behind the
 * Browse buttons. Cancel and the title-bar close both dispose the window and leave the file
 * untouched.
 */
package gcad;

import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileReader;
import java.io.FileWriter;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

public class settings extends javax.swing.JFrame {

    /**
     * Widgets must exist before load runs, because load writes straight into them; the frame is
     * not shown here, and main makes it visible.
     */
    public settings() {
        initComponents();
        load();
    }

    /** 
     * Used to load the settings from the settings.txt 
     */
    void load() {
        // The path fields accept no typing, so their text comes only from settings.txt or from a
        // directory picked in a Browse dialog.
        txtRootPath.setEditable(false);
        txtCDTPath.setEditable(false);
        try {
            // The path is resolved against the process working directory; if the file is absent or
            // unreadable, the exception lands in the empty catch and every widget keeps the
            // default set in initComponents.
            BufferedReader in = new BufferedReader(new FileReader("./settings.txt"));
            if (in == null) {
                System.out.println("You have not customized your settings yet.");
            } 
            else {
                // Lines are read in exactly the order btnOKActionPerformed writes them: root path,
                // tool, tool path, language, granularity, renaming, UPIT, mode. Reordering either
                // side shifts every value into the wrong widget.
                txtRootPath.setText(in.readLine());
                // The boxes are not editable, so a line that matches none of a box's items leaves
                // that box's selection as it was.
                cmbCDT.setSelectedItem(in.readLine());
                txtCDTPath.setText(in.readLine());
                cmbLang.setSelectedItem(in.readLine());
                cmbGranularity.setSelectedItem(in.readLine());
                cmbRenaming.setSelectedItem(in.readLine());
                cmbUPIT.setSelectedItem(in.readLine());
                cmbMode.setSelectedItem(in.readLine());
                in.close();
            }
        } 
        catch (Exception e) {}
    }

    /** 
     * This method is called from within the constructor to 
     * initialize the form.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {
        // Every widget is created before any is configured, because the listeners and layout
        // groups below refer to all of them.
        selFileChooser = new JFileChooser();
        jLabel1 = new JLabel();
        txtRootPath = new JTextField();
        brRootPath = new JButton();
        txtCDTPath = new JTextField();
        brNiCadPath = new JButton();
        jLabel2 = new JLabel();
        btnOK = new JButton();
        btnCancel = new JButton();
        jLabel3 = new JLabel();
        cmbLang = new JComboBox();
        cmbRenaming = new JComboBox();
        jLabel4 = new JLabel();
        cmbCDT = new JComboBox();
        jLabel5 = new JLabel();
        jLabel6 = new JLabel();
        cmbMode = new JComboBox();
        cmbGranularity = new JComboBox();
        jLabel7 = new JLabel();
        cmbUPIT = new JComboBox();
        jLabel8 = new JLabel();
        // Closing by the title bar disposes this window alone, as Ok and Cancel do.
        setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        jLabel1.setText("Root Directory");
        brRootPath.setText("Browse");
        // Each anonymous listener only forwards to a private handler method, so the behaviour
        // lives in the named methods further down.
        brRootPath.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                brRootPathActionPerformed(evt);
            }
        });
        brNiCadPath.setText("Browse");
        brNiCadPath.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                brNiCadPathActionPerformed(evt);
            }
        });
        jLabel2.setText("CD Tool Path");
        btnOK.setText("Ok");
        btnOK.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnOKActionPerformed(evt);
            }
        });
        btnCancel.setText("Cancel");
        btnCancel.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnCancelActionPerformed(evt);
            }
        });
        jLabel3.setText("Language");
        // The first item of each model is the selection shown when settings.txt is missing, so
        // Java is the default language here; the file stores the item text, so renaming an item
        // stops older files from selecting it.
        cmbLang.setModel(new DefaultComboBoxModel(new String[] { "Java", "C", "C#" }));
        cmbLang.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                cmbLangActionPerformed(evt);
            }
        });
        cmbRenaming.setModel(new DefaultComboBoxModel(new String[] { "Consistent Renaming", "Blind Renaming", "No Renaming" }));
        cmbRenaming.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                cmbRenamingActionPerformed(evt);
            }
        });
        jLabel4.setText("Renaming");
        // With one item the box offers no other choice, but its value is still saved and loaded
        // like the others.
        cmbCDT.setModel(new DefaultComboBoxModel(new String[] { "NiCad" }));
        cmbCDT.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                cmbCDTActionPerformed(evt);
            }
        });
        jLabel5.setText("Clone Detection Tool");
        jLabel6.setText("gCad Mode");
        cmbMode.setModel(new DefaultComboBoxModel(new String[] { "Strict", "Liberal" }));
        cmbMode.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                cmbModeActionPerformed(evt);
            }
        });
        cmbGranularity.setModel(new DefaultComboBoxModel(new String[] { "Block", "Function" }));
        cmbGranularity.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                cmbGranularityActionPerformed(evt);
            }
        });
        jLabel7.setText("Granularity");
        // UPIT choices are strings, so the saved line is the item text itself, for example 0.2.
        cmbUPIT.setModel(new DefaultComboBoxModel(new String[] { "0.0", "0.1", "0.2", "0.3" }));
        cmbUPIT.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                cmbUPITActionPerformed(evt);
            }
        });
        jLabel8.setText("UPIT");
        // GroupLayout and LayoutStyle come from org.jdesktop.layout, not javax.swing, so their add
        // methods and constants follow that library.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // Horizontally there is a column of labels, a column of fields that start at 338 pixels
        // and stretch with the window, and a column with the two Browse buttons. UPIT keeps a
        // fixed 337-pixel box pushed right by a stretchable gap, Mode sits 73 pixels after its
        // label, and Ok and Cancel start 223 pixels in.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .add(layout.createParallelGroup(GroupLayout.LEADING)
                    .add(layout.createSequentialGroup()
                        .addContainerGap()
                        .add(layout.createParallelGroup(GroupLayout.LEADING)
                            .add(GroupLayout.TRAILING, layout.createSequentialGroup()
                                .add(jLabel8)
                                .addPreferredGap(LayoutStyle.RELATED, 116, Short.MAX_VALUE)
                                .add(cmbUPIT, GroupLayout.PREFERRED_SIZE, 337, GroupLayout.PREFERRED_SIZE))
                            .add(layout.createSequentialGroup()
                                .add(jLabel6)
                                .add(73, 73, 73)
                                .add(cmbMode, 0, 338, Short.MAX_VALUE))
                            .add(layout.createSequentialGroup()
                                .add(layout.createParallelGroup(GroupLayout.LEADING)
                                    .add(jLabel5)
                                    .add(jLabel1)
                                    .add(jLabel2)
                                    .add(jLabel3)
                                    .add(jLabel7)
                                    .add(jLabel4))
                                .addPreferredGap(LayoutStyle.RELATED)
                                .add(layout.createParallelGroup(GroupLayout.LEADING)
                                    .add(cmbRenaming, 0, 338, Short.MAX_VALUE)
                                    .add(cmbGranularity, 0, 338, Short.MAX_VALUE)
                                    .add(cmbLang, 0, 338, Short.MAX_VALUE)
                                    .add(txtCDTPath, GroupLayout.DEFAULT_SIZE, 338, Short.MAX_VALUE)
                                    .add(txtRootPath, GroupLayout.DEFAULT_SIZE, 338, Short.MAX_VALUE)
                                    .add(GroupLayout.TRAILING, cmbCDT, 0, 338, Short.MAX_VALUE))))
                        .addPreferredGap(LayoutStyle.UNRELATED)
                        .add(layout.createParallelGroup(GroupLayout.LEADING)
                            .add(brNiCadPath)
                            .add(brRootPath)))
                    .add(layout.createSequentialGroup()
                        .add(223, 223, 223)
                        .add(btnOK)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(btnCancel)))
                .addContainerGap())
        );
        // Vertically the rows run root path, tool, tool path, language, granularity, renaming,
        // UPIT and mode, followed by the buttons 18 pixels lower; the closing gap can grow without
        // limit when the window is enlarged.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(jLabel1)
                    .add(txtRootPath, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(brRootPath))
                .addPreferredGap(LayoutStyle.UNRELATED)
                .add(layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(cmbCDT, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(jLabel5))
                .add(layout.createParallelGroup(GroupLayout.LEADING)
                    .add(layout.createSequentialGroup()
                        .add(18, 18, 18)
                        .add(jLabel2))
                    .add(layout.createSequentialGroup()
                        .add(8, 8, 8)
                        .add(layout.createParallelGroup(GroupLayout.BASELINE)
                            .add(txtCDTPath, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .add(brNiCadPath))))
                .addPreferredGap(LayoutStyle.UNRELATED)
                .add(layout.createParallelGroup(GroupLayout.LEADING)
                    .add(jLabel3)
                    .add(cmbLang, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.UNRELATED)
                .add(layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(cmbGranularity, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(jLabel7))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(cmbRenaming, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(jLabel4))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(cmbUPIT, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(jLabel8))
                .addPreferredGap(LayoutStyle.UNRELATED)
                .add(layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(jLabel6)
                    .add(cmbMode, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .add(18, 18, 18)
                .add(layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(btnCancel)
                    .add(btnOK))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // pack sizes the frame to the preferred sizes the layout reports, so no explicit window
        // size is needed.
        pack();
    }

    /** 
     * Browse root directory
     */
    private void brRootPathActionPerformed(ActionEvent evt) {
        // This is set before every show because the chooser is shared; only directories can be
        // picked.
        selFileChooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        // showOpenDialog blocks until the dialog closes; Cancel or closing the dialog returns
        // something other than APPROVE_OPTION and leaves the field unchanged.
        int returnVal = selFileChooser.showOpenDialog(this);
        if (returnVal == JFileChooser.APPROVE_OPTION) {
            System.out.println("getCurrentDirectory(): " + selFileChooser.getCurrentDirectory());
            // The absolute path of the chosen directory replaces the field text, and it reaches
            // settings.txt only when Ok is pressed.
            txtRootPath.setText(selFileChooser.getSelectedFile().getAbsolutePath());
        }
    }

    /** 
     * Cancel and close the settings windows
     */
    private void btnCancelActionPerformed(ActionEvent evt) {
        // Disposing drops every edit made since the window opened.
        dispose();
    }

    /** 
     * Save settings into settings.txt
     */
    private void btnOKActionPerformed(ActionEvent evt) {
        try {
            // FileWriter creates settings.txt in the working directory, or empties an existing
            // one, before the eight lines are written.
            BufferedWriter out = new BufferedWriter(new FileWriter("./settings.txt"));
            out.write(txtRootPath.getText());
            out.newLine();
            // Each value goes on its own line in the order load reads them; newLine writes the
            // platform separator, which readLine accepts. toString on getSelectedItem throws if a
            // box has no selection, and the catch then reports the failure.
            out.write(cmbCDT.getSelectedItem().toString());
            out.newLine();
            out.write(txtCDTPath.getText());
            out.newLine();
            out.write(cmbLang.getSelectedItem().toString());
            out.newLine();
            out.write(cmbGranularity.getSelectedItem().toString());
            out.newLine();
            out.write(cmbRenaming.getSelectedItem().toString());
            out.newLine();
            out.write(cmbUPIT.getSelectedItem().toString());
            out.newLine();
            out.write(cmbMode.getSelectedItem().toString());
            out.newLine();
            out.close();
            // Any exception before here skips both dispose and the message, so the window stays
            // open and the alert below reports the failure.
            dispose();
            // The modal confirmation appears after the settings window has already been disposed.
            JOptionPane.showMessageDialog(this, "Current Settings have been saved successfully!");
        } 
        catch (Exception e) {
            // Any failure, from opening the file to a box with no selection, ends here; the window
            // stays open with the user's edits, so saving can be tried again.
            JOptionPane.showMessageDialog(this, "Could not save the settings!", "Alert", JOptionPane.ERROR_MESSAGE);
        }
    }

    /** 
     * Browse CDT path
     */
    private void brNiCadPathActionPerformed(ActionEvent evt) {
        // These are the same steps as the root-path Browse, but the chosen directory fills the
        // tool path field.
        selFileChooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        int returnVal = selFileChooser.showOpenDialog(this);
        if (returnVal == JFileChooser.APPROVE_OPTION) {
            System.out.println("getCurrentDirectory(): " + selFileChooser.getCurrentDirectory());
            txtCDTPath.setText(selFileChooser.getSelectedFile().getAbsolutePath());
        }
    }

    /**
     * The combo box handlers do nothing; selections matter only when Ok writes them to
     * settings.txt.
     */
    private void cmbLangActionPerformed(ActionEvent evt) {}

    private void cmbRenamingActionPerformed(ActionEvent evt) {}

    private void cmbCDTActionPerformed(ActionEvent evt) {}

    private void cmbModeActionPerformed(ActionEvent evt) {}

    private void cmbGranularityActionPerformed(ActionEvent evt) {}

    private void cmbUPITActionPerformed(ActionEvent evt) {}

    /** 
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        // invokeLater builds and shows the frame on the Swing event thread, where Swing components
        // are meant to be created and used.
        EventQueue.invokeLater(new Runnable() {
            public void run() {
                new settings().setVisible(true);
            }
        });
    }

    // Variables declaration - do not modify
    private JButton brRootPath;
    private JButton brNiCadPath;
    private JButton btnCancel;
    private JButton btnOK;
    private JComboBox cmbCDT;
    private JComboBox cmbGranularity;
    private JComboBox cmbLang;
    private JComboBox cmbMode;
    private JComboBox cmbRenaming;
    private JComboBox cmbUPIT;
    private JLabel	jLabel1;
    private JLabel	jLabel2;
    private JLabel	jLabel3;
    private JLabel	jLabel4;
    private JLabel	jLabel5;
    private JLabel	jLabel6;
    private JLabel	jLabel7;
    private JLabel	jLabel8;
    /**
     * Both Browse handlers share this chooser, so each dialog opens where the previous one left
     * off.
     */
    private JFileChooser selFileChooser;
    /**
     * Both path fields are read-only; their text comes from load or from the Browse handlers.
     */
    private JTextField txtCDTPath;
    private JTextField txtRootPath;
    // End of variables declaration
}
