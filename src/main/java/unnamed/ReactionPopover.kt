package unnamed

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import com.lansavio.mobile.R
import com.lansavio.repository.feed.models.reaction.ReactionKind

/**
 * The row of reactions shown above a react button. Tapping one closes the popover and passes its
 * kind to [onReactionClicked]; the current reaction is shown selected.
 */
class ReactionPopover(
    root: ViewGroup,
    private val onReactionClicked: (ReactionKind) -> Unit,
) {
    private val popup = AnchoredPopup(R.layout.layout_reaction_popover, root)

    @JvmField
    val popupWindow = popup.popupWindow

    private val buttons: Map<ReactionKind, ImageButton> = mapOf(
        ReactionKind.LIKE to R.id.button_reaction_like,
        ReactionKind.AMEN to R.id.button_reaction_amen,
        ReactionKind.PRAYING to R.id.button_reaction_praying,
        ReactionKind.AGREE to R.id.button_reaction_agree,
        ReactionKind.PRAISE_THE_LORD to R.id.button_reaction_praise,
        ReactionKind.STAND_FIRM to R.id.button_reaction_stand_firm,
    ).mapValues { (_, id) -> popup.contentView.findViewById<ImageButton>(id)!! }

    init {
        buttons.forEach { (kind, button) ->
            button.setOnClickListener {
                popupWindow.dismiss()
                onReactionClicked(kind)
            }
        }
    }

    /** Marks [kind] as the user's reaction; null marks none. */
    fun setReaction(kind: ReactionKind?) {
        buttons.forEach { (buttonKind, button) -> button.isSelected = buttonKind == kind }
    }

    @JvmOverloads
    fun show(anchor: View, xOffset: Int = 0, yOffset: Int = 0) {
        val location = IntArray(2)
        anchor.getLocationInWindow(location)
        popup.show(anchor, location[0] + xOffset, location[1] - anchor.height + yOffset, Gravity.TOP or Gravity.START)
    }
}
