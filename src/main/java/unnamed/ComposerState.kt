package unnamed

import com.lansavio.repository.models.accounts.AccountKind

/**
 * What the author segment of a post composer shows: whether the user may post as the selected group
 * (only admins may), which author is chosen, the user's avatar and the group's kind and avatar.
 * The @JvmField copies are what the Java observer of the segment reads.
 */
data class AuthorSegmentState(
    val isAdmin: Boolean,
    val accountKind: AccountKind,
    val userName: String?,
    val groupKind: String?,
    val groupAvatarUrl: String?,
) {
    @JvmField val showAuthorSegment: Boolean = isAdmin
    @JvmField val selectedSegment: AccountKind = accountKind
    @JvmField val authorAvatarUrl: String? = userName
    @JvmField val secondaryAvatarKind: String? = groupKind
    @JvmField val secondaryAvatarUrl: String? = groupAvatarUrl
}

/** The author segment's state, under the name the composer's view model builds it by. */
typealias ComposerState = AuthorSegmentState
