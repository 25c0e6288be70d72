/*
 * Split iterator over a character sequence that also keeps the SplitMatcher it was built with.
 */
package unnamed;

public class SplitterIterator extends SplitIteratorBase {
    public final SplitMatcher splitter;

    public SplitterIterator(SplitMatcher splitter2, TextSplitter limit, CharSequence sequence) {
        super(limit, sequence);
        this.splitter = splitter2;
    }
}
