/*
 * Exposes one shared DefaultValue constant, built with argument 1.
 */
package unnamed;

public abstract class Defaults4 {
    public static final DefaultValue DEFAULT = new DefaultValue(1);
}
