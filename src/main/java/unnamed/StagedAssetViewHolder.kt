package unnamed

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.google.android.material.chip.Chip
import com.lansavio.mobile.R
import com.lansavio.mobile.infrastructure.media.staging.ImageUploadState

/** The holders of staged images. */
sealed class StagedAssetViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /** A staged image: the picture, its upload progress, retry and remove. */
    class ImageViewHolder(itemView: View) : StagedAssetViewHolder(itemView) {
        val image: ImageView = itemView.findViewById(R.id.image_staged)!!
        val progress: ProgressBar? = itemView.findViewById(R.id.progress_image_uploading)
        val progressBackground: View? = itemView.findViewById(R.id.background_image_uploading)
        val retry: Chip? = itemView.findViewById(R.id.chip_retry)
        val remove: ImageButton? = itemView.findViewById(R.id.button_remove)
    }
}

/**
 * The feedback screen's staged screenshots. A tap on an image opens the gallery at it, retry
 * stages a failed upload again, remove drops it; the screen sets the three callbacks.
 */
class FeedbackImageAdapter :
    ListAdapter<StagedImageState, StagedAssetViewHolder.ImageViewHolder>(StagedImageDiff) {

    var onRetry: (StagedImageState) -> Unit = {}
    var onRemove: (StagedImageState) -> Unit = {}
    var onOpenGallery: (Uri) -> Unit = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StagedAssetViewHolder.ImageViewHolder =
        StagedAssetViewHolder.ImageViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.list_item_staged_image, parent, false),
        )

    override fun onBindViewHolder(holder: StagedAssetViewHolder.ImageViewHolder, position: Int) {
        val item = getItem(position)
        val localUri = item.value.localUri
        // The local URI is the shared-element transition name of the gallery opened from here.
        holder.image.transitionName = localUri
        holder.image.load(localUri)
        val uploading = item.status == ImageUploadState.IN_PROGRESS
        holder.progress?.isVisible = uploading
        holder.progressBackground?.isVisible = uploading
        holder.retry?.isGone = item.status != ImageUploadState.FAILED
        holder.retry?.setOnClickListener { onRetry(item) }
        holder.remove?.setOnClickListener { onRemove(item) }
        holder.image.setOnClickListener { onOpenGallery(Uri.parse(localUri)) }
    }

    private object StagedImageDiff : DiffUtil.ItemCallback<StagedImageState>() {
        override fun areItemsTheSame(oldItem: StagedImageState, newItem: StagedImageState): Boolean =
            oldItem.value.localUri == newItem.value.localUri

        override fun areContentsTheSame(oldItem: StagedImageState, newItem: StagedImageState): Boolean =
            oldItem == newItem
    }
}
