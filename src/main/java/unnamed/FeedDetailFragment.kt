package unnamed

/** The post and note detail screens' shared base, under the name its Kotlin helpers use. */
typealias FeedDetailFragment = FeedDetailFragmentBase
