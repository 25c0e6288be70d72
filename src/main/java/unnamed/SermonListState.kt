package unnamed

/** A message of the sermon list (see [GroupState]). */
typealias SermonListState = GroupState
