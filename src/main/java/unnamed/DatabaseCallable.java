/*
 * Runs one batch insert inside a database transaction, picked by kind. call sends kinds 2, 3 and 4
 * to executeWrite and every other kind to executeQuery, which returns the list the id adapter
 * produces. Each branch takes the database and adapter from the shared MemberDirectoryReader and
 * hands the adapter the items list. Kinds 2, 3 and 4 use the first, second and third batch
 * adapters; kinds 0 and 1 use the first and second id adapters, and any other kind the third.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.Callable;

public class DatabaseCallable implements Callable {
   public final int kind;
   public final MemberDirectoryReader holder;
   public final List items;

   /**
    * Every branch stores the same two fields, so kind alone decides behaviour.
    */
   public DatabaseCallable(MemberDirectoryReader holder, List items, int kind) {
      this.kind = kind;
      switch(kind) {
      case 0:
      default:
         this.holder = holder;
         this.items = items;
         break;
      case 1:
         this.holder = holder;
         this.items = items;
         break;
      case 2:
         this.holder = holder;
         this.items = items;
         break;
      case 3:
         this.holder = holder;
         this.items = items;
         break;
      case 4:
         this.holder = holder;
         this.items = items;
         break;
      case 5:
         this.holder = holder;
         this.items = items;
      }

   }

   /**
    * Kind 4 reaches the default branch and uses the third batch adapter.
    */
   public VoidResult executeWrite() {
      AppDatabase2 database;
      switch(this.kind) {
      case 2:
         database = this.holder.database;
         database.assertNotMainThread();
         // The insert and setTransactionSuccessful share the try, so if the insert throws, the
         // transaction ends without being marked successful; endTransaction runs in finally on
         // both paths, after the return value is computed.
         database.beginTransaction();

         try {
            this.holder.firstBatchAdapter.insertAll(this.items);
            this.holder.database.setTransactionSuccessful();
            return VoidResult.INSTANCE;
         } finally {
            this.holder.database.endTransaction();
         }
      case 3:
         database = this.holder.database;
         database.assertNotMainThread();
         database.beginTransaction();

         try {
            this.holder.secondBatchAdapter.insertAll(this.items);
            this.holder.database.setTransactionSuccessful();
            return VoidResult.INSTANCE;
         } finally {
            this.holder.database.endTransaction();
         }
      default:
         database = this.holder.database;
         database.assertNotMainThread();
         database.beginTransaction();

         try {
            this.holder.thirdBatchAdapter.insertAll(this.items);
            this.holder.database.setTransactionSuccessful();
            return VoidResult.INSTANCE;
         } finally {
            this.holder.database.endTransaction();
         }
      }
   }

   /**
    * Same transaction pattern as executeWrite; result is set inside the try and returned only
    * after endTransaction has run.
    */
   public List executeQuery() {
      List result;
      switch(this.kind) {
      case 0:
         AppDatabase2 firstDatabase = this.holder.database;
         firstDatabase.assertNotMainThread();
         firstDatabase.beginTransaction();

         try {
            result = this.holder.firstIdAdapter.insertAndReturnIds(this.items);
            this.holder.database.setTransactionSuccessful();
         } finally {
            this.holder.database.endTransaction();
         }

         return result;
      case 1:
         AppDatabase2 secondDatabase = this.holder.database;
         secondDatabase.assertNotMainThread();
         secondDatabase.beginTransaction();

         try {
            result = this.holder.secondIdAdapter.insertAndReturnIds(this.items);
            this.holder.database.setTransactionSuccessful();
         } finally {
            this.holder.database.endTransaction();
         }

         return result;
      default:
         AppDatabase2 thirdDatabase = this.holder.database;
         thirdDatabase.assertNotMainThread();
         thirdDatabase.beginTransaction();

         try {
            result = this.holder.thirdIdAdapter.insertAndReturnIds(this.items);
            this.holder.database.setTransactionSuccessful();
         } finally {
            this.holder.database.endTransaction();
         }

         return result;
      }
   }

   @Override
   public Object call() {
      // Only the routing differs by kind; the returned Object is either the id list or
      // VoidResult.INSTANCE.
      Object result;
      switch(this.kind) {
      case 0:
         result = this.executeQuery();
         break;
      case 1:
         result = this.executeQuery();
         break;
      case 2:
         result = this.executeWrite();
         break;
      case 3:
         result = this.executeWrite();
         break;
      case 4:
         result = this.executeWrite();
         break;
      default:
         result = this.executeQuery();
      }

      return result;
   }
}
