/*
 * Callback that performs one unit of work on a supplied SQLite database.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

public interface DatabaseOperation {
    void execute(SQLiteDatabase database);
}
