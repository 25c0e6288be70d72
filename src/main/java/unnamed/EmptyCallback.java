/*
 * Stateless AppCallback shared through its single INSTANCE.
 */
package unnamed;

public final class EmptyCallback implements AppCallback {
    public static final EmptyCallback INSTANCE = new EmptyCallback();

}
