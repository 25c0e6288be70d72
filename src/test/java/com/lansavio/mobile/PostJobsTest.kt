/*
 * Drives the post and note detail screen under Robolectric, from opening an item in the home feed
 * to replying, editing, flagging, reacting and deleting. Each test calls member() for a fresh
 * group, seeds posts, notes, replies and reactions straight into the shared backend stub, opens
 * the item with openFromFeed, and then acts through real views, menus, popups and dialogs. Every
 * user step is followed by idling the main looper or polling with idleUntil, so queued work and
 * server answers run before the next check. Assertions read both the stub's stored state, through
 * item(), assets() and ranking(), and what the screen shows.
 */
package com.lansavio.mobile

import android.app.Activity
import android.app.Application
import android.content.ClipboardManager
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.EditText
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.test.core.app.ApplicationProvider
import com.lansavio.mobile.UserSteps.click
import com.lansavio.mobile.UserSteps.clickText
import com.lansavio.mobile.UserSteps.idleUntil
import com.lansavio.mobile.UserSteps.navHost
import com.lansavio.mobile.UserSteps.settle
import com.lansavio.mobile.UserSteps.signedInHome
import com.lansavio.mobile.UserSteps.stub
import com.lansavio.mobile.UserSteps.texts
import com.lansavio.mobile.home.HomeActivity
import com.lansavio.stubs.BackendStub
import com.lansavio.stubs.Feed
import java.io.ByteArrayOutputStream
import java.util.concurrent.TimeUnit
import javax.imageio.ImageIO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** A post or note opened from the feed: its content, replies, the reply composer, reply menus and reactions. */
@RunWith(RobolectricTestRunner::class)
class PostJobsTest {
    companion object {
        @BeforeClass @JvmStatic
        fun start() {
            // Reached once before any test in the class, so the stub exists before signedInHome()
            // and the stub property are used.
            BackendStub.shared()
        }
    }

    @Before
    fun pickerApp() {
        // Registers the composer's media provider under its authority before every test, so the
        // content URIs that attach() hands back as the picker's result can be resolved by the app.
        Robolectric.setupContentProvider(ComposerMediaFiles::class.java, ComposerMediaFiles.AUTHORITY)
    }

    /**
     * A getter, so every read looks the account up in the stub again rather than keeping one
     * instance.
     */
    private val pastor get() = stub.userByEmail("pastor@lansavio.example")

    /** The member at home, in a group of their own with the pastor. */
    private class Member(val home: HomeActivity, val user: BackendStub.User, val group: BackendStub.Group)

    /**
     * Signs in, then builds a group holding exactly two members: the signed-in user and the
     * pastor. Tests that need a refusal later re-add the user as "follower", which the server then
     * rejects for replies and reactions.
     */
    private fun member(): Member {
        val signedIn = signedInHome()
        // The System.nanoTime() suffix gives each call a distinct group name in the shared stub,
        // which keeps its data from earlier tests.
        val group = stub.addGroup("Prayer Circle ${System.nanoTime()}", "group")
        stub.addMember(group.id, signedIn.user.id, "member")
        // With the pastor in the group, posts and replies seeded under the pastor's id come from a
        // group member.
        stub.addMember(group.id, pastor.id, "member")
        return Member(signedIn.home, signedIn.user, group)
    }

    /**
     * Pulls the feed down once, as a finger would, unless it is busy loading (it then takes no pull).
     * The refresh starts when the spinner's animation ends, which the host never draws: it ends it.
     */
    private fun SwipeRefreshLayout.pull() {
        // openFromFeed calls this on every polling round, so a round that lands during a running
        // refresh sends no gesture.
        if (isRefreshing) return
        val x = width / 2f
        // One down time serves the whole gesture: every event carries the gesture's start as
        // downTime while its eventTime moves on.
        val time = SystemClock.uptimeMillis()
        fun touch(action: Int, y: Float) {
            val event = MotionEvent.obtain(time, SystemClock.uptimeMillis(), action, x, y, 0)
            dispatchTouchEvent(event)
            event.recycle()
        }
        touch(MotionEvent.ACTION_DOWN, 10f)
        // Twenty moves of 40 px each carry the finger from y = 10 to 10 + 20 × 40 = 810, so the
        // drag covers 800 px in small steps.
        for (step in 1..20) touch(MotionEvent.ACTION_MOVE, 10f + step * 40f)
        touch(MotionEvent.ACTION_UP, 810f)
        if (isRefreshing) {
            // The spinner is the first child that is not the list; first() throws if the layout
            // holds only the list.
            val spinner = (0 until childCount).map { getChildAt(it) }.first { it !is RecyclerView }
            // getDeclaredMethod finds View's own protected method, but invoke dispatches
            // virtually, so the spinner's override runs and ends its animation.
            View::class.java.getDeclaredMethod("onAnimationEnd").apply { isAccessible = true }.invoke(spinner)
        }
    }

