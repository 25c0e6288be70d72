/*
 * Robolectric tests that drive the signed-in home screen's activity feed as a user would: they
 * seed items through stub, pull to refresh, then read, scroll and tap, and check both the screen
 * and what stub recorded. The two top-level functions get the feed ready and then pull it with
 * synthesized touch events. The class adds helpers that walk view trees to find rows, popups,
 * snackbar texts and everything shown while scrolling. Most tests seed data before calling
 * pullToRefresh, because the feed shows only what it last loaded. Group and user names carry
 * System.nanoTime so they differ between tests that share stub, and the outage flag is reset in a
 * finally block.
 */
package com.lansavio.mobile

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.CalendarContract
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.lansavio.mobile.activityfeed.ActivityFeedFragment
import com.lansavio.mobile.home.HomeActivity
import com.lansavio.mobile.infrastructure.accounts.AccountSearchFragment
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.time.Duration

/**
 * Makes the feed ready for a pull, as a user does: waits until it has ended its load, as one waits
 * for its spinner to go (its items show, or its onboarding or error panel in their place), and
 * scrolls it back to its top. The feed takes no pull while it loads, and below its top a pull
 * scrolls the list instead.
 */
internal fun HomeActivity.readyToPullTheFeed() {
    // The wait passes only when the refresh layout exists, is shown and is not refreshing, and the
    // feed has ended its load. That is true when the adapter holds items or the list is GONE
    // because a panel replaced it. An empty but visible list keeps the wait going.
    assertTrue(idleUntil {
        // The feed fragment is found as the nav host's primary navigation fragment; if another
        // destination is on top, the safe cast gives null and the condition stays false.
        val feed = navHost().childFragmentManager.primaryNavigationFragment as? ActivityFeedFragment
        val view = feed?.view
        val layout = view?.findViewById<SwipeRefreshLayout>(R.id.refresh_layout)
        layout != null && layout.isShown && !layout.isRefreshing &&
            (feed.activityFeedAdapter.itemCount > 0 || view.findViewById<View>(R.id.list_activity_feed).visibility == View.GONE)
    })
    // A pull below the top scrolls the list instead of refreshing, so the list goes back to
    // position 0 first. Idling the main looper lets that scroll be laid out before any touch is
    // sent.
    findViewById<RecyclerView>(R.id.list_activity_feed).scrollToPosition(0)
    ShadowLooper.idleMainLooper()
}

