/*
 * Room data access that turns in-memory asset keys into stored rows. The batch insert maps local
 * images and staged media to asset rows and inserts them with conflicts ignored. It then pairs
 * each new row id with the Amber asset derived from its key. Those pairs flow into
 * insertAmberAsset, which first writes the image or video records the Amber asset points to. It
 * then writes the Amber asset row itself, carrying those ids plus the local asset or section id.
 */
package com.lansavio.repository.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.lansavio.repository.database.entities.assets.AssetKind
import com.lansavio.repository.database.entities.assets.UploadState
import com.lansavio.repository.models.assets.AmberAsset
import unnamed.AccountRecordInsert
import unnamed.AccountSettingsInsert
import unnamed.AmberAsset2 as AmberAssetEntity
import unnamed.AssetEntity
import unnamed.DirectUploadRequest
import unnamed.ErrorResult
import unnamed.ImageSetKey
import unnamed.IncompleteMediaRequest
import unnamed.LocalAssetPopulated
import unnamed.LocalImage
import unnamed.MediaResult
import unnamed.MediaUploadProgress
import unnamed.MissingMediaRequest
import unnamed.SealedKeyBase
import unnamed.StagedMedia
import unnamed.UploadingMediaRequest
import unnamed.getAmberAsset

@Dao
abstract class AssetDao {

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract suspend fun insert(assets: List<AssetEntity>): List<Long>

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract suspend fun insert(record: AccountRecordInsert): Long

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract suspend fun insert(imageSet: ImageSetKey): Long

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract suspend fun insert(video: AccountSettingsInsert): Long

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract suspend fun insert(amberAsset: AmberAssetEntity)

    @Transaction
    @Query("SELECT * FROM LocalAsset")
    abstract suspend fun getLocalAssets(): List<LocalAssetPopulated>

    // Stores the asset rows, then links the returned ids to the matching Amber assets.
    @Transaction
    open suspend fun insert(
        assets: List<SealedKeyBase>,
        announcementId: Long? = null,
        loggedInAccountId: Long? = null,
        conversationId: Long? = null
    ) {
        // Only LocalImage and StagedMedia get a kind; every other key yields null and is dropped,
        // so assetEntities keeps their relative order.
        val assetEntities = assets.mapNotNull { asset ->
            val assetKind = when (asset) {
                is LocalImage -> AssetKind.IMAGE
                is StagedMedia -> AssetKind.VIDEO
                else -> null
            }
            assetKind?.let {
                // Only staged media carry upload progress; local images keep a null progress.
                val media = (asset as? StagedMedia)?.result
                val remoteId = asset.key
                val mediaProgress = media?.let {
                    val progress = when (it) {
                        is IncompleteMediaRequest -> UploadState.INCOMPLETE
                        is UploadingMediaRequest -> UploadState.UPLOADING
                        is MissingMediaRequest -> UploadState.PROCESSING
                        is ErrorResult -> UploadState.FAILED
                        is MediaResult -> UploadState.SUCCESS
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // Each safe cast yields a value only for its own result type, so an
                    // UploadingMediaRequest fills just the percent and leaves the bytes, job id
                    // and info null.
                    val uploadPercent = (it as? UploadingMediaRequest)?.progress
                    val bytesUploaded = (it as? IncompleteMediaRequest)?.bytesUploaded
                    val jobId = (it as? MissingMediaRequest)?.jobId
                    val info = (it as? DirectUploadRequest)?.info()

                    MediaUploadProgress(progress, uploadPercent, bytesUploaded, jobId, info)
                }
                AssetEntity(
                    remoteId = remoteId,
                    assetKind = assetKind,
                    mediaUploadProgress = mediaProgress,
                    draftPostId = announcementId,
                    coverImageId = loggedInAccountId,
                    draftConversationId = conversationId
                )
            }
        }
        // Uses the same filter as the kind check above, so keptAssets lines up index by index with
        // assetEntities and with the ids the insert returns.
        val keptAssets = assets.filter { it is LocalImage || it is StagedMedia }
        val assetIds = insert(assetEntities)
        // Rows skipped by IGNORE come back as -1 and are dropped, as are keys with no Amber asset.
        // Example: keys [image A, other B, video C] give two rows; ids [5, -1] leave only A
        // linkable, to id 5.
        val linked = keptAssets.zip(assetIds)
            .filter { (_, id) -> id != -1L }
            .mapNotNull { (asset, id) -> getAmberAsset(asset)?.let { it to id } }
        val amberAssets = linked.map { it.first }
        // Both lists come from the same pairs, so they match in length and order.
        insertAmberAssetsWithLocalAssetIds(amberAssets, linked.map { it.second })
    }

    @Transaction
    open suspend fun insertAmberAssetsWithLocalAssetIds(
        amberAssets: List<AmberAsset>,
        localAssetIds: List<Long>
    ) {
        // zip stops at the shorter list, so extra items on either side are skipped.
        amberAssets.zip(localAssetIds).forEach { (asset, localAssetId) ->
            insertAmberAsset(asset, localAssetId = localAssetId)
        }
    }

    @Transaction
    open suspend fun insertAmberAssetsWithSectionIds(amberAssets: List<AmberAsset>, sectionIds: List<Int>) {
        amberAssets.zip(sectionIds).forEach { (asset, sectionId) ->
            insertAmberAsset(asset, sectionId = sectionId)
        }
    }

    /**
     * Not marked as a transaction itself; when reached through the two batch methods, its several
     * inserts share their transaction.
     */
    suspend fun insertAmberAsset(
        amberAsset: AmberAsset,
        localAssetId: Long? = null,
        sectionId: Int? = null
    ) {
        val assetEntity = when (amberAsset) {
            is AmberAsset.ImageSet -> {
                // The large variant is optional; without it, a null id goes into the image set.
                val largeRecordId = amberAsset.large?.let {
                    insert(AccountRecordInsert(
                        uri = it.uri,
                        width = it.dimension?.width,
                        height = it.dimension?.height,
                    ))
                }
                val sourceRecordId = insert(AccountRecordInsert(
                    uri = amberAsset.source.uri,
                    width = amberAsset.source.dimension?.width,
                    height = amberAsset.source.dimension?.height,
                ))
                val imageSetId = insert(ImageSetKey(
                    sourceRecordId,
                    largeRecordId, 0L
                ))
                // The image set id fills one reference slot and the other stays null; the video
                // branch below does the reverse.
                AmberAssetEntity(
                    amberAsset.id,
                    imageSetId, null,
                    localAssetId,
                    sectionId, 0L
                )
            }
            is AmberAsset.Video -> {
                val accountRecordId = insert(AccountSettingsInsert(uri = amberAsset.uri))
                AmberAssetEntity(
                    amberAsset.id, null,
                    accountRecordId,
                    localAssetId,
                    sectionId, 0L
                )
            }
            is AmberAsset.File -> return
            else -> throw NoWhenBranchMatchedException()
        }
        // File assets returned early above, so only image sets and videos reach this insert; a
        // conflicting Amber row is ignored.
        insert(assetEntity)
    }
}
