/*
 * LR parser built on java_cup's lr_parser. Packed production, action and reduce tables drive the
 * base class's shift/reduce loop, and do_action passes each reduction to a CUP$parser$actions
 * object. After a parse, the getters forward to that action object for the expression, the word
 * and PROSITE flags, the lexicon and the weights. Syntax errors go to GalroBex.err with line and
 * character positions obtained from the scanner, and they set a flag that callers read through
 * isParseError.
 */
package GalroBex.ratexpr;

import GalroBex.GalroBex;

import java.math.BigDecimal;
import java.util.Stack;

import java_cup.runtime.Scanner;
import java_cup.runtime.Symbol;
import java_cup.runtime.lr_parser;

public   class parser extends java_cup.runtime.lr_parser {

	/**
	 * The no-argument form relies on a scanner being set through the base class before parsing.
	 * The error reporting below casts whatever scanner is set to GalroBexScanner.
	 */
	public  parser() {super();}

	public  parser(Scanner S) {super(S);}

 //Les tables parser
	protected static final short _production_table[][] = 
		unpackFromStrings( new String[] {
    "\000\030\000\002\002\004\000\002\002\017\000\002\002" +
    "\020\000\002\003\003\000\002\003\003\000\002\004\002" +
    "\000\002\004\003\000\002\007\005\000\002\007\003\000" +
    "\002\010\004\000\002\010\003\000\002\011\004\000\002" +
    "\011\003\000\002\011\005\000\002\012\005\000\002\012" +
    "\003\000\002\013\003\000\002\013\004\000\002\014\003" +
    "\000\002\014\003\000\002\005\002\000\002\005\005\000" +
    "\002\006\002\000\002\006\006"
		});
	/**
	 * lr_parser.unpackFromStrings decodes each table once, in a static initialiser, from escaped
	 * strings into short[][] rows. The accessors return the shared static arrays, so callers must
	 * not modify them.
	 */
	public short[][] production_table() {return _production_table;}


	/**
	 * In java_cup the action table selects a shift or reduction for each state and lookahead
	 * symbol, and the reduce table gives the state to go to after a reduction.
	 */
	protected static final short _action_table[][] = 
		unpackFromStrings( new String[] {
    "\000\063\000\004\014\005\001\002\000\004\002\065\001" +
    "\002\000\004\004\006\001\002\000\004\021\007\001\002" +
    "\000\004\015\010\001\002\000\004\004\011\001\002\000" +
    "\006\021\013\022\012\001\002\000\004\016\045\001\002" +
    "\000\004\016\014\001\002\000\004\004\015\001\002\000" +
    "\006\023\017\024\020\001\002\000\004\017\021\001\002" +
    "\000\004\017\ufffe\001\002\000\004\017\ufffd\001\002\000" +
    "\004\004\022\001\002\000\006\007\025\025\026\001\002" +
    "\000\020\002\ufff7\005\ufff7\006\035\007\ufff7\010\ufff7\020" +
    "\ufff7\025\ufff7\001\002\000\016\002\ufff9\005\ufff9\007\025" +
    "\010\ufff9\020\ufff9\025\026\001\002\000\006\007\025\025" +
    "\026\001\002\000\020\002\ufff5\005\ufff5\006\ufff5\007\ufff5" +
    "\010\ufff5\020\ufff5\025\ufff5\001\002\000\010\002\uffed\005" +
    "\031\020\030\001\002\000\004\004\036\001\002\000\006" +
    "\007\025\025\026\001\002\000\004\002\000\001\002\000" +
    "\016\002\ufffa\005\ufffa\007\025\010\ufffa\020\ufffa\025\026" +
    "\001\002\000\020\002\ufff8\005\ufff8\006\035\007\ufff8\010" +
    "\ufff8\020\ufff8\025\ufff8\001\002\000\020\002\ufff6\005\ufff6" +
    "\006\ufff6\007\ufff6\010\ufff6\020\ufff6\025\ufff6\001\002\000" +
    "\006\002\uffeb\025\uffeb\001\002\000\006\002\uffec\025\040" +
    "\001\002\000\004\013\041\001\002\000\004\026\042\001" +
    "\002\000\006\002\uffea\025\uffea\001\002\000\006\005\031" +
    "\010\044\001\002\000\020\002\ufff4\005\ufff4\006\ufff4\007" +
    "\ufff4\010\ufff4\020\ufff4\025\ufff4\001\002\000\004\004\046" +
    "\001\002\000\006\023\017\024\020\001\002\000\004\017" +
    "\050\001\002\000\004\004\051\001\002\000\006\025\053" +
    "\027\056\001\002\000\012\002\ufff2\011\ufff2\012\ufff2\020" +
    "\ufff2\001\002\000\014\002\uffef\011\uffef\012\uffef\020\uffef" +
    "\030\uffef\001\002\000\012\002\ufffc\011\061\012\062\020" +
    "\ufffc\001\002\000\014\002\ufff1\011\ufff1\012\ufff1\020\ufff1" +
    "\030\057\001\002\000\014\002\uffee\011\uffee\012\uffee\020" +
    "\uffee\030\uffee\001\002\000\012\002\ufff0\011\ufff0\012\ufff0" +
    "\020\ufff0\001\002\000\006\002\uffed\020\030\001\002\000" +
    "\006\025\053\027\056\001\002\000\006\002\ufffb\020\ufffb" +
    "\001\002\000\012\002\ufff3\011\ufff3\012\ufff3\020\ufff3\001" +
    "\002\000\004\002\uffff\001\002\000\004\002\001\001\002" +
    ""
		});
	public short[][] action_table() {return _action_table;}

