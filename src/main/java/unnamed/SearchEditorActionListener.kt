package unnamed

import android.view.KeyEvent
import android.widget.TextView
import com.lansavio.mobile.posts.composer.destinationpicker.DestinationPickerDialog

/**
 * The search action of the destination picker's search field: it asks the picker to search for
 * what was typed, and consumes the action.
 */
class SearchEditorActionListener(private val dialog: DestinationPickerDialog) : TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        dialog.viewModel.shouldSubmitQuery.value = true
        return true
    }
}
