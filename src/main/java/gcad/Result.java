package gcad;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * View → Result: shows a result summary read-only, with its file's path as the title. The
 * title-bar button closes this window alone.
 */
public class Result extends JFrame {
    JTextArea text = new JTextArea();

    public Result() {
        text.setEditable(false);
        getContentPane().add(new JScrollPane(text));
        setSize(600, 400);
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                dispose();
            }
        });
    }

    public void setContent(String content, String filePath) {
        text.setText(content);
        text.setCaretPosition(0);
        setTitle(filePath);
    }
}
