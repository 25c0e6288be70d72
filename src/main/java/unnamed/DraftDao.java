/*
 * Persists drafts and loads the rows that hang off a draft conversation. saveDraft writes the
 * draft text and then its mentions, each in its own transaction. The fill methods take a
 * LongSparseMap whose keys are ids and run one IN query per map of at most 999 keys. Maps of
 * values are overwritten in place, and maps of ArrayList values are appended to. The reads chain
 * together: fillLocalAssets calls fillAmberAssets, which calls fillImageSets and fillVideoAssets,
 * and fillImageSets calls fillImageAssets. Each level collects the ids it needs into a placeholder
 * map before the next level fills that map.
 */
package unnamed;

import android.database.Cursor;

import com.lansavio.repository.database.entities.assets.AssetKind;
import com.lansavio.repository.database.entities.assets.UploadState;
import com.lansavio.repository.database.entities.mention.MentionKind;
import com.lansavio.repository.models.mention.AccountMention;
import com.lansavio.repository.models.mention.AliasKind;
import com.lansavio.repository.models.mention.AliasMention;
import com.lansavio.repository.models.mention.Mention;

import java.util.ArrayList;

public final class DraftDao {

	/**
	 * Turns stored integer codes back into AssetKind, UploadState, MentionKind and AliasKind
	 * values while rows are read.
	 */
	public final TextEnumConverter converters;
	public final RoomDatabaseBase database;
	/**
	 * Writes one DraftMessageContent per draft; used only by saveDraft.
	 */
	public final InsertionAdapter draftMessageDao;
	/**
	 * Writes a batch of mention entities in one insertAll call.
	 */
	public final InsertionAdapter mentionDao;
	public final StatementPool assetDao;

	/**
	 * The three helpers receive this DAO and the same database, so they can reach the shared
	 * converters and write through the one connection.
	 */
	public DraftDao(RoomDatabaseBase database) {
		this.converters = new TextEnumConverter(18);
		this.database = database;
		this.draftMessageDao = new EntityInsertAdapter(this, database);
		this.mentionDao = new MultiEntityInsertionAdapter(this, database);
		this.assetDao = new AssetStatementPool(this, database);
	}

	/**
	 * Static, so the DAO is passed in explicitly. The text and the mentions commit separately: if
	 * the mention insert throws, the draft text row is already committed.
	 */
	public static void saveDraft(DraftDao dao, DraftMessage draftMessage) {
		jP.j(draftMessage, "draftMessage");
		DraftMessageContent draftMessageContent = new DraftMessageContent(
			draftMessage.conversationId,
			draftMessage.text
		);
		// The checks run before beginTransaction. setTransactionSuccessful is reached only when
		// the insert returns normally, so an exception ends the transaction uncommitted, and the
		// finally still closes it.
		dao.database.assertNotSuspendingTransaction();
		RoomDatabaseBase database = dao.database;
		database.assertNotMainThread();
		database.beginTransaction();
		try {
			dao.draftMessageDao.insert(draftMessageContent);
			dao.database.setTransactionSuccessful();
		} finally {
			dao.database.endTransaction();
		}

		Iterable mentions = draftMessage.mentions;
		// Stays null when the draft has no mention list, which skips the second transaction
		// entirely; an empty list still runs an empty insertAll.
		ArrayList mentionEntities = null;
		if (mentions != null) {
			mentionEntities = new ArrayList<>(ei.v(mentions, 10));
			for (Mention mention : (Iterable<Mention>) mentions) {
				// Every mention entity carries the draft's conversation id, which is the key
				// fillMentions later queries on.
				mentionEntities.add(MentionEntityMapper.toEntity(mention, null, Long.valueOf(draftMessage.conversationId), 1));
			}
		}
		if (mentionEntities == null) return;
		dao.database.assertNotSuspendingTransaction();
		RoomDatabaseBase mentionDatabase = dao.database;
		mentionDatabase.assertNotMainThread();
		mentionDatabase.beginTransaction();
		try {
			dao.mentionDao.insertAll(mentionEntities);
			dao.database.setTransactionSuccessful();
		} finally {
			dao.database.endTransaction();
		}
	}

