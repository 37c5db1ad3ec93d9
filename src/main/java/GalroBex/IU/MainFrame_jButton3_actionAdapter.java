/*
 * Forwards the help toolbar button's action to MainFrame.jButton3_actionPerformed, which opens the
 * about box.
 */
package GalroBex.IU;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MainFrame_jButton3_actionAdapter implements ActionListener {
  MainFrame adaptee;

  MainFrame_jButton3_actionAdapter(MainFrame adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButton3_actionPerformed(e);
  }
}
