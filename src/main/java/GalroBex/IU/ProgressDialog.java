/*
 * Shows generation progress in a bar and owns the thread that does the work. The thread given to
 * setThread starts when the dialog appears, and closing the window interrupts it. A modal caller
 * shows the dialog, the thread runs while the dialog is up, and GenerationThread hides the dialog
 * when it is done.
 */
package GalroBex.IU;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

/**
 * Boîte qui montre l'avancement de la génération. Le thread donné par setThread démarre quand la
 * boîte est à l'écran ; fermer la boîte l'interrompt.
 */
public class ProgressDialog extends JDialog {
  JPanel jPanel1=new JPanel();
  BorderLayout borderLayout1=new BorderLayout();
  JProgressBar jProgressBar1=new JProgressBar();
  Thread thread=null;

  public ProgressDialog(Frame frame, String title, boolean modal) {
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
    jProgressBar1.setStringPainted(true);
    jProgressBar1.setPreferredSize(new Dimension(300,24));
    jPanel1.add(jProgressBar1,BorderLayout.CENTER);
    this.getContentPane().add(jPanel1);
    this.addComponentListener(new ComponentAdapter() {
      public void componentShown(ComponentEvent e) {
        // Only a thread still in state NEW is started, because starting a thread a second time
        // throws IllegalThreadStateException when the dialog is shown again.
        if (thread!=null&&thread.getState()==Thread.State.NEW) thread.start();
      }
    });
    this.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) {
        // Interrupting only sets the flag; GenerationThread checks it between two sequences.
        if (thread!=null) thread.interrupt();
      }
    });
  }

  public void setMax(int max) {jProgressBar1.setMaximum(max);}
  public void setProgress(int progress) {jProgressBar1.setValue(progress);}
  public void setThread(Thread t) {thread=t;}
}
