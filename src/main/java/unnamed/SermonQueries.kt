package unnamed

/**
 * One page of a group's sermons, optionally of one series, after the given page token; null when
 * the request fails.
 */
suspend fun Repository.queryRepo(
    groupId: Long,
    seriesId: String? = null,
    nextPageToken: String? = null,
    limit: Int? = null,
): SermonPage? = getSermonsInSeries(groupId, seriesId, nextPageToken, limit)

/** The same query, with the repository passed first. */
suspend fun queryRepo(repository: Repository, groupId: Long, seriesId: String?, nextPageToken: String? = null): SermonPage? =
    repository.queryRepo(groupId, seriesId, nextPageToken)

/** The page's sermons. */
val SermonPage.items: List<Sermon>
    get() = sermons

/** The token of the page after this one; null on the last page. */
val SermonPage.nextPageToken: String?
    get() = next

/** The cursor of the page after this one; null on the last page. */
val SermonPage.nextCursor: String?
    get() = next

/** The group's id, as the sermon queries name it. */
val com.lansavio.repository.models.accounts.Account.Group.groupId: Long
    get() = id
