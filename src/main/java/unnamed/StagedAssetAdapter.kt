/*
 * Binds staged attachments to a RecyclerView in three row layouts picked by asset class: images,
 * files and videos. Each bind sets the row's upload-state visuals and gives remove, retry and row
 * clicks a StagedItemClickListener that holds this adapter, the item and an integer code. Video
 * rows host a VideoPlayerFragment kept in fragmentManager under the asset key: a bind finds or
 * creates it and attaches its view to the row, and onViewRecycled detaches and removes it again.
 * Recycling a video row reads the view model that its bind stored, so the two must run in that
 * order.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentFactory
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import androidx.fragment.app.commitNow
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import coil.load
import coil.loadAny
import coil.transform.RoundedCornersTransformation
import com.lansavio.mobile.R
import com.lansavio.mobile.infrastructure.media.CropTransformation
import com.lansavio.mobile.infrastructure.media.staging.ImageUploadState
import com.lansavio.mobile.infrastructure.media.video.Video
import com.lansavio.mobile.infrastructure.media.video.VideoPlayerFragment
import com.lansavio.mobile.infrastructure.view.RoundedCornerImageView
import com.google.android.material.chip.Chip
import unnamed.IncompleteMediaRequest as PendingUpload
import unnamed.UploadingMediaRequest as UploadingProgress

/**
 * StagedAssetDiffCallback decides which rows submitList rebinds.
 */
