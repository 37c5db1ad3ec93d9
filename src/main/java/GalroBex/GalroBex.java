/*
 * Starts the program by showing a centred MainFrame, and keeps in static fields what the window,
 * the generation thread and the generator share: the output and error streams, an optional
 * progress receiver, the sequence count and size, and the description file path.
 */
package GalroBex;

import GalroBex.IU.MainFrame;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.io.PrintStream;

/**
 * Démarrage de GalroBex, et l'état que partagent la fenêtre, l'analyseur et le générateur.
 */
public class GalroBex {
  public static PrintStream out=System.out;
  public static PrintStream err=System.err;
  public static WorkProgress progress=null;
  private static int size;
  private static int howMany;
  private static String fileName="";

  public static void setSize(int s) {size=s;}
  public static int getSize() {return size;}
  public static void setHowMany(int h) {howMany=h;}
  public static int getHowMany() {return howMany;}
  public static void setFileName(String name) {fileName=name;}
  public static String getFileName() {return fileName;}

  public static void main(String[] args) {
    MainFrame frame=new MainFrame();
    Dimension screenSize=Toolkit.getDefaultToolkit().getScreenSize();
    Dimension frameSize=frame.getSize();
    // Centres the frame: a 1920x1080 screen and a 400x300 frame give the location (760, 390).
    frame.setLocation((screenSize.width-frameSize.width)/2,(screenSize.height-frameSize.height)/2);
    frame.setVisible(true);
  }
}
