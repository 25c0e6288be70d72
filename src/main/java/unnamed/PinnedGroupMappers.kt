package unnamed

import com.lansavio.repository.models.accounts.Account

/** Picks one pinned group by its slot (0 = first), or null when fewer groups are pinned. */
open class PinnedGroupSlotMapper(private val slot: Int) : (List<Account.Group>) -> Account.Group? {
    override fun invoke(input: List<Account.Group>): Account.Group? = input.getOrNull(slot)
}

/** The first pinned group. */
class PinnedGroupIdsMapper : PinnedGroupSlotMapper(0)

/** The second pinned group. */
class PinnedGroupNamesMapper : PinnedGroupSlotMapper(1)

/** The third pinned group. */
class PinnedGroupCountsMapper : PinnedGroupSlotMapper(2)

/** The fourth pinned group. */
class PinnedGroupSizesMapper : PinnedGroupSlotMapper(3)

/** The fifth pinned group. */
class PinnedGroupStatesMapper : PinnedGroupSlotMapper(4)
