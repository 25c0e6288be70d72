/*
 * Gathers stateless helpers used across the app: text and link inspection, bitmap size and config
 * handling, date checks, lifecycle scope lookup, navigation setup and feature flag lookup. The
 * Room transaction helpers work as a pair: the scope function reuses a dispatcher already in the
 * coroutine context or asks the context builder to pin a thread from the database's transaction
 * executor. It then runs begin, block, mark successful and end on that dispatcher. The mapping
 * functions turn stored draft and asset records into account, asset and upload-state models. Video
 * upload state is chosen from the record's saved upload progress.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.lansavio.mobile.infrastructure.mention

import android.animation.ObjectAnimator
import android.graphics.Bitmap
import android.graphics.Path
import android.os.Build
import android.text.SpannableString
import android.text.style.URLSpan
import android.text.util.Linkify
import android.util.Property
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import androidx.navigation.NavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import androidx.room.RoomDatabase
import androidx.room.TransactionElement
import com.lansavio.repository.models.accounts.Account
import com.lansavio.repository.models.accounts.AccountInfo
import com.lansavio.repository.models.assets.AmberAsset
import com.lansavio.repository.models.assets.AmberImage
import com.lansavio.repository.models.assets.Dimension
import com.lansavio.repository.network.mobileapi.dtos.PersonRecordScope
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.concurrent.RejectedExecutionException
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.asContextElement
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import unnamed.AccountRecordInsert
import com.lansavio.repository.database.entities.assets.AssetKind as AssetType
import unnamed.LocalAssetPopulated as DraftEntry
import unnamed.DraftPostRecord
import unnamed.ErrorResult
import unnamed.Feature
import unnamed.LocalImage
import unnamed.LoggerHolder
import unnamed.MediaResult
import unnamed.MissingMediaRequest
import unnamed.MobileApi as PersonRecordRepository
import unnamed.IncompleteMediaRequest as ResumingMedia
import unnamed.StagedMedia
import com.lansavio.repository.database.entities.assets.UploadState as UploadProgressState
import unnamed.SealedKeyBase as UploadState
import unnamed.UploadingMediaRequest as UploadingMedia

/**
 * Holds no fields, so every call depends only on its arguments and on system state such as the
 * clock, zone or SDK level.
 */
object MentionHelpers {

    @JvmStatic
    fun isEllipsized(view: TextView): Boolean {
        // The layout is null until the view has been measured and laid out, so an unlaid view
        // reports not ellipsized.
        val layout = view.layout

        return if (layout == null) {
            false
        } else {
            val lineCount = view.lineCount
            // Guards getEllipsisCount against index -1 when there are no lines; only the last line
            // is checked, since truncation shows there.
            if (lineCount < 1) {
                false
            } else {
                layout.getEllipsisCount(lineCount - 1) > 0
            }
        }
    }

    /**
     * Acquires a thread from the database's transaction executor and builds the coroutine context
     * (dispatcher, transaction element and transaction id) used to run a transaction on it.
     */
    suspend fun runInTransaction(db: RoomDatabase): CoroutineContext {
        // This job keeps the borrowed executor thread blocked until it is cancelled, either when
        // the caller's job completes or when the wait below is cancelled.
        val controlJob = Job()
        // Release the transaction thread once the calling coroutine completes.
        coroutineContext[Job]?.invokeOnCompletion { controlJob.cancel() }

        val executor = db.transactionExecutor
        val dispatcher = suspendCancellableCoroutine<ContinuationInterceptor> { continuation ->
            continuation.invokeOnCancellation { controlJob.cancel() }
            try {
                executor.execute {
                    // runBlocking turns the executor thread into an event loop; its interceptor is
                    // handed back so later coroutines dispatched to it run on this same thread.
                    runBlocking {
                        continuation.resume(coroutineContext[ContinuationInterceptor]!!)
                        // join keeps runBlocking, and so the thread and its event loop, alive
                        // until controlJob is cancelled.
                        controlJob.join()
                    }
                }
            } catch (e: RejectedExecutionException) {
                // A rejected task means no thread could be borrowed, so the waiting caller fails
                // with IllegalStateException instead of hanging.
                continuation.cancel(
                    IllegalStateException(
                        "Unable to acquire a thread to perform the database transaction.",
                        e
                    )
                )
            }
        }

        val transactionElement = TransactionElement(dispatcher)
        // The identity hash of controlJob serves as the id of this transaction while coroutines
        // run with this context.
        val threadLocalElement =
            db.suspendingTransactionId.asContextElement(System.identityHashCode(controlJob))
        // The returned context carries the pinned dispatcher, a TransactionElement that marks
        // nested calls, and the thread-local transaction id.
        return dispatcher + transactionElement + threadLocalElement
    }

