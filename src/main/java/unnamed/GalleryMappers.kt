package unnamed

import com.lansavio.mobile.infrastructure.media.gallery.GalleryViewModel
import com.lansavio.repository.models.assets.AmberAsset

/**
 * The gallery page of an asset: an image set shows its largest image, a file its preview, a video
 * its URI.
 */
fun AmberAsset.toGalleryViewModel(): GalleryViewModel = when (this) {
    is AmberAsset.ImageSet -> GalleryViewModel.Image((large ?: source).uri)
    is AmberAsset.File -> GalleryViewModel.File(this)
    is AmberAsset.Video -> GalleryViewModel.Image(uri)
    else -> GalleryViewModel.Image(id)
}