class StagedAssetAdapter(
    private val fragmentFactory: FragmentFactory,
    private val fragmentManager: FragmentManager,
    private val stagedAssetEventListener: StagedAssetListener,
) : ListAdapter<StagedAssetViewModel<*>, RecyclerView.ViewHolder>(StagedAssetDiffCallback) {

    /** The listener under the name the Java click listener of the rows reads it by. */
    @JvmField val actionListener: StagedAssetListener = stagedAssetEventListener

    // View types: 0 = image, 1 = file, 2 = video
    override fun getItemViewType(position: Int): Int {
        // Anything neither image nor file becomes type 2, whose bind casts the asset to
        // VideoAsset.
        return when (currentList[position].asset) {
            is ImageAsset -> 0
            is FileAsset -> 1
            else -> 2
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        (recyclerView.itemAnimator as? SimpleItemAnimator)?.run {
            // With change animations off, a row rebound on a state change is updated in place
            // instead of crossfading between two holders.
            supportsChangeAnimations = false
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val asset = currentList[position]
        when (holder) {
            is ImageViewHolder -> {
                val localImage = asset.asset as ImageAsset

                holder.image.transitionName = localImage.localUri

                holder.image.load(localImage.localUri) {
                    localImage.amberAsset?.small?.let { url ->
                        listener(
                            onSuccess = { _, _ ->
                                holder.image
                            }
                        )
                    }
                }.run {
                    // Image rows use codes 2, 3 and 4, file rows 0 and 1, video rows 5 and 6, so
                    // each control on each row kind passes its own code.
                    ViewCompat.requireViewById<ImageButton>(holder.itemView, R.id.button_remove).apply {
                        isEnabled = asset.enabled
                        setOnClickListener(
                            StagedItemClickListener(
                                this@StagedAssetAdapter,
                                asset,
                                2
                            )
                        )
                    }

                    ViewCompat.requireViewById<Chip>(holder.itemView, R.id.chip_retry).apply {
                        // isInvisible keeps the chip's space in the layout, so the row keeps its
                        // size whether or not the retry chip shows.
                        isInvisible = asset.uploadState != ImageUploadState.FAILED
                        isEnabled = asset.enabled
                        setOnClickListener(
                            StagedItemClickListener(
                                this@StagedAssetAdapter,
                                asset,
                                3
                            )
                        )
                    }

                    ViewCompat.requireViewById<View>(holder.itemView, R.id.background_image_uploading).apply {
                        // The overlay stays for FAILED too and clears only on SUCCEEDED, while the
                        // spinner shows only during IN_PROGRESS.
                        isVisible = asset.uploadState != ImageUploadState.SUCCEEDED
                    }

                    ViewCompat.requireViewById<ProgressBar>(holder.itemView, R.id.progress_image_uploading).apply {
                        isVisible = asset.uploadState == ImageUploadState.IN_PROGRESS
                    }

                    holder.itemView.setOnClickListener(
                        StagedItemClickListener(
                            this@StagedAssetAdapter,
                            asset,
                            4
                        )
                    )
                }
            }
            is FileViewHolder -> {
                asset.run {
                    val fileAsset = this.asset as FileAsset

                    holder.image.apply {
                        transitionName = fileAsset.file?.preview?.uri
                        clipToOutline = true

                        // Without a preview URI the color resource id itself is loaded, which
                        // loadAny accepts; the placeholder uses the same color while loading.
                        val previewResourceId =
                            fileAsset.file?.preview?.uri ?: R.color.gray5

                        loadAny(previewResourceId) {
                            placeholder(R.color.gray5)
                            val cornerRadius =
                                resources.getDimension(R.dimen.rounded_corner_radius)

                            // Transformations run in order, so the bitmap is cropped to its top
                            // before its corners are rounded at the dimension's radius.
                            transformations(
                                CropTransformation(CropTransformation.CropType.TOP),
                                RoundedCornersTransformation(cornerRadius, cornerRadius)
                            )
                        }
                    }

                    val stagedName = fileAsset.file?.name
                    // A null or blank name hides the label; text is only written when shown, so a
                    // hidden label may keep an earlier row's text.
                    val containerFile = !stagedName.isNullOrBlank()
                    ViewCompat.requireViewById<TextView>(holder.itemView, R.id.text_file_name).apply {
                        isVisible = containerFile
                        if (containerFile) {
                            text = stagedName
                        }
                    }

                    ViewCompat.requireViewById<ImageButton>(holder.itemView, R.id.button_remove).apply {
                        isEnabled = asset.enabled
                        setOnClickListener(
                            StagedItemClickListener(
                                this@StagedAssetAdapter,
                                asset,
                                0
                            )
                        )
                    }

                    holder.itemView.setOnClickListener(
                        StagedItemClickListener(
                            this@StagedAssetAdapter,
                            asset,
                            1
                        )
                    )
                }
            }
            is VideoViewHolder -> {
                // Stored so onViewRecycled can find this row's fragment by the asset key.
                holder.viewModel = asset
                // Video views are looked up with findViewById and null-checked, so a layout
                // lacking one just skips it, unlike the requireViewById lookups in the other
                // branches.
                holder.itemView.findViewById<ImageButton>(R.id.button_remove)
                    ?.setOnClickListener(
                        StagedItemClickListener(
                            this@StagedAssetAdapter,
                            asset,
                            5
                        )
                    )

                val progressBar =
                    holder.itemView.findViewById<ProgressBar>(R.id.progress_video_uploading)
                val backgroundView =
                    holder.itemView.findViewById<View>(R.id.background_video_uploading)
                val iconView = holder.itemView.findViewById<ImageView>(R.id.icon_video)
                val progressLabel = holder.itemView.findViewById<TextView>(R.id.text_progress_label)
                val iconRetry = holder.itemView.findViewById<Chip>(R.id.chip_retry)

                iconRetry
                    ?.setOnClickListener(
                        StagedItemClickListener(
                            this@StagedAssetAdapter,
                            asset,
                            6
                        )
                    )

                val videoAsset = asset.asset as VideoAsset
                val mediaStatus = videoAsset.result

                // Worked cases: an UploadingProgress shows bar, label, overlay and icon with retry
                // gone; an ErrorResult hides bar and label and shows retry over the overlay; a
                // MediaResult hides all five.
                val uploading =
                    mediaStatus !is MediaResult && mediaStatus !is ErrorResult

                if (progressBar != null) {
                    progressBar.isVisible = uploading
                }
                if (iconRetry != null) {
                    iconRetry.isGone = mediaStatus !is ErrorResult
                }

                if (progressLabel != null) {
                    progressLabel.isVisible = uploading
                }
                if (backgroundView != null) {
                    backgroundView.isGone = mediaStatus is MediaResult
                }
                if (iconView != null) {
                    iconView.isGone = mediaStatus is MediaResult
                }

                when (mediaStatus) {
                    is PendingUpload -> {
                        progressLabel?.text =
                            holder.itemView.context.getString(R.string.label_media_uploading)
                    }
                    is UploadingProgress -> {
                        progressBar?.run {
                            isIndeterminate = false
                            // The fraction is scaled by 100 and truncated, so 0.425 sets the bar
                            // to 42.
                            progress =
                                (mediaStatus.progress * 100).toInt()
                        }
                        progressLabel?.text =
                            holder.itemView.context.getString(R.string.label_media_uploading)
                    }
                    is MissingMediaRequest -> {
                        progressBar?.run {
                            // With no measurable progress the bar spins indeterminately under the
                            // processing label.
                            isIndeterminate = true
                        }
                        progressLabel?.text =
                            holder.itemView.context.getString(R.string.label_media_processing)
                    }
                    else -> {
                        // Handled by visibility checks above
                    }
                }

                val manager = fragmentManager
                // An existing fragment under the asset key is reused; otherwise fragmentFactory
                // creates one and commitNow adds it synchronously, so it is registered before its
                // view is attached below.
                val current = manager.findFragmentByTag(videoAsset.key) as VideoPlayerFragment?
                    ?: run {
                        val fragmentClass = VideoPlayerFragment::class
                        val classLoader = fragmentClass.java.classLoader!!
                        fragmentFactory.instantiate(classLoader, fragmentClass.java.name) as VideoPlayerFragment
                    }.apply {
                        manager.commitNow {
                            // Added with a tag but no container id, so the manager places no view;
                            // the adapter attaches it to the row itself.
                            add(this@apply, videoAsset.key)
                        }
                    }

                ViewCompat.requireViewById<ViewGroup>(holder.itemView, R.id.fragment_video_player)
                    .apply {
                        isVisible = true
                        // A view that already has a parent would make addView throw, so only an
                        // unattached view is added; a null view leaves the container empty.
                        if (current.view != null && current.view?.parent == null) {
                            addView(current.view)
                        }
                    }

                // Playback turns on only once the upload has a MediaResult.
                current.setPlaybackActive(mediaStatus is MediaResult)
                current.setVideo(Video(videoAsset.key, false, true, true, true, true))
            }
        }
    }

    /**
     * viewType comes from getItemViewType, so only 0 to 2 arrive here; any other value throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            0 -> {
                ImageViewHolder(
                    layoutInflater.inflate(
                        R.layout.list_item_staged_image,
                        parent,
                        false
                    )
                )
            }
            1 -> {
                FileViewHolder(
                    layoutInflater.inflate(
                        R.layout.list_item_staged_file,
                        parent,
                        false
                    )
                )
            }
            2 -> {
                VideoViewHolder(
                    layoutInflater.inflate(
                        R.layout.list_item_staged_video,
                        parent,
                        false
                    )
                )
            }
            else -> throw UnsupportedOperationException("Unsupported StagedAsset type")
        }
    }

    /**
     * Only video rows hold a fragment. Its view is taken out of the row first, so the recycled
     * layout is empty before the fragment removal, which commit runs asynchronously.
     */
    @Suppress("NestedBlockDepth")
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        when (holder) {
            is VideoViewHolder -> {
                val manager: FragmentManager = fragmentManager
                // viewModel is lateinit and set in onBindViewHolder; a video holder recycled
                // before any bind would throw here.
                val asset = holder.viewModel.asset as VideoAsset
                manager.findFragmentByTag(asset.key)
                    ?.let { fragment ->
                        (fragment.view?.parent as? ViewGroup)?.removeView(fragment.view)
                        manager.commit {
                            remove(fragment)
                        }
                    }
            }
        }
    }

    inner class ImageViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        /**
         * Looked up once per holder; requireViewById throws if the layout lacks the view.
         */
        val image: RoundedCornerImageView = ViewCompat.requireViewById(itemView, R.id.image_staged)
    }

    inner class FileViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val image: ImageView = ViewCompat.requireViewById(itemView, R.id.image_staged)
    }

    inner class VideoViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        /**
         * Set on each bind and read on recycle.
         */
        lateinit var viewModel: StagedAssetViewModel<*>
    }
}
