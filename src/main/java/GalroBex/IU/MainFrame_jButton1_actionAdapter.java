/*
 * Forwards the open-file toolbar button's action to MainFrame.jButton1_actionPerformed, which
 * shows the file chooser.
 */
package GalroBex.IU;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MainFrame_jButton1_actionAdapter implements ActionListener {
  MainFrame adaptee;

  MainFrame_jButton1_actionAdapter(MainFrame adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButton1_actionPerformed(e);
  }
}