	public final void fillAmberAssets(LongSparseMap amberMap) {
		if (amberMap.isEmpty()) return;
		// Large key sets are queried in chunks of 999 keys.
		if (amberMap.size() > 999) {
			// The chunk map shares nothing with later chunks; each is filled and merged back
			// before a new one is started.
			LongSparseMap chunk = new LongSparseMap(999);
			int size = amberMap.size();
			int i = 0;
			int index = 0;
			while (i < size) {
				// The returned value becomes the next read position in the source map. For
				// example, 2,100 keys are processed as chunks of 999, 999 and 102.
				i = MapChunks.copyEntry(amberMap, i, chunk, null, i, 1);
				if (++index == 999) {
					fillAmberAssets(chunk);
					// Filling replaces the chunk's values, so they must be copied back, or the
					// caller's map would keep its placeholders.
					amberMap.putAll(chunk);
					chunk = new LongSparseMap(999);
					index = 0;
				}
			}
			// Handles the last partial chunk, such as the trailing 102 keys in the example above.
			if (index > 0) {
				fillAmberAssets(chunk);
				amberMap.putAll(chunk);
			}
			return;
		}
		// Matches AmberAsset rows on localAssetId, which fillLocalAssets fills with LocalAsset row
		// ids.
		StringBuilder builder = QueryStrings.newBuilder("SELECT `id`,`imageSetId`,`videoId`,`localAssetId`,`sectionIndex`,`rowId` FROM `AmberAsset` WHERE `localAssetId` IN (");
		int length = QueryPlaceholders.appendPlaceholders(amberMap, builder, ")");
		RoomQuery amberQuery = RoomQuery.acquire(builder.toString(), length + 0);
		// SQLite bind indexes start at 1. bindKey binds one key per call and returns the next
		// index, so the keys are bound in map order.
		int bindIndex = 1;
		for (int i2 = 0; i2 < amberMap.size(); i2++) {
			bindIndex = QueryBindings.bindKey(amberMap, i2, amberQuery, bindIndex, bindIndex, 1);
		}
		Cursor cursor = DbUtil.queryCopyingWindows(database, amberQuery, true, null);
		try {
			int columnIndex = U50.f(cursor, "localAssetId");
			// If the key column is missing, the map is left as given; the finally block still
			// closes the cursor.
			if (columnIndex == -1) return;
			LongSparseMap imageSetMap = new LongSparseMap(10);
			LongSparseMap videoMap = new LongSparseMap(10);
			// First pass: records every referenced image-set and video id with a null placeholder,
			// so each nested table is queried only once per key set.
			while (cursor.moveToNext()) {
				if (!cursor.isNull(1)) imageSetMap.put(cursor.getLong(1), null);
				if (!cursor.isNull(2)) videoMap.put(cursor.getLong(2), null);
			}
			// Rewinds to before the first row, so the second pass's moveToNext starts again at row
			// zero.
			cursor.moveToPosition(-1);
			fillImageSets(imageSetMap);
			fillVideoAssets(videoMap);
			while (cursor.moveToNext()) {
				long key = cursor.getLong(columnIndex);
				// Rows whose localAssetId was not requested are skipped. When several rows share a
				// key, the last row read wins.
				if (!amberMap.containsKey(key)) continue;
				AccountUpsert upsert = null;
				// The row record is built only when at least one column is non-null; otherwise the
				// DraftPostRecord carries a null record alongside its resolved media.
				if (!cursor.isNull(0) || !cursor.isNull(1) || !cursor.isNull(2) || !cursor.isNull(3) || !cursor.isNull(4) || !cursor.isNull(5)) {
					String amberId = cursor.isNull(0) ? null : cursor.getString(0);
					Long imageSetId = cursor.isNull(1) ? null : Long.valueOf(cursor.getLong(1));
					Long videoId = cursor.isNull(2) ? null : Long.valueOf(cursor.getLong(2));
					Long localAssetId = cursor.isNull(3) ? null : Long.valueOf(cursor.getLong(3));
					Integer sectionIndex = cursor.isNull(4) ? null : Integer.valueOf(cursor.getInt(4));
					long rowId = cursor.getLong(5);
					upsert = new AccountUpsert(amberId, imageSetId, videoId, localAssetId, sectionIndex, rowId);
				}
				// Looks up the values the nested fills stored; an id with no matching row resolves
				// to whatever the placeholder map still holds.
				ImageSetWrapper imageSetWrapper = cursor.isNull(1) ? null : (ImageSetWrapper) imageSetMap.get(cursor.getLong(1));
				AccountSettingsInsert videoAsset = cursor.isNull(2) ? null : (AccountSettingsInsert) videoMap.get(cursor.getLong(2));
				amberMap.put(key, new DraftPostRecord(upsert, imageSetWrapper, videoAsset));
			}
		} finally {
			cursor.close();
		}
	}

