/*
 * Collects independent static helpers for byte and array conversion, a one-thread executor, Room
 * schema, cursor and dispatcher handling, display text for a group, navigation, tooltips across
 * API levels and reading an integer from a SQLite file header. Most helpers keep no state of their
 * own. The exceptions are the static reflection lookups used to clear a themed resource cache,
 * which are resolved on first use and reused afterwards, and the coroutine dispatchers stored in
 * each Room database's backing-field map. Calls need no particular order.
 */
package unnamed;

import kotlinx.coroutines.ExecutorsKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlin.jvm.internal.Intrinsics;

import android.content.res.Resources;
import android.database.AbstractWindowedCursor;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.os.Build;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.util.LongSparseArray;
import android.view.View;

import androidx.core.os.HandlerCompat;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.navigation.NavController;
import androidx.navigation.NavControllerContext;
import androidx.navigation.NavDirections;
import androidx.navigation.NavDestination;
import androidx.navigation.Navigator;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteQuery;

import com.lansavio.mobile.R;
import com.lansavio.repository.models.accounts.Account;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import kotlinx.coroutines.CoroutineScope;

/**
 * Miscellaneous static helpers.
 */
public abstract class CompatUtils {

    /**
     * Converts byte array to a hex string.
     *
     * @param bytes the byte array
     * @return the hex string
     */
    public static String toHexString(byte[] bytes) {
        // Each byte becomes exactly two lowercase hex digits, so the builder is sized to twice the
        // input length. A negative byte prints as its unsigned value, e.g. byte -1 gives "ff" and
        // byte 10 gives "0a". A null array fails at bytes.length.
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (int i = 0; i < bytes.length; i++) {
            sb.append(String.format("%02x", bytes[i]));
        }
        return sb.toString();
    }

    /**
     * Converts {@code int[]} or {@code long[]} into {@code long[]}.
     *
     * Returns null if the provided value is neither {@code int[]} nor {@code long[]}.
     */
    public static long[] toLongArray(Object obj) {
        // An int[] is widened element by element into a new array, e.g. {1, -2} becomes {1L, -2L}.
        // A long[] is returned as the same instance, so writes through the result reach the
        // caller's array.
        if (obj instanceof int[]) {
            int[] array = (int[]) obj;
            long[] result = new long[array.length];
            for (int i = 0; i < array.length; i++) {
                result[i] = array[i];
            }
            return result;
        } else if (obj instanceof long[]) {
            long[] array = (long[]) obj;
            return array;
        } else {
            // Any other type, null included, gives null rather than throwing, because instanceof
            // is false for null.
            return null;
        }
    }

    /**
     * Builds an executor that runs tasks one at a time in submission order. No thread is kept
     * while idle and at most one worker exists. Extra tasks wait in an unbounded deque, so
     * submission is never refused for lack of room.
     */
    public static ThreadPoolExecutor newNamedThreadPool(String baseName) {
        NamedThreadFactory threadFactory = new NamedThreadFactory(baseName);
        ThreadPoolExecutor executor =
                new ThreadPoolExecutor(
                        0,
                        1,
                        15L,
                        TimeUnit.SECONDS,
                        new LinkedBlockingDeque<Runnable>(),
                        threadFactory);
        // Lets the single worker end after 15 seconds without work; the next submission starts a
        // fresh thread from the named factory.
        executor.allowCoreThreadTimeOut(true);
        return executor;
    }

    /**
     * Removes every trigger whose name begins with Room's FTS content-sync prefix and leaves all
     * other triggers in place.
     */
    public static void dropFtsSyncTriggers(SupportSQLiteDatabase db) {
        // Names are collected first and the cursor is closed in the finally block before any DROP
        // runs, so sqlite_master is not altered while it is still being read.
        ArrayList<String> existingTriggers = new ArrayList<>();
        Cursor cursor = db.query("SELECT name FROM sqlite_master WHERE type = 'trigger'");
        try {
            while (cursor.moveToNext()) {
                existingTriggers.add(cursor.getString(0));
            }
        } finally {
            cursor.close();
        }
        for (String existingTrigger : existingTriggers) {
            if (existingTrigger.startsWith("room_fts_content_sync_")) {
                // IF EXISTS keeps the statement from failing if the trigger is already gone by the
                // time it runs.
                db.execSQL("DROP TRIGGER IF EXISTS " + existingTrigger);
            }
        }
    }

