/*
 * toAccount picks a converter by the DTO's kind, and toUser and toGroup each check the kind again,
 * so either can be called on its own with any DTO. toGroup builds the group from the DTO's shared
 * fields plus its nested group part, converting actions, invite, privacy level and membership
 * along the way, the last through toMembershipKind. toGroupMembershipKind runs that membership
 * mapping the other way. The alias helpers read string resources through the given Context, and
 * mapAccounts keys one shown name to each AliasKind value.
 */
package unnamed

import android.content.Context
import com.lansavio.mobile.R
import com.lansavio.repository.models.mention.AliasKind

import com.lansavio.repository.models.accounts.Account
import com.lansavio.repository.models.accounts.AvailableActions
import com.lansavio.repository.models.accounts.GroupPrivacyLevel
import com.lansavio.repository.models.accounts.Invite
import com.lansavio.repository.models.accounts.MembershipKind
import com.lansavio.repository.network.mobileapi.dtos.AccountDto
import com.lansavio.repository.network.mobileapi.dtos.AccountKind
import com.lansavio.repository.network.mobileapi.dtos.GroupMembershipKind
import com.lansavio.repository.network.mobileapi.dtos.GroupPrivacyLevel as GroupPrivacyLevelDto

/**
 * Maps account DTOs to account models. An account of unknown kind, or a group DTO without its
 * group part, maps to null.
 */
object AccountMapper {
    /**
     * The when is used as a value, so it must cover every DTO kind to compile; a new kind added to
     * the DTO enum needs a branch here.
     */
    @JvmStatic
    fun toAccount(dto: AccountDto): Account? = when (dto.kind) {
        AccountKind.user -> toUser(dto)
        AccountKind.group -> toGroup(dto)
        AccountKind.unknown -> null
    }

    @JvmStatic
    fun toUser(dto: AccountDto): Account.User? {
        // A group DTO passed here gives null, not a user; email, title and coverUrl come from the
        // optional user part and are all null when that part is absent.
        if (dto.kind != AccountKind.user) return null
        return Account.User(
            dto.id,
            dto.alias,
            dto.avatarUrl,
            dto.token,
            dto.user?.email,
            dto.user?.title,
            dto.user?.coverUrl,
        )
    }

    @JvmStatic
    fun toGroup(dto: AccountDto): Account.Group? {
        // The local holds the one value read, so the null check below and every read after it see
        // the same object.
        val group = dto.group
        if (dto.kind != AccountKind.group || group == null) return null
        return Account.Group(
            group.kind,
            dto.id,
            dto.alias,
            dto.avatarUrl,
            dto.token,
            group.memberCount,
            group.followerCount,
            group.organizationUrl,
            group.city,
            group.stateAbbreviation,
            group.isPinned,
            group.availableActions?.let {
                // The arguments are positional, so their order here decides which flag lands in
                // which permission; a missing actions part stays null.
                AvailableActions(it.createPost, it.manageMembers, it.sendGroupMessage, it.seeMembers)
            },
            group.invite?.let { Invite(it.id) },
            when (group.privacyLevel) {
                GroupPrivacyLevelDto.open -> GroupPrivacyLevel.OPEN
                GroupPrivacyLevelDto.closed -> GroupPrivacyLevel.CLOSED
                GroupPrivacyLevelDto.secret -> GroupPrivacyLevel.SECRET
                // An unknown and an absent privacy level both map to null, so the model cannot
                // tell them apart.
                GroupPrivacyLevelDto.unknown, null -> null
            },
            group.membershipKind?.let { toMembershipKind(it) },
        )
    }

    /** An unknown membership kind gives null. */
    @JvmStatic
    fun toMembershipKind(kind: GroupMembershipKind): MembershipKind? = when (kind) {
        GroupMembershipKind.none -> MembershipKind.NONE
        GroupMembershipKind.admin -> MembershipKind.ADMIN
        GroupMembershipKind.moderator -> MembershipKind.MODERATOR
        GroupMembershipKind.member -> MembershipKind.MEMBER
        GroupMembershipKind.follower -> MembershipKind.FOLLOWER
        GroupMembershipKind.observer -> MembershipKind.OBSERVER
        // unknown has no model value; for the six other kinds, going from model to DTO through
        // toGroupMembershipKind and back here returns the kind it started with.
        GroupMembershipKind.unknown -> null
    }

    /**
     * Each of the six model kinds has its own DTO kind, so this never yields unknown.
     */
    @JvmStatic
    fun toGroupMembershipKind(kind: MembershipKind): GroupMembershipKind = when (kind) {
        MembershipKind.NONE -> GroupMembershipKind.none
        MembershipKind.ADMIN -> GroupMembershipKind.admin
        MembershipKind.MODERATOR -> GroupMembershipKind.moderator
        MembershipKind.MEMBER -> GroupMembershipKind.member
        MembershipKind.FOLLOWER -> GroupMembershipKind.follower
        MembershipKind.OBSERVER -> GroupMembershipKind.observer
    }

    /** The alias as shown in a mention suggestion and inserted after "@". */
    @JvmStatic
    fun toDisplayName(kind: AliasKind, context: Context): String = context.getString(
        when (kind) {
            AliasKind.EVERYONE -> R.string.label_alias_everyone
            AliasKind.MODERATORS -> R.string.label_alias_moderators
            AliasKind.ADMINISTRATORS -> R.string.label_alias_administrators
        }
    )

    /** The shown name of every alias kind. */
    @JvmStatic
    fun mapAccounts(context: Context): Map<AliasKind, String> =
        AliasKind.values().associateWith { toDisplayName(it, context) }
}
