/*
 * Holds the state of the post composer as LiveData: the destination group, post target, author
 * header, link preview, staged media and button flags. At construction a coroutine fetches the
 * current user and then builds composerState; selectAccount and loadDraftPost set selectedGroup
 * and postTarget, and both finish by rebuilding composerState. Media goes through one
 * StagedAssetUploader, created lazily on viewModelScope; uploadedAssets and primaryAsset read
 * through to it, and updateButtonStates derives isPostEnabled and showLinkPreview from them and
 * from the link preview. Mention calls are delegated to assetDelegate.
 */
package com.lansavio.mobile.posts.composer

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lansavio.mobile.infrastructure.media.staging.ImageUploadState
import com.lansavio.mobile.infrastructure.media.staging.StagedAssetUploader
import com.lansavio.repository.models.accounts.Account
import com.lansavio.repository.models.accounts.AccountKind
import com.lansavio.repository.models.accounts.GroupPrivacyLevel
import com.lansavio.repository.models.accounts.MembershipKind
import com.lansavio.repository.models.assets.preview.Preview
import com.lansavio.repository.models.post.PostKind
import com.lansavio.repository.models.post.PostTarget
import com.lansavio.repository.models.post.UserPostAudience
import com.lansavio.repository.network.authapi.models.AuthenticatedUser
import kotlinx.coroutines.launch
import unnamed.ComposerState
import unnamed.DraftPost
import unnamed.Failure
import unnamed.FeedRepository
import unnamed.GroupTargetOption
import unnamed.LocalImage as ImageAsset
import com.lansavio.mobile.infrastructure.mention.MentionViewModel
import unnamed.MyLansavioTargetOption
import unnamed.Repository as PreviewRepository
import unnamed.SealedBase as ResourceListener
import unnamed.StagedAssetState
import unnamed.StagedAssetUploaderFactory
import unnamed.Success
import unnamed.TargetOption
import unnamed.Repository as UserRepository
import unnamed.StagedMedia as VideoAsset

