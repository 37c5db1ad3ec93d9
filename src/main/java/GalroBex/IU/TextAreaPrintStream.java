/*
 * Prints to a text area; autoflush is on, so every println is passed on at once.
 */
package GalroBex.IU;

import java.io.PrintStream;

import javax.swing.JTextArea;

/**
 * Flux d'impression vers une zone de texte (le tampon d'erreurs).
 */
public class TextAreaPrintStream extends PrintStream {
  public TextAreaPrintStream(JTextArea area) {
    super(new JTextAreaOutputStream(area),true);
  }
}
