package unnamed

import com.lansavio.repository.models.accounts.Account
import com.lansavio.repository.models.featuredgroup.settings.SettingsKind

/**
 * What the church tab shows for the featured group: its custom screen, its website, the church
 * selector, an empty state ([Empty]) or nothing.
 */
abstract class FeaturedGroupEvent

/** Show the custom screen [settings] of [group]; [seeDirectory] when the user may see its members. */
class CustomSettingsEvent(
    customizeSettings: SettingsKind.Custom,
    @JvmField val group: Account.Group,
    hasSeeMembersAccess: Boolean,
) : FeaturedGroupEvent() {
    @JvmField val settings: SettingsKind.Custom = customizeSettings
    @JvmField val seeDirectory: Boolean = hasSeeMembersAccess
}

/** Show the church's website at [url]. */
class OpenWebsiteEvent(@JvmField val url: String) : FeaturedGroupEvent()

/** The user belongs to no church: let them pick one. */
object SelectChurchEvent : FeaturedGroupEvent()

/** The featured group has no settings: nothing to show. */
object NoSettingsEvent : FeaturedGroupEvent()
