package GalroBex.IU;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the GalroBex toolbar button's action to MainFrame, which starts a generation.
 */
class MainFrame_jButton4_actionAdapter implements ActionListener {
  MainFrame adaptee;

  MainFrame_jButton4_actionAdapter(MainFrame adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButton4_actionPerformed(e);
  }
}
