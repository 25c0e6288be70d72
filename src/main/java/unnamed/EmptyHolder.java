/*
 * Stateless final class that exposes one shared instance through INSTANCE.
 */
package unnamed;

public final class EmptyHolder {

    public static final EmptyHolder INSTANCE = new EmptyHolder();
}
