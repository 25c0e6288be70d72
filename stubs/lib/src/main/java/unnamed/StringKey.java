package unnamed;

/** Stands for the unidentified key that MixedStringIterator hands out: a string key. */
public final class StringKey {
    public final String key;

    public StringKey(String key) {
        this.key = key;
    }

    @Override
    public String toString() {
        return key;
    }
}
