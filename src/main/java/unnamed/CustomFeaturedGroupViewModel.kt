package unnamed

import androidx.lifecycle.ViewModel

/** Keeps the custom featured group page's scroll position across its views. */
class CustomFeaturedGroupViewModel : ViewModel() {
    /** The first visible section when one was last clicked; null before any click. */
    var scrollPosition: Int? = null
}
