/*
 * Draws a word of a requested size with a chance proportional to its weight. The constructor
 * numbers the symbol occurrences of the parsed expression, works out which can follow which, and
 * turns this into a deterministic automaton by subset construction. countTo then fills in, size by
 * size, the total weight of the words readable from each state. generateRandomWord walks the
 * automaton from state 0, choosing each symbol by the weight of the words still reachable through
 * it.
 */
package GalroBex.ratexpr;

import GalroBex.GalroBex;
import GalroBex.WorkProgress;

import java.io.File;
import java.math.BigDecimal;
import java.math.MathContext;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.BitSet;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

/**
 * Tire des mots d'un fichier de description, chacun avec une chance proportionnelle à son poids
 * (le produit des poids de ses symboles). L'expression devient un automate de Glushkov, rendu
 * déterministe, où l'on compte le poids des mots de chaque taille depuis chaque état.
 */
public class GeneratorRational extends GeneratorRationalConfigFile {
	// positions de Glushkov : 0 est l'état initial, les autres les symboles de l'expression
	private List<Integer> label = new ArrayList<Integer>();
	/**
	 * follow.get(p) holds the positions that may come right after position p.
	 */
	private List<BitSet> follow = new ArrayList<BitSet>();
	// automate déterministe : delta.get(q)[s] est l'état atteint par le symbole s, -1 sinon
	private List<int[]> delta = new ArrayList<int[]>();
	private BitSet finals = new BitSet();
	// counts.get(n)[q] : poids des mots de taille n depuis l'état q, à 40 chiffres significatifs
	private static final MathContext PRECISION = new MathContext(40);
	private List<BigDecimal[]> counts = new ArrayList<BigDecimal[]>();
	private Random random = new Random();

	public GeneratorRational(File file) throws Exception {
		super(file);
		label.add(-1);
		follow.add(new BitSet());
		BitSet[] e = positions(ratExpr);
		follow.get(0).or(e[0]);
		// If the whole expression accepts the empty word, position 0 counts as a last position, so
		// the start state is final.
		if (e[2] != null) e[1].set(0);
		BitSet[] bySymbol = new BitSet[lexique.length];
		for (int s = 0; s < lexique.length; s++) bySymbol[s] = new BitSet();
		for (int p = 1; p < label.size(); p++) bySymbol[label.get(p)].set(p);
		List<BitSet> states = new ArrayList<BitSet>();
		HashMap<BitSet, Integer> ids = new HashMap<BitSet, Integer>();
		states.add(new BitSet());
		states.get(0).set(0);
		ids.put(states.get(0), 0);
		for (int q = 0; q < states.size(); q++) {
			BitSet reach = new BitSet();
			for (int p = states.get(q).nextSetBit(0); p >= 0; p = states.get(q).nextSetBit(p + 1)) reach.or(follow.get(p));
			if (states.get(q).intersects(e[1])) finals.set(q);
			int[] t = new int[lexique.length];
			for (int s = 0; s < lexique.length; s++) {
				BitSet next = (BitSet) reach.clone();
				next.and(bySymbol[s]);
				// An unseen subset gets the next state number, and the states loop then processes
				// it as well; an empty subset means there is no move.
				t[s] = next.isEmpty() ? -1 : ids.computeIfAbsent(next, n -> {states.add(n); return states.size() - 1;});
			}
			delta.add(t);
		}
	}

