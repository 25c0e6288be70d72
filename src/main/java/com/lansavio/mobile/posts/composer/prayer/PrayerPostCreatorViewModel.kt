package com.lansavio.mobile.posts.composer.prayer

import com.lansavio.mobile.infrastructure.media.staging.ImageUploadState
import com.lansavio.repository.models.accounts.AccountKind
import com.lansavio.repository.models.assets.AmberAsset
import com.lansavio.repository.models.assets.preview.Preview
import com.lansavio.repository.models.post.PostTarget
import com.lansavio.repository.models.post.prayer.Prayer
import unnamed.AppUtils
import unnamed.CreateStatus
import unnamed.FeedRepository
import unnamed.Logger
import unnamed.MediaResult
import com.lansavio.repository.models.mention.Mention
import androidx.lifecycle.MutableLiveData as ObservableValue
import unnamed.PrayerEditor
import unnamed.PrayerWithContent
import unnamed.PrayerWithRecipient
import unnamed.Result
import unnamed.StagedAssetState

internal class PrayerPostCreatorViewModel(
    feedRepository: FeedRepository
) : PrayerEditor(feedRepository) {

    private var stagedAsset: StagedAssetState? = null
    private var preview: Preview? = null
    private var postTarget: PostTarget? = null
    private var attachments: List<StagedAssetState> = listOf()
    private var text: String = ""
    private var mentions: List<Mention> = emptyList()
    private var prayer: Prayer = Prayer.Other
    private val createStatus = ObservableValue<CreateStatus>()

    fun getCreateStatus() = createStatus

    override fun getMentions() = mentions
    override fun getText() = text
    override fun getPrayer() = prayer
    override fun getDialogState() = stagedAsset

    override fun setMentions(mentions: List<Mention>) {
        this.mentions = mentions
    }

    override fun setText(text: String) {
        this.text = text
    }

    override fun setRecipients(attachments: List<StagedAssetState>) {
        this.attachments = attachments
    }

    override fun setTarget(postTarget: PostTarget?) {
        this.postTarget = postTarget
    }

    /**
     * A prayer without a recipient or content leaves the previous prayerRecipient or prayerContent
     * in place instead of clearing it.
     */
    override fun setPrayer(prayer: Prayer) {
        this.prayer = prayer
        // Carry the recipient and content of the selected prayer over to the editor.
        (prayer as? PrayerWithRecipient)?.recipient?.let { recipient ->
            prayerRecipient = recipient
        }
        (prayer as? PrayerWithContent)?.content?.let { content ->
            prayerContent = content
        }
    }

    override fun setPreview(preview: Preview?) {
        this.preview = preview
    }

    override fun setState(state: StagedAssetState?) {
        stagedAsset = state
    }

    suspend fun createPrayerPost(recipientId: Long,kind: AccountKind) {
        // Without a target nothing is sent and the status is not changed, so Loading is never
        // shown.
        postTarget?.let { target ->
            createStatus.value = CreateStatus.Loading

            // Only attachments whose upload succeeded are sent, and those without an Amber asset
            // id are dropped.
            val attachmentIds = attachments
                .filter { it.uploadState == ImageUploadState.SUCCEEDED }
                .mapNotNull { AppUtils.getAmberAsset(it.media)?.id }

            val result = stagedAsset?.media?.result as? MediaResult
            // The staged asset is expected to be a video or absent. The video's uri wins over the
            // link preview URL, and both may be null.
            val asset = result?.asset as AmberAsset.Video?
            val videoUrl = asset?.uri ?: preview?.url

            when (val response = feedRepository.createPrayerPost(
                recipientId,
                kind,
                prayer,
                target,
                trimmedText.ifEmpty { null },
                videoUrl,
                attachmentIds,
                adjustedMentions
            )) {
                is Result.Success -> {
                    // The fragment passes this value to setResult as the prayer id.
                    createStatus.value = CreateStatus.Created(response.value)
                }
                is Result.Failure -> {
                    // Failures are logged before observers see them.
                    Logger.log(response.exception)
                    createStatus.value = CreateStatus.Failed(response.exception)
                }
            }
        }
    }
}
