/*
 * Builds a PopupWindow from an inflated layout and shows it against an anchor view, above or below
 * depending on the room available. The constructor inflates contentView, turns the PopupSize
 * settings into window dimensions, and ties dismissal to the parent leaving the window.
 * showRelativeTo then measures the content again to place the window. DismissListener passes every
 * dismissal on to the optional listener.
 */
package unnamed

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import com.lansavio.mobile.R
import kotlin.math.min
import unnamed.PopupSize as Size

/**
 * width and height take MeasuredSize (measured once here), WrapContent, or FixedSize in pixels,
 * and both default to MeasuredSize.
 */
open class PopupHelper(
    layoutId: Int,
    val parent: ViewGroup,
    focusable: Boolean = true,
    val width: Size = Size.MeasuredSize,
    val height: Size = Size.MeasuredSize,
) {
    /**
     * Inflated with parent supplying the layout params, but never added to parent.
     */
    val contentView: View

    val popupWindow: PopupWindow

    /**
     * Null means dismissals go unreported. DismissListener reads this at dismissal time, so it can
     * be set after construction.
     */
    var listener: Listener? = null

    init {
        val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        contentView = inflater.inflate(layoutId, parent, false)

        val measuredWidth = when (width) {
            Size.MeasuredSize -> {
                // A spec of 0 is UNSPECIFIED, so the view reports its unconstrained natural size.
                contentView.measure(0, 0)
                contentView.measuredWidth
            }
            // WRAP_CONTENT is passed to the window unchanged, so the window sizes itself when
            // shown.
            Size.WrapContent -> ViewGroup.LayoutParams.WRAP_CONTENT
            is Size.FixedSize -> width.size
        }

        val measuredHeight = when (height) {
            Size.MeasuredSize -> {
                contentView.measure(0, 0)
                contentView.measuredHeight
            }
            Size.WrapContent -> ViewGroup.LayoutParams.WRAP_CONTENT
            is Size.FixedSize -> height.size
        }

        popupWindow = PopupWindow(
            contentView,
            measuredWidth,
            measuredHeight,
            focusable,
        )

        popupWindow.elevation = parent.context.resources.getDimension(R.dimen.elevation)
        if (focusable) {
            // Keeps the soft keyboard hidden while the focusable popup holds focus.
            popupWindow.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
        }
        popupWindow.setOnDismissListener(DismissListener(this))

        // If the parent is detached, the window is dismissed at once and no listener is added.
        // Otherwise AttachListener dismisses it when the parent detaches.
        if (!ViewAttachCheck.isAttachedToWindow(parent)) {
            popupWindow.dismiss()
        } else {
            parent.addOnAttachStateChangeListener(
                AttachListener(parent, this),
            )
        }
    }

    fun showRelativeTo(
        anchor: View,
        xOffset: Int = 0,
        yOffset: Int = 0,
        belowYOffset: Int = 0,
        gravity: Int = Gravity.TOP or Gravity.START,
    ) {
        if (ViewAttachCheck.isAttachedToWindow(anchor)) {
            val anchorLocation = IntArray(2)
            anchor.getLocationInWindow(anchorLocation)
            val parentLocation = IntArray(2)
            parent.getLocationInWindow(parentLocation)

            var xShift = 0
            // The mask keeps the relative START/END bits, so only Gravity.END matches here, not
            // Gravity.RIGHT.
            val horizontalGravity = gravity and Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK
            if (horizontalGravity == Gravity.END) {
                // Right-aligns the popup with the anchor: an anchor width of 200 and a popup width
                // of 120 give a shift of 80.
                xShift = anchor.width - popupWidth
            }

            // TOP prefers a spot above the anchor and falls back to below. Any other vertical
            // gravity prefers below and falls back to above.
            if ((gravity and Gravity.VERTICAL_GRAVITY_MASK) == Gravity.TOP) {
                // Room above is the anchor's distance from the parent's top, less yOffset. An
                // anchor at 500, a parent at 100 and a yOffset of 10 give 390, which is enough for
                // a popup 300 high.
                if (anchorLocation[1] - parentLocation[1] - yOffset >= popupHeight) {
                    // showAsDropDown places the window below the anchor, so subtracting the anchor
                    // height and the popup height lifts the window's bottom to yOffset above the
                    // anchor's top.
                    popupWindow.showAsDropDown(
                        anchor,
                        xOffset + xShift,
                        -yOffset - anchor.height - popupHeight,
                    )
                } else {
                    popupWindow.showAsDropDown(
                        anchor,
                        xOffset + xShift,
                        belowYOffset,
                    )
                }
            } else {
                val parentBottom = parentLocation[1] + parent.height
                val screenHeight = parent.context.resources.displayMetrics.heightPixels
                // Room below ends at the lower of the parent's bottom and the screen height. A
                // parent at 100 and 1000 high on a 2000 screen, with an anchor at 700 and 50 high,
                // gives 1100 - 750 = 350.
                val availableHeight = min(parentBottom, screenHeight) - (anchorLocation[1] + anchor.height)
                // With a belowYOffset of 20, 330 is left, so a popup 300 high goes below.
                if (availableHeight - belowYOffset >= popupHeight) {
                    popupWindow.showAsDropDown(
                        anchor,
                        xOffset + xShift,
                        belowYOffset,
                    )
                } else {
                    popupWindow.showAsDropDown(
                        anchor,
                        xOffset + xShift,
                        -yOffset - anchor.height - popupHeight,
                    )
                }
            }
        } else {
            // Nothing is shown now; the anchor, gravity and offsets are handed to a
            // PopupAttachListener registered on the anchor.
            anchor.addOnAttachStateChangeListener(
                PopupAttachListener(anchor, anchor, this, gravity, yOffset, xOffset, belowYOffset),
            )
        }
    }

    fun showWithOffset(
        anchor: View,
        xOffset: Int = 0,
        yOffset: Int = 0,
        gravity: Int = Gravity.TOP or Gravity.START,
    ) {
        // The same vertical offset is used above and below the anchor
        showRelativeTo(anchor, xOffset, yOffset, yOffset, gravity)
    }

    /**
     * WrapContent is measured here because placement needs a pixel height, not the WRAP_CONTENT
     * constant. Every read remeasures contentView unless the size is fixed.
     */
    private val popupHeight: Int
        get() = when (height) {
            Size.MeasuredSize -> {
                contentView.measure(0, 0)
                contentView.measuredHeight
            }
            Size.WrapContent -> {
                contentView.measure(0, 0)
                contentView.measuredHeight
            }
            is Size.FixedSize -> height.size
        }

    /**
     * Follows the same rules as popupHeight, giving the width used for END alignment.
     */
    private val popupWidth: Int
        get() = when (width) {
            Size.MeasuredSize -> {
                contentView.measure(0, 0)
                contentView.measuredWidth
            }
            Size.WrapContent -> {
                contentView.measure(0, 0)
                contentView.measuredWidth
            }
            is Size.FixedSize -> width.size
        }

    /** Told when the popup is dismissed, by any means. */
    interface Listener {
        fun onDismiss()
    }

    /** Passes the window's dismissal on to [listener]. */
    class DismissListener(private val popup: PopupHelper) : PopupWindow.OnDismissListener {
        override fun onDismiss() {
            popup.listener?.onDismiss()
        }
    }

    /** Dismisses the popup once its parent leaves the window. */
    class AttachListener(private val parent: View, private val popup: PopupHelper) : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {}

        override fun onViewDetachedFromWindow(v: View) {
            popup.popupWindow.dismiss()
            // Removed after the first detach, so it dismisses only once.
            parent.removeOnAttachStateChangeListener(this)
        }
    }

    /** Whether a view is attached to a window. */
    object ViewAttachCheck {
        fun isAttachedToWindow(view: View): Boolean = androidx.core.view.ViewCompat.isAttachedToWindow(view)
    }

    /**
     * Each call remeasures contentView unless the size is fixed.
     */
    companion object {
        /** The popup's width for placement (see popupWidth). */
        @JvmStatic
        fun measureWidth(popup: PopupHelper): Int = popup.popupWidth

        /** The popup's height for placement (see popupHeight). */
        @JvmStatic
        fun measureHeight(popup: PopupHelper): Int = popup.popupHeight
    }
}
