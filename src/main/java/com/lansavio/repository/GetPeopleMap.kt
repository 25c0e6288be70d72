/*
 * Converts a flow of PersonWrapper paging data into Person paging data. The outer map transforms
 * each emitted PagingData, and the inner paging map converts its items as pages load.
 */
package com.lansavio.repository

import androidx.paging.PagingData
import androidx.paging.map
import com.lansavio.repository.database.entities.memberdirectory.PersonWrapper
import com.lansavio.repository.models.memberdirectory.Person
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import unnamed.toPerson

internal fun Flow<PagingData<PersonWrapper>>.toPeople(): Flow<PagingData<Person>> {
    // Each emitted page has every PersonWrapper converted with toPerson.
    return this.map { pagingData -> pagingData.map(PersonWrapper::toPerson) }
}
