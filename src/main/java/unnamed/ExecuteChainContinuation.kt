package unnamed

import coil.intercept.Interceptor
import coil.request.ImageRequest
import kotlinx.coroutines.CoroutineScope

// Suspend block that runs the request through the given chain and returns its result.
internal fun executeChainBlock(
    chain: Interceptor.Chain,
    request: ImageRequest
): suspend CoroutineScope.() -> Any? = {
    chain.proceed(request)
}
