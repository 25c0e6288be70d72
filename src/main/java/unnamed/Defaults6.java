/*
 * Exposes one shared DefaultsImpl instance as this interface's DEFAULT value.
 */
package unnamed;

public interface Defaults6 {
    public static final Defaults6 DEFAULT = new DefaultsImpl();
}
