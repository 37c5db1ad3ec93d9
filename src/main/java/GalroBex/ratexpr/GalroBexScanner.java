/*
 * Reads the whole description up front, then hands out tokens one by one: keywords, identifiers,
 * numbers, sets, repeat counts and signs, each with start and end offsets into the joined text.
 */
package GalroBex.ratexpr;

import java.io.BufferedReader;
import java.io.Reader;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import java_cup.runtime.Scanner;
import java_cup.runtime.Symbol;

/**
 * Analyseur lexical des fichiers de description : left et right des symboles sont des positions
 * depuis le début du fichier. Avec SYMBOLS = LETTERS, chaque lettre est un symbole.
 */
public class GalroBexScanner implements Scanner {
	/**
	 * Keyword k gets token number sym.TYPE + k, so this order must match the order of those
	 * constants in sym.
	 */
	private static final List<String> KEYWORDS = Arrays.asList("TYPE", "LANGAGE", "SYMBOLS", "EXPRESSION",
			"WEIGHTS", "RATIONAL", "PROSITE", "LETTERS", "WORDS");
	/**
	 * Likewise, sign k becomes sym.EQ + k.
	 */
	private static final String SIGNS = "=+*()-.:";
	/**
	 * Group 1 is a run of letters, group 2 a number with optional decimals, group 3 a [..] or {..}
	 * set of capitals, and group 4 the inside of a (n) or (n,m) repeat; the last alternative takes
	 * any single character.
	 */
	private static final Pattern TOKEN = Pattern.compile(
			"(\\p{L}+)|(\\d+(?:\\.\\d+)?)|(\\[[A-Z]*]|\\{[A-Z]*})|\\(\\s*(\\d+\\s*(?:,\\s*\\d+\\s*)?)\\)|.", Pattern.DOTALL);

	private String text;
	private int pos = 0;
	private boolean letters = true;

	public GalroBexScanner(Reader reader) {
		text = new BufferedReader(reader).lines().collect(Collectors.joining("\n"));
	}

	public Symbol next_token() {
		while (pos < text.length() && Character.isWhitespace(text.charAt(pos))) pos++;
		if (pos == text.length()) return new Symbol(sym.EOF, pos, pos);
		Matcher m = TOKEN.matcher(text).region(pos, text.length());
		m.lookingAt();
		int start = pos;
		pos = m.end();
		if (m.group(1) != null) {
			int k = KEYWORDS.indexOf(m.group());
			if (k >= 0) {
				if (m.group().equals("WORDS")) letters = false;
				return new Symbol(sym.TYPE + k, start, pos);
			}
			// With LETTERS, a run that is not a keyword yields only its first letter, so "ab"
			// gives IDENT a and then IDENT b.
			if (letters) pos = start + 1;
			return new Symbol(sym.IDENT, start, pos, text.substring(start, pos));
		}
		if (m.group(2) != null) return new Symbol(sym.NUMBER, start, pos, m.group());
		if (m.group(3) != null) return new Symbol(sym.SET, start, pos, m.group());
		// Spaces are removed, so "( 1 , 2 )" gives "1,2".
		if (m.group(4) != null) return new Symbol(sym.REPEAT, start, pos, m.group(4).replaceAll("\\s", ""));
		int k = SIGNS.indexOf(m.group());
		return new Symbol(k < 0 ? sym.error : sym.EQ + k, start, pos);
	}

	/** {ligne, colonne} de la position donnée, comptées depuis 1. */
	public int[] getRelativePos(int offset) {
		int line = 1;
		for (int i = text.indexOf('\n'); i >= 0 && i < offset; i = text.indexOf('\n', i + 1)) line++;
		// With text "ab\ncd" and offset 4, one newline lies before the offset, so the line is 2,
		// and the column is 4 - 2 = 2.
		return new int[] {line, offset - text.lastIndexOf('\n', offset - 1)};
	}
}
