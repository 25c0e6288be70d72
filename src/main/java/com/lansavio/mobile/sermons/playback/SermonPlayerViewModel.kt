/*
 * Holds the sermon player's observable state: the current sermon, the speaker, the paged sermon
 * list and the paging flags that the fetch and update extensions read and write, plus a speaker
 * lookup.
 */
package com.lansavio.mobile.sermons.playback

import com.lansavio.repository.Repo
import com.lansavio.repository.models.accounts.Account
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import androidx.lifecycle.MutableLiveData as ObservableValue
import unnamed.Repository
import unnamed.Sermon
import androidx.lifecycle.ViewModel as TagCache

class SermonPlayerViewModel(val repository: Repository): TagCache() {
    val statusLiveData = ObservableValue<RepositoryStatus?>()
    val indexLiveData = ObservableValue(0)
    val speakerLiveData = ObservableValue<Account?>()
    val sermonsLiveData = ObservableValue<List<Sermon>>()

    var isLoading = false
    val sermons = mutableListOf<Sermon>()
    var nextCursor: String? = null

    var hasMorePages = false

    /** The sermon the player screen shows. */
    val currentSermon = ObservableValue<Sermon>()

    /** Whether the player's controls were hidden by the user. */
    @JvmField
    var uiHidden = false

    suspend fun fetchSpeaker(speakerId: Long?) {
        // A null id skips the lookup and clears the speaker; repository must also be a Repo, or
        // the cast throws.
        val account = if (speakerId != null) withContext(Dispatchers.IO) {
            (repository as Repo).getAccount(speakerId.toString())
        }
        else null

        // This is set after leaving the IO context, so callers must run on the main thread.
        speakerLiveData.value = account
    }
}
