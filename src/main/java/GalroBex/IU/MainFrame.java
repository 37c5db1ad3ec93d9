/*
 * Builds the main window of the sequence generator and ties its menus, toolbar and dialogs to the
 * shared static state held in GalroBex. Choosing a description file stores its absolute path with
 * GalroBex.setFileName and pushes it onto the recent-files menu. Starting a generation shows a
 * configuration dialog, copies its count and sequence size into GalroBex, then shows the progress
 * dialog while each result is recorded through addResult. addResult reads generationConfig and
 * directOut, so it depends on startGeneration having set them for the run. The recent list is read
 * from GalroBex.ini when the window opens and written back on exit.
 */
package GalroBex.IU;

import GalroBex.GalroBex;
import GalroBex.WorkProgress;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FileDialog;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.StreamTokenizer;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextArea;
import javax.swing.JToolBar;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;

/**
 * Main window. jTextArea1 is the output buffer and jTextArea2 the error buffer; the constructor
 * points GalroBex.out and err at them.
 */
public class MainFrame extends JFrame {
  JPanel contentPane;
  JMenuBar menuBar1=new JMenuBar();
  JMenu menuFile=new JMenu();
  JMenuItem menuFileExit = new JMenuItem();
  JMenu menuHelp=new JMenu();
  JMenu menuBuffers =new JMenu();
  JMenuItem menuOptionsFlushBuffers=new JMenuItem();
  JToolBar toolBar=new JToolBar();
  JButton jButton1=new JButton();
  JButton jButton2=new JButton();
  JButton jButton3=new JButton();
  ImageIcon image1;
  ImageIcon image2;
  ImageIcon image3;
  Label statusBar=new Label();
  BorderLayout borderLayout1=new BorderLayout();
  JPanel jPanel1=new JPanel();
  JPanel jPanel2=new JPanel();
  JButton jButton4=new JButton();
  BorderLayout borderLayout2=new BorderLayout();
  JPanel jPanel8=new JPanel();
  JTextArea jTextArea2=new JTextArea();
  JTextArea jTextArea1=new JTextArea();
  JLabel jLabel2=new JLabel();
  GridLayout gridLayout4=new GridLayout();
  BorderLayout borderLayout3=new BorderLayout();
  JMenuItem jMenuItem1=new JMenuItem();
  JMenuItem jMenuItem4=new JMenuItem();
  /**
   * Number of results recorded by addResult in the current run; reset to 0 by startGeneration and
   * compared with GalroBex.getHowMany() to detect an incomplete run.
   */
  int generated=0;
  JPanel jPanel7=new JPanel();
  /**
   * Writer for the output file, opened by startGeneration only when file output is chosen and
   * written by addResult during that run.
   */
  FileWriter directOut=null;
  JSplitPane jSplitPane1=new JSplitPane();
  JMenu menuUtilities=new JMenu();
  JMenuItem jMenuItem5=new JMenuItem();
  JMenuItem jMenuItem3=new JMenuItem();
  /**
   * Recent-files submenu, newest entry at index 0; its item texts are the paths saved to
   * GalroBex.ini.
   */
  JMenu recent=new JMenu();
  JLabel jLabel1=new JLabel();
  JMenuItem jMenuItem2 = new JMenuItem();
  /**
   * Created on first use and then reused, so choices made in the configuration dialog carry over
   * to the next generation.
   */
  GalroBexDialog generationConfig=null;
  JScrollPane jScrollPane1=new JScrollPane();
  JScrollPane jScrollPane2=new JScrollPane();
  JMenuItem jMenuItem7=new JMenuItem();
  ComptageDialog counter=null;
  BorderLayout borderLayout5=new BorderLayout();
  BorderLayout borderLayout4=new BorderLayout();
  JMenuItem jMenuItem6=new JMenuItem();
  JMenuItem jMenuItem8=new JMenuItem();
  /**
   * Help content dialog, sized to half the screen in jbInit and centred over the frame each time
   * it is shown.
   */
  HelpDialog _help=new HelpDialog();

  /**
   * la boîte de dialogue qui affiche la progression de la génération.
   */
  ProgressDialog progress=new ProgressDialog(this,"Generation",true);

