package unnamed;

import java.util.Collection;

/**
 * Stands for the unidentified base of EmptyCollectionProvider: a source of new, empty collections
 * that keeps the owner it serves (the second constructor argument is a constructor marker, always
 * null).
 */
public abstract class CollectionSource {
    public final DK owner;

    protected CollectionSource(DK owner, Object marker) {
        this.owner = owner;
    }

    /** A new, empty collection. */
    public abstract Collection createCollection();
}
