package unnamed

import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavDirections
import com.lansavio.mobile.R

/**
 * Opens [uri] in the app's web screen (dest_web, PresetWebFragment), titled [title] when given.
 */
data class OpenUriAction(val uri: Uri, val title: String?) : NavDirections {
    override fun getActionId(): Int = R.id.to_web

    override fun getArguments(): Bundle = Bundle().apply {
        putParcelable("url", uri)
        putString("title", title)
    }
}
