package unnamed

import com.lansavio.repository.network.authapi.models.AuthenticatedUser
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher

/** What the messages screens' view models are built from: the repository, the IO dispatcher and the user. */
class MessagesDependencies(
    val repository: Provider<Repository>,
    val dispatcherProvider: Provider<CoroutineDispatcher>,
    val user: Provider<AuthenticatedUser>,
)

/** Builds the reactions screen's view model; FragmentViewModelFactory adds the screen's arguments. */
interface MessageReactionsViewModelFactory

class MessageReactionsViewModelFactoryImpl(val dependencies: MessagesDependencies) : MessageReactionsViewModelFactory

/** Builds the recipients screen's view model; FragmentViewModelFactory adds the conversation id. */
interface ConversationRecipientsViewModelFactory

class ConversationRecipientsViewModelFactoryImpl(val dependencies: MessagesDependencies) : ConversationRecipientsViewModelFactory

/** The reactions screen's name for its view model factory. */
typealias ReactionsFactory = MessageReactionsViewModelFactory