    /**
     * Cached result of the reflective class lookup, left null if the class was not found. Together
     * with themedResourceCacheLookedUp, it makes that lookup run only once, whether or not it
     * succeeds.
     */
    public static Class themedResourceCacheClass;
    public static Field cachedField;
    public static boolean cachedFieldLookedUp;
    /**
     * Accessible handle to the cache's unthemed-entries field, or null when it could not be found;
     * unthemedEntriesFieldLookedUp records that the search already ran.
     */
    public static Field unthemedEntriesField;
    public static boolean themedResourceCacheLookedUp;
    public static Field otherCachedField;
    public static boolean unthemedEntriesFieldLookedUp;
    public static boolean otherCachedFieldLookedUp;

    /**
     * Clears the unthemed entries of the given ThemedResourceCache through reflection.
     */
    public static void flushThemedResourceCache(Object resources) {
        // The flag is set after the attempt even on ClassNotFoundException. A missing class is
        // therefore searched for only once, and every later call returns at the null check below.
        if (!themedResourceCacheLookedUp) {
            try {
                themedResourceCacheClass = Class.forName("android.content.res.ThemedResourceCache");
            } catch (ClassNotFoundException e) {
                Log.e("ResourcesFlusher", "Could not find ThemedResourceCache class", e);
            }
            themedResourceCacheLookedUp = true;
        }

        Class themedResourceClass = themedResourceCacheClass;

        if (null == themedResourceClass) {
            return;
        }
        // Same once-only pattern for the field. setAccessible lets get() read it regardless of its
        // declared access.
        if (!unthemedEntriesFieldLookedUp) {
            try {
                unthemedEntriesField = themedResourceClass.getDeclaredField("mUnthemedEntries");
                unthemedEntriesField.setAccessible(true);
            } catch (NoSuchFieldException e) {
                Log.e("ResourcesFlusher", "Could not retrieve ThemedResourceCache#mUnthemedEntries field", e);
            }
            unthemedEntriesFieldLookedUp = true;
        }
        Field entriesField = unthemedEntriesField;
        if (null == entriesField) {
            return;
        }
        // The field is read from the argument itself, so the argument has to be an instance of the
        // looked-up class. Any other type makes get() throw IllegalArgumentException, which is not
        // caught here.
        LongSparseArray unthemedEntries = null;
        try {
            unthemedEntries = (LongSparseArray) entriesField.get(resources);
        } catch (IllegalAccessException e) {
            Log.e("ResourcesFlusher", "Could not retrieve value from ThemedResourceCache#mUnthemedEntries", e);
        }
        // Clearing empties the map held by that cache object, so its entries are dropped in place.
        // A null field value or an access failure leaves nothing to clear.
        if (unthemedEntries != null) {
            unthemedEntries.clear();
        }
    }

