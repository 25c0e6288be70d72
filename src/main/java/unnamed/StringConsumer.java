/*
 * Function that runs a fixed SQL statement on the database it receives and returns null. The
 * statement is set at construction.
 */
package unnamed;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.arch.core.util.Function;

public final class StringConsumer implements Function {

 public final Object tag;

 @Override
 public final Object apply(Object p) {
   String sql = (String) this.tag;
   ((SupportSQLiteDatabase) p).execSQL(sql);
   return null;
 }

 public StringConsumer(String sql) {
  this.tag = sql;
 }
}
