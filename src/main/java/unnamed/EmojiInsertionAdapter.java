/*
 * Room uses createQuery as the insert statement and bind to fill its four placeholders from one
 * EmojiRow, in the statement's column order.
 */
package unnamed;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Writes Emoji rows for EmojiDao; a row with the same value replaces the stored one.
 */
public final class EmojiInsertionAdapter extends EntityInsertionAdapter<EmojiRow> {
    public final EmojiDao dao;

    public EmojiInsertionAdapter(EmojiDao dao, RoomDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public String createQuery() {
        return "INSERT OR REPLACE INTO `Emoji` (`value`,`keywords`,`categoryKind`,`lastUsed`) VALUES (?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, EmojiRow entity) {
        statement.bindString(1, entity.value);
        statement.bindString(2, entity.keywords);
        // The category is stored as its integer value.
        statement.bindLong(3, entity.categoryKind.getValue());
        // lastUsed goes through the dao's converter to text; when that gives null, column 4 is
        // bound as SQL NULL instead.
        final String lastUsed = dao.dateTimeConverter.fromZonedDateTime(entity.lastUsed);
        if (lastUsed == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, lastUsed);
        }
    }
}