	/**
	 * Leaf of the read chain: replaces each requested image id's value with its uri, width and
	 * height. Keys with no row keep their prior value.
	 */
	public final void fillImageAssets(LongSparseMap map) {
		if (map.isEmpty()) return;
		if (map.size() > 999) {
			LongSparseMap chunk = new LongSparseMap(999);
			int size = map.size();
			int i = 0;
			int index = 0;
			while (i < size) {
				i = MapChunks.copyEntry(map, i, chunk, null, i, 1);
				if (++index == 999) {
					fillImageAssets(chunk);
					map.putAll(chunk);
					chunk = new LongSparseMap(999);
					index = 0;
				}
			}
			if (index > 0) {
				fillImageAssets(chunk);
				map.putAll(chunk);
			}
			return;
		}
		// Called with both the source and the large image id sets from fillImageSets.
		StringBuilder builder = QueryStrings.newBuilder("SELECT `uri`,`width`,`height`,`id` FROM `AmberImageAsset` WHERE `id` IN (");
		int length = QueryPlaceholders.appendPlaceholders(map, builder, ")");
		RoomQuery imageQuery = RoomQuery.acquire(builder.toString(), length + 0);
		int bindIndex = 1;
		for (int i2 = 0; i2 < map.size(); i2++) {
			bindIndex = QueryBindings.bindKey(map, i2, imageQuery, bindIndex, bindIndex, 1);
		}
		Cursor cursor = DbUtil.queryCopyingWindows(database, imageQuery, false, null);
		try {
			int columnIndex = U50.f(cursor, "id");
			if (columnIndex == -1) return;
			while (cursor.moveToNext()) {
				long key = cursor.getLong(columnIndex);
				if (!map.containsKey(key)) continue;
				String uri = cursor.isNull(0) ? null : cursor.getString(0);
				Integer width = cursor.isNull(1) ? null : Integer.valueOf(cursor.getInt(1));
				Integer height = cursor.isNull(2) ? null : Integer.valueOf(cursor.getInt(2));
				long id = cursor.getLong(3);
				map.put(key, new AccountRecordInsert(uri, width, height, id));
			}
		} finally {
			cursor.close();
		}
	}

	/**
	 * Resolves image-set ids into wrappers holding the set row plus its source image and optional
	 * large image.
	 */
	public final void fillImageSets(LongSparseMap setMap) {
		if (setMap.isEmpty()) return;
		if (setMap.size() > 999) {
			LongSparseMap chunk = new LongSparseMap(999);
			int size = setMap.size();
			int i = 0;
			int index = 0;
			while (i < size) {
				i = MapChunks.copyEntry(setMap, i, chunk, null, i, 1);
				if (++index == 999) {
					fillImageSets(chunk);
					setMap.putAll(chunk);
					chunk = new LongSparseMap(999);
					index = 0;
				}
			}
			if (index > 0) {
				fillImageSets(chunk);
				setMap.putAll(chunk);
			}
			return;
		}
		StringBuilder builder = QueryStrings.newBuilder("SELECT `sourceId`,`largeId`,`id` FROM `AmberImageSet` WHERE `id` IN (");
		int length = QueryPlaceholders.appendPlaceholders(setMap, builder, ")");
		RoomQuery setQuery = RoomQuery.acquire(builder.toString(), length + 0);
		int bindIndex = 1;
		for (int i2 = 0; i2 < setMap.size(); i2++) {
			bindIndex = QueryBindings.bindKey(setMap, i2, setQuery, bindIndex, bindIndex, 1);
		}
		Cursor cursor = DbUtil.queryCopyingWindows(database, setQuery, true, null);
		try {
			int columnIndex = U50.f(cursor, "id");
			if (columnIndex == -1) return;
			LongSparseMap sourceMap = new LongSparseMap(10);
			LongSparseMap largeMap = new LongSparseMap(10);
			while (cursor.moveToNext()) {
				// The source id is read on every row, while the large id is collected only when
				// present.
				sourceMap.put(cursor.getLong(0), null);
				if (!cursor.isNull(1)) largeMap.put(cursor.getLong(1), null);
			}
			cursor.moveToPosition(-1);
			// Both nested maps must be filled before the second pass, which reads their values.
			fillImageAssets(sourceMap);
			fillImageAssets(largeMap);
			while (cursor.moveToNext()) {
				// A null id cannot match a requested key, so such rows are skipped.
				if (cursor.isNull(columnIndex)) continue;
				long imageId = cursor.getLong(columnIndex);
				if (!setMap.containsKey(imageId)) continue;
				AccountIdInsert imageSetRecord = null;
				if (!cursor.isNull(0) || !cursor.isNull(1) || !cursor.isNull(2)) {
					long sourceId = cursor.getLong(0);
					Long largeId = cursor.isNull(1) ? null : Long.valueOf(cursor.getLong(1));
					long id = cursor.getLong(2);
					imageSetRecord = new AccountIdInsert(sourceId, largeId, id);
				}
				AccountRecordInsert sourceRecord = (AccountRecordInsert) sourceMap.get(cursor.getLong(0));
				AccountRecordInsert largeRecord = cursor.isNull(1) ? null : (AccountRecordInsert) largeMap.get(cursor.getLong(1));
				setMap.put(imageId, new ImageSetWrapper(imageSetRecord, sourceRecord, largeRecord));
			}
		} finally {
			cursor.close();
		}
	}

