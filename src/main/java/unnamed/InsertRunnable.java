/*
 * Bundles twenty-one unrelated background jobs, numbered 0 to 20, into one Callable. Each
 * constructor fixes the job number in type and stores a receiver and an argument. call() switches
 * on type and either runs the job inline or forwards it to one of five helpers; each helper
 * switches on type again, and when reached from call() its default branch serves exactly one
 * leftover type. The jobs cover reads and writes on several Room-style data-access receivers,
 * crash-report housekeeping, persisting user metadata, analytics lookups and starting a messaging
 * service. Most database jobs follow one pattern: assert off the main thread, begin a transaction,
 * do the work, mark success, then end the transaction.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.database.Cursor;
import android.util.Log;

import com.lansavio.repository.database.entities.assets.AssetKind;
import com.lansavio.repository.database.entities.assets.UploadState;
import com.lansavio.repository.models.accounts.AccountKind;
import com.lansavio.repository.models.accounts.AvailableActions;
import com.lansavio.repository.models.accounts.GroupPrivacyLevel;
import com.lansavio.repository.models.accounts.Invite;
import com.lansavio.repository.models.accounts.MembershipKind;
import com.lansavio.repository.models.post.UserPostAudience;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/**
 * Implements the raw Callable, so call() returns Object. Callers must cast the result to what the
 * chosen job produces: an Account2, a List, a PostBundle, a VoidResult, a boxed row id, a
 * CompletionSignal, a String, null, or an Integer result code.
 */
public class InsertRunnable implements Callable {

    // Selects which of the bundled tasks this instance runs.
    public final int type;

    /**
     * The job's input: a RoomQuery, an entity or list to insert, a Boolean flag, a Runnable, a
     * String, a request object, or for type 20 the Context. Each job casts it to the type its
     * constructor accepted, so an instance built with one constructor cannot be reused for another
     * job.
     */
    public final Object argument;
    /**
     * The object the job acts on, usually a DAO or database holder whose database, adapters and
     * converters the job reaches through. For type 20 it holds the Intent instead, so the usual
     * receiver and argument roles are swapped for that job.
     */
    public final Object receiver;

    /**
     * Builds job 13, which loads pinned-group rows with their accounts. It reaches
     * runListTransaction through call() and is handled by that method's default branch.
     */
    public InsertRunnable(AccountDao2 dao2, RoomQuery query) {
        type = 13;
        receiver = dao2;
        argument = query;
    }

    /**
     * Only job 13 needs cleanup at collection time. Its query path closes the cursor but does not
     * release the RoomQuery, so the release happens here. Every other type falls back to the
     * normal Object finalization.
     */
    @Override
    public void finalize() throws Throwable {
        switch (type) {
            // Releases the query that job 13 ran. This only happens when the garbage collector
            // finalizes this instance, not when call() returns.
            case 13 -> ((RoomQuery) argument).release();
            default -> super.finalize();
        }
    }

