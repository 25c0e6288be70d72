package unnamed

import android.os.Bundle
import android.os.Parcelable
import com.lansavio.repository.models.sermon.Sermon
import java.io.Serializable

/**
 * What the sermon player service is asked to play: the sermon and whether to start at once, read
 * from the start intent's extras under the player destination's argument names.
 */
data class PlaybackRequest(val sermon: Sermon, val autoPlay: Boolean) {

    fun toBundle(): Bundle = Bundle().apply {
        putParcelable("sermon", sermon)
        putBoolean("autoplay", autoPlay)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PlaybackRequest {
            bundle.classLoader = PlaybackRequest::class.java.classLoader
            require(bundle.containsKey("sermon")) { "Required argument \"sermon\" is missing and does not have an android:defaultValue" }
            val sermon = if (Parcelable::class.java.isAssignableFrom(Sermon::class.java) ||
                Serializable::class.java.isAssignableFrom(Sermon::class.java)
            ) {
                bundle.get("sermon") as Sermon?
            } else {
                throw UnsupportedOperationException(Sermon::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            } ?: throw IllegalArgumentException("Argument \"sermon\" is marked as non-null but was passed a null value.")
            val autoPlay = if (bundle.containsKey("autoplay")) bundle.getBoolean("autoplay") else false
            return PlaybackRequest(sermon, autoPlay)
        }
    }
}
