package unnamed

/** How a popup's width or height is given: measured from its content, wrap content, or fixed. */
sealed class PopupSize {
    /** The content's natural size, measured once. */
    object MeasuredSize : PopupSize()

    /** WRAP_CONTENT for the window; the content's measured size for placement. */
    object WrapContent : PopupSize()

    /** This many pixels. */
    data class FixedSize(@JvmField val size: Int) : PopupSize()
}