	/**
	 * Leaf of the read chain: replaces each requested video id's value with its uri and row id.
	 */
	public final void fillVideoAssets(LongSparseMap videoMap) {
		if (videoMap.isEmpty()) return;
		if (videoMap.size() > 999) {
			LongSparseMap chunk = new LongSparseMap(999);
			int size = videoMap.size();
			int i = 0;
			int index = 0;
			while (i < size) {
				i = MapChunks.copyEntry(videoMap, i, chunk, null, i, 1);
				if (++index == 999) {
					fillVideoAssets(chunk);
					videoMap.putAll(chunk);
					chunk = new LongSparseMap(999);
					index = 0;
				}
			}
			if (index > 0) {
				fillVideoAssets(chunk);
				videoMap.putAll(chunk);
			}
			return;
		}
		StringBuilder queryBuilder = QueryStrings.newBuilder("SELECT `uri`,`id` FROM `AmberVideoAsset` WHERE `id` IN (");
		int length = QueryPlaceholders.appendPlaceholders(videoMap, queryBuilder, ")");
		RoomQuery videoQuery = RoomQuery.acquire(queryBuilder.toString(), length + 0);
		int bindIndex = 1;
		for (int i = 0; i < videoMap.size(); i++) {
			bindIndex = QueryBindings.bindKey(videoMap, i, videoQuery, bindIndex, bindIndex, 1);
		}
		Cursor cursor = DbUtil.queryCopyingWindows(database, videoQuery, false, null);
		try {
			int columnIndex = U50.f(cursor, "id");
			if (columnIndex == -1) return;
			while (cursor.moveToNext()) {
				if (cursor.isNull(columnIndex)) continue;
				long videoId = cursor.getLong(columnIndex);
				if (!videoMap.containsKey(videoId)) continue;
				String uri = cursor.isNull(0) ? null : cursor.getString(0);
				long id = cursor.getLong(1);
				videoMap.put(videoId, new AccountSettingsInsert(uri, id));
			}
		} finally {
			cursor.close();
		}
	}

