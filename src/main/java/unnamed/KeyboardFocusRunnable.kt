package unnamed

import android.widget.EditText
import androidx.core.view.WindowInsetsCompat
import com.lansavio.mobile.infrastructure.view.insetsControllerCompat

/**
 * Second focus pass for a post body, run on the next animation frame: a field that lost focus
 * while the composer was still laying out gets it back, and the keyboard is asked for again.
 */
class KeyboardFocusRunnable(private val editText: EditText) : Runnable {
    override fun run() {
        editText.requestFocus()
        editText.insetsControllerCompat()?.show(WindowInsetsCompat.Type.ime())
    }
}
