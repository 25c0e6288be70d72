package unnamed

import android.view.View
import androidx.lifecycle.Observer

/** Lifts a bar by the given elevation once the list under it is scrolled, and lowers it at the top. */
class ElevationObserver(private val view: View?, private val elevation: Int) : Observer<Int?> {
    override fun onChanged(value: Int?) {
        view?.elevation = if ((value ?: 0) > 0) elevation.toFloat() else 0f
    }
}
