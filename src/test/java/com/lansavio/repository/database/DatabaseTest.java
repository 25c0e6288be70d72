/*
 * Checks the app's Room databases and single schema migration steps under Robolectric. The emoji
 * database is built from its shipped asset before each test and closed after it. The app database
 * is the one the Repo itself holds, obtained through the app's injector and closed only when a
 * test opened it. Suspending DAO calls are driven from Java through await, which runs each call
 * inside runBlocking. The migration tests open a bare SQLite database at a chosen version with
 * databaseAtVersion, create that schema's tables by hand, run one step, and read the rows back
 * with plain queries.
 */
package com.lansavio.repository.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.Cursor;

import androidx.room.Room;
import androidx.room.RoomDatabaseKt;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;
import androidx.test.core.app.ApplicationProvider;

import com.lansavio.repository.models.emoji.EmojiCategoryKind;

import com.lansavio.repository.models.accounts.Account;
import com.lansavio.repository.models.accounts.AvailableActions;
import com.lansavio.repository.models.accounts.GroupPrivacyLevel;
import com.lansavio.repository.models.accounts.MembershipKind;
import com.lansavio.repository.models.assets.AmberAsset;
import com.lansavio.repository.models.assets.AmberImage;
import com.lansavio.repository.models.assets.Dimension;
import com.lansavio.repository.models.featuredgroup.FeaturedGroup;
import com.lansavio.repository.models.featuredgroup.settings.Layout;
import com.lansavio.repository.models.featuredgroup.settings.RowStyle;
import com.lansavio.repository.models.featuredgroup.settings.SettingsKind;
import com.lansavio.repository.models.featuredgroup.settings.section.Foreground;
import com.lansavio.repository.models.featuredgroup.settings.section.ForegroundKind;
import com.lansavio.repository.models.featuredgroup.settings.section.IconRelativePosition;
import com.lansavio.repository.models.featuredgroup.settings.section.Section;
import com.lansavio.repository.models.featuredgroup.settings.section.SectionAlignment;
import com.lansavio.repository.models.mention.Mention;

import androidx.paging.PagingSource;

import com.lansavio.repository.database.entities.memberdirectory.PersonWrapper;
import com.lansavio.repository.models.memberdirectory.Person;
import com.lansavio.repository.network.mobileapi.dtos.AccountDto;
import com.lansavio.repository.network.mobileapi.dtos.ExtendedDateTimeDto;
import com.lansavio.repository.network.mobileapi.dtos.PersonDto;
import com.lansavio.repository.network.mobileapi.dtos.PersonNameDto;
import com.lansavio.repository.network.mobileapi.dtos.PersonPhoneDto;
import com.lansavio.repository.network.mobileapi.dtos.UserDto;

