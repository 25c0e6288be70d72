package unnamed;

/** Stands for the unidentified separator matcher that SplitterIterator keeps; its callers name no member of it. */
public interface SplitMatcher {
}
