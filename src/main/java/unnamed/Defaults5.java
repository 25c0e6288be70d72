/*
 * Holds one shared MigrationFactory, built once with argument 19.
 */
package unnamed;

public abstract class Defaults5 {

   public static final MigrationFactory DEFAULT = new MigrationFactory(19);
}
