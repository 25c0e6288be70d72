package unnamed

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.upstream.DataSource
import com.lansavio.mobile.infrastructure.media.video.Video

/**
 * Holds the player of a VideoPlayerFragment, so playback outlives the fragment's view. The player
 * is released when the view model is cleared.
 */
class VideoPlayerViewModel(
    context: Context,
    @JvmField val dataSourceFactory: DataSource.Factory,
) : ViewModel() {
    @JvmField
    val player: Player = ExoPlayerBuilder(context).build()

    /** The video prepared in [player]; null when nothing is set. */
    @JvmField
    var video: Video? = null

    /** True while the full screen activity has the player. */
    @JvmField
    val isFullscreen = MutableLiveData(false)

    @JvmField
    val volumeMute = MutableLiveData(false)

    /** The play state saved on pause, restored when the view is created again. */
    @JvmField
    var playWhenReady = false

    override fun onCleared() {
        player.release()
    }
}
