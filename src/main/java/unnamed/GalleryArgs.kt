/*
 * toBundle and fromBundle map the three fields to and from the same three keys and must stay in
 * step. Only the items are required when reading; the start position falls back to 0 and the wrap
 * flag to false when their keys are absent.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs
import com.lansavio.mobile.infrastructure.media.gallery.GalleryViewModel

/**
 * The image gallery activity's arguments, as ToImageGalleryAction puts them: the items
 * ("assets"), the one shown first ("startPosition") and whether paging wraps around ("loopMedia").
 */
data class GalleryArgs(
    @JvmField val items: Array<GalleryViewModel>,
    @JvmField val position: Int = 0,
    @JvmField val enabled: Boolean = false,
) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply {
        putParcelableArray("assets", items)
        putInt("startPosition", position)
        putBoolean("loopMedia", enabled)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GalleryArgs {
            // The bundle needs a class loader that knows the gallery item classes before the
            // parcelable array can be read back.
            bundle.classLoader = GalleryArgs::class.java.classLoader
            // A bundle without the key is rejected with IllegalArgumentException.
            require(bundle.containsKey("assets")) { "Required argument \"assets\" is missing and does not have an android:defaultValue" }
            // A key holding null is rejected too; an element that is not a gallery item fails the
            // cast.
            val items = bundle.getParcelableArray("assets")?.map { it as GalleryViewModel }?.toTypedArray()
                ?: throw IllegalArgumentException("Argument \"assets\" is marked as non-null but was passed a null value.")
            val position = if (bundle.containsKey("startPosition")) bundle.getInt("startPosition") else 0
            val enabled = if (bundle.containsKey("loopMedia")) bundle.getBoolean("loopMedia") else false
            return GalleryArgs(items, position, enabled)
        }
    }
}
