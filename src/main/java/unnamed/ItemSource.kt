package unnamed

/**
 * A data migration: its title keys its stored result, isSelected says whether an install of the
 * given version code needs it, and fetchData runs it, returning whether it succeeded.
 */
interface ItemSource {
   fun isSelected(index: Int): Boolean

   suspend fun fetchData(): Boolean

   val title: String
}
