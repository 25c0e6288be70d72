package unnamed

import coil.request.ImageRequest
import kotlinx.coroutines.CoroutineScope

// Suspend block that runs the request through the given chain and returns its result.
internal fun executeChainBlock(
    chain: a70,
    request: ImageRequest
): suspend CoroutineScope.() -> Any? = {
    chain.b(request)
}
