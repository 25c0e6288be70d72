package unnamed

/*
 * The fragment factories a post screen builds its content fragment with, one per kind of post.
 * Each is the injector's holder of the app's FragmentFactory.
 */
typealias RegularPostFragmentFactory = FragmentFactoryHolder
typealias ForSalePostFragmentFactory = FragmentFactoryHolder
typealias AnnouncementPostFragmentFactory = FragmentFactoryHolder
typealias ArticlePostFragmentFactory = FragmentFactoryHolder
typealias PrayerPostFragmentFactory = FragmentFactoryHolder
