package unnamed

import android.view.View
import android.widget.ImageView
import coil.imageLoader
import coil.request.ImageRequest
import coil.size.OriginalSize
import com.lansavio.mobile.R
import com.lansavio.repository.models.assets.CroppedAmberImage

/**
 * Loads a cropped cover once its view has been laid out, since the crop needs the view's width.
 * It removes itself after the first layout.
 */
class CroppedImageLayoutListener(
    private val cover: CroppedAmberImage,
    private val imageView: ImageView,
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        view: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int,
    ) {
        view.removeOnLayoutChangeListener(this)
        val request = ImageRequest.Builder(imageView.context)
            .data(cover.image.uri)
            .target(imageView)
            .placeholder(R.color.gray5)
            .size(OriginalSize)
            .transformations(CroppingTransformation(cover.croppingDimensions, imageView.width))
            .build()
        imageView.context.imageLoader.enqueue(request)
    }
}
