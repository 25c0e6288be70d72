package unnamed

import javax.inject.Provider

/**
 * What a for-sale post's screen builds its EditForSalePostViewModel from (see
 * FragmentViewModelFactory): the post comes from the screen, the repository from [dependencies].
 */
class EditForSalePostViewModelFactory(@JvmField val dependencies: EditForSalePostDependencies)

/** Providers of what an EditForSalePostViewModel is built with. */
class EditForSalePostDependencies(@JvmField val feedRepository: Provider<FeedRepository>)
