package unnamed;

/**
 * Stand-in for the Kotlin standard library's minified default of elementAt (named `ii` in the first
 * commit): asked for an element that the collection lacks, it throws.
 */
public final class ii {
    private final int index;

    public ii(int index) {
        this.index = index;
    }

    public Object n(int requested) {
        throw new IndexOutOfBoundsException("Collection doesn't contain element at index " + requested + ".");
    }
}
