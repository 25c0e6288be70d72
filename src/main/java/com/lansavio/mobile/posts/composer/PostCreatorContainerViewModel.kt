package com.lansavio.mobile.posts.composer

import androidx.lifecycle.viewModelScope
import com.lansavio.mobile.infrastructure.mention.MentionViewModel
import com.lansavio.repository.network.authapi.models.AuthenticatedUser
import kotlinx.coroutines.launch
import unnamed.FeedRepository
import unnamed.Repository
import unnamed.StagedAssetUploaderFactory

/**
 * The view model the post composer's screens share (scoped to graph_post_composer) while a new post
 * is written; it starts from the saved draft.
 */
class PostCreatorContainerViewModel(
    feedRepository: FeedRepository,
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
    init {
        viewModelScope.launch { loadDraftPost() }
    }
}
