package unnamed;

/**
 * Two-part accessor: first yields a TimelineBase, second an untyped value.
 */
public interface Pair2 {
    public TimelineBase first();

    public Object second();
}