    suspend fun <R> runInTransactionScope(
        db: RoomDatabase,
        block: suspend CoroutineScope.() -> R
    ): R { // Use the existing transaction context for nested transactions, otherwise acquire a new
        // one from the database transaction executor.
        // The child scope ends with this transaction, which releases an acquired thread.
        return coroutineScope {
        // A TransactionElement already in the context means this call is nested, so its dispatcher
        // is reused and no new thread is borrowed.
        val transactionContext = coroutineContext[TransactionElement]
            ?.transactionDispatcher ?: runInTransaction(db)

        withContext(context = transactionContext) {
            db.beginTransaction()
            // If block throws, setTransactionSuccessful is skipped and endTransaction rolls the
            // transaction back; finally still ends it either way.
            try {
                val result = block()
                db.setTransactionSuccessful()
                result
            } finally {
                db.endTransaction()
            }
        }
        }
    }

    /**
     * Same behaviour as runInTransactionScope under a shorter name.
     */
    suspend fun <R> runInTransaction(db: RoomDatabase, block: suspend CoroutineScope.() -> R): R =
        runInTransactionScope(db, block)

    fun findFirstUrl(text: CharSequence): String? {
        // Linkify adds URLSpans for web URLs found in a spannable copy of the text, so the
        // caller's text is not changed.
        val spanText = SpannableString.valueOf(text).apply {
            Linkify.addLinks(this, Linkify.WEB_URLS)
        }
        val linkSpans = spanText.getSpans(0, spanText.length, URLSpan::class.java)

        return if (linkSpans.isEmpty()) {
            null
        } else {
            // Keeps the span whose end is greatest; on equal ends the earlier one is kept. For
            // links ending at 12 and 40, the one ending at 40 is returned.
            val firstLinkSpan = linkSpans.fold(linkSpans.first()) { left, right ->
                if (spanText.getSpanEnd(left) < spanText.getSpanEnd(right)) {
                    right
                } else {
                    left
                }
            }

            // Find the link with the highest end span
            firstLinkSpan.url
        }
    }

    fun getBitmapByteCount(bitmap: Bitmap): Int {
        // A recycled bitmap makes check throw IllegalStateException, with the size and config in
        // the message.
        check(!bitmap.isRecycled) {
            "Cannot obtain size for recycled bitmap: $bitmap [${bitmap.width} x ${bitmap.height}] + ${bitmap.config}"
        }

        return try {
            bitmap.allocationByteCount
        } catch (e: Exception) {
            // Estimate the byte count. This isn't perfect, because not all formats have the
            // same number of bytes per pixel.
            bitmap.width * bitmap.height * when (bitmap.config) {
                Bitmap.Config.ALPHA_8 -> 1
                Bitmap.Config.RGB_565, Bitmap.Config.ARGB_4444 -> 2
                else -> {
                    // RGBA_F16 exists only from API 26, so the SDK check must come before the
                    // comparison.
                    if (Build.VERSION.SDK_INT >= 26 && bitmap.config == Bitmap.Config.RGBA_F16)
                        8
                    else
                        4
                }
            }
        }
    }

    /**
     * Returns the scope tied to the owner's lifecycle, which is cancelled when that lifecycle is
     * destroyed.
     */
    @JvmStatic
    fun getLifecycleCoroutineScope(owner: LifecycleOwner) = owner.lifecycle.coroutineScope

    // Callers reach the same scope under these names too.
    fun getLifecycleScope(owner: LifecycleOwner) = getLifecycleCoroutineScope(owner)

    fun lifecycleScope(owner: LifecycleOwner) = getLifecycleCoroutineScope(owner)

