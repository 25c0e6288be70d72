package unnamed

import androidx.lifecycle.ViewModel

/** The product of ViewModelFactory's type 1: a view model with no state of its own. */
class BasicViewModel : ViewModel()
