/*
 * Declares one mapping from an input object to a result that may be null.
 */
package unnamed;

import javax.annotation.Nullable;

public interface Transformer {
    @Nullable
    Object transform(Object input);
}
