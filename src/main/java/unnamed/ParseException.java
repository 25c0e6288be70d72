package unnamed;

/**
 * Carries a message only; there is no constructor taking a cause.
 */
public class ParseException extends IllegalStateError  {
    public ParseException(String str) {
        super(str);
    }
}
