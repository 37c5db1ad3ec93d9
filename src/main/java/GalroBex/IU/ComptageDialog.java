/*
 * Builds an order-0 Markov description file from a sequence file. Every letter in the sequence
 * file is counted, and the file written declares a rational expression that is the star of the
 * union of those letters, each weighted by its count. The two '...' buttons fill the path fields
 * through a native file chooser, Build reads both fields and writes the file, and Cancel only
 * hides the dialog. Errors are shown in a message box and nothing is written.
 */
package GalroBex.IU;

import java.awt.BorderLayout;
import java.awt.FileDialog;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Map;
import java.util.TreeMap;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Construit un fichier de description markovien d'ordre 0 : l'étoile de l'union des lettres d'un
 * fichier de séquences, chaque lettre pesant son nombre d'occurrences.
 */
public class ComptageDialog extends JDialog {
  JPanel jPanel1=new JPanel();
  JPanel jPanel2=new JPanel();
  JPanel jPanel3=new JPanel(new GridLayout(2,1,5,5));
  JPanel jPanel4=new JPanel(new GridLayout(2,1,5,5));
  JPanel jPanel5=new JPanel(new GridLayout(2,1,5,5));
  BorderLayout borderLayout1=new BorderLayout(5,5);
  JLabel jLabel1=new JLabel();
  JTextField sequenceFile=new JTextField(25);
  JButton jButton1=new JButton();
  JLabel jLabel2=new JLabel();
  JTextField descriptionFile=new JTextField(25);
  JButton jButton2=new JButton();
  JButton buildButton=new JButton();
  JButton cancelButton=new JButton();
  JLabel statusLabel=new JLabel();

  /**
   * Lays out the components and sizes the dialog; a failure while building is printed, and the
   * dialog keeps what was added up to that point.
   */
  public ComptageDialog(Frame frame, String title, boolean modal) {
    super(frame,title,modal);
    try {
      jbInit();
      pack();
    } catch(Exception e) {
      e.printStackTrace();
    }
  }

  private void jbInit() throws Exception {
    jPanel1.setLayout(borderLayout1);
    jPanel1.setBorder(BorderFactory.createEmptyBorder(10,10,10,10));
    jLabel1.setText("Sequence file :");
    jLabel2.setText("Description file :");
    jButton1.setText("...");
    jButton1.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        choose(sequenceFile,"Choose a sequence file.",FileDialog.LOAD);
      }
    });
    jButton2.setText("...");
    jButton2.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        choose(descriptionFile,"Save the description file as ...",FileDialog.SAVE);
      }
    });
    buildButton.setText("Build");
    buildButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        buildButton_actionPerformed(e);
      }
    });
    cancelButton.setText("Cancel");
    cancelButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        setVisible(false);
      }
    });
    // A single space keeps the status row at text height before any message is shown.
    statusLabel.setText(" ");
    jPanel3.add(jLabel1);
    jPanel3.add(jLabel2);
    jPanel4.add(sequenceFile);
    jPanel4.add(descriptionFile);
    jPanel5.add(jButton1);
    jPanel5.add(jButton2);
    jPanel1.add(jPanel3,BorderLayout.WEST);
    jPanel1.add(jPanel4,BorderLayout.CENTER);
    jPanel1.add(jPanel5,BorderLayout.EAST);
    jPanel2.add(buildButton);
    jPanel2.add(cancelButton);
    this.getContentPane().add(jPanel1,BorderLayout.NORTH);
    this.getContentPane().add(statusLabel,BorderLayout.CENTER);
    this.getContentPane().add(jPanel2,BorderLayout.SOUTH);
  }

  /**
   * Puts the chosen directory and file into field; cancelling the chooser gives a null file, so
   * the field keeps its text.
   */
  void choose(JTextField field, String title, int mode) {
    FileDialog chooser=new FileDialog(this,title,mode);
    chooser.show();
    if (chooser.getFile()!=null&&chooser.getDirectory()!=null)
      field.setText(chooser.getDirectory()+chooser.getFile());
  }

  /**
   * Counts the letters in the sequence file, then writes the description in one go. With
   * "ACGTA\n>a-A 12" the counts are A:3, C:1, G:1, T:1, a:1, which gives EXPRESSION = (A+C+G+T+a)*
   * and WEIGHTS = A:3 C:1 G:1 T:1 a:1.
   */
  void buildButton_actionPerformed(ActionEvent e) {
    String in=sequenceFile.getText(), out=descriptionFile.getText();
    TreeMap<Character,Integer> counts=new TreeMap<Character,Integer>();
    try {
      if (in.equals("")||out.equals("")) throw new IOException("Give the sequence file and the description file.");
      FileReader fr=new FileReader(in);
      // Reads one character at a time; Character.isLetter drops digits, punctuation and line
      // breaks, and upper and lower case stay separate keys.
      for (int c=fr.read();c!=-1;c=fr.read())
        if (Character.isLetter((char)c)) counts.merge((char)c,1,Integer::sum);
      fr.close();
      if (counts.isEmpty()) throw new IOException("No letter in \""+in+"\".");
      StringBuffer expression=new StringBuffer(), weights=new StringBuffer();
      // TreeMap iterates in character order, so the letters come out sorted, with uppercase before
      // lowercase.
      for (Map.Entry<Character,Integer> count : counts.entrySet()) {
        // The first letter opens the parenthesis and later ones are joined by '+'; the closing
        // ')*' is added when the text is written.
        expression.append(expression.length()==0?"(":"+").append(count.getKey());
        weights.append(' ').append(count.getKey()).append(':').append(count.getValue());
      }
      FileWriter fw=new FileWriter(out);
      fw.write("TYPE = RATIONAL\nLANGAGE = RATIONAL\nSYMBOLS = LETTERS\nEXPRESSION = "+expression+")*\nWEIGHTS ="+weights+"\n");
      fw.close();
      statusLabel.setText("  Description file written to \""+new File(out).getAbsolutePath()+"\".");
    } catch (IOException io) {
      JOptionPane.showMessageDialog(this,io.getMessage(),"Error",JOptionPane.ERROR_MESSAGE);
    }
  }
}
