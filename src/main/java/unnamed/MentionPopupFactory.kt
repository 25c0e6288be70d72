package unnamed

import javax.inject.Provider

/** Hands a composer what its MentionSuggestionPopup is built with. */
interface MentionPopupFactory

/** The service container's MentionPopupFactory: the popup takes its usage reporter from [delegateFactory]. */
class MentionPopupFactoryImpl(@JvmField val delegateFactory: MentionPopupProviders) : MentionPopupFactory

/** Providers of what a MentionSuggestionPopup is built with. */
class MentionPopupProviders(
    @JvmField val dependencyProvider: Provider<UsageReporter>,
)
