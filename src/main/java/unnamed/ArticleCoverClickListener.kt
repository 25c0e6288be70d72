/*
 * On a tap, wraps the cover's largest image as the gallery's only entry, navigates from the
 * fragment to the image gallery starting at index 0, and then records the gallery visit.
 */
package unnamed

import android.view.View
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.lansavio.mobile.infrastructure.media.gallery.GalleryViewModel
import com.lansavio.mobile.infrastructure.usage.UsageEvent
import com.lansavio.repository.models.assets.AmberAsset
import com.lansavio.repository.models.assets.largestImage

/**
 * A tap on an article's cover: the gallery opens on the full-size cover, the one image it shows.
 */
class ArticleCoverClickListener(
    private val cover: AmberAsset.ImageSet,
    private val fragment: ArticlePostFragment,
) : View.OnClickListener {
    override fun onClick(view: View) {
        val images = arrayOf<GalleryViewModel>(GalleryViewModel.Image(cover.largestImage.uri))
        fragment.findNavController().navigate(ToImageGalleryAction(images, 0, true), null as NavOptions?)
        // The visit is always reported as not staged, and its count is always 1 because the list
        // is built from one cover.
        fragment.usageReporter.trackWithProperties(
            UsageEvent.NAVIGATION_VISIT_ASSET_GALLERY,
            mutableMapOf<String, Any>("isStaged" to false, "count" to images.size),
        )
    }
}
