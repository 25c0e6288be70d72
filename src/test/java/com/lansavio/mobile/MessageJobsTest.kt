/*
 * Robolectric tests that drive the Messages features of HomeActivity through its views and check
 * the results both on screen and in BackendStub's records. Each test builds its data with stub
 * calls, signs in through signedInHome, then taps, types, swipes and long-presses by clicking
 * views or dispatching touch events, and waits with idleUntil, whose Boolean result is always
 * asserted. Member acts as a second account: it calls the mobile API with OAuth1-signed requests
 * and listens on a conversation's realtime socket, so the app sees changes that come from outside
 * it. The row helpers find rows by their shown text, so they only see rows the RecyclerView has
 * laid out. The BeforeClass start and the Before provider registration run before every test.
 */
package com.lansavio.mobile

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.lansavio.mobile.UserSteps.click
import com.lansavio.mobile.UserSteps.clickText
import com.lansavio.mobile.UserSteps.idleUntil
import com.lansavio.mobile.UserSteps.navHost
import com.lansavio.mobile.UserSteps.settle
import com.lansavio.mobile.UserSteps.newEmail
import com.lansavio.mobile.UserSteps.signedInHome
import com.lansavio.mobile.UserSteps.stub
import com.lansavio.mobile.UserSteps.texts
import com.lansavio.mobile.UserSteps.type
import com.lansavio.mobile.home.HomeActivity
import com.lansavio.mobile.messages.conversation.MessageListFragment
import com.lansavio.stubs.BackendStub
import com.lansavio.stubs.OAuth1
import java.awt.image.BufferedImage
import java.time.Duration
import java.time.Instant
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import javax.imageio.ImageIO
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The messages jobs, from the launcher, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class MessageJobsTest {
    /**
     * Holds state shared by every test and every Member: the backend start-up and one HTTP client.
     */
    companion object {
        /**
         * Runs once, before any test of the class, so the backend exists before signedInHome or
         * any stub call.
         */
        @BeforeClass @JvmStatic
        fun start() {
            BackendStub.shared()
        }

        /**
         * One client for all Member calls and sockets; Member is nested in the test class, so it
         * can reach this private companion member.
         */
        private val http = OkHttpClient()
    }

    /** Another member of the stand-in, acting over its API as the app of that member would. */
    class Member(val user: BackendStub.User) {
        /**
         * Issued once, when the Member is built; every request and socket of this member is signed
         * with this token and secret.
         */
        private val credentials = stub.issueCredentials(user.id)

        /**
         * The builder carries only the URL and the signed Authorization header, with a fresh
         * random nonce and the current epoch second each time; the caller sets the method, which
         * must be the one that was signed, because the header covers the method and the URL.
         */
        private fun signed(method: String, url: String) = Request.Builder().url(url).header(
            "Authorization",
            OAuth1.header(method, url, BackendStub.CONSUMER_KEY, BackendStub.CONSUMER_SECRET, credentials.token,
                credentials.secret, UUID.randomUUID().toString(), Instant.now().epochSecond),
        )

        /**
         * Sends one signed API call and returns the response body as text; any non-2xx status
         * fails the test, and the message names the method, the path and the code.
         */
        fun call(method: String, path: String, json: String? = null): String {
            val url = stub.mobileApiUrl() + path
            // A null json gives a null body, which a GET needs, because OkHttp rejects a GET that
            // has a request body.
            val body = json?.toRequestBody("application/json".toMediaType())
            // use closes the response once the body has been read or the assertion has failed.
            http.newCall(signed(method, url).method(method, body).build()).execute().use {
                assertTrue("$method $path: ${it.code}", it.isSuccessful)
                return it.body!!.string()
            }
        }

        /** The frames the conversation's realtime socket brings to this member. */
        fun listen(conversationId: Long): MutableList<String> {
            // A copy-on-write list, because OkHttp delivers frames on its own thread while the
            // test thread reads the list.
            val frames = CopyOnWriteArrayList<String>()
            val url = stub.mobileApiUrl() + "conversations/$conversationId/messages/realtime"
            // Signed as a GET, like a plain call; the socket is kept in sockets so a test can send
            // frames on it and close it.
            sockets += http.newWebSocket(signed("GET", url).build(), object : WebSocketListener() {
                override fun onMessage(webSocket: WebSocket, text: String) {
                    frames += text
                }
            })
            // The list is live: frames arrive after this returns, so callers read it inside
            // idleUntil.
            return frames
        }

        /**
         * Declared below listen but set when the Member is built, before any listen call can add
         * to it.
         */
        val sockets = mutableListOf<WebSocket>()
    }

    /**
     * A fresh account with a new email and a fixed password, wrapped with its own API credentials.
     */
    private fun member(name: String) = Member(stub.addUser(name, newEmail(), "pw"))

    /**
     * Clicks the Messages item of the bottom navigation directly; a second click while that tab is
     * shown reopens its screen (see the list test near the end).
     */
    private fun HomeActivity.messagesTab() {
        findViewById<BottomNavigationView>(R.id.bottom_navigation).findViewById<View>(R.id.dest_conversation_list).performClick()
    }

    /** Signed in, a choir's group conversation where fellow member Grace Hopper wrote "Rehearsal at six". */
    private fun choirConversation(): Triple<UserSteps.SignedIn, BackendStub.Group, BackendStub.Conversation> {
        val signedIn = signedInHome()
        // The nanoTime suffix keeps group names unique across the tests that share one backend, so
        // text searches on the name match only this group.
        val group = stub.addGroup("Choir ${System.nanoTime()}", "open")
        stub.addMember(group.id, signedIn.user.id, "member")
        val grace = member("Grace Hopper")
        stub.addMember(group.id, grace.user.id, "member")
        // The group conversation is looked up only after both members have joined; the member's
        // post then gives the signed-in user an unread message in it.
        val conversation = stub.messaging().groupConversation(group.id)
        stub.messaging().post(conversation.id, grace.user.id, "Rehearsal at six")
        return Triple(signedIn, group, conversation)
    }

    /** Opens the Messages tab and the conversation listed as [title]. */
    private fun HomeActivity.openConversation(title: String) {
        // The tab is clicked only when the list is not the current screen, because clicking it
        // again opens the list afresh.
        if (navHost().navController.currentDestination?.id != R.id.dest_conversation_list) messagesTab()
        assertTrue(idleUntil { title in texts() })
        // clickText searches the whole window for the title, so the row has to be laid out by the
        // time the wait above succeeds.
        clickText(window.decorView, title)
        assertTrue(idleUntil { navHost().navController.currentDestination?.id == R.id.dest_conversation })
    }

    private fun HomeActivity.messageList() = findViewById<RecyclerView>(R.id.list_messages)

    /** Presses and holds on the message row that shows [text], as a long press on the screen does. */
    private fun HomeActivity.longPress(text: String) {
        // Only laid-out rows are searched; first throws when no shown message row has exactly this
        // text.
        val list = messageList()
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { row ->
            row.findViewById<TextView>(R.id.message_text)?.text?.toString() == text
        }
        // Coordinates are the row's centre in the list's own frame, which is where the list's
        // touch event is read.
        val x = row.left + row.width / 2f
        val y = row.top + row.height / 2f
        val down = SystemClock.uptimeMillis()
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
        // The looper is run past the long-press timeout plus 100 ms while the finger is down, so
        // the long-press callback fires before the up event arrives.
        ShadowLooper.idleMainLooper(ViewConfiguration.getLongPressTimeout() + 100L, java.util.concurrent.TimeUnit.MILLISECONDS)
        val up = SystemClock.uptimeMillis()
        list.dispatchTouchEvent(MotionEvent.obtain(down, up, MotionEvent.ACTION_UP, x, y, 0))
        ShadowLooper.idleMainLooper()
    }

    /** Clicks the item of the open message menu that shows [label]. */
    private fun clickMenu(label: String) {
        // The message menu is a popup window, taken as the most recent one the application shadow
        // has recorded; the assertion fails when none is showing.
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        assertTrue(popup.isShowing)
        // The label is the failure message, so a missing menu item is named in the report.
        assertTrue(label, clickText(popup.contentView, label))
        ShadowLooper.idleMainLooper()
    }

    private fun HomeActivity.send(text: String) {
        // Types into the composer, then taps send; the message is not awaited here.
        type(R.id.input_message, text)
        click(R.id.button_send)
    }

    /**
     * The server's own record of the conversation: each message's text, in the order the stub
     * keeps them, with null for a deleted message.
     */
    private fun texts(conversationId: Long) = stub.conversation(conversationId).messages.map { it.text }

    /** Drags the conversation row that shows [title] across the list and lets go, as a swipe does. */
    private fun HomeActivity.swipe(title: String, toRight: Boolean) =
        swipeRow(findViewById(R.id.conversation_list), R.id.text_conversation_title, title, toRight)

    /** Drags the row of [list] whose view [textId] shows [text] across the list and lets go. */
    private fun swipeRow(list: RecyclerView, textId: Int, text: String, toRight: Boolean) {
        // As in longPress, only laid-out rows are searched, and a missing row throws.
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { row ->
            row.findViewById<TextView>(textId)?.text?.toString() == text
        }
        val y = row.top + row.height / 2f
        // The drag starts at half the row's width, measured from the list's left edge rather than
        // from the row's left.
        val x = row.width / 2f
        val down = SystemClock.uptimeMillis()
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
        // Ten moves, 10 ms of looper time apart, each 10 percent of the row's width further out;
        // for a 1000 px row going left, dx runs from -100 to -1000.
        for (step in 1..10) {
            ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.MILLISECONDS)
            val dx = row.width * 0.1f * step * (if (toRight) 1 else -1)
            list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x + dx, y, 0))
        }
        // The finger lifts a full row width from the start, past the last move, so the drag ends
        // well beyond the point where it began.
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x + row.width * (if (toRight) 1 else -1), y, 0))
        // A second of looper time lets the swipe's animation and its reaction run before the
        // caller checks the screen.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
    }

    /** Whether the unread badge of the conversation row that shows [title] is shown. */
    private fun HomeActivity.unreadMark(title: String): Boolean {
        // Finds the row by its title; a title that is not laid out throws rather than reading as
        // not unread.
        val list = findViewById<RecyclerView>(R.id.conversation_list)
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { row ->
            row.findViewById<TextView>(R.id.text_conversation_title)?.text?.toString() == title
        }
        // Unread means only that the badge view is VISIBLE; GONE and INVISIBLE both read as read.
        return row.findViewById<View>(R.id.badge_list_item_conversation).visibility == View.VISIBLE
    }

    @Test
    fun theListShowsPersonGroupAndTopicConversationsWithUnreadMarksUntilAllAreMarkedRead() {
        val signedIn = signedInHome()
        val me = signedIn.user.id
        val grace = member("Grace Hopper")
        // A direct message from the second member gives a person conversation with one unread
        // message.
        stub.sendMessage(grace.user.id, listOf(me), "Hello Ada")
        val group = stub.addGroup("Choir ${System.nanoTime()}", "open")
        stub.addMember(group.id, me, "member")
        stub.addMember(group.id, grace.user.id, "member")
        stub.messaging().post(stub.messaging().groupConversation(group.id).id, grace.user.id, "Rehearsal at six")
        // In the topic the signed-in user posts last, so that row is expected to show no unread
        // badge.
        val topic = stub.messaging().startTopic(grace.user.id, listOf(me), "Picnic plans")
        stub.messaging().post(topic.id, me, "I bring bread")
        val home = signedIn.home
        home.messagesTab()
        // The three rows can arrive in separate loads, so the wait is for all three titles
        // together.
        assertTrue(idleUntil { listOf("Grace Hopper", group.name, "Picnic plans").all { it in home.texts() } })
        assertTrue(home.unreadMark("Grace Hopper") && home.unreadMark(group.name))
        assertFalse(home.unreadMark("Picnic plans"))

        // Mark all read is an options menu item of the activity, clicked through the activity
        // shadow.
        shadowOf(home).clickMenuItem(R.id.action_mark_all_read)
        assertTrue(idleUntil { !home.unreadMark("Grace Hopper") && !home.unreadMark(group.name) })
        // Marking as read must leave the topic's messages on the server.
        assertTrue(stub.conversation(topic.id).messages.isNotEmpty())
        // Every message of the group conversation must list the signed-in user among its readers
        // on the server.
        assertTrue(listOf(stub.messaging().groupConversation(group.id)).all { c -> c.messages.all { me in it.readBy } })
    }

    @Test
    fun swipingClosesAConversationOrMarksItRead() {
        val signedIn = signedInHome()
        val me = signedIn.user.id
        val grace = member("Grace Hopper")
        val alan = member("Alan Turing")
        val fromGrace = stub.sendMessage(grace.user.id, listOf(me), "Hello Ada").conversationId
        val fromAlan = stub.sendMessage(alan.user.id, listOf(me), "Tea?").conversationId
        val home = signedIn.home
        home.messagesTab()
        assertTrue(idleUntil { "Grace Hopper" in home.texts() && "Alan Turing" in home.texts() })

        // A leftward swipe closes the conversation: the row leaves the list and a Conversation
        // closed message is shown.
        home.swipe("Grace Hopper", toRight = false)
        assertTrue(idleUntil { "Conversation closed" in home.texts() && "Grace Hopper" !in home.texts() })
        // Five seconds of looper time run before the server is checked, which covers any delay the
        // app puts between the swipe and its request.
        ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS)
        assertTrue(idleUntil { me in stub.conversation(fromGrace).hiddenFor })

        // A rightward swipe marks the conversation read: the row stays and its badge goes.
        home.swipe("Alan Turing", toRight = true)
        assertTrue(idleUntil { !home.unreadMark("Alan Turing") })
        ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS)
        assertTrue(idleUntil { stub.conversation(fromAlan).messages.all { me in it.readBy } })
    }

    @Test
    fun withoutConversationsTheListIsEmpty() {
        val home = signedInHome().home
        home.messagesTab()
        // The loading spinner must exist and be GONE; a screen without the spinner view keeps this
        // wait false.
        assertTrue(idleUntil { home.findViewById<View?>(R.id.progress_conversations_loading)?.visibility == View.GONE })
        // Only after loading has ended does an adapter count of zero mean that the list is empty.
        assertEquals(0, home.findViewById<RecyclerView>(R.id.conversation_list).adapter!!.itemCount)
    }

    @Test
    fun aConversationOpensWithItsLatestMessagesMarksThemReadAndLoadsEarlierOnesOnScrolling() {
        val signedIn = signedInHome()
        val grace = member("Grace Hopper")
        var last: BackendStub.Message? = null
        // Thirty direct messages in one person conversation; last keeps the newest, whose
        // conversationId names that conversation.
        for (i in 1..30) last = stub.sendMessage(grace.user.id, listOf(signedIn.user.id), "Note $i")
        val home = signedIn.home
        home.openConversation("Grace Hopper")
        assertTrue(idleUntil { "Note 30" in home.texts() })
        // The first page does not reach the oldest message, so the earlier page has not been
        // loaded yet.
        assertFalse("Note 1" in home.texts())
        // Opening the conversation marks every message as read on the server, not only the ones on
        // screen.
        assertTrue(idleUntil { stub.conversation(last!!.conversationId).messages.all { signedIn.user.id in it.readBy } })

        val list = home.messageList()
        // The adapter's last position holds the oldest message loaded so far; scrolling there
        // starts the load of the earlier page, which brings the count to all 30.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        assertTrue(idleUntil { list.adapter!!.itemCount == 30 })
        // Position 29 is the oldest of the 30, the one that shows Note 1.
        list.scrollToPosition(29)
        assertTrue(idleUntil { "Note 1" in home.texts() })
    }

    @Test
    fun theSocketBringsNewEditedAndReactedMessagesAndTypingBothWays() {
        val signedIn = signedInHome()
        val grace = member("Grace Hopper")
        val first = stub.sendMessage(grace.user.id, listOf(signedIn.user.id), "Hello Ada")
        val conversationId = first.conversationId
        val home = signedIn.home
        home.openConversation("Grace Hopper")
        // One realtime socket, the app's, must be open before the member connects, so the count of
        // 2 below means both are open.
        assertTrue(idleUntil { "Hello Ada" in home.texts() && stub.realtimeSockets(conversationId) == 1 })
        val frames = grace.listen(conversationId)
        assertTrue(idleUntil { stub.realtimeSockets(conversationId) == 2 })

        // The member posts through the API; the message reaches the open screen only by way of the
        // socket.
        grace.call("POST", "conversations/$conversationId/create", """{"kind":"text","text":"Are you there?"}""")
        assertTrue(idleUntil { "Are you there?" in home.texts() })
        // The list has taken the new message in before the next frame comes.
        settle()
        // The member edits the first message; the edit has to replace the shown text.
        grace.call("PUT", "conversations/$conversationId/messages/${first.id}", """{"text":"Hello again, Ada"}""")
        assertTrue(idleUntil { "Hello again, Ada" in home.texts() })
        grace.call("PUT", "conversations/$conversationId/messages/${first.id}/reactions", """{"textReaction":"🎉"}""")
        // A reaction chip shows its emoji followed by its count, so one reaction reads as the
        // emoji and 1.
        assertTrue(idleUntil { "🎉1" in home.texts() })

        // A typing frame sent straight from the member's socket, with the id and alias the app
        // shows.
        grace.sockets.single().send("""{"kind":"typing","user":{"id":${grace.user.id},"alias":"Grace"}}""")
        assertTrue(idleUntil { "Grace is typing…" in home.texts() })
        // After six seconds of looper time with no new typing frame, the typing line must be gone.
        ShadowLooper.idleMainLooper(6, java.util.concurrent.TimeUnit.SECONDS)
        assertFalse("Grace is typing…" in home.texts())

        // One typed character makes the app send a typing frame, which the member receives over
        // its socket.
        home.type(R.id.input_message, "Y")
        assertTrue(idleUntil { frames.any { it.contains("\"typing\"") && it.contains("\"id\":${signedIn.user.id}") } })
        // The frame names the signed-in user by the alias the backend holds for that account.
        assertTrue(frames.any { it.contains("\"typing\"") && it.contains("\"alias\":\"Ada Lovelace\"") })
        // A normal 1000 close, so this socket does not trigger an abnormal-close path in later
        // waits.
        grace.sockets.single().close(1000, null)
    }

    @Test
    fun aSocketClosedAbnormallyFallsBackToPolling() {
        val signedIn = signedInHome()
        val grace = member("Grace Hopper")
        val conversationId = stub.sendMessage(grace.user.id, listOf(signedIn.user.id), "Hello Ada").conversationId
        val home = signedIn.home
        home.openConversation("Grace Hopper")
        assertTrue(idleUntil { stub.realtimeSockets(conversationId) == 1 && "Hello Ada" in home.texts() })
        // Code 1011 is an abnormal close made from the server side, unlike the normal 1000 used
        // above.
        stub.closeRealtime(conversationId, 1011)
        assertTrue(idleUntil { stub.realtimeSockets(conversationId) == 0 })
        // The fragment on screen is the conversation, so its view model is read to see whether
        // polling has started.
        val vm = (home.navHost().childFragmentManager.primaryNavigationFragment as com.lansavio.mobile.messages.conversation.MessageListFragment).viewModel
        assertTrue("fallback", idleUntil { vm.fallbackPollingJob != null })
        grace.call("POST", "conversations/$conversationId/create", """{"kind":"text","text":"Polled"}""")
        // One idle pass is not enough, so the new message must not show before a poll has run.
        ShadowLooper.idleMainLooper()
        assertFalse("Polled" in home.texts())
        // Six seconds of looper time let the polling job run, and its fetch brings the message in.
        ShadowLooper.idleMainLooper(6, java.util.concurrent.TimeUnit.SECONDS)
        assertTrue(idleUntil { "Polled" in home.texts() })
    }

    @Test
    fun sendingATextAndAnImageKeepingADraftAndRetryingAFailedSend() {
        val signedIn = signedInHome()
        val grace = member("Grace Hopper")
        val conversationId = stub.sendMessage(grace.user.id, listOf(signedIn.user.id), "Hello Ada").conversationId
        val home = signedIn.home
        home.openConversation("Grace Hopper")
        assertTrue(idleUntil { "Hello Ada" in home.texts() })

        home.send("Hello Grace")
        // The text must be on the server and on screen, the second showing that the sent message
        // was put in the list.
        assertTrue(idleUntil { "Hello Grace" in texts(conversationId) && "Hello Grace" in home.texts() })

        // An image picked from the documents, uploaded and sent as its own message.
        home.click(R.id.button_attach_image)
        // Attaching an image starts a document picker for a result; the test answers it with
        // PictureProvider's URI in place of a user's pick.
        val picker = shadowOf(home).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.action)
        shadowOf(home).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(PictureProvider.uri))
        // Tapping send with the image picked uploads it and sends it as a message of kind image.
        home.click(R.id.button_send)
        assertTrue(idleUntil { stub.conversation(conversationId).messages.any { it.kind == "image" } })
        val image = stub.conversation(conversationId).messages.last { it.kind == "image" }
        // The image URL points at the files path of the backend's base URL, where the upload was
        // stored.
        assertTrue(image.imageUrl!!.startsWith(stub.baseUrl() + "files/"))

        // What is left in the composer is there again when the conversation is opened again.
        home.type(R.id.input_message, "Half a thought")
        // Back leaves the conversation with the draft still unsent in the composer.
        home.onBackPressedDispatcher.onBackPressed()
        assertTrue(idleUntil { home.navHost().navController.currentDestination?.id == R.id.dest_conversation_list })
        home.openConversation("Grace Hopper")
        assertTrue(idleUntil { home.findViewById<TextView>(R.id.input_message).text.toString() == "Half a thought" })
    }

    @Test
    fun aRefusedSendShowsNotSentAndRetrySendsIt() {
        // The choir setup returns the signed-in state, the group and its conversation, in that
        // order.
        val (signedIn, group, conversation) = choirConversation()
        val home = signedIn.home
        home.openConversation(group.name)
        assertTrue(idleUntil { "Rehearsal at six" in home.texts() })

        // Removing the user from the group's member map makes the server refuse the next send to
        // this conversation.
        group.members.remove(signedIn.user.id)
        home.send("I will be late")
        assertTrue(idleUntil { "Not sent" in home.texts() })
        // The refused message is shown as not sent and never reaches the server.
        assertFalse("I will be late" in texts(conversation.id))

        // Membership is given back before the retry, so the retried send is accepted.
        group.members[signedIn.user.id] = "member"
        home.longPress("I will be late")
        clickMenu("Retry")
        assertTrue(idleUntil { "I will be late" in texts(conversation.id) && "Not sent" !in home.texts() })
    }

    /** The window of the dialog shown last (a confirmation or a bottom sheet). */
    private fun latestDialogView(): View = org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!.decorView

    @Test
    fun copyEditAndDeleteFromTheMessageMenu() {
        val signedIn = signedInHome()
        val grace = member("Grace Hopper")
        val conversationId = stub.sendMessage(grace.user.id, listOf(signedIn.user.id), "Hello Ada").conversationId
        // The signed-in user's own message, since only one's own messages are expected to offer
        // Edit and Delete.
        val mine = stub.messaging().post(conversationId, signedIn.user.id, "See you at teh station")
        val home = signedIn.home
        home.openConversation("Grace Hopper")
        assertTrue(idleUntil { "See you at teh station" in home.texts() })

        home.longPress("See you at teh station")
        clickMenu("Copy")
        val clipboard = home.getSystemService(android.content.ClipboardManager::class.java)
        // The clipboard's first item must be the message text exactly.
        assertEquals("See you at teh station", clipboard.primaryClip!!.getItemAt(0).text.toString())

        home.longPress("See you at teh station")
        clickMenu("Edit")
        assertTrue(idleUntil { home.navHost().navController.currentDestination?.id == R.id.dest_edit_message })
        val editor = home.findViewById<android.widget.EditText>(R.id.edit_input)
        assertEquals("See you at teh station", editor.text.toString())
        editor.setText("See you at the station")
        // The save item is read from the activity's options menu, and it must be enabled once the
        // text has changed.
        val save = shadowOf(home).optionsMenu.findItem(R.id.action_edit_save)
        assertTrue(save.isEnabled)
        shadowOf(home).optionsMenu.performIdentifierAction(R.id.action_edit_save, 0)
        assertTrue(idleUntil { home.navHost().navController.currentDestination?.id == R.id.dest_conversation })
        assertEquals("See you at the station", stub.messaging().message(conversationId, mine.id).text)
        // The saved edit must show both the new text and the edited label.
        assertTrue(idleUntil { "See you at the station" in home.texts() && "(edited)" in home.texts() })

        home.longPress("See you at the station")
        clickMenu("Delete")
        // Delete asks for confirmation in a dialog, whose Delete button is clicked.
        assertTrue(clickText(latestDialogView(), "Delete"))
        assertTrue(idleUntil { "This message was deleted" in home.texts() })
        // After deletion the server keeps the message but with a null text, and the app shows a
        // deleted line in its place.
        assertEquals(null, stub.messaging().message(conversationId, mine.id).text)
    }

    @Test
    fun reactingThroughThePickerAndTheRecentRowAndSeeingWhoReacted() {
        val signedIn = signedInHome()
        val grace = member("Grace Hopper")
        val hello = stub.sendMessage(grace.user.id, listOf(signedIn.user.id), "Hello Ada")
        val home = signedIn.home
        home.openConversation("Grace Hopper")
        assertTrue(idleUntil { "Hello Ada" in home.texts() })

        home.longPress("Hello Ada")
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        // The more-emojis button of the long-press popup opens the emoji picker screen.
        popup.contentView.findViewById<View>(R.id.button_more_emojis).performClick()
        assertTrue(idleUntil { home.navHost().navController.currentDestination?.id == R.id.dest_emoji_picker })
        assertTrue(idleUntil { "😂" in texts(latestDialogView()) })
        assertTrue(clickText(latestDialogView(), "😂"))
        assertTrue(idleUntil { "😂1" in home.texts() })
        // The picker's emoji reaction records exactly the signed-in user on the server.
        assertEquals(setOf(signedIn.user.id), stub.messaging().message(hello.conversationId, hello.id).reactions["😂"])

        // The emoji just used leads the menu's recent row; choosing it again takes the reaction back.
        home.longPress("Hello Ada")
        val menu = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        assertTrue(idleUntil { "😂" in texts(menu) })
        assertTrue(clickText(menu, "😂"))
        assertTrue(idleUntil { "😂1" !in home.texts() })
        // Null and an empty set both count as no reaction, so either form the server keeps passes.
        assertEquals(null, stub.messaging().message(hello.conversationId, hello.id).reactions["😂"]?.takeIf { it.isNotEmpty() })
        // The server's answer to the take-back shows the reactions as they were before Grace's.
        settle()

        grace.call("PUT", "conversations/${hello.conversationId}/messages/${hello.id}/reactions", """{"textReaction":"🎉"}""")
        // The member's reaction arrives over the socket and shows as a chip with a count of 1.
        assertTrue(idleUntil { home.reactionChip("🎉1") != null })
        grace.call("PUT", "conversations/${hello.conversationId}/messages/${hello.id}/reactions", """{"textReaction":"👍"}""")
        // Tapping another user's chip adds the signed-in user's same reaction, so that count
        // becomes 2.
        home.reactionChip("🎉1")!!.performClick()
        assertTrue(idleUntil { home.reactionChip("🎉2") != null && home.reactionChip("👍1") != null })
        // A long click on a chip opens the reactions screen, which lists who reacted.
        assertTrue(home.reactionChip("🎉2")!!.performLongClick())
        assertTrue(idleUntil { home.navHost().navController.currentDestination?.id == R.id.dest_message_reactions })
        assertTrue(idleUntil { texts(latestDialogView()).contains("Grace Hopper") })
        // Three reactions in all: two of one emoji, from both users, and one of the other, from
        // the member.
        assertTrue(idleUntil { "All 3" in texts(latestDialogView()) })
    }

    /**
     * Searches the reaction containers of the laid-out message rows for a TextView chip whose text
     * equals text exactly; null when there is none.
     */
    private fun HomeActivity.reactionChip(text: String): View? {
        val list = messageList()
        for (i in 0 until list.childCount) {
            val container = list.getChildAt(i).findViewById<android.view.ViewGroup>(R.id.container_reactions) ?: continue
            for (j in 0 until container.childCount) {
                val chip = container.getChildAt(j)
                if (chip is TextView && chip.text.toString() == text) return chip
            }
        }
        return null
    }

    /**
     * Collects the text of each shown TextView under root, depth first, in layout order.
     */
    private fun texts(root: View): List<String> {
        val out = ArrayList<String>()
        fun walk(view: View) {
            // isShown requires the view and all its ancestors to be VISIBLE, so text on hidden
            // views is left out.
            if (view is TextView && view.isShown) out.add(view.text.toString())
            if (view is android.view.ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(root)
        return out
    }

    /** From the Messages tab, the new conversation button and the tab of [kind] (Group, Topic or Person). */
    private fun HomeActivity.newConversation(kind: String) {
        messagesTab()
        // The create button may appear only once the list screen has loaded, so it is waited for
        // before the click.
        assertTrue(idleUntil { findViewById<View?>(R.id.button_create_conversation) != null })
        click(R.id.button_create_conversation)
        assertTrue(idleUntil { navHost().navController.currentDestination?.id == R.id.dest_create_conversation })
        assertTrue(idleUntil { kind in texts() })
        // The kind tab is clicked by its label, then one idle pass lets the pager show that page.
        assertTrue(clickText(window.decorView, kind))
        ShadowLooper.idleMainLooper()
    }

    /** Types [query] into the shown page's recipient search and picks [name] from what it finds, which lacks [absent]. */
    private fun HomeActivity.pickRecipient(query: String, name: String, absent: List<String> = emptyList()) {
        // The recipient field is looked up on the page that is shown, because each pager page has
        // its own field with the same id.
        val input = visible<android.widget.EditText>(R.id.input_recipients)
        input.setText(query)
        // 600 ms of looper time pass after the query is set before the results are awaited, which
        // leaves room for a delayed search.
        ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS)
        val found = idleUntil { name in texts() }
        // The failure message lists every shown text, and none of the absent names may appear.
        assertTrue(texts().toString(), found && absent.none { it in texts() })
        assertTrue(clickText(window.decorView, name))
    }

    /** The view with [id] that is on the screen: the one of the pager's current page. */
    private fun <T : View?> HomeActivity.visible(id: Int): T {
        // Depth-first search for the first view with this id that is shown and has a visible area
        // on screen; an off-screen pager page fails the visible-rect test even when it is shown.
        fun find(view: View): View? {
            if (view.id == id && view.isShown && view.getGlobalVisibleRect(android.graphics.Rect())) return view
            if (view is android.view.ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i))?.let { return it }
            return null
        }
        @Suppress("UNCHECKED_CAST")
        return find(window.decorView) as T
    }

    @Test
    fun aPersonConversationStartsWithItsFirstMessageAndAnExistingOneOpens() {
        val signedIn = signedInHome()
        val me = signedIn.user.id
        val group = stub.addGroup("Neighbours ${System.nanoTime()}", "open")
        stub.addMember(group.id, me, "member")
        val grace = member("Grace Hopper")
        stub.addMember(group.id, grace.user.id, "member")
        // A second member with a matching name but in no group shared with the signed-in user, so
        // the search must not offer them.
        member("Grace Kelly")
        // A group whose name matches the query, which the person search must not offer either.
        val graceGroup = stub.addGroup("Grace Notes ${System.nanoTime()}", "open")
        val home = signedIn.home
        home.newConversation("Person")
        // GET users/search, neighbours only: no stranger, no group.
        home.pickRecipient("Grace", "Grace Hopper", absent = listOf("Grace Kelly", graceGroup.name))
        assertTrue(idleUntil { home.navHost().navController.currentDestination?.id == R.id.dest_conversation })
        home.send("Hello Grace, this is Ada")
        assertTrue(idleUntil { "Hello Grace, this is Ada" in home.texts() })
        // Sending the first message creates exactly one conversation for the signed-in user on the
        // server.
        val started = stub.messaging().conversationsOf(me).single()
        assertEquals("person", started.kind)
        assertEquals(setOf(me, grace.user.id), started.participantIds)

        home.onBackPressedDispatcher.onBackPressed()
        home.newConversation("Person")
        home.pickRecipient("Grace", "Grace Hopper")
        // Picking the same person again opens the existing conversation, whose first message is
        // shown.
        assertTrue(idleUntil { "Hello Grace, this is Ada" in home.texts() })
        home.send("Again")
        assertTrue(idleUntil { "Again" in texts(started.id) })
        // The second send goes into the same conversation, so the count stays one.
        assertEquals(1, stub.messaging().conversationsOf(me).size)
    }

    @Test
    fun aGroupConversationAndATopicStartFromTheirPages() {
        val signedIn = signedInHome()
        val me = signedIn.user.id
        val group = stub.addGroup("Bell ringers ${System.nanoTime()}", "open")
        stub.addMember(group.id, me, "member")
        val grace = member("Grace Hopper")
        val alan = member("Alan Turing")
        for (u in listOf(grace, alan)) stub.addMember(group.id, u.user.id, "member")
        val home = signedIn.home

        home.newConversation("Group")
        // On the group page a search for the group's name offers the group, and picking it opens
        // its conversation.
        home.pickRecipient("Bell", group.name)
        assertTrue(idleUntil { home.navHost().navController.currentDestination?.id == R.id.dest_conversation })
        home.send("Practice on Thursday")
        assertTrue(idleUntil { "Practice on Thursday" in texts(stub.messaging().groupConversation(group.id).id) })

        home.onBackPressedDispatcher.onBackPressed()
        home.newConversation("Topic")
        // The topic title field is on the topic page, found through visible because the pages
        // share ids.
        home.visible<android.widget.EditText>(R.id.input_conversation_title).setText("Harvest supper")
        home.pickRecipient("Grace", "Grace Hopper")
        home.pickRecipient("Alan", "Alan Turing")
        // Several recipients are picked before the done button starts the topic.
        home.visible<View>(R.id.button_finished_adding_recipients).performClick()
        assertTrue(idleUntil { home.navHost().navController.currentDestination?.id == R.id.dest_conversation })
        home.send("Who brings the pies?")
        assertTrue(idleUntil { "Who brings the pies?" in home.texts() })
        // Exactly one topic exists, with the typed title and the signed-in user plus both picked
        // members.
        val topic = stub.messaging().conversationsOf(me).single { it.kind == "topic" }
        assertEquals("Harvest supper", topic.title)
        assertEquals(setOf(me, grace.user.id, alan.user.id), topic.participantIds)
    }

    @Test
    fun theRecipientsOfATopicShowTheirPresenceAndAreRemovedAndAdded() {
        val signedIn = signedInHome()
        val me = signedIn.user.id
        val group = stub.addGroup("Neighbours ${System.nanoTime()}", "open")
        val grace = member("Grace Hopper")
        val alan = member("Alan Turing")
        val katherine = member("Katherine Johnson")
        for (id in listOf(me, grace.user.id, alan.user.id, katherine.user.id)) stub.addMember(group.id, id, "member")
        val topic = stub.messaging().startTopic(me, listOf(grace.user.id, alan.user.id), "Picnic plans")
        stub.messaging().post(topic.id, grace.user.id, "Sandwiches?")
        // The member makes an API call before the screen opens; the presence check below expects
        // both an Active now and an Offline label.
        grace.call("GET", "counts")
        val home = signedIn.home
        home.openConversation("Picnic plans")
        assertTrue(idleUntil { "Sandwiches?" in home.texts() })

        shadowOf(home).clickMenuItem(R.id.action_conversation_recipients)
        assertTrue(idleUntil { home.navHost().navController.currentDestination?.id == R.id.dest_conversation_recipients })
        assertTrue(idleUntil { listOf("Grace Hopper", "Alan Turing", "Active now", "Offline").all { it in home.texts() } })

        // A leftward swipe on a recipient row removes that member from the topic.
        swipeRow(home.findViewById(R.id.recipients_list), R.id.label_user_alias, "Alan Turing", toRight = false)
        assertTrue(idleUntil { "Removed from the conversation" in home.texts() && "Alan Turing" !in home.texts() })
        // Five seconds of looper time run before the server is checked, as with the closed
        // conversation above.
        ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS)
        assertTrue(idleUntil { alan.user.id !in stub.conversation(topic.id).participantIds })

        home.click(R.id.button_add_people)
        assertTrue(idleUntil { home.navHost().navController.currentDestination?.id == R.id.dest_conversation_recipients_add })
        home.pickRecipient("Kath", "Katherine Johnson")
        // The done button of the add screen shows only once someone is picked, so it is waited
        // for.
        assertTrue(idleUntil { home.visible<View?>(R.id.button_finished_adding_recipients) != null })
        home.visible<View>(R.id.button_finished_adding_recipients).performClick()
        assertTrue(idleUntil { katherine.user.id in stub.conversation(topic.id).participantIds })
        assertTrue(idleUntil { home.navHost().navController.currentDestination?.id == R.id.dest_conversation_recipients })
    }

    @Test
    fun typingAnAtMentionOffersTheRecipientsAndSendsTheMention() {
        val signedIn = signedInHome()
        val me = signedIn.user.id
        val grace = member("Grace Hopper")
        val topic = stub.messaging().startTopic(me, listOf(grace.user.id), "Choir")
        stub.messaging().post(topic.id, grace.user.id, "Who has the scores?")
        val home = signedIn.home
        home.openConversation("Choir")
        assertTrue(idleUntil { "Who has the scores?" in home.texts() })
        // Mentions are taken once the conversation's people have loaded.
        assertTrue(idleUntil { (home.navHost().childFragmentManager.primaryNavigationFragment as MessageListFragment).mentionComposer != null })

        val input = home.findViewById<android.widget.EditText>(R.id.input_message)
        "Thanks @Gra".forEach { input.append(it.toString()) }
        val suggestions = home.findViewById<RecyclerView>(R.id.list_mention_suggestions)
        assertTrue(idleUntil { "Grace Hopper" in texts(suggestions) })
        assertTrue(clickText(suggestions, "Grace Hopper"))
        // Picking the suggestion replaces the typed at-sign query with the full name; the failure
        // message shows the field's text.
        val inserted = idleUntil { input.text.toString().startsWith("Thanks Grace Hopper") }
        assertTrue(input.text.toString(), inserted)
        home.click(R.id.button_send)
        // The server's record of the sent message carries a non-empty mentions list from the
        // signed-in user.
        assertTrue(idleUntil { stub.conversation(topic.id).messages.any { it.fromUserId == me && !it.mentions.isNullOrEmpty() } })
        assertTrue(idleUntil { home.texts().any { it.startsWith("Thanks Grace Hopper") } })
    }

    /** Clicks the message row that shows [text]. */
    private fun HomeActivity.clickMessage(text: String) {
        // Finds the row by its exact message text, as longPress does, and clicks the row itself.
        val list = messageList()
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { row ->
            row.findViewById<TextView>(R.id.message_text)?.text?.toString() == text
        }
        row.performClick()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun aMessageMovesIntoAThreadWhichOpensAndTakesAReply() {
        val signedIn = signedInHome()
        val me = signedIn.user.id
        val grace = member("Grace Hopper")
        val topic = stub.messaging().startTopic(grace.user.id, listOf(me), "Choir")
        val root = stub.messaging().post(topic.id, grace.user.id, "Which hymns on Sunday?")
        val mine = stub.messaging().post(topic.id, me, "Amazing Grace")
        val home = signedIn.home
        home.openConversation("Choir")
        assertTrue(idleUntil { "Amazing Grace" in home.texts() })

        home.longPress("Amazing Grace")
        // Move to thread turns the list into a selection mode that asks for the thread to move
        // into.
        clickMenu("Move to thread")
        assertTrue(idleUntil { "Select a thread" in home.texts() })
        // In selection mode a click on a message picks that message as the thread's root.
        home.clickMessage("Which hymns on Sunday?")
        assertTrue(idleUntil { stub.messaging().message(topic.id, mine.id).threadId == root.id })
        assertTrue(idleUntil { "Select a thread" !in home.texts() })

        // Outside selection mode a click on the root message opens its thread screen.
        home.clickMessage("Which hymns on Sunday?")
        assertTrue(idleUntil { home.navHost().navController.currentDestination?.id == R.id.dest_thread })
        assertTrue(idleUntil { listOf("Which hymns on Sunday?", "Amazing Grace").all { it in home.texts() } })
        home.send("And a psalm")
        // A reply sent from the thread screen carries the root message's id as its thread id on
        // the server.
        assertTrue(idleUntil { stub.conversation(topic.id).messages.any { it.text == "And a psalm" && it.threadId == root.id } })
        assertTrue(idleUntil { "And a psalm" in home.texts() })
    }

    @Test
    fun theVideoCommandPostsTheChatLinkAndOpensIt() {
        val signedIn = signedInHome()
        val grace = member("Grace Hopper")
        val conversationId = stub.sendMessage(grace.user.id, listOf(signedIn.user.id), "Call me?").conversationId
        val home = signedIn.home
        home.openConversation("Grace Hopper")
        assertTrue(idleUntil { "Call me?" in home.texts() })

        // The video command is sent like a message but makes a video link.
        home.send("/video")
        assertTrue(idleUntil { shadowOf(home).peekNextStartedActivity()?.action == Intent.ACTION_VIEW })
        // The link opened in a browser view is under the backend's video path, and it is also the
        // conversation's last message.
        val link = shadowOf(home).nextStartedActivity.data.toString()
        assertTrue(link.startsWith(stub.baseUrl() + "video/"))
        assertEquals(link, texts(conversationId).last())
        assertTrue(idleUntil { link in home.texts() })
    }

    @Test
    fun aVideoLinkTheServerRefusesShowsAnAlert() {
        val (signedIn, group, conversation) = choirConversation()
        val home = signedIn.home
        home.openConversation(group.name)
        assertTrue(idleUntil { "Rehearsal at six" in home.texts() })

        group.members.remove(signedIn.user.id)
        home.send("/video")
        // When the server refuses, the app shows an alert, opens nothing and posts nothing.
        assertTrue(idleUntil { "The video link could not be added." in home.texts() })
        assertEquals(null, shadowOf(home).peekNextStartedActivity())
        assertEquals(listOf("Rehearsal at six"), texts(conversation.id))
    }

    @Test
    fun theListLoadsItsNextPageOnScrolling() {
        val signedIn = signedInHome()
        // Thirty person conversations, each from a new member, one more than a page holds.
        for (i in 1..30) stub.sendMessage(member("Friend $i").user.id, listOf(signedIn.user.id), "Hello $i")
        val home = signedIn.home
        home.messagesTab()
        val list = { home.findViewById<RecyclerView?>(R.id.conversation_list) }
        // The first page holds 25 conversations.
        assertTrue(idleUntil { list()?.adapter?.itemCount == 25 })
        // A scroll far past the end reaches the last row, which loads the remaining five.
        list()!!.scrollBy(0, 100_000)
        assertTrue(idleUntil { list()!!.adapter!!.itemCount == 30 })
    }

    @Test
    fun theListShowsAgainWhenItsTabIsTappedAgainAndAfterTheActivityTab() {
        val signedIn = signedInHome()
        stub.sendMessage(member("Grace Hopper").user.id, listOf(signedIn.user.id), "Hello Ada")
        val home = signedIn.home
        home.messagesTab()
        assertTrue(idleUntil { "Grace Hopper" in home.texts() })
        // Tapped again, the tab opens its screen afresh; the looper first swaps in the new screen.
        home.messagesTab()
        ShadowLooper.idleMainLooper()
        assertTrue(idleUntil { "Grace Hopper" in home.texts() })
        // The activity feed item is clicked by its id, then the tab is checked before returning to
        // Messages.
        home.click(R.id.dest_activity_feed)
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.dest_activity_feed, home.navHost().navController.currentDestination?.id)
        home.messagesTab()
        assertTrue(idleUntil { "Grace Hopper" in home.texts() })
    }

    @Test
    fun aReactionTheServerRefusesShowsAnAlert() {
        val (signedIn, group, conversation) = choirConversation()
        val message = conversation.messages.single()
        val grace = stub.user(message.fromUserId)
        // The reaction is made on the server before the screen opens, so the chip is there when
        // the conversation loads.
        stub.messaging().react(conversation.id, message.id, grace.id, "🎉")
        val home = signedIn.home
        home.openConversation(group.name)
        assertTrue(idleUntil { home.reactionChip("🎉1") != null })

        group.members.remove(signedIn.user.id)
        // Without membership the server refuses the tap's reaction, and the alert follows.
        home.reactionChip("🎉1")!!.performClick()
        assertTrue(idleUntil { "Could not update your reaction" in home.texts() })
        // The server's reactions stay as they were, with only the member who reacted.
        assertEquals(setOf(grace.id), stub.messaging().message(conversation.id, message.id).reactions["🎉"])
    }

    @Test
    fun aGroupOnlyFollowedCannotBeWrittenTo() {
        val signedIn = signedInHome()
        val group = stub.addGroup("Organists ${System.nanoTime()}", "open")
        // A follower of the group, not a member, so the group is found but cannot be written to.
        stub.addMember(group.id, signedIn.user.id, "follower")
        val home = signedIn.home
        home.newConversation("Group")
        home.visible<android.widget.EditText>(R.id.input_recipients).setText("Organ")
        ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS)
        // The group is listed with the permission notice instead of opening a conversation.
        assertTrue(idleUntil { group.name in home.texts() && "You need permission to send messages to this group" in home.texts() })
    }

    /** A picked picture: its type, as a document provider gives it. */
    class PictureProvider : ContentProvider() {
        /**
         * The fixed URI that the image picker's result hands to the app.
         */
        companion object {
            val uri: Uri = Uri.parse("content://com.lansavio.mobile.test.pictures/photo.jpg")
        }

        override fun onCreate() = true
        /**
         * Only the type is answered; the bytes come from the input-stream supplier that
         * registerPictures sets up.
         */
        override fun getType(uri: Uri) = "image/jpeg"
        override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?): Cursor? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, s: String?, a: Array<out String>?) = 0
    }

    @org.junit.Before
    fun registerPictures() {
        // Runs before each test, so every test can read the picture through the content resolver.
        Robolectric.setupContentProvider(PictureProvider::class.java, "com.lansavio.mobile.test.pictures")
        shadowOf(RuntimeEnvironment.getApplication().contentResolver).registerInputStreamSupplier(PictureProvider.uri) {
            val bytes = java.io.ByteArrayOutputStream()
            // An 8 by 6 RGB image written as JPEG each time the stream is asked for, so each read
            // gets a fresh stream.
            ImageIO.write(BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB), "jpg", bytes)
            bytes.toByteArray().inputStream()
        }
    }
}
