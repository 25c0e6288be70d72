/*
 * Holds the edit state of one existing regular post and exposes it through LiveData: whether it
 * can be saved, a submitting flag, a one-shot failure signal and the saved post. The editable
 * fields start from the post's values and use observable delegates. Each assignment reruns
 * updateCanPost, which compares the current fields with the original post. updateRegularPost sends
 * the uploaded image ids, the video-derived or existing preview URL, the text, mentions and target
 * to the repository. On success it writes the same values back into the post and emits it. It sets
 * LiveData values directly, so it must run on the main thread.
 */
package com.lansavio.mobile.posts.composer.regular

import com.lansavio.mobile.infrastructure.media.staging.ImageUploadState
import com.lansavio.repository.feed.ActivityFeedRepo
import com.lansavio.repository.feed.models.Post
import com.lansavio.repository.models.assets.AmberAsset
import com.lansavio.repository.models.assets.preview.Preview
import kotlin.properties.Delegates
import kotlin.reflect.KProperty
import unnamed.AssetsProvider as AssetContainer
import unnamed.BaseViewModel
import unnamed.ErrorResult
import unnamed.FeedRepository
import unnamed.MediaResult
import androidx.lifecycle.MutableLiveData as ObservableValue
import unnamed.StagedAssetState
import unnamed.VideoAsset
import unnamed.getAmberAsset

/**
 * The view model for editing regular posts.
 */
internal class EditRegularPostViewModel(
    feedRepository: FeedRepository,
    private val post: Post.Regular,
) : BaseViewModel(feedRepository) {

    val updatedPost = ObservableValue<Post.Regular>()
    val isSubmitting = ObservableValue(false)
    val failure = ObservableValue<Unit?>()
    val canPost = ObservableValue(false)

    /**
     * The delegates ignore the property, old and new values they pass and recompute from all
     * current fields; the initial values do not fire the callback, so canPost stays false until
     * the first assignment.
     */
    override var text by Delegates.observable(post.text.orEmpty(), ::updateCanPost)
    override var mentions by Delegates.observable(post.mentions, ::updateCanPost)
    override var postTarget by Delegates.observable(post.target, ::updateCanPost)
    override var preview by Delegates.observable(post.preview, ::updateCanPost)
    override var assets by Delegates.observable(listOf<StagedAssetState>(), ::updateCanPost)
    override var video by Delegates.observable<StagedAssetState?>(null, ::updateCanPost)

    suspend fun updateRegularPost() {
        isSubmitting.value = true

        // Only staged items whose media resolves to an asset are sent, so images still uploading
        // or failed are dropped.
        val assetList = assets.mapNotNull { it.media.getAmberAsset() }

        val uploadState = (video?.media as VideoAsset?)?.result
        // A finished video upload replaces the link preview with one built from the video URI;
        // with no finished video the existing preview is kept.
        val video = ((uploadState as? MediaResult)?.value as AmberAsset.Video?)?.uri
        val videoPreview = video?.let { Preview(video, null, null, video) }
        val updatedPreview = videoPreview ?: preview

        val updatedText = composedText()
        val updatedMentions = composedMentions()

        val success = (feedRepository as ActivityFeedRepo).updateRegularPost(
            post.id,
            updatedText,
            updatedPreview?.url.orEmpty(),
            assetList.map { it.id },
            updatedMentions,
            postTarget,
        )

        // The flag is cleared before either outcome is published, so observers never see a result
        // while still submitting.
        isSubmitting.value = false
        if (success) {
            // The post instance passed in is changed in place, so any other holder of it sees the
            // saved values and the edited mark.
            post.text = updatedText
            post.mentions = updatedMentions
            post.target = postTarget
            post.preview = updatedPreview
            post.assets = assetList
            post.isEdited = true
            updatedPost.value = post
        } else {
            // Setting Unit and then null at once makes failure a pulse: active observers receive
            // Unit, and a later observer only sees null.
            failure.value = Unit
            failure.value = null
        }
    }

    // Recomputes whether the edited post has content, differs from the original and has no pending uploads.
    private fun updateCanPost(property: KProperty<*>, oldValue: Any?, newValue: Any?) {
        val updatedAssetList: List<String> = assets.mapNotNull { it.media.getAmberAsset()?.id }

        val mediaResult = (video?.media as VideoAsset?)?.result
        // True when the text is not blank, any image has finished uploading or the video upload
        // has a result, whatever the name suggests.
        val isTextAdded = !text.isBlank() || updatedAssetList.isNotEmpty() || mediaResult is MediaResult

        // If the post is not an asset container this list is null, so the asset comparison never
        // matches and the payload always counts as changed.
        val originalAssetList = (if (post is AssetContainer) post else null)?.assets?.map { (it as AmberAsset).id }
        val uploadedVideo = (mediaResult as? MediaResult)?.value as AmberAsset.Video?
        val stagedVideo = uploadedVideo?.uri
        val originalVideo = post.preview?.videoUrl

        // The payload is changed if the target, image ids, video URI, preview URL or text differs;
        // for example, editing the text from "a" to "ab" makes it true even with nothing else
        // touched. A preview URL change is ignored while a video is staged.
        val updatedPayload = !(
            postTarget == post.target &&
                updatedAssetList == originalAssetList &&
                stagedVideo == originalVideo &&
                (preview?.url == post.preview?.url || stagedVideo != null) &&
                text == post.text.orEmpty()
            )

        // Saving needs content, no image upload in progress, a video that is absent, uploaded or
        // failed, and a changed payload.
        val canSave = isTextAdded && !assets.any { it.uploadState == ImageUploadState.IN_PROGRESS } &&
            (
                mediaResult == null ||
                    mediaResult is MediaResult ||
                    mediaResult is ErrorResult
                ) &&
            updatedPayload

        canPost.value = canSave
    }
}