    /**
     * Builds display text for a group. With no members it is the localized kind label alone.
     * Otherwise it is a member-count plural that embeds the label, with a follower-count plural
     * appended when there are followers.
     */
    public static final String getGroupDisplayName(Account.Group group, Resources resources) {
        // Null counts are read as zero, so a group with unknown counts shows only its kind label.
        long memberCount = group.memberCount != null ? group.memberCount : 0L;
        long followerCount = group.followerCount != null ? group.followerCount : 0L;
        String groupKind = group.kind;
        // A null kind makes this check throw before any lookup.
        Intrinsics.checkNotNullParameter(groupKind, "groupKind");
        // Default label, kept when the kind matches none of the cases below.
        int groupKindStringId = R.string.label_group_kind_general_group;
        // Switches on the string's hash, then confirms with equals, so a different string with a
        // colliding hash keeps the default. For example, "church" resolves to the church label,
        // while "Church" or "unknown" keep the general group label.
        switch (groupKind.hashCode()) {
            case -1942651417:
                if (groupKind.equals("discussionTopic")) {
                    groupKindStringId = R.string.label_group_kind_discussion_topic;
                }
                break;
            case -1772649725:
                if (groupKind.equals("specialInterest")) {
                    groupKindStringId = R.string.label_group_kind_special_interest;
                }
                break;
            case -1491142787:
                if (groupKind.equals("committee")) {
                    groupKindStringId = R.string.label_group_kind_committee;
                }
                break;
            case -1406328437:
                if (groupKind.equals("author")) {
                    groupKindStringId = R.string.label_group_kind_author;
                }
                break;
            case -1361036889:
                if (groupKind.equals("church")) {
                    groupKindStringId = R.string.label_group_kind_church;
                }
                break;
            case -1351969819:
                if (groupKind.equals("denomination")) {
                    groupKindStringId = R.string.label_group_kind_denomination;
                }
                break;
            case -1281860764:
                if (groupKind.equals("family")) {
                    groupKindStringId = R.string.label_group_kind_family;
                }
                break;
            case -1270883272:
                if (groupKind.equals("bibleReading")) {
                    groupKindStringId = R.string.label_group_kind_bible_reading;
                }
                break;
            case -1004955217:
                if (groupKind.equals("proclaim")) {
                    groupKindStringId = R.string.label_group_kind_proclaim;
                }
                break;
            case -995379851:
                if (groupKind.equals("pastor")) {
                    groupKindStringId = R.string.label_group_kind_pastor;
                }
                break;
            case -907977868:
                if (groupKind.equals("school")) {
                    groupKindStringId = R.string.label_group_kind_school;
                }
                break;
            case -602427294:
                if (groupKind.equals("notablePerson")) {
                    groupKindStringId = R.string.label_group_kind_notable_person;
                }
                break;
            case -399180948:
                if (groupKind.equals("youthGroup")) {
                    groupKindStringId = R.string.label_group_kind_youth_group;
                }
                break;
            case -93913764:
                if (groupKind.equals("missionary")) {
                    groupKindStringId = R.string.label_group_kind_missionary;
                }
                break;
            case -80148248:
                if (groupKind.equals("general")) {
                    groupKindStringId = R.string.label_group_kind_general_group;
                }
                break;
            case 3016245:
                if (groupKind.equals("band")) {
                    groupKindStringId = R.string.label_group_kind_band;
                }
                break;
            case 3056822:
                if (groupKind.equals("club")) {
                    groupKindStringId = R.string.label_group_kind_club;
                }
                break;
            case 8758908:
                if (groupKind.equals("sportsTeam")) {
                    groupKindStringId = R.string.label_group_kind_sports_team;
                }
                break;
            case 9210199:
                if (groupKind.equals("financeTeam")) {
                    groupKindStringId = R.string.label_group_kind_finance_team;
                }
                break;
            case 94742904:
                if (groupKind.equals("class")) {
                    groupKindStringId = R.string.label_group_kind_class;
                }
                break;
            case 164537683:
                if (groupKind.equals("worshipTeam")) {
                    groupKindStringId = R.string.label_group_kind_worship_team;
                }
                break;
            case 253538506:
                if (groupKind.equals("marriage")) {
                    groupKindStringId = R.string.label_group_kind_marriage;
                }
                break;
            case 290202809:
                if (groupKind.equals("radioStation")) {
                    groupKindStringId = R.string.label_group_kind_radio_station;
                }
                break;
            case 555859398:
                if (groupKind.equals("pericopes")) {
                    groupKindStringId = R.string.label_group_kind_pericopes;
                }
                break;
            case 820872890:
                if (groupKind.equals("leadershipGroup")) {
                    groupKindStringId = R.string.label_group_kind_leadership_group;
                }
                break;
            case 869958674:
                if (groupKind.equals("ministryOrganization")) {
                    groupKindStringId = R.string.label_group_kind_ministry_organization;
                }
                break;
            case 1137492835:
                if (groupKind.equals("bookReading")) {
                    groupKindStringId = R.string.label_group_kind_book_reading;
                }
                break;
            case 1178922291:
                if (groupKind.equals("organization")) {
                    groupKindStringId = R.string.label_group_kind_organization;
                }
                break;
            case 1207795128:
                if (groupKind.equals("smallGroup")) {
                    groupKindStringId = R.string.label_group_kind_small_group;
                }
                break;
            case 1447404028:
                if (groupKind.equals("publisher")) {
                    groupKindStringId = R.string.label_group_kind_publisher;
                }
                break;
            default:
                break;
        }
        String groupFriendlyName = resources.getString(groupKindStringId);
        Intrinsics.checkNotNullExpressionValue(groupFriendlyName, "resources.getString(groupFriendlyNameId)");
        // Zero members returns the bare label and skips both plurals, even if there are followers.
        if (memberCount == 0L) {
            return groupFriendlyName;
        }

        // The plural form is chosen from the count cast to int, while the formatted argument keeps
        // the long value. E.g. a club with 3 members selects the quantity form for 3, with the
        // club label and 3 as its arguments.
        String memberCountString = resources.getQuantityString(R.plurals.group_info, (int) memberCount, groupFriendlyName, memberCount);
        Intrinsics.checkNotNullExpressionValue(memberCountString, "resources.getQuantityStr\u2026memberCount\n            )");
        // Zero or negative followers return the member text alone.
        if (followerCount <= 0L) {
            return memberCountString;
        }

        String followerCountString = resources.getQuantityString(R.plurals.group_followers, (int) followerCount, followerCount);

        // The two plural texts are joined by StringUtil2.concat, member text first, then follower
        // text.
        return StringUtil2.concat(memberCountString, followerCountString);
    }