    /**
     * Serves jobs 1, 2, 9 and 13 from call(); the default branch covers 13. Each branch runs
     * inside one transaction, so a failure in the middle rolls back the whole batch insert or
     * gives a consistent multi-table read.
     */
    public List runListTransaction() {
        switch (type) {
            // Job 1 batch-inserts the argument list through the account database's list adapter
            // and returns the generated row ids, one for each inserted element, in list order.
            case 1 -> {
                RoomDatabaseBase database = ((AccountDatabase) receiver).database;
                // Checked before the transaction begins, so calling from the main thread fails
                // without opening any transaction.
                database.assertNotMainThread();
                database.beginTransaction();
                List insertedIds;
                try {
                    // setTransactionSuccessful on the next line is reached only if the insert does
                    // not throw. If it does throw, endTransaction in finally closes the
                    // transaction without it, and under Android SQLite rules the insert is rolled
                    // back.
                    insertedIds = ((AccountDatabase) receiver).listInsertAdapter.insertAndReturnIds((List) argument);
                    ((AccountDatabase) receiver).database.setTransactionSuccessful();
                } finally {
                    ((AccountDatabase) receiver).database.endTransaction();
                }
                // Returned only after endTransaction has run, so the ids belong to a committed
                // batch.
                return insertedIds;
            }
            // Job 2 reads asset rows and pairs each one with its draft-post record. It uses two
            // passes over one cursor: the first collects ids, a bulk load fills in the records,
            // and the second builds the results.
            case 2 -> {
                RoomDatabaseBase database = ((AccountDatabase) receiver).database;
                database.assertNotMainThread();
                database.beginTransaction();
                ArrayList entries;
                try {
                    // The query runs inside the transaction that was just opened, so the bulk
                    // record load below sees the same database state as the cursor.
                    Cursor cursor = CompatUtils.query(((AccountDatabase) receiver).database, (RoomQuery) argument, true, null);
                    try {
                        // Every column index is resolved before any row is read. A missing column
                        // throws at this point, and the finally blocks still close the cursor,
                        // release the query and end the transaction.
                        int localUriIndex = AppUtils2.getColumnIndexOrThrow(cursor, "localUri");
                        int kindIndex = AppUtils2.getColumnIndexOrThrow(cursor, "kind");
                        int draftPostIdIndex = AppUtils2.getColumnIndexOrThrow(cursor, "draftPostId");
                        int coverImageIdIndex = AppUtils2.getColumnIndexOrThrow(cursor, "coverImageId");
                        int draftConversationIdIndex = AppUtils2.getColumnIndexOrThrow(cursor, "draftConversationId");
                        int idIndex = AppUtils2.getColumnIndexOrThrow(cursor, "id");
                        int uploadStateIndex = AppUtils2.getColumnIndexOrThrow(cursor, "uploadState");
                        int progressIndex = AppUtils2.getColumnIndexOrThrow(cursor, "progress");
                        int lastByteIndex = AppUtils2.getColumnIndexOrThrow(cursor, "lastByteReceived");
                        int jobIdIndex = AppUtils2.getColumnIndexOrThrow(cursor, "amber_upload_jobId");
                        int assetIdIndex = AppUtils2.getColumnIndexOrThrow(cursor, "amber_upload_assetId");
                        int directIdIndex = AppUtils2.getColumnIndexOrThrow(cursor, "direct_upload_id");
                        int directUriIndex = AppUtils2.getColumnIndexOrThrow(cursor, "direct_upload_uri");
                        // Maps each row id to a placeholder null. loadDraftPostRecords receives
                        // this map, and the second pass reads the records for those ids from it.
                        LongSparseMap records = new LongSparseMap(10);
                        while (cursor.moveToNext()) {
                            // Duplicate ids collapse into one key, so each id is looked up once
                            // however many rows share it.
                            records.put(cursor.getLong(idIndex), null);
                        }

                        // Rewinds to before the first row. Without it the second while loop would
                        // find the cursor already exhausted and return an empty list.
                        cursor.moveToPosition(-1);
                        ((AccountDatabase) receiver).loadDraftPostRecords(records);
                        // Sized to the row count, because the second pass adds exactly one
                        // DraftEntry per row.
                        entries = new ArrayList(cursor.getCount());
                        while (cursor.moveToNext()) {
                            AssetEntity assetEntity;
                            // When every column of the row is null, no asset entity is built. The
                            // row still yields a DraftEntry whose asset part is null.
                            if (cursor.isNull(localUriIndex) && cursor.isNull(kindIndex) && cursor.isNull(draftPostIdIndex)
                                    && cursor.isNull(coverImageIdIndex) && cursor.isNull(draftConversationIdIndex)
                                    && cursor.isNull(idIndex) && cursor.isNull(uploadStateIndex)
                                    && cursor.isNull(progressIndex) && cursor.isNull(lastByteIndex)
                                    && cursor.isNull(jobIdIndex) && cursor.isNull(assetIdIndex)
                                    && cursor.isNull(directIdIndex) && cursor.isNull(directUriIndex)) {
                                assetEntity = null;
                            } else {
                                // Each nullable column is checked with isNull before it is read,
                                // so absent values stay null and are not turned into 0 or an empty
                                // value.
                                String localUri = cursor.isNull(localUriIndex) ? null : cursor.getString(localUriIndex);
                                Integer kindValue = cursor.isNull(kindIndex) ? null : cursor.getInt(kindIndex);
                                // The converter maps the stored integer to an AssetKind; a null
                                // column passes null into the converter.
                                AssetKind assetKind = ((AccountDatabase) receiver).converters.toAssetKind(kindValue);
                                Long draftPostId = cursor.isNull(draftPostIdIndex) ? null : cursor.getLong(draftPostIdIndex);
                                Long coverImageId = cursor.isNull(coverImageIdIndex) ? null : cursor.getLong(coverImageIdIndex);
                                Long draftConversationId = cursor.isNull(draftConversationIdIndex) ? null : cursor.getLong(draftConversationIdIndex);
                                // The id is read without a null check, because the all-null case
                                // was already handled above and id is treated as present
                                // otherwise.
                                long assetId = cursor.getLong(idIndex);
                                MediaUploadProgress uploadProgress;
                                // The upload-progress block becomes null only when all seven of
                                // its columns are null. A row with only, say, progress set still
                                // gets a MediaUploadProgress object.
                                if (cursor.isNull(uploadStateIndex) && cursor.isNull(progressIndex) && cursor.isNull(lastByteIndex)
                                        && cursor.isNull(jobIdIndex) && cursor.isNull(assetIdIndex)
                                        && cursor.isNull(directIdIndex) && cursor.isNull(directUriIndex)) {
                                    uploadProgress = null;
                                } else {
                                    // The upload state is read as an int with no null check, so it
                                    // is always passed to the converter whenever the progress
                                    // block exists.
                                    UploadState uploadState = ((AccountDatabase) receiver).converters.toUploadState(cursor.getInt(uploadStateIndex));
                                    Float progress = cursor.isNull(progressIndex) ? null : cursor.getFloat(progressIndex);
                                    Long lastByteReceived = cursor.isNull(lastByteIndex) ? null : cursor.getLong(lastByteIndex);
                                    UploadJobId uploadJobId;
                                    // The upload job id is built whenever either of its two
                                    // columns has a value. For example, jobId "x" with a null
                                    // assetId gives UploadJobId("x", null).
                                    if (cursor.isNull(jobIdIndex) && cursor.isNull(assetIdIndex)) {
                                        uploadJobId = null;
                                    } else {
                                        uploadJobId = new UploadJobId(cursor.isNull(jobIdIndex) ? null : cursor.getString(jobIdIndex), cursor.isNull(assetIdIndex) ? null : cursor.getString(assetIdIndex));
                                    }
                                    DirectUploadInfo directUploadInfo;
                                    // Direct-upload info follows the same rule: it is null only
                                    // when both the id and the uri columns are null.
                                    if (cursor.isNull(directIdIndex) && cursor.isNull(directUriIndex)) {
                                        directUploadInfo = null;
                                    } else {
                                        directUploadInfo = new DirectUploadInfo(cursor.isNull(directIdIndex) ? null : cursor.getString(directIdIndex), cursor.isNull(directUriIndex) ? null : cursor.getString(directUriIndex));
                                    }
                                    uploadProgress = new MediaUploadProgress(uploadState, progress, lastByteReceived, uploadJobId, directUploadInfo);
                                }
                                assetEntity = new AssetEntity(localUri, assetKind, uploadProgress, draftPostId, coverImageId, draftConversationId, assetId);
                            }
                            // Pairs the entity with the record loaded for this row's id. If the
                            // loader left the id's value null, the entry carries a null record.
                            entries.add(new DraftEntry(assetEntity, (DraftPostRecord) records.get(cursor.getLong(idIndex))));
                        }

                        ((AccountDatabase) receiver).database.setTransactionSuccessful();
                    } finally {
                        // The cursor is closed and the query released even when reading fails. Job
                        // 2 therefore owns and frees its RoomQuery here, unlike job 13.
                        cursor.close();
                        ((RoomQuery) argument).release();
                    }
                } finally {
                    ((AccountDatabase) receiver).database.endTransaction();
                }
                // Returned after endTransaction, so the list reflects one consistent read.
                return entries;
            }
            // Job 9 batch-inserts featured-group rows through the list inserter and returns their
            // generated ids. Its transaction handling is the same as job 1.
            case 9 -> {
                FeaturedGroupDaoImpl featuredGroupDao = (FeaturedGroupDaoImpl) receiver;
                RoomDatabaseBase database = featuredGroupDao.database;
                database.assertNotMainThread();
                database.beginTransaction();
                List insertedIds;
                try {
                    insertedIds = ((FeaturedGroupDaoImpl) receiver).listInserter.insertAndReturnIds((List) argument);
                    ((FeaturedGroupDaoImpl) receiver).database.setTransactionSuccessful();
                } finally {
                    ((FeaturedGroupDaoImpl) receiver).database.endTransaction();
                }
                // Each id corresponds to the list element at the same position.
                return insertedIds;
            }
            // Reached from call() only for job 13. It loads pinned-group key rows, then the
            // Account2 records they reference, using the same two-pass cursor pattern as job 2.
            default -> {
                AccountDao2 accountDao = (AccountDao2) receiver;
                RoomDatabaseBase database = accountDao.database;
                database.assertNotMainThread();
                database.beginTransaction();
                try {
                    ArrayList entries;
                    // This cursor is closed in finally below, but the RoomQuery is not released
                    // there; finalize releases it for this job.
                    Cursor cursor = CompatUtils.query(((AccountDao2) receiver).database, (RoomQuery) argument, true, null);
                    try {
                        int accountIdIndex = AppUtils2.getColumnIndexOrThrow(cursor, "accountId");
                        int orderIndex = AppUtils2.getColumnIndexOrThrow(cursor, "order");
                        LongSparseMap accounts = new LongSparseMap(10);
                        while (cursor.moveToNext()) {
                            // Collects account ids as map keys. Repeated ids share a single slot.
                            accounts.put(cursor.getLong(accountIdIndex), null);
                        }

                        // Rewinds so the second loop can walk the rows again after the ids have
                        // been collected.
                        cursor.moveToPosition(-1);
                        ((AccountDao2) receiver).loadAccounts(accounts);
                        entries = new ArrayList(cursor.getCount());
                        while (cursor.moveToNext()) {
                            // The key is null only when both accountId and order are null;
                            // otherwise both columns are read as numbers. For example, accountId 7
                            // with order 2 gives PinnedGroupKey(7, 2).
                            PinnedGroupKey pinnedGroupKey = cursor.isNull(accountIdIndex) && cursor.isNull(orderIndex) ? null : new PinnedGroupKey(cursor.getLong(accountIdIndex), cursor.getInt(orderIndex));
                            // The account comes from the map filled by loadAccounts, keyed by the
                            // same row's accountId.
                            entries.add(new AccountOrderEntry(pinnedGroupKey, (Account2) accounts.get(cursor.getLong(accountIdIndex))));
                        }

                        ((AccountDao2) receiver).database.setTransactionSuccessful();

                    } finally {
                        cursor.close();
                    }
                    // Returned from inside the try, so endTransaction in finally still runs before
                    // the caller receives the list.
                    return entries;
                } finally {
                    ((AccountDao2) receiver).database.endTransaction();
                }
            }
        }
    }

