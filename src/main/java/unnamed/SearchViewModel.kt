package unnamed

import androidx.lifecycle.ViewModel

/** Keeps a search screen's last submitted query across its views. */
class SearchViewModel : ViewModel() {
    var query: String = ""
}
