/*
 * Forwards the second toolbar button's action to MainFrame.jButton2_actionPerformed, which saves
 * the output buffer to a file.
 */
package GalroBex.IU;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MainFrame_jButton2_actionAdapter implements ActionListener {
  MainFrame adaptee;

  MainFrame_jButton2_actionAdapter(MainFrame adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButton2_actionPerformed(e);
  }
}