    /**
     * Serves jobs 17 and 19 from call(); the default branch covers 19, which hands the crash
     * request straight to CrashReportSender.send.
     */
    public CompletionSignal runTask() {
        switch (type) {
            // Job 17 acts on the argument flag. false discards all cached crash reports and
            // session files; true releases data collection and schedules sending on the background
            // executor.
            case 17: {
                boolean sendReports = (Boolean) argument;
                CompletionSignal completionSignal;
                if (!sendReports) {
                    // Logging priority 2 is Android's VERBOSE level, so this message appears only
                    // when verbose logging is enabled for the tag.
                    if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                        Log.v("FirebaseCrashlytics", "Deleting cached crash reports...", null);
                    }

                    SessionController sessionController = (SessionController) ((ControllerRef) receiver).sessionController;
                    // Lists only the files that CrashFileFilter accepts in the controller's files
                    // directory.
                    File[] reportFiles = sessionController.filesDir().listFiles(CrashFileFilter.INSTANCE);
                    // File.listFiles returns null when the directory cannot be read, so an empty
                    // array stands in and the delete loop simply does nothing.
                    if (reportFiles == null) {
                        reportFiles = new File[0];
                    }

                    for (File reportFile : reportFiles) {
                        // The boolean returned by delete is ignored, so a file that cannot be
                        // removed does not stop the loop.
                        reportFile.delete();
                    }

                    // Session files are removed as well, so no partial session data is left after
                    // the cached reports are dropped.
                    for (File sessionFile : (ArrayList<File>) ((SessionFileStore) ((SessionController) ((ControllerRef) receiver).sessionController).sessionFiles.b).allSessionFiles()) {
                        sessionFile.delete();
                    }

                    ((SessionController) ((ControllerRef) receiver).sessionController).unsentReports.complete(null);
                    // Completing unsentReports on the line above before this returns lets anything
                    // waiting on that signal continue once the discard is done.
                    completionSignal = Zi0.e(null);
                } else {
                    // Priority 3 is Android's DEBUG level.
                    if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                        Log.d("FirebaseCrashlytics", "Sending cached crash reports...", null);
                    }

                    // In this branch the flag was already true, so the token check below passes.
                    boolean dataCollectionToken = (Boolean) argument;
                    DataCollectionHelper dataCollectionHelper = ((SessionController) ((ControllerRef) receiver).sessionController).dataCollectionHelper;
                    Objects.requireNonNull(dataCollectionHelper);
                    if (!dataCollectionToken) {
                        throw new IllegalStateException("An invalid data collection token was used.");
                    }

                    // Completing this signal marks data collection as allowed before any sending
                    // work is queued.
                    dataCollectionHelper.dataCollectionSignal.complete(null);
                    ControllerRef controllerRef = (ControllerRef) receiver;
                    Executor executor = (Executor) ((SessionController) controllerRef.sessionController).backgroundWorker.executor;
                    // Chains onto the controller's completion signal. The continuation is a new
                    // ControllerRef holding this job and the background executor, and it runs on
                    // that executor only after the earlier signal succeeds.
                    completionSignal = ((CompletionSignal) controllerRef.completionSignal).continueOnSuccess(executor, new ControllerRef(this, executor));
                }

                return completionSignal;
            }

