package GalroBex.IU;

import GalroBex.GalroBex_2;
import GalroBex.ratexpr.GeneratorRational;

import java.io.File;

/**
 * Génère GalroBex_2.getHowMany() séquences de taille GalroBex_2.getSize() vers GalroBex_2.out,
 * puis cache la boîte de progression.
 */
public class GenerationThread extends Thread {
  ProgressDialog dialog=null;

  public void setDialog(ProgressDialog progressDialog) {dialog=progressDialog;}

  public void run() {
    try {
      GeneratorRational generator=new GeneratorRational(new File(GalroBex_2.getFileName()));
      for (int i=0;i<GalroBex_2.getHowMany()&&!isInterrupted();i++) {
        String sequence=generator.generateRandomWord(GalroBex_2.getSize()).toString();
        if (i==0&&GalroBex_2.progress!=null) {
          GalroBex_2.progress.setWorkName("Generation");
          GalroBex_2.progress.setAmount(GalroBex_2.getHowMany());
          GalroBex_2.progress.setProgress(0);
        }
        GalroBex_2.out.println(sequence);
      }
    } catch (Exception e) {
      GalroBex_2.err.println(e.getMessage());
    }
    dialog.setVisible(false);
  }
}
