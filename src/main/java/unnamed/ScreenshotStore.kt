package unnamed

import android.app.Activity

/** A screenshot taken for feedback: the path of the saved image, null when there is none. */
data class StoredScreenshot(val path: String?)

/**
 * Where the shake feedback activity finds its screenshot: the "screenshot_key" extra of the
 * intent that started it.
 */
object ScreenshotStore {
    fun load(activity: Activity): StoredScreenshot =
        StoredScreenshot(activity.intent?.getStringExtra("screenshot_key"))
}
