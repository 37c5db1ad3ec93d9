/*
 * Immutable node of a rational expression tree. A SYMBOL node carries only its symbol and the
 * other nodes only their children; STAR uses only left, and EMPTY uses neither child.
 */
package GalroBex.ratexpr;

/**
 * Noeud d'une expression rationnelle : un symbole, l'union ou la concaténation de left et right,
 * l'étoile de left, ou le mot vide.
 */
public class RatExpr {
	public static final int SYMBOL = 0, UNION = 1, CONCAT = 2, STAR = 3, EMPTY = 4;

	public final int type;
	public final String symbol;
	public final RatExpr left, right;

	public RatExpr(String symbol) {
		this.type = SYMBOL;
		this.symbol = symbol;
		this.left = this.right = null;
	}

	public RatExpr(int type, RatExpr left, RatExpr right) {
		this.type = type;
		this.symbol = null;
		this.left = left;
		this.right = right;
	}
}