    fun getScope(owner: LifecycleOwner) = getLifecycleCoroutineScope(owner)

    fun scopeOf(owner: LifecycleOwner) = getLifecycleCoroutineScope(owner)

    /**
     * Bitmaps whose config is null are treated as ARGB_8888.
     */
    fun getConfigOrDefault(bitmap: Bitmap): Bitmap.Config = bitmap.config ?: Bitmap.Config.ARGB_8888

    /**
     * Maps a single power-of-two value to its bit position, e.g. 16 -> 4. Zero, combined bits such
     * as 3, and anything above 256 throw IllegalArgumentException.
     */
    fun typeToIndex(type: Int): Int {
        return when (type) {
            1 -> 0
            2 -> 1
            4 -> 2
            8 -> 3
            16 -> 4
            32 -> 5
            64 -> 6
            128 -> 7
            256 -> 8
            else -> throw IllegalArgumentException("type needs to be >= FIRST and <= LAST, type=$type")
        }
    }

    fun isInPast(time: ZonedDateTime): Boolean {
        // Compares instants, so the zone of time does not change the result.
        return time.isBefore(ZonedDateTime.now())
    }

    /**
     * Gets the [Feature] with the given [featureName] and return whether it is enabled.
     * @param featureName The name of the [Feature] to check.
     * @return Whether or not the feature is enabled.
     */
    fun isFeatureEnabled(featureName: String): Boolean {
        // Matches keys with case-sensitive equals and keeps every match, so more than one entry
        // can share a key.
        val feature = Feature.values().filter {
            it.key.equals(featureName)
        }

        if (feature.isEmpty()) {
            throw RuntimeException("Unknown feature $featureName")
        }

        // The feature is enabled if any matching entry is enabled
        val result = feature.any { featureValue ->
            (featureValue.isEnabledOverride() || featureValue.isEnabledDefault())
        }

        return result
    }

    fun isHardwareConfig(config: Bitmap.Config): Boolean {
        // HARDWARE is only referenced after the API 26 check; on older devices the result is
        // always false.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && config == Bitmap.Config.HARDWARE
    }

    @JvmStatic
    fun isToday(time: ZonedDateTime): Boolean {
        // Both sides use the system default zone. For example, 23:30 UTC counts as the next day on
        // a device set to UTC+2.
        return time.toSystemZone().toLocalDate() == LocalDate.now()
    }

    fun <T, V> createPathAnimator(
        target: T,
        property: Property<T, V>, path: Path
    ): ObjectAnimator {
        // With no TypeConverter, the points along path are passed straight to property as the
        // animated values.
        return ObjectAnimator.ofObject(target, property, null, path)
    }

    /**
     * Passes its arguments unchanged to searchGroupPeople; relationship and limit default to null.
     */
    suspend fun searchPersonRecords(
        reposStore: PersonRecordRepository,
        personId: Long,
        wxfId: String,
        scope: PersonRecordScope?,
        relationship: String? = null,
        limit: Int? = null,
    ): Any? {
        return reposStore.searchGroupPeople(personId, wxfId, scope, relationship, limit)
    }

    fun setupActionBar(
        hostActivity: AppCompatActivity,
        navController: NavController,
        appBarConfiguration: AppBarConfiguration,
    ) {
        // The action bar title and Up button follow the current destination; appBarConfiguration
        // decides which destinations count as top level.
        NavigationUI.setupActionBarWithNavController(hostActivity, navController, appBarConfiguration)
    }

    fun toAccount(accountInfo: AccountInfo): Account = when (accountInfo) {
        is AccountInfo.User -> Account.User(accountInfo.id, accountInfo.alias, accountInfo.avatarUrl, null, null, null, null)
        is AccountInfo.Group -> Account.Group(
            accountInfo.kind,
            accountInfo.id,
            accountInfo.alias,
            accountInfo.avatarUrl, null, null, null, null, null, null, null, null, null, null, null
        )
        else -> throw NoWhenBranchMatchedException()
    }

