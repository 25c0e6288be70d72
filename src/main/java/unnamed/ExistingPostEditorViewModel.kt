package unnamed

import androidx.lifecycle.viewModelScope
import com.lansavio.mobile.infrastructure.media.staging.ImageUploadState
import com.lansavio.mobile.infrastructure.mention.toAccount
import com.lansavio.mobile.posts.composer.PostEditorContainerViewModel
import com.lansavio.repository.feed.models.Post
import com.lansavio.repository.models.accounts.Account
import com.lansavio.repository.models.accounts.AccountInfo
import com.lansavio.repository.models.accounts.AccountKind
import com.lansavio.repository.models.accounts.GroupPrivacyLevel
import com.lansavio.repository.models.accounts.MembershipKind
import com.lansavio.repository.models.assets.AmberAsset
import com.lansavio.repository.models.assets.preview.Preview
import com.lansavio.repository.models.post.PostTarget
import com.lansavio.repository.models.post.UserPostAudience
import com.lansavio.repository.network.authapi.models.AuthenticatedUser
import kotlinx.coroutines.launch

/**
 * View model for an existing post
 */
class ExistingPostEditorViewModel(
    currentUser: AuthenticatedUser,
    stagedAssetUploaderFactory: StagedAssetUploaderFactory,
    feedRepository: FeedRepository,
    accountsRepository: AccountsRepository,
    linkRepository: LinkRepository,
    mentionViewModel: MentionViewModel,
    val post: Post,
) : PostEditorContainerViewModel(
    feedRepository = feedRepository,
    accountsRepository = accountsRepository,
    linkRepository = linkRepository,
    currentUser = currentUser,
    stagedAssetUploaderFactory = stagedAssetUploaderFactory,
    mentionViewModel = mentionViewModel,
) {
    val previewHolder = ObservableValue<Preview>()
    val notesHolder = ObservableValue<MobilePostNotes>()

    init {
        // Disable until we load the content
        isComposerEnabled.value = false

        // Launched without waiting, so the asset and preview steps below may run before the
        // destination is selected.
        viewModelScope.launch { fetchDestination() }

        // Load any assets that were already on the post
        if (post is AssetfulPost) {
            // Only image sets and files are restored; any other asset kind is dropped. They are
            // marked SUCCEEDED because they are already on the post.
            val results = post.assets.mapNotNull { asset ->
                when (asset) {
                    is AmberAsset.ImageSet -> UserAttachment(LocalImage(imageId = asset.source.id, imageSet = asset), ImageUploadState.SUCCEEDED)
                    is AmberAsset.File -> UserAttachment(FileUploadSpec(mediaUri = asset.uri, file = asset), ImageUploadState.SUCCEEDED)
                    else -> null
                }
            }
            val uploader = assetUploader
            for (attachment in results) {
                // The first exclusive asset takes its own slot; everything else is staged in the list
                if (attachment.spec is ExclusiveAssetSpec && uploader.exclusiveAsset.value == null) {
                    uploader.exclusiveAsset.value = attachment
                    continue
                }
                uploader.stagedAssets.add(attachment)
            }
            // Publishes a copy of the staged list. The exclusive asset is kept in its own slot and
            // is not part of this list.
            uploader.assetsState.value = uploader.stagedAssets.toList()
        }

        // Pre-select any target that's already on the post
        post.target?.let {
            postTarget.value = it
        }

        // Try to load the preview if there's already media attached to the post
        if (post is PreviewProvider) {
            val preview = post.preview
            val videoUrl = preview?.videoUrl
            // A null or blank video URL falls through to the link-preview branch.
            if (videoUrl != null && !videoUrl.isBlank()) {
                uploadLocalUri(videoUrl, MediaResult(AmberAsset.Video("", videoUrl)))
            } else if (preview != null) {
                // If linkPreview is null the preview is discarded, but updateLinkState still runs.
                linkPreview?.value = preview
                updateLinkState()
            }
        }
    }

    private suspend fun fetchDestination() {
        val accountId = post.author.id.toString()
        var account = accountsRepository.getAccount(accountId)
        // When the repository has no account, one is built from the author. It is given ADMIN
        // membership only when it is a group and the post owner is a group.
        if (account == null) {
            account = post.author.toAccount()
            if (account is Account.Group && post.owner is AccountInfo.Group) {
                account.membership = MembershipKind.ADMIN
            }
        }

        selectAccount(account)
        // Set again after selectAccount, so the post's own target is the last value written.
        post.target?.let { postTarget.value = it }

        // The kind follows the post owner, not the account selected above.
        val accountKind = when ((post.owner is AccountInfo.Group)) {
            true -> AccountKind.GROUP
            false -> AccountKind.USER
        }

        updateComposerState(accountKind)
    }

    override fun updateTargetOptions() {
        // With no selected group, targetOptions keeps its previous value rather than being
        // cleared.
        val group = selectedGroup.value as Account.Group? ?: return
        val target = postTarget.value
        val newOptions: DestinationOptions? = when {
            target is PostTarget.Group -> {
                val existingTarget = post.target as? PostTarget.Group
                // A post without a group target defaults to MEMBER.
                val existingMembership = existingTarget?.membership ?: MembershipKind.MEMBER
                if (group.privacyLevel == GroupPrivacyLevel.SECRET) {
                    GroupAudienceTarget(target, existingMembership, MembershipKind.MEMBER)
                } else {
                    GroupAudienceTarget(target, existingMembership)
                }
            }
            target is PostTarget.MyLansavio -> {
                // The old audience carries over only if the post's own target was also
                // MyLansavio; otherwise it defaults to NEIGHBORS.
                val existingAudience = (post.target as? PostTarget.MyLansavio)?.audience
                val audience = existingAudience ?: UserPostAudience.NEIGHBORS
                LansavioAudienceTarget(target, audience)
            }
            else -> null
        }
        targetOptions.value = newOptions
    }
}
