/*
 * Asks how many sequences of what size to generate and where to send them, prefilled from the
 * shared values in GalroBex. A caller shows the modal dialog and, once it returns, reads
 * getReturnValue and the getters. OK hides the dialog only after its checks pass, setting the
 * value to 0, while Cancel or closing leaves it at 1.
 */
package GalroBex.IU;

import GalroBex.GalroBex;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Configuration de la génération : combien de séquences, de quelle taille, et vers quelles sorties.
 * getReturnValue() vaut 0 après OK, 1 après Cancel ou la fermeture.
 */
public class GalroBexDialog extends JDialog {
  JPanel jPanel1=new JPanel();
  JPanel jPanel2=new JPanel();
  GridLayout gridLayout1=new GridLayout(0,2,5,5);
  JLabel jLabel1=new JLabel();
  JLabel descriptionFile=new JLabel();
  JLabel jLabel2=new JLabel();
  IntField howMany=new IntField();
  JLabel jLabel3=new JLabel();
  IntField sequenceSize=new IntField();
  JCheckBox toBuffer=new JCheckBox();
  JLabel jLabel4=new JLabel();
  JCheckBox toFile=new JCheckBox();
  JTextField fileName=new JTextField();
  JButton okButton=new JButton();
  JButton cancelButton=new JButton();
  /**
   * 1 means cancelled; it becomes 0 only in okButton_actionPerformed.
   */
  int returnValue=1;

  public GalroBexDialog(Frame frame, String title, boolean modal) {
    super(frame,title,modal);
    try {
      jbInit();
      pack();
    } catch(Exception e) {
      e.printStackTrace();
    }
  }

  private void jbInit() throws Exception {
    jPanel1.setLayout(gridLayout1);
    jPanel1.setBorder(BorderFactory.createEmptyBorder(10,10,10,10));
    jLabel1.setText("Description file :");
    jLabel2.setText("How many ?");
    howMany.setText(""+GalroBex.getHowMany());
    jLabel3.setText("Sequence size :");
    sequenceSize.setText(""+GalroBex.getSize());
    toBuffer.setText("Output to buffer");
    toBuffer.setSelected(true);
    toFile.setText("Output to file :");
    okButton.setText("OK");
    okButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        okButton_actionPerformed(e);
      }
    });
    cancelButton.setText("Cancel");
    cancelButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        setVisible(false);
      }
    });
    jPanel1.add(jLabel1);
    jPanel1.add(descriptionFile);
    jPanel1.add(jLabel2);
    jPanel1.add(howMany);
    jPanel1.add(jLabel3);
    jPanel1.add(sequenceSize);
    jPanel1.add(toBuffer);
    // jLabel4 has no text: it fills the right cell of the two-column grid, so the toFile box and
    // the file name field share the next row.
    jPanel1.add(jLabel4);
    jPanel1.add(toFile);
    jPanel1.add(fileName);
    jPanel2.add(okButton);
    jPanel2.add(cancelButton);
    this.getContentPane().add(jPanel1,BorderLayout.CENTER);
    this.getContentPane().add(jPanel2,BorderLayout.SOUTH);
  }

  /**
   * Packs again because a longer path widens the label.
   */
  public void setDescriptionFileName(String name) {
    descriptionFile.setText(name);
    pack();
  }

  /**
   * Resets to cancelled at every showing, so an earlier OK does not carry over to the next use.
   */
  public void show() {
    returnValue=1;
    super.show();
  }

  public int getReturnValue() {return returnValue;}
  public int getHowMany() {return toInt(howMany);}
  public int getSequenceSize() {return toInt(sequenceSize);}
  public boolean outToBuffer() {return toBuffer.isSelected();}
  public boolean outToFile() {return toFile.isSelected();}
  public String outputFilename() {return fileName.getText();}

  /**
   * Text that is not an int, including an empty field, reads as 0.
   */
  private int toInt(IntField field) {
    try {
      return Integer.parseInt(field.getText());
    } catch (NumberFormatException e) {
      return 0;
    }
  }

  void okButton_actionPerformed(ActionEvent e) {
    String error=null;
    // The checks run in order and only the first failure is shown; a blank or non-numeric field
    // counts as 0 and fails the first check.
    if (getHowMany()==0||getSequenceSize()==0) error="How many and the sequence size must be at least 1.";
    else if (!outToBuffer()&&!outToFile()) error="Choose an output : buffer and/or file.";
    else if (outToFile()&&outputFilename().equals("")) error="Give the output file name.";
    if (error!=null) JOptionPane.showMessageDialog(this,error,"Error",JOptionPane.ERROR_MESSAGE);
    else {
      // Hiding the modal dialog returns control to the caller that showed it.
      returnValue=0;
      setVisible(false);
    }
  }
}
