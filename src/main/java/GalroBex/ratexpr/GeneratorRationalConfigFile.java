/*
 * Reads a description file and keeps what the parser returns: the expression tree, the symbols,
 * their weights, and whether the symbols are words.
 */
package GalroBex.ratexpr;

import java.io.File;
import java.io.FileReader;
import java.math.BigDecimal;

/**
 * Lit un fichier de description et garde ce que l'analyseur y a trouvé.
 */
public class GeneratorRationalConfigFile {
	/** Vrai : la taille demandée est ignorée, le mot est tiré parmi les mots de toutes les tailles. */
	public static boolean TAILLE_INDIFFERENTE = false;

	protected RatExpr ratExpr;
	protected String[] lexique;
	protected BigDecimal[] poids;
	protected boolean word;

	public GeneratorRationalConfigFile(File file) throws Exception {
		GalroBexScanner scanner;
		// The scanner reads the whole text in its constructor, so the file can be closed before
		// parsing.
		try (FileReader reader = new FileReader(file)) {
			scanner = new GalroBexScanner(reader);
		}
		parser p = new parser(scanner);
		p.parse();
		ratExpr = p.getRatExpr();
		lexique = p.getLexique();
		poids = p.getPoids();
		word = p.isWord();
	}
}
