package com.lansavio.mobile.infrastructure.mention

import com.lansavio.repository.network.mobileapi.dtos.PersonRecordScope
import unnamed.Outcome
import unnamed.PersonRecordPage
import unnamed.Repository

/** The first page of the group's people whose names match [query], among all its records. */
suspend fun searchPersons(repository: Repository, groupId: Long, query: String): Outcome<PersonRecordPage> =
    repository.searchGroupMembers(groupId, query, PersonRecordScope.all, null, null)
