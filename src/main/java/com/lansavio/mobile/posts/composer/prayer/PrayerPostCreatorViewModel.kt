/*
 * Holds the prayer post draft for PrayerEditor and turns it into a create call on feedRepository.
 * The editor writes text, mentions, media, target and prayer into the overridden properties, and
 * selecting a prayer carries its recipient and content over. createPrayerPost collects the
 * uploaded attachment ids and a video address, then calls the repository. It publishes Loading,
 * then Created or Failed, through createStatus, which the fragment observes. reset clears the
 * draft after a successful post.
 */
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
import unnamed.Success
import unnamed.Failure
import unnamed.StagedMedia
import unnamed.StagedAssetState

internal class PrayerPostCreatorViewModel(
    feedRepository: FeedRepository
) : PrayerEditor(feedRepository) {

    override var video: StagedAssetState? = null
    override var preview: Preview? = null
    override var postTarget: PostTarget? = null
    override var assets: List<StagedAssetState> = listOf()
    override var text: String = ""
    override var mentions: List<Mention.Account> = emptyList()
    /**
     * Backing value for prayer; reset restores this same default.
     */
    private var prayerValue: Prayer = Prayer.Other.instance
    /**
     * Has no value until the first create call, then holds Loading, Created or Failed.
     */
    private val createStatus = ObservableValue<CreateStatus>()

    fun getCreateStatus() = createStatus

    /** Clears what was composed, once the post is created. */
    fun reset() {
        text = ""
        mentions = emptyList()
        assets = listOf()
        video = null
        preview = null
        // Assigns through the setter rather than prayerValue, so any recipient or content the
        // default prayer carries is applied as well.
        prayer = Prayer.Other.instance
    }


    override var prayer: Prayer
        get() = prayerValue
        set(prayer) {
        // The new prayer is stored first; recipient and content change only when it supplies
        // non-null ones, otherwise their earlier values remain.
        prayerValue = prayer
        // Carry the recipient and content of the selected prayer over to the editor.
        (prayer as? PrayerWithRecipient)?.recipient?.let { recipient ->
            this.recipient = recipient
        }
        (prayer as? PrayerWithContent)?.content?.let { content ->
            this.content = content
        }
    }


    suspend fun createPrayerPost(recipientId: Long,kind: AccountKind) {
        // Without a postTarget nothing is sent and no status is published.
        postTarget?.let { target ->
            createStatus.value = CreateStatus.Loading

            // For example, of three assets with one failed upload, at most two ids are sent;
            // assets that do not resolve to an AmberAsset are also dropped.
            val attachmentIds = assets
                .filter { it.uploadState == ImageUploadState.SUCCEEDED }
                .mapNotNull { AppUtils.getAmberAsset(it.media)?.id }

            // Prefers the uploaded video's uri, then the preview url, and sends null when neither
            // exists.
            val result = (video?.media as? StagedMedia)?.result as? MediaResult
            val asset = result?.value as AmberAsset.Video?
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
                is Success -> {
                    createStatus.value = CreateStatus.Created(response.value)
                }
                is Failure -> {
                    // The draft is kept on failure, because reset runs only after Created.
                    Logger.logError(response.exception)
                    createStatus.value = CreateStatus.Failed(response.exception)
                }
            }
        }
    }
}
