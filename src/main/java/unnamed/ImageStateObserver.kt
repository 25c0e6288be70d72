package unnamed

import android.view.View
import androidx.lifecycle.Observer
import coil.Coil
import coil.request.ImageRequest
import com.lansavio.mobile.R
import com.lansavio.mobile.infrastructure.media.staging.ImageUploadState
import com.lansavio.mobile.posts.composer.article.ArticlePostEditorFragment

/**
 * Shows the article's cover as it is staged: the add button without a cover; otherwise the image,
 * covered by a progress spinner while it uploads and offering a retry when the upload failed.
 * Posting is re-checked on every change.
 */
class ImageStateObserver(private val fragment: ArticlePostEditorFragment) : Observer<StagedAssetState?> {
    override fun onChanged(value: StagedAssetState?) {
        val root = fragment.view ?: return
        val image = value?.localImage
        root.findViewById<View>(R.id.button_cover_photo)?.visibility = if (image == null) View.VISIBLE else View.GONE
        root.findViewById<View>(R.id.container_cover_image)?.visibility = if (image == null) View.GONE else View.VISIBLE
        if (image != null) {
            root.findViewById<View>(R.id.image_staged)?.let { imageView ->
                val data: Any = image.amberAsset?.small?.uri ?: image.localUri
                val request = ImageRequest.Builder(imageView.context)
                    .data(data)
                    .target(imageView as android.widget.ImageView)
                    .build()
                Coil.imageLoader(imageView.context).enqueue(request)
            }
        }
        val uploading = value?.state == ImageUploadState.IN_PROGRESS
        root.findViewById<View>(R.id.progress_image_uploading)?.visibility = if (uploading) View.VISIBLE else View.GONE
        root.findViewById<View>(R.id.background_image_uploading)?.visibility = if (uploading) View.VISIBLE else View.GONE
        root.findViewById<View>(R.id.chip_retry)?.visibility =
            if (value?.state == ImageUploadState.FAILED) View.VISIBLE else View.GONE
        fragment.viewModel.isPostEnabled.value = fragment.isPostingEnabled
    }
}
