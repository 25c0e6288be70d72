/*
 * Collection source that passes its source and a null second argument upward, and creates a new
 * empty ArrayList per call.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;

public class EmptyCollectionProvider extends CollectionSource {
    public EmptyCollectionProvider(DK source) {
        super(source, null);
    }

    @Override
    public Collection createCollection() { return new ArrayList(); }
}
