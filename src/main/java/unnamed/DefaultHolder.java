/*
 * Holds one shared MigrationFactory, built with argument 15 when the class loads.
 */
package unnamed;

public abstract class DefaultHolder {
    public static final MigrationFactory defaultInstance = new MigrationFactory(15);
}
