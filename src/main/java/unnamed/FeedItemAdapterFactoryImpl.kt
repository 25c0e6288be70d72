package unnamed

import com.lansavio.mobile.posts.HashTagger
import com.lansavio.repository.network.authapi.models.AuthenticatedUser
import javax.inject.Provider

/**
 * The feed adapter's dependencies, as the service container provides them; the activity feed
 * builds its FeedItemAdapter from [delegateFactory].
 */
class FeedItemAdapterFactoryImpl(@JvmField val delegateFactory: FeedItemAdapterProviders) : FeedItemAdapter.Factory

/** Providers of what a FeedItemAdapter is built with. */
class FeedItemAdapterProviders(
    @JvmField val usageReporterProvider: Provider<UsageReporter>,
    @JvmField val hashTaggerProvider: Provider<HashTagger>,
    @JvmField val feedHelperProvider: Provider<LinkProcessorFactory>,
    @JvmField val authenticatedUserProvider: Provider<AuthenticatedUser>,
)
