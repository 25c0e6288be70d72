/*
 * Loads an existing post into the shared post composer. The constructor disables the composer and
 * launches fetchDestination in viewModelScope. It then restores the post's image and file assets
 * as attachments already marked SUCCEEDED, pre-selects the post's target and restores its video or
 * link preview. fetchDestination selects the posting account, reapplies the target and sets
 * composer state by destination kind. updateTargetOptions builds audience options from the
 * selected group and current target, carrying over settings from the post's own target.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.lansavio.mobile.infrastructure.media.staging.ImageUploadState
import com.lansavio.mobile.infrastructure.mention.MentionHelpers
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
import unnamed.AssetsProvider as AssetfulPost
// The type of notesHolder (read nowhere) is not known from the code; a feed note is assumed.
import com.lansavio.repository.feed.models.Note as MobilePostNotes
import unnamed.FileAsset as FileUploadSpec
import unnamed.StagedAssetState as UserAttachment
import androidx.lifecycle.MutableLiveData as ObservableValue
import com.lansavio.mobile.infrastructure.mention.MentionViewModel
import unnamed.GroupTargetOption as GroupAudienceTarget
import unnamed.MyLansavioTargetOption as LansavioAudienceTarget
import unnamed.Repository as AccountsRepository
import unnamed.Repository as LinkRepository
import unnamed.TargetOption as DestinationOptions

/**
 * View model for an existing post
 */
class EditPostViewModel(
    currentUser: AuthenticatedUser,
    stagedAssetUploaderFactory: StagedAssetUploaderFactory,
    feedRepository: FeedRepository,
    private val accountsRepository: AccountsRepository,
    linkRepository: LinkRepository,
    mentionViewModel: MentionViewModel,
    val post: Post,
) : PostEditorContainerViewModel(
    feedRepo = feedRepository,
    repo = accountsRepository,
    previewRepo = linkRepository,
    user = currentUser,
    factory = stagedAssetUploaderFactory,
    assetDelegate = mentionViewModel,
) {
    val previewHolder = ObservableValue<Preview>()
    val notesHolder = ObservableValue<MobilePostNotes>()

    init {
        // Disable until we load the content
        isComposerEnabled.value = false

        // fetchDestination reassigns postTarget right after selectAccount, so the post's target is
        // what remains once the account is chosen, even though it is also set below.
        viewModelScope.launch { fetchDestination() }

        // Load any assets that were already on the post
        if (post is AssetfulPost) {
            // Only ImageSet and File assets map to attachments; other kinds become null and
            // mapNotNull drops them, e.g. an image set, a file and a video yield two attachments.
            val results = post.assets.mapNotNull { asset ->
                when (asset) {
                    is AmberAsset.ImageSet -> UserAttachment(LocalImage(asset.source.uri, asset), ImageUploadState.SUCCEEDED)
                    is AmberAsset.File -> UserAttachment(FileUploadSpec(localUri = asset.uri, amberAsset = asset), ImageUploadState.SUCCEEDED)
                    else -> null
                }
            }
            val uploader = assetUploader
            // Order matters: e.g. two StagedMedia attachments with no current upload put the first
            // in currentUpload and the second in stagedUploads.
            for (attachment in results) {
                // The first exclusive asset takes its own slot; everything else is staged in the list
                if (attachment.media is StagedMedia && uploader.currentUpload.value == null) {
                    uploader.currentUpload.value = attachment
                    continue
                }
                uploader.stagedUploads.add(attachment)
            }
            // Publishes a copy of the list, so stagedUploadsState does not reflect later changes
            // to stagedUploads until it is set again.
            uploader.stagedUploadsState.value = uploader.stagedUploads.toList()
        }

        // Pre-select any target that's already on the post
        post.target?.let {
            postTarget.value = it
        }

        // Try to load the preview if there's already media attached to the post
        if (post is PreviewProvider) {
            val preview = post.preview
            val videoUrl = preview?.videoUrl
            // A non-blank videoUrl wins and is re-added through uploadLocalUri as a video; the
            // preview becomes a link preview only when there is no such URL.
            if (videoUrl != null && !videoUrl.isBlank()) {
                uploadLocalUri(videoUrl, MediaResult(AmberAsset.Video("", videoUrl)))
            } else if (preview != null) {
                // If linkPreview is null the assignment is skipped, yet updateButtonStates still
                // runs.
                linkPreview?.value = preview
                updateButtonStates()
            }
        }
    }

    private suspend fun fetchDestination() {
        val accountId = post.source.id.toString()
        var account = accountsRepository.getAccount(accountId)
        // When the repository has no account, one is built from post.source; a group built this
        // way gets ADMIN membership only if the destination is also a group, otherwise it keeps
        // what toAccount set.
        if (account == null) {
            account = MentionHelpers.toAccount(post.source)
            if (account is Account.Group && post.destination is AccountInfo.Group) {
                account.membership = MembershipKind.ADMIN
            }
        }

        selectAccount(account)
        post.target?.let { postTarget.value = it }

        // Composer state follows the destination, not the source: a group destination gives GROUP,
        // and any other destination, including null, gives USER.
        val accountKind = when ((post.destination is AccountInfo.Group)) {
            true -> AccountKind.GROUP
            false -> AccountKind.USER
        }

        updateComposerState(accountKind)
    }

    override fun updateTargetOptions() {
        // selectedGroup.value must be null or an Account.Group: null returns early and leaves
        // targetOptions unchanged, while any other type makes the cast throw.
        val group = selectedGroup.value as Account.Group? ?: return
        val target = postTarget.value
        val newOptions: DestinationOptions? = when {
            target is PostTarget.Group -> {
                val existingTarget = post.target as? PostTarget.Group
                // Membership comes from the post's own group target and defaults to MEMBER; a
                // SECRET group also passes MEMBER as a third argument.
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
