/*
 * Drives the app's group, church-tab, member-directory and sermon screens end to end under
 * Robolectric, against a BackendStub that each test fills with groups, users, records and sermons.
 * Tests reach a signed-in HomeActivity through UserSteps, move between screens by clicking views
 * and menu items, and wait on conditions with idleUntil. Private extensions on HomeActivity and
 * RecyclerView find lists, rows and the web view's last loaded URL, so assertions read what is on
 * screen. Outcomes are checked both in views and in the stub's own state, such as memberships,
 * invites, pins, tasks and interactions. Group names get a System.nanoTime suffix, so names made
 * by separate calls differ.
 */
package com.lansavio.mobile

import android.app.Notification
import android.app.NotificationManager
import android.app.Service
import android.content.ComponentName
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.SimpleExoPlayer
import com.lansavio.mobile.UserSteps.click
import com.lansavio.mobile.UserSteps.clickText
import com.lansavio.mobile.UserSteps.idleUntil
import com.lansavio.mobile.UserSteps.navHost
import com.lansavio.mobile.UserSteps.settle
import com.lansavio.mobile.UserSteps.signedInHome
import com.lansavio.mobile.UserSteps.stub
import com.lansavio.mobile.UserSteps.texts
import com.lansavio.mobile.UserSteps.type
import com.lansavio.mobile.home.HomeActivity
import com.lansavio.mobile.home.LaunchActivity
import com.lansavio.mobile.memberdirectory.memberdetail.interaction.PersonInteractionFragment
import com.lansavio.mobile.sermons.playback.SermonPlayerActivity
import com.lansavio.stubs.BackendStub
import com.lansavio.stubs.Json
import com.lansavio.stubs.People
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowPopupMenu
import unnamed.BridgeCommander
import unnamed.DependencyManager
import unnamed.PlaybackRequest

/** Groups, the featured group, the member directory and sermons, from the launcher. */
@RunWith(RobolectricTestRunner::class)
class GroupJobsTest {
    /**
     * BackendStub.shared() is called once, before any test in the class runs; each test then adds
     * its own groups, users and records through stub.
     */
    companion object {
        @BeforeClass @JvmStatic
        fun start() {
            BackendStub.shared()
        }
    }

    /** The main menu's tab, then one of its rows. */
    private fun HomeActivity.openFromMainMenu(button: Int) {
        // The main menu destination opens first because the row buttons exist only once that
        // screen is inflated; the assert fails the test instead of clicking a view that is not
        // there.
        click(R.id.dest_main_menu)
        assertTrue(idleUntil { findViewById<View>(button) != null })
        click(button)
        // Runs pending main-thread work, so the screen that the row opens is in place when the
        // caller looks for it.
        ShadowLooper.idleMainLooper()
    }

