/*
 * Reads emoji rows from the Emoji table through Room and builds the category list. queryCategories
 * runs a full-table query, then calls getRecentEmoji for up to 16 rows ordered by lastUsed. It
 * copies those rows into the RECENT kind and places them ahead of the full list. The combined rows
 * are mapped to EmojiData through EmojiMapping and grouped by category kind in first-seen order.
 * Both queries share the two converter fields, which turn stored integers and strings into
 * EmojiCategoryKind and ZonedDateTime values.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.lansavio.repository.database.converters.DateTimeConverter;
import com.lansavio.repository.database.converters.EmojiCategoryKindConverter;

import com.lansavio.repository.models.emoji.EmojiCategoryKind;

import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;

public final class EmojiDao {

    /**
     * Shared by both query methods and by the insertion adapter created in the constructor.
     */
    public final RoomDatabase db;
    public final EntityInsertionAdapter<EmojiRow> insertionAdapter;
    /**
     * Converters are created once per DAO and reused for every row read by both queries.
     */
    public final DateTimeConverter dateTimeConverter = new DateTimeConverter();
    public final EmojiCategoryKindConverter categoryKindConverter = new EmojiCategoryKindConverter();

    public EmojiDao(final RoomDatabase __db) {
        this.db = __db;
        this.insertionAdapter = new EmojiInsertionAdapter(EmojiDao.this, __db);
    }

    // Loads all emoji, prepends the recently used ones as a RECENT category and groups them by category.
    public static List<EmojiCategory> queryCategories(EmojiDao dao) {
        // The method is static and takes the DAO explicitly; the full-table query has no bind
        // arguments, hence the count of 0.
        final String _sql = "SELECT * FROM Emoji";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Room throws here when called inside a suspending transaction, so this blocking read must
        // not run from one.
        dao.db.assertNotSuspendingTransaction();
        // The cursor is not copied and no cancellation signal is passed, so the read runs to
        // completion on the calling thread.
        final Cursor _cursor = DBUtil.query(dao.db, _statement, false, null);
        final ArrayList<EmojiRow> _all;
        try {
            // Column lookups throw before any row is read if the table lacks any of the four
            // columns.
            final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
            final int _cursorIndexOfKeywords = CursorUtil.getColumnIndexOrThrow(_cursor, "keywords");
            final int _cursorIndexOfCategoryKind = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryKind");
            final int _cursorIndexOfLastUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUsed");
            // Sized to the row count so the list does not grow while filling.
            _all = new ArrayList(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _tmpValue;
                // SQL NULL in value, keywords or lastUsed is kept as a Java null rather than read
                // as text.
                if (_cursor.isNull(_cursorIndexOfValue)) {
                    _tmpValue = null;
                } else {
                    _tmpValue = _cursor.getString(_cursorIndexOfValue);
                }
                final String _tmpKeywords;
                if (_cursor.isNull(_cursorIndexOfKeywords)) {
                    _tmpKeywords = null;
                } else {
                    _tmpKeywords = _cursor.getString(_cursorIndexOfKeywords);
                }
                // categoryKind is stored as an integer and mapped to its enum by the shared
                // converter.
                final int _tmpCategoryKind = _cursor.getInt(_cursorIndexOfCategoryKind);
                final EmojiCategoryKind _tmpCategoryKind_1 = dao.categoryKindConverter.toCategoryKind(_tmpCategoryKind);
                final String _tmpLastUsed;
                if (_cursor.isNull(_cursorIndexOfLastUsed)) {
                    _tmpLastUsed = null;
                } else {
                    _tmpLastUsed = _cursor.getString(_cursorIndexOfLastUsed);
                }
                // The converter receives the raw string, including null for emoji that were never
                // used.
                final ZonedDateTime _tmpLastUsed_1 = dao.dateTimeConverter.toZonedDateTime(_tmpLastUsed);
                _all.add(new EmojiRow(_tmpValue, _tmpKeywords, _tmpCategoryKind_1, _tmpLastUsed_1));
            }
        } finally {
            // Runs even when a row fails to convert, so the cursor and the pooled statement are
            // always given back.
            _cursor.close();
            _statement.release();
        }
        // Issued only after the first cursor is closed, so the two reads never hold cursors at the
        // same time.
        final List _recent = dao.getRecentEmoji();
        // collectionSizeOrDefault uses the list size when the argument is a Collection, otherwise
        // 10.
        final ArrayList _recentItems = new ArrayList(CollectionsKt.collectionSizeOrDefault(_recent, 10));
        for (Object _object : _recent) {
            final EmojiRow _entity = (EmojiRow) _object;
            // Copies get the RECENT kind and a null lastUsed, so an emoji can appear twice: once
            // under RECENT and once under its own kind.
            _recentItems.add(new EmojiRow(_entity.value, _entity.keywords, EmojiCategoryKind.RECENT, null));
        }
        // Recent copies come first, which puts the RECENT group at the head of the result whenever
        // any exist.
        final List _combined = CollectionsKt.plus((Collection) _recentItems, (Iterable) _all);
        final ArrayList _items = new ArrayList(CollectionsKt.collectionSizeOrDefault(_combined, 10));
        for (Object _object : _combined) {
            _items.add(EmojiMapping.toEmoji((EmojiRow) _object));
        }
        // LinkedHashMap keeps kinds in the order first met. For example, recent [a] and all rows
        // [a:X, b:Y, c:X] give RECENT[a], X[a, c], Y[b].
        final LinkedHashMap<EmojiCategoryKind, List> _grouped = new LinkedHashMap<>();
        for (Object _object : _items) {
            final EmojiCategoryKind _kind = ((EmojiData) _object).categoryKind;
            List _group = _grouped.get(_kind);
            if (_group == null) {
                _group = new ArrayList();
                _grouped.put(_kind, _group);
            }
            _group.add(_object);
        }
        // Produces one EmojiCategory per kind; an empty table yields an empty list.
        final ArrayList _result = new ArrayList(_grouped.size());
        for (Map.Entry<EmojiCategoryKind, List> _entry : _grouped.entrySet()) {
            _result.add(new EmojiCategory(_entry.getKey(), _entry.getValue()));
        }
        return _result;
    }

    public List getRecentEmoji() {
        // Only rows with a lastUsed value qualify; SQLite sorts them descending on the stored
        // column and returns at most 16.
        final String _sql = "SELECT * FROM Emoji WHERE lastUsed IS NOT NULL ORDER BY lastUsed DESC LIMIT 16;";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
            final int _cursorIndexOfKeywords = CursorUtil.getColumnIndexOrThrow(_cursor, "keywords");
            final int _cursorIndexOfCategoryKind = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryKind");
            final int _cursorIndexOfLastUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUsed");
            final ArrayList<EmojiRow> _result = new ArrayList(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final EmojiRow _item;
                final String _tmpValue;
                if (_cursor.isNull(_cursorIndexOfValue)) {
                    _tmpValue = null;
                } else {
                    _tmpValue = _cursor.getString(_cursorIndexOfValue);
                }
                final String _tmpKeywords;
                if (_cursor.isNull(_cursorIndexOfKeywords)) {
                    _tmpKeywords = null;
                } else {
                    _tmpKeywords = _cursor.getString(_cursorIndexOfKeywords);
                }
                final int _tmpCategoryKind;
                _tmpCategoryKind = _cursor.getInt(_cursorIndexOfCategoryKind);
                final EmojiCategoryKind _tmpCategoryKind_1;
                _tmpCategoryKind_1 = categoryKindConverter.toCategoryKind(_tmpCategoryKind);
                final String _tmpLastUsed;
                if (_cursor.isNull(_cursorIndexOfLastUsed)) {
                    _tmpLastUsed = null;
                } else {
                    _tmpLastUsed = _cursor.getString(_cursorIndexOfLastUsed);
                }
                final ZonedDateTime _tmpLastUsed_1;
                _tmpLastUsed_1 = dateTimeConverter.toZonedDateTime(_tmpLastUsed);
                _item = new EmojiRow(_tmpValue, _tmpKeywords, _tmpCategoryKind_1, _tmpLastUsed_1);
                _result.add(_item);
            }
            // Returning inside try still runs the finally block, so the cursor is closed after the
            // list is built.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

}
