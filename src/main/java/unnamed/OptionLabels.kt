package unnamed

/** The title and description the post target picker shows for one audience. */
data class AudienceName(
    @JvmField val title: String,
    @JvmField val description: String,
) {
    /** The title, under the name the target chip and picker read it by. */
    @JvmField val name: String = title
}

/** The labels of one audience, under the name the composer builds them by. */
typealias OptionLabels = AudienceName
