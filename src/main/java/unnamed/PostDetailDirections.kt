package unnamed

/** The directions to a post, as deep links name them. */
typealias PostDetailDirections = PostDirections
