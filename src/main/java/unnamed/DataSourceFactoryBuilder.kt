package unnamed

import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import okhttp3.OkHttpClient

/**
 * Builds the media players' HTTP data source factory from the app's client: its timeouts, with a
 * one-minute call timeout as floor, and redirects across protocols as the client allows them.
 */
object DataSourceFactoryBuilder {
    private const val ONE_MINUTE_MS = 60_000

    @JvmStatic
    fun buildHttpClient(httpClient: OkHttpClient): DataSource.Factory =
        DefaultHttpDataSource.Factory()
            .setConnectTimeoutMs(maxOf(httpClient.connectTimeoutMillis, ONE_MINUTE_MS))
            .setReadTimeoutMs(maxOf(httpClient.readTimeoutMillis, ONE_MINUTE_MS))
            .setAllowCrossProtocolRedirects(httpClient.followSslRedirects)
}

/** The media players' HTTP data source factory built on this client. */
fun OkHttpClient.buildHttpClient(): DataSource.Factory = DataSourceFactoryBuilder.buildHttpClient(this)
