package unnamed

import android.os.Bundle
import androidx.lifecycle.ViewModel

/**
 * Keeps a web fragment's WebView state across view re-creation: the fragment saves it here and
 * restores it once when its view comes back.
 */
class BaseWebViewModel : ViewModel() {
    var savedState: Bundle? = null
}
