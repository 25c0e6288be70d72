package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** Where the migrations find the dispatcher for blocking I/O. */
object IoDispatcherHolder {
    val ioDispatcher: CoroutineDispatcher get() = Dispatchers.IO
}
