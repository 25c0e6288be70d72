package unnamed

import com.lansavio.repository.database.entities.assets.AssetKind

/**
 * One row of the AmberImageAsset table.
 */
data class AccountRecordInsert(
    @JvmField val uri: String,
    @JvmField val width: Int?,
    @JvmField val height: Int?,
    @JvmField val id: Long = 0,
)

/**
 * One row of the AmberVideoAsset table.
 */
data class AccountSettingsInsert(
    @JvmField val uri: String,
    @JvmField val id: Long = 0,
)

/**
 * One row of the LocalAsset table: a picked file ([remoteId] is the `localUri` column) and the draft
 * post, article cover or draft message that holds it.
 */
data class AssetEntity(
    @JvmField val remoteId: String,
    @JvmField val assetKind: AssetKind,
    @JvmField val mediaUploadProgress: MediaUploadProgress?,
    @JvmField val draftPostId: Long? = null,
    @JvmField val coverImageId: Long? = null,
    @JvmField val draftConversationId: Long? = null,
    @JvmField val id: Long = 0,
)

/**
 * A LocalAsset row with the AmberAsset row stored for it.
 */
data class LocalAssetPopulated(
    @JvmField val localAsset: AssetEntity,
    @JvmField val amberAsset: DraftPostRecord?,
)
