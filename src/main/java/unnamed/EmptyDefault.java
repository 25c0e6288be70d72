/*
 * Shared singleton default whose base is built with null.
 */
package unnamed;

public final class EmptyDefault extends AbstractDefaultBase {

    public static final EmptyDefault INSTANCE = new EmptyDefault();

    public EmptyDefault() {
        super(null);
    }
}
