package unnamed

import android.content.Context
import com.lansavio.mobile.infrastructure.vcard.VCardParser
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher

/** What [AppLinkProcessorFactory] builds each AppLinkProcessor from, one provider per dependency. */
class AppLinkProcessorDependencies(
    @JvmField val repository: Provider<Repository>,
    @JvmField val usageReporter: Provider<UsageReporter>,
    @JvmField val context: Provider<Context>,
    @JvmField val vCardParser: Provider<VCardParser>,
    @JvmField val taskDispatcher: Provider<CoroutineDispatcher>,
)
