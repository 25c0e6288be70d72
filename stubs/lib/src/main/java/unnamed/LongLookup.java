package unnamed;

/**
 * Stands for the unidentified library interface behind CallbackDispatcher kind 12 (a
 * `store::lookup` method reference from long to long); no public library type has this shape.
 */
public interface LongLookup {
    long lookup(long value);
}
