package unnamed

import com.lansavio.repository.models.accounts.MembershipKind
import com.lansavio.repository.models.post.PostTarget
import com.lansavio.repository.models.post.UserPostAudience

/**
 * What the post target picker offers for the current destination: the audiences to choose from,
 * with the one chosen.
 */
sealed class AudiencePickerState

/** A post to the user's own feed: audiences up to [maxAudience] (in enum order) are offered. */
class UserAudiencePickerState(
    @JvmField val current: PostTarget.MyLansavio,
    @JvmField val maxAudience: UserPostAudience = UserPostAudience.NEIGHBORS,
) : AudiencePickerState()

/**
 * A post to a group: the membership kinds from [minKind] to [membership] (in enum order, ADMIN first)
 * are offered, so a secret group that passes MEMBER offers no followers or observers.
 */
class GroupAudiencePickerState(
    @JvmField val current: PostTarget.Group,
    @JvmField val minKind: MembershipKind = MembershipKind.ADMIN,
    membership: MembershipKind = MembershipKind.OBSERVER,
) : AudiencePickerState() {
    @JvmField val maxKind: MembershipKind = membership
}

/** The target options of the composer, under the names its view model builds them by. */
typealias TargetOption = AudiencePickerState
typealias MyLansavioTargetOption = UserAudiencePickerState
typealias GroupTargetOption = GroupAudiencePickerState
