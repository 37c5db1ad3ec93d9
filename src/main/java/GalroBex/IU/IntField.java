/*
 * A text field whose document accepts an insertion only when every character of the inserted
 * string is a digit from 0 to 9; any other insertion, typed or pasted, is dropped whole.
 */
package GalroBex.IU;

import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

public class IntField extends JTextField {
  protected Document createDefaultModel() {
    return new IntDocument();
  }

  public class IntDocument extends PlainDocument {
    public void insertString(int offs, String str, AttributeSet a) throws BadLocationException {
      if (str == null) return ;
      boolean ok = true;
      char[] chars = str.toCharArray();
      // The check stops at the first non-digit, so pasting "12a4" inserts nothing, while an empty
      // string passes and is handed on unchanged.
      for (int i = 0 ; i < chars.length && ok ; i++)
	ok = (chars[i] == '0') || (chars[i] == '1') || (chars[i] == '2') ||
	  (chars[i] == '3') || (chars[i] == '4') || (chars[i] == '5') ||
	  (chars[i] == '6') || (chars[i] == '7') || (chars[i] == '8') ||
	  (chars[i] == '9');
      if (ok) super.insertString(offs, new String(chars), a);
    }
  }
}
