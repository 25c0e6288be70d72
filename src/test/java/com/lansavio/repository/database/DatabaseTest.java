package com.lansavio.repository.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.Cursor;

import androidx.room.Room;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;
import androidx.test.core.app.ApplicationProvider;

import com.lansavio.repository.models.emoji.EmojiCategoryKind;

import java.time.ZonedDateTime;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.DatabaseMigration2;
import unnamed.EmojiCategory;
import unnamed.EmojiDao;
import unnamed.EmojiData;
import unnamed.EmojiRow;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class DatabaseTest {
    private EmojiDatabase emojiDatabase;

    @Before
    public void openEmojiDatabase() {
        // Built as the app builds it: a copy of the shipped asset, opened at version 1.
        emojiDatabase = Room.databaseBuilder(ApplicationProvider.getApplicationContext(), EmojiDatabase.class, "EmojiDatabase")
                .createFromAsset("database/emoji.db")
                .allowMainThreadQueries()
                .build();
    }

    @After
    public void close() {
        emojiDatabase.close();
    }

    @Test
    public void emojiDatabaseOpensTheShippedAssetAndGroupsItByCategory() {
        EmojiDao dao = emojiDatabase.emojiDao();
        List<?> categories = EmojiDao.queryCategories(dao);

        assertEquals(1, emojiDatabase.getOpenHelper().getReadableDatabase().getVersion());
        EmojiCategory first = (EmojiCategory) categories.get(0);
        assertEquals(EmojiCategoryKind.SMILEYS, first.kind);
        assertEquals(new EmojiData("\uD83D\uDE00", EmojiCategoryKind.SMILEYS), first.items.get(0));
        assertEquals(9, categories.size());
    }

    @Test
    public void anEmojiWrittenWithLastUsedIsReadBackFirstAsRecent() {
        EmojiDao dao = emojiDatabase.emojiDao();
        ZonedDateTime now = ZonedDateTime.parse("2024-05-01T10:15:30Z");
        dao.insertionAdapter.insert(new EmojiRow("\uD83D\uDE02", "face with tears of joy", EmojiCategoryKind.SMILEYS, now));
        dao.insertionAdapter.insert(new EmojiRow("\uD83C\uDF4E", "red apple", EmojiCategoryKind.FOOD, now.minusDays(1)));

        List<?> recent = dao.getRecentEmoji();
        assertEquals(2, recent.size());
        assertEquals("\uD83D\uDE02", ((EmojiRow) recent.get(0)).value);
        assertEquals(now, ((EmojiRow) recent.get(0)).lastUsed);

        EmojiCategory first = (EmojiCategory) EmojiDao.queryCategories(dao).get(0);
        assertEquals(EmojiCategoryKind.RECENT, first.kind);
        assertEquals(2, first.items.size());
        assertTrue(first.items.contains(new EmojiData("\uD83C\uDF4E", EmojiCategoryKind.RECENT)));
    }

    @Test
    public void sectionRebuildFrom7To8KeepsTheIconColor() throws Exception {
        SupportSQLiteDatabase db = new FrameworkSQLiteOpenHelperFactory().create(
                SupportSQLiteOpenHelper.Configuration.builder(ApplicationProvider.getApplicationContext())
                        .callback(new SupportSQLiteOpenHelper.Callback(7) {
                            @Override
                            public void onCreate(SupportSQLiteDatabase db) {
                            }

                            @Override
                            public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
                            }
                        })
                        .build()).getWritableDatabase();
        db.execSQL("CREATE TABLE FeaturedGroup (id INTEGER NOT NULL, accountId INTEGER NOT NULL, PRIMARY KEY(id))");
        db.execSQL("CREATE TABLE Section (id INTEGER NOT NULL, `order` INTEGER NOT NULL, kind INTEGER NOT NULL, height REAL NOT NULL, "
                + "foreground_kind INTEGER NOT NULL, foreground_alignment INTEGER, foreground_text_size REAL, foreground_text_color INTEGER, "
                + "foreground_text_customText TEXT, foreground_text_shadowColor INTEGER, foreground_icon_color INTEGER, "
                + "foreground_iconRelativePosition INTEGER, destinationUrl TEXT, backgroundColor INTEGER, image_id TEXT, image_url TEXT, PRIMARY KEY(`order`))");
        db.execSQL("INSERT INTO FeaturedGroup (id, accountId) VALUES (1, 10)");
        db.execSQL("INSERT INTO Section (id, `order`, kind, height, foreground_kind, foreground_text_color, foreground_icon_color) VALUES (1, 0, 2, 1.0, 3, ?, ?)",
                new Object[]{0xFF000000, 0xFFFF0000});

        DatabaseMigration2 step = new DatabaseMigration2(1);
        assertEquals(7, step.startVersion);
        step.migrate(db);

        Cursor cursor = db.query("SELECT foreground_text_color, foreground_icon_color FROM Section");
        assertTrue(cursor.moveToFirst());
        assertEquals(0xFF000000, cursor.getInt(0));
        assertEquals(0xFFFF0000, cursor.getInt(1));
        cursor.close();
        db.close();
    }
}
