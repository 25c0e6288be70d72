/*
 * Holds the editable state of an existing for-sale post, seeded from the loaded post, and decides
 * when the edit can be submitted. Each editable property is an observable delegate, so every
 * assignment recomputes submitEnabled by comparing the current values against the original post
 * and checking that no upload is still running. updateForSalePost and markAsSold send changes
 * through the feed repository. On success they mutate the shared post in place and publish it on
 * postData. On failure they pulse eventData.
 */
package com.lansavio.mobile.posts.composer.forsale

import com.lansavio.mobile.infrastructure.media.staging.ImageUploadState
import unnamed.StagedAssetViewModel
import com.lansavio.repository.feed.models.Post
import com.lansavio.repository.models.assets.preview.Preview
import com.lansavio.repository.models.post.PostTarget
import com.lansavio.repository.models.assets.AmberAsset
import com.lansavio.repository.models.mention.Mention
import java.text.NumberFormat
import kotlin.math.abs
import kotlin.properties.Delegates
import unnamed.ErrorResult
import unnamed.FeedRepository
import unnamed.MediaResult
import androidx.lifecycle.MutableLiveData as ObservableValue
import unnamed.PostDraftModel as PriceView
import unnamed.StagedMedia as StagedVideo
import unnamed.getAmberAsset

class EditForSalePostViewModel(
    feedRepository: FeedRepository,
    private val post: Post.ForSale
) : PriceView(feedRepository) {

    /**
     * Receives the same post object, mutated in place, after a successful save or mark-as-sold.
     */
    val postData = ObservableValue<Post.ForSale>()

    val loadingData = ObservableValue(false)
    val eventData = ObservableValue<Unit?>()
    val submitEnabled = ObservableValue(false)

    /**
     * Every property below recomputes submitEnabled on assignment. Declaration-time initial values
     * do not fire the callback.
     */
    var isSold: Boolean by Delegates.observable(post.isSold) { _, _, _ -> updateSubmitEnabled() }

    override var text: String by Delegates.observable(post.text.orEmpty()) { _, _, _ -> updateSubmitEnabled() }
    override var isOrBestOffer: Boolean by Delegates.observable(post.isOrBestOffer) { _, _, _ -> updateSubmitEnabled() }
    override var location: String by Delegates.observable(post.location.orEmpty()) { _, _, _ -> updateSubmitEnabled() }
    override var mentions: List<Mention.Account> by Delegates.observable(post.mentions.filterIsInstance<Mention.Account>()) { _, _, _ -> updateSubmitEnabled() }
    override var postTarget: PostTarget? by Delegates.observable(post.target) { _, _, _ -> updateSubmitEnabled() }
    override var preview: Preview? by Delegates.observable(null) { _, _, _ -> updateSubmitEnabled() }
    override var assets: List<StagedAssetViewModel<*>> by Delegates.observable(emptyList()) { _, _, _ -> updateSubmitEnabled() }
    override var video: StagedAssetViewModel<StagedVideo>? by Delegates.observable(null) { _, _, _ -> updateSubmitEnabled() }
    override var priceText: String by Delegates.observable("") { _, _, _ -> updateSubmitEnabled() }

    init {
        // A minimum of zero fraction digits lets a whole amount format without a decimal part.
        // This assignment is the first to run updateSubmitEnabled.
        priceText = NumberFormat.getInstance().apply { minimumFractionDigits = 0 }.format(price)
        price = post.price
    }

    private fun updateSubmitEnabled() {
        // Text and price are required, so whitespace-only input keeps submit disabled even when
        // other fields changed.
        val hasRequiredInputs = !text.isBlank() && !priceText.isBlank()
        val currentAssetIds = assets.mapNotNull { it.media.getAmberAsset()?.id }
        val originalAssetIds = post.assets.filterIsInstance<AmberAsset>().map { it.id }
        val videoResult = (video?.media as? StagedVideo)?.result
        val currentVideoUrl = ((videoResult as? MediaResult)?.value as? AmberAsset.Video)?.uri

        // Compare the edited values against the post as it was loaded.
        val hasChanges = postTarget != post.target ||
            currentAssetIds != originalAssetIds ||
            currentVideoUrl != post.preview?.videoUrl ||
            (preview?.url != post.preview?.url && currentVideoUrl == null) ||
            text != post.text.orEmpty() ||
            abs(price - post.price) >= .01 ||
            location != post.location.orEmpty() ||
            isOrBestOffer != post.isOrBestOffer ||
            isSold != post.isSold

        val isUploadingAsset = assets.any { it.uploadState == ImageUploadState.IN_PROGRESS }
        // A staged video whose result is set but is neither a MediaResult nor an ErrorResult is
        // treated as still uploading. A null result means no video is staged.
        val isUploadingVideo = videoResult !is MediaResult &&
            videoResult != null &&
            videoResult !is ErrorResult
        val canUpload = !isUploadingVideo && !isUploadingAsset

        submitEnabled.value = hasRequiredInputs && canUpload && hasChanges
    }

    /**
     * Assigning through the delegate makes submitEnabled refresh.
     */
    fun updateSold(isSold: Boolean) {
        this.isSold = isSold
    }

    suspend fun markAsSold() {
        val updated = feedRepository.updateForSalePost(
            post.id,
            isSold = true
        )
        // Only success marks the local post sold, so the UI stays in step with the repository.
        if (updated) {
            post.isSold = true
            postData.value = post
        } else {
            // Signal the failure once, then clear the event.
            eventData.value = Unit
            // Resetting to null right away gives observers a single failure signal that is not
            // replayed later.
            eventData.value = null
        }
    }

    suspend fun updateForSalePost() {
        loadingData.value = true

        val amberAssets = assets.mapNotNull { it.media.getAmberAsset() }
        val videoResult = (video?.media as? StagedVideo)?.result
        val videoUri = ((videoResult as? MediaResult)?.value as? AmberAsset.Video)?.uri
        // An uploaded video wins over any link preview; its URI fills both the first and last
        // Preview fields.
        val postPreview = videoUri?.let { Preview(it, null, null, it) } ?: preview

        val postText = trimmedText
        val postMentions = adjustedMentions

        val updated = feedRepository.updateForSalePost(
            post.id,
            postText,
            postPreview?.url.orEmpty(),
            amberAssets.map { it.id },
            location,
            price,
            isOrBestOffer,
            isSold,
            postMentions,
            postTarget
        )
        // Cleared once the repository call returns, whatever its result.
        loadingData.value = false

        if (updated) {
            post.text = postText
            post.mentions = postMentions
            post.target = postTarget
            post.assets = amberAssets
            post.preview = postPreview
            post.location = location
            post.price = price
            post.isOrBestOffer = isOrBestOffer
            post.isSold = isSold
            // The edited flag is set only after a successful update.
            post.isEdited = true
            postData.value = post
        } else {
            // Signal the failure once, then clear the event.
            eventData.value = Unit
            eventData.value = null
        }
    }
}
