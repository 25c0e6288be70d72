package unnamed;

/** Stands for the unidentified value source that ValueHolder2 holds; its callers name no member of it. */
public interface ValueSource {
}
