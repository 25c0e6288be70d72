/*
 * Builds and submits a regular post from the composer's staged state, and publishes the progress
 * and outcome through an observable result. createRegularPost first marks the result as loading.
 * It then collects the ids of uploaded assets, picks a video link and reads the composed text and
 * mentions. All of these go to the repository in a single call, and its outcome is turned into a
 * success or a logged failure.
 */
package com.lansavio.mobile.posts.composer.regular

import com.lansavio.mobile.infrastructure.media.staging.ImageUploadState
import com.lansavio.repository.feed.ActivityFeedRepo
import com.lansavio.repository.models.accounts.AccountKind
import com.lansavio.repository.models.assets.preview.Preview
import com.lansavio.repository.models.post.PostTarget
import unnamed.ActivityFeedRepository
import unnamed.CreateFailure
import unnamed.CreateLoading
import unnamed.CreateNode
import unnamed.CreateSuccess
import unnamed.Failure
import unnamed.LoggerHolder
import androidx.lifecycle.MutableLiveData as ObservableValue
import unnamed.PostCreatorViewModel
import unnamed.StagedAssetState
import unnamed.Success
import unnamed.MediaResult as VideoMediaResult
import unnamed.VideoAsset
import com.lansavio.repository.models.assets.AmberAsset
import unnamed.getAmberAsset

class RegularPostCreatorViewModel(feedRepository: ActivityFeedRepository) : PostCreatorViewModel(feedRepository) {

    /** A draft fetched for this composer; cleared once it is in the container's draft. */
    @JvmField val resetSignal = androidx.lifecycle.MutableLiveData<unnamed.DraftPost?>()

    override var preview: Preview? = null
    override var video: StagedAssetState? = null
    override var mentions: List<*> = emptyList<Any>()

    override var text: String = ""
    override var postTarget: PostTarget? = null
    override var assets: List<StagedAssetState> = emptyList()

    /**
     * Holds the state of the latest post creation: CreateLoading while a request runs, then
     * CreateSuccess or CreateFailure.
     */
    val result = ObservableValue<CreateNode>()

    suspend fun createRegularPost(accountId: Long, kind: AccountKind) {
        result.value = CreateLoading

        // Only assets whose upload state is SUCCEEDED are included, and any whose media yields no
        // Amber asset or id are dropped. For example, three staged images with one still uploading
        // give at most two ids.
        val assetIds = assets
            .filter { it.uploadState == ImageUploadState.SUCCEEDED }
            .mapNotNull { it.media.getAmberAsset()?.id }

        // Prefer the staged video, else fall back to the link preview
        val video = ((video?.media as? VideoAsset)?.result as? VideoMediaResult)?.value as? AmberAsset.Video
        val videoLink = video?.uri ?: preview?.url

        // Empty text is sent as null. Empty asset ids and empty mentions on the next line are
        // likewise sent as null, so the repository gets null rather than an empty value.
        val text = composedText().ifEmpty { null }
        val result = (feedRepository as ActivityFeedRepo).createRegularPost(accountId, postTarget, kind, text, videoLink, assetIds.ifEmpty { null }, composedMentions().ifEmpty { null })

        this.result.value = when (result) {
            is Success -> CreateSuccess(result.value)
            is Failure -> CreateFailure(result.exception.apply {
                // apply returns the exception itself, so it is logged and the same exception is
                // also wrapped into CreateFailure.
                LoggerHolder.logger.logError(this)
            })
        }
    }

}
