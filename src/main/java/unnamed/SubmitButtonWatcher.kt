/*
 * Sets the submit button's enabled state once from the input's current text, then again from the
 * new text after every edit.
 */
package unnamed

import android.text.Editable
import android.text.TextWatcher
import android.widget.Button
import android.widget.EditText

/** Enables the submit button only while the input holds some non-blank text. */
class SubmitButtonWatcher(private val submit: Button, private val input: EditText) : TextWatcher {
    /**
     * Without this the button keeps its layout state until the first edit, even when the input
     * starts filled.
     */
    init {
        submit.isEnabled = !input.text.isNullOrBlank()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        submit.isEnabled = !s.isNullOrBlank()
    }
}
