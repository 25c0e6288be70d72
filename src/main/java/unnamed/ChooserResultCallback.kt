package unnamed

import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import androidx.core.content.MimeTypeFilter
import com.lansavio.mobile.infrastructure.media.chooser.MediaChooserType

/**
 * Hands the files picked through [launcher] to its callback: at most one video as VideoSelected,
 * the images as ImagesSelected, and NoMediaSelected when the picker was cancelled or a picked file
 * is neither an image nor the first video. (MultiCallback, the merged class that also did this,
 * is left out of the build.)
 */
class ChooserResultCallback(private val launcher: ImagePickerLauncher) : ActivityResultCallback<Array<Uri>?> {

    override fun onActivityResult(result: Array<Uri>?) {
        var videoUri: Uri? = null
        // The pending request is cleared before the result is handled, so it is never reused.
        launcher.pendingUri = null
        launcher.cameraUri = null

        if (result == null) {
            launcher.callback.invoke(NoMediaSelected)
            return
        }
        val contentResolver = launcher.context.contentResolver
        val images = ArrayList<Uri>()
        for (uri in result) {
            // Read permission is persisted only for URIs from another authority.
            if (uri.authority != launcher.authority) {
                contentResolver.takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            val mimeType = contentResolver.getType(uri)
            // Only the first video is taken; any later one must pass as an image.
            if (MimeTypeFilter.matches(mimeType, MediaChooserType.VIDEO.mimeTypes.first()) && videoUri == null) {
                videoUri = uri
                continue
            }
            // A second video or any non-image rejects the whole selection.
            if (!MimeTypeFilter.matches(mimeType, MediaChooserType.IMAGE.mimeTypes.first())) {
                launcher.callback.invoke(NoMediaSelected)
                return
            }
            images.add(uri)
        }
        videoUri?.let { launcher.callback.invoke(VideoSelected(arrayOf(it))) }
        // A video and images can both come from one result; an empty selection posts nothing.
        if (images.isNotEmpty()) {
            launcher.callback.invoke(ImagesSelected(images.toTypedArray()))
        }
    }
}
