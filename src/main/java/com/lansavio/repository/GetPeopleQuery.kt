package com.lansavio.repository

import androidx.paging.PagingSource
import com.lansavio.repository.database.entities.memberdirectory.PersonWrapper

internal fun Repo.getPeopleQuery(groupId: Long): PagingSource<Int, PersonWrapper> {
    // The DAO's query joins Person to GroupToPerson for the one group; its paging source is
    // invalidated when any table it reads changes.
    return database.memberDirectoryDao().getPeople(groupId)
}
