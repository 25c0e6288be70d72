/*
 * Binds entity fields into a prepared INSERT OR REPLACE for one of two tables, chosen by the
 * tableKind given at construction: 0 writes AmberAsset rows, and any other value writes
 * AmberVideoAsset rows. createQuery and bind must agree, since bind fills placeholders by position
 * in the order the query lists the columns.
 */
package unnamed;

public class AmberInsertAdapter extends InsertAdapterBase {
   /**
    * Fixed per instance, it selects both the SQL text and the binding branch.
    */
   public final int tableKind;

   @Override
   public void bind(SupportStatement statement, Object entity) {
      switch(this.tableKind) {
      case 0:
         AmberAssetEntity asset = (AmberAssetEntity)entity;
         // Each nullable field is mapped to SQL NULL explicitly rather than bound as a value.
         if (asset.assetId == null) {
            statement.bindNull(1);
         } else {
            statement.bindString(1, asset.assetId);
         }

         if (asset.imageSetId == null) {
            statement.bindNull(2);
         } else {
            statement.bindLong(2, asset.imageSetId);
         }

         if (asset.videoId == null) {
            statement.bindNull(3);
         } else {
            statement.bindLong(3, asset.videoId);
         }

         if (asset.localAssetId == null) {
            statement.bindNull(4);
         } else {
            statement.bindLong(4, asset.localAssetId);
         }

         if (asset.sectionIndex == null) {
            statement.bindNull(5);
         } else {
            statement.bindLong(5, asset.sectionIndex.intValue());
         }

         // rowId feeds nullif(?, 0) in the query, so a value of 0 is stored as NULL: rowId 0 gives
         // NULL and rowId 7 gives 7.
         statement.bindLong(6, asset.rowId);
         break;
      default:
         AccountSettingsInsert videoAsset = (AccountSettingsInsert)entity;
         if (videoAsset.uri == null) {
            statement.bindNull(1);
         } else {
            statement.bindString(1, videoAsset.uri);
         }

         statement.bindLong(2, videoAsset.id);
      }

   }

   @Override
   public String createQuery() {
      switch(this.tableKind) {
      case 0:
         // Column 1 is named id but receives assetId.
         return "INSERT OR REPLACE INTO `AmberAsset` (`id`,`imageSetId`,`videoId`,`localAssetId`,`sectionIndex`,`rowId`) VALUES (?,?,?,?,?,nullif(?, 0))";
      default:
         return "INSERT OR REPLACE INTO `AmberVideoAsset` (`uri`,`id`) VALUES (?,nullif(?, 0))";
      }
   }

   public AmberInsertAdapter(AccountDatabase dao, AmberDatabase database, int tableKind) {
      super(database);
      this.tableKind = tableKind;
   }
}
