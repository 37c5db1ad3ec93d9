/*
 * Turns each println(String) into a result line, newline included, passed to MainFrame.addResult;
 * the underlying stream discards everything else.
 */
package GalroBex.IU;

import java.io.OutputStream;
import java.io.PrintStream;

/**
 * Sortie de la génération : chaque ligne est un résultat remis à MainFrame.addResult.
 */
public class MainFramePrintStream extends PrintStream {
  private MainFrame _frame;

  public MainFramePrintStream(MainFrame frame) {
    super(OutputStream.nullOutputStream());
    _frame=frame;
  }

  public void println(String result) {
    _frame.addResult(result+"\n");
  }
}
