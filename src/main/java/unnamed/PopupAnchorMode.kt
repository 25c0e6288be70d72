package unnamed

/** How an AnchoredPopup lines up with its anchor on one axis. */
enum class PopupAnchorMode {
    /** Below and aligned with the start of the anchor, as PopupWindow.showAsDropDown places it. */
    DEFAULT,
}
