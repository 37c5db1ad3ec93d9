/*
 * Tests for the rational-expression parser: each case prefixes a header to its language text,
 * scans it with GalroBexScanner and parses it. The resulting RatExpr tree is rendered as a string
 * by show, and the symbol list, weights and flags are compared. The error case swaps GalroBex.err
 * for a buffer so it can check each message and its position.
 */
package GalroBex.ratexpr;

import static org.junit.Assert.*;

import GalroBex.GalroBex;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.io.StringReader;
import java.math.BigDecimal;
import java.nio.file.Files;

import org.junit.Test;

public class ParserTest {
	public static File write(String text) throws IOException {
		File file = File.createTempFile("galrobex", ".ggd");
		file.deleteOnExit();
		Files.writeString(file.toPath(), text);
		return file;
	}

	static parser parse(String text) throws Exception {
		parser p = new parser(new GalroBexScanner(new StringReader("TYPE = RATIONAL\nLANGAGE = " + text)));
		p.parse();
		return p;
	}

	/**
	 * Only unions get parentheses, and concatenation is written with dots, so (b+a)*ab* renders as
	 * "(b+a)*.a.b*". Any type not listed is treated as a concatenation.
	 */
	static String show(RatExpr e) {
		switch (e.type) {
			case RatExpr.SYMBOL: return e.symbol;
			case RatExpr.EMPTY: return "()";
			case RatExpr.STAR: return show(e.left) + "*";
			case RatExpr.UNION: return "(" + show(e.left) + "+" + show(e.right) + ")";
			default: return show(e.left) + "." + show(e.right);
		}
	}

	@Test
	public void rationalLettersWithWeights() throws Exception {
		parser p = parse("RATIONAL\nSYMBOLS = LETTERS\nEXPRESSION = (b+a)*ab*\nWEIGHTS = a:2 b:0.5");
		assertEquals("(b+a)*.a.b*", show(p.getRatExpr()));
		// Symbols are listed in order of first appearance, and the weights array follows the same
		// order: b gets 0.5 and a gets 2.
		assertArrayEquals(new String[] {"b", "a"}, p.getLexique());
		assertArrayEquals(new BigDecimal[] {new BigDecimal("0.5"), new BigDecimal("2")}, p.getPoids());
		assertFalse(p.isWord() || p.isProsite());
	}

	@Test
	public void rationalWords() throws Exception {
		parser p = parse("RATIONAL SYMBOLS = WORDS EXPRESSION = (gly + ala)* ser WEIGHTS = gly:3");
		assertEquals("(gly+ala)*.ser", show(p.getRatExpr()));
		assertTrue(p.isWord());
		assertEquals(new BigDecimal(3), p.getPoids("gly"));
		// A symbol with no WEIGHTS entry gets weight one.
		assertEquals(BigDecimal.ONE, p.getPoids("ser"));
	}

	@Test
	public void prositeEveryElement() throws Exception {
		parser p = parse("PROSITE\nSYMBOLS = LETTERS\nEXPRESSION = C-x-[DE](2)-{ACDEFGHIKLMNPQRSTV}(0,1).");
		String any = "A";
		// Builds the left-nested union of all twenty letters, which is what x is expected to
		// produce.
		for (char c : "CDEFGHIKLMNPQRSTVWY".toCharArray()) any = "(" + any + "+" + c + ")";
		// The excluded set leaves only W and Y, and the repeat (0,1) adds the empty word as an
		// alternative.
		assertEquals("C." + any + ".(D+E).(D+E).((W+Y)+())", show(p.getRatExpr()));
		assertTrue(p.isProsite());
		assertEquals("ACDEFGHIKLMNPQRSTVWY", String.join("", p.getLexique()));
	}

	@Test
	public void errorsGoToGalroBexErrWithTheirPlace() throws Exception {
		ByteArrayOutputStream err = new ByteArrayOutputStream();
		PrintStream old = GalroBex.err;
		GalroBex.err = new PrintStream(err, true);
		try {
			for (String text : new String[] {"RATIONAL\nSYMBOLS = LETTERS\nEXPRESSION = (a++b)",
					"RATIONAL\nSYMBOLS = LETTERS\nEXPRESSION = (a+b)?", "PROSITE\nSYMBOLS = LETTERS\nEXPRESSION = C-[BD]"}) {
				parser p = null;
				try {
					p = new parser(new GalroBexScanner(new StringReader("TYPE = RATIONAL\nLANGAGE = " + text)));
					p.parse();
					fail(text);
				} catch (Exception e) {
					assertTrue(p.isParseError());
				}
			}
		} finally {
			// Restored in finally so other tests still write to the original stream.
			GalroBex.err = old;
		}
		assertTrue(err.toString(), err.toString().contains("Syntax Error at line 4 chars 17-18"));
		assertTrue(err.toString(), err.toString().contains("Syntax Error at line 4 chars 19-20"));
		assertTrue(err.toString(), err.toString().contains("Bad amino acid set [BD]"));
	}
}
