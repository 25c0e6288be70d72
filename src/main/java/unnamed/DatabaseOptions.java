/*
 * Immutable bundle of the settings used to open a Room database: context, file name, open-helper
 * factory, migration container, journal mode and the two executors. The constructor copies these
 * into final fields. It derives multiInstanceEnabled from whether a service intent was passed, and
 * it swaps null callback and converter lists for empty lists, so readers never see null for them.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/**
 * Settings used to open a database.
 */
public class DatabaseOptions {

    public final SupportSQLiteOpenHelper.Factory openHelperFactory;

    public final Context context;

    public final String name;

    public final RoomDatabase.MigrationContainer config;

    public final int journalMode;

    public final Executor queryExecutor;

    public final Executor transactionExecutor;

    /**
     * Whether a multi-instance invalidation service intent was given.
     */
    public final boolean multiInstanceEnabled;

    public final List callbacks;

    public final List typeConverters;

    @SuppressLint("LambdaLast")
    public DatabaseOptions(Context context, String name,
                           SupportSQLiteOpenHelper.Factory openHelperFactory, RoomDatabase.MigrationContainer config,
                           List callbacks, boolean multiInstanceInvalidation, int journalMode,
                           Executor queryExecutor, Executor transactionExecutor,
                           Intent multiInstanceInvalidationServiceIntent,
                           boolean requireMigration, boolean allowDestructiveMigrationOnDowngrade,
                           Set migrationNotRequiredFrom,
                           String copyFromAssetPath,
                           File copyFromFile,
                           Callable copyFromInputStream, List callbackList,
                           List typeConverters) {
        this.openHelperFactory = openHelperFactory;
        this.context = context;
        this.name = name;
        this.config = config;
        this.journalMode = journalMode;
        this.queryExecutor = queryExecutor;
        this.transactionExecutor = transactionExecutor;
        // Only presence matters: any non-null intent sets this to true, whatever the intent holds.
        this.multiInstanceEnabled = multiInstanceInvalidationServiceIntent != null;
        // The callbacks field is filled from the callbackList argument. Null becomes the immutable
        // empty list, so callers can iterate without a null check but cannot add to the result.
        this.callbacks = callbackList != null ? callbackList : Collections.emptyList();
        // Same null-to-empty rule as callbacks.
        this.typeConverters = typeConverters != null ? typeConverters :
                Collections.emptyList();
    }

    /**
     * Always reports a migration between the two versions as possible.
     */
    public boolean canMigrate(int start, int end) {
        return true;
    }
}
