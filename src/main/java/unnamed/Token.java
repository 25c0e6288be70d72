/*
 * Immutable token with its text, numeric type, start index and end index.
 */
package unnamed;

public class Token {
    public final String text;
    public final int type;
    public final int start;
    public final int end;

    public Token(String text, int type, int start) {
        this.text = text;
        this.type = type;
        this.start = start;
        // no end index given
        this.end = -1;
    }

    public Token(String text, int type, int start, int end) {
        this.text = text;
        this.type = type;
        this.start = start;
        this.end = end;
    }

}
