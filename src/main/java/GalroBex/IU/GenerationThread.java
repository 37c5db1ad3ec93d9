/*
 * Runs one generation on its own thread. It builds a generator from the shared description path,
 * prints each word to GalroBex.out and stops early when interrupted, then hides the dialog given
 * by setDialog, which must be set before start.
 */
package GalroBex.IU;

import GalroBex.GalroBex;
import GalroBex.ratexpr.GeneratorRational;

import java.io.File;

/**
 * Génère GalroBex.getHowMany() séquences de taille GalroBex.getSize() vers GalroBex.out,
 * puis cache la boîte de progression.
 */
public class GenerationThread extends Thread {
  ProgressDialog dialog=null;

  public void setDialog(ProgressDialog progressDialog) {dialog=progressDialog;}

  public void run() {
    try {
      GeneratorRational generator=new GeneratorRational(new File(GalroBex.getFileName()));
      for (int i=0;i<GalroBex.getHowMany()&&!isInterrupted();i++) {
        String sequence=generator.generateRandomWord(GalroBex.getSize()).toString();
        // Progress is relabelled after the first word, once the generator has finished counting
        // words.
        if (i==0&&GalroBex.progress!=null) {
          GalroBex.progress.setWorkName("Generation");
          GalroBex.progress.setAmount(GalroBex.getHowMany());
          GalroBex.progress.setProgress(0);
        }
        GalroBex.out.println(sequence);
      }
    } catch (Exception e) {
      GalroBex.err.println(e.getMessage());
    }
    dialog.setVisible(false);
  }
}
