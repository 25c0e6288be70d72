package unnamed

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lansavio.mobile.infrastructure.media.gallery.GalleryViewModel

/**
 * State of the image gallery: the pages, the toolbar, the title position and the file shown.
 * With [isCircular] and more than one image, the pages are the images with a copy of the last
 * before the first and a copy of the first after the last, so paging wraps around: real
 * positions then run from 1 to images.size.
 */
class ImageGalleryViewModel(
    val images: List<GalleryViewModel>,
    startPosition: Int,
    val isCircular: Boolean,
) : ViewModel() {

    val galleryItems: LiveData<List<GalleryViewModel>> = MutableLiveData(
        if (isCircular && images.size > 1) listOf(images.last()) + images + listOf(images.first()) else images
    )
    val isToolbarVisible = MutableLiveData<Boolean>()
    val displayPosition = MutableLiveData<Int>()
    val pageChange = MutableLiveData<PageChange>()
    val isFile = MutableLiveData<Boolean>()
    val currentFileName = MutableLiveData<String>()
    val openFileEvent = MutableLiveData<Intent>()

    /** A jump from a wrap-around copy to its real page waits for the scroll to settle. */
    var isJumpPending = false

    /** The pager's position (of galleryItems). */
    var currentPosition = if (isCircular && images.size > 1) startPosition + 1 else startPosition

    init {
        pageChange.value = PageChange(currentPosition, false)
    }

    /** The page of the real item that a pager position shows (the position itself but for the copies). */
    fun toRealPosition(position: Int): Int {
        if (!isCircular || images.size <= 1) return position
        return when (position) {
            0 -> images.size
            images.size + 1 -> 1
            else -> position
        }
    }

    private val currentItem: GalleryViewModel?
        get() = galleryItems.value?.getOrNull(currentPosition)

    fun refreshFileDetails() {
        val file = currentItem as? GalleryViewModel.File
        isFile.value = file != null
        currentFileName.value = file?.asset?.name
    }

    fun openCurrentFile() {
        val file = currentItem as? GalleryViewModel.File ?: return
        openFileEvent.value = Intent(Intent.ACTION_VIEW, Uri.parse(file.asset.uri))
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }
}
