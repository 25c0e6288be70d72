package com.lansavio.mobile

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.robolectric.shadows.ShadowLooper
import androidx.recyclerview.widget.RecyclerView
import com.lansavio.mobile.UserSteps.click
import com.lansavio.mobile.UserSteps.idleUntil
import com.lansavio.mobile.UserSteps.signedInHome
import com.lansavio.mobile.UserSteps.stub
import com.lansavio.mobile.UserSteps.texts
import com.lansavio.mobile.home.HomeActivity
import com.lansavio.stubs.BackendStub
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Groups, the featured group, the member directory and sermons, from the launcher. */
@RunWith(RobolectricTestRunner::class)
class GroupJobsTest {
    companion object {
        @BeforeClass @JvmStatic
        fun start() {
            BackendStub.shared()
        }
    }

    /** The main menu's tab, then one of its rows. */
    private fun HomeActivity.openFromMainMenu(button: Int) {
        click(R.id.dest_main_menu)
        assertTrue(idleUntil { findViewById<View>(button) != null })
        click(button)
        ShadowLooper.idleMainLooper()
    }

    private fun HomeActivity.list(id: Int) = findViewById<RecyclerView>(id)

    /** The row of [list] that shows [text]. */
    private fun RecyclerView.row(text: String): View? =
        (0 until childCount).map { getChildAt(it) }.firstOrNull { row ->
            val texts = ArrayList<String>()
            fun walk(v: View) {
                if (v is TextView) texts.add(v.text.toString())
                if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
            }
            walk(row)
            text in texts
        }

    private fun group(name: String, user: BackendStub.User, kind: String = "member") =
        stub.addGroup("$name ${System.nanoTime()}", "group").also { stub.addMember(it.id, user.id, kind) }

    @Test
    fun myGroupsPagePinAndAnswerInvites() {
        val signedIn = signedInHome()
        val user = signedIn.user
        val groups = (1..30).map { group("Choir %02d".format(it), user) }
        val host = stub.addUser("Host", UserSteps.newEmail(), "pw")
        val invited = stub.addGroup("Hikers ${System.nanoTime()}", "group").also { stub.addMember(it.id, host.id, "admin") }
        val ignored = stub.addGroup("Knitters ${System.nanoTime()}", "group").also { stub.addMember(it.id, host.id, "admin") }
        stub.people().invite(invited.id, user.id, host.id)
        stub.people().invite(ignored.id, user.id, host.id)
        val home = signedIn.home
        home.openFromMainMenu(R.id.button_groups)
        val list = home.list(R.id.list_accounts)
        assertTrue(idleUntil { list.row(invited.name) != null && list.row(groups[0].name) != null })
        assertEquals(27, list.adapter!!.itemCount)

        // Scrolled down, the next page comes.
        list.scrollBy(0, 10_000)
        assertTrue(idleUntil { list.adapter!!.itemCount == 32 })

        list.scrollToPosition(0)
        ShadowLooper.idleMainLooper()
        list.row(invited.name)!!.findViewById<View>(R.id.button_accept_invite).performClick()
        assertTrue(idleUntil { invited.members[user.id] == "member" })
        assertTrue(idleUntil { list.row(invited.name)?.findViewById<View>(R.id.group_pin)?.isShown == true })
        list.row(ignored.name)!!.findViewById<View>(R.id.button_ignore_invite).performClick()
        assertTrue(idleUntil { list.row(ignored.name) == null })
        assertTrue(stub.people().invites().none { it.userId == user.id })
        assertNull(ignored.members[user.id])

        list.row(invited.name)!!.findViewById<View>(R.id.group_pin).performClick()
        assertTrue(idleUntil { invited.id in user.pinnedGroupIds })
        list.row(invited.name)!!.findViewById<View>(R.id.group_pin).performClick()
        assertTrue(idleUntil { invited.id !in user.pinnedGroupIds })
    }
}
