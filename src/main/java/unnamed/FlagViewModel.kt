package unnamed

import androidx.lifecycle.ViewModel

/** The product of ViewModelFactory's type 0: a view model holding the flag it was built with. */
class FlagViewModel(val flag: Boolean) : ViewModel()
