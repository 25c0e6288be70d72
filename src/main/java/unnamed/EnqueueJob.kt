/*
 * Runs the request through executeInternal, passing 0, and throws the throwable of an ErrorResult2
 * result instead of returning it.
 */
package unnamed

internal class EnqueueJob(private val imageLoader: ImageLoaderImpl, private val request: ImageRequest) {
    suspend fun run() {
        val result = imageLoader.executeInternal(request, 0)
        if (result is ErrorResult2) {
            throw result.throwable
        }
    }
}
