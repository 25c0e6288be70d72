package com.lansavio.repository

import androidx.paging.PagingSource
import androidx.room.RoomSQLiteQuery
import com.lansavio.repository.database.entities.memberdirectory.PersonWrapper
import unnamed.MemberDirectoryReader
import unnamed.PeoplePagingSource

internal fun Repo.getPeopleQuery(groupId: Long): PagingSource<Int, PersonWrapper> {
    // Throws ClassCastException if the dao does not implement MemberDirectoryReader.
    val dao = database.memberDirectoryDao() as MemberDirectoryReader
    val query = RoomSQLiteQuery.acquire(
        "SELECT p.* FROM Person p\n              JOIN GroupToPerson g ON p.id = g.personId\n              WHERE g.groupId = ?",
        1
    )
    // Parameter indexes start at 1; this fills the single placeholder declared by the count passed
    // to acquire.
    query.bindLong(1, groupId)
    return PeoplePagingSource(
        dao,
        query,
        dao.getDatabase(),
        "PhoneNumber",
        "EmailAddress",
        "Location",
        "Account",
        "Person",
        "GroupToPerson"
    )
}
