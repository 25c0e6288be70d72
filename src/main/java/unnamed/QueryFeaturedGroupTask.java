/*
 * Runs a featured-group query inside a database transaction and builds at most one
 * FeaturedGroupWrapper from the first row. The cursor is read twice. The first pass collects every
 * account id and group id as map keys, and the DAO's loadAccounts and loadSections fill those
 * maps. After that, the first row becomes a FeaturedGroupRecord with optional settings, plus its
 * account and its section list. The action code decides when the RoomQuery is released: action 0
 * releases it at the end of each run, and action 1 leaves the release to finalize.
 */
package unnamed;

import android.database.Cursor;

import com.lansavio.repository.database.entities.featuredgroup.Mode;
import com.lansavio.repository.models.featuredgroup.settings.Layout;
import com.lansavio.repository.models.featuredgroup.settings.RowStyle;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public class QueryFeaturedGroupTask implements Callable {

   /**
    * 0 releases the query at the end of queryFeaturedGroup; 1 defers the release to finalize.
    */
   public final int action;
   public final FeaturedGroupDaoImpl dao;
   public final RoomQuery query;

   public QueryFeaturedGroupTask(FeaturedGroupDaoImpl dao, RoomQuery query, int action) {
      this.action = action;
      // Both branches store the same fields, so action has no effect during construction.
      if (action != 1) {
         this.dao = dao;
         this.query = query;
         return;
      }
      this.dao = dao;
      this.query = query;
   }

   /**
    * Returns null when the query yields no rows; otherwise only the first row is mapped, even if
    * more rows exist.
    */
   public FeaturedGroupWrapper queryFeaturedGroup() {
      int action = this.action;
      FeaturedGroupSettingsRecord settings = null;
      Integer missingValue = null;
      FeaturedGroupRecord group = null;
      FeaturedGroupWrapper result = null;
      switch (action) {
         case 0: {
            AppDatabase2 database = this.dao.__db;
            // Room rejects this work on the main thread, so callers must run the task off it, e.g.
            // through an executor using call.
            database.assertNotMainThread();
            database.beginTransaction();
            try {
               // The main query and the later loads in loadAccounts and loadSections run within
               // this same transaction.
               Cursor cursor = CompatUtils.queryCopyingWindows(this.dao.__db, this.query, true, null);
               try {
                  // Column positions are resolved once by name and reused in both passes.
                  int idIndex = CursorColumns.getColumnIndexOrThrow(cursor, "id");
                  int accountIdIndex = CursorColumns.getColumnIndexOrThrow(cursor, "accountId");
                  int modeIndex = CursorColumns.getColumnIndexOrThrow(cursor, "mode");
                  int logoSizeIndex = CursorColumns.getColumnIndexOrThrow(cursor, "logoSize");
                  int layoutIndex = CursorColumns.getColumnIndexOrThrow(cursor, "layout");
                  int rowStyleIndex = CursorColumns.getColumnIndexOrThrow(cursor, "rowStyle");
                  // Accounts get null placeholders keyed by account id and groups get an empty
                  // list keyed by group id; e.g. rows (id 1, account 7) and (id 1, account 8) give
                  // account keys 7 and 8 and one section key 1.
                  LongSparseMap accounts = new LongSparseMap(10);
                  LongSparseMap sections = new LongSparseMap(10);
                  while (cursor.moveToNext()) {
                     accounts.put(cursor.getLong(accountIdIndex), null);
                     long id = cursor.getLong(idIndex);
                     if ((ArrayList) sections.get(id) == null) {
                        sections.put(id, new ArrayList());
                     }
                  }
                  // Rewinds the cursor, which the first pass left past the last row.
                  cursor.moveToPosition(-1);
                  // These fill the placeholder maps in place, so they must run after the first
                  // pass has gathered every key.
                  this.dao.loadAccounts(accounts);
                  this.dao.loadSections(sections);
                  if (cursor.moveToFirst()) {
                     // If all six columns of the row are null, no group is built, but the account
                     // and sections are still looked up and a wrapper with a null group is
                     // returned.
                     if (!cursor.isNull(idIndex) || !cursor.isNull(accountIdIndex) || !cursor.isNull(modeIndex)
                           || !cursor.isNull(logoSizeIndex) || !cursor.isNull(layoutIndex) || !cursor.isNull(rowStyleIndex)) {
                        long id = cursor.getLong(idIndex);
                        long accountId = cursor.getLong(accountIdIndex);
                        // Settings stay null unless at least one of mode, logoSize, layout or
                        // rowStyle is non-null; mode is read with getInt without a null check,
                        // while the other three pass null to their converters.
                        if (!cursor.isNull(modeIndex) || !cursor.isNull(logoSizeIndex) || !cursor.isNull(layoutIndex)
                              || !cursor.isNull(rowStyleIndex)) {
                           int modeValue = cursor.getInt(modeIndex);
                           Mode mode = this.dao.featuredGroupCache.toMode(modeValue);
                           Float logoSize = cursor.isNull(logoSizeIndex) ? null : Float.valueOf(cursor.getFloat(logoSizeIndex));
                           Integer layoutValue = cursor.isNull(layoutIndex) ? null : Integer.valueOf(cursor.getInt(layoutIndex));
                           Layout layout = this.dao.featuredGroupCache.toLayout(layoutValue);
                           // missingValue is never assigned, so a null rowStyle column passes null
                           // to toRowStyle.
                           Integer rowStyleValue = !cursor.isNull(rowStyleIndex) ? Integer.valueOf(cursor.getInt(rowStyleIndex))
                                 : missingValue;
                           RowStyle style = this.dao.featuredGroupCache.toRowStyle(rowStyleValue);
                           settings = new FeaturedGroupSettingsRecord(mode, logoSize, layout, style);
                        }
                        group = new FeaturedGroupRecord(id, accountId, settings);
                     }
                     // The account is null if loadAccounts left no value for this id; sections
                     // fall back to a new empty list when the map has no entry.
                     Account2 account = (Account2) accounts.get(cursor.getLong(accountIdIndex));
                     ArrayList groupSections = (ArrayList) sections.get(cursor.getLong(idIndex));
                     ArrayList resolvedSections = groupSections == null ? new ArrayList() : groupSections;
                     result = new FeaturedGroupWrapper(group, account, resolvedSections);
                  }
                  // The transaction is marked successful only after the wrapper is built; an
                  // exception skips this line, so endTransaction rolls back.
                  this.dao.__db.setTransactionSuccessful();
               } finally {
                  // The cursor is closed and the query released even when reading fails.
                  cursor.close();
                  this.query.release();
               }
            } finally {
               this.dao.__db.endTransaction();
            }
            return result;
         }
         // Same steps as case 0, except the query is not released here; for action 1, finalize
         // releases it.
         default: {
            AppDatabase2 database = this.dao.__db;
            database.assertNotMainThread();
            database.beginTransaction();
            try {
               Cursor cursor = CompatUtils.queryCopyingWindows(this.dao.__db, this.query, true, null);
               try {
                  int idIndex = CursorColumns.getColumnIndexOrThrow(cursor, "id");
                  int accountIdIndex = CursorColumns.getColumnIndexOrThrow(cursor, "accountId");
                  int modeIndex = CursorColumns.getColumnIndexOrThrow(cursor, "mode");
                  int logoSizeIndex = CursorColumns.getColumnIndexOrThrow(cursor, "logoSize");
                  int layoutIndex = CursorColumns.getColumnIndexOrThrow(cursor, "layout");
                  int rowStyleIndex = CursorColumns.getColumnIndexOrThrow(cursor, "rowStyle");
                  LongSparseMap accounts = new LongSparseMap(10);
                  LongSparseMap sections = new LongSparseMap(10);
                  while (cursor.moveToNext()) {
                     accounts.put(cursor.getLong(accountIdIndex), null);
                     long id = cursor.getLong(idIndex);
                     if ((ArrayList) sections.get(id) == null) {
                        sections.put(id, new ArrayList());
                     }
                  }
                  cursor.moveToPosition(-1);
                  this.dao.loadAccounts(accounts);
                  this.dao.loadSections(sections);
                  if (cursor.moveToFirst()) {
                     if (!cursor.isNull(idIndex) || !cursor.isNull(accountIdIndex) || !cursor.isNull(modeIndex)
                           || !cursor.isNull(logoSizeIndex) || !cursor.isNull(layoutIndex) || !cursor.isNull(rowStyleIndex)) {
                        long id = cursor.getLong(idIndex);
                        long accountId = cursor.getLong(accountIdIndex);
                        if (!cursor.isNull(modeIndex) || !cursor.isNull(logoSizeIndex) || !cursor.isNull(layoutIndex)
                              || !cursor.isNull(rowStyleIndex)) {
                           int modeValue = cursor.getInt(modeIndex);
                           Mode mode = this.dao.featuredGroupCache.toMode(modeValue);
                           Float logoSize = cursor.isNull(logoSizeIndex) ? null : Float.valueOf(cursor.getFloat(logoSizeIndex));
                           Integer layoutValue = cursor.isNull(layoutIndex) ? null : Integer.valueOf(cursor.getInt(layoutIndex));
                           Layout layout = this.dao.featuredGroupCache.toLayout(layoutValue);
                           Integer rowStyleValue = !cursor.isNull(rowStyleIndex) ? Integer.valueOf(cursor.getInt(rowStyleIndex))
                                 : missingValue;
                           RowStyle style = this.dao.featuredGroupCache.toRowStyle(rowStyleValue);
                           settings = new FeaturedGroupSettingsRecord(mode, logoSize, layout, style);
                        }
                        group = new FeaturedGroupRecord(id, accountId, settings);
                     }
                     Account2 account = (Account2) accounts.get(cursor.getLong(accountIdIndex));
                     ArrayList groupSections = (ArrayList) sections.get(cursor.getLong(idIndex));
                     ArrayList resolvedSections = groupSections == null ? new ArrayList() : groupSections;
                     result = new FeaturedGroupWrapper(group, account, resolvedSections);
                  }
                  this.dao.__db.setTransactionSuccessful();
               } finally {
                  cursor.close();
               }
            } finally {
               this.dao.__db.endTransaction();
            }
            return result;
         }
      }
   }

   @Override
   public Object call() {
      // Both branches delegate to queryFeaturedGroup, which branches on action itself.
      switch (this.action) {
         case 0:
            return this.queryFeaturedGroup();
         default:
            return this.queryFeaturedGroup();
      }
   }

   @Override
   public void finalize() throws Throwable {
      switch (this.action) {
         case 1:
            // The long-lived query is released only when this task is collected
            this.query.release();
            return;
         // Action 0 needs nothing here, since it already released its query at the end of each
         // run.
         default:
            super.finalize();
            return;
      }
   }
}
