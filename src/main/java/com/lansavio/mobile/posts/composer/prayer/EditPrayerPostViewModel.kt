/*
 * Keeps the editable state of an existing prayer post, recomputes after every edit whether it may
 * be saved, and sends the edit to the feed repository. Each editable property reruns updateCanSave
 * on assignment, which compares current values with the original post and checks upload states
 * before setting canSave. updatePrayerPost raises loading around the repository call, then either
 * writes the saved values back into the original post and emits it, or pulses saveErrorEvent.
 */
package com.lansavio.mobile.posts.composer.prayer

import com.lansavio.mobile.infrastructure.media.staging.ImageUploadState
import com.lansavio.repository.feed.ActivityFeedRepo
import com.lansavio.repository.feed.models.Post
import com.lansavio.repository.models.assets.AmberAsset
import com.lansavio.repository.models.assets.preview.Preview
import com.lansavio.repository.models.post.prayer.Prayer
import kotlin.properties.Delegates
import unnamed.AppUtils
import unnamed.AssetsProvider as AssetsHolder
import com.lansavio.repository.models.mention.Mention
import unnamed.ErrorResult
import unnamed.FeedRepository
import unnamed.MediaResult
import androidx.lifecycle.MutableLiveData as ObservableValue
import unnamed.PrayerEditor
import unnamed.StagedAssetState
import unnamed.StagedMedia

class EditPrayerPostViewModel(
    feedRepository: FeedRepository,
    post: Post.Prayer
) : PrayerEditor(feedRepository) {

    val updatedPostEvent = ObservableValue<Post.Prayer>()
    val saveErrorEvent = ObservableValue<Unit>()
    val canSave = ObservableValue(false)

    val loading = ObservableValue(false)
    private val prayerPost = post

    /**
     * Assigning any of these reruns updateCanSave; the initial values from the post do not trigger
     * it, hence the call in init.
     */
    override var prayer by Delegates.observable(post.prayer) { _, _, _ -> updateCanSave() }
    override var text by Delegates.observable(post.text.orEmpty()) { _, _, _ -> updateCanSave() }
    override var postTarget by Delegates.observable(post.target) { _, _, _ -> updateCanSave() }
    override var mentions: List<Mention.Account> by Delegates.observable(post.mentions as List<Mention.Account>) { _, _, _ -> updateCanSave() }
    override var assets by Delegates.observable(emptyList<StagedAssetState>()) { _, _, _ -> updateCanSave() }
    override var video by Delegates.observable<StagedAssetState?>(null) { _, _, _ -> updateCanSave() }
    override var preview by Delegates.observable<Preview?>(null) { _, _, _ -> updateCanSave() }

    init {
        updateCanSave()
    }

    fun updateCanSave() {
        // Null when there is no staged video or its result is still null.
        val videoResult = (video?.asset as StagedMedia?)?.result

        // Non-blank text, an uploaded image or an uploaded video counts as content.
        val hasValidContent =
            text.isNotBlank() ||
                (assets.any { it.uploadState == ImageUploadState.SUCCEEDED }) ||
                videoResult is MediaResult

        // A prayer type other than "Other" also counts as content.
        val hasValidPrayerType = prayer !is Prayer.Other

        // Ids of staged assets that resolve to an asset with an id; the rest are skipped.
        val newAssets = mutableListOf<String>()
        for (asset in assets) {
            AppUtils.getAmberAsset(asset.asset)?.id?.let { newAssets.add(it) }
        }
        // Null when the original post is not an assets holder, so any resolved list, even an empty
        // one, counts as a change.
        val initialAssets = (prayerPost as? AssetsHolder)?.assets?.map { (it as AmberAsset).id }
        val newStagedVideo = (videoResult as? MediaResult)?.value as AmberAsset.Video?
        val initialVideoUrl = prayerPost.preview?.videoUrl
        val newVideoUrl = newStagedVideo?.uri

        // If the target has not changed, and the assets have not changed,
        // and the preview has not changed, and the text has not changed,
        // the post cannot be saved.
        val hasValidPostChanges = when {
            postTarget != prayerPost.target -> true
            newAssets != initialAssets -> true
            newVideoUrl != initialVideoUrl -> true
            // A changed preview only counts when no new video is staged, e.g. original preview url
            // a, current url b, no video gives a change.
            newVideoUrl == null && preview?.url != prayerPost.preview?.url -> true
            text != prayerPost.text.orEmpty() -> true
            else -> false
        }

        // If any assets are in progress, the post cannot be saved.
        val hasNoTransientAssets = assets.none { it.uploadState == ImageUploadState.IN_PROGRESS }

        // If there is a pending video, the post cannot be saved.
        val hasNoPendingVideo = videoResult
            ?.let { it is MediaResult || it is ErrorResult } != false

        // For instance, text edited from an empty original to spaces with an Other prayer type
        // differs but still fails the content check, so canSave stays false.
        canSave.value = (hasValidContent || hasValidPrayerType) && hasValidPostChanges && hasNoTransientAssets && hasNoPendingVideo
    }

    suspend fun updatePrayerPost() {
        loading.value = true

        val assets = this.assets.mapNotNullTo(mutableListOf()) { AppUtils.getAmberAsset(it.asset) }

        val newStagedVideo = ((video?.asset as StagedMedia?)?.result as? MediaResult)?.value as AmberAsset.Video?
        val updatedPreview = newStagedVideo?.uri?.let {
            Preview(it, null, null, it)
        } ?: preview

        val updatedText = trimmedText
        val updatedMentions = adjustedMentions
        // The repository's Boolean result selects the branch below; loading is cleared for either
        // outcome.
        val updatedPost = (feedRepository as ActivityFeedRepo).updatePrayerPost(
            prayerPost.id,
            updatedText,
            updatedPreview?.url.orEmpty(),
            assets.map { it.id },
            updatedMentions,
            postTarget
        )

        loading.value = false

        // Writing the saved values into the original post makes later updateCanSave calls compare
        // against them.
        if (updatedPost) {
            prayerPost.text = updatedText
            prayerPost.mentions = updatedMentions
            prayerPost.target = postTarget
            prayerPost.preview = updatedPreview
            prayerPost.assets = assets
            prayerPost.isEdited = true

            updatedPostEvent.value = prayerPost
        } else {
            saveErrorEvent.value = Unit
            // Resetting to null right after emitting keeps the error a single pulse instead of a
            // value replayed to observers attaching later.
            saveErrorEvent.value = null
        }
    }
}
