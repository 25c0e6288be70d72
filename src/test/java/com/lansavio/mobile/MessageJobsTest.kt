package com.lansavio.mobile

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.lansavio.mobile.UserSteps.clickText
import com.lansavio.mobile.UserSteps.idleUntil
import com.lansavio.mobile.UserSteps.navHost
import com.lansavio.mobile.UserSteps.signedInHome
import com.lansavio.mobile.UserSteps.stub
import com.lansavio.mobile.UserSteps.texts
import com.lansavio.mobile.home.HomeActivity
import com.lansavio.stubs.BackendStub
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The messages jobs (issue 13), from the launcher, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class MessageJobsTest {
    companion object {
        @BeforeClass @JvmStatic
        fun start() {
            BackendStub.shared()
        }
    }

    private fun HomeActivity.messagesTab() {
        findViewById<BottomNavigationView>(R.id.bottom_navigation).findViewById<View>(R.id.dest_conversation_list).performClick()
    }

    @Test
    fun aConversationOpensFromTheListWithItsMessages() {
        val signedIn = signedInHome()
        val grace = stub.addUser("Grace Hopper", UserSteps.newEmail(), "pw")
        stub.sendMessage(grace.id, listOf(signedIn.user.id), "See you Sunday?")
        val home = signedIn.home
        home.messagesTab()
        assertTrue(idleUntil { "Grace Hopper" in home.texts() })
        clickText(home.window.decorView, "Grace Hopper")
        assertTrue(idleUntil { home.navHost().navController.currentDestination?.id == R.id.dest_conversation })
        assertTrue(idleUntil { "See you Sunday?" in home.texts() })
    }
}