/** Pulls the feed down until it refreshes, as a finger would, and waits until the refresh ends. */
internal fun pullToRefresh(home: HomeActivity) {
    // This also asserts that the feed has finished loading, so the layout accepts the gesture.
    home.readyToPullTheFeed()
    val layout = home.findViewById<SwipeRefreshLayout>(R.id.refresh_layout)
    // The drag runs down the horizontal middle of the layout, so it lands on the layout and not
    // near an edge.
    val x = layout.width / 2f
    // Every event in the gesture shares this down time, so the layout treats them as one gesture.
    val time = SystemClock.uptimeMillis()
    fun touch(action: Int, y: Float) {
        // obtain takes down time, event time, action, x, y and meta state; each event is recycled
        // right after dispatch, and nothing else holds a reference to it.
        val event = MotionEvent.obtain(time, SystemClock.uptimeMillis(), action, x, y, 0)
        layout.dispatchTouchEvent(event)
        event.recycle()
    }
    // Worked path: down at y 10, then 20 moves of 40 pixels each up to 10 + 20 × 40 = 810, then up
    // at 810. That is an 800-pixel drag.
    touch(MotionEvent.ACTION_DOWN, 10f)
    for (step in 1..20) touch(MotionEvent.ACTION_MOVE, 10f + step * 40f)
    touch(MotionEvent.ACTION_UP, 810f)
    // The refresh starts when the spinner's animation ends, which the host never draws: it ends it.
    assertTrue(layout.isRefreshing)
    // The spinner is taken as the first child of the refresh layout that is not the RecyclerView;
    // first throws if every child is one.
    val spinner = (0 until layout.childCount).map { layout.getChildAt(it) }.first { it !is RecyclerView }
    // View.onAnimationEnd is protected, so it is called by reflection with access turned on. This
    // is what starts the refresh in a host that never draws.
    View::class.java.getDeclaredMethod("onAnimationEnd").apply { isAccessible = true }.invoke(spinner)
    // The final wait waits for the load the pull started, so callers see the refreshed feed or its
    // failure.
    assertTrue(idleUntil { !layout.isRefreshing })
}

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
        // The default name ends in System.nanoTime, so two calls in one run give different names.
        val group = stub.addGroup(name, "group")
        stub.addMember(group.id, user.id, "member")
        return group
    }

    /**
     * The texts of the snackbars that show from now on. The host's clock runs on while the
     * feed's spinner turns, so a snackbar may come and go within one step of the test.
     */
    private fun snackbarTexts(home: HomeActivity): List<String> {
        // The list is returned at once and fills as snackbars appear, so callers must take it
        // before the action whose snackbar they wait for.
        val shown = ArrayList<String>()
        val content = home.findViewById<ViewGroup>(android.R.id.content)
        // The root is the first CoordinatorLayout among the content view's children; the cast
        // fails if none is there.
        val root = (0 until content.childCount).map { content.getChildAt(it) }.first { it is CoordinatorLayout } as ViewGroup
        // A ViewGroup holds one hierarchy listener, so this replaces any listener set on the root
        // before. Only children added from now on are seen.
        root.setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
            override fun onChildViewAdded(parent: View, child: View) {
                // Each added child's subtree is walked once, at the moment it is added. Every
                // TextView in it is recorded, shown or not, and text added inside that subtree
                // later is missed.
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

    /** The feed's row that shows [text], scrolled to as a user would. */
    private fun row(home: HomeActivity, text: String): View {
        val list = feedList(home)
        // Each position is scrolled to in turn so its holder is bound. The first row with a shown
        // TextView whose whole text equals the given text is returned.
        for (position in 0 until list.adapter!!.itemCount) {
            list.scrollToPosition(position)
            // The wait's result is not asserted here; the next line's !! throws if the holder is
            // still missing.
            idleUntil { list.findViewHolderForAdapterPosition(position) != null }
            val view = list.findViewHolderForAdapterPosition(position)!!.itemView
            val texts = ArrayList<String>()
            fun walk(v: View) {
                // Only shown TextViews count, so a hidden label with the same text does not match.
                // The match is on the whole text, not a substring.
                if (v is TextView && v.isShown) texts.add(v.text.toString())
                if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
            }
            walk(view)
            if (text in texts) return view
        }
        throw AssertionError("No row shows $text")
    }

    /** The windows over the activity's own (popups), newest last. */
    private fun popups(home: HomeActivity): List<View> {
        // WindowManagerGlobal is a hidden framework class, so its instance and view roots are
        // reached by reflection by name. A missing method throws.
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        val names = global.getMethod("getViewRootNames").invoke(instance) as Array<*>
        // Each root name is turned into its root view; the activity's own decor view and hidden
        // roots are dropped, which leaves popup windows.
        return names.map { global.getMethod("getRootView", String::class.java).invoke(instance, it) as View }
            .filter { it != home.window.decorView && it.isShown }
    }

    /** Opens the item menu of the row that shows [text] and clicks its [action]. */
    private fun itemAction(home: HomeActivity, text: String, action: String) {
        // The kebab button is looked up inside the matching row, so the menu opened belongs to
        // that item.
        row(home, text).findViewById<View>(R.id.button_kebab_menu).performClick()
        idleUntil { popups(home).isNotEmpty() }
        // The action is clicked in the last popup returned, and the assertion fails if no view
        // there shows its text.
        assertTrue(clickText(popups(home).last(), action))
        // Waiting for every popup to close keeps the next itemAction from finding this menu as the
        // last popup.
        idleUntil { popups(home).isEmpty() }
    }

    /** The feed's list, once it shows items. */
    private fun feedList(home: HomeActivity): RecyclerView {
        // It waits only for the list to be shown. A shown list can still hold zero items, and then
        // the position loops of row and scrolledTexts do nothing.
        assertTrue(idleUntil { home.findViewById<RecyclerView>(R.id.list_activity_feed)?.isShown == true })
        return home.findViewById(R.id.list_activity_feed)
    }

    /** What the feed shows, scrolled through from top to bottom as a user would. */
    private fun scrolledTexts(home: HomeActivity): Set<String> {
        val list = feedList(home)
        // The LinkedHashSet drops texts seen at several positions and keeps the order they were
        // first seen.
        val seen = LinkedHashSet<String>()
        for (position in 0 until list.adapter!!.itemCount) {
            list.scrollToPosition(position)
            idleUntil { list.findViewHolderForAdapterPosition(position) != null }
            // home.texts() is taken from the whole screen at each position, so headers and other
            // views outside the list end up in the set too.
            seen += home.texts()
        }
        return seen
    }

    @Test
    fun theFeedTabOpensOnTheMembersPosts() {
        // The author is created before sign-in and joins the group later; the signed-in user is a
        // different, fresh account.
        val author = stub.addUser("Pat Poster", UserSteps.newEmail(), "correct horse")
        val signedIn = signedInHome()
        val home = signedIn.home
        // The signed-in home starts on the feed destination.
        assertEquals(R.id.dest_activity_feed, home.navHost().navController.currentDestination?.id)
        val group = groupOf(signedIn.user)
        stub.addMember(group.id, author.id, "member")
        // The post is added after the home has loaded, so it shows only after the pull below.
        stub.feed().addPost(author.id, group.id, "regular", "Bread for the potluck")
        pullToRefresh(home)
        assertTrue(idleUntil { "Bread for the potluck" in home.texts() })
        // The header names the author and the group together in one text.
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
        // addPost's result exposes a fields map; the sale's price is set there after the post is
        // created.
        feed.addPost(me.id, group.id, "forSale", "A red bicycle").fields["price"] = 40.0
        feed.addPost(me.id, group.id, "prayer", "Pray for the harvest")
        feed.addPost(me.id, group.id, "article", "On patience")
        feed.addPost(me.id, group.id, "eventAnnouncement", "Harvest supper")
        // Events, newsletters of both kinds and notes each have their own add method, next to
        // addPost with its kinds.
        feed.addEvent(me.id, group.id, "Choir practice", "2031-05-01T18:00:00Z", "2031-05-01T19:00:00Z")
        feed.addNewsletter(group.id, "newsletter", "May newsletter", "News of the month")
        feed.addNewsletter(group.id, "bulletin", "Sunday bulletin", "Order of service")
        feed.addNote(me.id, group.id, "Grace is enough", "My grace is sufficient for thee", "2 Corinthians 12:9")
        pullToRefresh(signedIn.home)
        // The items cannot all fit on screen at once, so the texts come from scrolling through
        // every position.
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
        // 80 posts for one member's group; the first load takes 75, which leaves 5 for the next
        // load.
        for (n in 1..80) stub.feed().addPost(signedIn.user.id, group.id, "regular", "Post number $n")
        pullToRefresh(signedIn.home)
        val list = feedList(signedIn.home)
        // The first page is three pages' worth; the rest comes as the list nears its end.
        assertEquals(75, list.adapter!!.itemCount)
        // Each check scrolls to the current last position again. The wait passes once the next
        // page has brought the count to exactly 80.
        assertTrue(idleUntil {
            list.scrollToPosition(list.adapter!!.itemCount - 1)
            list.adapter!!.itemCount == 80
        })
        // Post number 1 is only seen after the second load, since it is not among the first 75
        // shown.
        assertTrue(idleUntil { "Post number 1" in signedIn.home.texts() })
    }

    @Test
    fun theGroupShortcutsShowTheChurchAndOpenIt() {
        val signedIn = signedInHome()
        val home = signedIn.home
        // A group of type church, unlike the plain groups of groupOf, is what the shortcut area
        // shows.
        val church = stub.addGroup("Shortcut Church ${System.nanoTime()}", "church")
        stub.addMember(church.id, signedIn.user.id, "member")
        stub.feed().addPost(signedIn.user.id, church.id, "regular", "Welcome, all")
        // The main menu refreshes the featured group; back on the feed, its shortcut shows above the items.
        home.click(R.id.dest_main_menu)
        // The menu shows the church's directory row once it has it.
        assertTrue(idleUntil { home.findViewById<View>(R.id.button_directory)?.isShown == true })
        // Back on the feed, the pull loads the items while the shortcut comes from the visit to
        // the menu.
        home.click(R.id.dest_activity_feed)
        pullToRefresh(home)
        assertTrue(idleUntil { church.name in home.texts() && "Welcome, all" in home.texts() })
        // Clicking the church's name opens the in-app web destination. Its url argument is built
        // from the church's token.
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
        // Once the user is in a group, the create-group entry goes away.
        assertTrue(home.getString(R.string.label_create_group) !in home.texts())
        assertTrue(clickText(home.window.decorView, home.getString(R.string.label_find_more_groups)))
        // Find more groups leads to the group search, not the general search.
        assertTrue(idleUntil { home.navHost().navController.currentDestination?.id == R.id.dest_group_search })
    }

    @Test
    fun aFailedLoadShowsTheErrorPanelOrKeepsTheItemsWithASnackbar() {
        val signedIn = signedInHome()
        val home = signedIn.home
        val group = groupOf(signedIn.user)
        val failure = home.getString(R.string.error_message_network_failure)
        // The finally block clears the outage even when an assertion fails, so later tests get a
        // working feed.
        try {
            // Nothing to show: the error panel takes the list's place.
            stub.feed().outage = "The feed is down."
            // With no items shown yet, the failed load replaces the list with the error panel.
            pullToRefresh(home)
            assertTrue(idleUntil { failure in home.texts() })
            // Back up: the items show and the panel goes.
            stub.feed().outage = null
            stub.feed().addPost(signedIn.user.id, group.id, "regular", "Still here")
            // The second pull succeeds; the item shows and the error text is gone.
            pullToRefresh(home)
            assertTrue(idleUntil { "Still here" in home.texts() && failure !in home.texts() })
            // Down again with items shown: they stay, and a snackbar tells of the failure.
            stub.feed().outage = "The feed is down."
            // The listener goes on before the failing pull, because its snackbar may come and go
            // while the pull is still running.
            val shown = snackbarTexts(home)
            pullToRefresh(home)
            assertTrue(idleUntil { home.getString(R.string.error_feed_refresh) in shown })
            // The earlier item is still on screen, so a failed refresh over items keeps them.
            assertTrue("Still here" in home.texts())
        } finally {
            stub.feed().outage = null
        }
    }

    @Test
    fun theItemMenuDeletesEachKindOfItem() {
        val signedIn = signedInHome()
        val home = signedIn.home
        val me = signedIn.user
        // The user is an admin of this group, so the menu offers Delete for every kind of item.
        val group = stub.addGroup("Admins' Group ${System.nanoTime()}", "group")
        stub.addMember(group.id, me.id, "admin")
        val feed = stub.feed()
        // Each pair holds the created item and the text that finds its row.
        val items = listOf(
            feed.addPost(me.id, group.id, "regular", "A post to delete") to "A post to delete",
            feed.addNote(me.id, group.id, "A note to delete", "Verse", "Psalm 1:1") to "A note to delete",
            feed.addEvent(me.id, group.id, "An event to delete", "2031-05-01T18:00:00Z", "2031-05-01T19:00:00Z") to "An event to delete",
            feed.addPost(me.id, group.id, "eventAnnouncement", "An announced event to delete") to "An announced event to delete",
            feed.addNewsletter(group.id, "newsletter", "A newsletter to delete", "") to "A newsletter to delete",
            feed.addNewsletter(group.id, "bulletin", "A bulletin to delete", "") to "A bulletin to delete",
        )
        pullToRefresh(home)
        // The list's adapter is cast to ConcatAdapter; its last adapter holds the feed items, and
        // any adapters before it hold other sections.
        val list = feedList(home).adapter as ConcatAdapter
        for ((item, text) in items) {
            // The count is read before each delete; the wait below expects it to be exactly one
            // less, e.g. 6 then 5 on the first pass.
            val before = list.adapters.last().itemCount
            itemAction(home, text, home.getString(R.string.label_delete))
            // The item must be gone from stub before the screen is checked, so the delete request
            // reached it.
            assertTrue(text, idleUntil { feed.item(item.id) == null })
            // The reloaded feed is compared off the main thread; the list has taken it once it counts what its adapters hold.
            assertTrue(idleUntil { list.adapters.last().itemCount == before - 1 && list.itemCount == list.adapters.sumOf { it.itemCount } && text !in home.texts() })
        }
    }

    @Test
    fun theItemMenuFlagsTheItemAndRanksItsAuthor() {
        val author = stub.addUser("Pat Poster", UserSteps.newEmail(), "correct horse")
        val signedIn = signedInHome()
        val home = signedIn.home
        val me = signedIn.user
        val group = groupOf(me)
        stub.addMember(group.id, author.id, "member")
        val post = stub.feed().addPost(author.id, group.id, "regular", "Rank my posts")
        pullToRefresh(home)
        // Taken before the first action, this list collects the snackbars of all four actions in
        // turn.
        val shown = snackbarTexts(home)

        itemAction(home, "Rank my posts", home.getString(R.string.label_flag_inappropriate))
        // The flag is recorded on the post as the user's id in flaggedBy.
        assertTrue(idleUntil { me.id in post.flaggedBy })
        assertTrue(idleUntil { home.getString(R.string.label_flag_success) in shown })

        // More, less and mute each replace the ranking of this author for this user; each check
        // reads the latest value.
        itemAction(home, "Rank my posts", home.getString(R.string.label_more_from_user))
        assertTrue(idleUntil { stub.feed().ranking(me.id, author.id) == "more" })
        assertTrue(idleUntil { home.getString(R.string.label_more_from_account_success, "Pat Poster") in shown })

        itemAction(home, "Rank my posts", home.getString(R.string.label_less_from_user))
        assertTrue(idleUntil { stub.feed().ranking(me.id, author.id) == "less" })
        assertTrue(idleUntil { home.getString(R.string.label_less_from_account_success, "Pat Poster") in shown })

        // Mute comes last, because a muted author's post is removed on the next load and later
        // actions could not find its row.
        itemAction(home, "Rank my posts", home.getString(R.string.label_mute_user))
        assertTrue(idleUntil { stub.feed().ranking(me.id, author.id) == "mute" })
        assertTrue(idleUntil { home.getString(R.string.label_mute_account_success, "Pat Poster") in shown })
        // A muted author's posts leave the feed.
        pullToRefresh(home)
        assertTrue(idleUntil { "Rank my posts" !in home.texts() })
    }

    @Test
    fun aDeleteThatTheServerRefusesIsReported() {
        val author = stub.addUser("Pat Poster", UserSteps.newEmail(), "correct horse")
        val signedIn = signedInHome()
        val home = signedIn.home
        val group = stub.addGroup("Admins' Group ${System.nanoTime()}", "group")
        stub.addMember(group.id, signedIn.user.id, "admin")
        stub.addMember(group.id, author.id, "member")
        val post = stub.feed().addPost(author.id, group.id, "regular", "Not yours to delete")
        pullToRefresh(home)
        // No longer an admin by the time the delete is sent: the server refuses it.
        stub.addMember(group.id, signedIn.user.id, "member")
        val shown = snackbarTexts(home)
        itemAction(home, "Not yours to delete", home.getString(R.string.label_delete))
        val refused = home.getString(R.string.error_deleting_feed_item_in_feed, home.getString(R.string.label_feed_item_post))
        assertTrue(idleUntil { refused in shown })
        // The post is unchanged in stub after the refused delete.
        assertEquals(post, stub.feed().item(post.id))
    }

    @Test
    fun aPostIsSharedAndASaleMarkedSold() {
        val signedIn = signedInHome()
        val home = signedIn.home
        val group = groupOf(signedIn.user)
        val sale = stub.feed().addPost(signedIn.user.id, group.id, "forSale", "A rocking chair")
        pullToRefresh(home)

        // The share button starts a chooser; nextStartedActivity takes the most recent started
        // intent off Robolectric's record of started activities.
        row(home, "A rocking chair").findViewById<View>(R.id.button_share_item).performClick()
        val chooser = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the real share intent in EXTRA_INTENT. The shared text is a link built
        // from the post's id.
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("https://app.example/posts/${sale.id}", share.getStringExtra(Intent.EXTRA_TEXT))

        // Mark as sold is a control inside the row. Once the server has taken it, the row shows
        // sold and the mark control goes.
        assertTrue(clickText(row(home, "A rocking chair"), home.getString(R.string.label_mark_sold)))
        assertTrue(idleUntil { sale.fields["isSold"] == true })
        assertTrue(idleUntil { home.getString(R.string.label_sold) in home.texts() })
        assertTrue(home.getString(R.string.label_mark_sold) !in home.texts())
    }

    @Test
    fun anEventIsAnsweredWithGuestsAndAddedToTheCalendar() {
        val signedIn = signedInHome()
        val home = signedIn.home
        val me = signedIn.user
        val group = groupOf(me)
        val event = stub.feed().addEvent(me.id, group.id, "Potluck supper", "2031-06-01T18:00:00Z", "2031-06-01T20:00:00Z")
        pullToRefresh(home)
        // The user's answer is read straight from the event's rsvps map, keyed by user id; it is
        // null until an answer arrives.
        fun answer() = event.rsvps[me.id]

        assertTrue(clickText(row(home, "Potluck supper"), home.getString(R.string.label_attendance_going)))
        // Going is sent with attendingStatus yes.
        assertTrue(idleUntil { answer()?.get("attendingStatus") == "yes" })
        // The guest buttons show once the app has taken the server's answer.
        assertTrue(idleUntil { row(home, "Potluck supper").findViewById<View>(R.id.button_more_guests).isShown })
        // Going counts one; two more taps, each counting from the shown number: the count is sent once
        // the taps have settled for a second.
        assertEquals(1L, answer()?.get("guestCount"))
        row(home, "Potluck supper").findViewById<View>(R.id.button_more_guests).performClick()
        row(home, "Potluck supper").findViewById<View>(R.id.button_more_guests).performClick()
        // Going counts 1, and two taps bring the shown count to 3 before anything is sent.
        assertEquals("3", row(home, "Potluck supper").findViewById<TextView>(R.id.label_guests).text.toString())
        // Advancing the main looper's clock by 1100 ms passes the one-second settle, which lets
        // the debounced count of 3 go out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        assertTrue(idleUntil { answer()?.get("guestCount") == 3L })
        // After the server's answer, the shown count stays 3 and does not fall back to an older
        // value.
        assertEquals("3", row(home, "Potluck supper").findViewById<TextView>(R.id.label_guests).text.toString())

        // Answered: the answer shows, and its menu changes it.
        row(home, "Potluck supper").findViewById<View>(R.id.chip_rsvp_dropdown).performClick()
        // The chip opens a popup menu; the choice is clicked in the newest popup.
        idleUntil { popups(home).isNotEmpty() }
        assertTrue(clickText(popups(home).last(), home.getString(R.string.label_attendance_maybe)))
        assertTrue(idleUntil { answer()?.get("attendingStatus") == "maybe" })
        assertTrue(idleUntil { home.getString(R.string.label_attendance_maybe) in home.texts() })

        // Add to calendar: the calendar app gets the event.
        row(home, "Potluck supper").findViewById<View>(R.id.label_date).performClick()
        val insert = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_INSERT, insert.action)
        assertEquals("Potluck supper", insert.getStringExtra(CalendarContract.Events.TITLE))
    }

    @Test
    fun anAnswerThatTheServerRefusesIsReported() {
        val signedIn = signedInHome()
        val home = signedIn.home
        val group = groupOf(signedIn.user)
        val event = stub.feed().addEvent(signedIn.user.id, group.id, "Closed door", "2031-06-01T18:00:00Z", "2031-06-01T20:00:00Z")
        pullToRefresh(home)
        // No longer in the group when answering: the server refuses.
        synchronized(stub) { group.members.remove(signedIn.user.id) }
        val shown = snackbarTexts(home)
        assertTrue(clickText(row(home, "Closed door"), home.getString(R.string.label_attendance_going)))
        assertTrue(idleUntil { home.getString(R.string.error_feed_rsvp) in shown })
        // No answer is stored for the user after the refusal.
        assertEquals(null, event.rsvps[signedIn.user.id])
    }

    @Test
    fun newslettersAndBulletinsOpenTheirPages() {
        val signedIn = signedInHome()
        val home = signedIn.home
        val group = groupOf(signedIn.user)
        val newsletter = stub.feed().addNewsletter(group.id, "newsletter", "June newsletter", "")
        val bulletin = stub.feed().addNewsletter(group.id, "bulletin", "June bulletin", "")
        pullToRefresh(home)
        val navController = home.navHost().navController
        // Each entry gives the item's title, its button label and the path the web destination
        // should open.
        for ((item, label, path) in listOf(
            Triple("June newsletter", R.string.label_read_newsletter, "newsletters/${newsletter.id}"),
            Triple("June bulletin", R.string.label_read_bulletin, "bulletins/${bulletin.id}"),
        )) {
            assertTrue(clickText(row(home, item), home.getString(label)))
            assertTrue(idleUntil { navController.currentDestination?.id == R.id.dest_web })
            assertEquals(
                Uri.parse("https://community.example/$path"),
                navController.currentBackStackEntry!!.arguments!!.getParcelable<Uri>("url"),
            )
            // Going back returns to the feed, so the next item's row can be found again.
            home.onBackPressedDispatcher.onBackPressed()
            assertTrue(idleUntil { navController.currentDestination?.id == R.id.dest_activity_feed })
        }
    }

    @Test
    fun theFeedsSearchFindsPeopleAndGroupsAndSearchesPosts() {
        // The word is unique to this run, so the search finds only the person and group made here.
        val word = "Quest${System.nanoTime()}"
        val person = stub.addUser("Zelda $word", UserSteps.newEmail(), "correct horse")
        val group = stub.addGroup("$word Hikers", "group")
        val signedIn = signedInHome()
        val home = signedIn.home
        val navController = home.navHost().navController
        // Memory collected while the search's list opens leaves the list whole.
        home.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: Context) {
                if (f is AccountSearchFragment) System.gc()
            }
        }, true)
        home.click(R.id.action_start_search)
        assertTrue(idleUntil { navController.currentDestination?.id == R.id.dest_search })

        val searchView = home.findViewById<SearchView>(R.id.search_view)
        // Passing true submits the query as well as setting it.
        searchView.setQuery(word, true)
        // People and groups (GET accounts/search), each by name.
        assertTrue(idleUntil { "Zelda $word" in home.texts() && "$word Hikers" in home.texts() })
        // Opening one shows its page in the browser.
        assertTrue(clickText(home.window.decorView, "Zelda $word"))
        // Tapping a person starts a view intent for their page, built from the person's token.
        val view = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals(Uri.parse("https://community.example/${person.token}"), view.data)
        assertTrue(clickText(home.window.decorView, "$word Hikers"))
        // Each click starts a new activity, and each one is taken off in turn, so the group's
        // intent is not confused with the person's.
        assertEquals(Uri.parse("https://community.example/${group.token}"), shadowOf(home).nextStartedActivity.data)

        // "Search posts" looks for the words in posts on the web.
        assertTrue(clickText(home.window.decorView, home.getString(R.string.label_search_posts)))
        assertTrue(idleUntil { navController.currentDestination?.id == R.id.dest_web })
        // The post search opens in the web destination with the word as its search query.
        assertEquals(
            Uri.parse("https://community.example/?search=$word"),
            navController.currentBackStackEntry!!.arguments!!.getParcelable<Uri>("url"),
        )
    }

    @Test
    fun findingGroupsFromAnEmptyFeedSearchesGroupsOnly() {
        val word = "Trail${System.nanoTime()}"
        stub.addUser("Walker $word", UserSteps.newEmail(), "correct horse")
        val group = stub.addGroup("$word Walkers", "group")
        val signedIn = signedInHome()
        val home = signedIn.home
        // A user with no group sees the find-groups entry on the empty feed.
        assertTrue(idleUntil { home.getString(R.string.label_find_groups) in home.texts() })
        assertTrue(clickText(home.window.decorView, home.getString(R.string.label_find_groups)))
        assertTrue(idleUntil { home.navHost().navController.currentDestination?.id == R.id.dest_group_search })
        home.findViewById<SearchView>(R.id.search_view).setQuery(word, true)
        // GET groups/search: the group, and not the person of the same word.
        assertTrue(idleUntil { "$word Walkers" in home.texts() })
        // The person whose name holds the same word is absent, since this search looks only for
        // groups.
        assertTrue("Walker $word" !in home.texts())
        assertTrue(clickText(home.window.decorView, "$word Walkers"))
        assertEquals(Uri.parse("https://community.example/${group.token}"), shadowOf(home).nextStartedActivity.data)
    }
}