    fun toAmberImage(image: AccountRecordInsert): AmberImage {
        // A dimension is built only when both width and height are present; if either is missing
        // the image has none.
        val dimension = if (image.width != null && image.height != null) {
            Dimension(image.width, image.height)
        } else {
            null
        }

        return AmberImage(image.uri, dimension)
    }

    fun toAmberAsset(localPostAsset: DraftPostRecord): AmberAsset? {
        // An image set wins over a video when a record has both. The large image is optional, and
        // the fourth ImageSet argument is always null.
        val amberAsset = when {
            localPostAsset.imageSet != null -> AmberAsset.ImageSet(
                localPostAsset.amberAsset.assetId,
                toAmberImage(localPostAsset.imageSet.source),
                localPostAsset.imageSet.large?.let { toAmberImage(it) },
                null,
            )
            localPostAsset.video != null -> AmberAsset.Video(
                localPostAsset.amberAsset.assetId,
                localPostAsset.video.uri,
            )
            else -> null
        }

        // A record with neither image set nor video is reported to the logger and mapped to null
        // instead of throwing.
        if (amberAsset == null) {
            LoggerHolder.instance.report(IllegalStateException("Unable to map asset ${localPostAsset.amberAsset.assetId} after writing it to the database."))
        }

        return amberAsset as? AmberAsset
    }

    fun toSafeConfig(config: Bitmap.Config?): Bitmap.Config {
        return when {
            // Null and HARDWARE both become ARGB_8888; any other config, e.g. RGB_565, is returned
            // unchanged.
            config == null -> Bitmap.Config.ARGB_8888
            isHardwareConfig(config) -> Bitmap.Config.ARGB_8888
            else -> config
        }
    }

    /**
     * Same result as toUploadState under another name.
     */
    fun toStagedMedia(entry: DraftEntry): UploadState = toUploadState(entry)

    fun toUploadState(entry: DraftEntry): UploadState {
        return when (entry.localAsset.assetKind) {
            AssetType.IMAGE -> LocalImage(
                entry.localAsset.remoteId,
                entry.amberAsset?.let { toAmberAsset(it) as AmberAsset.ImageSet? },
            )
            AssetType.VIDEO -> {
                val video = entry.amberAsset?.let { toAmberAsset(it) as AmberAsset.Video? }
                StagedMedia(
                    unsafeId = entry.localAsset.remoteId,
                    result = when {
                        // A video with no saved upload progress gets a null result.
                        entry.localAsset.mediaUploadProgress != null -> when (entry.localAsset.mediaUploadProgress.uploadState) {
                            // Each state relies on its own progress fields being non-null:
                            // INCOMPLETE on directUpload and lastByteReceived, UPLOADING on
                            // directUpload and progress, PROCESSING on assetJob.
                            UploadProgressState.INCOMPLETE -> ResumingMedia(
                                info = entry.localAsset.mediaUploadProgress.directUpload!!,
                                bytesUploaded = entry.localAsset.mediaUploadProgress.lastByteReceived!!,
                            )
                            UploadProgressState.UPLOADING -> UploadingMedia(
                                info = entry.localAsset.mediaUploadProgress.directUpload!!,
                                progress = entry.localAsset.mediaUploadProgress.progress!!,
                            )
                            UploadProgressState.PROCESSING -> MissingMediaRequest(
                                uploadJobId = entry.localAsset.mediaUploadProgress.assetJob!!,
                            )
                            UploadProgressState.FAILED -> ErrorResult(Exception("Direct uploading failed"))
                            // SUCCESS needs the mapped video to be present; its id and uri are
                            // copied into a fresh Video.
                            UploadProgressState.SUCCESS -> MediaResult(
                                AmberAsset.Video(video!!.id, video.uri)
                            )
                        }
                        else -> null
                    },
                )
            }
        }
    }

    /**
     * Convenience method to wrap ZonedDateTime in a new ZoneId with the same instant
     */
    fun ZonedDateTime.toSystemZone(): ZonedDateTime {
        // The instant stays the same and only the zone changes; e.g. 12:00 UTC reads 14:00 in a
        // UTC+2 default zone.
        return withZoneSameInstant(ZoneId.systemDefault())
    }

    /**
     * Returns the same instance it receives.
     */
    fun wrapAccount(account: Account): Account = account
}
