package com.lansavio.mobile

import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.lansavio.mobile.home.HomeActivity
import com.lansavio.mobile.UserSteps.click
import com.lansavio.mobile.UserSteps.clickText
import com.lansavio.mobile.UserSteps.idleUntil
import com.lansavio.mobile.UserSteps.navHost
import com.lansavio.mobile.UserSteps.signedInHome
import com.lansavio.mobile.UserSteps.stub
import com.lansavio.mobile.UserSteps.texts
import com.lansavio.stubs.BackendStub
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The activity feed's jobs, from the launcher signed in, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class FeedJobsTest {
    companion object {
        @BeforeClass @JvmStatic
        fun start() {
            BackendStub.shared()
        }
    }

    /** A group of its own for each test, with the member in it; the feed shows only the member's groups. */
    private fun groupOf(user: BackendStub.User, name: String = "Feed Group ${System.nanoTime()}"): BackendStub.Group {
        val group = stub.addGroup(name, "group")
        stub.addMember(group.id, user.id, "member")
        return group
    }

    /** Pulls the feed down until it refreshes, as a finger would, and waits until the refresh ends. */
    private fun pullToRefresh(home: HomeActivity) {
        idleUntil { home.findViewById<View>(R.id.refresh_layout) != null }
        val layout = home.findViewById<SwipeRefreshLayout>(R.id.refresh_layout)
        val x = layout.width / 2f
        val time = SystemClock.uptimeMillis()
        fun touch(action: Int, y: Float) {
            val event = MotionEvent.obtain(time, SystemClock.uptimeMillis(), action, x, y, 0)
            layout.dispatchTouchEvent(event)
            event.recycle()
        }
        touch(MotionEvent.ACTION_DOWN, 10f)
        for (step in 1..20) touch(MotionEvent.ACTION_MOVE, 10f + step * 40f)
        touch(MotionEvent.ACTION_UP, 810f)
        // The refresh starts when the spinner's animation ends, which the host never draws: it ends it.
        assertTrue(layout.isRefreshing)
        val spinner = (0 until layout.childCount).map { layout.getChildAt(it) }.first { it !is RecyclerView }
        View::class.java.getDeclaredMethod("onAnimationEnd").apply { isAccessible = true }.invoke(spinner)
        assertTrue(idleUntil { !layout.isRefreshing })
    }

    /**
     * The texts of the snackbars that show from now on. The host's clock runs on while the
     * feed's spinner turns, so a snackbar may come and go within one step of the test.
     */
    private fun snackbarTexts(home: HomeActivity): List<String> {
        val shown = ArrayList<String>()
        val content = home.findViewById<ViewGroup>(android.R.id.content)
        val root = (0 until content.childCount).map { content.getChildAt(it) }.first { it is CoordinatorLayout } as ViewGroup
        root.setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
            override fun onChildViewAdded(parent: View, child: View) {
                fun walk(view: View) {
                    if (view is TextView) shown.add(view.text.toString())
                    if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
                }
                walk(child)
            }

            override fun onChildViewRemoved(parent: View, child: View) {}
        })
        return shown
    }

    /** The feed's list, once it shows items. */
    private fun feedList(home: HomeActivity): RecyclerView {
        assertTrue(idleUntil { home.findViewById<RecyclerView>(R.id.list_activity_feed)?.isShown == true })
        return home.findViewById(R.id.list_activity_feed)
    }

    /** What the feed shows, scrolled through from top to bottom as a user would. */
    private fun scrolledTexts(home: HomeActivity): Set<String> {
        val list = feedList(home)
        val seen = LinkedHashSet<String>()
        for (position in 0 until list.adapter!!.itemCount) {
            list.scrollToPosition(position)
            idleUntil { list.findViewHolderForAdapterPosition(position) != null }
            seen += home.texts()
        }
        return seen
    }

    @Test
    fun theFeedTabOpensOnTheMembersPosts() {
        val author = stub.addUser("Pat Poster", UserSteps.newEmail(), "correct horse")
        val signedIn = signedInHome()
        val home = signedIn.home
        assertEquals(R.id.dest_activity_feed, home.navHost().navController.currentDestination?.id)
        val group = groupOf(signedIn.user)
        stub.addMember(group.id, author.id, "member")
        stub.feed().addPost(author.id, group.id, "regular", "Bread for the potluck")
        pullToRefresh(home)
        assertTrue(idleUntil { "Bread for the potluck" in home.texts() })
        assertTrue("Pat Poster in ${group.name}" in home.texts())
    }

    @Test
    fun everyKindOfItemShowsInItsOwnView() {
        val signedIn = signedInHome()
        val me = signedIn.user
        val group = groupOf(me)
        val feed = stub.feed()
        feed.addPost(me.id, group.id, "regular", "A regular word")
        feed.addPost(me.id, group.id, "announcement", "Picnic on Saturday")
        feed.addPost(me.id, group.id, "forSale", "A red bicycle").fields["price"] = 40.0
        feed.addPost(me.id, group.id, "prayer", "Pray for the harvest")
        feed.addPost(me.id, group.id, "article", "On patience")
        feed.addPost(me.id, group.id, "eventAnnouncement", "Harvest supper")
        feed.addEvent(me.id, group.id, "Choir practice", "2031-05-01T18:00:00Z", "2031-05-01T19:00:00Z")
        feed.addNewsletter(group.id, "newsletter", "May newsletter", "News of the month")
        feed.addNewsletter(group.id, "bulletin", "Sunday bulletin", "Order of service")
        feed.addNote(me.id, group.id, "Grace is enough", "My grace is sufficient for thee", "2 Corinthians 12:9")
        pullToRefresh(signedIn.home)
        val texts = scrolledTexts(signedIn.home)
        val home = signedIn.home
        for (expected in listOf(
            "A regular word", "Picnic on Saturday", "A red bicycle", "Pray for the harvest", "On patience",
            home.getString(R.string.label_read_article), "Harvest supper", "Choir practice", "May newsletter",
            home.getString(R.string.label_read_newsletter), "Sunday bulletin", home.getString(R.string.label_read_bulletin),
            "Grace is enough", "2 Corinthians 12:9\nMy grace is sufficient for thee",
        )) assertTrue("$expected in $texts", expected in texts)
        // An item that was never edited says nothing of it.
        assertTrue(home.getString(R.string.label_edited) !in texts)
    }

    @Test
    fun theNextPageLoadsOnScrolling() {
        val signedIn = signedInHome()
        val group = groupOf(signedIn.user)
        for (n in 1..80) stub.feed().addPost(signedIn.user.id, group.id, "regular", "Post number $n")
        pullToRefresh(signedIn.home)
        val list = feedList(signedIn.home)
        // The first page is three pages' worth; the rest comes as the list nears its end.
        assertEquals(75, list.adapter!!.itemCount)
        assertTrue(idleUntil {
            list.scrollToPosition(list.adapter!!.itemCount - 1)
            list.adapter!!.itemCount == 80
        })
        assertTrue(idleUntil { "Post number 1" in signedIn.home.texts() })
    }

    @Test
    fun theGroupShortcutsShowTheChurchAndOpenIt() {
        val signedIn = signedInHome()
        val home = signedIn.home
        val church = stub.addGroup("Shortcut Church ${System.nanoTime()}", "church")
        stub.addMember(church.id, signedIn.user.id, "member")
        stub.feed().addPost(signedIn.user.id, church.id, "regular", "Welcome, all")
        // The main menu refreshes the featured group; back on the feed, its shortcut shows above the items.
        home.click(R.id.dest_main_menu)
        idleUntil { home.navHost().navController.currentDestination?.id == R.id.dest_main_menu }
        home.click(R.id.dest_activity_feed)
        pullToRefresh(home)
        assertTrue(idleUntil { church.name in home.texts() && "Welcome, all" in home.texts() })
        assertTrue(clickText(home.window.decorView, church.name))
        val navController = home.navHost().navController
        assertTrue(idleUntil { navController.currentDestination?.id == R.id.dest_web })
        assertEquals(
            Uri.parse("https://community.example/${church.token}"),
            navController.currentBackStackEntry!!.arguments!!.getParcelable<Uri>("url"),
        )
    }

    @Test
    fun anEmptyFeedInvitesToFindGroups() {
        val signedIn = signedInHome()
        val home = signedIn.home
        // No group yet: the onboarding text, and groups to find or create.
        assertTrue(idleUntil { home.getString(R.string.label_feed_onboarding) in home.texts() })
        assertTrue(home.getString(R.string.label_create_group) in home.texts())
        // In a group whose feed is empty: nothing new, and more groups to find.
        groupOf(signedIn.user)
        pullToRefresh(home)
        assertTrue(idleUntil { home.getString(R.string.label_feed_empty) in home.texts() })
        assertTrue(home.getString(R.string.label_find_more_groups) in home.texts())
        assertTrue(home.getString(R.string.label_create_group) !in home.texts())
        assertTrue(clickText(home.window.decorView, home.getString(R.string.label_find_more_groups)))
        assertTrue(idleUntil { home.navHost().navController.currentDestination?.id == R.id.dest_group_search })
    }

    @Test
    fun aFailedLoadShowsTheErrorPanelOrKeepsTheItemsWithASnackbar() {
        val signedIn = signedInHome()
        val home = signedIn.home
        val group = groupOf(signedIn.user)
        val failure = home.getString(R.string.error_message_network_failure)
        try {
            // Nothing to show: the error panel takes the list's place.
            stub.feed().outage = "The feed is down."
            pullToRefresh(home)
            assertTrue(idleUntil { failure in home.texts() })
            // Back up: the items show and the panel goes.
            stub.feed().outage = null
            stub.feed().addPost(signedIn.user.id, group.id, "regular", "Still here")
            pullToRefresh(home)
            assertTrue(idleUntil { "Still here" in home.texts() && failure !in home.texts() })
            // Down again with items shown: they stay, and a snackbar tells of the failure.
            stub.feed().outage = "The feed is down."
            val shown = snackbarTexts(home)
            pullToRefresh(home)
            assertTrue(idleUntil { home.getString(R.string.error_feed_refresh) in shown })
            assertTrue("Still here" in home.texts())
        } finally {
            stub.feed().outage = null
        }
    }
}