    /**
     * The coroutine dispatcher used to execute Room queries.
     */
    public static final CoroutineDispatcher getQueryDispatcher(RoomDatabase database) {
        // Creates the dispatcher on first request from the database's query executor and stores it
        // in the backing-field map under QueryDispatcher. Later calls for the same database return
        // that same dispatcher instead of wrapping the executor again.
        Intrinsics.checkNotNullParameter(database, "<this>");
        Map<String, Object> backingFieldMap = database.getBackingFieldMap();
        Intrinsics.checkNotNullExpressionValue(backingFieldMap, "backingFieldMap");
        Object queryDispatcher = backingFieldMap.get("QueryDispatcher");
        if (queryDispatcher == null) {
            Executor queryExecutor = database.getQueryExecutor();
            Intrinsics.checkNotNullExpressionValue(queryExecutor, "queryExecutor");
            queryDispatcher = ExecutorsKt.from(queryExecutor);
            backingFieldMap.put("QueryDispatcher", queryDispatcher);
        }
        return (CoroutineDispatcher) queryDispatcher;
    }

    /**
     * The coroutine dispatcher used to execute transactions in Room queries.
     */
    public static final CoroutineDispatcher getTransactionDispatcher(RoomDatabase database) {
        // Same lazy caching as getQueryDispatcher, but keyed TransactionDispatcher and built from
        // the transaction executor, so the two kinds of work are held under separate entries.
        Intrinsics.checkNotNullParameter(database, "<this>");
        Map<String, Object> backingFieldMap = database.getBackingFieldMap();
        Intrinsics.checkNotNullExpressionValue(backingFieldMap, "backingFieldMap");
        Object transactionDispatcher = backingFieldMap.get("TransactionDispatcher");
        if (transactionDispatcher == null) {
            Executor transactionExecutor = database.getTransactionExecutor();
            Intrinsics.checkNotNullExpressionValue(transactionExecutor, "transactionExecutor");
            transactionDispatcher = ExecutorsKt.from(transactionExecutor);
            backingFieldMap.put("TransactionDispatcher", transactionDispatcher);
        }
        return (CoroutineDispatcher) transactionDispatcher;
    }

    /**
     * Thin wrapper that rejects a null view model and returns the coroutine scope the lifecycle
     * library ties to it.
     */
    public static final CoroutineScope getViewModelScope(ViewModel viewModel) {
        Intrinsics.checkNotNullParameter(viewModel, "<this>");
        return ViewModelKt.getViewModelScope(viewModel);
    }

    /**
     * Logs the throwable at error priority (6) if the logger accepts that priority.
     */
    public static final void logError(coil.util.Logger logger, String message, Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        // A logger whose level is at or below 6 accepts error output; one set above that level
        // receives no call at all.
        if (logger.getLevel() <= 6) {
            logger.log(message, 6, null, throwable);
        }
    }

