/*
 * Unchecked exception carrying a message, typed as a NoWhenBranchMatchedException subclass.
 */
package unnamed;

import kotlin.NoWhenBranchMatchedException;

public class ParseException extends NoWhenBranchMatchedException  {
    public ParseException(String str) {
        super(str);
    }
}
