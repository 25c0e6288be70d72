package unnamed

/** The sermons of the group with this alias could not be loaded. */
data class SermonListLoadErrorState(@JvmField val groupAlias: String) : GroupState()
