package com.lansavio.mobile.posts.composer

import androidx.lifecycle.viewModelScope
import com.lansavio.mobile.infrastructure.mention.MentionViewModel
import com.lansavio.repository.network.authapi.models.AuthenticatedUser
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import unnamed.DraftPost
import unnamed.FeedRepository
import unnamed.Repository
import unnamed.StagedAssetUploaderFactory

/**
 * The view model the post composer's screens share (scoped to graph_post_composer) while a new post
 * is written; it starts from the saved draft, keeps it when the composer is left and drops it once
 * the post is created.
 */
class PostCreatorContainerViewModel(
    private val feedRepository: FeedRepository,
    accountsRepository: Repository,
    linkRepository: Repository,
    currentUser: AuthenticatedUser,
    stagedAssetUploaderFactory: StagedAssetUploaderFactory,
    mentionViewModel: MentionViewModel,
) : PostEditorContainerViewModel(
    feedRepository,
    accountsRepository,
    linkRepository,
    currentUser,
    stagedAssetUploaderFactory,
    mentionViewModel,
) {
    /** Text shared from another app: it becomes the body of a draft that has none. */
    var sharedText: String? = null
        set(value) {
            field = value
            draft.value?.let { applySharedText(it) }
        }

    init {
        viewModelScope.launch {
            loadDraftPost()
            draft.value?.let { applySharedText(it) }
        }
    }

    private fun applySharedText(draftPost: DraftPost) {
        val text = sharedText ?: return
        sharedText = null
        if (draftPost.body.isNullOrBlank()) {
            draftPost.body = text
            draft.value = draftPost
        }
    }

    /**
     * Keeps the draft in the database: what the pages wrote into [draft] plus the destination,
     * the audience, the author and the staged media. It is saved even when the composer's scope
     * ends right after, as it does when the composer is left.
     */
    fun saveDraft() {
        val draftPost = draft.value ?: return
        draftPost.destination = selectedGroup.value
        draftPost.postTarget = postTarget.value
        draftPost.author = composerState.value?.accountKind
        draftPost.stagedMedia = uploadedAssets.value.orEmpty().map { it.media } + listOfNotNull(primaryAsset.value?.media)
        viewModelScope.launch(NonCancellable) {
            feedRepository.clearDraftPost()
            feedRepository.saveDraftPost(draftPost)
        }
    }

    /** The post is created: its draft goes. */
    fun clearDraft() {
        viewModelScope.launch(NonCancellable) { feedRepository.clearDraftPost() }
    }
}
