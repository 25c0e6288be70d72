/*
 * Holds one shared MigrationFactory, created when the class loads.
 */
package unnamed;

public abstract class SharedDefaults2 {

    public static final MigrationFactory defaultConverter = new MigrationFactory(14);

}
