package GalroBex.IU;

import java.io.IOException;
import java.io.OutputStream;

import javax.swing.JTextArea;

/**
 * write(String) is an extra overload, not an override; OutputStream's array writes still route
 * each byte through write(int).
 */
public class JTextAreaOutputStream extends OutputStream {

  private JTextArea _child;

  /**
   * Crée un stream de sortie vers une zone de texte
   * @param area JTextArea La zone de texte où envoyer la sordie
   */
  public JTextAreaOutputStream(JTextArea area) {
    super();
    _child = area;
  }

  /**
   * Ajoute le texte à la zone.
   * @param str String Le texte à envoyer
   */
  public void write(String str) throws IOException {
    _child.append(str);
  }

  /**
   * Ajoute le caractère à la zone.
   * @param b int Le caractère à renvoyer
   */
  public void write(int b) throws IOException {
    _child.append(String.valueOf((char)b));
  }
}
