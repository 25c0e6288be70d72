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
}
