/*
 * Shows help text in a read-only, wrapping text area; the text is read once, when the dialog is
 * built, from the help.txt resource in this class's package.
 */
package GalroBex.IU;

import java.awt.BorderLayout;

import javax.swing.JDialog;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * L'aide de GalroBex, lue dans le fichier help.txt à côté de cette classe.
 */
public class HelpDialog extends JDialog {
  JScrollPane jScrollPane1=new JScrollPane();
  JTextArea jTextArea1=new JTextArea();

  public HelpDialog() {
    try {
      jbInit();
    } catch(Exception e) {
      e.printStackTrace();
    }
  }

  private void jbInit() throws Exception {
    this.setTitle("GalroBex Help");
    jTextArea1.setEditable(false);
    jTextArea1.setLineWrap(true);
    jTextArea1.setWrapStyleWord(true);
    jTextArea1.setText(new String(HelpDialog.class.getResourceAsStream("help.txt").readAllBytes(),"UTF-8"));
    // Puts the caret at the start so the scroll pane opens at the top of the text.
    jTextArea1.setCaretPosition(0);
    jScrollPane1.getViewport().add(jTextArea1,null);
    this.getContentPane().add(jScrollPane1,BorderLayout.CENTER);
  }
}
