package unnamed;

/**
 * Stands for the key type of an unidentified keyed store: StoreWriter (a decompiled copy) puts and
 * gets values by it and names nothing else about it, so it is only a marker type here.
 */
public interface StoreKey {
}
