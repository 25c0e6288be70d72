package unnamed

/** The sermon list has no church (featured group) to show sermons of. */
object SermonListNoChurchState : GroupState()
