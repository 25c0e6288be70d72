package unnamed;

/** Stands for the decompiler's sink for a value whose use R8 removed (seen before a `throw null`): it takes the value and does nothing with it. */
public final class Stubs {
    private Stubs() {
    }

    public static void consume(Object value) {
    }
}
