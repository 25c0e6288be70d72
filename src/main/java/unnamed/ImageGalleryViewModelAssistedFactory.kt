package unnamed

import com.lansavio.mobile.infrastructure.media.gallery.GalleryViewModel

/**
 * Builds the gallery's view model from the activity's arguments; the view model needs nothing
 * else, so [dependencies] is only the graph it was injected from.
 */
class ImageGalleryViewModelAssistedFactory(@JvmField val dependencies: AppGraph) {
    fun create(items: List<GalleryViewModel>, position: Int, isCircular: Boolean): ImageGalleryViewModel =
        ImageGalleryViewModel(items, position, isCircular)
}
