package unnamed

/**
 * The user columns of the Account table (`email`, `title`, `coverUrl`); null on a group row.
 */
data class ContactInfo(
    @JvmField val email: String?,
    @JvmField val title: String?,
    @JvmField val coverUrl: String?,
)

/**
 * A PinnedGroup row joined with its Account row; the account is null when the row is missing.
 */
data class AccountOrderEntry(
    @JvmField val pinnedGroup: AccountOrderKey,
    @JvmField val account: Account?,
)
