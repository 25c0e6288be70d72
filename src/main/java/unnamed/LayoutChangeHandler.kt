package unnamed

import android.view.View
import com.lansavio.mobile.infrastructure.mention.MentionSuggestionPopup

/** Moves the mention suggestions popup along whenever the composer's root is laid out anew. */
internal class LayoutChangeHandler(private val popup: MentionSuggestionPopup) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View?, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int,
    ) {
        popup.updatePosition()
    }
}
