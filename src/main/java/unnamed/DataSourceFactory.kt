package unnamed

/** ExoPlayer's DataSource.Factory. */
typealias DataSourceFactory = com.google.android.exoplayer2.upstream.DataSource.Factory
