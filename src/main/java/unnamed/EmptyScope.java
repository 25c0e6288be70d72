/*
 * Shared singleton DefaultArgsBase, built with a null argument and exposed through INSTANCE.
 */
package unnamed;

public final class EmptyScope extends DefaultArgsBase {
    public static final EmptyScope INSTANCE = new EmptyScope();

    public EmptyScope() {
        super(null);
    }
}
