/*
 * Holds the MainFrame it was created with and passes every action event of the Exit menu item,
 * unchanged, to that frame's handler.
 */
package GalroBex.IU;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the Exit menu item's action to MainFrame.fileExit_actionPerformed.
 */
class MainFrame_menuFileExit_ActionAdapter implements ActionListener {
  MainFrame adaptee;

  MainFrame_menuFileExit_ActionAdapter(MainFrame adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.fileExit_actionPerformed(e);
  }
}
