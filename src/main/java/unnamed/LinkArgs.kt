package unnamed

/** The arguments of a link destination: its address and the title and subtitle shown with it. */
data class LinkArgs(val url: String?, val title: String?, val subtitle: String?)
