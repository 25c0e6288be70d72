package unnamed

import android.net.Uri

/** takeScreenshot's result when the screenshot was written: [uri] points at the saved JPEG. */
data class ScreenshotSaved(val uri: Uri)

/** takeScreenshot's result when no screenshot could be taken. */
object ScreenshotFailed
