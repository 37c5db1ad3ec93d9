/*
 * A ReOpen menu entry whose label is the path of the file it reloads: clicking it passes that
 * label to MainFrame.loadFile on the frame it was built with.
 */
package GalroBex.IU;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;

/**
 * Entrée du menu ReOpen : affiche le chemin d'un fichier et le recharge quand on la choisit.
 */
public class MenuAction extends JMenuItem implements ActionListener {
  private MainFrame _frame;

  public MenuAction(String fileName, MainFrame frame) {
    super(fileName);
    _frame=frame;
    addActionListener(this);
  }

  public void actionPerformed(ActionEvent e) {
    _frame.loadFile(getText());
  }
}