    /**
     * Returns a handler on the main looper. From API 28 it is created asynchronous, so its
     * messages are not held back by synchronization barriers; older versions get a plain handler.
     */
    public static Handler createMainHandler() {
        if (Build.VERSION.SDK_INT >= 28) {
            return HandlerCompat.createAsync(Looper.getMainLooper());
        }
        return new Handler(Looper.getMainLooper());
    }

    /**
     * Runs the query and, when asked to, replaces a windowed cursor whose window cannot hold the
     * whole result. The replacement is an in-memory MatrixCursor with every row, so later reads
     * never depend on refilling the window.
     */
    public static final Cursor queryCopyingWindows(RoomDatabase $this$queryCopyingWindows,
                                                  SupportSQLiteQuery query, boolean copyOnceOnWrongWindowSize, CancellationSignal cancellationSignal) {
        Cursor c = $this$queryCopyingWindows.query(query, cancellationSignal);
        if (copyOnceOnWrongWindowSize && c instanceof AbstractWindowedCursor) {
            AbstractWindowedCursor abstractCursor = (AbstractWindowedCursor) c;
            // A cursor without a window counts as fully held. E.g. 5000 rows with 1200 in the
            // window triggers the copy, while 800 rows all in the window returns the original
            // cursor.
            int rows = abstractCursor.getCount();
            int windowRows = abstractCursor.hasWindow() ? abstractCursor.getWindow().getNumRows() : rows;
            if (windowRows < rows) {
                MatrixCursor m;

                try {

                    // The column names and row count size the copy up front. Iteration starts
                    // before the first row because the cursor has not been moved yet.
                    m = new MatrixCursor((abstractCursor.getColumnNames()), abstractCursor.getCount());
                    while (abstractCursor.moveToNext()) {
                        Object[] copiedRow = new Object[abstractCursor.getColumnCount()];
                        for (int i = 0; i < abstractCursor.getColumnCount(); i++) {
                            // Each cell keeps its storage type: integers as Long, floats as
                            // Double, text as String, blobs as byte[] and nulls as null. An
                            // unknown type code aborts with IllegalStateException.
                            switch (abstractCursor.getType(i)) {
                                case Cursor.FIELD_TYPE_NULL: // null
                                    copiedRow[i] = null;
                                    break;
                                case Cursor.FIELD_TYPE_INTEGER: // integer
                                    copiedRow[i] = abstractCursor.getLong(i);
                                    break;
                                case Cursor.FIELD_TYPE_FLOAT: // float
                                    copiedRow[i] = abstractCursor.getDouble(i);
                                    break;
                                case Cursor.FIELD_TYPE_STRING: // string
                                    copiedRow[i] = abstractCursor.getString(i);
                                    break;
                                case Cursor.FIELD_TYPE_BLOB: // blob
                                    copiedRow[i] = abstractCursor.getBlob(i);
                                    break;
                                default:
                                    throw new IllegalStateException();
                            }
                        }
                        m.addRow(copiedRow);
                    }
                } finally {
                    // The source cursor is closed whether the copy finishes or throws, so on
                    // failure the caller gets the exception and no cursor.
                    abstractCursor.close();
                }
                // After a copy, the caller owns the MatrixCursor, and the closed source is no
                // longer reachable.
                c = m;
            }
        }
        return c;
    }

    /**
     * Reads the 4-byte integer at offset 60 of the SQLite database header.
     */
    public static int readSqliteHeaderInt(File dbFilePath) throws IOException {
        // The value is read as a big-endian int, the byte order ByteBuffer uses by default and
        // SQLite uses for header fields. The channel is closed in finally, which also releases any
        // lock it holds.
        FileChannel channel = null;
        try {
            ByteBuffer sqliteHeaderValue = ByteBuffer.allocate(4);
            channel = new FileInputStream(dbFilePath).getChannel();
            // Requests a shared lock over only the four bytes being read, without blocking.
            channel.tryLock(60L, 4L, true);
            channel.position(60L);
            // A file shorter than 64 bytes gives a short read or end of stream (-1), and both are
            // rejected here.
            if (channel.read(sqliteHeaderValue) != 4) {
                throw new IOException("Bad database header, unable to read 4 bytes at offset 60");
            }
            ((Buffer) sqliteHeaderValue).rewind();
            return sqliteHeaderValue.getInt();
        } finally {
            if (channel != null) {
                channel.close();
            }
        }
    }