    /** Whether [text] comes up while the screen's clock runs on, which lets a snackbar slide in. */
    private fun HomeActivity.shows(text: String): Boolean = idleUntil {
        // Each check moves the main looper's clock 50 ms on before reading the texts, so delayed
        // posts and animations advance between checks; text that needs time to slide in is seen
        // only this way.
        ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS)
        text in texts()
    }

    /** The URL that the web screen now shown loads, once it has loaded one. */
    private fun HomeActivity.loadedUrl(): String {
        // Waits until a web view exists and its Robolectric shadow has recorded a load; the return
        // reads it again, so a screen that never loads fails here instead of returning null.
        assertTrue(idleUntil { (findViewById<WebView>(R.id.web_view)?.let { shadowOf(it).lastLoadedUrl }) != null })
        return shadowOf(findViewById<WebView>(R.id.web_view)).lastLoadedUrl
    }

    /** The list [id] once the screen shows it. */
    private fun HomeActivity.list(id: Int): RecyclerView {
        // Waits for the list to be attached before returning it; on a screen still being built,
        // findViewById would return null.
        assertTrue(idleUntil { findViewById<RecyclerView>(id) != null })
        return findViewById(id)
    }

    /** The row of [list] that shows [text]. */
    private fun RecyclerView.row(text: String): View? =
        (0 until childCount).map { getChildAt(it) }.firstOrNull { row ->
            val texts = ArrayList<String>()
            // Depth-first walk over the row's whole view tree, collecting each TextView's text
            // from nested layouts too. The match below is on the whole text, not a substring. Only
            // attached children are searched, so a row scrolled out of view or not yet bound gives
            // null.
            fun walk(v: View) {
                if (v is TextView) texts.add(v.text.toString())
                if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
            }
            walk(row)
            text in texts
        }

    /**
     * Adds a group of kind "group" whose name carries the nanoTime suffix, then makes user a
     * member with role kind; the returned stub group gives tests its id, name and token.
     */
    private fun group(name: String, user: BackendStub.User, kind: String = "member") =
        stub.addGroup("$name ${System.nanoTime()}", "group").also { stub.addMember(it.id, user.id, kind) }

    /**
     * Same naming, but of kind "church" and with no members; callers add memberships and settings
     * themselves.
     */
    private fun church(name: String) = stub.addGroup("$name ${System.nanoTime()}", "church")

    /**
     * One custom-page section of the given kind whose foreground is centred black text of size 16
     * reading title; extra is spread into the same Json.obj, so pairs such as a destinationUrl
     * join the section's keys.
     */
    private fun textSection(kind: String, title: String, vararg extra: Any?) = Json.obj(
        "kind", kind, "height", 1.0,
        "foreground", Json.obj("kind", "text", "alignment", "center",
            "text", Json.obj("size", 16.0, "color", Json.obj("red", 0.0, "green", 0.0, "blue", 0.0), "customText", title)),
        *extra,
    )

    /** Waits until the app has cached [name] as the featured group with its settings, as it does after its start. */
    private fun HomeActivity.awaitFeaturedGroup(name: String, withSettings: Boolean = true) {
        // The repository comes from the app's own injector, so the check reads the same cache the
        // screens read.
        val repository = (application as DependencyManager).mainInjector().dependencies.repository()
        // featuredGroups is a flow; on each poll, first() takes its current value under
        // runBlocking. The check holds only when the first entry's featured group has the given
        // alias and, unless withSettings is false, a non-null settingsKind. Tests whose church has
        // no readable or no custom settings pass false.
        assertTrue(idleUntil {
            runBlocking { repository.featuredGroups.first() }.firstOrNull()?.featuredGroup
                ?.let { it.group.alias == name && (it.settingsKind != null || !withSettings) } == true
        })
    }

    /** A member of a church whose custom page has these sections, on the church tab. */
    private fun churchTab(
        vararg sections: Map<String, Any?>,
        kind: String = "member",
        style: Map<String, Any?> = emptyMap(),
        seed: (BackendStub.Group, BackendStub.User) -> Unit = { _, _ -> },
    ): Triple<HomeActivity, BackendStub.User, BackendStub.Group> {
        val grace = church("Grace Chapel")
        // Map plus merges style into the base settings, so keys such as layout and rowStyle are
        // added, and a repeated key takes style's value.
        grace.screenSettings = Json.obj("mode", "custom", "sections", sections.toList()) + style
        // The membership and seed are made inside signedInHome's block, which hands over the new
        // user; seed receives the church and that user.
        val signedIn = signedInHome {
            stub.addMember(grace.id, it.id, kind)
            seed(grace, it)
        }
        val home = signedIn.home
        // The tab is opened only once the church is cached as featured; without a featured church
        // the tab shows the church search, as chooseAChurchOnTheChurchTab checks.
        home.awaitFeaturedGroup(grace.name)
        home.click(R.id.graph_featured_group)
        // Passing texts() as the message makes a failure print what the screen held.
        assertTrue(home.texts().toString(), idleUntil { grace.name in home.texts() })
        // The tab refreshes the church as it opens, which starts its directory afresh; the member reads the page meanwhile.
        settle()
        // Returns the screen, the signed-in user and the church in that order, for destructuring.
        return Triple(home, signedIn.user, grace)
    }

    /** The church's member directory, opened from its custom page. */
    private fun directory(kind: String = "member", seed: (BackendStub.Group, BackendStub.User) -> Unit = { _, _ -> }): Triple<HomeActivity, BackendStub.User, BackendStub.Group> {
        // The page has one directory section titled "People"; tapping that text opens the
        // directory, and the wait is for the list to be shown, not merely present.
        val opened = churchTab(textSection("directory", "People"), kind = kind, seed = seed)
        clickText(opened.first.window.decorView, "People")
        assertTrue(idleUntil { opened.first.findViewById<View>(R.id.list_people)?.isShown == true })
        return opened
    }

    /** A member's detail screen, opened from the church's directory. */
    private fun memberDetail(kind: String, seed: (BackendStub.User, People.PersonRecord) -> Unit): Triple<HomeActivity, BackendStub.User, People.PersonRecord> {
        // The second person, whose detail is opened; the seed makes them a member of the church
        // and reads their person record.
        val hopper = stub.addUser("Grace Hopper", UserSteps.newEmail(), "pw")
        // lateinit because the record is only known inside the seed lambda; reading it before that
        // lambda has run would throw.
        lateinit var record: People.PersonRecord
        val (home, user, _) = directory(kind) { grace, user ->
            stub.addMember(grace.id, hopper.id, "member")
            record = stub.people().personRecord(grace.id, hopper.id)
            seed(user, record)
        }
        // Rows bind after the list appears, so the row is waited for before it is clicked.
        val people = home.list(R.id.list_people)
        assertTrue(idleUntil { people.row("Grace Hopper") != null })
        people.row("Grace Hopper")!!.performClick()
        assertTrue(home.texts().toString(), idleUntil { home.findViewById<View>(R.id.container_member_detail)?.isShown == true })
        // The Triple holds the viewer's screen and user, and the record of the member shown rather
        // than the viewer's own record.
        return Triple(home, user, record)
    }

    @Test
    fun myGroupsPagePinAndAnswerInvites() {
        val signedIn = signedInHome()
        val user = signedIn.user
        // Thirty member groups named Choir 01 to Choir 30 by the %02d format, more than one page
        // holds.
        val groups = (1..30).map { group("Choir %02d".format(it), user) }
        val host = stub.addUser("Host", UserSteps.newEmail(), "pw")
        // Two groups run by another user, each with a pending invite to the signed-in user; below,
        // one is accepted and one is ignored.
        val invited = stub.addGroup("Hikers ${System.nanoTime()}", "group").also { stub.addMember(it.id, host.id, "admin") }
        val ignored = stub.addGroup("Knitters ${System.nanoTime()}", "group").also { stub.addMember(it.id, host.id, "admin") }
        stub.people().invite(invited.id, user.id, host.id)
        stub.people().invite(ignored.id, user.id, host.id)
        val home = signedIn.home
        home.openFromMainMenu(R.id.button_groups)
        val list = home.list(R.id.list_accounts)
        assertTrue(idleUntil { list.row(invited.name) != null && list.row(groups[0].name) != null })
        // Before any scrolling the list already shows both invited groups and Choir 01, but holds
        // only 27 items.
        assertEquals(27, list.adapter!!.itemCount)

        // Scrolled down, the next page comes.
        list.scrollBy(0, 10_000)
        // 32 is all thirty member groups plus the two invited ones, so the next page completed the
        // list.
        assertTrue(idleUntil { list.adapter!!.itemCount == 32 })

        // Scrolling back to the top rebinds the invited rows, which row() can find only while they
        // are attached.
        list.scrollToPosition(0)
        ShadowLooper.idleMainLooper()
        list.row(invited.name)!!.findViewById<View>(R.id.button_accept_invite).performClick()
        // Accepting turns the invite into a membership with role "member" in the stub, and the row
        // then gains a visible pin button.
        assertTrue(idleUntil { invited.members[user.id] == "member" })
        assertTrue(idleUntil { list.row(invited.name)?.findViewById<View>(R.id.group_pin)?.isShown == true })
        // Ignoring removes the row and every invite for the user without adding a membership,
        // which the next three checks confirm in the list and in the stub.
        list.row(ignored.name)!!.findViewById<View>(R.id.button_ignore_invite).performClick()
        assertTrue(idleUntil { list.row(ignored.name) == null })
        assertTrue(stub.people().invites().none { it.userId == user.id })
        assertNull(ignored.members[user.id])

        // Looks the row up afresh on each call, so the tint read belongs to whichever row is bound
        // for the invited group at that moment.
        fun pinTint() = list.row(invited.name)?.findViewById<ImageButton>(R.id.group_pin)?.imageTintList?.defaultColor
        // Tapping the pin stores the group id in the user's pinnedGroupIds in the stub; a second
        // tap removes it.
        list.row(invited.name)!!.findViewById<View>(R.id.group_pin).performClick()
        assertTrue(idleUntil { invited.id in user.pinnedGroupIds })
        // The pinned group's pin shows it, and a tap unpins it.
        assertTrue(idleUntil { pinTint() == home.getColor(R.color.lansavioBlue) })
        list.row(invited.name)!!.findViewById<View>(R.id.group_pin).performClick()
        assertTrue(idleUntil { invited.id !in user.pinnedGroupIds })
    }

    @Test
    fun aGroupOpensItsPageFromMyGroupsAndFromThePinnedGroupsOfTheMainMenu() {
        val signedIn = signedInHome()
        val choir = group("Choir", signedIn.user)
        // Pinning directly in the stub puts the group behind the main menu's first pinned group
        // button.
        stub.pinGroup(signedIn.user.id, choir.id)
        val home = signedIn.home
        home.openFromMainMenu(R.id.button_groups)
        val list = home.list(R.id.list_accounts)
        assertTrue(idleUntil { list.row(choir.name) != null })
        list.row(choir.name)!!.performClick()
        // The group's link opens its page in the web screen, from the portal.
        assertTrue(idleUntil { home.navHost().navController.currentDestination?.id == R.id.dest_group_page })
        // A member group loads in the app's web screen at the portal URL plus the group token; a
        // search result in findAGroupAndOpenItThenCreateOne goes to the browser instead.
        assertEquals(stub.portalUrl() + "/" + choir.token, home.loadedUrl())

        // The second path, through the main menu's first pinned group button, reaches the same
        // destination and URL.
        home.click(R.id.dest_main_menu)
        assertTrue(idleUntil { home.findViewById<View>(R.id.button_first_pinned_group)?.isShown == true && choir.name in home.texts() })
        home.click(R.id.button_first_pinned_group)
        assertTrue(idleUntil { home.navHost().navController.currentDestination?.id == R.id.dest_group_page })
        assertEquals(stub.portalUrl() + "/" + choir.token, home.loadedUrl())
    }

    @Test
    fun findAGroupAndOpenItThenCreateOne() {
        val signedIn = signedInHome()
        // A group the user is not in, so only search can find it.
        val hikers = stub.addGroup("Hikers ${System.nanoTime()}", "group")
        stub.addMember(group("Choir", signedIn.user).id, signedIn.user.id, "member")
        val home = signedIn.home
        home.openFromMainMenu(R.id.button_groups)
        home.list(R.id.list_accounts)
        // The search action sits in the options menu of the My Groups screen, so the shadow
        // activity clicks it.
        shadowOf(home).clickMenuItem(R.id.action_search_groups)
        assertTrue(idleUntil { home.navHost().navController.currentDestination?.id == R.id.dest_group_search })
        // The search screen is the nav host's primary fragment; its list is read from its own view
        // because the My Groups list beneath uses the same id, list_accounts.
        val searchScreen = home.navHost().childFragmentManager.primaryNavigationFragment!!
        assertTrue(idleUntil { searchScreen.view?.findViewById<View>(R.id.list_accounts) != null && home.findViewById<View>(R.id.search_view) != null })
        // The second argument true submits the query, which searches on the full group name.
        home.findViewById<SearchView>(R.id.search_view).setQuery(hikers.name, true)
        val found = searchScreen.requireView().findViewById<RecyclerView>(R.id.list_accounts)
        assertTrue(home.texts().toString(), idleUntil { found.row(hikers.name) != null })
        found.row(hikers.name)!!.performClick()
        // A search result opens outside the app, as a VIEW intent to the community site at the
        // group's token.
        val browser = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals("https://community.example/${hikers.token}", browser.dataString)

        // Back returns to My Groups, whose create button loads the portal's new-group page in the
        // web screen.
        home.onBackPressedDispatcher.onBackPressed()
        assertTrue(idleUntil { home.findViewById<View>(R.id.button_create_group)?.isShown == true })
        home.click(R.id.button_create_group)
        assertEquals(stub.portalUrl() + "/groups/new", home.loadedUrl())
    }

    @Test
    fun chooseAChurchOnTheChurchTab() {
        val signedIn = signedInHome()
        val grace = church("Grace Chapel")
        // Grace's page has one section, and its "Give" text shows that the tab switched to Grace.
        grace.screenSettings = Json.obj("mode", "custom", "sections", listOf(textSection("giving", "Give")))
        // A church with privacyLevel "secret", which search finds but which refuses the member.
        val closed = church("Closed Chapel").also { it.privacyLevel = "secret" }
        val home = signedIn.home
        // Without a church the tab asks for one.
        home.click(R.id.graph_featured_group)
        assertTrue(home.texts().toString(), idleUntil { home.findViewById<View>(R.id.input_search_churches)?.isShown == true })
        val search = home.findViewById<EditText>(R.id.input_search_churches)
        val results = home.list(R.id.results_churches)
        // searchFor sets the text, then fires IME_ACTION_SEARCH, as the keyboard's search key
        // would.
        fun searchFor(query: String) {
            search.setText(query)
            search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        }
        searchFor(closed.name)
        assertTrue(idleUntil { results.row(closed.name) != null })
        searchFor("no such church")
        // A query matching nothing leaves zero items, while the list itself stays shown.
        assertTrue(idleUntil { results.adapter!!.itemCount == 0 && results.isShown })

        // A church that refuses the member leaves the selector open with its message.
        searchFor(closed.name)
        assertTrue(idleUntil { results.row(closed.name) != null })
        results.row(closed.name)!!.performClick()
        // The refusal is a message that slides in, so shows() moves the clock until it appears; no
        // membership is made.
        assertTrue(home.shows(home.getString(R.string.church_selector_selection_error)))
        assertNull(closed.members[signedIn.user.id])

        searchFor(grace.name)
        assertTrue(idleUntil { results.row(grace.name) != null })
        results.row(grace.name)!!.performClick()
        // Picking Grace makes the user a member in the stub, and the tab then shows Grace's name
        // and its "Give" section.
        assertTrue(idleUntil { grace.members[signedIn.user.id] == "member" })
        assertTrue(home.texts().toString(), idleUntil { "Give" in home.texts() && grace.name in home.texts() })
    }

    @Test
    fun featuredGroupIsPickedInSettings() {
        // lateinit because Hope is created inside the sign-in block.
        lateinit var hope: BackendStub.Group
        val grace = church("Grace Chapel")
        // The user belongs to two churches; Grace is awaited as the featured one, and Hope is then
        // chosen in settings.
        val signedIn = signedInHome { user ->
            stub.addMember(grace.id, user.id, "member")
            hope = church("Hope Hall").also { stub.addMember(it.id, user.id, "member") }
            hope.screenSettings = Json.obj("mode", "custom", "sections", listOf(textSection("giving", "Give to Hope")))
        }
        val home = signedIn.home
        home.awaitFeaturedGroup(grace.name)
        home.openFromMainMenu(R.id.button_settings)
        assertTrue(idleUntil { grace.name in home.texts() })
        // Settings refreshes the featured group as it opens; the member reads the screen meanwhile.
        settle()
        // The featured-group preference row opens a chooser listing both of the user's churches.
        clickText(home.window.decorView, home.getString(R.string.pref_title_featured_group))
        val choices = home.list(R.id.list_group_chooser)
        assertTrue(home.texts().toString(), idleUntil { choices.row(hope.name) != null && choices.row(grace.name) != null })
        choices.row(hope.name)!!.performClick()
        // Back in settings, the row names the chosen church, which the church tab then shows.
        assertTrue(idleUntil { hope.name in home.texts() && home.findViewById<View>(R.id.list_group_chooser) == null })
        // Waits until the cache holds Hope with its settings, so that opening the tab shows Hope's
        // page.
        home.awaitFeaturedGroup(hope.name)
        home.click(R.id.graph_featured_group)
        assertTrue(home.texts().toString(), idleUntil { "Give to Hope" in home.texts() })
    }

    @Test
    fun churchTabShowsTheWebsiteAndAsksItsAdminToCustomizeIt() {
        val grace = church("Grace Chapel").also { it.organizationUrl = "grace.example/welcome" }
        val home = signedInHome { stub.addMember(grace.id, it.id, "admin") }.home
        home.awaitFeaturedGroup(grace.name)
        home.click(R.id.graph_featured_group)
        // The church's own website loads from its own address, not from the portal.
        assertEquals("http://grace.example/welcome", home.loadedUrl())
        // An admin of a church without a custom page is asked to customize the tab; creating the
        // task records a customize task for the church in the stub.
        assertTrue(home.shows(home.getString(R.string.label_customize_tab)))
        clickText(home.window.decorView, home.getString(R.string.label_create_task))
        assertTrue(idleUntil { stub.people().customizeTasks().any { it.groupId == grace.id } })
    }

    @Test
    fun churchTabCustomPageSectionsOpenTheirPages() {
        // Three text sections, four 600-high sections with hidden foregrounds, then three 600-high
        // "Visit" sections that only come into view by scrolling.
        val (home, _, grace) = churchTab(
            textSection("giving", "Give"),
            textSection("directory", "People"),
            textSection("link", "Welcome", "destinationUrl", "https://portal.example/grace/welcome"),
            *Array(4) { Json.obj("kind", "giving", "height", 600.0, "foreground", Json.obj("kind", "hidden")) },
            *Array(3) { textSection("giving", "Visit ${it + 1}") + ("height" to 600.0) },
        )
        assertTrue("People" in home.texts() && "Welcome" in home.texts())
        // The tab is a top-level screen: no up arrow; a section's page has one.
        assertEquals(0, home.supportActionBar!!.displayOptions and androidx.appcompat.app.ActionBar.DISPLAY_HOME_AS_UP)
        // A page on the app's own web host opens inside the app, titled by its section, from the portal.
        clickText(home.window.decorView, "Welcome")
        assertEquals(stub.portalUrl() + "/grace/welcome", home.loadedUrl())
        assertEquals("Welcome", home.supportActionBar!!.title)
        // As an infix call, and binds tighter than !=, so this reads (options and
        // DISPLAY_HOME_AS_UP) != 0.
        assertTrue(home.supportActionBar!!.displayOptions and androidx.appcompat.app.ActionBar.DISPLAY_HOME_AS_UP != 0)
        home.onBackPressedDispatcher.onBackPressed()
        assertTrue(idleUntil { "Give" in home.texts() })
        clickText(home.window.decorView, "Give")
        // Give opens outside the app, as a VIEW intent to the community site at the church token
        // plus /give.
        assertTrue(idleUntil { shadowOf(home).peekNextStartedActivity() != null })
        val browser = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals("https://community.example/${grace.token}/give", browser.dataString)

        // Rows that showed a section without text show the text of the sections scrolled to.
        val sections = home.list(R.id.list_sections)
        // Fifteen scrolls of 200 pixels move 3000 pixels in all; texts from every step are
        // gathered, so a Visit row seen only in passing still counts.
        val seen = HashSet<String>()
        repeat(15) {
            sections.scrollBy(0, 200)
            ShadowLooper.idleMainLooper()
            seen += home.texts()
        }
        assertTrue(seen.toString(), seen.containsAll(listOf("Visit 1", "Visit 2", "Visit 3")))
    }

    @Test
    fun churchTabGridSectionsPlaceTheirIconsAndDividers() {
        // Two text-and-icon sections, twelve icon-only photo sections and one link section make
        // fifteen, at adapter positions 0 to 14, in a grid with rowStyle fill.
        val black = Json.obj("red", 0.0, "green", 0.0, "blue", 0.0)
        val icon = Json.obj("kind", "icon", "alignment", "center", "icon", Json.obj("color", black))
        fun textAndIcon(title: String, position: String) = Json.obj("kind", "events", "height", 1.0, "foreground", Json.obj(
            "kind", "textAndIcon", "alignment", "center", "textAndIcon", Json.obj(
                "text", Json.obj("size", 16.0, "color", black, "customText", title), "icon", Json.obj("color", black),
                "relativeIconPosition", position)))
        val (home, _, _) = churchTab(
            textAndIcon("Above", "above"),
            textAndIcon("Below", "below"),
            *Array(12) { Json.obj("kind", "photos", "height", 1.0, "foreground", icon) },
            Json.obj("kind", "link", "height", 1.0, "destinationUrl", "https://portal.example/grace/links", "foreground", icon),
            style = Json.obj("layout", "grid", "rowStyle", "fill"),
        )
        val sections = home.list(R.id.list_sections)
        fun View.icon() = findViewById<android.widget.ImageView>(R.id.image_foreground_icon)
        fun View.title() = findViewById<View>(R.id.title_foreground)
        val above = sections.row("Above")!!
        // With relativeIconPosition "above", the icon ends at or before the title's top; with
        // "below", it starts at or after the title's bottom.
        assertTrue(above.icon().bottom <= above.title().top)
        val below = sections.row("Below")!!
        assertTrue(below.icon().top >= below.title().bottom)

        // Scrolled down and back, only the first column has an end divider, and the links row shows no other section's icon.
        var linksSeen = false
        // Thirty scrolls down by 150 and then thirty back up, checking every attached row each
        // time, so rows bound again on the way back are checked too.
        repeat(60) {
            sections.scrollBy(0, if (it < 30) 150 else -150)
            ShadowLooper.idleMainLooper()
            for (i in 0 until sections.childCount) {
                val row = sections.getChildAt(i)
                val position = sections.getChildAdapterPosition(row)
                // Even positions must show the end divider and odd ones must hide it: position 0
                // shows it, position 1 does not.
                assertEquals("position $position", position % 2 == 0, row.findViewById<View>(R.id.divider_end).isVisible)
                // Position 14 is the link section, whose icon foreground gives no image; its
                // drawable must be null.
                if (position == 14) {
                    assertTrue(idleUntil { row.icon().drawable == null })
                    linksSeen = true
                }
            }
        }
        // Fails if the link row was never attached while scrolling, which would mean the null-icon
        // check never ran.
        assertTrue(linksSeen)
    }

    @Test
    fun churchWithoutAWebsiteShowsItsErrorAndItsAdminAsksForTheTask() {
        // No organization URL and no screen settings, so the tab shows its error naming the
        // church.
        val grace = church("Grace Chapel")
        val home = signedInHome { stub.addMember(grace.id, it.id, "admin") }.home
        home.awaitFeaturedGroup(grace.name)
        home.click(R.id.graph_featured_group)
        val message = home.getString(R.string.label_featured_group_error, grace.name)
        assertTrue(home.texts().toString(), idleUntil { message in home.texts() })
        val createTask = home.getString(R.string.label_create_task)
        assertTrue(idleUntil { createTask in home.texts() })
        clickText(home.window.decorView, createTask)
        assertTrue(idleUntil { stub.people().customizeTasks().any { it.groupId == grace.id } })
        // The created task carries the app's customize-task title string.
        assertEquals(home.getString(R.string.title_customize_task), stub.people().customizeTasks().first { it.groupId == grace.id }.title)
    }

    @Test
    fun churchWithSettingsTheAppCannotReadShowsTheSettingsError() {
        val grace = church("Grace Chapel")
        // A mode the app cannot read, so the cached featured group has no settings kind, hence
        // withSettings = false.
        grace.screenSettings = Json.obj("mode", "kiosk")
        val home = signedInHome { stub.addMember(grace.id, it.id, "member") }.home
        home.awaitFeaturedGroup(grace.name, withSettings = false)
        home.click(R.id.graph_featured_group)
        val message = home.getString(R.string.error_featured_group_settings)
        assertTrue(home.texts().toString(), idleUntil { message in home.texts() })
    }

    @Test
    fun memberDirectoryPagesAndSearches() {
        // Sixty records, Pat 00 to Pat 59, are seeded into the church, more than one page.
        val (home, _, _) = directory { grace, _ ->
            (0 until 60).forEach { stub.people().addPersonRecord(grace.id, "Pat", "Pat %02d".format(it)) }
        }
        val people = home.list(R.id.list_people)
        assertTrue(idleUntil { people.row("Pat 00") != null })
        people.scrollBy(0, 100_000)
        // The count must reach 61 or more, above the sixty seeded records, after scrolling to the
        // end.
        assertTrue(idleUntil { people.adapter!!.itemCount >= 61 })

        val search = home.findViewById<SearchView>(R.id.search_members)
        // A search holding '=' is signed as sent, so the server takes it and the member stays signed in.
        search.setQuery("Pat=42", true)
        settle()
        // The preferences still hold a user id, so the query with '=' did not sign the member out.
        assertTrue(UserSteps.preferences.userId != -1L)
        // The second query lists exactly one person, Pat 42, in a separate search-results list.
        search.setQuery("Pat 42", true)
        val results = home.list(R.id.list_search_results)
        assertTrue(idleUntil { results.isShown && results.row("Pat 42") != null })
        assertEquals(1, results.adapter!!.itemCount)
    }

    @Test
    fun theMainMenusDirectoryRowOpensTheChurchsPeopleAndAMembersDetail() {
        val grace = church("Grace Chapel")
        val hopper = stub.addUser("Grace Hopper", UserSteps.newEmail(), "pw")
        stub.addMember(grace.id, hopper.id, "member")
        val home = signedInHome { stub.addMember(grace.id, it.id, "member") }.home
        home.awaitFeaturedGroup(grace.name)
        home.click(R.id.dest_main_menu)
        // The row shows once the member's church lets them see its members; the menu refreshes the church meanwhile.
        assertTrue(idleUntil { home.findViewById<View>(R.id.button_directory)?.isShown == true })
        settle()
        // The directory row opens the church's people list; tapping a person shows the member
        // detail with their name.
        home.click(R.id.button_directory)
        val people = home.list(R.id.list_people)
        assertTrue(idleUntil { people.row("Grace Hopper") != null })
        people.row("Grace Hopper")!!.performClick()
        assertTrue(idleUntil { home.findViewById<View>(R.id.container_member_detail)?.isShown == true && "Grace Hopper" in home.texts() })
    }

    /**
     * The qualifiers give a large-screen configuration in which the navigation drawer holds the
     * directory item.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "sw600dp-w960dp-h720dp")
    fun onALargeScreenTheDrawersDirectoryOpensTheChurchsPeople() {
        val grace = church("Grace Chapel")
        val hopper = stub.addUser("Grace Hopper", UserSteps.newEmail(), "pw")
        stub.addMember(grace.id, hopper.id, "member")
        val home = signedInHome { stub.addMember(grace.id, it.id, "member") }.home
        val drawer = home.findViewById<com.google.android.material.navigation.NavigationView>(R.id.navigation_drawer)
        // The item shows once the member's church lets them see its members.
        assertTrue(idleUntil { drawer.menu.findItem(R.id.menu_directory).isVisible })
        settle()
        // performIdentifierAction runs the item as a tap would; the idle lets the navigation it
        // starts finish.
        drawer.menu.performIdentifierAction(R.id.menu_directory, 0)
        ShadowLooper.idleMainLooper()
        val people = home.list(R.id.list_people)
        assertTrue(idleUntil { people.row("Grace Hopper") != null })
    }

    @Test
    fun directoryAndMemberLinksOpenTheGroupsPeopleAndTheMember() {
        lateinit var choir: BackendStub.Group
        val hopper = stub.addUser("Grace Hopper", UserSteps.newEmail(), "pw")
        // The user joins Choir through group(), and Hopper joins as a second member, all inside
        // the sign-in block, so choir is set once it returns.
        signedInHome { choir = group("Choir", it).also { g -> stub.addMember(g.id, hopper.id, "member") } }
        val record = stub.people().personRecord(choir.id, hopper.id)
        /** The launcher opened with [path] on the app's site, as a link on the device would; it starts the home screen's task anew. */
        fun openLink(path: String): HomeActivity {
            // The link targets LaunchActivity explicitly, with the path under the app's site.
            val link = Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://portal.example/$path"))
                .setClass(androidx.test.core.app.ApplicationProvider.getApplicationContext(), LaunchActivity::class.java)
            // The launcher, built and set up with the link, passes it on by starting another
            // activity; that intent then builds a fresh HomeActivity.
            val launcher = Robolectric.buildActivity(LaunchActivity::class.java, link).setup().get()
            assertTrue(idleUntil { shadowOf(launcher).peekNextStartedActivity() != null })
            return Robolectric.buildActivity(HomeActivity::class.java, shadowOf(launcher).nextStartedActivity).setup().get()
        }

        // The directory knows its group by the link's token; a member in it opens their detail.
        val directory = openLink("${choir.token}/directory")
        val people = directory.list(R.id.list_people)
        assertTrue(idleUntil { people.row("Grace Hopper") != null })
        people.row("Grace Hopper")!!.performClick()
        assertTrue(idleUntil { directory.findViewById<View>(R.id.container_member_detail)?.isShown == true })

        // The member link is the token, /people/details/ and the person record id, and opens the
        // detail directly.
        val member = openLink("${choir.token}/people/details/${record.id}")
        assertTrue(idleUntil { member.findViewById<View>(R.id.container_member_detail)?.isShown == true && "Grace Hopper" in member.texts() })
    }

    @Test
    fun memberDetailCallsMailsMessagesAndShowsTheLocation() {
        lateinit var chat: BackendStub.Message
        val (home, _, record) = memberDetail("member") { user, r ->
            chat = stub.sendMessage(r.userId!!, listOf(user.id), "Hello")
            // One phone that can both call and text, and one location with an address and
            // coordinates.
            r.phones.add(Json.obj("number", "555-0100", "line", "Mobile", "canCall", true, "canText", true))
            r.locations.add(Json.obj("address", "1 Main St", "lat", 40.0, "long", -75.0))
        }
        val texts = home.texts()
        // The detail shows the name, the number, the address and the record's first email.
        assertTrue(texts.toString(), "Grace Hopper" in texts && "555-0100" in texts && "1 Main St" in texts && record.emails[0] in texts)

        home.click(R.id.button_call)
        // Call, email and the address each start an intent whose data is the exact tel:, mailto:
        // or geo: string asserted.
        assertEquals("tel: 555-0100", shadowOf(home).nextStartedActivity.dataString)
        home.click(R.id.button_email)
        assertEquals("mailto: ${record.emails[0]}", shadowOf(home).nextStartedActivity.dataString)
        clickText(home.window.decorView, "1 Main St")
        assertEquals("geo: 0,0?q=1+Main+St", shadowOf(home).nextStartedActivity.dataString)

        // A long press on the number offers its kinds of contact.
        val number = home.findViewById<ViewGroup>(R.id.member_detail).let { list ->
            (0 until list.childCount).map { list.getChildAt(it) }.first { "555-0100" in (it.findViewById<TextView>(R.id.label_information)?.text ?: "") }
        }
        // The row is the direct child of member_detail whose label_information text holds the
        // number.
        number.performLongClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        // The long-press menu's second item is the text-message entry; clicking it through the
        // shadow's listener starts an smsto: intent.
        assertEquals(home.getString(R.string.label_text_message), menu.menu.getItem(1).title)
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.getItem(1))
        assertEquals("smsto: 555-0100", shadowOf(home).nextStartedActivity.dataString)

        // Messaging opens the conversation with the member.
        home.click(R.id.button_message)
        assertTrue(idleUntil { shadowOf(home).peekNextStartedActivity() != null })
        val conversation = shadowOf(home).nextStartedActivity
        // Messaging starts HomeActivity with Navigation deep-link extras; the last deep-link id is
        // the conversation screen, and the arguments carry the id of the conversation made in the
        // seed.
        assertEquals(HomeActivity::class.java.name, conversation.component!!.className)
        val arguments = conversation.getBundleExtra("android-support-nav:controller:deepLinkExtras")!!
        assertEquals(R.id.dest_conversation, conversation.getIntArrayExtra("android-support-nav:controller:deepLinkIds")!!.last())
        assertEquals(chat.conversationId, arguments.getLong("conversation_id"))
    }

    @Test
    fun theAdminOpensTheMembersRecordAndProfilePagesAndThePageClosesTheRecord() {
        lateinit var hopper: BackendStub.User
        // hopper is the user behind the shown record, read from the stub inside the seed for the
        // profile URL below.
        val (home, _, record) = memberDetail("admin") { _, r -> hopper = stub.user(r.userId!!) }
        val grace = stub.group(record.groupId)
        home.click(R.id.view_person_record)
        // The record page is the portal URL plus the church token, /people/details/ and the record
        // id.
        assertEquals(stub.portalUrl() + "/${grace.token}/people/details/${record.id}", home.loadedUrl())
        // The page says it is done through the bridge, which closes it.
        val bridge = shadowOf(home.findViewById<WebView>(R.id.web_view)).getJavascriptInterface("BridgeCommanderAndroid") as BridgeCommander
        // The page's JavaScript interface, registered as "BridgeCommanderAndroid", gets a
        // chmsNavigation command with navigationType done, whose args are a JSON string nested in
        // the outer JSON; it closes the page.
        bridge.send("""{"id":"1","command":"chmsNavigation","args":"{\"navigationType\":\"done\"}"}""")
        assertTrue(idleUntil { home.findViewById<View>(R.id.container_member_detail)?.isShown == true })

        home.click(R.id.button_profile)
        // The profile button loads the portal URL plus Hopper's user token.
        assertEquals(stub.portalUrl() + "/${hopper.token}", home.loadedUrl())
    }

    @Test
    fun personInteractionIsRecordedWithWhoCompletedIt() {
        // The viewer is an admin of the church, and the interaction editor opens from the member
        // detail.
        val (home, user, record) = memberDetail("admin") { _, _ -> }
        home.click(R.id.add_interaction)
        assertTrue(home.texts().toString(), idleUntil { home.findViewById<View>(R.id.input_kind)?.isShown == true })
        // The viewer's own person record, expected among those who completed the interaction.
        val own = stub.people().personRecord(record.groupId, user.id)
        // Saving waits for a kind; the member's own record is filled in as who completed it.
        assertTrue(idleUntil { home.findViewById<EditText>(R.id.input_completed_by).text.contains("\u200b") })
        // Save stays disabled until a kind is chosen; the call shortcut fills in the call label
        // and enables it.
        assertFalse(shadowOf(home).optionsMenu.findItem(R.id.action_edit_save).isEnabled)
        home.click(R.id.shortcut_kind_call)
        ShadowLooper.idleMainLooper()
        assertEquals(home.getString(R.string.interaction_kind_call), home.findViewById<EditText>(R.id.input_kind).text.toString())
        assertTrue(shadowOf(home).optionsMenu.findItem(R.id.action_edit_save).isEnabled)

        // Searching people for who completed it.
        val completedBy = home.findViewById<EditText>(R.id.input_completed_by)
        completedBy.text.append("Hopper")
        // Moves the main looper's clock 400 ms on after typing, before the search pop-up is looked
        // for.
        ShadowLooper.idleMainLooper(400, java.util.concurrent.TimeUnit.MILLISECONDS)
        // The pop-up is read from the fragment's searchPopUp field, which must be showing before
        // its results are read.
        val fragment = home.navHost().childFragmentManager.primaryNavigationFragment as PersonInteractionFragment
        assertTrue(idleUntil { fragment.searchPopUp?.isShowing == true })
        val found = fragment.searchPopUp!!.contentView.findViewById<RecyclerView>(R.id.search_results)
        assertTrue(idleUntil { found.row("Grace Hopper") != null })
        found.row("Grace Hopper")!!.performClick()

        home.type(R.id.input_notes, "Called about the picnic")
        shadowOf(home).clickMenuItem(R.id.action_edit_save)
        // Saving records an interaction for the shown record with kind "call", the typed notes,
        // and the viewer's and Hopper's record ids as completed-by, compared as sets so order does
        // not matter.
        assertTrue(idleUntil { stub.people().interactions().any { it.personRecordId == record.id } })
        val interaction = stub.people().interactions().first { it.personRecordId == record.id }
        assertEquals("call", interaction.kind)
        assertEquals("Called about the picnic", interaction.notes)
        assertEquals(setOf(own.id, record.id), interaction.completedByRecordIds.toSet())
        // After saving, the screen returns to the member detail.
        assertTrue(idleUntil { home.findViewById<View>(R.id.container_member_detail)?.isShown == true })
    }

    @Test
    fun sermonsOfTheChurchArePaged() {
        // Twenty-five sermons of one series and preacher, numbered 01 to 25.
        val grace = church("Grace Chapel")
        (1..25).forEach { stub.people().addSermon(grace.id, "Sermon %02d".format(it), "Pastor Lee", "2024-01-%02dT10:00:00Z".format(it), 7L, "Advent") }
        val home = signedInHome { stub.addMember(grace.id, it.id, "member") }.home
        home.awaitFeaturedGroup(grace.name, withSettings = false)
        home.click(R.id.dest_sermon_list)
        val sermons = home.list(R.id.sermon_list)
        // Sermon 25 appears without scrolling; the first page holds 20, and scrolling to the end
        // brings all 25.
        assertTrue(home.texts().toString(), idleUntil { sermons.row("Sermon 25") != null })
        assertEquals(20, sermons.adapter!!.itemCount)
        sermons.scrollBy(0, 10_000)
        assertTrue(idleUntil { sermons.adapter!!.itemCount == 25 })
    }

    @Test
    fun sermonsTabWithoutAChurchLeadsToChoosingOneAndAChurchWithoutSermonsSaysSo() {
        // A user with no church: the tab says so and offers to find one, which opens the church
        // search.
        val home = signedInHome().home
        home.click(R.id.dest_sermon_list)
        val findMyChurch = home.getString(R.string.label_find_my_church)
        assertTrue(home.texts().toString(), idleUntil { home.getString(R.string.label_no_church_for_sermons) in home.texts() && findMyChurch in home.texts() })
        clickText(home.window.decorView, findMyChurch)
        assertTrue(idleUntil { home.findViewById<View>(R.id.input_search_churches)?.isShown == true })

        // A second sign-in as a member of a church with no sermons; the message joins the pre-name
        // string, the name and the post-name string with nothing between them.
        val grace = church("Quiet Chapel")
        val quiet = signedInHome { stub.addMember(grace.id, it.id, "member") }.home
        quiet.awaitFeaturedGroup(grace.name, withSettings = false)
        quiet.click(R.id.dest_sermon_list)
        val message = quiet.getString(R.string.label_church_has_no_sermons_pre_name) + grace.name + quiet.getString(R.string.label_church_has_no_sermons_post_name)
        assertTrue(quiet.texts().toString(), idleUntil { message in quiet.texts() && quiet.getString(R.string.label_learn_more) in quiet.texts() })
    }

    @Test
    fun aSermonPlaysPausesAndResumesWhereItWasPaused() {
        val grace = church("Grace Chapel")
        val sermon = stub.people().addSermon(grace.id, "Light of the World", "Pastor Lee", "2024-02-01T10:00:00Z", 40L, "Light")
        val next = stub.people().addSermon(grace.id, "Salt of the Earth", "Pastor Lee", "2024-01-25T10:00:00Z", 40L, "Light")
        // Older sermons of the series, on its second page.
        repeat(20) { stub.people().addSermon(grace.id, "Beatitude ${it + 1}", "Pastor Lee", "2023-0${1 + it / 10}-1${it % 10}T10:00:00Z", 40L, "Light") }
        // Twenty more sermons of the series, dated before both above, so up next reaches them only
        // on a later page.
        val home = signedInHome { stub.addMember(grace.id, it.id, "member") }.home
        home.awaitFeaturedGroup(grace.name, withSettings = false)
        home.click(R.id.dest_sermon_list)
        val sermons = home.list(R.id.sermon_list)
        assertTrue(idleUntil { sermons.row(sermon.title) != null })
        sermons.row(sermon.title)!!.performClick()
        // A sermon row opens SermonPlayerActivity, read from the shadow's started intents.
        val opened = shadowOf(home).nextStartedActivity
        assertEquals(SermonPlayerActivity::class.java.name, opened.component!!.className)

        // The system's part: the service that the player screen starts and binds.
        val service = Robolectric.buildService(Class.forName("com.lansavio.mobile.sermons.playback.SermonPlayerService") as Class<Service>).create()
        shadowOf(home.application).setComponentNameAndServiceForBindService(
            ComponentName(home, service.get().javaClass), service.get().onBind(null))
        val player = Robolectric.buildActivity(SermonPlayerActivity::class.java, opened).setup().get()
        assertTrue(player.texts().toString(), idleUntil { sermon.title in player.texts() })
        // The start intent that the player screen sent is replayed into the service with start id
        // 1, which loads the sermon's audio.
        val start = shadowOf(player).nextStartedService
        service.withIntent(start).startCommand(0, 1)
        // getPlayer is called by reflection to reach the service's ExoPlayer.
        val exo = service.get().javaClass.getMethod("getPlayer").invoke(service.get()) as SimpleExoPlayer
        assertEquals(sermon.audioUrl, exo.currentMediaItem!!.playbackProperties!!.uri.toString())
        // The player works on its own thread, by the clock: waits move the clock on as they look.
        fun idleTimeUntil(done: () -> Boolean) = idleUntil {
            ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS)
            done()
        }
        assertTrue(idleTimeUntil { exo.playbackState == com.google.android.exoplayer2.Player.STATE_READY })
        // Ready but not playing: the player prepares without starting.
        assertFalse(exo.playWhenReady)

        // The player's notification shows the sermon, and its buttons reach the player.
        val notifications = shadowOf(home.getSystemService(NotificationManager::class.java))
        // The player's notification is the one on "media_channel"; press waits for an action with
        // the given title, sends its PendingIntent and runs the looper.
        fun notification() = notifications.allNotifications.firstOrNull { it.channelId == "media_channel" }
        fun press(action: String) {
            assertTrue(idleUntil { notification()?.actions?.any { it.title == action } == true })
            notification()!!.actions.first { it.title == action }.actionIntent.send()
            ShadowLooper.idleMainLooper()
        }
        assertTrue(idleUntil { notification() != null })
        assertEquals(sermon.title, notification()!!.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Pastor Lee", notification()!!.extras.getString(Notification.EXTRA_TEXT))
        press("Play")
        assertTrue(exo.playWhenReady)
        // The player takes the play in its own time; it pauses once it has begun, within the sermon's one second.
        assertTrue(idleTimeUntil { exo.currentPosition > 0 })
        press("Pause")
        assertFalse(exo.playWhenReady)
        // Paused, the position is kept for the sermon, and a new player starts from it.
        val saved = UserSteps.preferences.sharedPreferences.getLong("SERMON_PLAYBACK_STATE.${sermon.id}", -1)
        assertTrue("saved $saved", saved > 0)
        // A new service created with the same start intent and start id 2 must put its player at
        // exactly the saved position.
        service.destroy()
        val again = Robolectric.buildService(service.get().javaClass).create().withIntent(start).startCommand(0, 2)
        val resumed = again.get().javaClass.getMethod("getPlayer").invoke(again.get()) as SimpleExoPlayer
        assertEquals(saved, resumed.currentPosition)

        // Up next shows the series' other sermon; a tap opens it on the player and hands it to the service.
        val upNext = player.findViewById<RecyclerView>(R.id.list_sermons)
        assertTrue(idleUntil { upNext.row(next.title) != null })
        // Scrolled to its end, the screen pages in the series' older sermons.
        assertEquals(null, upNext.row("Beatitude 1"))
        // Scrolls the outer NestedScrollView to its content's height, its bottom, which makes the
        // screen page in the older sermons.
        player.findViewById<NestedScrollView>(R.id.scroll_sermon_player).let { it.scrollTo(0, it.getChildAt(0).height) }
        assertTrue(idleTimeUntil { upNext.row("Beatitude 1") != null })
        upNext.row(next.title)!!.performClick()
        assertEquals(next.title, player.findViewById<TextView>(R.id.text_sermon_title).text.toString())
        // The last started service's extras, read through PlaybackRequest.fromBundle, must name
        // the tapped sermon.
        assertEquals(next.id, PlaybackRequest.fromBundle(shadowOf(player).allStartedServices.last().extras!!).sermon.id)
    }
}
