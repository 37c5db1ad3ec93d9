/*
 * Checks GeneratorRational's random word generation by counting how often each word comes out for
 * three fixed expressions. Each expression is prefixed with its header and written to a temporary
 * .ggd file. A generator is then built from that file, one million words are drawn from it, and
 * the hit count of every word is written to TestGeneration.out. The per-test maps are preloaded
 * with the words each test expects, and the counts build up in those same maps during the loop.
 */
package GalroBex.ratexpr;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.math.BigDecimal;
import java.util.HashMap;

public class TestGeneration {
	/**
	 * Counts are held as BigDecimal values that start at BIGZERO and grow by BIGONE per hit.
	 */
	private static BigDecimal BIGZERO = new BigDecimal(0), BIGONE = new BigDecimal(1);
	
	// le type et la language des expressions
	private static String enteterational = "TYPE = RATIONAL\nLANGAGE = RATIONAL\nSYMBOLS = LETTERS\nEXPRESSION = ";
	private static String enteteprosite = "TYPE = RATIONAL\nLANGAGE = PROSITE\nSYMBOLS = LETTERS\nEXPRESSION = ";

	// les expressions
	private static String test1 = "(a+b)*",
					test2 = "a*b*c*",
					test3 = "C-[DE]-{ACDEFGHIKLMNPQRSTV}(1,2).";
	
	// les noms des fichiers
	private static String[] tests = {"test1.ggd", "test2.ggd", "test3.ggd"};
	
	// les donnees des fichiers
	private static String[] contenu_tests = {enteterational+test1, enteterational+test2, enteteprosite+test3};

	// les fichiers
	private File[] fichier_tests;
	
	// les résultats
	private HashMap[] nbTest;
	
	// la taille des mots
	private int[] tailleTest = {4, 4, 4};

	// le nombre de mots générés aléatoirement pour les tests
	private int nbGeneration = 1000000;
	
	/**
	 * Order matters here. initTests runs before System.out is replaced, so its error message still
	 * reaches the console. After the swap, anything printed to System.out in this process is
	 * discarded by the three empty write methods, including output from the generator classes.
	 * System.err is left untouched.
	 */
	public TestGeneration() {
		nbTest = new HashMap[] {new HashMap(), new HashMap(), new HashMap()};

		initTests();
		System.setOut(new java.io.PrintStream(new java.io.OutputStream(){
			public void write(byte[] b) {}
			public void write(byte[] b,int off,int len) {}
			public void write(int b) {}
		}));
	}

