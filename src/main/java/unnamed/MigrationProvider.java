/*
 * Instance provider returning a new VersionedMigration on each get: argument 0 when kind is 0,
 * otherwise 1.
 */
package unnamed;

public final class MigrationProvider implements InstanceProvider {
   public final int kind;

   public MigrationProvider(int kind) {
      this.kind = kind;
   }

   @Override
   public Object get() {
      if (this.kind != 0) {
         return new VersionedMigration(1);
      } else {
         return new VersionedMigration(0);
      }
   }
}
