package unnamed;

/** Stands for Guava's Splitter as SplitterIterator hands it to its base; its callers name no member of it. */
public interface TextSplitter {
}
