/*
 * Calls ConversationViewModel's onRealtimeUpdate directly, with its Repo built through RepoGraph
 * and signed in as the demo member. A real message is first sent on BackendStub, so the newMessage
 * update carries a message id that exists there. The same update is delivered twice, to show the
 * message list holds it once. Typing and stopTyping updates for the same user then add and remove
 * that user's name in typingIndicator.
 */
package com.lansavio.repository

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.lansavio.mobile.messages.conversation.ConversationViewModel
import com.lansavio.repository.models.message.Message
import com.lansavio.repository.network.mobileapi.dtos.RealtimeConversationUpdateDto
import com.lansavio.repository.network.mobileapi.dtos.RealtimeConversationUpdateKind
import com.lansavio.repository.network.mobileapi.dtos.RealtimeTypingUserUpdateDto
import com.lansavio.stubs.BackendStub
import com.squareup.moshi.Moshi
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.AppPreferences

/** ConversationViewModel's handling of realtime updates, with the Repo against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ConversationRealtimeTest {
    @Test
    fun announcedMessageIsAddedOnceAndTypingShowsUntilStopped() = runBlocking {
        val stub = BackendStub.shared()
        val context = ApplicationProvider.getApplicationContext<Application>()
        val demo = stub.userByEmail(BackendStub.DEMO_EMAIL)
        val pastor = stub.userByEmail("pastor@lansavio.example")
        val credentials = stub.issueCredentials(demo.id)
        // Credentials are written before RepoGraph builds the Repo, in the same way RepoTest's
        // signIn writes them.
        AppPreferences(context).apply {
            setToken(credentials.token)
            setSecret(credentials.secret)
            userId = credentials.userId
        }
        // The other member sends to the demo member, so sent carries both the conversation id the
        // model is built for and the message id the update announces.
        val sent = stub.sendMessage(pastor.id, listOf(demo.id), "See you Sunday?")
        val model = ConversationViewModel(RepoGraph(context).repo, sent.conversationId, null, "demo", Moshi.Builder().build())

        val announced = RealtimeConversationUpdateDto(RealtimeConversationUpdateKind.newMessage, messageId = sent.id)
        model.onRealtimeUpdate(announced)
        // The second delivery is deliberate. The one-element list below holds only if repeating an
        // announcement adds nothing.
        model.onRealtimeUpdate(announced)
        assertEquals(listOf("See you Sunday?"), model.messages.value!!.map { (it.message as Message.Text).text_ })

        val typing = RealtimeTypingUserUpdateDto(pastor.id, "pat")
        model.onRealtimeUpdate(RealtimeConversationUpdateDto(RealtimeConversationUpdateKind.typing, typing))
        // The indicator shows the name given in the typing update, here "pat", not the account's
        // alias.
        assertEquals(listOf("pat"), model.typingIndicator.value)
        // stopTyping for the same user leaves an empty list, not null.
        model.onRealtimeUpdate(RealtimeConversationUpdateDto(RealtimeConversationUpdateKind.stopTyping, typing))
        assertEquals(emptyList<String?>(), model.typingIndicator.value)
    }
}
