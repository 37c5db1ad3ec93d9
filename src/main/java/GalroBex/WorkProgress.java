/*
 * Callers set the work name and the total first, then report progress counts against that total.
 */
package GalroBex;

/**
 * Reçoit l'avancement d'un travail long : son nom, sa quantité totale et la quantité faite.
 */
public interface WorkProgress {
  public void setWorkName(String name);
  public void setAmount(long progressTotal);
  public void setProgress(long currentProgress);
}
