package com.lansavio.mobile

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.lansavio.mobile.home.HomeActivity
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

    /** Pulls the feed down until it refreshes, as a finger would. */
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
}