    /** Reloads the feed and taps [viewId] (the time line) of the item that shows [text], which opens it. */
    private fun HomeActivity.openFromFeed(text: String, viewId: Int = R.id.label_details) {
        // The feed's layout may not be on screen yet right after sign-in, and findViewById would
        // return null until it is.
        assertTrue(idleUntil { findViewById<SwipeRefreshLayout>(R.id.refresh_layout)?.isShown == true })
        val layout = findViewById<SwipeRefreshLayout>(R.id.refresh_layout)
        val list = findViewById<RecyclerView>(R.id.list_activity_feed)
        // Looks only at rows currently attached to the list, so an item scrolled off screen is not
        // found. The match is on a whole TextView text, not a substring.
        fun row(): View? = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { text in it.texts() }
        // Scrolls through the list as far as the item, if the list has it.
        fun scrolledTo(): View? {
            // The check comes before each scroll, so an item already in view is found without
            // moving the list. The adapter must already be set, or !! throws.
            for (position in 0 until list.adapter!!.itemCount) {
                row()?.let { return it }
                list.scrollToPosition(position)
                // Lets the list lay out the newly scrolled rows before row() looks again.
                ShadowLooper.idleMainLooper()
            }
            return row()
        }
        // The pull is repeated until the reloaded feed shows the item.
        assertTrue(idleUntil {
            // Each round walks the whole list; only if the item is still missing does it pull, and
            // the next round looks again after the reload.
            val shown = scrolledTo() != null
            if (!shown) layout.pull()
            shown
        })
        // By default taps the row's time line. Callers can pass another view, such as the reply
        // button.
        row()!!.findViewById<View>(viewId).performClick()
        // The same route serves both kinds of item: a post lands on dest_post and a note on
        // dest_note.
        assertTrue(idleUntil { navHost().navController.currentDestination?.id in setOf(R.id.dest_post, R.id.dest_note) })
        assertTrue(idleUntil { findViewById<View>(R.id.container_coordinator)?.isShown == true && text in texts() })
        // The screen shows the item from the feed at once, then loads it and its replies again: a reply or reaction
        // before that has nothing to act on.
        settle()
        // The screen's own toolbar stands in for the home screen's.
        assertFalse(supportActionBar!!.isShowing)
    }

    /** The texts a view shows, its children's included. */
    private fun View.texts(): List<String> = buildList {
        // Depth-first over the whole tree. A TextView counts only if it is shown, which also rules
        // out any TextView inside a hidden parent. Button labels count too, since buttons are
        // TextViews.
        fun walk(view: View) {
            if (view is TextView && view.isShown) add(view.text.toString())
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(this@texts)
    }

    private fun HomeActivity.replies() = findViewById<RecyclerView>(R.id.list_replies)

    /** The reply row that shows [text]. */
    private fun HomeActivity.replyRow(text: String): View {
        // Unlike openFromFeed, the match here is a substring of a row's text, so a partial text
        // such as "Count me in Pat Pastor" finds a longer reply. Only attached rows are searched.
        assertTrue(idleUntil { (0 until replies().childCount).any { replies().getChildAt(it).texts().any { t -> text in t } } })
        // Picks the first attached row that matched. The wait above guarantees one exists.
        return (0 until replies().childCount).map { replies().getChildAt(it) }.first { it.texts().any { t -> text in t } }
    }

    /** The detail screen's own toolbar, where its menu is. */
    private fun HomeActivity.detailMenu() = findViewById<View>(R.id.container_coordinator).findViewById<Toolbar>(R.id.toolbar).menu

    private fun HomeActivity.composer() = findViewById<View>(R.id.composer_reply)

    /** Types [text] into the reply composer at its cursor, one key at a time. */
    private fun HomeActivity.typeReply(text: String) {
        // Characters are added to whatever the input already holds, never replacing it. Typing "
        // " and then "It was lovely" leaves "   It was lovely".
        val input = composer().findViewById<EditText>(R.id.input_text)
        // Focus first, as a user's tap would give it, before keys arrive.
        input.requestFocus()
        // Inserting at selectionEnd keeps the caret after each new character, and text watchers
        // see one change per key.
        for (c in text) input.text!!.insert(input.selectionEnd, c.toString())
        // Link previews wait for the typing to pause.
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS)
    }

