package unnamed;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * A step of the AppDatabase migration set whose schema change is not in the project (2 to 3, 9 to
 * 10, 13 to 14 and 17 to 18). It keeps the step's place in the set; upgrading an old database
 * through it fails, as Room fails when a step has no migration at all. A fresh database (version
 * 21) never runs it.
 */
public class UnknownSchemaMigration extends Migration {
    public UnknownSchemaMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        throw new IllegalStateException("The AppDatabase migration from " + this.startVersion + " to " + this.endVersion + " is not known");
    }
}
