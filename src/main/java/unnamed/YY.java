/*
 * Holds a static Logger named okio.Okio.
 */
package unnamed;

import java.util.logging.Logger;

public abstract class YY {
    public static final Logger logger = Logger.getLogger((String)"okio.Okio");
}