    /**
     * Navigates with the directions' action id and arguments from the current destination. Extras
     * are passed only when provided, and NavOptions is never passed.
     */
    public static void navigateWithDirections(NavController $this$navigateWithDirections, NavDirections directions, Navigator.Extras navigatorExtras) {
        Intrinsics.checkNotNullParameter($this$navigateWithDirections, "<this>");
        Intrinsics.checkNotNullParameter(directions, "directions");
        NavDestination graph = $this$navigateWithDirections.getCurrentDestination();
        // Navigation happens only when the action id resolves from the current destination. Otherwise
        // the miss is logged, not thrown.
        if ((graph == null ? null : graph.getAction(directions.getActionId())) != null) {
            if (navigatorExtras == null) {
                Intrinsics.checkNotNullParameter(directions, "directions");
                $this$navigateWithDirections.navigate(directions.getActionId(), directions.getArguments(), null, null);
                return;
            } else {
                Intrinsics.checkNotNullParameter(directions, "directions");
                Intrinsics.checkNotNullParameter(navigatorExtras, "navigatorExtras");
                $this$navigateWithDirections.navigate(directions.getActionId(), directions.getArguments(), null, navigatorExtras);
                return;
            }
        }
        // When the action is missing, its id is turned into a resource name for the log message.
        // getResourceName throws Resources.NotFoundException for an id that names no resource.
        String resourceName = NavControllerContext.of($this$navigateWithDirections).getResources().getResourceName(directions.getActionId());
        NavDestination graph2 = $this$navigateWithDirections.getCurrentDestination();
        if (graph2 != null) {
            // The log names the current destination when there is one.
            String resourceName2 = NavControllerContext.of($this$navigateWithDirections).getResources().getResourceName(graph2.getId());
            Logger3.logger.log("Action " + resourceName + " not found from destination " + resourceName2);
            return;
        }
        // With no current destination, the message names only the action.
        Logger3.logger.log(StringConcat.concatenate("Action ", resourceName, " not found"));
    }

    /**
     * Always navigates without extras; the extras argument and mask are not read.
     */
    public static void navigateIgnoringExtras(NavController navController, NavDirections directions, Navigator.Extras unusedNavigatorExtras, int mask) {
        navigateWithDirections(navController, directions, null);
    }

    /**
     * On API 26 and above, the platform tooltip is set directly; older versions go through
     * TooltipHandler.
     */
    public static void setTooltipTextCompat(View view, CharSequence tooltipText) {
        if (Build.VERSION.SDK_INT >= 26) {
            view.setTooltipText(tooltipText);
        } else {
            // If the current handler belongs to this view, it is cleared before the new text is
            // applied.
            TooltipHandler tooltipHandlerInstance = TooltipHandler.currentHandler;
            if (tooltipHandlerInstance != null && tooltipHandlerInstance.anchorView == view) {
                TooltipHandler.setCurrent(null);
            }
            // Null or empty text removes the tooltip. A pending handler for this view is hidden
            // and the long-click and hover listeners are detached, so the view stops reacting to
            // long presses.
            if (TextUtils.isEmpty(tooltipText)) {
                TooltipHandler tooltipHandler2 = TooltipHandler.pendingHandler;
                if (tooltipHandler2 != null && tooltipHandler2.anchorView == view) {
                    tooltipHandler2.hide();
                }
                view.setOnLongClickListener(null);
                view.setLongClickable(false);
                view.setOnHoverListener(null);
                return;
            }
            // Non-empty text gets a new handler anchored to this view; the instance is not kept
            // here.
            new TooltipHandler(view, tooltipText);
        }
    }

    /**
     * Prefix test on raw bytes. E.g. array {1,2,3} with search {1,2} gives true, and with {2}
     * gives false. An empty search matches any array, a null search gives false and a null array
     * throws.
     */
    public static boolean startsWithBytes(byte[] array, byte[] search) {
        if (search == null) {
            return false;
        }
        if (array.length < search.length) {
            return false;
        }
        for (int i = 0; i < search.length; i++) {
            if (array[i] != search[i]) {
                return false;
            }
        }
        return true;
    }

}
