package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Stands for datatransport's SQLiteEventStore as read by its cleanUp() critical section
 * (CallbackDispatcher kind 8): the wall clock and EventStoreConfig it reads are private fields,
 * getDb() and EventStoreConfig.getEventCleanUpAge() are package-private in the library.
 */
public class SqlEventRepository extends EventRepository {
    public interface WallClock {
        long currentTimeMillis();
    }

    public interface Config {
        long getMaxEventAgeMillis();
    }

    public final WallClock clock;
    public final Config config;
    private final SQLiteOpenHelper databaseHelper;

    public SqlEventRepository(WallClock clock, Config config, SQLiteOpenHelper databaseHelper) {
        this.clock = clock;
        this.config = config;
        this.databaseHelper = databaseHelper;
    }

    public SQLiteDatabase database() {
        return databaseHelper.getWritableDatabase();
    }
}
