/*
 * Holds a for-sale post draft and turns it into a repository request. The editor sets the
 * overridable draft fields: text, price text, location, mentions, staged assets, video, preview,
 * target and the or-best-offer flag. createForSalePost then reads them once and calls the activity
 * feed repository. It publishes its progress on postResult, Loading first and then Success or
 * Failure. The fragment observes postResult to close the composer or report the error.
 */
package com.lansavio.mobile.posts.composer.forsale

import com.lansavio.mobile.infrastructure.media.staging.ImageUploadState
import com.lansavio.repository.feed.ActivityFeedRepo
import com.lansavio.repository.models.accounts.AccountKind
import com.lansavio.repository.models.assets.AmberAsset
import com.lansavio.repository.models.assets.preview.Preview
import com.lansavio.repository.models.post.PostTarget
import unnamed.Failure
import unnamed.ActivityFeedRepository as FeedRepo
import unnamed.Logger
import com.lansavio.repository.models.mention.Mention
import androidx.lifecycle.MutableLiveData as ObservableValue
import unnamed.PostDraftModel
import unnamed.PostSubmitState
import unnamed.StagedAssetState
import unnamed.StagedMedia
import unnamed.Success
import unnamed.MediaResult
import unnamed.getAmberAsset

/**
 * View model for creating for sale posts.
 */
class ForSalePostCreatorViewModel(feedRepository: FeedRepo) :
    PostDraftModel(feedRepository) {

    /**
     * Written through value, so createForSalePost must run on the main thread, as it does from the
     * fragment's lifecycleScope.
     */
    val postResult = ObservableValue<PostSubmitState>()

    override var video: StagedAssetState? = null
        set(image) {
            field = image
        }

    override var isOrBestOffer: Boolean = false
        set(isPublished) {
            field = isPublished
        }

    override var postTarget: PostTarget? = null
        set(target) {
            field = target
        }

    override var preview: Preview? = null

    override var text: String = ""

    override var priceText: String = ""

    override var location: String = ""

    override var mentions: List<Mention.Account> = emptyList()

    override var assets: List<StagedAssetState> = emptyList()

    /**
     * Creates the for sale post and publishes the outcome to [postResult].
     */
    suspend fun createForSalePost(userId: Long, accountKind: AccountKind) {
        // Published before the suspending repository call, so observers see the in-flight state
        // first.
        postResult.value = PostSubmitState.Loading
        // Keeps only uploads that succeeded and resolve to an asset id. For example, three staged
        // images with one failed upload give at most two ids.
        val attachmentIds = assets
            .filter { it.uploadState == ImageUploadState.SUCCEEDED }
            .mapNotNull { it.media.getAmberAsset()?.id }
        val videoAsset = ((video?.media as StagedMedia?)?.result as? MediaResult)?.value as AmberAsset.Video?
        val videoAssetUrl = videoAsset?.uri ?: preview?.url
        // A blank location becomes null; for example, "  " is sent as null rather than as
        // whitespace.
        val updatedText = location.takeIf { !it.isBlank() }

        // Empty attachment and mention lists are passed as null, not as empty lists.
        val createPostResult =
            (feedRepository as ActivityFeedRepo).createForSalePost(
                userId,
                accountKind,
                price,
                isOrBestOffer,
                postTarget,
                trimmedText,
                videoAssetUrl,
                updatedText,
                attachmentIds.takeIf { it.isNotEmpty() },
                adjustedMentions.takeIf { it.isNotEmpty() }
            )

        postResult.value = when (createPostResult) {
            is Success -> PostSubmitState.Success(createPostResult.value)
            is Failure -> {
                // A failure is logged here before it is published, so the fragment only has to
                // forward the exception.
                Logger.error(createPostResult.exception)
                PostSubmitState.Failure(createPostResult.exception)
            }
        }
    }
}
