package unnamed;

/** Stands for the unidentified entry that IndexedEntry pairs with its index; its callers name no member of it. */
public interface EntryData {
}
