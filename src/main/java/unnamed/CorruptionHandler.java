/*
 * Handles SQLite corruption reports by finding the wrapper that matches the raw database and
 * passing the names of the affected files to a callback. If the database is already closed, only
 * its own name is reported. For an open database, the list of attached databases is read before
 * closing. Failures in either step are caught, so the reporting in the finally block still runs.
 */
package unnamed;

import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;
import android.util.Pair;

import java.io.IOException;
import java.util.List;
import java.util.Objects;

public class CorruptionHandler implements DatabaseErrorHandler {
    public final FrameworkDatabase[] databases;
    public final FontProviderFactory.Callback callback;

    public CorruptionHandler(FontProviderFactory.Callback callback,
            FrameworkDatabase[] databases) {
        this.callback = callback;
        this.databases = databases;
    }

    @Override
    public void onCorruption(SQLiteDatabase dbObj) {
        FontProviderFactory.Callback callback = this.callback;
        // Maps the platform database object to its wrapper from the array, so the name and open
        // state come from the wrapper.
        FrameworkDatabase db = FrameworkDatabases.find(databases, dbObj);
        Objects.requireNonNull(callback);
        Log.e("SupportSQLite", "Corruption reported by sqlite on database: " + db.getName());
        if (!db.isOpen()) {
            callback.onCorruptedDatabase(db.getName());
            return;
        }

        List<Pair<String, String>> attachedDbs = null;
        try {
            // Close the database, which will cause subsequent operations to fail.
            // before that, get the attached database list first.
            try {
                // On a SQLiteException, attachedDbs stays null and the single-name report below is
                // used instead.
                attachedDbs = db.getAttachedDbs();
            } catch (SQLiteException e) {
            }
            try {
                // A close failure is caught here, so the handler itself does not throw.
                db.close();
            } catch (IOException e) {
            }
        } finally {
            // Report each attached database, or this database alone when none were listed
            if (attachedDbs != null) {
                for (Pair<String, String> p : attachedDbs) {
                    callback.onCorruptedDatabase(p.second);
                }
            } else {
                callback.onCorruptedDatabase(db.getName());
            }
        }
    }
}
