/*
 * Holds the state for editing a reply to a feed item. Mention search is delegated to
 * mentionViewModel, and its found accounts are mapped into editor suggestion rows. updatePostReply
 * sends the edited reply while a link preview is fetched at the same time, then publishes the
 * outcome through replyResult.
 */
package com.lansavio.mobile.posts.composer

import android.os.Parcelable
import com.lansavio.repository.Repo
import com.lansavio.repository.feed.ActivityFeedRepo
import com.lansavio.repository.feed.models.FeedItem
import com.lansavio.repository.models.assets.preview.Preview
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.parcelize.Parcelize
import unnamed.Failure
import unnamed.FeedRepository
import unnamed.Repository as LinkRepository
import unnamed.LoggerHolder
import com.lansavio.mobile.infrastructure.mention.MentionViewModel
import com.lansavio.mobile.infrastructure.mention.toMentionSuggestions
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.MutableLiveData as ObservableValue
import unnamed.Success
import androidx.lifecycle.ViewModel as TagCache

class ReplyEditorViewModel(
    val feedRepository: FeedRepository,
    val linkRepository: LinkRepository,
    private val mentionViewModel: MentionViewModel,
    val feedItem: FeedItem,
    val postId: Long,
) : TagCache(),
    MentionViewModel by mentionViewModel {

    /**
     * Holds a ReplyDiff after a successful update and null after a failed one, so observers can
     * tell the two outcomes apart.
     */
    val replyResult = ObservableValue<ReplyDiff?>()

    /** The accounts the mention search found, as the rows of the editor's suggestion list. */
    private val suggestions = Transformations.map(getAccounts()) { toMentionSuggestions(it) }

    /**
     * Overrides the delegated getSuggestions so the editor gets the mapped rows instead of the raw
     * accounts.
     */
    override fun getSuggestions(): LiveData<*> = suggestions

    @Parcelize
    data class ReplyDiff(
        val feedItem: FeedItem,
        val id: Long,
        val text: String?,
        val mentions: List<com.lansavio.repository.models.mention.Mention>,
        val url: Preview?
    ): Parcelable

    suspend fun updatePostReply(
        linkUrl: String?,
        replyText: String,
        mentions: List<com.lansavio.repository.models.mention.Mention>?,
    ) {
        // The scope does not return until the preview child finishes, even when the update fails
        // and the preview is never awaited.
        coroutineScope {
            // The link preview is fetched while the reply is being updated
            val previewDeferred = linkUrl?.let { httpUrl ->
                async {
                    // linkRepository must be a Repo, or the cast throws inside the child and
                    // cancels the whole scope.
                    when (val result = (linkRepository as Repo).getUrlPreview(httpUrl)) {
                        is Success -> {
                            result.value
                        }
                        is Failure -> {
                            LoggerHolder.logger.error(result.exception.toString())
                            null
                        }
                    }
                }
            }
            // feedRepository must be an ActivityFeedRepo. This call runs while the preview fetch
            // is still in progress.
            val postUpdated = (feedRepository as ActivityFeedRepo).updateReply(postId, feedItem.id, replyText, mentions, linkUrl)

            when (postUpdated) {
                true -> {
                    // The preview is null when linkUrl is null or when the fetch failed.
                    val preview = previewDeferred?.await()
                    // setValue must run on the main thread. Null mentions are stored as an empty
                    // list.
                    replyResult.setValue(ReplyDiff(feedItem, postId, replyText, mentions ?: listOf(), preview))
                }
                false -> replyResult.setValue(null)
            }
        }
    }
}