	// initialise les expressions, leur données et le tableau de résultats
	private void initTests() {
		try {
			fichier_tests =  new File[tests.length];
			// createNewFile leaves an existing file in place, and deleteOnExit removes each file
			// when the JVM stops, after the generators have read it.
			for (int i = 0; i < tests.length; i++) {
				fichier_tests[i] = new File(tests[i]);
				fichier_tests[i].createNewFile();
				fichier_tests[i].deleteOnExit();
			}
			
			// The files are filled in a second pass. writeBytes keeps only the low byte of each
			// char, which is enough for these ASCII headers and expressions.
			for (int i = 0; i < tests.length; i++) {
				DataOutputStream dos = new DataOutputStream(new FileOutputStream(fichier_tests[i]));
				dos.writeBytes(contenu_tests[i]);
				dos.close();
			}
		} catch (Exception e) {
			System.out.println("Erreur : création des fichier temporaires");
		}
		
		// For (a+b)* the keys are all 2^4 = 16 words of length 4 over {a,b}. For a*b*c* they are
		// the words a^i b^j c^k with i+j+k = 4, giving C(6,2) = 15 words.
		nbTest[0].put("aaaa", BIGZERO);
		nbTest[0].put("aaab", BIGZERO);
		nbTest[0].put("aaba", BIGZERO);
		nbTest[0].put("aabb", BIGZERO);
		nbTest[0].put("abaa", BIGZERO);
		nbTest[0].put("abab", BIGZERO);
		nbTest[0].put("abba", BIGZERO);
		nbTest[0].put("abbb", BIGZERO);
		nbTest[0].put("baaa", BIGZERO);
		nbTest[0].put("baab", BIGZERO);
		nbTest[0].put("baba", BIGZERO);
		nbTest[0].put("babb", BIGZERO);	
		nbTest[0].put("bbaa", BIGZERO);
		nbTest[0].put("bbab", BIGZERO);
		nbTest[0].put("bbba", BIGZERO);
		nbTest[0].put("bbbb", BIGZERO);
		nbTest[1].put("aaaa", BIGZERO);
		nbTest[1].put("aaab", BIGZERO);
		nbTest[1].put("aaac", BIGZERO);
		nbTest[1].put("aabb", BIGZERO);
		nbTest[1].put("aabc", BIGZERO);
		nbTest[1].put("aacc", BIGZERO);
		nbTest[1].put("abbb", BIGZERO);
		nbTest[1].put("abbc", BIGZERO);
		nbTest[1].put("abcc", BIGZERO);
		nbTest[1].put("accc", BIGZERO);
		nbTest[1].put("bbbb", BIGZERO);
		nbTest[1].put("bbbc", BIGZERO);
		nbTest[1].put("bbcc", BIGZERO);
		nbTest[1].put("bccc", BIGZERO);
		nbTest[1].put("cccc", BIGZERO);
		// The third test's keys have length 3 or 4 even though its size is 4: C, then D or E, then
		// one or two letters that are each W or Y, giving 4 + 8 = 12 words.
		nbTest[2].put("CDW", BIGZERO);
		nbTest[2].put("CDY", BIGZERO);
		nbTest[2].put("CEW", BIGZERO);
		nbTest[2].put("CEY", BIGZERO);
		nbTest[2].put("CDWW", BIGZERO);
		nbTest[2].put("CDWY", BIGZERO);
		nbTest[2].put("CDYW", BIGZERO);
		nbTest[2].put("CDYY", BIGZERO);
		nbTest[2].put("CEWW", BIGZERO);
		nbTest[2].put("CEWY", BIGZERO);
		nbTest[2].put("CEYW", BIGZERO);
		nbTest[2].put("CEYY", BIGZERO);
	}

	/**
	 * Every drawn word must already be a key of its test's map. Otherwise get returns null, the
	 * cast and add throw, and the catch ends the whole run after printing the exception to
	 * System.err.
	 */
	public void runtests() {
		try {
			File run = new File("TestGeneration.out");
			run.createNewFile();
			DataOutputStream dos = new DataOutputStream(new FileOutputStream(run));
			
			for (int i = 0; i < fichier_tests.length; i++) {
				// The flag is static and is set only before the third generator is built. Nothing
				// here resets it, so it stays true for the rest of the process.
				if(i==2){
					GeneratorRationalConfigFile.TAILLE_INDIFFERENTE = true;
				}
				dos.writeBytes(tests[i] + " :\n" + contenu_tests[i] + "\n");
				GeneratorRational gen = new GeneratorRational(fichier_tests[i]);
				
				for (int j = 0; j < nbGeneration; j++) {
					StringBuffer res = gen.generateRandomWord(tailleTest[i]);					
					// Example: the first time "abab" is drawn, its entry goes from 0 to 1. A new
					// BigDecimal replaces the old value, since BigDecimal is immutable.
					nbTest[i].put(res.toString(), ((BigDecimal)nbTest[i].get(res.toString())).add(BIGONE));
				}

				for (Object str : nbTest[i].keySet()) {
					// HashMap iteration order is unspecified, so a test's lines may come out in
					// any order. Each line reads word -> count / 1000000.
					dos.writeBytes(str + " -> " + nbTest[i].get(str) + " / " + nbGeneration + "\n");
				}
				dos.writeBytes("fin du fichier " + tests[i] + "\n\n");
			}
			dos.close();
		} catch (Exception e) {
			System.err.println("Erreur : " + e);
		}
	}
	
	public static void main(String[] args) {
		new TestGeneration().runtests();
	}
}
