/*
 * Holds the MainFrame it was created with and passes every action event of the Help Content menu
 * item, unchanged, to that frame's handler.
 */
package GalroBex.IU;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the Help Content menu item's action to MainFrame.jMenuItem8_actionPerformed.
 */
class MainFrame_jMenuItem8_actionAdapter implements ActionListener {
  MainFrame adaptee;

  MainFrame_jMenuItem8_actionAdapter(MainFrame adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jMenuItem8_actionPerformed(e);
  }
}
