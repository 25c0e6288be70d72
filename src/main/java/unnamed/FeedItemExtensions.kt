@file:JvmName("FeedItemExtensions")

package unnamed

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.Navigator
import androidx.navigation.Navigation
import com.lansavio.mobile.R
import com.lansavio.mobile.infrastructure.media.gallery.GalleryViewModel
import com.lansavio.repository.feed.models.Bulletin
import com.lansavio.repository.feed.models.EventItem
import com.lansavio.repository.feed.models.FeedItem
import com.lansavio.repository.feed.models.Newsletter
import com.lansavio.repository.feed.models.reaction.ReactionKind
import com.lansavio.repository.models.assets.AmberAsset
import com.lansavio.repository.models.post.PostAction

/** Marks what the post, event and reply binders run for: a feed holder or a detail screen. */
interface ViewCreatedListener

/** A holder or screen that shows replies (the receiver of populateReply). */
interface ReplyHolder

/** What a shown reply reports back: its reaction, its images, its reactions label. */
interface ReplyEventListener {
    fun reactionClicked(kind: ReactionKind)

    fun onGalleryClicked(startingIndex: Int, assets: List<AmberAsset>)

    fun onReactionsClicked()
}

/** Every feed item carries its replies. */
typealias ReplyContainer = FeedItem

fun FeedItem.canReact(): Boolean = actions.contains(PostAction.REACT)

fun FeedItem.canReply(): Boolean = actions.contains(PostAction.REPLY)

/** All reactions of the item, whatever their kind. */
val FeedItem.reactionCount: Int get() = reactionCounts.values.sum()

/** The web page an event, bulletin or newsletter opens, as they have no screen of their own. */
val FeedItem.linkUrl: String
    get() = when (this) {
        is EventItem -> "https://community.example/events/${calendarItem.id}"
        is Bulletin -> "https://community.example/bulletins/$id"
        is Newsletter -> "https://community.example/newsletters/$id"
        else -> "https://app.example/posts/$id"
    }

/** The navigation controller of the graph this view is shown in. */
fun View.navController(): NavController = Navigation.findNavController(this)

/** The navigation controller of the app's main host (R.id.nav_host), above any nested host. */
fun Fragment.hostNavController(): NavController =
    Navigation.findNavController(requireActivity(), R.id.nav_host)

/** Navigates along [deepLink] when the current destination knows the action. */
fun NavController.navigateTo(deepLink: NavDirections, screenTransition: Navigator.Extras? = null) {
    val current = currentDestination ?: graph
    if (current.getAction(deepLink.actionId) != null || graph.getAction(deepLink.actionId) != null) {
        if (screenTransition != null) navigate(deepLink, screenTransition) else navigate(deepLink)
    }
}

/** The gallery's model of an asset: an image set shows its full-size image, a file itself. */
fun AmberAsset.toGalleryModel(): GalleryViewModel = when (this) {
    is AmberAsset.ImageSet -> GalleryViewModel.Image(source.uri)
    is AmberAsset.File -> GalleryViewModel.File(this)
    else -> throw IllegalArgumentException("$this can't be shown in the gallery")
}

object GalleryNavigation {
    /** Opens the image gallery on [models] at [startingIndex], without looping. */
    @JvmStatic
    fun galleryDirections(models: Array<GalleryViewModel>, startingIndex: Int): NavDirections =
        ToImageGalleryAction(models, startingIndex, false)
}
