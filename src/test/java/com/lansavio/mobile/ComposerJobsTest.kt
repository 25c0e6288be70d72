/*
 * Drives the post composer through its screens under Robolectric, from the home feed's compose bar
 * to what BackendStub records. ComposerMediaFiles serves in-memory files as a content provider, so
 * the document picker's result can be answered with content URIs, and png builds one-colour images
 * whose bytes identify their uploaded asset. The private helpers wait for each screen with
 * idleUntil and the main looper before touching it, then read results back through newPost and
 * asset, which take the latest matching feed item or asset. Each test makes its own uniquely named
 * group, because the stub comes from BackendStub.shared() once per class rather than once per
 * test.
 */
package com.lansavio.mobile

import android.app.Activity
import android.content.ClipData
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.graphics.Color
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.text.Spanned
import android.text.format.DateUtils
import android.text.style.ClickableSpan
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import javax.imageio.ImageIO
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import android.view.ViewGroup
import android.widget.ListView
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.TextView
import android.widget.EditText
import android.widget.GridView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ContentInfoCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.chip.Chip
import com.google.android.material.tabs.TabLayout
import com.lansavio.mobile.UserSteps.settle
import com.lansavio.mobile.UserSteps.click
import com.lansavio.mobile.UserSteps.clickText
import com.lansavio.mobile.UserSteps.idleUntil
import com.lansavio.mobile.UserSteps.navHost
import com.lansavio.mobile.UserSteps.signedInHome
import com.lansavio.mobile.UserSteps.stub
import com.lansavio.mobile.UserSteps.texts
import com.lansavio.mobile.UserSteps.type
import androidx.test.core.app.ApplicationProvider
import com.lansavio.mobile.home.HomeActivity
import com.lansavio.mobile.login.LoginActivity
import com.lansavio.mobile.infrastructure.activities.ShareToPostActivity
import com.lansavio.mobile.posts.composer.PostCreatorContainerFragment
import com.lansavio.repository.models.post.PostKind
import com.lansavio.stubs.BackendStub
import com.lansavio.stubs.Feed
import com.lansavio.stubs.OAuth1
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import unnamed.AppPreferencesStore

/** Files another app offers to the document picker: PNG images and a video, by name. */
class ComposerMediaFiles : ContentProvider() {
    /**
     * The map lives in the companion, so files added by one test are still there for later tests;
     * adding under a name already used replaces its type and bytes.
     */
    companion object {
        const val AUTHORITY = "com.lansavio.mobile.test.composermedia"
        /**
         * Keyed by file name, which is the last path segment of the URI that add returns; each
         * value pairs the MIME type with the file's bytes.
         */
        private val files = ConcurrentHashMap<String, Pair<String, ByteArray>>()

        fun add(name: String, type: String, bytes: ByteArray): Uri {
            files[name] = type to bytes
            return Uri.parse("content://$AUTHORITY/$name")
        }
    }

    /**
     * Returning true tells the platform the provider started; there is nothing to load.
     */
    override fun onCreate() = true
    /**
     * A name that was never added gives a null type rather than an error.
     */
    override fun getType(uri: Uri) = files[uri.lastPathSegment]?.first

    /**
     * Each open writes the bytes to a new temporary file, because ParcelFileDescriptor.open needs
     * a real file; the file is read-only to the caller and is deleted when the JVM exits. An
     * unknown name throws FileNotFoundException, which the caller sees as a failed open.
     */
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
        val (_, bytes) = files[uri.lastPathSegment] ?: throw FileNotFoundException(uri.toString())
        val file = File.createTempFile("picked", uri.lastPathSegment).apply { writeBytes(bytes); deleteOnExit() }
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
    }

    /**
     * Only types and file reads are served: queries give no cursor, inserts give no URI, and
     * updates and deletes touch 0 rows.
     */
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
}

/** A small PNG of one colour. */
private fun png(rgb: Int): ByteArray {
    // An 8 by 6 image with every pixel set to one colour, written as PNG; different colours give
    // different bytes, which is what asset() matches uploads by.
    val image = BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB)
    for (x in 0 until 8) for (y in 0 until 6) image.setRGB(x, y, rgb)
    return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
}

