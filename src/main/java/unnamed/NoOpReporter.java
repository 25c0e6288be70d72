/*
 * A shared reporter that does nothing: clear has no effect and getLimit always returns 0.
 */
package unnamed;

public final class NoOpReporter implements Reporter {
    public static final NoOpReporter INSTANCE = new NoOpReporter();

    @Override
    public void clear() {
    }

    @Override
    public int getLimit() {
        return 0;
    }
}