	protected static final short _reduce_table[][] = 
		unpackFromStrings( new String[] {
    "\000\063\000\004\002\003\001\001\000\002\001\001\000" +
    "\002\001\001\000\002\001\001\000\002\001\001\000\002" +
    "\001\001\000\002\001\001\000\002\001\001\000\002\001" +
    "\001\000\002\001\001\000\004\003\015\001\001\000\002" +
    "\001\001\000\002\001\001\000\002\001\001\000\002\001" +
    "\001\000\010\007\026\010\023\011\022\001\001\000\002" +
    "\001\001\000\004\011\033\001\001\000\010\007\042\010" +
    "\023\011\022\001\001\000\002\001\001\000\004\005\031" +
    "\001\001\000\002\001\001\000\006\010\032\011\022\001" +
    "\001\000\002\001\001\000\004\011\033\001\001\000\002" +
    "\001\001\000\002\001\001\000\004\006\036\001\001\000" +
    "\002\001\001\000\002\001\001\000\002\001\001\000\002" +
    "\001\001\000\002\001\001\000\002\001\001\000\002\001" +
    "\001\000\004\003\046\001\001\000\002\001\001\000\002" +
    "\001\001\000\010\012\053\013\051\014\054\001\001\000" +
    "\002\001\001\000\002\001\001\000\004\004\057\001\001" +
    "\000\002\001\001\000\002\001\001\000\002\001\001\000" +
    "\004\005\063\001\001\000\006\013\062\014\054\001\001" +
    "\000\002\001\001\000\002\001\001\000\002\001\001\000" +
    "\002\001\001"
		});
	public short[][] reduce_table() {return _reduce_table;}

	/** Instance of action encapsulation class. */
	protected CUP$parser$actions action_obj;

	//Methode Intialisation
	protected void init_actions()
		{
	// lr_parser.parse calls init_actions before reading any token, so action_obj stays null until
	// a parse starts. Calling do_action or the getters below any earlier throws
	// NullPointerException.
	action_obj = new CUP$parser$actions(this);
		
		}
		
	//Methode Execution des actions
	public Symbol do_action(
		int                        act_num,
		lr_parser                 parser,
		Stack                      stack,
		int                        top)
		throws Exception{
	// act_num identifies the production being reduced and top is the index of the topmost stack
	// element. The action object reads the right-hand-side symbols from stack and returns the
	// symbol for the left-hand side.
	return action_obj.CUP$parser$do_action(act_num, parser, stack, top);
	}
	