/** The post composer's jobs, from the launcher, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ComposerJobsTest {
    companion object {
        @BeforeClass @JvmStatic
        fun start() {
            BackendStub.shared()
        }
    }

    @Before
    fun pickerApp() {
        // Registered before each test so that URIs under AUTHORITY resolve through the app's
        // ContentResolver when the composer reads a picked or pasted file.
        Robolectric.setupContentProvider(ComposerMediaFiles::class.java, ComposerMediaFiles.AUTHORITY)
    }

    /** A member of a new group, signed in at home. */
    private class Member(val home: HomeActivity, val user: BackendStub.User, val group: BackendStub.Group)

    /**
     * Signs in and lands on the home screen through the shared UserSteps helper.
     */
    private fun member(): Member {
        val signedIn = signedInHome()
        /**
         * System.nanoTime() in the name keeps each test's group distinct, so pickDestination finds
         * this test's group and not one left by an earlier test.
         */
        val group = stub.addGroup("Bible Study ${System.nanoTime()}", "group")
        /**
         * Joins with the "member" kind; anAdminPostsAsTheGroup joins with "admin" instead to get
         * the admin-only controls.
         */
        stub.addMember(group.id, signedIn.user.id, "member")
        return Member(signedIn.home, signedIn.user, group)
    }

    /** Opens the composer from the feed's compose bar: the bar itself, or the button of [kind]. */
    private fun HomeActivity.openComposer(kind: PostKind) {
        // idleUntil returns false when its condition never holds, so wrapping it in assertTrue
        // turns a screen that never appears into a failure here.
        assertTrue(idleUntil { findViewById<View>(R.id.post_compose_bar)?.isShown == true })
        // PostKind values without their own button, REGULAR among them, tap the compose bar
        // itself.
        click(
            when (kind) {
                PostKind.PRAYER -> R.id.button_prayer
                PostKind.FOR_SALE -> R.id.button_for_sale
                PostKind.ANNOUNCEMENT -> R.id.button_announcement
                PostKind.ARTICLE -> R.id.button_article
                else -> R.id.post_compose_bar
            }
        )
        ShadowLooper.idleMainLooper()
        // The tap must have navigated to the composer container before any page lookup starts.
        assertEquals(R.id.dest_post_creator_container, navHost().navController.currentDestination?.id)
    }

    /** The composer shown in the activity's navigation host (the home screen's, or the share screen's). */
    private fun AppCompatActivity.composer() =
        (supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment).childFragmentManager.primaryNavigationFragment
            as PostCreatorContainerFragment

    /** The page of the post kind shown. */
    private fun AppCompatActivity.page(): View {
        // The composer's pages are child fragments created after navigation, so this polls until
        // one of them is resumed and keeps the first such fragment.
        lateinit var shown: Fragment
        assertTrue(idleUntil { composer().childFragmentManager.fragments.firstOrNull { it.isResumed }?.also { shown = it } != null })
        return shown.requireView()
    }

    /**
     * Sets the text directly, without key events; text watchers still see the change.
     */
    private fun AppCompatActivity.typeOnPage(id: Int, text: String) = page().findViewById<EditText>(id).setText(text)

    /** Looks at the page of the tab at [index], then goes back to the page shown. */
    private fun AppCompatActivity.lookAtPageAndBack(index: Int) {
        // The tab list is read before any click, so for index 3 with tab 0 shown the loop visits 3
        // and then 0; an index equal to the shown tab is clicked twice.
        val tabs = composer().requireView().findViewById<TabLayout>(R.id.tabs_post_kinds)
        for (position in listOf(index, tabs.selectedTabPosition)) {
            tabs.getTabAt(position)!!.view.performClick()
            assertTrue(idleUntil {
                // Each poll lets 100 ms of main-looper time pass so the pager can settle on the
                // tapped page; the page counts as shown once the fragment tagged "f" plus its
                // position is resumed.
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
                composer().childFragmentManager.findFragmentByTag("f$position")?.isResumed == true
            })
        }
    }

    /** Picks [name] in the destination picker, as the chip opens it. */
    private fun AppCompatActivity.pickDestination(name: String) {
        // The chip opens the picker as a dialog, which is then found as the latest dialog.
        page().findViewById<Chip>(R.id.chip_destination_picker).performClick()
        ShadowLooper.idleMainLooper()
        val dialog = ShadowDialog.getLatestDialog()
        val picker = dialog.window!!.decorView
        // The destination list loads asynchronously, so the name must be shown before it is
        // clicked; the chip's text is trimmed before it is compared with the name.
        assertTrue(idleUntil { name in picker.texts() })
        assertTrue(clickText(picker, name))
        assertTrue(idleUntil { page().findViewById<Chip>(R.id.chip_destination_picker).text.toString().trim() == name })
    }

    /** The texts a window's views show. */
    private fun View.texts(): List<String> = buildList {
        // Depth-first over the view tree, keeping only TextViews that are shown; EditTexts and
        // chips are TextViews too, so typed text and chip labels count.
        fun walk(view: View) {
            if (view is TextView && view.isShown) add(view.text.toString())
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(this@texts)
    }

    /** Back on the feed, which reloads a moment after a post is created and shows [text]. */
    private fun HomeActivity.showsOnTheFeed(text: String) {
        assertTrue(idleUntil { navHost().navController.currentDestination?.id == R.id.dest_activity_feed })
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertTrue(idleUntil { text in texts() })
    }

    /** Taps the item that shows [text] in the list of the dialog shown last. */
    private fun chooseInDialog(text: String) {
        // The dialog opened last is taken, so the dialog must have been opened just before this
        // call.
        val root = ShadowDialog.getLatestDialog().window!!.decorView
        assertTrue(idleUntil { text in root.texts() })
        // The first ListView met depth-first under the dialog's root.
        fun find(view: View): ListView? = view as? ListView
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
        val list = find(root)!!
        // A ListView only has children for laid-out rows, so the adapter position adds
        // firstVisiblePosition to the child index: with row 2 first on screen, child 1 is position
        // 3.
        val index = (0 until list.childCount).first { text in list.getChildAt(it).texts() }
        val position = list.firstVisiblePosition + index
        // performItemClick runs the list's item click listener just as a tap on that row would.
        list.performItemClick(list.getChildAt(index), position, list.adapter.getItemId(position))
        ShadowLooper.idleMainLooper()
    }

    /**
     * Picks the item at [position], as a tap in the spinner's list does. The host lays the spinner
     * out but does not deliver its selection callbacks: they are delivered as the platform does, the
     * one of the first layout and then the pick's.
     */
    private fun Spinner.pick(position: Int) {
        // The selection is set first so that selectedView, passed below, is the picked row.
        setSelection(position)
        // The callback of the first layout always reports position 0 with no view; the pick's own
        // callback follows. For pick(1) the listener sees position 0 and then position 1.
        onItemSelectedListener!!.onItemSelected(this, null, 0, adapter.getItemId(0))
        onItemSelectedListener!!.onItemSelected(this, selectedView, position, adapter.getItemId(position))
        ShadowLooper.idleMainLooper()
    }

    /** Opens the post that shows [text] from the feed, then its editor from the post's menu. */
    private fun HomeActivity.editFromItsMenu(text: String) {
        // The feed is refreshed first so a post added straight to the stub appears.
        pullToRefresh(this)
        val list = findViewById<RecyclerView>(R.id.list_activity_feed)
        fun row(): View? = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { text in it.texts() }
        // A RecyclerView only has children for bound rows, so it scrolls one position at a time
        // until some row shows the text; row() is null throughout when no item shows it.
        for (position in 0 until list.adapter!!.itemCount) {
            if (row() != null) break
            list.scrollToPosition(position)
            idleUntil { list.findViewHolderForAdapterPosition(position) != null }
        }
        // The row's details label opens the post's screen, whose coordinator holds the toolbar
        // with the edit action.
        row()!!.findViewById<View>(R.id.label_details).performClick()
        assertTrue(idleUntil { findViewById<View>(R.id.container_coordinator)?.isShown == true && text in texts() })
        // The edit action runs through the menu's performIdentifierAction instead of a tap on a
        // toolbar item.
        findViewById<View>(R.id.container_coordinator).findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.action_edit, 0)
        assertTrue(idleUntil { navHost().navController.currentDestination?.id == R.id.dest_edit_post })
    }

    /** The editor of the post's kind, inside the edit screen. */
    private fun HomeActivity.editor(): View {
        // The nav host's primary fragment is the edit screen; the kind's editor is its child
        // fragment tagged "edit_post_content_fragment", which appears only after that screen loads
        // the post.
        val container = navHost().childFragmentManager.primaryNavigationFragment!!
        lateinit var editor: View
        assertTrue(idleUntil { container.childFragmentManager.findFragmentByTag("edit_post_content_fragment")?.view?.also { editor = it } != null })
        return editor
    }

    private fun HomeActivity.saveAndStay() {
        // The save button must be enabled before the tap, otherwise the click would be a silent
        // no-op.
        assertTrue(idleUntil { findViewById<View>(R.id.button_save).isEnabled })
        click(R.id.button_save)
    }

    /** Saves the edit and waits for the post's screen, which shows [text]. */
    private fun HomeActivity.saveAndSee(text: String) {
        assertTrue(idleUntil { findViewById<View>(R.id.button_save).isEnabled })
        click(R.id.button_save)
        // A successful save leaves the edit screen for the post's screen.
        assertTrue(idleUntil { navHost().navController.currentDestination?.id == R.id.dest_post })
        assertTrue(idleUntil { text in texts() })
    }

    /**
     * Picks a day next to [shown], in its month, in the picker that the end date field opens, going there with the
     * month [arrow] when it is given; confirms it and gives it.
     */
    private fun View.pickEndDayBeside(shown: LocalDate, arrow: Int = 0): LocalDate {
        // The day before, or the day after when shown is the 1st, so it stays in shown's month:
        // the 15th gives the 14th and the 1st gives the 2nd.
        val day = if (shown.dayOfMonth > 1) shown.minusDays(1) else shown.plusDays(1)
        findViewById<View>(R.id.input_end_date).performClick()
        ShadowLooper.idleMainLooper()
        val picker = ShadowDialog.getLatestDialog()
        // The picker's month grid is compared against the day's start in UTC, while shownDay and
        // the posted endAnnouncingDate use the device's zone.
        val millis = day.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()
        // Depth-first search for the GridView of the month that holds the day; the other months'
        // grids do not contain it.
        fun month(view: View): GridView? = (view as? GridView)?.takeIf { grid -> (0 until grid.count).any { grid.adapter.getItem(it) == millis } }
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { month(group.getChildAt(it)) } }
        lateinit var grid: GridView
        assertTrue(idleUntil {
            val found = month(picker.window!!.decorView)?.also { grid = it } != null
            // When the day's month is not on screen, one arrow click per poll moves a month, with
            // 500 ms of looper time for the move; with no arrow it only waits.
            if (!found && arrow != 0) {
                picker.findViewById<View>(arrow).performClick()
                ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
            }
            found
        })
        val position = (0 until grid.count).first { grid.adapter.getItem(it) == millis }
        // getChildAt takes the index among laid-out cells, hence the position minus
        // firstVisiblePosition.
        grid.performItemClick(grid.getChildAt(position - grid.firstVisiblePosition), position, grid.adapter.getItemId(position))
        // The pick only reaches the field after the picker's confirm button.
        picker.findViewById<View>(com.google.android.material.R.id.confirm_button).performClick()
        ShadowLooper.idleMainLooper()
        return day
    }

    /** The end date field's text for [day], as the composer shows a day. */
    private fun shownDay(day: LocalDate): String = DateUtils.formatDateTime(
        ApplicationProvider.getApplicationContext(), day.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli(),
        DateUtils.FORMAT_ABBREV_WEEKDAY or DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_WEEKDAY,
    )

    /**
     * The latest feed item of kind "post" by this author; null until the composer's post reaches
     * the stub.
     */
    private fun newPost(author: BackendStub.User): Feed.Item? =
        stub.feed().items().lastOrNull { it.authorUserId == author.id && it.kind == "post" }

    /** Attaches [uri] through the add-media button and the system's document picker. */
    private fun AppCompatActivity.attach(uri: Uri) {
        click(R.id.button_add_media)
        // The add-media button starts the document picker for a result; the shadow hands the
        // request over and answers it with RESULT_OK and the file's URI, as if the user picked it.
        val request = shadowOf(this).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, request.intent.action)
        shadowOf(this).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri))
        ShadowLooper.idleMainLooper()
    }

    /** The staged images' rows. */
    private fun AppCompatActivity.stagedImages(): List<View> {
        // Only laid-out rows are listed, so with more rows than fit this count is lower than the
        // number staged.
        val list = page().findViewById<RecyclerView>(R.id.list_staged_images)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /**
     * Shown while that row's image is still uploading.
     */
    private fun View.uploading() = findViewById<View>(R.id.progress_image_uploading).isShown

    /**
     * The latest stored asset with exactly these bytes; null until the upload finishes.
     */
    private fun asset(bytes: ByteArray) = stub.assets().lastOrNull { it.bytes.contentEquals(bytes) }

    @Test
    fun imagesAndAVideoAreStagedUploadedAndPostedAndARemovedImageIsNot() {
        val m = member()
        val home = m.home
        home.openComposer(PostKind.REGULAR)
        // The destination is picked before any file, and the assertions below expect the uploads
        // to carry that group's id.
        home.pickDestination(m.group.name)
        val removed = png(Color.RED)
        val kept = png(Color.BLUE)
        val removedUri = ComposerMediaFiles.add("removed.png", "image/png", removed)
        home.attach(removedUri)
        home.attach(ComposerMediaFiles.add("kept.png", "image/png", kept))
        // An image pasted into the text is staged too.
        val pasted = png(Color.YELLOW)
        // A content URI in a ClipData delivered through performReceiveContent as from the
        // clipboard stands for a paste into the text field.
        val clip = ClipData.newUri(home.contentResolver, "image", ComposerMediaFiles.add("pasted.png", "image/png", pasted))
        ViewCompat.performReceiveContent(
            home.page().findViewById(R.id.input_post_text),
            ContentInfoCompat.Builder(clip, ContentInfoCompat.SOURCE_CLIPBOARD).build(),
        )
        // Waits for the two attached images and the pasted one to be staged with none uploading,
        // before checking which conversation each asset went to.
        assertTrue(idleUntil { home.stagedImages().size == 3 && home.stagedImages().none { it.uploading() } })
        assertEquals(m.group.id, asset(kept)!!.conversationId)
        assertEquals(m.group.id, asset(pasted)!!.conversationId)
        // Each row's image is named by the picked file's address.
        home.stagedImages().single { it.findViewById<View>(R.id.image_staged).transitionName == removedUri.toString() }
            .findViewById<View>(R.id.button_remove).performClick()
        // The removed row is the one whose image has the removed file's URI as transition name.
        assertTrue(idleUntil { home.stagedImages().size == 2 })

        // A 300,000-byte patterned body served as video/mp4.
        val video = ByteArray(300_000) { (it % 251).toByte() }
        home.attach(ComposerMediaFiles.add("clip.mp4", "video/mp4", video))
        assertTrue(idleUntil { home.page().findViewById<View>(R.id.container_video).isShown })
        // The video counts as done once its asset exists and its progress bar is hidden.
        assertTrue(idleUntil { asset(video) != null && !home.page().findViewById<View>(R.id.progress_video_uploading).isShown })
        assertEquals("video", asset(video)!!.kind)

        home.typeOnPage(R.id.input_post_text, "Photos and a clip from the retreat")
        home.click(R.id.button_post)
        assertTrue(idleUntil { newPost(m.user) != null })
        val post = newPost(m.user)!!
        // The removed image's asset may exist, but only the kept and pasted ids are posted; they
        // are compared as sets since their order is not fixed.
        assertEquals(setOf(asset(kept)!!.id, asset(pasted)!!.id), post.mediaIds.toSet())
        // The video is posted as the URL of its stored file, not among the media ids.
        assertEquals(stub.url("files/" + asset(video)!!.id), post.url)
    }

    @Test
    fun aVideoLeftWhileUploadingResumesWhenTheComposerIsBackAndIsPosted() {
        val m = member()
        val home = m.home
        home.openComposer(PostKind.REGULAR)
        home.pickDestination(m.group.name)
        // On a slow connection the member leaves while the video is still being written.
        val video = ByteArray(16_000_000) { (it % 251).toByte() }
        // The finally block below calls setSlowConnection(0) even when an assertion inside fails.
        stub.setSlowConnection(64_000)
        try {
            // A 16,000,000-byte video, so the upload is still running when the member leaves.
            home.attach(ComposerMediaFiles.add("long.mp4", "video/mp4", video))
            val progress = home.page().findViewById<ProgressBar>(R.id.progress_video_uploading)
            // Some progress shows the upload had started before the back press.
            assertTrue(idleUntil { progress.progress > 0 })
            home.onBackPressedDispatcher.onBackPressed()
            assertTrue(idleUntil { home.navHost().navController.currentDestination?.id == R.id.dest_activity_feed })
        } finally {
            stub.setSlowConnection(0)
        }
        // No asset yet: the stub has not stored a complete file.
        assertEquals(null, asset(video))

        // Back in the composer the draft's video asks the server how much it holds and sends the rest.
        home.openComposer(PostKind.REGULAR)
        // Reopening the composer must restore the draft's video and finish it without a new pick.
        assertTrue(idleUntil { asset(video) != null && !home.page().findViewById<View>(R.id.progress_video_uploading).isShown })
        home.typeOnPage(R.id.input_post_text, "The whole sermon")
        home.click(R.id.button_post)
        assertTrue(idleUntil { newPost(m.user) != null })
        assertEquals(stub.url("files/" + asset(video)!!.id), newPost(m.user)!!.url)
    }

    @Test
    fun createRegularPostInAGroup() {
        // Destructures the member through a Triple so the three values read as names.
        val (home, user, group) = member().let { Triple(it.home, it.user, it.group) }
        home.openComposer(PostKind.REGULAR)
        home.typeOnPage(R.id.input_post_text, "See you at Bible study")
        home.pickDestination(group.name)
        // Who may see it: the group's admins only.
        home.page().findViewById<View>(R.id.chip_post_target).performClick()
        // The target chip's dialog lists who may see the post; the admin label is compared through
        // the string resource.
        chooseInDialog(home.getString(R.string.label_membership_admin))
        assertTrue(idleUntil { home.page().findViewById<Chip>(R.id.chip_post_target).text.toString() == home.getString(R.string.label_membership_admin) })
        home.click(R.id.button_post)
        assertTrue(idleUntil { newPost(user) != null })
        val post = newPost(user)!!
        assertEquals("regular", post.postKind)
        assertEquals(group.id, post.destinationId)
        // The admin choice travels as minMembershipKind in the post's permission map.
        assertEquals("admin", post.permission["minMembershipKind"])
        assertEquals("See you at Bible study", post.text)
        home.showsOnTheFeed("See you at Bible study")
    }

    @Test
    fun anAdminPostsAsTheGroup() {
        val signedIn = signedInHome()
        val group = stub.addGroup("Bible Study ${System.nanoTime()}", "group")
        // An admin membership is what makes the author control's group side appear.
        stub.addMember(group.id, signedIn.user.id, "admin")
        val home = signedIn.home
        home.openComposer(PostKind.REGULAR)
        home.typeOnPage(R.id.input_post_text, "Doors open at seven")
        home.pickDestination(group.name)
        // An admin picks the group's side of the author control.
        assertTrue(idleUntil { home.page().findViewById<View>(R.id.segment_layout_end).isShown })
        home.page().findViewById<View>(R.id.segment_layout_end).performClick()
        home.click(R.id.button_post)
        assertTrue(idleUntil { newPost(signedIn.user) != null })
        // Posting as the group sets the post's sourceId to the group; the author id stays the
        // member's.
        assertEquals(group.id, newPost(signedIn.user)!!.sourceId)
    }

    @Test
    fun createPrayerPostOfAChosenKind() {
        val m = member()
        val home = m.home
        home.openComposer(PostKind.PRAYER)
        home.pickDestination(m.group.name)
        // The prayer's sentence starts with its kind, which a tap changes.
        val sentence = home.page().findViewById<TextView>(R.id.builder_prayer_text)
        (sentence.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java).first().onClick(sentence) }
        // The tap on the sentence's first clickable span opened the kind dialog.
        chooseInDialog("Thanksgiving")
        assertTrue(idleUntil { sentence.text.toString().startsWith("Thanksgiving") })
        home.typeOnPage(R.id.input_post_text, "For a safe journey home")
        home.click(R.id.button_post)
        assertTrue(idleUntil { newPost(m.user) != null })
        val post = newPost(m.user)!!
        assertEquals("prayer", post.postKind)
        // The prayer kind shown as "Thanksgiving" is stored as "thanksgiving".
        assertEquals("thanksgiving", post.fields["prayerKind"])
        assertEquals("For a safe journey home", post.text)
        home.showsOnTheFeed("For a safe journey home")
    }

    @Test
    fun createForSalePostOnlyWithAPrice() {
        val m = member()
        val home = m.home
        home.openComposer(PostKind.FOR_SALE)
        home.pickDestination(m.group.name)
        home.typeOnPage(R.id.input_post_text, "A sturdy oak bookcase")
        home.typeOnPage(R.id.input_location, "Fellowship hall")
        // Without a price the post button stays off.
        assertTrue(idleUntil { !home.findViewById<View>(R.id.button_post).isEnabled })
        // A decimal separator typed first is taken as no amount yet.
        home.typeOnPage(R.id.input_price, ".")
        // Replaces the "." typed before; the price field then holds 40.
        home.typeOnPage(R.id.input_price, "40")
        assertTrue(idleUntil { home.findViewById<View>(R.id.button_post).isEnabled })
        home.click(R.id.button_post)
        assertTrue(idleUntil { newPost(m.user) != null })
        val post = newPost(m.user)!!
        assertEquals("forSale", post.postKind)
        assertEquals("A sturdy oak bookcase", post.text)
        // The price is read as a Number and compared as a double, so an integer or a decimal
        // stored value both pass.
        assertEquals(40.0, (post.fields["price"] as Number).toDouble(), 0.0)
        home.showsOnTheFeed("A sturdy oak bookcase")
    }

    @Test
    fun createAnnouncementNeedsADestinationATitleAndAText() {
        val m = member()
        val home = m.home
        home.openComposer(PostKind.ANNOUNCEMENT)
        home.typeOnPage(R.id.input_post_text, "The church picnic moves indoors.")
        // A text alone is not enough for an announcement; a title turns the post button on.
        assertTrue(idleUntil { !home.findViewById<View>(R.id.button_post).isEnabled })
        home.typeOnPage(R.id.input_title, "Picnic news")
        assertTrue(idleUntil { home.findViewById<View>(R.id.button_post).isEnabled })
        // Mentions go in the text: the mention button is gone while the title has the focus.
        home.page().findViewById<View>(R.id.input_title).requestFocus()
        // The mention button is hidden while the title has the focus and shown again when the text
        // field has it.
        assertTrue(idleUntil { !home.findViewById<View>(R.id.button_mention).isShown })
        home.page().findViewById<View>(R.id.input_post_text).requestFocus()
        assertTrue(idleUntil { home.findViewById<View>(R.id.button_mention).isShown })
        // It is shown until a day other than a week from today, picked in the end date's picker.
        val later = home.page().pickEndDayBeside(LocalDate.now().plusWeeks(1).plusMonths(2), com.google.android.material.R.id.month_navigation_next)
        // The field shows the picked day in the composer's weekday-and-date form.
        assertEquals(shownDay(later), home.page().findViewById<EditText>(R.id.input_end_date).text.toString())
        // The months before a chosen end day stay in reach.
        val endDay = home.page().pickEndDayBeside(LocalDate.now().plusWeeks(1), com.google.android.material.R.id.month_navigation_previous)
        // Picking a day a week from today, from two months later, needs the previous-month arrow.
        assertEquals(shownDay(endDay), home.page().findViewById<EditText>(R.id.input_end_date).text.toString())
        // An announcement goes to a group: with none chosen the composer asks for one.
        home.click(R.id.button_post)
        // With no destination the composer shows label_no_destination and sends nothing.
        assertTrue(idleUntil { home.getString(R.string.label_no_destination) in home.texts() })
        assertEquals(null, newPost(m.user))
        home.pickDestination(m.group.name)
        home.click(R.id.button_post)
        assertTrue(idleUntil { newPost(m.user) != null })
        val post = newPost(m.user)!!
        assertEquals("announcement", post.postKind)
        assertEquals("Picnic news", post.title)
        assertEquals("The church picnic moves indoors.", post.text)
        // The end date goes out as the start of the picked day in the device's zone, in
        // Instant.toString form; shownDay reads the day the same way.
        assertEquals(endDay.atStartOfDay(ZoneId.systemDefault()).toInstant().toString(), post.fields["endAnnouncingDate"])
        home.showsOnTheFeed("Picnic news")
    }

    @Test
    fun createArticleWithItsBodyFromTheTextEditor() {
        val m = member()
        val home = m.home
        home.openComposer(PostKind.ARTICLE)
        home.pickDestination(m.group.name)
        home.page().findViewById<View>(R.id.chip_post_target).performClick()
        chooseInDialog(home.getString(R.string.label_membership_admin))
        home.typeOnPage(R.id.input_article_title, "Our mission trip")
        // A title without a body keeps the post button off.
        assertTrue(idleUntil { !home.findViewById<View>(R.id.button_post).isEnabled })
        home.page().findViewById<View>(R.id.input_article_body).performClick()
        // Tapping the body field opens the separate rich text editor, and a back press returns to
        // the composer.
        assertTrue(idleUntil { home.findViewById<View>(R.id.input_text_editor)?.isShown == true })
        home.type(R.id.input_text_editor, "Ten days of building and singing.")
        home.onBackPressedDispatcher.onBackPressed()
        assertTrue(idleUntil { home.findViewById<View>(R.id.button_post)?.isEnabled == true })
        // A look at the announcement page and back leaves one article to send.
        home.lookAtPageAndBack(3)
        // The tab switch must leave the post button on.
        assertTrue(idleUntil { home.findViewById<View>(R.id.button_post)?.isEnabled == true })
        home.click(R.id.button_post)
        assertTrue(idleUntil { newPost(m.user) != null })
        // settle() lets any second send reach the stub before the count.
        settle()
        // Exactly one post by the member shows that the tab switch sent nothing.
        assertEquals(1, stub.feed().items().count { it.authorUserId == m.user.id && it.kind == "post" })
        val post = newPost(m.user)!!
        assertEquals("article", post.postKind)
        assertEquals("Our mission trip", post.title)
        assertEquals("Ten days of building and singing.", post.text)
        assertEquals("admin", post.permission["minMembershipKind"])
        home.showsOnTheFeed("Our mission trip")
    }

    @Test
    fun aPostTheServerRefusesKeepsTheComposerOpen() {
        val m = member()
        val home = m.home
        home.openComposer(PostKind.REGULAR)
        home.pickDestination(m.group.name)
        home.typeOnPage(R.id.input_post_text, "Is this still on?")
        // Meanwhile the member has left the group.
        m.group.members.remove(m.user.id)
        // The stub now refuses the member, who is no longer in the group.
        home.click(R.id.button_post)
        // The forbidden error is shown and the composer stays the current destination.
        assertTrue(idleUntil { home.getString(R.string.error_creating_post_forbidden) in home.texts() })
        assertEquals(R.id.dest_post_creator_container, home.navHost().navController.currentDestination?.id)
        assertEquals(null, newPost(m.user))
        // Back in the group, a look at another page and back sends nothing; Post sends it.
        stub.addMember(m.group.id, m.user.id, "member")
        home.lookAtPageAndBack(1)
        settle()
        // The tab switch after the failure must not send the post on its own.
        assertEquals(null, newPost(m.user))
        home.click(R.id.button_post)
        assertTrue(idleUntil { newPost(m.user) != null })
        assertEquals("Is this still on?", newPost(m.user)!!.text)
    }

    @Test
    fun leavingKeepsTheDraftComingBackLoadsItAndPostingClearsIt() {
        val m = member()
        val home = m.home
        home.openComposer(PostKind.REGULAR)
        home.pickDestination(m.group.name)
        home.typeOnPage(R.id.input_post_text, "Half a thought")
        val image = png(Color.GREEN)
        home.attach(ComposerMediaFiles.add("draft.png", "image/png", image))
        // Leaving only after the image's upload has finished.
        assertTrue(idleUntil { home.stagedImages().size == 1 && !home.stagedImages()[0].uploading() })
        home.onBackPressedDispatcher.onBackPressed()
        assertTrue(idleUntil { home.navHost().navController.currentDestination?.id == R.id.dest_activity_feed })

        // Back in the composer: the text, the destination and the uploaded image are there again.
        home.openComposer(PostKind.REGULAR)
        // The reopened composer loads the draft's text, destination and image, each waited for
        // since the draft loads asynchronously.
        assertTrue(idleUntil { home.page().findViewById<EditText>(R.id.input_post_text).text.toString() == "Half a thought" })
        assertTrue(idleUntil { home.page().findViewById<Chip>(R.id.chip_destination_picker).text.toString().trim() == m.group.name })
        assertTrue(idleUntil { home.stagedImages().size == 1 && !home.stagedImages()[0].uploading() })
        home.typeOnPage(R.id.input_post_text, "Half a thought, finished")
        home.click(R.id.button_post)
        assertTrue(idleUntil { newPost(m.user) != null })
        // Exactly the draft image's asset is posted.
        assertEquals(listOf(asset(image)!!.id), newPost(m.user)!!.mediaIds)
        home.showsOnTheFeed("Half a thought, finished")

        // Posted: the next post starts empty.
        home.openComposer(PostKind.REGULAR)
        // A second of looper time lets any loading finish, so an empty text means the draft was
        // cleared rather than not yet loaded.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertTrue(idleUntil { home.page().findViewById<EditText>(R.id.input_post_text).text.isEmpty() })
        assertTrue(home.stagedImages().isEmpty())
    }

    @Test
    fun textSharedFromAnotherAppOpensTheComposerWithIt() {
        val m = member()
        // A plain-text share as another app would send it.
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "Worth a read: https://example.org/hope")
        // The share sheet offers the app's share screen for text.
        val target = m.home.packageManager.queryIntentActivities(send, 0).single { it.activityInfo.packageName == m.home.packageName }
        // Of the activities in this app's package that take this intent, the single one must be
        // ShareToPostActivity.
        assertEquals(ShareToPostActivity::class.java.name, target.activityInfo.name)
        // The share screen is built from the resolved component, as the share sheet would start
        // it.
        val share = Robolectric.buildActivity(ShareToPostActivity::class.java, send.setClassName(m.home, target.activityInfo.name)).setup().get()
        assertTrue(idleUntil { share.page().findViewById<EditText>(R.id.input_post_text).text.toString() == "Worth a read: https://example.org/hope" })
        share.pickDestination(m.group.name)
        share.click(R.id.button_post)
        assertTrue(idleUntil { newPost(m.user) != null })
        assertEquals("Worth a read: https://example.org/hope", newPost(m.user)!!.text)
        // After posting, the share screen finishes.
        assertTrue(idleUntil { share.isFinishing })
    }

    @Test
    fun textSharedWhileSignedOutGoesToSignInWithIt() {
        val send = Intent(ApplicationProvider.getApplicationContext(), ShareToPostActivity::class.java)
            .setAction(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "Shared before signing in")
        val share = Robolectric.buildActivity(ShareToPostActivity::class.java, send).setup().get()
        // Signed out, the share screen starts LoginActivity and finishes without posting.
        val next = shadowOf(share).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, next.component!!.className)
        // The shared text travels to sign-in under "post_share_text".
        assertEquals("Shared before signing in", next.getStringExtra("post_share_text"))
        assertTrue(share.isFinishing)
    }

    @Test
    fun anOlderInstallsPrayerDraftWithAnAliasMentionComesBackInThePrayerComposer() {
        // The application is taken as the app's Application type so its appMigrationManager is
        // reachable.
        val app = ApplicationProvider.getApplicationContext<Application>()
        // A signed-in member of an older install starts the new version.
        val home = signedInHome {
            // These writes happen inside the signedInHome block, so the stored version code and
            // the draft are in place before runMigrations converts them.
            AppPreferencesStore(app).sharedPreferences.edit().putInt("INSTALLED_VERSION_CODE", 104060850).commit()
            // A draft in the older JSON form: an alias mention over the first 9 characters, which
            // is "@everyone", plus a prayer draft of kind "praise".
            UserSteps.preferences.preferences.edit().putString(
                "DRAFT_POST",
                """{"body": "@everyone pray for the Smiths", "prayerDraft": {"kind": "praise", "recipient": "familyMember"},
                    "mentions": [{"kind": "ALIAS", "textOffset": 0, "textLength": 9, "aliasMention": {"kind": "everyone"}}]}""",
            ).commit()
            // The migrations run as Application.onCreate runs them.
            runBlocking { app.appMigrationManager.runMigrations() }
        }.home
        // The migrated draft must load into the prayer composer with its text and kind.
        home.openComposer(PostKind.PRAYER)
        assertTrue(idleUntil { home.page().findViewById<EditText>(R.id.input_post_text).text.toString() == "@everyone pray for the Smiths" })
        val sentence = home.page().findViewById<TextView>(R.id.builder_prayer_text).text.toString()
        // The sentence is passed as the assertion message, so a failure shows what it said.
        assertTrue(sentence, sentence.startsWith("Praise"))
        home.onBackPressedDispatcher.onBackPressed()
        assertTrue(idleUntil { home.navHost().navController.currentDestination?.id == R.id.dest_activity_feed })
    }

    @Test
    fun articleBodyKeepsBoldAHeaderAndALink() {
        val m = member()
        val home = m.home
        home.openComposer(PostKind.ARTICLE)
        home.pickDestination(m.group.name)
        home.typeOnPage(R.id.input_article_title, "Retreat")
        home.page().findViewById<View>(R.id.input_article_body).performClick()
        assertTrue(idleUntil { home.findViewById<View>(R.id.input_text_editor)?.isShown == true })
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        val editor = home.findViewById<EditText>(R.id.input_text_editor)
        // The three lines span positions 0 to 8, 9 to 21 and 22 to 33, with the line breaks at 8
        // and 21.
        editor.setText("Schedule\nBring a coat\nSee the map")
        // The first line becomes a heading, the second bold and the third a link.
        editor.setSelection(0, 8)
        // "Schedule" is selected and header level 1 is picked, delivered through the spinner
        // helper.
        home.findViewById<Spinner>(R.id.spinner_header_level).pick(1)
        // Selects "Bring a coat" before the bold button.
        editor.setSelection(9, 21)
        home.click(R.id.button_bold)
        // Selects "See the map" before the link button, which opens the address dialog.
        editor.setSelection(22, 33)
        home.click(R.id.button_link)
        // The link dialog asks for the address.
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        dialog.findViewById<EditText>(R.id.input_link)!!.setText("https://example.org/map")
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        home.onBackPressedDispatcher.onBackPressed()
        assertTrue(idleUntil { home.findViewById<View>(R.id.button_post)?.isEnabled == true })
        home.click(R.id.button_post)
        assertTrue(idleUntil { newPost(m.user) != null })
        // The article's text is stored as HTML with each style as a tag.
        val html = newPost(m.user)!!.text
        assertTrue(html, html.startsWith("<h1>Schedule</h1>"))
        assertTrue(html, "<b>Bring a coat</b>" in html)
        assertTrue(html, "<a href=\"https://example.org/map\">See the map</a>" in html)
    }

    @Test
    fun eachKindOfPostIsEditedFromItsMenu() {
        val m = member()
        val home = m.home
        // Adds a post of the given kind directly in the stub, edits it from its menu, saves, and
        // returns to the feed; the stored item must be marked edited.
        fun edit(kind: String, text: String, change: (View) -> Unit, shown: String): Feed.Item {
            val post = stub.feed().addPost(m.user.id, m.group.id, kind, text)
            home.editFromItsMenu(text)
            change(home.editor())
            home.saveAndSee(shown)
            home.onBackPressedDispatcher.onBackPressed()
            assertTrue(idleUntil { home.navHost().navController.currentDestination?.id == R.id.dest_activity_feed })
            return stub.feed().item(post.id).also { assertTrue(it.edited) }
        }
        // A View receiver for editor fields; home.type is still the UserSteps helper for the text
        // editor.
        fun View.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

        val regular = edit("regular", "Choir practice at six", { it.type(R.id.input_post_text, "Choir practice at seven") }, "Choir practice at seven")
        assertEquals("Choir practice at seven", regular.text)
        val prayer = edit("prayer", "Pray for the harvest", { it.type(R.id.input_post_text, "Pray for rain") }, "Pray for rain")
        assertEquals("Pray for rain", prayer.text)
        val forSale = edit("forSale", "An old piano", {
            it.type(R.id.input_post_text, "An old piano, tuned")
            it.type(R.id.input_price, "120")
        }, "An old piano, tuned")
        assertEquals(120.0, (forSale.fields["price"] as Number).toDouble(), 0.0)
        // The post's end date shows in its field; another day picked goes out as the start of that day on the device.
        lateinit var endDay: LocalDate
        val announcement = edit("announcement", "Bake sale", {
            it.type(R.id.input_title, "Bake sale on Sunday")
            it.type(R.id.input_web_address, "https://example.org/bake-sale")
            // The latest announcement the stub holds is the one just added, whose end date the
            // field must show.
            val stored = stub.feed().items().last { post -> post.authorUserId == m.user.id && post.postKind == "announcement" }
            val shown = ZonedDateTime.parse(stored.fields["endAnnouncingDate"] as String).toLocalDate()
            assertEquals(shownDay(shown), it.findViewById<EditText>(R.id.input_end_date).text.toString())
            // A different day in the same month, so no month arrow is needed.
            endDay = it.pickEndDayBeside(shown)
        }, "Bake sale on Sunday")
        assertEquals("Bake sale on Sunday", announcement.title)
        assertEquals("https://example.org/bake-sale", announcement.fields["webAddress"])
        assertEquals(endDay.atStartOfDay(ZoneId.systemDefault()).toInstant().toString(), announcement.fields["endAnnouncingDate"])
        val article = edit("article", "Trip report", {
            it.type(R.id.input_article_title, "Our trip report")
            // The body is edited in the rich text editor.
            it.findViewById<View>(R.id.input_article_body).performClick()
            assertTrue(idleUntil { home.findViewById<View>(R.id.input_text_editor)?.isShown == true })
            home.type(R.id.input_text_editor, "We built a school.")
            home.onBackPressedDispatcher.onBackPressed()
            assertTrue(idleUntil { home.navHost().navController.currentDestination?.id == R.id.dest_edit_post })
        }, "Our trip report")
        assertEquals("Our trip report", article.title)
        assertEquals("We built a school.", article.text)
    }

    @Test
    fun anEditWithoutTextCannotBeSavedAndOneTheServerRefusesStays() {
        val m = member()
        val home = m.home
        // The post is added in the stub directly rather than through the composer.
        val post = stub.feed().addPost(m.user.id, m.group.id, "regular", "Potluck on Friday")
        home.editFromItsMenu("Potluck on Friday")
        val text = home.editor().findViewById<EditText>(R.id.input_post_text)
        text.setText("")
        // An empty text turns save off; the text set next turns it on again.
        assertTrue(idleUntil { !home.findViewById<View>(R.id.button_save).isEnabled })
        text.setText("Potluck on Saturday")
        // Meanwhile the member deletes the post on another device.
        val device = stub.issueCredentials(m.user.id)
        val url = stub.mobileApiUrl() + "posts/" + post.id
        // The DELETE is signed with an OAuth1 header: a nonce from System.nanoTime() and a
        // timestamp in seconds.
        val delete = Request.Builder().url(url).delete().header(
            "Authorization",
            OAuth1.header("DELETE", url, BackendStub.CONSUMER_KEY, BackendStub.CONSUMER_SECRET, device.token, device.secret, "n${System.nanoTime()}", System.currentTimeMillis() / 1000),
        ).build()
        // 204 is the status this test expects for a deleted post.
        assertEquals(204, OkHttpClient().newCall(delete).execute().use { it.code })
        home.saveAndStay()
        // The server refuses the update of the deleted post, so error_updating_post is shown.
        assertTrue(idleUntil { home.getString(R.string.error_updating_post) in home.texts() })
        // The edit screen stays open after the refusal.
        assertEquals(R.id.dest_edit_post, home.navHost().navController.currentDestination?.id)
    }
}
