package unnamed;

/** Stands for the unidentified item contract that NoOpSpec implements; its callers name no member of it. */
public interface ItemSpec {
}
