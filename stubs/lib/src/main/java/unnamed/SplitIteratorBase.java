package unnamed;

/**
 * Stands for Guava's private Splitter.SplittingIterator as SplitterIterator extends it: it keeps the
 * splitter's settings and the text being split.
 */
public abstract class SplitIteratorBase {
    public final TextSplitter limit;
    public final CharSequence toSplit;

    protected SplitIteratorBase(TextSplitter limit, CharSequence toSplit) {
        this.limit = limit;
        this.toSplit = toSplit;
    }
}
