package unnamed

import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

/**
 * A popup that shows [layoutResId], inflated against [root], next to an anchor view. Dismissing it
 * by any means runs [onDismiss].
 */
class AnchoredPopup @JvmOverloads constructor(
    layoutResId: Int,
    root: ViewGroup,
    focusable: Boolean = true,
) {
    @JvmField
    val contentView: View = LayoutInflater.from(root.context).inflate(layoutResId, root, false)

    @JvmField
    val popupWindow = PopupWindow(
        contentView,
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT,
        focusable,
    ).apply {
        setBackgroundDrawable(ColorDrawable(0))
        isOutsideTouchable = true
    }

    var onDismiss: () -> Unit = {}

    /** Where the popup sits against its anchor; only the default placement exists. */
    constructor(
        layoutResId: Int,
        root: ViewGroup,
        horizontalAnchor: PopupAnchorMode,
        verticalAnchor: PopupAnchorMode,
    ) : this(layoutResId, root)

    /** The inflated layout, under the name the message menu reads. */
    val content: View get() = contentView

    /** Shows the popup at [anchor]; [onDismissed] runs once it is dismissed. */
    fun show(anchor: View, onDismissed: () -> Unit) {
        onDismiss = onDismissed
        popupWindow.showAsDropDown(anchor)
    }

    init {
        popupWindow.setOnDismissListener { onDismiss() }
    }

    /** Shows the popup at [gravity] of the anchor's window, offset by [xOffset] and [yOffset]. */
    @JvmOverloads
    fun show(anchor: View, xOffset: Int = 0, yOffset: Int = 0, gravity: Int = Gravity.TOP or Gravity.START) {
        popupWindow.showAtLocation(anchor, gravity, xOffset, yOffset)
    }

    fun dismiss() {
        popupWindow.dismiss()
    }
}
