package unnamed;

/**
 * Provider of one step of the AppDatabase migration set that ServiceContainer hands to Room: step
 * names the version the migration starts from. Each call builds a new migration.
 */
public final class MigrationFactory implements MeasurementService2 {
    public final int step;

    public MigrationFactory(int step) {
        this.step = step;
    }

    @Override
    public Object get() {
        switch (this.step) {
            case 5:
                return new FeaturedGroupSchemaMigration(0);
            case 7:
                return new DatabaseMigration2(1);
            case 8:
                return new FeaturedGroupSchemaMigration(1);
            case 10:
                return new AccountMigration(0);
            case 11:
                return new DatabaseMigration(1);
            case 12:
                return new DatabaseMigration(2);
            case 14:
                return new ArticleDraftMigration(0);
            case 15:
                return new AccountMigration(1);
            case 17:
                return new UnknownSchemaMigration(17, 18);
            case 19:
                return new DatabaseMigration(0);
            default:
                return new ArticleDraftMigration(1);
        }
    }
}
