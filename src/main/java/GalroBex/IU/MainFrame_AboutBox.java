/*
 * Shows the program name and a one-line description in a fixed-size dialog; the dialog listens to
 * its own OK button, which disposes it.
 */
package GalroBex.IU;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * La boîte à propos de GalroBex.
 */
public class MainFrame_AboutBox extends JDialog implements ActionListener {
  JPanel jPanel1=new JPanel();
  JPanel jPanel2=new JPanel();
  GridLayout gridLayout1=new GridLayout(2,1);
  JLabel jLabel1=new JLabel();
  JLabel jLabel2=new JLabel();
  JButton okButton=new JButton();

  /**
   * pack runs even if building failed, so the dialog is sized to whatever was added.
   */
  public MainFrame_AboutBox(Frame parent) {
    super(parent);
    try {
      jbInit();
    } catch(Exception e) {
      e.printStackTrace();
    }
    pack();
  }

  private void jbInit() throws Exception {
    this.setTitle("About");
    jPanel1.setLayout(gridLayout1);
    jPanel1.setBorder(BorderFactory.createEmptyBorder(10,10,10,10));
    jLabel1.setText("GalroBex");
    jLabel2.setText("Random generation of sequences from rational expressions and PROSITE patterns.");
    okButton.setText("OK");
    okButton.addActionListener(this);
    jPanel1.add(jLabel1);
    jPanel1.add(jLabel2);
    jPanel2.add(okButton);
    this.getContentPane().add(jPanel1,BorderLayout.CENTER);
    this.getContentPane().add(jPanel2,BorderLayout.SOUTH);
    setResizable(false);
  }

  /**
   * okButton is the only source registered, so any action here closes and releases the dialog.
   */
  public void actionPerformed(ActionEvent e) {
    dispose();
  }
}
