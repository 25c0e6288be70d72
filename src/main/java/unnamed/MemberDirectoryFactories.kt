package unnamed

import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher

/** What the member directory's view models are built from: the repository and the IO dispatcher. */
class MemberDirectoryDependencies(
    val repository: Provider<Repository>,
    val dispatcherProvider: Provider<CoroutineDispatcher>,
)

/** Builds the member detail screen's view model; FragmentViewModelFactory adds the screen's arguments. */
interface MemberDetailViewModelFactory

class MemberDetailViewModelFactoryImpl(val dependencies: MemberDirectoryDependencies) : MemberDetailViewModelFactory

/** Builds the member directory's view model; FragmentViewModelFactory adds the screen's arguments. */
interface MemberDirectoryViewModelFactory

class MemberDirectoryViewModelFactoryImpl(val dependencies: MemberDirectoryDependencies) : MemberDirectoryViewModelFactory

/** The member detail screen's name for its view model factory. */
typealias MemberDetailFactory = MemberDetailViewModelFactory
