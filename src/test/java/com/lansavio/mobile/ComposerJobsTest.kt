package com.lansavio.mobile

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.google.android.material.chip.Chip
import com.lansavio.mobile.UserSteps.click
import com.lansavio.mobile.UserSteps.clickText
import com.lansavio.mobile.UserSteps.idleUntil
import com.lansavio.mobile.UserSteps.navHost
import com.lansavio.mobile.UserSteps.signedInHome
import com.lansavio.mobile.UserSteps.stub
import com.lansavio.mobile.UserSteps.texts
import com.lansavio.mobile.home.HomeActivity
import com.lansavio.mobile.posts.composer.PostCreatorContainerFragment
import com.lansavio.repository.models.post.PostKind
import com.lansavio.stubs.BackendStub
import com.lansavio.stubs.Feed
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import unnamed.ToPostComposerAction

/** The post composer's jobs, from the launcher, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ComposerJobsTest {
    companion object {
        @BeforeClass @JvmStatic
        fun start() {
            BackendStub.shared()
        }
    }

    /** A member of a new group, signed in at home. */
    private class Member(val home: HomeActivity, val user: BackendStub.User, val group: BackendStub.Group)

    private fun member(): Member {
        val signedIn = signedInHome()
        val group = stub.addGroup("Bible Study ${System.nanoTime()}", "group")
        stub.addMember(group.id, signedIn.user.id, "member")
        return Member(signedIn.home, signedIn.user, group)
    }

    private fun HomeActivity.openComposer(kind: PostKind) {
        navHost().navController.navigate(ToPostComposerAction(kind))
        ShadowLooper.idleMainLooper()
    }

    private fun HomeActivity.composer() =
        navHost().childFragmentManager.primaryNavigationFragment as PostCreatorContainerFragment

    /** The page of the post kind shown. */
    private fun HomeActivity.page(): View {
        lateinit var shown: Fragment
        assertTrue(idleUntil { composer().childFragmentManager.fragments.firstOrNull { it.isResumed }?.also { shown = it } != null })
        return shown.requireView()
    }

    private fun HomeActivity.typeOnPage(id: Int, text: String) = page().findViewById<EditText>(id).setText(text)

    /** Picks [name] in the destination picker, as the chip opens it. */
    private fun HomeActivity.pickDestination(name: String) {
        page().findViewById<Chip>(R.id.chip_destination_picker).performClick()
        ShadowLooper.idleMainLooper()
        val dialog = ShadowDialog.getLatestDialog()
        val picker = dialog.window!!.decorView
        assertTrue(idleUntil { name in picker.texts() })
        assertTrue(clickText(picker, name))
        assertTrue(idleUntil { page().findViewById<Chip>(R.id.chip_destination_picker).text.toString().trim() == name })
    }

    /** The texts a window's views show. */
    private fun View.texts(): List<String> = buildList {
        fun walk(view: View) {
            if (view is TextView && view.isShown) add(view.text.toString())
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(this@texts)
    }

    private fun newPost(author: BackendStub.User): Feed.Item? =
        stub.feed().items().lastOrNull { it.authorUserId == author.id && it.kind == "post" }

    @Test
    fun createRegularPostInAGroup() {
        val (home, user, group) = member().let { Triple(it.home, it.user, it.group) }
        home.openComposer(PostKind.REGULAR)
        home.typeOnPage(R.id.input_post_text, "See you at Bible study")
        home.pickDestination(group.name)
        home.click(R.id.button_post)
        assertTrue(idleUntil { newPost(user) != null })
        val post = newPost(user)!!
        assertEquals("regular", post.postKind)
        assertEquals(group.id, post.destinationId)
        assertEquals("See you at Bible study", post.text)
        assertTrue(idleUntil { home.navHost().navController.currentDestination?.id != R.id.dest_post_creator_container })
        println("TEXTS " + home.texts())
    }
}