    /**
     * Robolectric records popups on the application's shadow. This returns whichever popup was
     * shown last, so callers check it right after opening one.
     */
    private fun popup(): PopupWindow = shadowOf(ApplicationProvider.getApplicationContext<Application>()).latestPopupWindow

    /** Holds a finger on [row] of [list] until the long press is taken. */
    private fun longPress(list: RecyclerView, row: View) {
        // The row's left and top are in the list's coordinates, so the touch lands at the row's
        // center within the list.
        val x = row.left + row.width / 2f
        val y = row.top + row.height / 2f
        val down = SystemClock.uptimeMillis()
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
        // Advancing the clock past the system long-press timeout, with 100 ms to spare, fires the
        // pending long-press check while the finger is still down.
        ShadowLooper.idleMainLooper(ViewConfiguration.getLongPressTimeout() + 100L, TimeUnit.MILLISECONDS)
        // The release uses the same down time and point, which ends the same gesture.
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0))
        ShadowLooper.idleMainLooper()
    }

    /** Taps [buttonId] in the menu that a long press on the reply showing [text] opens. */
    private fun HomeActivity.replyMenu(text: String, buttonId: Int) {
        // The long press must open the reply's popup menu; the button is then tapped inside that
        // popup's content view.
        longPress(replies(), replyRow(text))
        assertTrue(popup().isShowing)
        popup().contentView.findViewById<View>(buttonId).performClick()
        ShadowLooper.idleMainLooper()
    }

    /** Reacts with [buttonId] through the popover that [anchor] opens. */
    private fun react(anchor: View, buttonId: Int) {
        // Tapping the anchor opens the reaction popover; the idle lets it show before the
        // assertion.
        anchor.performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(popup().isShowing)
        // One tap both picks and sends the reaction. Picking the reaction already set takes it
        // back, as the reaction test shows.
        popup().contentView.findViewById<View>(buttonId).performClick()
        ShadowLooper.idleMainLooper()
    }

    /** Confirms the dialog shown last with its positive button. */
    private fun confirm() {
        // The dialog appears asynchronously. The cast below throws if the latest dialog is not an
        // AppCompat AlertDialog.
        assertTrue(idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    /** The texts of the bottom sheet shown last, once they include [text]. */
    private fun sheetShows(text: String): Boolean =
        idleUntil { ShadowDialog.getLatestDialog()?.window?.decorView?.texts()?.contains(text) == true }

    /**
     * Returns null once the item has been removed from the stub, which the delete tests wait for.
     */
    private fun item(id: Long): Feed.Item? = stub.feed().item(id)

    private fun png(rgb: Int): ByteArray {
        // An 8 × 6 image filled with one color and encoded as PNG. The same color gives the same
        // bytes, so an uploaded asset can be matched to it by content.
        val image = java.awt.image.BufferedImage(8, 6, java.awt.image.BufferedImage.TYPE_INT_RGB)
        for (x in 0 until 8) for (y in 0 until 6) image.setRGB(x, y, rgb)
        return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    }

    /** Attaches [uri] to the reply through the add-media button and the system's document picker. */
    private fun HomeActivity.attach(uri: Uri) {
        // The add-media button must start an activity for result with ACTION_OPEN_DOCUMENT. The
        // test answers it with RESULT_OK and the given URI, as a picker would.
        composer().findViewById<View>(R.id.button_add_media).performClick()
        val request = shadowOf(this).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, request.intent.action)
        // receiveResult hands the result to the activity through the request's own intent, so the
        // composer takes the URI as if the user had picked it.
        shadowOf(this).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri))
        ShadowLooper.idleMainLooper()
    }

    private fun HomeActivity.sendButton() = composer().findViewById<View>(R.id.button_send)

    @Test
    fun aPostOpensFromTheFeedWithItsContentAndMoreRepliesOnRequest() {
        // Five replies seeded; the screen first shows three, so two remain earlier, which gives
        // the label "Show 2 earlier replies".
        val m = member()
        val post = stub.feed().addPost(pastor.id, m.group.id, "regular", "Potluck after the service")
        for (i in 1..5) stub.feed().addReply(post.id, pastor.id, "Dish number $i")
        m.home.openFromFeed("Potluck after the service")
        assertTrue("5 replies" in m.home.texts())
        // The three latest replies show, and the earlier ones on request.
        m.home.replyRow("Dish number 5")
        assertTrue(idleUntil { m.home.replies().adapter!!.itemCount == 3 })
        assertTrue(clickText(m.home.window.decorView, "Show 2 earlier replies"))
        assertTrue(idleUntil { m.home.replies().adapter!!.itemCount == 5 })
        m.home.replyRow("Dish number 1")
    }

    @Test
    fun theFeedsReplyButtonOpensThePostAtItsReplies() {
        // Opening through the feed's reply button must reach the same screen, with the composer
        // already on screen.
        val m = member()
        val post = stub.feed().addPost(pastor.id, m.group.id, "regular", "Ideas for the autumn retreat?")
        stub.feed().addReply(post.id, pastor.id, "A lakeside walk")
        m.home.openFromFeed("Ideas for the autumn retreat?", R.id.button_reply)
        m.home.replyRow("A lakeside walk")
        assertTrue(m.home.composer().isShown)
    }

    @Test
    fun eachKindOfPostShowsItsOwnContent() {
        val m = member()
        // Fields and titles are set directly on the stub's item after creation. The screen reads
        // them when it loads the item.
        val forSale = stub.feed().addPost(pastor.id, m.group.id, "forSale", "A sturdy bookshelf")
        forSale.fields["price"] = 40
        val prayer = stub.feed().addPost(pastor.id, m.group.id, "prayer", "For my sister in hospital")
        prayer.fields["prayerRecipient"] = "familyMember"
        prayer.fields["prayerContent"] = "healing"
        val announcement = stub.feed().addPost(pastor.id, m.group.id, "announcement", "Choir practice moves to Thursday")
        announcement.title = "Choir practice"
        val article = stub.feed().addPost(pastor.id, m.group.id, "article", "<p>Grace in every season.</p>")
        article.title = "Seasons of grace"

        m.home.openFromFeed("A sturdy bookshelf")
        assertTrue(m.home.texts().any { "40" in it })
        // Back to the feed between items, so the next openFromFeed finds the feed's layout again.
        m.home.onBackPressedDispatcher.onBackPressed()
        m.home.openFromFeed("For my sister in hospital")
        // The prayer line is built from prayerRecipient and prayerContent, whose exact wording is
        // not checked, only that it shows.
        assertTrue(m.home.findViewById<TextView>(R.id.text_prayer).text.isNotBlank())
        m.home.onBackPressedDispatcher.onBackPressed()
        m.home.openFromFeed("Choir practice moves to Thursday")
        assertTrue("Choir practice" in m.home.texts())
        m.home.onBackPressedDispatcher.onBackPressed()
        m.home.openFromFeed("Seasons of grace")
        // The article's body is HTML; the check finds its text, "Grace in every season.", without
        // the tags.
        assertTrue(m.home.texts().any { "Grace in every season." in it })
    }

    @Test
    fun aNoteOpensWithItsRepliesAndItsAuthorDeletesIt() {
        // The note's author is the signed-in user, which is what offers delete in the detail menu.
        val m = member()
        val note = stub.feed().addNote(m.user.id, m.group.id, "Grace is a gift", "For by grace you have been saved", "Ephesians 2:8")
        stub.feed().addReply(note.id, pastor.id, "Amen to that")
        m.home.openFromFeed("Grace is a gift")
        m.home.replyRow("Amen to that")
        // performIdentifierAction runs the menu item as a tap would, and a confirmation dialog
        // follows.
        m.home.detailMenu().performIdentifierAction(R.id.action_delete, 0)
        confirm()
        assertTrue(idleUntil { item(note.id) == null })
        assertTrue(idleUntil { m.home.navHost().navController.currentDestination?.id == R.id.dest_activity_feed })
    }

    @Test
    fun aReplyWithAMentionAndALinkIsSentAndShows() {
        val m = member()
        val post = stub.feed().addPost(pastor.id, m.group.id, "regular", "Who can help set up chairs?")
        m.home.openFromFeed("Who can help set up chairs?")
        // "@Pat" starts a mention search, and the list of suggestions fills in asynchronously.
        m.home.typeReply("Count me in @Pat")
        // The suggestions come from the account search; one is picked.
        val composer = m.home.composer() as com.lansavio.mobile.infrastructure.view.ComposerView
        assertTrue(idleUntil { composer.mentionSuggestionList?.texts()?.contains("Pat Pastor") == true })
        // Picking the suggestion replaces "@Pat" with the full name, which the sent text below
        // shows.
        assertTrue(clickText(composer.mentionSuggestionList!!, "Pat Pastor"))
        m.home.typeReply(" see https://example.org/chairs")
        // The link preview shows once the typing has paused, and it shows the link's host.
        assertTrue(idleUntil { composer.findViewById<View>(R.id.url_preview).isShown })
        assertTrue("example.org" in composer.texts())
        m.home.sendButton().performClick()
        assertTrue(idleUntil { item(post.id)!!.replies.size == 1 })
        val reply = item(post.id)!!.replies[0]
        // The sent text holds the name as plain words, while the mention itself travels
        // separately.
        assertEquals("Count me in Pat Pastor see https://example.org/chairs", reply.text)
        assertEquals("https://example.org/chairs", reply.url)
        // The mention's account id is compared as a Double, the number type the stub's parsed
        // request holds it in.
        assertEquals(pastor.id.toDouble(), ((reply.mentions!![0] as Map<*, *>)["accountMention"] as Map<*, *>)["accountId"])
        m.home.replyRow("Count me in Pat Pastor")
        // A reply that was sent clears the composer.
        assertEquals("", composer.findViewById<EditText>(R.id.input_text).text.toString())
    }

    @Test
    fun anEmptyReplyCannotBeSentAndARefusedOneKeepsItsText() {
        val m = member()
        val post = stub.feed().addPost(pastor.id, m.group.id, "regular", "Thank you all for coming")
        m.home.openFromFeed("Thank you all for coming")
        m.home.typeReply("   ")
        // Whitespace alone does not count as content: the send button stays hidden.
        assertFalse(m.home.sendButton().isShown)
        // Once the member only follows the group, the server refuses the reply.
        stub.addMember(m.group.id, m.user.id, "follower")
        m.home.typeReply("It was lovely")
        assertTrue(m.home.sendButton().isShown)
        m.home.sendButton().performClick()
        assertTrue(idleUntil { m.home.getString(R.string.error_sending_reply) in m.home.texts() })
        // Nothing is stored on refusal, and the typed text stays in the composer, leading spaces
        // included.
        assertEquals(0, item(post.id)!!.replies.size)
        assertEquals("   It was lovely", m.home.composer().findViewById<EditText>(R.id.input_text).text.toString())
    }

    @Test
    fun aReplyWithAnImageAndOneWithAVideoAreUploadedAndSent() {
        val m = member()
        val post = stub.feed().addPost(pastor.id, m.group.id, "regular", "Share your photos from the picnic")
        m.home.openFromFeed("Share your photos from the picnic")
        val image = png(Color.GREEN)
        m.home.attach(ComposerMediaFiles.add("picnic.png", "image/png", image))
        // Media is uploaded on attach, before sending: the stub holds the bytes and the send
        // button shows, even with no text typed.
        assertTrue(idleUntil { stub.assets().any { it.bytes.contentEquals(image) } && m.home.sendButton().isShown })
        m.home.sendButton().performClick()
        assertTrue(idleUntil { item(post.id)!!.replies.size == 1 })
        // The sent image leaves the composer before the next is attached, as the member sees it go.
        assertTrue(idleUntil { m.home.composer().findViewById<RecyclerView>(R.id.list_staged_images).adapter?.itemCount == 0 })
        // last() picks the newest asset with these bytes, since earlier tests in the shared stub
        // may have uploaded the same image.
        val imageAsset = stub.assets().last { it.bytes.contentEquals(image) }
        assertEquals(listOf(imageAsset.id), item(post.id)!!.replies[0].mediaIds)

        // A 300,000-byte video whose fixed pattern differs from the PNG's bytes, so both can be
        // found by content.
        val video = ByteArray(300_000) { (it % 251).toByte() }
        m.home.attach(ComposerMediaFiles.add("picnic.mp4", "video/mp4", video))
        assertTrue(idleUntil { stub.assets().any { it.bytes.contentEquals(video) } })
        m.home.typeReply("And a clip")
        assertTrue(idleUntil { m.home.sendButton().isShown })
        m.home.sendButton().performClick()
        assertTrue(idleUntil { item(post.id)!!.replies.size == 2 })
        val videoAsset = stub.assets().last { it.bytes.contentEquals(video) }
        // A video reply carries the uploaded file's URL rather than a media id.
        assertEquals(stub.url("files/" + videoAsset.id), item(post.id)!!.replies[1].url)
    }

    @Test
    fun aReplyIsEditedFromItsMenu() {
        val m = member()
        val post = stub.feed().addPost(pastor.id, m.group.id, "regular", "Bring a friend on Sunday")
        stub.feed().addReply(post.id, m.user.id, "I will bring Sam")
        m.home.openFromFeed("Bring a friend on Sunday")
        // Only the author's own reply is edited here, through the long-press menu.
        m.home.replyMenu("I will bring Sam", R.id.button_edit)
        assertTrue(idleUntil { m.home.navHost().navController.currentDestination?.id == R.id.dest_edit_reply })
        val editor = m.home.findViewById<EditText>(R.id.edit_input)
        assertEquals("I will bring Sam", editor.text.toString())
        // setText replaces the whole text at once; no typing pause is needed, as the editor has no
        // link preview.
        editor.setText("I will bring Sam and Alex")
        // Save is in the home screen's toolbar, which shows again over the editor.
        val toolbar = m.home.findViewById<Toolbar>(R.id.toolbar)
        assertTrue(toolbar.isShown)
        assertTrue(toolbar.menu.performIdentifierAction(R.id.action_edit_save, 0))
        // Saving writes the new text to the stub and returns to the post, where the reply shows an
        // "Edited" mark.
        assertTrue(idleUntil { item(post.id)!!.replies[0].text == "I will bring Sam and Alex" })
        assertTrue(idleUntil { m.home.navHost().navController.currentDestination?.id == R.id.dest_post })
        val row = m.home.replyRow("I will bring Sam and Alex")
        assertTrue("Edited" in row.texts())
    }

    @Test
    fun aReplyIsCopiedFlaggedAndDeletedFromItsMenu() {
        val m = member()
        val post = stub.feed().addPost(pastor.id, m.group.id, "regular", "Lunch is on us")
        val theirs = stub.feed().addReply(post.id, pastor.id, "Soup and bread")
        stub.feed().addReply(post.id, m.user.id, "Thank you!")
        m.home.openFromFeed("Lunch is on us")

        // The reply menu copies the reply's plain text to the system clipboard.
        m.home.replyMenu("Soup and bread", R.id.button_copy)
        val clipboard = m.home.getSystemService(ClipboardManager::class.java)
        assertEquals("Soup and bread", clipboard.primaryClip!!.getItemAt(0).text.toString())

        m.home.replyMenu("Soup and bread", R.id.button_flag)
        // Flagging records the user in the flaggedBy list of the pastor's reply.
        assertTrue(idleUntil { m.user.id in theirs.flaggedBy })
        assertTrue(idleUntil { m.home.getString(R.string.label_flag_reply_success) in m.home.texts() })

        // Deleting the user's own reply drops the count from two to one, and the label turns
        // singular: "1 reply".
        m.home.replyMenu("Thank you!", R.id.button_delete)
        assertTrue(idleUntil { item(post.id)!!.replies.size == 1 })
        assertTrue(idleUntil { m.home.replies().adapter!!.itemCount == 1 })
        assertTrue("1 reply" in m.home.texts())
    }

    @Test
    fun aReplyThatIsGoneCannotBeDeleted() {
        val m = member()
        val post = stub.feed().addPost(pastor.id, m.group.id, "regular", "Parking is behind the hall")
        stub.feed().addReply(post.id, m.user.id, "Good to know")
        m.home.openFromFeed("Parking is behind the hall")
        m.home.replyRow("Good to know")
        // The post goes away elsewhere, and its replies with it.
        assertTrue(stub.feed().removeItem(post.id))
        m.home.replyMenu("Good to know", R.id.button_delete)
        // The delete fails against the missing post, an error shows, and the reply row is left on
        // screen.
        assertTrue(idleUntil { m.home.getString(R.string.error_deleting_reply) in m.home.texts() })
        m.home.replyRow("Good to know")
    }

    @Test
    fun reactingToAPostUpdatesItsCountAndTakingItBackRemovesIt() {
        val m = member()
        val post = stub.feed().addPost(pastor.id, m.group.id, "regular", "We reached our goal!")
        // The pastor likes the post first, so the user's reaction makes two: "Me and 1 more".
        stub.feed().react(post.id, pastor.id, "like")
        m.home.openFromFeed("We reached our goal!")
        val button = m.home.findViewById<View>(R.id.button_reaction)
        react(button, R.id.button_reaction_amen)
        assertTrue(idleUntil { item(post.id)!!.reactions[m.user.id] == "amen" })
        assertTrue(idleUntil { "Me and 1 more" in m.home.texts() })
        // The reaction button now shows the chosen reaction's name.
        assertTrue("Amen" in m.home.texts())

        // Who reacted, in the sheet the count opens.
        m.home.findViewById<View>(R.id.label_reaction_count).performClick()
        assertTrue(sheetShows("Pat Pastor"))
        assertTrue(sheetShows(m.user.name))
        // The sheet is closed first, so the next popup is not shown over it.
        ShadowDialog.getLatestDialog().dismiss()

        // Choosing the same reaction again takes it back rather than sending it twice.
        react(button, R.id.button_reaction_amen)
        assertTrue(idleUntil { m.user.id !in item(post.id)!!.reactions })
        // The count names the one who reacted before.
        assertTrue(idleUntil { m.home.findViewById<TextView>(R.id.label_reaction_count).text.toString() == "Pat Pastor" })
        // With no reaction of the user's left, the button returns to its default label.
        assertTrue(m.home.getString(R.string.label_affirm) in m.home.texts())
    }

    @Test
    fun prayingForAPrayerShowsItOnTheContent() {
        val m = member()
        val prayer = stub.feed().addPost(pastor.id, m.group.id, "prayer", "Pray for our mission trip")
        prayer.fields["prayerRecipient"] = "groupMember"
        prayer.fields["prayerContent"] = "peace"
        m.home.openFromFeed("Pray for our mission trip")
        val text = m.home.findViewById<TextView>(R.id.text_prayer)
        // The prayer line's text is kept, so the change after praying can be seen.
        val before = text.text.toString()
        react(m.home.findViewById(R.id.button_reaction), R.id.button_reaction_praying)
        assertTrue(idleUntil { item(prayer.id)!!.reactions[m.user.id] == "praying" })
        // Praying both rewrites the prayer line and marks it activated.
        assertTrue(idleUntil { text.text.toString() != before && text.isActivated })
    }

    @Test
    fun reactingToAReplyAndSeeingWhoReacted() {
        val m = member()
        val post = stub.feed().addPost(pastor.id, m.group.id, "regular", "New hymn books arrived")
        val reply = stub.feed().addReply(post.id, pastor.id, "They look great")
        m.home.openFromFeed("New hymn books arrived")
        // Replies have their own reaction label in each row, which opens the same popover.
        react(m.home.replyRow("They look great").findViewById(R.id.reply_label_reaction), R.id.button_reaction_like)
        assertTrue(idleUntil { reply.reactions[m.user.id] == "like" })
        // The row is looked up again, since the list may rebind it after the update.
        assertTrue(idleUntil { "1 reaction" in m.home.replyRow("They look great").texts() })
        m.home.replyRow("They look great").findViewById<View>(R.id.reply_label_reaction_count).performClick()
        assertTrue(sheetShows(m.user.name))
    }

    @Test
    fun aReactionTheServerRefusesShowsAnError() {
        val m = member()
        val post = stub.feed().addPost(pastor.id, m.group.id, "regular", "Bake sale on Saturday")
        m.home.openFromFeed("Bake sale on Saturday")
        // Refusal is set up after opening, so the screen has already loaded the post before the
        // reaction is sent.
        stub.addMember(m.group.id, m.user.id, "follower")
        react(m.home.findViewById(R.id.button_reaction), R.id.button_reaction_like)
        assertTrue(idleUntil { m.home.getString(R.string.error_updating_reaction) in m.home.texts() })
        // A refused reaction leaves the stored reactions unchanged.
        assertTrue(item(post.id)!!.reactions.isEmpty())
    }

    @Test
    fun thePostsMenuFlagsItAndRanksItsGroup() {
        val m = member()
        val post = stub.feed().addPost(pastor.id, m.group.id, "regular", "Youth night is back")
        m.home.openFromFeed("Youth night is back")
        val menu = m.home.detailMenu()
        // The pastor wrote this post, so edit and delete are hidden from the user.
        assertFalse(menu.findItem(R.id.action_edit).isVisible)
        assertFalse(menu.findItem(R.id.action_delete).isVisible)
        menu.performIdentifierAction(R.id.action_flag, 0)
        assertTrue(idleUntil { m.user.id in item(post.id)!!.flaggedBy })
        assertTrue(idleUntil { m.home.getString(R.string.label_flag_success) in m.home.texts() })
        menu.performIdentifierAction(R.id.action_more, 0)
        // Each ranking choice stores one value per user and group, which the next choice
        // overwrites: more, then less, then mute.
        assertTrue(idleUntil { stub.feed().ranking(m.user.id, m.group.id) == "more" })
        assertTrue(idleUntil { m.home.getString(R.string.label_more_from_account_success, m.group.name) in m.home.texts() })
        menu.performIdentifierAction(R.id.action_less, 0)
        assertTrue(idleUntil { stub.feed().ranking(m.user.id, m.group.id) == "less" })
        // Its answer is shown before the next choice, whose answer would otherwise be replaced by it.
        settle()
        menu.performIdentifierAction(R.id.action_mute, 0)
        assertTrue(idleUntil { stub.feed().ranking(m.user.id, m.group.id) == "mute" })
        assertTrue(idleUntil { m.home.getString(R.string.label_mute_account_success, m.group.name) in m.home.texts() })
    }

    @Test
    fun theSellerMarksTheirSaleSoldOnItsPage() {
        val m = member()
        // The user is the seller, so the page offers the mark-sold button.
        val sale = stub.feed().addPost(m.user.id, m.group.id, "forSale", "Kids' bicycle, barely used")
        sale.fields["price"] = 60
        m.home.openFromFeed("Kids' bicycle, barely used")
        m.home.click(R.id.button_mark_sold)
        // Marking sold sets isSold in the item's fields. The page then shows the sold label and
        // hides the button.
        assertTrue(idleUntil { item(sale.id)!!.fields["isSold"] == true })
        assertTrue(idleUntil { m.home.getString(R.string.label_sold) in m.home.texts() })
        assertFalse(m.home.findViewById<View>(R.id.button_mark_sold).isShown)
    }

    @Test
    fun thePostIsSharedFromItsPage() {
        val m = member()
        val post = stub.feed().addPost(pastor.id, m.group.id, "regular", "Invite your neighbours")
        m.home.openFromFeed("Invite your neighbours")
        m.home.click(R.id.button_share)
        // Sharing opens a chooser wrapping a send intent whose text ends with the post's path.
        val shared = shadowOf(m.home).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, shared.action)
        val send = shared.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("/posts/${post.id}"))
    }

    @Test
    fun theAuthorDeletesTheirPostFromItsMenu() {
        val m = member()
        val post = stub.feed().addPost(m.user.id, m.group.id, "regular", "Selling my old guitar")
        m.home.openFromFeed("Selling my old guitar")
        // As the author, the user sees edit in the menu, unlike the member in the flag test.
        assertTrue(m.home.detailMenu().findItem(R.id.action_edit).isVisible)
        m.home.detailMenu().performIdentifierAction(R.id.action_delete, 0)
        confirm()
        assertTrue(idleUntil { item(post.id) == null })
        assertTrue(idleUntil { m.home.navHost().navController.currentDestination?.id == R.id.dest_activity_feed })
        // After the deletion the feed no longer shows the post.
        assertFalse("Selling my old guitar" in m.home.texts())
    }

    @Test
    fun aPostThatIsAlreadyGoneCannotBeDeletedAgain() {
        val m = member()
        val post = stub.feed().addPost(m.user.id, m.group.id, "regular", "Lost: a blue umbrella")
        m.home.openFromFeed("Lost: a blue umbrella")
        // The post is removed behind the screen's back, so the delete that follows fails.
        assertTrue(stub.feed().removeItem(post.id))
        m.home.detailMenu().performIdentifierAction(R.id.action_delete, 0)
        confirm()
        assertTrue(idleUntil { m.home.getString(R.string.error_deleting_feed_item) in m.home.texts() })
        // A failed delete leaves the screen on the post.
        assertEquals(R.id.dest_post, m.home.navHost().navController.currentDestination?.id)
    }
}
