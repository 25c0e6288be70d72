package unnamed;

import androidx.room.RoomDatabase;

import java.util.List;
import java.util.function.BiConsumer;

/**
 * Stands for a callback captured with its arguments, run later by TaskRunnable kind 0 (listener
 * with key and value) or DispatchRunnable2 kind 4 (Room's query callback with a statement and its
 * bind arguments, as Room's QueryInterceptor statements report them).
 */
public final class PendingCallback {
    public final BiConsumer<Object, Object> listener;
    public final Object key;
    public final Object value;
    public final RoomDatabase.QueryCallback queryCallback;
    public final String sql;
    public final List<Object> bindArgs;

    public PendingCallback(BiConsumer<Object, Object> listener, Object key, Object value) {
        this.listener = listener;
        this.key = key;
        this.value = value;
        this.queryCallback = null;
        this.sql = null;
        this.bindArgs = null;
    }

    public PendingCallback(RoomDatabase.QueryCallback queryCallback, String sql, List<Object> bindArgs) {
        this.listener = null;
        this.key = null;
        this.value = null;
        this.queryCallback = queryCallback;
        this.sql = sql;
        this.bindArgs = bindArgs;
    }
}
