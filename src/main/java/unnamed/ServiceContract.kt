package unnamed

import androidx.fragment.app.FragmentFactory
import com.lansavio.mobile.posts.HashTagger
import javax.inject.Provider

/** Hands a post or note detail screen what its reply list (ReplyAdapter) is built with. */
interface ServiceContract

/** The service container's ServiceContract. */
class DefaultServiceContract(@JvmField val providers: AdapterProviders) : ServiceContract

/** Providers of what a ReplyAdapter is built with: the fragment factory for reply videos, usage reports and hashtags. */
class AdapterProviders(
    @JvmField val loaderProvider: Provider<FragmentFactory>,
    @JvmField val usageReporterProvider: Provider<UsageReporter>,
    @JvmField val hashTaggerProvider: Provider<HashTagger>,
)
