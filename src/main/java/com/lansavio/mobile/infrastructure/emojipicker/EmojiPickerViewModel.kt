/*
 * Loads emoji categories from a Room database once, when the view model is created, and publishes
 * them through observable values. A suspend search can later replace that list with keyword
 * matches or restore the first category. Both database reads run on the injected dispatcher inside
 * an explicit transaction, and their results are assigned back on the calling coroutine's context.
 * The search does nothing unless searchActive holds true, and a blank query relies on
 * defaultEmojis, which stays null until the loading coroutine in init completes.
 */
package com.lansavio.mobile.infrastructure.emojipicker

import android.database.Cursor
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.room.RoomSQLiteQuery
import androidx.room.util.query
import com.lansavio.repository.Repo
import com.lansavio.repository.models.emoji.EmojiCategoryKind
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.EmojiCategoryItem
import unnamed.EmojiDao
import unnamed.EmojiItem
import unnamed.EmojiMapping
import unnamed.EmojiRow
import androidx.lifecycle.MutableLiveData as ObservableValue
import unnamed.Repository

class EmojiPickerViewModel(
    private val repo: Repository,
    private val ioDispatcher: CoroutineDispatcher,
) : ViewModel() {
    val searchQuery = ObservableValue<Int?>()
    /**
     * Holds only the first category's emojis, without a header item, and stays null until loading
     * finishes.
     */
    var defaultEmojis: List<EmojiItem>? = null
    var categoryItems: List<Any>? = null

    @JvmField
    val categories = ObservableValue<List<Any>?>()
    val selectedCategory = ObservableValue(EmojiCategoryKind.SMILEYS) // Set default value
    val emojis = ObservableValue<List<EmojiItem>?>()
    val emojiSelection = ObservableValue<EmojiSelection?>()
    @JvmField
    val searchActive = ObservableValue(false)

    init {
        viewModelScope.launch {
            val loadedCategories = withContext(ioDispatcher) {
                val dao = (repo as Repo).emojiDatabase.emojiDao()
                val db = dao.db
                db.assertNotMainThread()
                db.beginTransaction()
                try {
                    val result = EmojiDao.queryCategories(dao)
                    // Success is marked before endTransaction so the read commits; if
                    // queryCategories throws, endTransaction runs without it and the transaction
                    // rolls back.
                    dao.db.setTransactionSuccessful()
                    result
                } finally {
                    dao.db.endTransaction()
                }
            }
            // Each category becomes one header item followed by its emojis, so categories with 3
            // and 2 emojis give 1+3+1+2 = 7 items in order; if no categories load, the later
            // first() call throws NoSuchElementException after categories has already been set.
            categoryItems = loadedCategories
                .flatMap { category ->
                    val categoryItem = listOf(EmojiCategoryItem(category.kind))
                    val items = category.items.map(::EmojiItem)
                    categoryItem + items
                }

            categories.value = categoryItems

            // The first category's emojis are restored when a search is cleared
            defaultEmojis = loadedCategories.first().items.map(::EmojiItem)
        }
    }

    /**
     * categories.value is assigned after withContext returns, so the caller's context must allow
     * LiveData's setValue, which is restricted to the main thread.
     */
    suspend fun searchEmojis(query: String?) {
        if (searchActive.value == true) {
            // A null, empty or whitespace-only query restores defaultEmojis instead of querying.
            if (query.isNullOrBlank()) {
                // Restore default set of emojis
                categories.value = defaultEmojis
            } else {
                categories.value = withContext(ioDispatcher) {
                    val dao = (repo as Repo).emojiDatabase.emojiDao()
                    // Keywords match when they contain the text anywhere, so "cat" also matches
                    // "category"; DISTINCT drops rows that repeat all four columns, and at most 50
                    // rows come back.
                    val statement = RoomSQLiteQuery.acquire(
                        "\n            SELECT DISTINCT value, keywords, categoryKind, lastUsed\n            FROM Emoji\n            WHERE keywords LIKE '%' || ? || '%'\n            LIMIT 50;\n            ",
                        1,
                    )
                    if (query == null) {
                        statement.bindNull(1)
                    } else {
                        statement.bindString(1, query)
                    }
                    dao.db.assertNotSuspendingTransaction()
                    val db = dao.db
                    db.assertNotMainThread()
                    db.beginTransaction()
                    val rows = try {
                        val cursor: Cursor = DBUtil.query(dao.db, statement, false, null)
                        // The cursor is closed and the statement released in this inner finally,
                        // before endTransaction, whether reading succeeds or throws.
                        try {
                            val result = ArrayList<EmojiRow>(cursor.count)
                            while (cursor.moveToNext()) {
                                val value = if (cursor.isNull(0)) null else cursor.getString(0)
                                val keywords = if (cursor.isNull(1)) null else cursor.getString(1)
                                val categoryKind = dao.categoryKindConverter.toCategoryKind(cursor.getInt(2))
                                val lastUsed = if (cursor.isNull(3)) null else cursor.getString(3)
                                val lastUsedTime = dao.dateTimeConverter.toZonedDateTime(lastUsed)
                                // A row whose value or keywords column is null throws
                                // NullPointerException here, which rolls back the transaction and
                                // leaves searchEmojis by exception.
                                result.add(EmojiRow(value!!, keywords!!, categoryKind, lastUsedTime))
                            }
                            dao.db.setTransactionSuccessful()
                            result
                        } finally {
                            cursor.close()
                            statement.release()
                        }
                    } finally {
                        dao.db.endTransaction()
                    }
                    rows.map { EmojiMapping.toEmoji(it) }.map(::EmojiItem)
                }
            }
        }
    }
}

/** Room's DBUtil file facade, as the search reaches it. */
private object DBUtil {
    /**
     * Passes every argument unchanged to Room's query helper; the search passes false for
     * maybeCopy and no cancellation signal.
     */
    fun query(db: androidx.room.RoomDatabase, sqLiteQuery: androidx.sqlite.db.SupportSQLiteQuery, maybeCopy: Boolean, signal: android.os.CancellationSignal?): Cursor =
        androidx.room.util.query(db, sqLiteQuery, maybeCopy, signal)
}
