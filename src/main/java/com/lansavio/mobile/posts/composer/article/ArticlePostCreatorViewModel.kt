/*
 * Creates an article post from the composer's title, HTML body, cover image and caption, and
 * reports progress and outcome through the observable result. setTarget has to be called before
 * createArticlePost for a target to be sent; otherwise the target goes out as null. The repository
 * call runs on the IO dispatcher, and result then becomes Created with the returned id, or Failed
 * with the exception after it is logged.
 */
package com.lansavio.mobile.posts.composer.article

import com.lansavio.repository.feed.ActivityFeedRepo
import com.lansavio.repository.models.accounts.AccountKind
import com.lansavio.repository.models.post.PostTarget
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.Repository as AssetRepository
import unnamed.CreateResult
import unnamed.Failure
import unnamed.FeedRepository
import unnamed.LoggerHolder
import androidx.lifecycle.MutableLiveData as ObservableValue
import unnamed.StagedAssetState
import unnamed.Success

class ArticlePostCreatorViewModel(
    feedRepository: FeedRepository,
    assetRepository: AssetRepository
) : ArticlePostEditorViewModel(feedRepository, assetRepository) {

    /** A draft fetched for this composer; cleared once it is in the container's draft. */
    @JvmField val fetchedDraft = ObservableValue<unnamed.DraftPost?>()

    /**
     * Stays null until setTarget runs; it is passed to the repository exactly as stored.
     */
    private var target: PostTarget? = null

    override var title: String = ""

    override val body: ObservableValue<String?> = ObservableValue()

    override val imageState: ObservableValue<StagedAssetState?> = ObservableValue()

    override var caption: String? = null

    val result: ObservableValue<CreateResult> = ObservableValue()

    override fun setTarget(target: PostTarget) {
        this.target = target
    }

    suspend fun createArticlePost(userId: Long, accountKind: AccountKind) {
        // With no body, the method returns before Pending is set, so result keeps its old value.
        // An empty but non-null body still goes through.
        val body: String = this.body.value ?: return

        // result is written on the caller's context, before and after the IO block, because
        // withContext returns there when it finishes.
        result.value = CreateResult.Pending

        withContext(Dispatchers.IO) {
            // The hero photo id is non-null only when the staged cover already has an asset; if
            // there is no cover, or it has no asset yet, no photo is sent.
            val amberAssetId: String? = imageState.value?.localImage?.amberAsset?.id
            // Blank captions are sent as null
            val caption: String? = if (this@ArticlePostCreatorViewModel.caption.isNullOrBlank()) null else this@ArticlePostCreatorViewModel.caption

            (feedRepository as ActivityFeedRepo).createArticlePost(
                accountId = userId,
                kind = accountKind,
                title = title,
                htmlText = body,
                target = target,
                heroPhotoMediaId = amberAssetId,
                heroPhotoCaption = caption,
                mentions = null,
            )
        }.also { r ->
            result.value = when (r) {
                is Success -> CreateResult.Created(
                    postId = (r.value as Number).toLong(),
                )

                is Failure -> {
                    // The failure is logged first, then exposed to observers as Failed with the
                    // same exception.
                    LoggerHolder.logger.error(r.exception)
                    CreateResult.Failed(
                        throwable = r.exception,
                    )
                }
            }
        }
    }
}
