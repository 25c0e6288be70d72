package unnamed

import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.LayoutRes
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

/** The activity hosting this screen, whose toolbar ([progressHost]) screens adjust. */
val Fragment.dispatcher: AppCompatActivity? get() = AppUtils2.getDispatcherElement(this)

/** Shows or hides the toolbar's title. */
fun ActionBar.setTitleVisible(visible: Boolean) = setDisplayShowTitleEnabled(visible)

/** Shows or hides the toolbar's custom view (a screen's search field). */
fun ActionBar.setSearchVisible(visible: Boolean) = setDisplayShowCustomEnabled(visible)

/** Puts [layoutId] in the toolbar as its custom view. */
fun ActionBar.setToolbarLayout(@LayoutRes layoutId: Int) = setCustomView(layoutId)

/** The toolbar's up icon; null puts back the theme's and hides it. */
fun ActionBar.setNavigationIcon(icon: Drawable?) {
    setHomeAsUpIndicator(icon)
    setDisplayHomeAsUpEnabled(icon != null)
}

/**
 * What the up icon does. The action bar hands up clicks to the activity's options menu, so only
 * clearing (null) is supported, which leaves that default in place.
 */
fun ActionBar.setNavigationListener(listener: View.OnClickListener?) {
    require(listener == null) { "The action bar's up button goes through onOptionsItemSelected" }
}

/** The activity hosting this screen (see [dispatcher]). */
fun Fragment.getDispatcherElement(): AppCompatActivity? = AppUtils2.getDispatcherElement(this)

/** The host's toolbar, as an action bar. */
fun AppCompatActivity.getTitleBar(): ActionBar? = supportActionBar

/** Shows or hides the toolbar's custom view. */
fun ActionBar.setCustomViewShown(shown: Boolean) = setDisplayShowCustomEnabled(shown)

/** Shows or hides the toolbar's title. */
fun ActionBar.setTitleShown(shown: Boolean) = setDisplayShowTitleEnabled(shown)

/** Inflates [layoutId] as the toolbar's custom view. */
fun ActionBar.setCustomLayout(@LayoutRes layoutId: Int) = setCustomView(layoutId)

/** Opens [uri] in the browser; false when no app can. */
fun launchBrowser(uri: android.net.Uri, context: android.content.Context): Boolean = LinkUtils.openInBrowser(uri, context)
