package GalroBex.ratexpr;

import GalroBex.GalroBex_2;

import java.math.BigDecimal;
import java.util.Stack;

import java_cup.runtime.Scanner;
import java_cup.runtime.Symbol;
import java_cup.runtime.lr_parser;

public   class parser extends java_cup.runtime.lr_parser {

	public  parser() {super();}

	public  parser(Scanner S) {super(S);}

 //Les tables parser
	protected static final short _production_table[][] = 
		unpackFromStrings( new String[] {
	""
		});
	public short[][] production_table() {return _production_table;}


	protected static final short _action_table[][] = 
		unpackFromStrings( new String[] {
	""
		});
	public short[][] action_table() {return _action_table;}

	protected static final short _reduce_table[][] = 
		unpackFromStrings( new String[] {
	""
		});
	public short[][] reduce_table() {return _reduce_table;}

	/** Instance of action encapsulation class. */
	protected CUP$parser$actions action_obj;

	//Methode Intialisation
	protected void init_actions()
		{
	action_obj = new CUP$parser$actions(this);
		
		}
		
	//Methode Execution des actions
	public Symbol do_action(
		int                        act_num,
		lr_parser                 parser,
		Stack                      stack,
		int                        top)
		throws Exception{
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

	private boolean _parseError=false;

	public boolean isParseError() {return _parseError;}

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
	public BigDecimal getPoids(Object rationumber){
		return action_obj.getPoids(rationumber);		
	}
	public void report_error(String message, Object info) {
		_parseError=true;
		if(info instanceof Symbol){
			Symbol s = (Symbol)info;
			if(s.left!=-1){
				int[] posdeb=((GalroBexScanner)getScanner()).getRelativePos(s.left);
				int[] posfin=((GalroBexScanner)getScanner()).getRelativePos(s.right);
				if(posdeb[0]==posfin[0])
					GalroBex_2.err.println("Syntax Error at line "+posfin[0]+" chars "+posdeb[1]+"-"+posfin[1]);
				else
					GalroBex_2.err.println("Syntax Error from line "+posdeb[0]+" char "+posdeb[1]+" to line "+posfin[0]+" char "+posfin[1]);
			}
			else
				GalroBex_2.err.println("Syntax Error, possibly because of a malformed clause !");
		}
		    else
		    	GalroBex_2.err.println(message);
	}
	public void report_fatal_error(String message, Object info) throws Exception {
		_parseError=true;
		if(info instanceof Symbol){
			Symbol s = (Symbol)info;
			if(s.left!=-1){
				int[] posdeb=((GalroBexScanner)getScanner()).getRelativePos(s.left);
				int[] posfin=((GalroBexScanner)getScanner()).getRelativePos(s.right);
				if(posdeb[0]==posfin[0])
					GalroBex_2.err.println("Couldn't repair and continue parse at line " + posfin[0] + ".");
				else
					GalroBex_2.err.println("Couldn't repair and continue parse at line " + posfin[0] + ".");
					
			}
			else
				GalroBex_2.err.println("Couldn't repair and continue parse.");
		    }
		    else
		    {
		    	Symbol s = cur_token;
		    	int[] posdeb=((GalroBexScanner)getScanner()).getRelativePos(s.right);
		    	GalroBex_2.err.println("Couldn't repair and continue parse at line " + posdeb[0] + ".");
		    }
		    throw new Exception("Can't recover from previous error(s)");
	}

	public void syntax_error(Symbol cur_token) {
		report_error("Syntax error", cur_token);
	}

	public void unrecovered_syntax_error(Symbol cur_token) throws Exception {
		report_fatal_error("Couldn't repair and continue parse", cur_token);
		
	}


}
