package unnamed

import javax.inject.Provider

/** Providers of what the feed item and reply reactions view models are built with. */
class ReactionsDependencies(@JvmField val feedRepository: Provider<FeedRepository>)

/** Builds the feed item reactions view model; FragmentViewModelFactory adds the feed item from the screen's arguments. */
interface FeedReactionsViewModelFactory

class FeedReactionsViewModelFactoryImpl(@JvmField val dependencies: ReactionsDependencies) : FeedReactionsViewModelFactory

/** Builds the reply reactions view model; FragmentViewModelFactory adds the reply from the screen's arguments. */
interface ReplyReactionsViewModelFactory

class ReplyReactionsViewModelFactoryImpl(@JvmField val dependencies: ReactionsDependencies) : ReplyReactionsViewModelFactory