	//L'indice de l'etat de depart
	public int start_state()      {return 0;}
	//L'indice de la production du symbole on debute
	public int start_production() {return 0;}

	//L'indice du EOF symbole
	public int EOF_sym() {return 0;}
	//L'indice du symbole de l'erreur
	public int error_sym() {return 1;}

	/**
	 * Both report methods set this flag and nothing here clears it. Once any syntax error has been
	 * reported, even one the parser recovered from, this instance stays marked as failed.
	 */
	private boolean _parseError=false;

	public boolean isParseError() {return _parseError;}

	/**
	 * These getters only forward to the action object, so their values are whatever the actions
	 * recorded during parsing.
	 */
	public boolean isWord() {
		return action_obj.isWord();		
	}
	public RatExpr getRatExpr() {
		return action_obj.getRatExpr();
	}
	public boolean isProsite() {
		return action_obj.isProsite();		
	}
	public String []getLexique(){
		return action_obj.getLexique();		
	}
	public BigDecimal [] getPoids(){
		return action_obj.getPoids();		
	}
	/**
	 * Passes an arbitrary object, rationumber, to the action object and returns the BigDecimal it
	 * gives back.
	 */
	public BigDecimal getPoids(Object rationumber){
		return action_obj.getPoids(rationumber);		
	}
	public void report_error(String message, Object info) {
		_parseError=true;
		if(info instanceof Symbol){
			Symbol s = (Symbol)info;
			if(s.left!=-1){
				// This cast requires the parser's scanner to be a GalroBexScanner; any other
				// scanner makes it throw ClassCastException.
				int[] posdeb=((GalroBexScanner)getScanner()).getRelativePos(s.left);
				int[] posfin=((GalroBexScanner)getScanner()).getRelativePos(s.right);
				if(posdeb[0]==posfin[0])
					GalroBex.err.println("Syntax Error at line "+posfin[0]+" chars "+posdeb[1]+"-"+posfin[1]);
				else
					GalroBex.err.println("Syntax Error from line "+posdeb[0]+" char "+posdeb[1]+" to line "+posfin[0]+" char "+posfin[1]);
			}
			else
				GalroBex.err.println("Syntax Error, possibly because of a malformed clause !");
		}
		    else
		    	GalroBex.err.println(message);
	}
	/**
	 * Unlike report_error, this always finishes by throwing, which stops lr_parser.parse. Only the
	 * line number is reported, with no character range.
	 */
	public void report_fatal_error(String message, Object info) throws Exception {
		_parseError=true;
		if(info instanceof Symbol){
			Symbol s = (Symbol)info;
			if(s.left!=-1){
				int[] posdeb=((GalroBexScanner)getScanner()).getRelativePos(s.left);
				int[] posfin=((GalroBexScanner)getScanner()).getRelativePos(s.right);
				if(posdeb[0]==posfin[0])
					GalroBex.err.println("Couldn't repair and continue parse at line " + posfin[0] + ".");
				else
					GalroBex.err.println("Couldn't repair and continue parse at line " + posfin[0] + ".");
					
			}
			else
				GalroBex.err.println("Couldn't repair and continue parse.");
		    }
		    else
		    {
		    	// cur_token is the lookahead symbol held by lr_parser, and its right end gives the
		    	// reported line.
		    	Symbol s = cur_token;
		    	int[] posdeb=((GalroBexScanner)getScanner()).getRelativePos(s.right);
		    	GalroBex.err.println("Couldn't repair and continue parse at line " + posdeb[0] + ".");
		    }
		    throw new Exception("Can't recover from previous error(s)");
	}

	/**
	 * lr_parser calls syntax_error on first meeting an error, before it tries to recover. Both
	 * this method and unrecovered_syntax_error pass the current token so its position can be
	 * shown.
	 */
	public void syntax_error(Symbol cur_token) {
		report_error("Syntax error", cur_token);
	}

	/**
	 * Reaching here means recovery failed, so the exception from report_fatal_error propagates out
	 * of parse to its caller.
	 */
	public void unrecovered_syntax_error(Symbol cur_token) throws Exception {
		report_fatal_error("Couldn't repair and continue parse", cur_token);
		
	}


}