            default:
                // Job 19 forwards the request to the sender and returns whatever signal the sender
                // produces.
                return CrashReportSender.send((CrashReportSender) receiver, (CrashRequest) argument);
        }
    }

    /**
     * Serves jobs 3, 8, 10 and 12 from call(); the default branch covers 12. Every branch returns
     * the shared VoidResult.INSTANCE on success and propagates any exception after ending the
     * transaction.
     */
    public VoidResult runVoidTransaction() {
        switch (type) {
            // Job 3 upserts one account row through the account database's upsert adapter inside
            // its own transaction.
            case 3:
                RoomDatabaseBase accountDatabase = ((AccountDatabase) receiver).database;
                accountDatabase.assertNotMainThread();
                accountDatabase.beginTransaction();

                try {
                    ((AccountDatabase) receiver).upsertAdapter.insert((AccountUpsert) argument);
                    ((AccountDatabase) receiver).database.setTransactionSuccessful();
                    // Returned from inside the try, so endTransaction in finally runs before the
                    // caller continues.
                    return VoidResult.INSTANCE;
                } finally {
                    ((AccountDatabase) receiver).database.endTransaction();
                }

            // Job 8 inserts one featured-group record through the featured-group DAO's insert
            // adapter.
            case 8:
                FeaturedGroupDaoImpl featuredGroupDao = (FeaturedGroupDaoImpl) receiver;
                RoomDatabaseBase featuredDatabase = featuredGroupDao.database;
                featuredDatabase.assertNotMainThread();
                featuredDatabase.beginTransaction();

                try {
                    ((FeaturedGroupDaoImpl) receiver).accountInserter.insert((FeaturedGroupRecord) argument);
                    ((FeaturedGroupDaoImpl) receiver).database.setTransactionSuccessful();
                    return VoidResult.INSTANCE;
                } finally {
                    ((FeaturedGroupDaoImpl) receiver).database.endTransaction();
                }

            // Job 10 writes one group upsert through the member directory's group upserter.
            case 10:
                MemberDirectoryReader memberDirectoryReader = (MemberDirectoryReader) receiver;
                RoomDatabaseBase directoryDatabase = memberDirectoryReader.database;
                directoryDatabase.assertNotMainThread();
                directoryDatabase.beginTransaction();

                try {
                    ((MemberDirectoryReader) receiver).groupUpserter.insert((GroupUpsert) argument);
                    ((MemberDirectoryReader) receiver).database.setTransactionSuccessful();
                    return VoidResult.INSTANCE;
                } finally {
                    ((MemberDirectoryReader) receiver).database.endTransaction();
                }

            // Job 12 runs a shared prepared update/delete statement from groupRelations. The
            // statement is acquired first and bound, and only then is the transaction opened.
            default:
                MemberDirectoryReader readerRef = (MemberDirectoryReader) receiver;
                SupportStatement stmt = readerRef.groupRelations.acquire();
                // The same Long is bound to both parameters 1 and 2. A null argument binds SQL
                // NULL to each; otherwise both get the same value, for example 5 and 5.
                if ((Long) argument == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, (Long) argument);
                }

                if ((Long) argument == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, (Long) argument);
                }

                // The thread check comes after the statement is acquired, so a main-thread call
                // fails while still holding the acquired statement.
                readerRef.database.assertNotMainThread();
                readerRef.database.beginTransaction();
                VoidResult result;
                try {
                    stmt.executeUpdateDelete();
                    readerRef.database.setTransactionSuccessful();
                    result = VoidResult.INSTANCE;
                } catch (Throwable e) {
                    readerRef.database.endTransaction();
                    readerRef.groupRelations.release(stmt);
                    throw e;
                }

                // On the success path the transaction is ended here, outside a finally block,
                // after setTransactionSuccessful has run.
                readerRef.database.endTransaction();
                SharedStatement groupRelations = readerRef.groupRelations;
                // Hands the shared statement back for reuse.
                if (stmt == groupRelations.statement) {
                    // Clears the lock flag only when the acquired statement is the shared one.
                    groupRelations.locked.set(false);
                }
                return result;
        }
    }

    /**
     * Serves jobs 4, 5, 6 and 11 from call(); the default branch covers 11. Each branch inserts
     * one entity and returns the generated row id, boxed as a Long.
     */
    public Long runInsertTransaction() {
        switch (type) {
            // Job 4 inserts through the account database's id insert adapter.
            case 4:
                RoomDatabaseBase idDatabase = ((AccountDatabase) receiver).database;
                idDatabase.assertNotMainThread();
                idDatabase.beginTransaction();

                try {
                    long rowId = ((AccountDatabase) receiver).idInsertAdapter.insertAndReturnId((AccountIdInsert) argument);
                    ((AccountDatabase) receiver).database.setTransactionSuccessful();
                    return rowId;
                } finally {
                    ((AccountDatabase) receiver).database.endTransaction();
                }

            // Job 5 inserts an account record through the record insert adapter.
            case 5:
                RoomDatabaseBase recordDatabase = ((AccountDatabase) receiver).database;
                recordDatabase.assertNotMainThread();
                recordDatabase.beginTransaction();

                try {
                    long rowId = ((AccountDatabase) receiver).recordInsertAdapter.insertAndReturnId((AccountRecordInsert) argument);
                    ((AccountDatabase) receiver).database.setTransactionSuccessful();
                    return rowId;
                } finally {
                    ((AccountDatabase) receiver).database.endTransaction();
                }

            // Job 6 inserts account settings through the settings insert adapter.
            case 6:
                RoomDatabaseBase settingsDatabase = ((AccountDatabase) receiver).database;
                settingsDatabase.assertNotMainThread();
                settingsDatabase.beginTransaction();

                try {
                    long rowId = ((AccountDatabase) receiver).settingsInsertAdapter.insertAndReturnId((AccountSettingsInsert) argument);
                    ((AccountDatabase) receiver).database.setTransactionSuccessful();
                    return rowId;
                } finally {
                    ((AccountDatabase) receiver).database.endTransaction();
                }

            // Job 11 inserts one Account2 through the member directory's account inserter.
            default:
                MemberDirectoryReader directoryReader = (MemberDirectoryReader) receiver;
                RoomDatabaseBase directoryDatabase = directoryReader.database;
                directoryDatabase.assertNotMainThread();
                directoryDatabase.beginTransaction();

                try {
                    long rowId = ((MemberDirectoryReader) receiver).accountInserter.insertAndReturnId((Account2) argument);
                    ((MemberDirectoryReader) receiver).database.setTransactionSuccessful();
                    return rowId;
                } finally {
                    ((MemberDirectoryReader) receiver).database.endTransaction();
                }
        }
    }

    /**
     * Serves jobs 16 and 18 from call(); the default branch covers 18. Both return null, so their
     * Callable result carries no data.
     */
    public Void runVoid() {
        switch (type) {
            // Job 16 runs the wrapped Runnable on the calling thread, and any exception it throws
            // propagates to the caller.
            case 16:
                ((Runnable) argument).run();
                return null;

            default:
                // Job 18 persists the user id and the user metadata for the currently open
                // session, if there is one.
                SessionController sessionController = (SessionController) receiver;
                int unusedState = SessionController.STATE;
                String sessionId = sessionController.currentSessionId();
                // With no open session nothing is written: the method logs at DEBUG and returns
                // null.
                if (sessionId == null) {
                    if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                        Log.d("FirebaseCrashlytics", "Tried to cache user data while no session was open.", null);
                    }
                } else {
                    androidx.fragment.app.a sessionFiles = ((SessionController) receiver).sessionFiles;
                    String userId = (String) ((DiffConfig) sessionFiles.e).value;
                    // A missing user id skips only the user file. The metadata write below still
                    // runs.
                    if (userId == null) {
                        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                            Log.v("FirebaseCrashlytics", "Could not persist user ID; no user ID available", null);
                        }
                    } else {
                        File sessionDir = ((SessionFileStore) sessionFiles.b).sessionDir(sessionId);
                        try {
                            // Writes the id into a file named "user" inside the session's
                            // directory. An IOException is logged as a warning and not rethrown.
                            SessionFileStore.writeText(new File(sessionDir, "user"), userId);
                        } catch (IOException e) {
                            Log.w("FirebaseCrashlytics", "Could not persist user ID for session " + sessionId, e);
                        }
                    }

                    // Resolves the metadata file under the controller's files directory for the
                    // same session id.
                    JsonMetaStore metaStore = new JsonMetaStore(((SessionController) receiver).filesDir());
                    DiffConfig userMetadata = (DiffConfig) argument;
                    File metadataFile = metaStore.userDataFile(sessionId);
                    Writer writer = null;
                    try {
                        // The metadata is serialized before the file is opened, so a serialization
                        // failure is logged without creating or truncating the file.
                        String serialized = new UserMetadataSerializer(userMetadata).toString();
                        // FileOutputStream truncates any existing file, so each call replaces the
                        // previous metadata for that session.
                        writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(metadataFile), JsonMetaStore.UTF8));
                        writer.write(serialized);
                        writer.flush();
                    } catch (Exception e) {
                        Log.e("FirebaseCrashlytics", "Error serializing user metadata.", e);
                    } finally {
                        // Closes the writer on both paths; on failure the given message is the one
                        // reported.
                        IoUtils.closeQuietly(writer, "Failed to close user metadata file.");
                    }
                }

                return null;
        }
    }

    /**
     * Job 20. It queues the incoming intent, resolves the app's messaging-event service once,
     * starts it, and turns the outcome into an Integer result code: -1 when started, 404 when no
     * service was found, 401 on SecurityException, 402 on IllegalStateException.
     */
    private Object startMessagingService() {
        Context context = (Context) argument;
        Intent messageIntent = (Intent) receiver;
        Object sharedInstance = com.google.firebase.messaging.a.a_3;
        com.google.firebase.messaging.d serviceStarter = com.google.firebase.messaging.d.a();
        Objects.requireNonNull(serviceStarter);
        if (Log.isLoggable("FirebaseMessaging", 3)) {
            Log.d("FirebaseMessaging", "Starting service");
        }

        // The message intent is queued before the service is started, so it is already waiting
        // when the service runs.
        serviceStarter.a_6.offer(messageIntent);
        // Builds a MESSAGING_EVENT intent limited to this app's own package.
        Intent serviceIntent = new Intent("com.google.firebase.MESSAGING_EVENT");
        serviceIntent.setPackage(context.getPackageName());
        String serviceClassName;
        // Resolution runs under the serviceStarter lock, and the name found is kept in a_3. Later
        // calls reuse it without asking the PackageManager again, and concurrent callers cannot
        // resolve it twice.
        synchronized (serviceStarter) {
            serviceClassName = serviceStarter.a_3;
            if (serviceClassName == null) {
                ResolveInfo resolveInfo = context.getPackageManager().resolveService(serviceIntent, 0);
                // If nothing resolves, the intent is sent with only an action and a package,
                // without an explicit class name.
                if (resolveInfo == null || resolveInfo.serviceInfo == null) {
                    Log.e("FirebaseMessaging", "Failed to resolve target intent service, skipping classname enforcement");
                } else {
                    ServiceInfo serviceInfo = resolveInfo.serviceInfo;
                    // The resolved class is used only when it belongs to this app's package and
                    // has a name; a service from another package is logged and ignored.
                    if (context.getPackageName().equals(serviceInfo.packageName) && serviceInfo.name != null) {
                        // A name starting with "." is relative to the package. For example,
                        // package com.example.app and name .Svc give com.example.app.Svc.
                        if (serviceInfo.name.startsWith(".")) {
                            String packageName = String.valueOf(context.getPackageName());
                            String relativeName = String.valueOf(serviceInfo.name);
                            serviceStarter.a_3 = relativeName.length() != 0 ? packageName.concat(relativeName) : new String(packageName);
                        }
                        else {
                            serviceStarter.a_3 = serviceInfo.name;
                        }
                        serviceClassName = serviceStarter.a_3;
                    }
                    else {
                        String packageName = serviceInfo.packageName;
                        String name = serviceInfo.name;
                        // The StringBuilder size is only a starting capacity; the logged text is
                        // the fixed message followed by package/name.
                        Log.e("FirebaseMessaging", new StringBuilder(String.valueOf(packageName).length() + 94 + String.valueOf(name).length()).append("Error resolving target intent service, skipping classname enforcement. Resolved service was: ").append(packageName).append("/").append(name).toString());
                    }
                }
            }
        }

        // With a cached or newly resolved class name, the intent becomes explicit and targets that
        // one service.
        if (serviceClassName != null) {
            if (Log.isLoggable("FirebaseMessaging", 3)) {
                Log.d("FirebaseMessaging", serviceClassName.length() != 0 ? "Restricting intent to a specific service: ".concat(serviceClassName) : new String("Restricting intent to a specific service: "));
            }

            serviceIntent.setClassName(context.getPackageName(), serviceClassName);
        }

        int resultCode;
        try {
            ComponentName componentName;
            // When c(context) returns true, the start goes through g.a; otherwise startService is
            // called directly and a debug note about the missing wake lock permission is logged.
            if (serviceStarter.c(context)) {
                componentName = com.google.firebase.messaging.g.a(context, serviceIntent);
            }
            else {
                componentName = context.startService(serviceIntent);
                Log.d("FirebaseMessaging", "Missing wake lock permission, service start may be delayed");
            }

            // A null component means no service matched the intent, which is reported as 404.
            if (componentName == null) {
                Log.e("FirebaseMessaging", "Error while delivering the message: ServiceIntent not found.");
                resultCode = 404;
            } else {
                resultCode = -1;
            }
        } catch (SecurityException securityException) {
            Log.e("FirebaseMessaging", "Error while delivering the message to the serviceIntent", securityException);
            // A SecurityException from starting the service becomes code 401 and is not rethrown.
            resultCode = 401;
        } catch (IllegalStateException illegalStateException) {
            // The IllegalStateException is logged as text; its result code is 402.
            String message = String.valueOf(illegalStateException);
            Log.e("FirebaseMessaging", new StringBuilder(message.length() + 45).append("Failed to start service while in background: ").append(message).toString());
            resultCode = 402;
        }
        // Autoboxed to Integer, because call() returns Object.
        return resultCode;
    }

    /**
     * Dispatches on type. Jobs 0, 7, 14 and 15 run inline; the others forward to a helper; every
     * type not listed, which in practice means 20, starts the messaging service.
     */
    @Override
    public Object call() {
        return switch (type) {
            case 0 -> {
                // Job 0 reads one Account2 by query. Unlike the other query jobs, it does not open
                // a transaction first.
                Cursor cursor = CompatUtils.query(((DatabaseWrapper) receiver).database, (RoomQuery) argument, false, null);
                Account2 account;
                try {
                    int idIndex = AppUtils2.getColumnIndexOrThrow(cursor, "id");
                    int kindIndex = AppUtils2.getColumnIndexOrThrow(cursor, "kind");
                    int membershipIndex = AppUtils2.getColumnIndexOrThrow(cursor, "membership");
                    int aliasIndex = AppUtils2.getColumnIndexOrThrow(cursor, "alias");
                    int avatarUrlIndex = AppUtils2.getColumnIndexOrThrow(cursor, "avatarUrl");
                    int tokenIndex = AppUtils2.getColumnIndexOrThrow(cursor, "token");
                    int memberCountIndex = AppUtils2.getColumnIndexOrThrow(cursor, "group_memberCount");
                    int followerCountIndex = AppUtils2.getColumnIndexOrThrow(cursor, "group_followerCount");
                    int groupKindIndex = AppUtils2.getColumnIndexOrThrow(cursor, "group_kind");
                    int organizationUrlIndex = AppUtils2.getColumnIndexOrThrow(cursor, "group_organizationUrl");
                    int cityIndex = AppUtils2.getColumnIndexOrThrow(cursor, "group_city");
                    int stateIndex = AppUtils2.getColumnIndexOrThrow(cursor, "group_stateAbbreviation");
                    int isPinnedIndex = AppUtils2.getColumnIndexOrThrow(cursor, "group_isPinned");
                    int privacyLevelIndex = AppUtils2.getColumnIndexOrThrow(cursor, "group_privacyLevel");
                    int createPostIndex = AppUtils2.getColumnIndexOrThrow(cursor, "group_createPost");
                    int manageMembersIndex = AppUtils2.getColumnIndexOrThrow(cursor, "group_manageMembers");
                    int sendMessageIndex = AppUtils2.getColumnIndexOrThrow(cursor, "group_sendGroupMessage");
                    int seeMembersIndex = AppUtils2.getColumnIndexOrThrow(cursor, "group_seeMembers");
                    int inviteIdIndex = AppUtils2.getColumnIndexOrThrow(cursor, "group_invite_id");
                    int emailIndex = AppUtils2.getColumnIndexOrThrow(cursor, "email");
                    int titleIndex = AppUtils2.getColumnIndexOrThrow(cursor, "title");
                    int coverUrlIndex = AppUtils2.getColumnIndexOrThrow(cursor, "coverUrl");
                    // Only the first row is read. An empty result yields null, and extra rows are
                    // ignored.
                    if (cursor.moveToFirst()) {
                        long id = cursor.getLong(idIndex);
                        // The account kind is read as an int with no null check, so it is always
                        // converted.
                        AccountKind accountKind = ((DatabaseWrapper) receiver).accountConverter.toAccountKind(cursor.getInt(kindIndex));
                        Integer membershipValue = cursor.isNull(membershipIndex) ? null : cursor.getInt(membershipIndex);
                        MembershipKind membershipKind = ((DatabaseWrapper) receiver).accountConverter.toMembershipKind(membershipValue);
                        String alias = cursor.isNull(aliasIndex) ? null : cursor.getString(aliasIndex);
                        String avatarUrl = cursor.isNull(avatarUrlIndex) ? null : cursor.getString(avatarUrlIndex);
                        String token = cursor.isNull(tokenIndex) ? null : cursor.getString(tokenIndex);
                        Group2 group;
                        // The embedded group is null only when all thirteen group columns are
                        // null; one non-null column is enough to build a Group2 with the rest left
                        // null.
                        if (cursor.isNull(memberCountIndex) && cursor.isNull(followerCountIndex) && cursor.isNull(groupKindIndex)
                                && cursor.isNull(organizationUrlIndex) && cursor.isNull(cityIndex) && cursor.isNull(stateIndex)
                                && cursor.isNull(isPinnedIndex) && cursor.isNull(privacyLevelIndex) && cursor.isNull(createPostIndex)
                                && cursor.isNull(manageMembersIndex) && cursor.isNull(sendMessageIndex)
                                && cursor.isNull(seeMembersIndex) && cursor.isNull(inviteIdIndex)) {
                            group = null;
                        } else {
                            Long memberCount = cursor.isNull(memberCountIndex) ? null : cursor.getLong(memberCountIndex);
                            Long followerCount = cursor.isNull(followerCountIndex) ? null : cursor.getLong(followerCountIndex);
                            String groupKind = cursor.isNull(groupKindIndex) ? null : cursor.getString(groupKindIndex);
                            String organizationUrl = cursor.isNull(organizationUrlIndex) ? null : cursor.getString(organizationUrlIndex);
                            String city = cursor.isNull(cityIndex) ? null : cursor.getString(cityIndex);
                            String stateAbbreviation = cursor.isNull(stateIndex) ? null : cursor.getString(stateIndex);
                            Integer pinnedValue = cursor.isNull(isPinnedIndex) ? null : cursor.getInt(isPinnedIndex);
                            // Stored integers map to Boolean three ways: null stays null, 0
                            // becomes false, and any other value, for example 1, becomes true.
                            Boolean isPinned = pinnedValue == null ? null : pinnedValue != 0;
                            Integer privacyValue = cursor.isNull(privacyLevelIndex) ? null : cursor.getInt(privacyLevelIndex);
                            GroupPrivacyLevel privacyLevel = ((DatabaseWrapper) receiver).accountConverter.toGroupPrivacyLevel(privacyValue);
                            AvailableActions availableActions;
                            // The available actions are null only when all four permission columns
                            // are null.
                            if (cursor.isNull(createPostIndex) && cursor.isNull(manageMembersIndex) && cursor.isNull(sendMessageIndex) && cursor.isNull(seeMembersIndex)) {
                                availableActions = null;
                            } else {
                                Integer createPostValue = cursor.isNull(createPostIndex) ? null : cursor.getInt(createPostIndex);
                                Boolean createPost = createPostValue == null ? null : createPostValue != 0;
                                Integer manageMembersValue = cursor.isNull(manageMembersIndex) ? null : cursor.getInt(manageMembersIndex);
                                Boolean manageMembers = manageMembersValue == null ? null : manageMembersValue != 0;
                                Integer sendMessageValue = cursor.isNull(sendMessageIndex) ? null : cursor.getInt(sendMessageIndex);
                                Boolean sendGroupMessage = sendMessageValue == null ? null : sendMessageValue != 0;
                                Integer seeMembersValue = cursor.isNull(seeMembersIndex) ? null : cursor.getInt(seeMembersIndex);
                                Boolean seeMembers = seeMembersValue == null ? null : seeMembersValue != 0;
                                availableActions = new AvailableActions(createPost, manageMembers, sendGroupMessage, seeMembers);
                            }
                            Invite invite;
                            // An invite is built only when the invite id column has a value.
                            if (!cursor.isNull(inviteIdIndex)) {
                                invite = new Invite(cursor.isNull(inviteIdIndex) ? null : cursor.getLong(inviteIdIndex));
                            } else {
                                invite = null;
                            }
                            group = new Group2(memberCount, followerCount, groupKind, organizationUrl, city, stateAbbreviation, isPinned, privacyLevel, availableActions, invite);
                        }
                        ContactInfo contactInfo;
                        // Contact info is null only when email, title and coverUrl are all null.
                        if (cursor.isNull(emailIndex) && cursor.isNull(titleIndex) && cursor.isNull(coverUrlIndex)) {
                            contactInfo = null;
                        } else {
                            contactInfo = new ContactInfo(cursor.isNull(emailIndex) ? null : cursor.getString(emailIndex), cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex), cursor.isNull(coverUrlIndex) ? null : cursor.getString(coverUrlIndex));
                        }
                        account = new Account2(id, accountKind, membershipKind, alias, avatarUrl, token, group, contactInfo);
                    } else {
                        account = null;
                    }
                } finally {
                    // The cursor is closed and the query released whether or not reading succeeds,
                    // so job 0 owns and frees its RoomQuery.
                    cursor.close();
                    ((RoomQuery) argument).release();
                }
                yield account;
            }
            case 1 -> this.runListTransaction();
            case 2 -> this.runListTransaction();
            case 3 -> this.runVoidTransaction();
            case 4 -> this.runInsertTransaction();
            case 5 -> this.runInsertTransaction();
            case 6 -> this.runInsertTransaction();
            // Job 7 loads one post draft together with eight related data sets. It uses the
            // two-pass pattern: gather keys from every row, load each relation in bulk, then build
            // a PostBundle from the first row.
            case 7 -> {
                PostDraftDao postDraftDao = (PostDraftDao) receiver;
                RoomDatabaseBase database = postDraftDao.database;
                database.assertNotMainThread();
                database.beginTransaction();
                PostBundle postBundle;
                try {
                    Cursor cursor = CompatUtils.query(((PostDraftDao) receiver).database, (RoomQuery) argument, true, null);
                    try {
                        int idIndex = AppUtils2.getColumnIndexOrThrow(cursor, "id");
                        int destinationIdIndex = AppUtils2.getColumnIndexOrThrow(cursor, "destinationId");
                        int authorIndex = AppUtils2.getColumnIndexOrThrow(cursor, "author");
                        int bodyIndex = AppUtils2.getColumnIndexOrThrow(cursor, "body");
                        int titleIndex = AppUtils2.getColumnIndexOrThrow(cursor, "title");
                        int audienceIndex = AppUtils2.getColumnIndexOrThrow(cursor, "audience");
                        int membershipIndex = AppUtils2.getColumnIndexOrThrow(cursor, "membership");
                        // Eight maps, one per relation, each keyed by a long id. The first pass
                        // fills only their keys, and the load calls receive the maps afterward.
                        LongSparseMap destinations = new LongSparseMap(10);
                        LongSparseMap listRelations = new LongSparseMap(10);
                        LongSparseMap otherListRelations = new LongSparseMap(10);
                        LongSparseMap attachments = new LongSparseMap(10);
                        LongSparseMap draftEntries = new LongSparseMap(10);
                        LongSparseMap prayerDrafts = new LongSparseMap(10);
                        LongSparseMap references = new LongSparseMap(10);
                        LongSparseMap announcementDrafts = new LongSparseMap(10);
                        while (cursor.moveToNext()) {
                            // Destination ids are collected only from non-null values, since the
                            // map keys are primitive longs.
                            if (!cursor.isNull(destinationIdIndex)) {
                                destinations.put(cursor.getLong(destinationIdIndex), null);
                            }

                            long listKey = cursor.getLong(idIndex);
                            // The two list relations get an empty ArrayList per post id, so each
                            // load receives a ready list for every key. Repeated ids keep the
                            // first list.
                            if ((ArrayList) listRelations.get(listKey) == null) {
                                listRelations.put(listKey, new ArrayList());
                            }

                            long otherListKey = cursor.getLong(idIndex);
                            if ((ArrayList) otherListRelations.get(otherListKey) == null) {
                                otherListRelations.put(otherListKey, new ArrayList());
                            }

                            // Single-valued relations are keyed by the post id with a null
                            // placeholder, to be read back after loading.
                            attachments.put(cursor.getLong(idIndex), null);
                            draftEntries.put(cursor.getLong(idIndex), null);
                            prayerDrafts.put(cursor.getLong(idIndex), null);
                            references.put(cursor.getLong(idIndex), null);
                            announcementDrafts.put(cursor.getLong(idIndex), null);
                        }

                        // Rewinds after the key-gathering pass, before the cursor is read again.
                        cursor.moveToPosition(-1);
                        ((PostDraftDao) receiver).loadDestinations(destinations);
                        ((PostDraftDao) receiver).loadListRelations(listRelations);
                        ((PostDraftDao) receiver).loadOtherListRelations(otherListRelations);
                        ((PostDraftDao) receiver).loadAttachments(attachments);
                        ((PostDraftDao) receiver).loadDraftEntries(draftEntries);
                        ((PostDraftDao) receiver).loadPrayerDrafts(prayerDrafts);
                        ((PostDraftDao) receiver).loadReferences(references);
                        ((PostDraftDao) receiver).loadAnnouncementDrafts(announcementDrafts);
                        // Only the first row becomes a bundle; with no rows the job returns null,
                        // and the transaction is still marked successful.
                        if (cursor.moveToFirst()) {
                            PostEntity postEntity;
                            // The post entity is null only when all seven post columns are null.
                            if (cursor.isNull(idIndex) && cursor.isNull(destinationIdIndex) && cursor.isNull(authorIndex)
                                    && cursor.isNull(bodyIndex) && cursor.isNull(titleIndex) && cursor.isNull(audienceIndex)
                                    && cursor.isNull(membershipIndex)) {
                                postEntity = null;
                            } else {
                                long id = cursor.getLong(idIndex);
                                Long destinationId = cursor.isNull(destinationIdIndex) ? null : cursor.getLong(destinationIdIndex);
                                // The author column is read as an int with no null check and
                                // converted to an AccountKind.
                                AccountKind author = ((PostDraftDao) receiver).converters.toAccountKind(cursor.getInt(authorIndex));
                                String body = cursor.isNull(bodyIndex) ? null : cursor.getString(bodyIndex);
                                String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                                PostAudienceInfo audienceInfo;
                                // Audience info is null only when both audience and membership are
                                // null.
                                if (cursor.isNull(audienceIndex) && cursor.isNull(membershipIndex)) {
                                    audienceInfo = null;
                                } else {
                                    Integer audienceValue = cursor.isNull(audienceIndex) ? null : cursor.getInt(audienceIndex);
                                    UserPostAudience audience = ((PostDraftDao) receiver).converters.toUserPostAudience(audienceValue);
                                    Integer membershipValue = cursor.isNull(membershipIndex) ? null : cursor.getInt(membershipIndex);
                                    MembershipKind membership = ((PostDraftDao) receiver).converters.toMembershipKind(membershipValue);
                                    audienceInfo = new PostAudienceInfo(audience, membership);
                                }
                                postEntity = new PostEntity(id, destinationId, audienceInfo, author, body, title);
                            }
                            // A post without a destination id gets a null destination, with no map
                            // lookup.
                            Account2 destination = !cursor.isNull(destinationIdIndex) ? (Account2) destinations.get(cursor.getLong(destinationIdIndex)) : null;
                            ArrayList listRelation = (ArrayList) listRelations.get(cursor.getLong(idIndex));
                            // Falls back to an empty list when the map holds no list for this id,
                            // so the bundle never receives a null list.
                            ArrayList listItems = listRelation == null ? new ArrayList() : listRelation;
                            ArrayList otherListRelation = (ArrayList) otherListRelations.get(cursor.getLong(idIndex));
                            ArrayList otherListItems = otherListRelation == null ? new ArrayList() : otherListRelation;
                            DraftAttachment attachment = (DraftAttachment) attachments.get(cursor.getLong(idIndex));
                            DraftEntry draftEntry = (DraftEntry) draftEntries.get(cursor.getLong(idIndex));
                            PrayerDraft prayerDraft = (PrayerDraft) prayerDrafts.get(cursor.getLong(idIndex));
                            DraftReference reference = (DraftReference) references.get(cursor.getLong(idIndex));
                            AnnouncementDraft announcementDraft = (AnnouncementDraft) announcementDrafts.get(cursor.getLong(idIndex));
                            // The single-valued relations may be null if their loads left the
                            // placeholders unchanged.
                            postBundle = new PostBundle(postEntity, destination, listItems, otherListItems, attachment, draftEntry, prayerDraft, reference, announcementDraft);
                        } else {
                            postBundle = null;
                        }

                        ((PostDraftDao) receiver).database.setTransactionSuccessful();
                    } finally {
                        // Closes the cursor and releases the query before the transaction ends, on
                        // both the success and the failure path.
                        cursor.close();
                        ((RoomQuery) argument).release();
                    }
                } finally {
                    ((PostDraftDao) receiver).database.endTransaction();
                }
                // Returned after endTransaction has run in the outer finally.
                yield postBundle;
            }
            case 8 -> this.runVoidTransaction();
            case 9 -> this.runListTransaction();
            case 10 -> this.runVoidTransaction();
            case 11 -> this.runInsertTransaction();
            case 12 -> this.runVoidTransaction();
            case 13 -> this.runListTransaction();
            // Job 14 reads stored analytics data for the app id held in argument. Initialization
            // is ensured first, and the store is checked before it is used.
            case 14 -> {
                ((ServiceProvider2) receiver).kind.ensureInitialized();
                AnalyticsStore analyticsStore = ((ServiceProvider2) receiver).kind.source;
                // Fails before the read if the store is not initialized.
                MeasurementService.checkInitialized(analyticsStore);
                yield analyticsStore.readForApp((String) argument);
            }
            // Job 15 returns the app instance id, or null when consent does not allow analytics
            // storage.
            case 15 -> {
                String appInstanceId = null;
                MeasurementService measurementService = (MeasurementService) receiver;
                String appId = ((AnalyticsRequest) argument).appId;
                // A null app id throws a NullPointerException with the message "null reference"
                // before any consent check.
                Objects.requireNonNull(appId, "null reference");
                // Both the stored consent for the app and the consent in the request must allow
                // analytics; if either refuses, the id stays null and a warning is logged.
                if (measurementService.consentFor(appId).allowsAnalytics() && ConsentHelper.fromSettings(((AnalyticsRequest) argument).consentSettings).allowsAnalytics()) {
                    appInstanceId = ((MeasurementService) receiver).storeFor((AnalyticsRequest) argument).appInstanceId();
                } else {
                    ((MeasurementService) receiver).logger().warn.log("Analytics storage consent denied. Returning null app instance id");
                }
                yield appInstanceId;
            }
            case 16 -> this.runVoid();
            case 17 -> this.runTask();
            case 18 -> this.runVoid();
            case 19 -> this.runTask();
            // Every type without its own case ends up here, which in practice means job 20 built
            // from a Context and an Intent.
            default -> this.startMessagingService();
        };
    }

    /**
     * Job 5: inserts an account record and returns its row id.
     */
    public InsertRunnable(AccountDatabase accountDatabase, AccountRecordInsert accountRecordInsert) {
        this.type = 5;
        this.receiver = accountDatabase;
        this.argument = accountRecordInsert;
    }
    /**
     * Job 6: inserts account settings and returns their row id.
     */
    public InsertRunnable(AccountDatabase accountDatabase, AccountSettingsInsert accountSettingsInsert) {
        this.type = 6;
        this.receiver = accountDatabase;
        this.argument = accountSettingsInsert;
    }

    /**
     * Job 3: upserts an account and returns VoidResult.INSTANCE.
     */
    public InsertRunnable(AccountDatabase accountDatabase, AccountUpsert accountUpsert) {
        this.type = 3;
        this.receiver = accountDatabase;
        this.argument = accountUpsert;
    }

    /**
     * Job 1: batch-inserts the given list and returns the generated ids.
     */
    public InsertRunnable(AccountDatabase accountDatabase, List list) {
        this.type = 1;
        this.receiver = accountDatabase;
        this.argument = list;
    }

    /**
     * Job 4: inserts an account id row and returns its row id.
     */
    public InsertRunnable(AccountDatabase accountDatabase, AccountIdInsert accountIdInsert) {
        this.type = 4;
        this.receiver = accountDatabase;
        this.argument = accountIdInsert;
    }

    /**
     * Job 2: runs the query for asset rows with their draft-post records and releases it when
     * done.
     */
    public InsertRunnable(AccountDatabase accountDatabase, RoomQuery roomQuery) {
        this.type = 2;
        this.receiver = accountDatabase;
        this.argument = roomQuery;
    }

    /**
     * Job 0: reads one Account2 with the query, without a transaction, and releases the query
     * afterward.
     */
    public InsertRunnable(DatabaseWrapper databaseWrapper, RoomQuery roomQuery) {
        this.type = 0;
        this.receiver = databaseWrapper;
        this.argument = roomQuery;
    }
    /**
     * Job 17: the Boolean chooses between discarding cached crash reports (false) and sending them
     * (true).
     */
    public InsertRunnable(ControllerRef controllerRef, Boolean sendReports) {
        this.type = 17;
        this.receiver = controllerRef;
        this.argument = sendReports;
    }

    /**
     * Job 8: inserts one featured-group record.
     */
    public InsertRunnable(FeaturedGroupDaoImpl featuredGroupDao, FeaturedGroupRecord featuredGroupRecord) {
        this.type = 8;
        this.receiver = featuredGroupDao;
        this.argument = featuredGroupRecord;
    }

    /**
     * Job 9: batch-inserts featured-group rows and returns their ids.
     */
    public InsertRunnable(FeaturedGroupDaoImpl featuredGroupDao, List list) {
        this.type = 9;
        this.receiver = featuredGroupDao;
        this.argument = list;
    }
    /**
     * Job 10: writes one group upsert through the member directory.
     */
    public InsertRunnable(MemberDirectoryReader memberDirectoryReader, GroupUpsert groupUpsert) {
        this.type = 10;
        this.receiver = memberDirectoryReader;
        this.argument = groupUpsert;
    }

    /**
     * Job 11: inserts one Account2 and returns its row id.
     */
    public InsertRunnable(MemberDirectoryReader memberDirectoryReader, Account2 account) {
        this.type = 11;
        this.receiver = memberDirectoryReader;
        this.argument = account;
    }

    /**
     * Job 12: binds the value, which may be null, to both parameters of the shared update/delete
     * statement.
     */
    public InsertRunnable(MemberDirectoryReader memberDirectoryReader, Long value) {
        this.type = 12;
        this.receiver = memberDirectoryReader;
        this.argument = value;
    }

    /**
     * Job 7: loads one post draft with all its relations into a PostBundle.
     */
    public InsertRunnable(PostDraftDao postDraftDao, RoomQuery roomQuery) {
        this.type = 7;
        this.receiver = postDraftDao;
        this.argument = roomQuery;
    }

    /**
     * Job 19: passes the request to the crash report sender.
     */
    public InsertRunnable(CrashReportSender crashReportSender, CrashRequest crashRequest) {
        this.type = 19;
        this.receiver = crashReportSender;
        this.argument = crashRequest;
    }

    /**
     * Job 15: returns the app instance id when consent allows, otherwise null.
     */
    public InsertRunnable(MeasurementService measurementService, AnalyticsRequest analyticsRequest) {
        this.type = 15;
        this.receiver = measurementService;
        this.argument = analyticsRequest;
    }

    /**
     * Job 14: reads stored analytics data for the given app id.
     */
    public InsertRunnable(ServiceProvider2 serviceProvider, String s) {
        this.type = 14;
        this.receiver = serviceProvider;
        this.argument = s;
    }

    /**
     * Job 16: runs the Runnable when called. The FlowBridge is stored but not used by that job.
     */
    public InsertRunnable(FlowBridge flowBridge, Runnable runnable) {
        this.type = 16;
        this.receiver = flowBridge;
        this.argument = runnable;
    }

    /**
     * Job 18: persists the user id and this metadata for the open session.
     */
    public InsertRunnable(SessionController sessionController, DiffConfig userMetadata) {
        this.type = 18;
        this.receiver = sessionController;
        this.argument = userMetadata;
    }

    /**
     * Job 20: the Context goes into argument and the Intent into receiver, the reverse of the
     * usual order, and startMessagingService reads them that way.
     */
    public InsertRunnable(Context context, Intent intent) {
        this.type = 20;
        this.argument = context;
        this.receiver = intent;
    }
}
