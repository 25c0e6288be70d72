package unnamed

import androidx.fragment.app.FragmentFactory
import com.lansavio.mobile.infrastructure.activities.AuthenticatedActivity

/**
 * A signed-in screen whose dependencies are injected into fields of these names; they stand in
 * for the base screen's own.
 */
abstract class BaseActivity : AuthenticatedActivity() {
    abstract var fragmentFactory: FragmentFactory
    abstract var appPreferences: AppKeyValueStore
    abstract var usageReporter: UsageReporter
    abstract var signOutSentinel: ChannelHolder
    abstract var userPreferences: UserPreferences

    override val settingsStore: FragmentFactory
        get() = fragmentFactory
    override val preferences: AppKeyValueStore
        get() = appPreferences
    override val usageTracker: UsageReporter
        get() = usageReporter
    override val syncController: ChannelHolder
        get() = signOutSentinel
    override val registrationStore: AppPreferences
        get() = userPreferences as AppPreferences
}
