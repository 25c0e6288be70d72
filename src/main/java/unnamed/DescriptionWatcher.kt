package unnamed

import android.text.Editable
import android.text.TextWatcher
import com.lansavio.mobile.feedback.shake.ShakeFeedbackFragment

/**
 * Watches the shake feedback description: the send button is enabled only while the description
 * is not empty.
 */
class DescriptionWatcher(private val fragment: ShakeFeedbackFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        fragment.sendFeedbackButton?.isEnabled = !s.isNullOrEmpty()
    }
}
