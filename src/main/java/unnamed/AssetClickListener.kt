/*
 * Turns a click into one of four actions, picked by a private kind code that only the matching
 * constructor sets. onClick casts the untyped items and target fields back to the types that
 * constructor stored. Kinds 0 and 2 open an image gallery at the clicked position and then report
 * a usage event. Kind 1 opens a post's preview URL. Kind 3 hands the position and assets to a
 * caller-supplied callback.
 */
package unnamed

import android.net.Uri
import android.text.style.ImageSpan
import android.view.View
import androidx.navigation.NavOptions
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import com.lansavio.mobile.infrastructure.media.gallery.GalleryViewModel
import com.lansavio.mobile.infrastructure.usage.UsageEvent
import com.lansavio.mobile.posts.ExternalUrlErrorListener
import com.lansavio.repository.feed.models.Post
import com.lansavio.repository.models.assets.AmberAsset
import unnamed.LinkClickHandler as ArticleHost

/**
 * Because this constructor is private, each kind comes with the one type pair its public
 * constructor accepts, and the casts in onClick depend on that.
 */
class AssetClickListener private constructor(

    private val kind: Int,
    private val items: Any?,
    private val target: Any?,
    private val position: Int

) : View.OnClickListener {

    constructor(imageSpans: List<ImageSpan>, fragment: ArticleHost?, position: Int)
        : this(kind = 0, items = imageSpans, target = fragment, position = position)

    constructor(post: Post, root: View, position: Int)
        : this(kind = 1, items = post, target = root, position = position)

    constructor(assets: List<AmberAsset>, position: Int, usageReporter: UsageReporter)
        : this(kind = 2, items = assets, target = usageReporter, position = position)

    constructor(onAssetClicked: (Int, List<AmberAsset>) -> Unit, position: Int, assets: List<AmberAsset>)
        : this(kind = 3, items = assets, target = onAssetClicked, position = position)

    // kind tells which constructor built this listener
    override fun onClick(view: View) {
        val reportEventId = UsageEvent.NAVIGATION_VISIT_ASSET_GALLERY
        when(kind) {
            0 -> {
                // Smart-casts items for the rest of this branch.
                @Suppress("UNCHECKED_CAST" /* class invariant */) items as List<ImageSpan>
                val fragment = target
                val position = position
                // Every span must have a non-null source, because !! throws on the first null one.
                val imageAssets: Array<GalleryViewModel> = items.map { GalleryViewModel.Image(it.source!!) }.toTypedArray()
                // With no host fragment, the click does nothing: no navigation and no usage
                // report.
                if (fragment != null) {
                    // The host must be an ArticlePostFragment, since it supplies both the nav
                    // controller and the usage reporter.
                    val articleFragment = fragment as ArticlePostFragment
                    articleFragment.findNavController().navigate(
                        ToImageGalleryAction(
                            imageAssets,
                            position, true
                        ),
                        null as NavOptions?
                    )
                    val isStaged = false
                    val count = imageAssets.size
                    // For example, three spans report isStaged false and count 3.
                    val properties: MutableMap<String, Any> = mutableMapOf(
                        "isStaged" to isStaged,
                        "count" to count
                    )
                    articleFragment.usageReporter.trackWithProperties(reportEventId, properties)
                }
            }

            1 -> {
                val post = items as Post
                val root = target as View
                val position = position
                // Returns quietly when the post is not a PreviewProvider or has no preview URL.
                val url = (post as? PreviewProvider)?.preview?.url ?: return
                val uri = Uri.parse(url)
                // The root view and position go to the error listener, which is used when the URI
                // cannot be opened.
                LinkUtils.openUriOrFallback(uri, view.context, ExternalUrlErrorListener(root, position))
            }

            2 -> {
                @Suppress("UNCHECKED_CAST" /* class invariant */) items as List<AmberAsset>
                val position = position
                val usageReporter = target as UsageReporter
                val assets = items.map { it.toGalleryModel() }.toTypedArray()
                // The nav controller is found from the clicked view, not from a fragment.
                view.findNavController().navigate(
                    ToImageGalleryAction(
                        assets,
                        position, true
                    ),
                    null as NavOptions?
                )
                val isStaged = false
                val count = assets.size
                val properties: MutableMap<String, Any> = mutableMapOf(
                    "isStaged" to isStaged,
                    "count" to count
                )
                usageReporter.trackWithProperties(reportEventId, properties)
            }

            else -> {
                // Reached only by kind 3, the callback constructor.
                @Suppress("UNCHECKED_CAST" /* class invariant */) val target = target as (Int, List<AmberAsset>) -> Unit
                val position = position
                val assets = items as List<AmberAsset>
                target(position, assets)
            }
        }
    }
}
