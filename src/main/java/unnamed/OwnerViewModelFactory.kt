/*
 * Adapts the post-editor view model factories to ViewModelProvider.Factory: each constructor pairs
 * a factory with the editor fragment that owns the model and wraps the build in a lambda. The
 * lambda reads the post, or the argument object built from the fragment, only when create runs. So
 * the fragment's arguments need not be readable when this factory is constructed, only when the
 * view model is first requested.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.lansavio.mobile.posts.composer.announcement.EditAnnouncementPostArguments
import com.lansavio.mobile.posts.composer.forsale.EditForSalePostFragment
import com.lansavio.mobile.posts.composer.forsale.EditForSalePostViewModel
import com.lansavio.mobile.posts.composer.prayer.PrayerArgumentProvider
import com.lansavio.mobile.posts.composer.regular.EditRegularPostFragment

/**
 * Builds a view model of a post editor from the injected factory and the post its fragment edits,
 * which is read from the fragment's arguments only when the view model is first asked for.
 */
class OwnerViewModelFactory private constructor(private val producer: () -> ViewModel) : ViewModelProvider.Factory {

    internal constructor(factory: EditPostViewModelFactory, owner: EditRegularPostFragment) : this({ factory.create(owner.post) })

    internal constructor(factory: RegularPostFactoryProvider, owner: EditRegularPostFragment) : this({ factory.create(owner.post) })

    constructor(factory: EditPostViewModelFactory, owner: PrayerPostEditorFragment) : this({ factory.create(PrayerArgumentProvider(owner)()) })

    constructor(factory: EditPrayerPostViewModelFactory, owner: PrayerPostEditorFragment) : this({ factory.create(PrayerArgumentProvider(owner)()) })

    constructor(factory: EditPostViewModelFactory, owner: EditAnnouncementPostFragment) : this({ factory.create(EditAnnouncementPostArguments(owner)()) })

    constructor(factory: EditAnnouncementPostViewModelFactory, owner: EditAnnouncementPostFragment) : this({ factory.create(EditAnnouncementPostArguments(owner)()) })

    constructor(factory: EditPostViewModelFactory, owner: EditForSalePostFragment) : this({ factory.create(owner.post) })

    /**
     * Builds the for-sale model directly from the feed repository taken from the factory's
     * dependencies, not through a create method.
     */
    constructor(factory: EditForSalePostViewModelFactory, owner: EditForSalePostFragment) : this({ EditForSalePostViewModel(factory.dependencies.feedRepository.get(), owner.post) })

    /**
     * Ignores modelClass and casts whatever the producer builds, so a request for a different
     * class fails with ClassCastException where the result is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = producer() as T
}
