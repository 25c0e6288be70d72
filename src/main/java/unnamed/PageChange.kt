package unnamed

/** A page the gallery's pager is asked to show, and whether to scroll to it smoothly. */
data class PageChange(val position: Int, val smoothScroll: Boolean)
