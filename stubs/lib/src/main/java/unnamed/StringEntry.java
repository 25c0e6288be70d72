package unnamed;

/** Stands for the unidentified entry that WrappingIterator hands out: one string. */
public final class StringEntry {
    public final String value;

    public StringEntry(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
