package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * Holder for a name, an unmodifiable list of items and a byte payload.
 */
public final class  TaggedPayload {

    public final byte[] payload;
    public final List   items;       // Never null
    public final String name;

    /**
     * Normalize into an immutable snapshot.
     * @param flags    ignored
     * @param resource name
     * @param items    items (nullable, stored as an empty list when null)
     * @param payload  payload bytes
     */
    public TaggedPayload(int flags, String resource, List items, byte[] payload) {
        this.name = resource;
        // A null list becomes the shared empty list. Any other list is wrapped in a read-only
        // view, not copied, so later changes to the caller's list still show through.
        this.items = (items == null) ? Collections.emptyList() : Collections.unmodifiableList(items);
        this.payload = payload;
    }

}
