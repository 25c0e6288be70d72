/*
 * Packages the arguments of one SQLite update so that it can run later against whatever database
 * is passed to apply. The fields are fixed at construction, so each apply repeats the same update
 * with the same table, values, where clause and arguments.
 */
package unnamed;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.arch.core.util.Function;

import android.content.ContentValues;

public final class DatabaseUpdateFunction implements Function {
   public final String table;
   /**
    * This is one of the SQLiteDatabase CONFLICT_* constants and is handed to update unchanged.
    */
   public final int conflictAlgorithm;
   public final ContentValues values;
   public final String whereClause;
   public final Object[] whereArgs;


   public DatabaseUpdateFunction(String table, int conflictAlgorithm, ContentValues values, String whereClause, Object[] whereArgs) {
      this.table = table;
      this.conflictAlgorithm = conflictAlgorithm;
      this.values = values;
      this.whereClause = whereClause;
      this.whereArgs = whereArgs;
   }

   @Override
   public final Object apply(Object database) {
      String table = this.table;
      int conflictAlgorithm = this.conflictAlgorithm;
      ContentValues values = this.values;
      String whereClause = this.whereClause;
      Object[] whereArgs = this.whereArgs;
      // The argument must be a SupportSQLiteDatabase, or the cast throws. The update's result is
      // returned boxed.
      return ((SupportSQLiteDatabase)database).update(table, conflictAlgorithm, values, whereClause, whereArgs);
   }
}