	/**
	 * Values are ArrayLists that this method appends to, grouped by draft conversation id; the
	 * caller supplies an existing list for each key it wants filled.
	 */
	public final void fillLocalAssets(LongSparseMap assetMap) {
		if (assetMap.isEmpty()) return;
		if (assetMap.size() > 999) {
			LongSparseMap chunk = new LongSparseMap(999);
			int size = assetMap.size();
			int i = 0;
			int index = 0;
			while (i < size) {
				// The chunk holds the same list objects as the source map, so entries appended
				// through the chunk already appear in the caller's lists. That is why no putAll
				// follows the recursive calls here.
				chunk.put(assetMap.keyAt(i), (ArrayList) assetMap.valueAt(i));
				i++;
				if (++index == 999) {
					fillLocalAssets(chunk);
					chunk = new LongSparseMap(999);
					index = 0;
				}
			}
			if (index > 0) {
				fillLocalAssets(chunk);
			}
			return;
		}
		// Thirteen columns are fetched. Indexes 0 to 4 are plain fields, 5 is the row id, 6 to 8
		// are upload fields, 9 and 10 hold the job ids and 11 and 12 hold the direct-upload pair.
		StringBuilder queryBuilder = QueryStrings.newBuilder("SELECT `localUri`,`kind`,`draftPostId`,`coverImageId`,`draftConversationId`,`id`,`uploadState`,`progress`,`lastByteReceived`,`amber_upload_jobId`,`amber_upload_assetId`,`direct_upload_id`,`direct_upload_uri` FROM `LocalAsset` WHERE `draftConversationId` IN (");
		int length = QueryPlaceholders.appendPlaceholders(assetMap, queryBuilder, ")");
		RoomQuery localQuery = RoomQuery.acquire(queryBuilder.toString(), length + 0);
		int bindIndex = 1;
		for (int i2 = 0; i2 < assetMap.size(); i2++) {
			bindIndex = QueryBindings.bindKey(assetMap, i2, localQuery, bindIndex, bindIndex, 1);
		}
		Cursor cursor = DbUtil.queryCopyingWindows(database, localQuery, true, null);
		try {
			int columnIndex = U50.f(cursor, "draftConversationId");
			if (columnIndex == -1) return;
			LongSparseMap innerMap = new LongSparseMap(10);
			// Collects every LocalAsset row id. fillAmberAssets matches these against
			// AmberAsset.localAssetId and replaces them with DraftPostRecord values.
			while (cursor.moveToNext()) {
				innerMap.put(cursor.getLong(5), null);
			}
			cursor.moveToPosition(-1);
			fillAmberAssets(innerMap);
			while (cursor.moveToNext()) {
				// A conversation id with no list in the map is skipped rather than given a new
				// list.
				ArrayList entries = (ArrayList) assetMap.get(cursor.getLong(columnIndex));
				if (entries == null) continue;
				AssetEntity assetEntity = null;
				if (!cursor.isNull(0) || !cursor.isNull(1) || !cursor.isNull(2) || !cursor.isNull(3) || !cursor.isNull(4)
					|| !cursor.isNull(5) || !cursor.isNull(6) || !cursor.isNull(7) || !cursor.isNull(8)
					|| !cursor.isNull(9) || !cursor.isNull(10) || !cursor.isNull(11) || !cursor.isNull(12)) {
					String localUri = cursor.isNull(0) ? null : cursor.getString(0);
					Integer kindCode = cursor.isNull(1) ? null : Integer.valueOf(cursor.getInt(1));
					AssetKind kind = this.converters.assetKindOf(kindCode);
					Long draftPostId = cursor.isNull(2) ? null : Long.valueOf(cursor.getLong(2));
					Long coverImageId = cursor.isNull(3) ? null : Long.valueOf(cursor.getLong(3));
					Long draftConversationId = cursor.isNull(4) ? null : Long.valueOf(cursor.getLong(4));
					long rowId = cursor.getLong(5);
					UploadInfo uploadInfo = null;
					// Upload info exists only if any of columns 6 to 12 is non-null. Within it,
					// job ids need column 9 or 10, and direct-upload info needs column 11 or 12;
					// otherwise each part stays null.
					if (!cursor.isNull(6) || !cursor.isNull(7) || !cursor.isNull(8) || !cursor.isNull(9)
						|| !cursor.isNull(10) || !cursor.isNull(11) || !cursor.isNull(12)) {
						int stateCode = cursor.getInt(6);
						UploadState state = this.converters.uploadStateOf(stateCode);
						Float progress = cursor.isNull(7) ? null : Float.valueOf(cursor.getFloat(7));
						Long lastByteReceived = cursor.isNull(8) ? null : Long.valueOf(cursor.getLong(8));
						UploadJobIds jobIds = null;
						if (!cursor.isNull(9) || !cursor.isNull(10)) {
							String jobId = cursor.isNull(9) ? null : cursor.getString(9);
							String assetId = cursor.isNull(10) ? null : cursor.getString(10);
							jobIds = new UploadJobIds(jobId, assetId);
						}
						DirectUploadInfo directInfo = null;
						if (!cursor.isNull(11) || !cursor.isNull(12)) {
							String directId = cursor.isNull(11) ? null : cursor.getString(11);
							String directUri = cursor.isNull(12) ? null : cursor.getString(12);
							directInfo = new DirectUploadInfo(directId, directUri);
						}
						uploadInfo = new UploadInfo(state, progress, lastByteReceived, jobIds, directInfo);
					}
					assetEntity = new AssetEntity(localUri, kind, uploadInfo, draftPostId, coverImageId, draftConversationId, rowId);
				}
				// The asset's own row id keys the amber lookup, so an asset with no amber row gets
				// whatever that key's placeholder value holds.
				DraftPostRecord postRecord = (DraftPostRecord) innerMap.get(cursor.getLong(5));
				entries.add(new DraftEntry(assetEntity, postRecord));
			}
		} finally {
			cursor.close();
		}
	}

