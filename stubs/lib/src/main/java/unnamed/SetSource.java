package unnamed;

/** Stands for the unidentified contract that SetBackedWrapper implements; its callers name no member of it. */
public interface SetSource {
}
