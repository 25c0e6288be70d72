package com.lansavio.repository

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.lansavio.mobile.infrastructure.mention.AccountMentionViewModel
import com.lansavio.mobile.infrastructure.mention.MentionLabelKind
import com.lansavio.stubs.BackendStub
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.AppPreferences

/**
 * Mention suggestions in a composer (AccountMentionViewModel), searched on the backend stand-in as
 * the member types. In this package for RepoGraph, which wires the Repo as the app does.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class MentionSuggestionsTest {
    companion object {
        private lateinit var stub: BackendStub

        @BeforeClass @JvmStatic
        fun start() {
            stub = BackendStub.shared()
        }
    }

    private fun viewModel(): AccountMentionViewModel {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val credentials = stub.issueCredentials(stub.userByEmail(BackendStub.DEMO_EMAIL).id)
        AppPreferences(context).apply {
            setToken(credentials.token)
            setSecret(credentials.secret)
            userId = credentials.userId
        }
        return AccountMentionViewModel(RepoGraph(context).repo, Dispatchers.IO)
    }

    /** Runs [block] on the main thread, as the composer does, and waits for it there. */
    private fun <T> onMain(block: suspend () -> T): T {
        val result: Deferred<T> = MainScope().async { block() }
        while (!result.isCompleted) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return runBlocking { result.await() }
    }

    @Test
    fun typedQueryShowsMatchingAccountsAndBlankQueryTheEmptyLabel() {
        val mentions = viewModel()

        onMain { mentions.fetchMentionSuggestions("Pat") }
        assertEquals(true, mentions.getSuggestionsVisible().value)
        assertEquals(false, mentions.getLoading().value)
        assertEquals(MentionLabelKind.NO_LABEL, mentions.getLabelKind().value)
        assertTrue(mentions.getAccounts().value!!.any { it.alias == "Pat Pastor" })

        // A blank query with nothing preloaded shows the empty-query label and no accounts.
        onMain { mentions.fetchMentionSuggestions(" ") }
        assertEquals(MentionLabelKind.EMPTY_QUERY, mentions.getLabelKind().value)
        assertEquals(emptyList<Any>(), mentions.getAccounts().value)

        // No query hides the suggestions.
        onMain { mentions.fetchMentionSuggestions(null) }
        assertEquals(false, mentions.getSuggestionsVisible().value)
    }
}
