package unnamed;

import androidx.sqlite.db.SupportSQLiteProgram;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands for Room's internal androidx.room.QueryInterceptorProgram: a program that only records
 * the arguments a query binds, at their 1-based index, so that the query callback can report them.
 */
public final class QueryRecorder implements SupportSQLiteProgram {
    public final List<Object> items = new ArrayList<>();

    @Override
    public void bindNull(int index) {
        save(index, null);
    }

    @Override
    public void bindLong(int index, long value) {
        save(index, value);
    }

    @Override
    public void bindDouble(int index, double value) {
        save(index, value);
    }

    @Override
    public void bindString(int index, String value) {
        save(index, value);
    }

    @Override
    public void bindBlob(int index, byte[] value) {
        save(index, value);
    }

    @Override
    public void clearBindings() {
        items.clear();
    }

    @Override
    public void close() {
    }

    private void save(int bindIndex, Object value) {
        int index = bindIndex - 1;
        while (items.size() <= index) {
            items.add(null);
        }
        items.set(index, value);
    }
}
