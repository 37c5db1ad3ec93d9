/*
 * Checks the generator's distributions by drawing many words from small descriptions and comparing
 * the tallies with the expected counts.
 */
package GalroBex.ratexpr;

import static org.junit.Assert.*;

import java.util.HashMap;
import java.util.Set;

import org.junit.After;
import org.junit.Test;

public class GeneratorRationalTest {
	static GeneratorRational generator(String text) throws Exception {
		return new GeneratorRational(ParserTest.write("TYPE = RATIONAL\nLANGAGE = " + text));
	}

	static HashMap<String, Integer> draw(GeneratorRational generator, int size, int times) throws Exception {
		HashMap<String, Integer> counts = new HashMap<String, Integer>();
		for (int i = 0; i < times; i++) counts.merge(generator.generateRandomWord(size).toString(), 1, Integer::sum);
		return counts;
	}

	/**
	 * TAILLE_INDIFFERENTE is static, so it is reset after every test.
	 */
	@After
	public void reset() {
		GeneratorRationalConfigFile.TAILLE_INDIFFERENTE = false;
	}

	@Test
	public void uniformOverWordsNotDerivations() throws Exception {
		// aa can be derived with either a as the required one, yet each of the three words of size
		// 2 comes out about 10000 times.
		HashMap<String, Integer> counts = draw(generator("RATIONAL SYMBOLS = LETTERS EXPRESSION = (a+b)*a(a+b)*"), 2, 30000);
		assertEquals(Set.of("aa", "ab", "ba"), counts.keySet());
		for (int n : counts.values()) assertEquals(10000, n, 600);
	}

	@Test
	public void weightsAndWordSymbols() throws Exception {
		String word = generator("RATIONAL SYMBOLS = LETTERS EXPRESSION = (a+b+c)* WEIGHTS = a:3 c:0").generateRandomWord(20000).toString();
		long a = word.chars().filter(c -> c == 'a').count();
		// a weighs 3 and c weighs 0, so a should come three times as often as the other letters,
		// and c never.
		assertEquals(3.0, a / (20000.0 - a), 0.3);
		assertEquals(-1, word.indexOf('c'));
		word = generator("RATIONAL SYMBOLS = WORDS EXPRESSION = (gly+ala)* ser").generateRandomWord(3).toString();
		assertTrue(word, word.matches("((gly|ala) ){2}ser"));
	}

	@Test
	public void tailleIndifferenteDrawsAllLengthsOfAProsite() throws Exception {
		GeneratorRationalConfigFile.TAILLE_INDIFFERENTE = true;
		// The size 4 is ignored: the 2 choices for [DE] times the 2 + 4 tails give 12 words, each
		// drawn about 1000 times.
		HashMap<String, Integer> counts = draw(generator("PROSITE SYMBOLS = LETTERS EXPRESSION = C-[DE]-{ACDEFGHIKLMNPQRSTV}(1,2)."), 4, 12000);
		assertEquals(12, counts.size());
		for (String w : counts.keySet()) assertTrue(w, w.matches("C[DE][WY]{1,2}"));
		for (int n : counts.values()) assertEquals(1000, n, 150);
	}

	@Test
	public void sizeWithNoWordIsAnError() throws Exception {
		try {
			// ab(ab)* has words of even size only.
			generator("RATIONAL SYMBOLS = LETTERS EXPRESSION = ab(ab)*").generateRandomWord(3);
			fail();
		} catch (Exception e) {
			assertTrue(e.getMessage(), e.getMessage().contains("no word of size 3"));
		}
	}
}