	/**
	 * Appends one MentionEntry per Mention row to the list stored under the row's draft
	 * conversation id; lists are shared with chunks as in fillLocalAssets.
	 */
	public final void fillMentions(LongSparseMap mentionMap) {
		if (mentionMap.isEmpty()) return;
		if (mentionMap.size() > 999) {
			LongSparseMap chunk = new LongSparseMap(999);
			int size = mentionMap.size();
			int i = 0;
			int index = 0;
			while (i < size) {
				chunk.put(mentionMap.keyAt(i), (ArrayList) mentionMap.valueAt(i));
				i++;
				if (++index == 999) {
					fillMentions(chunk);
					chunk = new LongSparseMap(999);
					index = 0;
				}
			}
			if (index > 0) {
				fillMentions(chunk);
			}
			return;
		}
		StringBuilder queryBuilder = QueryStrings.newBuilder("SELECT `kind`,`textOffset`,`textLength`,`draftPostId`,`draftConversationId`,`id`,`accountId`,`accountAlias`,`alias_kind` FROM `Mention` WHERE `draftConversationId` IN (");
		int length = QueryPlaceholders.appendPlaceholders(mentionMap, queryBuilder, ")");
		RoomQuery mentionQuery = RoomQuery.acquire(queryBuilder.toString(), length + 0);
		int bindIndex = 1;
		for (int i = 0; i < mentionMap.size(); i++) {
			bindIndex = QueryBindings.bindKey(mentionMap, i, mentionQuery, bindIndex, bindIndex, 1);
		}
		Cursor cursor = DbUtil.queryCopyingWindows(database, mentionQuery, false, null);
		try {
			int columnIndex = U50.f(cursor, "draftConversationId");
			if (columnIndex == -1) return;
			while (cursor.moveToNext()) {
				ArrayList entries = (ArrayList) mentionMap.get(cursor.getLong(columnIndex));
				if (entries == null) continue;
				// Kind, offset and length are read as primitives, while the draft ids are kept
				// nullable.
				int kindCode = cursor.getInt(0);
				MentionKind kind = this.converters.mentionKindOf(kindCode);
				int textOffset = cursor.getInt(1);
				int textLength = cursor.getInt(2);
				Long draftPostId = cursor.isNull(3) ? null : Long.valueOf(cursor.getLong(3));
				Long draftConversationId = cursor.isNull(4) ? null : Long.valueOf(cursor.getLong(4));
				long rowId = cursor.getLong(5);
				AccountMention accountMention = null;
				// An account mention is built when either the account id or the alias column is
				// set, and an alias mention only when alias_kind is set. A mention can therefore
				// carry both, one, or neither.
				if (!cursor.isNull(6) || !cursor.isNull(7)) {
					long accountId = cursor.getLong(6);
					String accountAlias = cursor.isNull(7) ? null : cursor.getString(7);
					accountMention = new AccountMention(accountId, accountAlias);
				}
				AliasMention aliasMention = null;
				if (!cursor.isNull(8)) {
					int aliasCode = cursor.getInt(8);
					AliasKind aliasKind = this.converters.aliasKindOf(aliasCode);
					aliasMention = new AliasMention(aliasKind);
				}
				entries.add(new MentionEntry(kind, textOffset, textLength, accountMention, aliasMention, draftPostId, draftConversationId, rowId));
			}
		} finally {
			cursor.close();
		}
	}
}
