/*
 * Holds the state of a form that records an interaction with a person: search results, the chosen
 * date and kind, and the outcome of creating the record. Repository calls run on ioDispatcher, and
 * their results are written to the observable values only after withContext returns. Because
 * MutableLiveData.value setters must run on the main thread, callers should start the suspend
 * functions from it. createPersonInteraction needs an interaction kind to be set first, or it
 * returns without doing anything.
 */
package com.lansavio.mobile.memberdirectory.memberdetail.interaction

import com.lansavio.mobile.infrastructure.mention.searchPersons
import com.lansavio.repository.Repo
import com.lansavio.repository.models.memberdirectory.Person
import com.lansavio.repository.models.memberdirectory.interaction.InteractionKind
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZoneOffset
import kotlinx.coroutines.withContext
import androidx.lifecycle.MutableLiveData as ObservableValue
import unnamed.Repository
import androidx.lifecycle.ViewModel as TagCache
import kotlinx.coroutines.CoroutineDispatcher as TaskDispatcher
import unnamed.Success
import unnamed.PersonRecordPage

class PersonInteractionViewModel(
    val repository: Repository,
    private val ioDispatcher: TaskDispatcher
) : TagCache() {
    val searchResults = ObservableValue<List<Person>>()
    val createResult = ObservableValue<Boolean>()
    val selectedDate = ObservableValue(LocalDate.now())
    private var person: Person? = null
    val interactionKind = ObservableValue<InteractionKind>()

    suspend fun fetchSearchResults(prefixText: String, libraryId: Long) {
        val response = withContext(ioDispatcher) {
            searchPersons(repository, libraryId, prefixText)
        }
        // Any response that is not Success, including an error, clears the list rather than
        // keeping the previous results.
        searchResults.value = if (response is Success) {
            response.value.persons
        } else {
            emptyList()
        }
    }

    suspend fun fetchDefaultCompletedByRecord(libraryId: Long): Person? {
        // The record is only handed out by the fetch that loads it; once cached, null is returned.
        return if (person == null) {
            withContext(ioDispatcher) { (repository as Repo).getCurrentUserPersonRecord(libraryId) }.also {
                person = it
            }
        } else {
            null
        }
    }

    suspend fun createPersonInteraction(
        libraryId: Long,
        title: String,
        details: String,
        labels: Set<String>?,
    ) {
        val kind = interactionKind.value ?: return
        // The selected date is taken as local midnight in the device zone and sent as a UTC
        // instant string, so local midnight at UTC+2 becomes 22:00 of the previous day in UTC.
        val formatDate = selectedDate.value!!
            .atStartOfDay(ZoneId.systemDefault())
            .withZoneSameInstant(ZoneOffset.UTC).toInstant()
        createResult.value = withContext(ioDispatcher) {
            (repository as Repo).createPersonInteraction(
                libraryId,
                title,
                details,
                labels?.toList().orEmpty(),
                kind,
                formatDate.toString()
            )
        }
    }

    fun setSelectedDate(date: LocalDate) {
        selectedDate.value = date
    }

    fun setInteractionKind(kind: InteractionKind) {
        interactionKind.value = kind
    }

    fun selectMostRecentDay(day: DayOfWeek) {
        var selectedDate = LocalDate.now()

        // Counting starts from today, so today itself is chosen when it already matches, and at
        // most six steps back are taken.
        while (selectedDate.dayOfWeek != day) {
            selectedDate = selectedDate.minusDays(1)
        }

        this.selectedDate.value = selectedDate
    }
}

/** The people of a search page, under the name the search results are read by. */
private val PersonRecordPage.persons: List<Person>
    get() = people
