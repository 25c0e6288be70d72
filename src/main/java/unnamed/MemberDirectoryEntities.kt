package unnamed

/**
 * One row of the Person table.
 */
data class PersonRecord(
    @JvmField val id: String,
    @JvmField val firstName: String?,
    @JvmField val displayName: String?,
    @JvmField val gender: String?,
    @JvmField val age: String?,
    @JvmField val photoUrl: String?,
    @JvmField val accountId: Long?,
    @JvmField val birthday: String?,
    @JvmField val weddingDate: String?,
)

/**
 * One row of the PhoneNumber table.
 */
data class PersonPhone(
    @JvmField val personId: String,
    @JvmField val number: String,
    @JvmField val canCall: Boolean,
    @JvmField val canText: Boolean,
    @JvmField val line: String?,
    @JvmField val id: Long = 0,
)

/**
 * One row of the Location table.
 */
data class PersonLocation(
    @JvmField val personId: String,
    @JvmField val address: String?,
    @JvmField val latitude: Double?,
    @JvmField val longitude: Double?,
    @JvmField val id: Long = 0,
)

/**
 * The PersonRemoteKey row of a group: the page token the member directory continues from.
 */
data class GroupUpsert(
    @JvmField val nextPageToken: String?,
    @JvmField val groupId: Long,
)
