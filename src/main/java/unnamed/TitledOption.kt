package unnamed

/**
 * One choice of a single-choice list shown by [RadioSubtitleAdapter]: its title and the line
 * beneath it.
 */
data class TitledOption(@JvmField val title: String, @JvmField val subtitle: String)
