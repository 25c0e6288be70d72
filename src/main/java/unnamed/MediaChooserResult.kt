package unnamed

import android.net.Uri

/** What the media chooser gave back: nothing, some images, or a video. */
sealed class MediaChooserResult

/** The chooser was cancelled, or the picked files were not all images and at most one video. */
object NoMediaSelected : MediaChooserResult()

class ImagesSelected(val uris: Array<Uri>) : MediaChooserResult()

class VideoSelected(val uris: Array<Uri>) : MediaChooserResult()
