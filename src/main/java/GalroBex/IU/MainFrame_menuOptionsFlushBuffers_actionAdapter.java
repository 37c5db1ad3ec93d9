/*
 * Holds the MainFrame it was created with and passes every action event of the Flush buffers menu
 * item, unchanged, to that frame's menuOptionsFlushBuffers_actionPerformed handler.
 */
package GalroBex.IU;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the Flush buffers menu item's action to MainFrame.menuOptionsFlushBuffers_actionPerformed.
 */
class MainFrame_menuOptionsFlushBuffers_actionAdapter implements ActionListener {
  MainFrame adaptee;

  MainFrame_menuOptionsFlushBuffers_actionAdapter(MainFrame adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.menuOptionsFlushBuffers_actionPerformed(e);
  }
}
