package unnamed

import android.os.Bundle
import com.lansavio.mobile.infrastructure.media.gallery.GalleryViewModel

/**
 * The arguments of the image gallery destination: the items to page through and the one shown
 * first. The bundle keys are the argument names the gallery reads.
 */
data class ImageGalleryArgs(
    @JvmField val items: Array<GalleryViewModel>,
    @JvmField val position: Int,
) {
    fun toBundle(): Bundle = Bundle().apply {
        putParcelableArray("assets", items)
        putInt("startPosition", position)
    }
}