  /**
   * Construction de la fenêtre principale de l'application
   */
  public MainFrame() {
    // Needed so that processWindowEvent receives window events, including the closing event that
    // saves the recent list and exits.
    enableEvents(AWTEvent.WINDOW_EVENT_MASK);
    // Defaults of size 10 and one sequence apply until a generation dialog sets new values.
    GalroBex.setSize(10);
    GalroBex.setHowMany(1);
    try {
      jbInit();
      // The streams are redirected only if jbInit finished; on an exception GalroBex keeps its
      // previous out and err.
      GalroBex.out=new MainFramePrintStream(this);
      GalroBex.err=new TextAreaPrintStream(jTextArea2);
    } catch(Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * ajoute le résultat de la génération au tampon de sortie.
   * @param result String le résultat de la génération sous forme d'une chaîne de
   * caractères (finissant par un '\n').
   */
  public void addResult(String result) {
    // Output can go to the buffer, the file, both or neither; the counter and status bar update in
    // every case.
    if (generationConfig.outToBuffer()) jTextArea1.append(result);
    if (generationConfig.outToFile()) {
      try {
	directOut.write(result);
      } catch (IOException io) {
	GalroBex.err.println(io.toString());
      }
    }
    // Advances the progress dialog by one per result, against the maximum set by startGeneration.
    generated++;
    progress.setProgress(generated);
    // With 5 requested, the third call shows "Generating ... 3/5" and the fifth shows "Generation
    // complete ! 5 sequences generated .".
    if (generated<GalroBex.getHowMany())
      statusBar.setText("  Generating ... "+generated+"/"+GalroBex.getHowMany());
    else
      statusBar.setText("  Generation complete ! "+
			generated+" sequences generated .");
  }

  //Component initialization
  private void jbInit() throws Exception  {
    // A 1920 by 1080 screen gives a 960 by 540 help dialog.
    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    Dimension dialogSize = new Dimension(screenSize.width/2,screenSize.height/2);
    _help.setSize(dialogSize);
    jMenuItem2.setText("GalroBex ...");
    jMenuItem2.addActionListener(new ActionListener() {public void actionPerformed(ActionEvent e) {jMenuItem2_actionPerformed(e);}});
    menuBar1.setDoubleBuffered(true);
    jLabel1.setPreferredSize(new Dimension(96, 50));
    jScrollPane1.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
    jScrollPane1.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
    jScrollPane2.setMinimumSize(new Dimension(24, 70));
    jScrollPane2.setPreferredSize(new Dimension(24, 70));
    jMenuItem4.setToolTipText("");
    jMenuItem7.setText("Save Error Buffer Content ...");
    jMenuItem7.addActionListener(new ActionListener(){public void actionPerformed(ActionEvent ae){jMenuItem7_actionPerformed(ae);}});
    jMenuItem5.addActionListener(new ActionListener(){public void actionPerformed(ActionEvent ae){jMenuItem5_actionPerformed(ae);}});
    this.addWindowListener(new WindowAdapter() {
    public void windowOpened(WindowEvent e) {
      this_windowOpened(e);
    }
  });
    jMenuItem3.addActionListener(new ActionListener() {
  public void actionPerformed(ActionEvent e) {
    jMenuItem3_actionPerformed(e);
}
});
    jMenuItem6.setText("About ...");
    jMenuItem6.addActionListener(new ActionListener() {

  public void actionPerformed(ActionEvent e) {
    jMenuItem6_actionPerformed(e);
      }
    });
    jMenuItem8.setText("Content ...");
    jMenuItem8.addActionListener(new MainFrame_jMenuItem8_actionAdapter(this));
    menuUtilities.add(jMenuItem2);
    menuUtilities.addSeparator();
    // Relative resource names resolve against this class's package, so the icons are looked up
    // under GalroBex/IU/bin.
    image1=new ImageIcon(MainFrame.class.getResource("bin/openFile.gif"));
    image2=new ImageIcon(MainFrame.class.getResource("bin/closeFile.gif"));
    image3=new ImageIcon(MainFrame.class.getResource("bin/help.gif"));
    contentPane = (JPanel) this.getContentPane();
    contentPane.setLayout(borderLayout1);
    this.setSize(new Dimension(400, 300));
    this.setTitle("GalroBex");
    statusBar.setText("   Welcome to GalroBex !");
    menuFile.setText("File");
    menuFileExit.setText("Exit");
    menuFileExit.addActionListener(new MainFrame_menuFileExit_ActionAdapter(this));
    menuBuffers.setText("Buffers");
    menuOptionsFlushBuffers.setText("Flush buffers");
    menuOptionsFlushBuffers.addActionListener(new MainFrame_menuOptionsFlushBuffers_actionAdapter(this));
    menuHelp.setText("Help");
    jButton1.setIcon(image1);
    jButton1.addActionListener(new MainFrame_jButton1_actionAdapter(this));
    jButton1.setToolTipText("Open File");
    jButton2.setIcon(image2);
    jButton2.addActionListener(new MainFrame_jButton2_actionAdapter(this));
    jButton2.setToolTipText("Close File");
    jButton3.setIcon(image3);
    jButton3.addActionListener(new MainFrame_jButton3_actionAdapter(this));
    jButton3.setToolTipText("Help");
    jPanel2.setLayout(borderLayout2);
    jPanel1.setLayout(borderLayout3);
    jButton4.setText("GalroBex");
    jButton4.addActionListener(new MainFrame_jButton4_actionAdapter(this));
    // Both text areas are read-only; only code appends to them, and the flush command clears them.
    jTextArea1.setFont(new Font("Monospaced", 0, 12));
    jTextArea1.setEditable(false);
    jPanel8.setLayout(borderLayout5);
    jPanel8.setMinimumSize(new Dimension(10, 10));
    jPanel8.setPreferredSize(new Dimension(10, 10));
    jLabel2.setHorizontalAlignment(SwingConstants.LEFT);
    jLabel2.setHorizontalTextPosition(SwingConstants.CENTER);
    jLabel2.setText("How many ?");
    gridLayout4.setRows(2);
    jTextArea2.setEditable(false);
    jMenuItem4.addActionListener(new ActionListener() {
  public void actionPerformed(ActionEvent e) {
    jMenuItem4_actionPerformed(e);
  }
});
    jPanel7.setMinimumSize(new Dimension(27, 24));
    jPanel7.setPreferredSize(new Dimension(27, 24));
    jPanel7.setLayout(borderLayout4);
    jSplitPane1.setOrientation(JSplitPane.VERTICAL_SPLIT);
    jSplitPane1.setBorder(BorderFactory.createLineBorder(Color.black));
    jSplitPane1.setContinuousLayout(true);
    jSplitPane1.setDividerSize(6);
    jSplitPane1.setOneTouchExpandable(true);
    menuUtilities.setText("Utilities");
    jMenuItem5.setText("Build Markovian GGD From File ...");
    jMenuItem4.setText("Save Output Buffer Content ...");
    jMenuItem3.setText("Open Description File ...");
    recent.setText("ReOpen ...");
    jLabel1.setText("No File Loaded ...");
    jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
    jLabel1.setHorizontalTextPosition(SwingConstants.CENTER);
    menuFile.add(jMenuItem3);
    menuFile.add(recent);
    menuFile.add(menuFileExit);
    menuUtilities.add(jMenuItem5);
    menuBuffers.add(jMenuItem4);
    menuBuffers.add(jMenuItem7);
    menuBuffers.addSeparator();
    menuBuffers.add(menuOptionsFlushBuffers);
    menuBar1.add(menuFile);
    menuBar1.add(menuBuffers);
    menuBar1.add(menuUtilities);
    menuBar1.add(menuHelp);
    this.setJMenuBar(menuBar1);
    contentPane.add(jPanel2, BorderLayout.CENTER);
    jPanel2.add(jPanel1, BorderLayout.NORTH);
    jPanel1.add(jLabel1, BorderLayout.NORTH);
    jPanel2.add(jPanel8, BorderLayout.CENTER);
    jTextArea2.setSize(jTextArea2.getWidth(),30);
    // The output area fills the centre of jPanel8, and the error area sits below it in a scroll
    // pane whose preferred height is 70 pixels.
    jScrollPane1.getViewport().add(jTextArea1,null);
    jScrollPane2.getViewport().add(jTextArea2,null);
    jPanel8.add(jScrollPane1,BorderLayout.CENTER);
    jPanel8.add(jScrollPane2,BorderLayout.SOUTH);
    jPanel7.add(statusBar, BorderLayout.CENTER);
    contentPane.add(jPanel7, BorderLayout.SOUTH);
    contentPane.add(toolBar, BorderLayout.NORTH);
    toolBar.add(jButton1);
    toolBar.add(jButton2);
    toolBar.add(jButton4);
    toolBar.add(jButton3);
    menuHelp.add(jMenuItem8);
    menuHelp.add(jMenuItem6);
    // Routes the generator's progress reports to the progress dialog, narrowing the long values to
    // int because the dialog takes ints.
    GalroBex.progress=new WorkProgress() {
      private long _amount=1,_progress=0;
      private int CHARS_PER_LINE=75;
      // set work name
      public void setWorkName(String name) {
	progress.setTitle(name);
      }
      public void setAmount(long progressTotal) {
      	progress.setMax((int)progressTotal);
      }
      public void setProgress(long currentProgress) {
	progress.setProgress((int)currentProgress);
      }
    };
  }

  /**
   * Ajoute un fichier à l'historique.
   * @param fileName String le nom du fichier à ajouter.
   */
  private void addRecent(String fileName) {
    // Keeps at most 10 entries with the newest on top; once an earlier copy is removed, the oldest
    // is dropped if the list is still full before the new one goes in.
    int i=0;
    // Every item whose text equals fileName is removed, so a path appears once and moves back to
    // the top when reopened.
    boolean done=false;
    for (i=0;i<recent.getItemCount()&&!done;i++) {
      JMenuItem menu=recent.getItem(i);
      if (fileName.equals(menu.getText())) recent.remove(menu);
    }
    // With 10 items at indices 0 to 9, the last one, index 9, is the oldest and is dropped.
    if (recent.getItemCount()>=10)
      recent.remove(9);
    MenuAction fileMenu=new MenuAction(fileName,this);
    // New entries go to index 0, so the menu lists paths from newest to oldest.
    recent.insert(fileMenu,0);
  }

  /**
   * Ouvre le fichier donné pour la génération
   * @param fileName String le fichier à ouvrir.
   */
  public void loadFile(String fileName) {
    // Unlike the chooser path in jButton1_actionPerformed, this checks that the file exists,
    // leaves the current file in place when it is missing and does not touch the recent list.
    File file=new File(fileName);
    if (file.exists()) {
      String filePath=file.getAbsolutePath();
      this.setTitle("GalroBex - "+filePath);
      jLabel1.setText(file.getName());
      GalroBex.setFileName(filePath);
    } else {
      JOptionPane.showMessageDialog(null,"File \""+fileName+"\" is no longer available !","Error",JOptionPane.ERROR_MESSAGE);
    }
  }

  /**
   * Quitte proprement l'application.
   * @param e ActionEvent qui a lancé la méthode.
   */
  public void fileExit_actionPerformed(ActionEvent e) {
    try {
      // The file is written to the current working directory and replaced on each exit.
      FileWriter fw=new FileWriter("GalroBex.ini");
      fw.write("[recent]\n");
      boolean done=false;
      if (recent.getItemCount()>0) {
	// Writing from the last item to the first stores the oldest path first; reloading through
	// addRecent, which inserts at the top, then rebuilds the same order: menu C,B,A is saved as
	// A,B,C and read back as A, then B,A, then C,B,A.
	for (int i=recent.getItemCount()-1;i>=0&&!done;i--) {
	  JMenuItem menu=recent.getItem(i);
	  fw.write(menu.getText()+"\n");
	}
      }
      fw.close();
    } catch(Exception e1) {}
      // Reached even when writing the file fails, because the exception is swallowed above.
      System.exit(0);
  }

  /**
   * Affiche la boîte à propos de l'application.
   * @param e ActionEvent qui a lancé la méthode.
   */
  public void helpAbout_actionPerformed(ActionEvent e) {
    MainFrame_AboutBox dlg = new MainFrame_AboutBox(this);
    Dimension dlgSize = dlg.getPreferredSize();
    Dimension frmSize = this.getSize();
    Point loc = this.getLocation();
    // Centres the dialog over the frame: a 400 by 300 frame at (100,50) with a 200 by 100 dialog
    // puts it at (200,150).
    dlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);
    dlg.setModal(true);
    dlg.show();
  }

  //Overridden so we can exit when window is closed
  protected void processWindowEvent(WindowEvent e) {
    super.processWindowEvent(e);
    if (e.getID() == WindowEvent.WINDOW_CLOSING) {
      // fileExit_actionPerformed does not read its event, so passing null is enough to save the
      // recent list and exit.
      fileExit_actionPerformed(null);
    }
  }

  void jButton1_actionPerformed(ActionEvent e) {
    FileDialog chooser=new FileDialog(this,"Choose a GalroBex description file.",FileDialog.LOAD);
    chooser.show();
    // Both are null when the chooser is cancelled, and then the current file stays selected.
    if (chooser.getFile()!=null&&chooser.getDirectory()!=null) {
      addRecent(chooser.getDirectory()+chooser.getFile());
      File file=new File(chooser.getDirectory()+chooser.getFile());
      String filePath=file.getAbsolutePath();
      this.setTitle("GalroBex - "+filePath);
      jLabel1.setText(file.getName());
      GalroBex.setFileName(filePath);
    }
  }


  private void startGeneration() {
    generated=0;
    // The dialog is built once and kept for later runs.
    if (generationConfig==null) generationConfig=new GalroBexDialog(this,"Generation Configuration",true);
    Dimension dialogSize=generationConfig.getSize();
    Dimension frameSize=this.getSize();
    Point loc=this.getLocation();
    generationConfig.setLocation((frameSize.width - dialogSize.width)/2+loc.x, (frameSize.height - dialogSize.height)/2+loc.y);
    // When no file has been chosen yet, the user is asked for one; cancelling leaves the name
    // empty, and the check below then skips the run.
    if (GalroBex.getFileName().equals("")) {
      FileDialog chooser=new FileDialog(this,"Choose a GalroBex description file.",FileDialog.LOAD);
      chooser.show();
      if (chooser.getFile()!=null&&chooser.getDirectory()!=null) {
	addRecent(chooser.getDirectory()+chooser.getFile());
	File file=new File(chooser.getDirectory()+chooser.getFile());
	String filePath=file.getAbsolutePath();
	this.setTitle("GalroBex - "+filePath);
	jLabel1.setText(file.getName());
	GalroBex.setFileName(filePath);
      }

    }
    // This is checked again because the chooser above may have been cancelled.
    if (!GalroBex.getFileName().equals("")) {
      generationConfig.setDescriptionFileName(GalroBex.getFileName());
      generationConfig.show();
      // Only a return value of 0 from the configuration dialog starts a run; any other value ends
      // here with nothing changed.
      if (generationConfig.getReturnValue()==0) {
	GenerationThread generationThread=new GenerationThread();
	// on definit le nombre de sequence à produire
	int how=generationConfig.getHowMany();
	// The count and size go into GalroBex before the progress dialog is shown.
	GalroBex.setHowMany(how);
	GalroBex.setSize(generationConfig.getSequenceSize());
	Dimension dlgSize = progress.getSize();
	Dimension frmSize = this.getSize();
	Point progLoc = this.getLocation();
	progress.setLocation((frmSize.width - dlgSize.width) / 2 + progLoc.x, (frmSize.height - dlgSize.height) / 2 + progLoc.y);
	// The progress maximum is the requested count, matching the one-step-per-result increments in
	// addResult.
	progress.setMax(how);
	progress.setProgress(0);
	if (generationConfig.outToFile()) {
	  try {
	    // The file is created or truncated before the progress dialog opens, so addResult can
	    // write into it while the run is shown.
	    directOut=new FileWriter(generationConfig.outputFilename());
	    progress.setThread(generationThread);
	    generationThread.setPriority(Thread.MAX_PRIORITY);
	    generationThread.setDialog(progress);
	    progress.show();
	    // The writer is closed once show() returns.
	    directOut.close();
	  } catch (IOException io) {
	    JOptionPane.showMessageDialog(null,"Couldn't create or write over \""+generationConfig.outputFilename()+"\".","I/O Error",JOptionPane.ERROR_MESSAGE);
	  }
	} else {
	  progress.setThread(generationThread);
	  generationThread.setDialog(progress);
	  generationThread.setPriority(Thread.MAX_PRIORITY);
	  progress.show();
	}
	// Catches both an interrupted run and a failed file open: if the file could not be created,
	// generated stays 0, so a request for 10 reports "Generation aborted !".
	if (generated!=GalroBex.getHowMany()) {
	  statusBar.setText("Generation aborted !");
	  progress.hide();
	}
      }
    }
  }

  void jButton4_actionPerformed(ActionEvent e) {
    startGeneration();
  }

  void menuOptionsFlushBuffers_actionPerformed(ActionEvent e) {
    // Clears both the output and the error buffers.
    jTextArea1.setText("");
    jTextArea2.setText("");
  }

  void jButton3_actionPerformed(ActionEvent e) {
    this.helpAbout_actionPerformed(e);
  }

  void jButton2_actionPerformed(ActionEvent e) {
    FileDialog openFile=new FileDialog(this,"Save Output Buffer content as ...",FileDialog.SAVE);
    openFile.show();
    if (openFile.getFile()!=null&&openFile.getDirectory()!=null) {
      String filePath=new File(openFile.getDirectory()+openFile.getFile()).getAbsolutePath();
      try {
	// The writer is closed when this block ends, whether or not the write succeeds; a failure
	// shows an error dialog naming the path.
	try (FileWriter fw=new FileWriter(filePath)) {
	  fw.write(jTextArea1.getText());
	}
      } catch (IOException io) {
	JOptionPane.showMessageDialog(null,"Couldn't create or write over \""+filePath+"\".","I/O Error",JOptionPane.ERROR_MESSAGE);
      }
    }
  }

  void jMenuItem3_actionPerformed(ActionEvent e) {
    this.jButton1_actionPerformed(e);
    repaint();
  }

  void jMenuItem7_actionPerformed(ActionEvent e) {
    FileDialog openFile=new FileDialog(this,"Save Error Buffer content as ...",FileDialog.SAVE);
    openFile.show();
    if (openFile.getFile()!=null&&openFile.getDirectory()!=null) {
      String filePath=new File(openFile.getDirectory()+openFile.getFile()).getAbsolutePath();
      try {
	try (FileWriter fw=new FileWriter(filePath)) {
	  fw.write(jTextArea2.getText());
	}
      } catch (IOException io) {
	JOptionPane.showMessageDialog(null,"Couldn't create or write over \""+filePath+"\".","I/O Error",JOptionPane.ERROR_MESSAGE);
      }
    }
  }

  void jMenuItem4_actionPerformed(ActionEvent e) {
    this.jButton2_actionPerformed(e);
    this.repaint();
  }

  void jMenuItem5_actionPerformed(ActionEvent e) {
    // Created on first use and reused, then centred over the frame like the other dialogs.
    if (counter==null) counter=new ComptageDialog(this,"Building a markovian description file from a file",true);
    Dimension dialogSize=counter.getSize();
    Dimension frameSize=this.getSize();
    Point loc=this.getLocation();
    counter.setLocation((frameSize.width - dialogSize.width)/2+loc.x, (frameSize.height - dialogSize.height)/2+loc.y);
    counter.show();
  }

  /**
   * Reads GalroBex.ini, written as "[recent]" followed by one path per line. If the file is
   * missing or unreadable, the menu stays empty.
   */
  void this_windowOpened(WindowEvent e) {
    // Starts outside any bracketed header (1) with no list chosen (-1), so words before a
    // "[recent]" header are ignored.
    int section=1;
    int list=-1;
    try {
      int type;
      FileReader fr=new FileReader("GalroBex.ini");
      StreamTokenizer file=new StreamTokenizer(fr);
      file.resetSyntax();
      file.eolIsSignificant(false);
      // Every byte value counts as part of a word, and the next calls carve whitespace and the
      // brackets back out.
      file.wordChars(0, 255);
      // only control characters separate words, so paths may contain spaces
      file.whitespaceChars(0, 15);
      // Brackets become single-character tokens that switch between reading a section name and
      // reading its entries.
      file.ordinaryChar('[');
      file.ordinaryChar(']');
      type=file.nextToken();
      // For "[recent]" followed by two path lines, the tokens are '[', "recent", ']' and then the
      // two paths, and each path is passed to addRecent.
      while (type!=StreamTokenizer.TT_EOF) {
	switch (type) {
	  case StreamTokenizer.TT_WORD: {
	    String value=file.sval;
	    switch (section) {
	      case 0: {
		// Only the "recent" section enables collecting; list stays 0 for later sections, because
		// no other name resets it.
		if (value.equals("recent")) list=0;
		break;
	      }
	      case 1: {
		switch (list) {
		  case 0: {
		    this.addRecent(value);
		    break;
		  }
		}
		break;
	      }
	    }
	    break;
	  }
	  case '[': {
	    // A '[' means the next word is a section name, and ']' switches back to reading entries.
	    section=0;
	    break;
	  }
	  case ']': {
	    section=1;
	    break;
	  }
	}
	type=file.nextToken();
      }
      fr.close();
    } catch (Exception e2) {}
  }

  void jMenuItem2_actionPerformed(ActionEvent e) {
    startGeneration();
  }

  void jMenuItem8_actionPerformed(ActionEvent e) {
    Dimension dlgSize = _help.getSize();
    Dimension frmSize = this.getSize();
    Point loc = this.getLocation();
    _help.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);
    _help.setVisible(true);
  }

  void jMenuItem6_actionPerformed(ActionEvent e) {
    this.helpAbout_actionPerformed(e);
  }
}
