/*
 * Drives the real frame from tests, with one frame shared by all of them. Generations run on a
 * GenerationThread that is joined before the output and error buffers are checked, and menu items
 * are clicked directly, with a helper thread answering the file chooser.
 */
package GalroBex.IU;

import static org.junit.Assert.*;

import GalroBex.GalroBex;
import GalroBex.ratexpr.GalroBexScanner;
import GalroBex.ratexpr.GeneratorRational;
import GalroBex.ratexpr.ParserTest;
import GalroBex.ratexpr.parser;

import java.awt.FileDialog;
import java.awt.Window;
import java.io.File;
import java.io.FileReader;
import java.math.BigDecimal;
import java.nio.file.Files;

import org.junit.BeforeClass;
import org.junit.Test;

public class MainFrameTest {
  static MainFrame frame;

  @BeforeClass
  public static void open() {
    frame=new MainFrame();
    frame.generationConfig=new GalroBexDialog(frame,"",true);
  }

  /**
   * Writes a LETTERS description for the expression, publishes its path and runs a generation to
   * its end; the thread hides the frame's progress dialog when it stops.
   */
  static void generate(String expression) throws Exception {
    GalroBex.setFileName(ParserTest.write("TYPE = RATIONAL LANGAGE = RATIONAL SYMBOLS = LETTERS EXPRESSION = "+expression).getPath());
    GenerationThread thread=new GenerationThread();
    thread.setDialog(frame.progress);
    thread.start();
    thread.join();
  }

  @Test
  public void generationFillsTheOutputBuffer() throws Exception {
    GalroBex.setHowMany(5);
    GalroBex.setSize(4);
    generate("(a+b)*");
    String[] lines=frame.jTextArea1.getText().split("\n");
    assertEquals(5,lines.length);
    // With LETTERS, each sequence is four letters with no spaces.
    for (String line : lines) assertTrue(line,line.matches("[ab]{4}"));
    assertEquals("  Generation complete ! 5 sequences generated .",frame.statusBar.getText());
  }

  @Test
  public void syntaxErrorGoesToTheErrorBuffer() throws Exception {
    generate("(a+b");
    // The description text is 70 characters long, so the end of file at offset 70 is column 70 + 1
    // = 71, where the ')' is missing.
    assertTrue(frame.jTextArea2.getText(),frame.jTextArea2.getText().contains("Syntax Error at line 1 chars 71-71"));
  }

  @Test
  public void saveErrorBufferItemWritesTheErrorBuffer() throws Exception {
    File file=ParserTest.write("");
    frame.jTextArea2.setText("Syntax Error\n");
    // Polls for a showing FileDialog, fills in the target file and disposes the dialog, acting as
    // the user while doClick runs; a RuntimeException thrown while the dialog is not yet ready is
    // swallowed and the poll repeats.
    Thread chooser=new Thread(() -> {
      for (;;) for (Window window : Window.getWindows())
        if (window instanceof FileDialog&&window.isShowing()) try {
          ((FileDialog)window).setDirectory(file.getParent()+File.separator);
          ((FileDialog)window).setFile(file.getName());
          window.dispose();
          return;
        } catch (RuntimeException peerNotReady) {}
    });
    // As a daemon, this thread never keeps the JVM alive.
    chooser.setDaemon(true);
    chooser.start();
    frame.jMenuItem7.doClick();
    assertEquals("Syntax Error\n",Files.readString(file.toPath()));
  }

  @Test
  public void reopenItemLoadsItsFile() throws Exception {
    File file=ParserTest.write("");
    new MenuAction(file.getPath(),frame).doClick();
    assertEquals("GalroBex - "+file.getAbsolutePath(),frame.getTitle());
    assertEquals(file.getAbsolutePath(),GalroBex.getFileName());
  }

  @Test
  public void comptageWeighsLettersByTheirCounts() throws Exception {
    File description=ParserTest.write("");
    ComptageDialog dialog=new ComptageDialog(frame,"",true);
    // A counts 3 (two in ACGTA and one after the dash) and lowercase a counts 1; '>', '-', the
    // space and the digits are not letters.
    dialog.sequenceFile.setText(ParserTest.write("ACGTA\n>a-A 12").getPath());
    dialog.descriptionFile.setText(description.getPath());
    dialog.buildButton_actionPerformed(null);
    parser p=new parser(new GalroBexScanner(new FileReader(description)));
    p.parse();
    assertArrayEquals(new String[] {"A","C","G","T","a"},p.getLexique());
    assertArrayEquals(new BigDecimal[] {new BigDecimal(3),BigDecimal.ONE,BigDecimal.ONE,BigDecimal.ONE,BigDecimal.ONE},p.getPoids());
    assertEquals(10,new GeneratorRational(description).generateRandomWord(10).length());
  }
}
