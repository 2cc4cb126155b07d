/*
 * Starts the program's window: it creates CloneEvolutionUI, shows it, sizes it to 800 by 600
 * pixels, then moves it so it sits centered on the screen.
 */
package gcad;

import java.awt.Dimension;
import java.awt.Toolkit;

public class Main {    
    public static void main(String args[]) {        
        CloneEvolutionUI m = new CloneEvolutionUI();        
        m.setVisible(true);
        m.setSize(800,600);
        
        Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
        
        int w = m.getSize().width;
        int h = m.getSize().height;
        int x = (dim.width-w)/2;
        int y = (dim.height-h)/2;
        m.setLocation(x, y);
    }    
}