	// {premiers, derniers, non null si l'expression reconnaît le mot vide}
	private BitSet[] positions(RatExpr e) {
		if (e.type == RatExpr.SYMBOL) {
			BitSet p = new BitSet();
			p.set(label.size());
			label.add(Arrays.asList(lexique).indexOf(e.symbol));
			follow.add(new BitSet());
			return new BitSet[] {p, (BitSet) p.clone(), null};
		}
		if (e.type == RatExpr.EMPTY) return new BitSet[] {new BitSet(), new BitSet(), new BitSet()};
		BitSet[] a = positions(e.left);
		// Every last position loops back to the first positions, and the star accepts the empty
		// word.
		if (e.type == RatExpr.STAR) {
			for (int p = a[1].nextSetBit(0); p >= 0; p = a[1].nextSetBit(p + 1)) follow.get(p).or(a[0]);
			a[2] = new BitSet();
			return a;
		}
		BitSet[] b = positions(e.right);
		if (e.type == RatExpr.UNION) {
			a[0].or(b[0]);
			a[1].or(b[1]);
			return new BitSet[] {a[0], a[1], a[2] != null ? a[2] : b[2]};
		}
		// For ab: a is position 1 and b position 2, so follow(1) = {2}, the first positions are
		// {1}, the last are {2}, and the result does not accept the empty word.
		for (int p = a[1].nextSetBit(0); p >= 0; p = a[1].nextSetBit(p + 1)) follow.get(p).or(b[0]);
		if (a[2] != null) b[0].or(a[0]);
		if (b[2] != null) b[1].or(a[1]);
		return new BitSet[] {a[2] != null ? b[0] : a[0], b[1], a[2] != null ? b[2] : null};
	}

	// compte les poids des mots jusqu'à la taille n
	private void countTo(int n) {
		WorkProgress progress = GalroBex.progress;
		if (progress != null && counts.size() <= n) {
			progress.setWorkName("Counting words ...");
			progress.setAmount(n);
		}
		while (counts.size() <= n) {
			BigDecimal[] c = new BigDecimal[delta.size()];
			for (int q = 0; q < c.length; q++) {
				// Size 0 gives weight 1 in final states and 0 elsewhere. Size n sums, over the
				// symbols s, poids[s] times the size n-1 weight of the state s leads to. For
				// (a+b)* with unit weights this gives 1, 2, 4 and so on.
				c[q] = counts.isEmpty() ? (finals.get(q) ? BigDecimal.ONE : BigDecimal.ZERO) : BigDecimal.ZERO;
				for (int s = 0; s < lexique.length && !counts.isEmpty(); s++)
					if (delta.get(q)[s] >= 0)
						c[q] = c[q].add(poids[s].multiply(counts.get(counts.size() - 1)[delta.get(q)[s]]), PRECISION);
			}
			counts.add(c);
			if (progress != null) progress.setProgress(counts.size() - 1);
		}
	}

	// tire un indice i avec une chance proportionnelle à weights[i]
	private int draw(BigDecimal[] weights) {
		BigDecimal r = BigDecimal.ZERO;
		for (BigDecimal w : weights) r = r.add(w, PRECISION);
		r = r.multiply(BigDecimal.valueOf(random.nextDouble()));
		int i = 0;
		// Take weights {1, 3} and a uniform draw of 0.5: r = 2, and subtracting 1 leaves 1, which
		// is below 3, so the index is 1. A zero weight is never chosen, because r stays at or
		// above 0.
		for (; r.compareTo(weights[i]) >= 0; i++) r = r.subtract(weights[i], PRECISION);
		return i;
	}

	public StringBuffer generateRandomWord(int n) throws Exception {
		if (TAILLE_INDIFFERENTE) {
			// The requested size is replaced by one drawn from 0 up to the number of states minus
			// 1, weighted by the word weights from state 0.
			countTo(delta.size() - 1);
			BigDecimal[] bySize = new BigDecimal[delta.size()];
			for (int k = 0; k < bySize.length; k++) bySize[k] = counts.get(k)[0];
			n = draw(bySize);
		}
		countTo(n);
		if (counts.get(n)[0].signum() == 0) throw new Exception("The language has no word of size " + n + " !");
		StringBuffer result = new StringBuffer();
		BigDecimal[] weights = new BigDecimal[lexique.length];
		for (int k = n, q = 0; k > 0; k--) {
			for (int s = 0; s < weights.length; s++)
				weights[s] = delta.get(q)[s] < 0 ? BigDecimal.ZERO : poids[s].multiply(counts.get(k - 1)[delta.get(q)[s]]);
			int s = draw(weights);
			// With WORDS, symbols are separated by one space.
			if (word && k < n) result.append(' ');
			result.append(lexique[s]);
			q = delta.get(q)[s];
		}
		return result;
	}
}