import java.time.ZonedDateTime;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.AccountMigration;
import unnamed.AccountOrderEntry;
import unnamed.ArticleDraftMigration;
import unnamed.DatabaseMigration;
import unnamed.DatabaseMigration2;
import unnamed.EntityMappersKt;
import unnamed.EnumColumnMigration;
import unnamed.FeaturedGroupPopulated;
import unnamed.GroupToPerson;
import unnamed.GroupUpsert;
import unnamed.DraftMessage;
import unnamed.LocalImage;
import unnamed.FeaturedGroupSchemaMigration;
import unnamed.ObjectFactory;
import unnamed.EmojiCategory;
import unnamed.EmojiDao;
import com.lansavio.repository.Repo;
import com.lansavio.stubs.BackendStub;
import unnamed.EmojiData;
import unnamed.EmojiRow;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class DatabaseTest {
    /** The app starts here too, and reads its URL settings once per run: they point at the stand-in first. */
    @BeforeClass
    public static void pointTheAppAtTheStandIn() {
        // Only the side effect matters. The call runs before any test can start the app, and its
        // result is dropped.
        BackendStub.shared();
    }

    /**
     * Rebuilt for every test. Room copies the asset only when no database file exists yet, and
     * Robolectric gives each test a fresh data folder, so every test starts from the shipped rows.
     */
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
        // The emoji and migration tests never call openAppDatabase, so in those tests appDatabase
        // is still null here.
        if (appDatabase != null) {
            appDatabase.close();
        }
    }

    /**
     * Set by openAppDatabase and closed in close, so a test that opens it leaves no open handle
     * for the next test.
     */
    private AppDatabase appDatabase;

    /** The app database as the injector hands it to the Repo: Room's builder with every schema migration. */
    private AppDatabase openAppDatabase() {
        Application app = ApplicationProvider.getApplicationContext();
        // graph.repository() is cast to Repo to reach the database it holds, so these tests use
        // the same instance and migrations the Repo uses.
        appDatabase = ((Repo) ((com.lansavio.mobile.Application) app).getInjector().getGraph().repository()).getDatabase$lansavio_mobile(); // Repo's internal database
        return appDatabase;
    }

    /** Runs a suspending DAO call to its end. */
    @SuppressWarnings("unchecked")
    private static <T> T await(Function1<kotlin.coroutines.Continuation<? super T>, Object> call) throws InterruptedException {
        // Seen from Java, a Kotlin suspend function takes a Continuation as its last argument and
        // may return a suspension marker instead of a value. Passing the runBlocking coroutine's
        // own continuation lets the call resume inside it. runBlocking then returns the final
        // value, which is cast to T without a check, so a wrong T fails only when the caller uses
        // the result.
        return (T) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> call.invoke((kotlin.coroutines.Continuation<? super T>) continuation));
    }

    private static Account.Group group(long id, String alias, String token) {
        // Only id, alias and token vary, and the image URL ends in the id. Every other field is
        // the same for each group the tests build.
        return new Account.Group("church", id, alias, "https://img.example/" + id, token, 120L, 4L, null, "Bellingham", "WA",
                true, new AvailableActions(true, false, true, null), null, GroupPrivacyLevel.CLOSED, MembershipKind.MEMBER);
    }

    @Test
    public void appDatabaseOpensAtVersion21() {
        AppDatabase db = openAppDatabase();
        // The version is read from SQLite's own header of the opened file, so it shows what Room
        // actually opened rather than a constant in code.
        assertEquals(21, db.getOpenHelper().getWritableDatabase().getVersion());
    }

    @Test
    public void pinnedGroupsReplaceTheOldListAndUpdateKnownAccounts() throws Exception {
        AppDatabase db = openAppDatabase();
        Account.Group first = group(7L, "first", "first-token");
        Account.Group second = group(9L, "second", "second-token");
        // Both groups are pinned first, so the second call has an existing list to replace.
        await(c -> db.pinnedGroupsDao().insertPinnedGroups(Arrays.asList(first, second), c));
        // Pinning again keeps only the new list; the known account 9 is updated in place.
        Account.Group renamed = group(9L, "renamed", "second-token");
        // The second list holds one group, under the id and token of group 9 but with a new alias.
        // Group 7 must drop out of the pinned list while its account row stays, as the findAccount
        // check below shows.
        await(c -> db.pinnedGroupsDao().insertPinnedGroups(Collections.singletonList(renamed), c));

        List<AccountOrderEntry> pinned = await(c -> FlowKt.first(db.pinnedGroupsDao().getPinnedGroups(), c));
        assertEquals(1, pinned.size());
        // order is the group's position in the list passed in, so it restarts at 0 for the new
        // one-element list.
        assertEquals(0, pinned.get(0).pinnedGroup.order);
        // The stored account maps back to the renamed group, which shows the row for id 9 was
        // updated rather than left with its old alias.
        assertEquals(renamed, EntityMappersKt.toModel(pinned.get(0).account));
        // The rows the pinned-groups DAO wrote are the accounts the account DAO finds.
        unnamed.Account cached = await(c -> db.accountDao().findAccount("first-token", c));
        assertEquals(first, EntityMappersKt.toModel(cached));
    }

    @Test
    public void membersStoredAsTheDirectoryMediatorStoresThemArePagedWithTheirDetails() throws Exception {
        AppDatabase db = openAppDatabase();
        // The first person fills the nested fields that the mapping checks read: phone, two
        // emails, account and birthday. The second person has only a name, so absent lists and
        // objects must also store and page without error.
        PersonDto ann = new PersonDto("p-1", new PersonNameDto("Ann", "Ann Lee"),
                Collections.singletonList(new PersonPhoneDto("555-0101", "mobile", true, false)),
                Arrays.asList("ann@mail.example", "lee@mail.example"), null, null, null, null,
                new AccountDto(44L, com.lansavio.repository.network.mobileapi.dtos.AccountKind.user, "ann", null, null, null,
                        new UserDto("ann@mail.example", null, null)),
                new ExtendedDateTimeDto("May 4"), null);
        PersonDto bob = new PersonDto("p-2", new PersonNameDto("Bob", "Bob Ray"), null, null, null, null, null, null, null, null, null);
        // The writes follow the mediator's order: page info for group 31, then the people, then
        // the links that tie each person to that group. getPeople(31) finds people only through
        // those links.
        await(c -> db.memberDirectoryDao().upsertGroup(new GroupUpsert("page-2", 31L), c));
        await(c -> db.memberDirectoryDao().upsertContacts(Arrays.asList(ann, bob), c));
        await(c -> db.memberDirectoryDao().upsertPersonGroups(
                Arrays.asList(new GroupToPerson("p-1", 31L), new GroupToPerson("p-2", 31L)), c));

        // The stored next-page token for group 31 is read back as written, which is what a later
        // remote fetch would continue from.
        assertEquals("page-2", ((GroupUpsert) await(c -> db.memberDirectoryDao().getPageInfo(31L, c))).nextPageToken);
        PagingSource<Integer, PersonWrapper> people = db.memberDirectoryDao().getPeople(31L);
        // A refresh with no key and a load size of 10 asks for the first page. With two linked
        // people, the page holds both and has no next key.
        PagingSource.LoadResult<Integer, PersonWrapper> result = await(c -> people.load(new PagingSource.LoadParams.Refresh<>(null, 10, false), c));
        PagingSource.LoadResult.Page<Integer, PersonWrapper> page = (PagingSource.LoadResult.Page<Integer, PersonWrapper>) result;
        assertEquals(2, page.getData().size());
        // The first row is mapped to a Person, and the checks below show its display name, both
        // emails, the phone, the account id and the birthday all come back through the joins.
        Person first = EntityMappersKt.toPerson(page.getData().get(0));
        assertEquals("Ann Lee", first.name.display);
        assertEquals(2, first.email.size());
        assertEquals("555-0101", first.phone.get(0).number);
        assertEquals(44L, first.account.id);
        assertEquals("May 4", first.birthday);
        assertEquals(null, page.getNextKey());
    }

    @Test
    public void aDraftMessageSavedWithItsImageIsLoadedBack() throws Exception {
        AppDatabase db = openAppDatabase();
        AmberAsset.ImageSet uploaded = new AmberAsset.ImageSet("asset-9", new AmberImage("https://img.example/9.jpg", new Dimension(10, 20)), null, null);
        List<LocalImage> images = Collections.singletonList(new LocalImage("content://media/9", uploaded));
        List<Mention> mentions = Collections.singletonList(new Mention.Account(6, 4, 44L, "ann"));
        DraftMessage draft = new DraftMessage(5L, "Hi @ann", images, mentions);

        // As Repo.saveDraftMessage does: the draft and its images in one transaction.
        await(c -> RoomDatabaseKt.withTransaction(db, t -> {
            db.draftDao().saveDraft(draft);
            return db.assetDao().insert(new java.util.ArrayList<>(images), null, null, 5L, t);
        }, c));

        DraftMessage loaded = await(c -> db.draftDao().loadDraft(5L, c));
        // The whole draft is compared, so the image with its uploaded asset and the mention must
        // come back with the text, loaded by conversation id 5.
        assertEquals(draft, loaded);
    }

    @Test
    public void aCustomFeaturedGroupIsReadBackWithTheSectionImageTheAssetDaoStored() throws Exception {
        AppDatabase db = openAppDatabase();
        AmberAsset.ImageSet image = new AmberAsset.ImageSet("asset-1",
                new AmberImage("https://img.example/source.jpg", new Dimension(1200, 800)),
                new AmberImage("https://img.example/large.jpg", new Dimension(600, 400)), null);
        // The text color, icon color, background and sizes are all distinct values, so two fields
        // swapped in storage would break the equality below.
        Foreground foreground = new Foreground(new ForegroundKind.TextAndIcon(new ForegroundKind.Text(18f, 0xFFFFFFFF, "Give", null),
                new ForegroundKind.Icon(0xFF00FF00), IconRelativePosition.ABOVE), SectionAlignment.CENTER);
        Section.Giving giving = new Section.Giving(0.5f, foreground, 0xFF112233, null, "https://give.example");
        Account.Group church = group(31L, "church", "church-token");

        // As Repo.saveFeaturedGroup does: the group and its sections, then each section's image.
        List<Integer> sectionIds = await(c -> db.featuredGroupDao().insert(new FeaturedGroup(church,
                new SettingsKind.Custom(1.5f, Layout.GRID, RowStyle.CARD, Collections.singletonList(giving))), c));
        await(c -> db.assetDao().insertAmberAssetsWithSectionIds(Collections.singletonList(image), sectionIds, c));

        List<FeaturedGroupPopulated> stored = await(c -> db.featuredGroupDao().getFeaturedGroups(c));
        assertEquals(1, stored.size());
        // The group was inserted with a section that had no image. The expected section has the
        // image set, so it can only come back through the asset row linked by section id.
        Section.Giving withImage = new Section.Giving(0.5f, foreground, 0xFF112233, image, "https://give.example");
        assertEquals(new FeaturedGroup(church, new SettingsKind.Custom(1.5f, Layout.GRID, RowStyle.CARD, Collections.singletonList(withImage))),
                EntityMappersKt.toFeaturedGroup(stored.get(0)));
    }

    @Test
    public void emojiDatabaseOpensTheShippedAssetAndGroupsItByCategory() {
        EmojiDao dao = emojiDatabase.emojiDao();
        // queryCategories is a static helper that takes the DAO and returns the grouped categories
        // as a raw list, so each entry is cast below.
        List<?> categories = EmojiDao.queryCategories(dao);

        // The shipped asset opens at version 1, so no migration runs against it.
        assertEquals(1, emojiDatabase.getOpenHelper().getReadableDatabase().getVersion());
        EmojiCategory first = (EmojiCategory) categories.get(0);
        assertEquals(EmojiCategoryKind.SMILEYS, first.kind);
        assertEquals(new EmojiData("\uD83D\uDE00", EmojiCategoryKind.SMILEYS), first.items.get(0));
        // The count comes from the shipped asset, so changing emoji.db means changing this number.
        assertEquals(9, categories.size());
    }

    @Test
    public void anEmojiWrittenWithLastUsedIsReadBackFirstAsRecent() {
        EmojiDao dao = emojiDatabase.emojiDao();
        ZonedDateTime now = ZonedDateTime.parse("2024-05-01T10:15:30Z");
        // The DAO's insertion adapter writes rows directly. The first row gets a later last-used
        // time, and the second gets one a day earlier in a different category.
        dao.insertionAdapter.insert(new EmojiRow("\uD83D\uDE02", "face with tears of joy", EmojiCategoryKind.SMILEYS, now));
        dao.insertionAdapter.insert(new EmojiRow("\uD83C\uDF4E", "red apple", EmojiCategoryKind.FOOD, now.minusDays(1)));

        // Both rows come back, and the one used more recently comes first.
        List<?> recent = dao.getRecentEmoji();
        assertEquals(2, recent.size());
        assertEquals("\uD83D\uDE02", ((EmojiRow) recent.get(0)).value);
        // lastUsed reads back equal to the written ZonedDateTime, so the stored form keeps both
        // the instant and the zone.
        assertEquals(now, ((EmojiRow) recent.get(0)).lastUsed);

        EmojiCategory first = (EmojiCategory) EmojiDao.queryCategories(dao).get(0);
        // Once rows have a last-used time, RECENT is the first category. It holds both emoji with
        // their kind set to RECENT, including the one stored under FOOD.
        assertEquals(EmojiCategoryKind.RECENT, first.kind);
        assertEquals(2, first.items.size());
        assertTrue(first.items.contains(new EmojiData("\uD83C\uDF4E", EmojiCategoryKind.RECENT)));
    }

    /** An empty database at [version], in which a test lays out the tables of that schema by hand. */
    private static SupportSQLiteDatabase databaseAtVersion(int version) {
        // The configuration gives no database name, so SQLite opens an in-memory database that
        // disappears when the test closes it. The empty onCreate only stamps the version, and
        // neither Room's schema nor any of its migrations touches it.
        return new FrameworkSQLiteOpenHelperFactory().create(
                SupportSQLiteOpenHelper.Configuration.builder(ApplicationProvider.getApplicationContext())
                        .callback(new SupportSQLiteOpenHelper.Callback(version) {
                            @Override
                            public void onCreate(SupportSQLiteDatabase db) {
                            }

                            @Override
                            public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
                            }
                        })
                        .build()).getWritableDatabase();
    }

    @Test
    public void theMediaStepMovesEachArticleDraftsCoverPhotoToItsCoverImage() throws Exception {
        // The three tables the media step reads, laid out as they are at version 16.
        SupportSQLiteDatabase db = databaseAtVersion(16);
        db.execSQL("CREATE TABLE DraftPostMedia (localUri TEXT NOT NULL, remoteUri TEXT, remoteId TEXT, kind INTEGER NOT NULL, "
                + "draftId INTEGER NOT NULL, uploadState INTEGER, progress REAL, lastByteReceived INTEGER, jobId TEXT, assetId TEXT, "
                + "id TEXT, url TEXT, uploadId TEXT, uploadUri TEXT, PRIMARY KEY(localUri))");
        db.execSQL("CREATE TABLE DraftMessageImage (localUri TEXT NOT NULL, remoteUri TEXT, remoteId TEXT, conversationId INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE ArticleDraftPost (draftId INTEGER NOT NULL, caption TEXT, PRIMARY KEY(draftId))");
        db.execSQL("INSERT INTO ArticleDraftPost (draftId, caption) VALUES (1, 'Harvest')");
        // The 14 to 15 step added an article's cover photo after the draft's media; draft 2 has no article.
        db.execSQL("INSERT INTO DraftPostMedia (localUri, kind, draftId) VALUES ('content://photo', 0, 1)");
        // Of draft 1's two rows, the one inserted last is the cover the step should pick over the
        // photo inserted before it.
        db.execSQL("INSERT INTO DraftPostMedia (localUri, kind, draftId) VALUES ('content://cover', 0, 1)");
        db.execSQL("INSERT INTO DraftPostMedia (localUri, kind, draftId) VALUES ('content://other', 0, 2)");

        // Only the media part of this step is run, directly on the hand-built tables.
        new ObjectFactory(2).migrateMedia(db);

        // Exactly one Media row gets a coverImageId. It is the cover, pointing at draft 1, while
        // the other photo and draft 2's row keep null.
        Cursor cursor = db.query("SELECT localUri, coverImageId FROM Media WHERE coverImageId IS NOT NULL");
        assertEquals(1, cursor.getCount());
        assertTrue(cursor.moveToFirst());
        assertEquals("content://cover", cursor.getString(0));
        assertEquals(1, cursor.getLong(1));
        cursor.close();
        db.close();
    }

    @Test
    public void sectionRebuildsKeepTheIconColor() throws Exception {
        // The version 7 Section table, with enum columns stored as integer codes.
        SupportSQLiteDatabase db = databaseAtVersion(7);
        db.execSQL("CREATE TABLE FeaturedGroup (id INTEGER NOT NULL, accountId INTEGER NOT NULL, PRIMARY KEY(id))");
        db.execSQL("CREATE TABLE Section (id INTEGER NOT NULL, `order` INTEGER NOT NULL, kind INTEGER NOT NULL, height REAL NOT NULL, "
                + "foreground_kind INTEGER NOT NULL, foreground_alignment INTEGER, foreground_text_size REAL, foreground_text_color INTEGER, "
                + "foreground_text_customText TEXT, foreground_text_shadowColor INTEGER, foreground_icon_color INTEGER, "
                + "foreground_iconRelativePosition INTEGER, destinationUrl TEXT, backgroundColor INTEGER, image_id TEXT, image_url TEXT, PRIMARY KEY(`order`))");
        db.execSQL("INSERT INTO FeaturedGroup (id, accountId) VALUES (1, 10)");
        // Both colors have the alpha bits set, so as Java ints they are negative values bound as
        // Integer arguments. getInt below must read back the same negative numbers.
        db.execSQL("INSERT INTO Section (id, `order`, kind, height, foreground_kind, foreground_text_color, foreground_icon_color) VALUES (1, 0, 2, 1.0, 3, ?, ?)",
                new Object[]{0xFF000000, 0xFFFF0000});

        DatabaseMigration2 step = new DatabaseMigration2(1);
        // The step's start version is checked before it runs, so the test runs it only on the
        // layout it is built for.
        assertEquals(7, step.startVersion);
        step.migrate(db);

        Cursor cursor = db.query("SELECT foreground_text_color, foreground_icon_color FROM Section");
        assertTrue(cursor.moveToFirst());
        assertEquals(0xFF000000, cursor.getInt(0));
        assertEquals(0xFFFF0000, cursor.getInt(1));
        cursor.close();

        // The 6 to 7 step, which turns the stored enum names into codes, keeps it too.
        db.execSQL("DROP TABLE Section");
        // The earlier Section layout, in which kind, foreground_kind, alignment and icon position
        // hold enum names as TEXT.
        db.execSQL("CREATE TABLE Section (id INTEGER NOT NULL, `order` INTEGER NOT NULL, kind TEXT NOT NULL, height REAL NOT NULL, "
                + "foreground_kind TEXT NOT NULL, foreground_alignment TEXT, foreground_text_size REAL, foreground_text_color INTEGER, "
                + "foreground_text_customText TEXT, foreground_text_shadowColor INTEGER, foreground_icon_color INTEGER, "
                + "foreground_iconRelativePosition TEXT, destinationUrl TEXT, backgroundColor INTEGER, image_id TEXT, image_url TEXT, PRIMARY KEY(`order`))");
        db.execSQL("INSERT INTO Section (id, `order`, kind, height, foreground_kind, foreground_alignment, foreground_text_color, foreground_icon_color, "
                + "foreground_iconRelativePosition) VALUES (1, 0, 'EVENTS', 1.0, 'TEXT_AND_ICON', 'CENTER', ?, ?, 'ABOVE')",
                new Object[]{0xFF000000, 0xFFFF0000});
        // convertSectionTable rebuilds Section with codes in place of the names. The two color
        // columns must come through the rebuild unchanged.
        new EnumColumnMigration(1).convertSectionTable(db);
        cursor = db.query("SELECT foreground_text_color, foreground_icon_color FROM Section");
        assertTrue(cursor.moveToFirst());
        assertEquals(0xFF000000, cursor.getInt(0));
        assertEquals(0xFFFF0000, cursor.getInt(1));
        cursor.close();
        db.close();
    }
}
