package unnamed;

/** Stands for the unidentified configuration that TaggedValue holds; its callers name no member of it. */
public interface Slot {
}
