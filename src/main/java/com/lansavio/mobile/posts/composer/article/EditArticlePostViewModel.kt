/*
 * Edits an existing article post whose fields start from the post, and updateCanSave works out
 * whether saving is allowed. Body and cover state are observed until onCleared. Saving sends the
 * fields to the feed repository. On success the same post object is updated in place and published
 * through updatedPost, and on failure saveEvent fires once.
 */
package com.lansavio.mobile.posts.composer.article

import com.lansavio.repository.feed.ActivityFeedRepo
import com.lansavio.repository.feed.models.Post
import com.lansavio.repository.models.post.PostTarget
import com.lansavio.mobile.infrastructure.media.staging.ImageUploadState
import unnamed.Repository as AssetRepository
import unnamed.CallbackProperty
import unnamed.FeedRepository
import unnamed.LocalImage as ImageAsset
import com.lansavio.repository.models.mention.Mention
import androidx.lifecycle.MutableLiveData as ObservableValue
import unnamed.ObserverDispatcher
import unnamed.StagedAssetState
import unnamed.ValueObserverAdapter

internal class EditArticlePostViewModel(
    feedRepository: FeedRepository,
    assetRepository: AssetRepository,
    post: Post.Article,
) : ArticlePostEditorViewModel(feedRepository, assetRepository) {

    private val article = post
    var postTarget: PostTarget? by CallbackProperty(article.target, article.target, this, 2)
    override var title: String by CallbackProperty(article.title, article.title, this, 0)
    var coverPhotoCaption: String? by CallbackProperty(article.caption, article.caption, this, 1)
    /**
     * Throws NullPointerException at construction if the post has no text, so an article being
     * edited must carry body text.
     */
    val bodyText = ObservableValue<String?>(article.text!!)
    /**
     * An existing cover starts as an already uploaded image, so it is sent again unchanged unless
     * it is replaced. A post with no cover starts with a null state.
     */
    val coverPhotoState = ObservableValue(article.cover?.let { cover ->
        StagedAssetState(ImageAsset(cover.source.uri, cover), ImageUploadState.SUCCEEDED)
    })
    val canSave = ObservableValue<Boolean>()

    // The composer reads the article's fields under the names the creator uses.
    override var caption: String?
        get() = coverPhotoCaption
        set(value) {
            coverPhotoCaption = value
        }
    override val body: ObservableValue<String?>
        get() = bodyText
    override val imageState: ObservableValue<StagedAssetState?>
        get() = coverPhotoState

    override fun setTarget(target: PostTarget) {
        postTarget = target
    }
    val updatedPost = ObservableValue<Post.Article>()
    val isSaving = ObservableValue<Boolean>()
    val saveEvent = ObservableValue<Unit?>()
    private val coverPhotoObserver = ObserverDispatcher(this)
    private val bodyObserver = ValueObserverAdapter(this)

    /**
     * These observers are not tied to a lifecycle, so they stay attached until onCleared removes
     * them.
     */
    init {
        coverPhotoState.observeForever(coverPhotoObserver)
        bodyText.observeForever(bodyObserver)
    }

    override fun onCleared() {
        coverPhotoState.removeObserver(coverPhotoObserver)
        bodyText.removeObserver(bodyObserver)
    }

    suspend fun updateArticlePost() {
        // With no body text the method returns before isSaving is set, and nothing is sent.
        val text = bodyText.value ?: return
        isSaving.value = true
        val coverId = coverPhotoState.value?.localImage?.amberAsset?.id
        // A caption is sent only with a cover. Without a cover id, both are sent as empty strings.
        val coverCaption = coverId?.let { coverPhotoCaption }
        val postSucceeded = (feedRepository as ActivityFeedRepo).updateArticlePost(
            article.id,
            title,
            text,
            coverId.orEmpty(),
            coverCaption.orEmpty(),
            article.mentions as List<Mention>?,
            postTarget
        )
        isSaving.value = false
        if (postSucceeded) {
            // The post instance itself is changed, so other holders of it see the edits. The
            // caption becomes null when there is no cover.
            with(article) {
                this.text = text
                target = postTarget
                title = this@EditArticlePostViewModel.title
                cover = coverPhotoState.value?.localImage?.amberAsset
                caption = coverCaption
                isEdited = true
            }
            updatedPost.value = article
        } else {
            // One-shot event: emit, then reset
            saveEvent.value = Unit
            saveEvent.value = null
        }
    }

    /**
     * Save is allowed only when body and title are non-blank, at least one field differs from the
     * stored post, and no cover upload is in progress. For example, with stored text Hi, changing
     * the body to Hello gives true. The same edit while the cover is IN_PROGRESS gives false.
     */
    fun updateCanSave() {
        val text = bodyText.value
        canSave.value = (!text.isNullOrBlank()) && title.isNotBlank() &&
            (text != article.text ||
            title != article.title ||
            coverPhotoCaption != article.caption ||
            coverPhotoState.value?.localImage?.amberAsset?.id != (article.cover?.id) ||
            postTarget != article.target) &&
            coverPhotoState.value?.state != ImageUploadState.IN_PROGRESS
    }
}
