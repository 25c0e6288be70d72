package unnamed

/** Orders conversation recipients by the given order. */
class RecipientComparator(
    private val order: Comparator<RecipientWithPresence>,
) : Comparator<RecipientWithPresence> {
    override fun compare(a: RecipientWithPresence, b: RecipientWithPresence) = order.compare(a, b)
}

/** Recipients by presence (active, passive, away, unknown), then by alias. */
object RecipientSortOrder : Comparator<RecipientWithPresence> by compareBy(
    { it.presence.status.ordinal },
    { it.user.alias.lowercase() },
)