abstract class PostEditorContainerViewModel(
    private val feedRepo: FeedRepository,
    private val repo: UserRepository,
    private val previewRepo: PreviewRepository,
    user: AuthenticatedUser,
    factory: StagedAssetUploaderFactory,
    val assetDelegate: MentionViewModel,
) : ViewModel(), MentionViewModel by assetDelegate {
    private val loadingState = MutableLiveData<Boolean>()
    val uploadProgress = MutableLiveData<Boolean>()
    val draftSaving = MutableLiveData<Boolean>()

    val isPosting = MutableLiveData<Boolean>()

    val postTarget = MutableLiveData<PostTarget>()

    val errorMessage = MutableLiveData<String?>()
    val pendingAsset = MutableLiveData<StagedAssetState>()

    val searchResults = MutableLiveData<Boolean>()

    val isLoading = MutableLiveData<Boolean>()
    val targetOptions = MutableLiveData<TargetOption?>()

    val composerState = MutableLiveData<ComposerState>()
    val isComposerEnabled = MutableLiveData(true)
    private var userName: String? = null


    /**
     * Nullable and reassignable: while it is null, getLinkPreview does nothing and
     * updateButtonStates counts no link.
     */
    var linkPreview: MutableLiveData<Preview?>? = MutableLiveData()

    val draft = MutableLiveData<DraftPost>()

    /** A request to create the post (or retry it); cleared once handled. */
    @JvmField val creationSignal = MutableLiveData<com.lansavio.mobile.posts.composer.PostCreationSignal?>()

    /** A draft fetched for the prayer composer; cleared once it is in [draft]. */
    @JvmField val refreshSignal = MutableLiveData<DraftPost?>()

    val selectedGroup = MutableLiveData<Account.Group?>()

    val showLinkPreview = MutableLiveData<Boolean>()

    val isPostEnabled = MutableLiveData<Boolean>()
    val userId = user.userId

    /**
     * Set by the composer container when the user posts: the id of the account to post to and
     * the kind of author to post as. The screen of the kind being composed sends its post.
     */
    val navigation = MutableLiveData<Pair<Long, AccountKind>>()

    /** Observes the posts handed out from now on: one handed out before this call was sent already. */
    fun observeNewPosts(owner: LifecycleOwner, observer: Observer<Pair<Long, AccountKind>>) {
        // LiveData re-delivers its current value to a new observer, so that value is remembered
        // and skipped by identity; a later, distinct Pair is delivered even if it equals the old
        // one.
        val handedOut = navigation.value
        navigation.observe(owner) { if (it !== handedOut) observer.onChanged(it) }
    }

    /** Whether the post editor's save button takes clicks; the editor of the post's kind sets it. */
    val saveButtonEnabled = MutableLiveData<Boolean>()

    /** Set each time the post editor's save button is clicked; the editor of the post's kind saves. */
    val saveRequests = MutableLiveData<Unit>()

    fun sendUpdatedPost() {
        // Unit is always the same value, but setValue still notifies observers, so each click
        // reaches the editor.
        saveRequests.value = Unit
    }

    /** The mention button: asks the composer to start a mention at the cursor. */
    fun displayMentionsPicker() {
        draftSaving.value = true
    }

    /** The kind of post the container shows, which decides where the keyboard goes. */
    val state = MutableLiveData<PostKind?>()

    /**
     * Created on first use of assetUploader, uploadedAssets or primaryAsset, with viewModelScope,
     * so its coroutines end when this ViewModel is cleared.
     */
    internal val assetUploader: StagedAssetUploader by lazy {
        factory.create(viewModelScope)
    }

    val uploadedAssets: LiveData<List<StagedAssetState>?>
        get() = assetUploader.stagedUploadsState

    val primaryAsset: LiveData<StagedAssetState?>
        get() = assetUploader.currentUpload

    init {
        viewModelScope.launch {
            fetchUserInfo()
        }
    }

    fun retryAsset() {
        // Re-uploads the current upload by its key, with no listener; the cast means the current
        // upload must hold a VideoAsset.
        primaryAsset.value?.let {
            val assetInfo = it.asset as VideoAsset
            uploadLocalUri(assetInfo.key)
        }
    }


    private suspend fun fetchUserInfo() {
        val userInfo = repo.getCurrentUser()
        userName = userInfo.avatarUrl
        updateComposerState()
    }

    suspend fun getLinkPreview(text: String?) {
        val previewLiveData = linkPreview ?: return

        // A text equal to the current preview's url skips both the fetch and the button refresh.
        if (text != null && text == previewLiveData.value?.url) {
            return
        }

        if (text == null) {
            previewLiveData.value = null
            updateButtonStates()
            return
        }

        val result = previewRepo.getUrlPreview(text)
        // Success replaces the preview and Failure clears it; any other result keeps the previous
        // preview but still refreshes the buttons.
        when (result) {
            is Success -> {
                linkPreview?.value = result.value;
            }
            is Failure -> {
                linkPreview?.value = null
            }
            else -> {}
        }
        updateButtonStates()
    }

    fun resolveAccountKind(): AccountKind {
        val currentSelectedGroup = selectedGroup.value
        // A group whose id is userId is the personal destination that selectAccount builds for
        // Account.User, so the author is USER whatever composerState says.
        return if (currentSelectedGroup != null && currentSelectedGroup.id == userId) {
            AccountKind.USER
        } else {
            composerState.value?.accountKind ?: AccountKind.USER
        }
    }

    suspend fun loadDraftPost() {
        val draftPost: DraftPost? = feedRepo.loadDraftPost()

        // These set the destination and target directly, without the target rules that
        // selectAccount applies.
        draftPost?.destination?.let { selectedGroup.value = it }
        draftPost?.postTarget?.let { postTarget.value = it }

        // The draft's author overrides the kind already in composerState; with no draft it is
        // USER.
        updateComposerState(draftPost?.author ?: AccountKind.USER)

        draftPost?.stagedMedia.orEmpty().forEach { media ->
            when (media) {
                is ImageAsset -> {
                    // Skips an image whose key is already staged, so loading the same draft twice
                    // adds no duplicates.
                    if (uploadedAssets.value.isNullOrEmpty() ||
                        uploadedAssets.value?.none { it.asset.key == media.key } == true
                    ) {
                        // An image that already has an amberAsset counts as uploaded.
                        val state =
                            if (media.amberAsset != null) ImageUploadState.SUCCEEDED
                            else ImageUploadState.IN_PROGRESS

                        val newState = StagedAssetState(
                            media = media,
                            uploadState = state,
                            ownerId = draftPost?.destination?.id,
                        )

                        if (media.amberAsset != null) {
                            // Already uploaded: stage it on the uploader without uploading again
                            val uploader = assetUploader
                            if (newState.asset is VideoAsset) {
                                if (uploader.currentUpload.value == null) {
                                    uploader.currentUpload.value = newState
                                }
                            } else if (uploader.stagedUploads.none { it.asset.key == newState.asset.key }) {
                                uploader.stagedUploads.add(newState)
                                // A fresh list copy is published so observers get the new
                                // contents.
                                uploader.stagedUploadsState.value = uploader.stagedUploads.toList()
                            }
                        } else {
                            // Images not yet uploaded are not uploaded here; they are handed to
                            // the screen on pendingAsset.
                            pendingAsset.value = newState
                        }
                    }
                }

                is VideoAsset -> uploadLocalUri(media.key, media.result)
            }
        }

        // Set last, after the destination, target and media are staged; with no saved draft an
        // empty DraftPost is published.
        draft.value = draftPost ?: DraftPost()
    }

    fun selectAccount(account: Account?) {
        // The user becomes a synthetic OPEN group whose id is userId; any other account, or null,
        // gives no destination.
        val group = when (account) {
            is Account.User -> { Account.Group(
                    "general",
                    userId,
                    "My Lansavio",
                    null, null, null, null, null, null, null, null, null, null, GroupPrivacyLevel.OPEN,
                    null,
                )
            }
            is Account.Group -> account
            null -> null
            else -> null
        }
        selectedGroup.value = group

        val nonNullDestination = selectedGroup.value
        when {
            nonNullDestination == null -> postTarget.value = null
            // For a real group, a MyLansavio or empty target becomes Group(MEMBER), and so does a
            // Group target on a secret group whose membership is OBSERVER or FOLLOWER.
            nonNullDestination.id != userId -> {
                val existing = postTarget.value
                when {
                    // The existing group target is kept unless a secret group would be posted to as observer or follower
                    existing is PostTarget.Group && nonNullDestination.privacyLevel == GroupPrivacyLevel.SECRET &&
                        existing.membership != MembershipKind.OBSERVER && existing.membership != MembershipKind.FOLLOWER -> {}

                    existing is PostTarget.Group && nonNullDestination.privacyLevel != GroupPrivacyLevel.SECRET -> {}
                    else -> postTarget.value = PostTarget.Group(MembershipKind.MEMBER)
                }
            }

            // A personal destination defaults to the NEIGHBORS audience, but an existing
            // MyLansavio target keeps its audience.
            postTarget.value !is PostTarget.MyLansavio ->
                postTarget.value = PostTarget.MyLansavio(UserPostAudience.NEIGHBORS)
        }

        // Called with no argument, so the author kind already in composerState is kept.
        updateComposerState()
    }

    suspend fun uploadAsset(state: StagedAssetState) {
        // The post button is enabled before the upload starts, not when it finishes.
        isPostEnabled.value = true
        assetUploader.openAndUploadImage(state)
    }

    fun uploadLocalUri(localUri: String, listener: ResourceListener? = null) {
        val groupId = selectedGroup.value?.id
        // The upload is tied to the selected group's id, or to null when no group is selected;
        // media then hides the link preview.
        assetUploader.uploadVideo(localUri, groupId, listener)
        showLinkPreview.value = false
        isPostEnabled.value = true
    }

    /** Drops the staged asset under [localUri]; a video upload still running is cancelled. */
    fun removeStagedAsset(localUri: String) {
        assetUploader.remove(localUri)
    }

    fun updateButtonStates() {
        val hasLink = linkPreview?.value?.link != null
        val hasAssets = primaryAsset.value != null || !uploadedAssets.value.isNullOrEmpty()

        // Example: a preview with a link plus a staged video gives isPostEnabled true and
        // showLinkPreview false, because media hides the preview.
        isPostEnabled.value = hasLink || hasAssets

        showLinkPreview.value = linkPreview?.value?.link != null && primaryAsset.value == null
    }

    fun updateComposerState(authorKind: AccountKind? = null) {
        val group = selectedGroup.value
        // Only a real group counts: the personal destination, whose id is userId, never makes the
        // user an admin.
        val isAdmin = group != null &&
            group.id != userId &&
            group.membership == MembershipKind.ADMIN

        composerState.value = ComposerState(
            isAdmin = isAdmin,
            accountKind = authorKind ?: composerState.value?.accountKind ?: AccountKind.USER,
            userName = userName,
            groupKind = group?.kind,
            groupAvatarUrl = group?.avatarUrl,
        )
    }

    open fun updateTargetOptions() {
        // With no group selected, targetOptions keeps its old value.
        val group = selectedGroup.value ?: return
        val x = when (val target = postTarget.value) {
            is PostTarget.MyLansavio -> MyLansavioTargetOption(target)
            is PostTarget.Group ->
                if (group.privacyLevel == GroupPrivacyLevel.SECRET) {
                    // In a secret group the option's membership is always MEMBER, whatever the
                    // target's membership; when the target is null, targetOptions becomes null.
                    GroupTargetOption(target, membership = MembershipKind.MEMBER)
                } else {
                    GroupTargetOption(target)
                }
            else -> null
        }
        targetOptions.value = x
    }
}
