/*
 * Runs the request through executeInternal, passing 1, and returns its result as given, error
 * results included.
 */
package unnamed

internal class ExecuteJob(private val imageLoader: ImageLoaderImpl, private val request: ImageRequest) {
    suspend fun run() = imageLoader.executeInternal(request, 1)
}
