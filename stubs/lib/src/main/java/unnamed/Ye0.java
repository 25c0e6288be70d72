package unnamed;

/**
 * Stands for the minified helper that turns a state kept as an int (1 = ready, 2 = not ready,
 * 3 = done, 4 = failed, as FilteringIterator stores them) back into that state's ordinal.
 */
public final class Ye0 {
    private Ye0() {
    }

    public static int b(int state) {
        if (state < 1 || state > 4) {
            throw new IllegalArgumentException("state " + state);
        }
        return state - 1;
    }
}
