/*
 * Drives the signed-in home screen under Robolectric against the BackendStub, checking the tabs
 * and presence-loop badges, the large-screen drawer, the main menu, web screens and their bridge,
 * settings, the ban appeal, deep links and the update and review prompts. Private extension
 * helpers on HomeActivity tap, go back, read the nav destination and find the web view, and each
 * one idles the main looper so queued navigation and posted work have run before the next
 * assertion. runPage takes the browser's part: it fetches the loaded URL with OkHttp and answers
 * the app's onPageFinished script. The stub is set up once per class in start(), and every test
 * signs in through signedInHome or signIn before launching. Group names carry System.nanoTime() so
 * groups made by different tests do not collide.
 */
package com.lansavio.mobile

import android.content.Intent
import android.net.Uri
import android.provider.ContactsContract
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebView
import android.widget.TextView
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceManager
import com.lansavio.mobile.UserSteps.click
import com.lansavio.mobile.UserSteps.clickText
import com.lansavio.mobile.UserSteps.idleUntil
import com.lansavio.mobile.UserSteps.navHost
import com.lansavio.mobile.UserSteps.newEmail
import com.lansavio.mobile.UserSteps.preferences
import com.lansavio.mobile.UserSteps.signedInHome
import com.lansavio.mobile.UserSteps.stub
import com.lansavio.mobile.UserSteps.texts
import com.lansavio.mobile.UserSteps.type
import com.lansavio.mobile.home.HomeActivity
import com.lansavio.mobile.home.LaunchActivity
import com.lansavio.mobile.login.LoginActivity
import com.lansavio.repository.feed.models.FeedSortOrder
import com.lansavio.stubs.BackendStub
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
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
import unnamed.AppPreferencesStore

/** The home screen's jobs: tabs and badges, the main menu, web screens, settings, the ban appeal and links. */
@RunWith(RobolectricTestRunner::class)
class HomeJobsTest {
    companion object {
        @BeforeClass @JvmStatic
        fun start() {
            // Runs once, before any test in the class, so the app's requests have the stub to
            // reach.
            BackendStub.shared()
        }
    }

    /** A member of a church, the featured group that the main menu's sections belong to. */
    private fun inAChurch(user: BackendStub.User): BackendStub.Group {
        // The "church" type is what makes this group a church rather than a plain "group"; the
        // nanoTime suffix keeps its name unique across tests.
        val church = stub.addGroup("Chapel ${System.nanoTime()}", "church")
        stub.addMember(church.id, user.id, "member")
        return church
    }

    /**
     * Null when the controller has no current destination, so a comparison with an R.id value then
     * fails rather than throwing.
     */
    private fun HomeActivity.destination() = navHost().navController.currentDestination?.id

    private fun HomeActivity.tab(id: Int) {
        // The bar's item ids equal the destination ids, so the caller passes the destination id it
        // expects to reach.
        findViewById<View>(id).performClick()
        // Navigation from the click is posted, so the looper is idled before destination() is
        // read.
        ShadowLooper.idleMainLooper()
    }

    /** Taps the view showing [text] once it is shown. */
    private fun HomeActivity.tap(text: String) {
        // Fails with the text as its message if the text never shows, e.g. while a list is still
        // loading.
        assertTrue(text, idleUntil { text in texts() })
        // clickText searches the whole view tree and returns false when no view shows the text.
        assertTrue(text, clickText(window.decorView, text))
        ShadowLooper.idleMainLooper()
    }

    private fun HomeActivity.back() {
        // Goes through the dispatcher, so fragment and navigation callbacks handle back as they
        // would for the system back key.
        onBackPressedDispatcher.onBackPressed()
        ShadowLooper.idleMainLooper()
    }

    /**
     * The primary navigation fragment is the one the NavHost shows now; the settings test casts it
     * to PreferenceFragmentCompat.
     */
    private fun HomeActivity.shownFragment() = navHost().childFragmentManager.primaryNavigationFragment

    /** Starts the launcher signed in with [uri] as its data, as a link opened on the device would. */
    private fun launchWithLink(uri: String): HomeActivity {
        // setClass pins the target to LaunchActivity while keeping ACTION_VIEW and the link as
        // data.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri)).setClass(
            androidx.test.core.app.ApplicationProvider.getApplicationContext(), LaunchActivity::class.java)
        // setup() takes the activity through create, start and resume before it is returned.
        return Robolectric.buildActivity(LaunchActivity::class.java, intent).setup().get()
    }

    private fun signIn(user: BackendStub.User) {
        // Credentials come from the stub, so the server accepts the token and secret stored below.
        val credentials = stub.issueCredentials(user.id)
        // Stores the token, secret and userId the app reads, so a launcher started afterwards
        // treats the user as signed in without the login screen.
        preferences.apply {
            setToken(credentials.token)
            setSecret(credentials.secret)
            userId = credentials.userId
        }
    }

    /**
     * What a browser does with the page the web screen loaded: it fetches it with the cookie the app
     * stored, finishes loading it, runs the app's scripts and answers the app's question about the
     * page's state from what the page says (window.lansavio).
     */
    private fun WebView.runPage(): String {
        // Robolectric's WebView loads nothing itself; it only records the URL the app asked for.
        val url = shadowOf(this).lastLoadedUrl
        val request = Request.Builder().url(url)
        // The cookie goes along only if CookieManager holds one for the URL; it is what tells the
        // portal whose session this is.
        CookieManager.getInstance().getCookie(url)?.let { request.header("Cookie", it) }
        // use closes the response; body!! throws if the response has no body.
        val html = OkHttpClient().newCall(request.build()).execute().use { it.body!!.string() }
        // Finishing the load is what makes the app evaluate its script, whose callback is answered
        // below.
        shadowOf(this).webViewClient.onPageFinished(this, url)
        // The !! throws if the page lacks the pattern; groupValues[0] is the whole match, so [1]
        // and [2] hold the two flags.
        val state = Regex("isUserAuthenticated: (\\w+), hasGroupSidebar: (\\w+)").find(html)!!.groupValues
        // For "isUserAuthenticated: false, hasGroupSidebar: true" this hands the app
        // {"isAuthenticated":false,"hasGroupSidebar":true}.
        shadowOf(this).lastEvaluatedJavascriptCallback.onReceiveValue(
            JSONObject().put("isAuthenticated", state[1].toBoolean()).put("hasGroupSidebar", state[2].toBoolean()).toString())
        // Lets the app act on the answer, e.g. sign out, before the caller checks.
        ShadowLooper.idleMainLooper()
        // Returns the page's HTML so a test can check what the portal rendered for the user.
        return html
    }

    private fun HomeActivity.webView(): WebView {
        // The lambda yields null while the web view is missing or has loaded nothing, so the wait
        // ends only once a URL was requested.
        assertTrue(idleUntil { findViewById<WebView>(R.id.web_view)?.let { shadowOf(it).lastLoadedUrl } != null })
        return findViewById(R.id.web_view)
    }

    /** Rounds of the presence loop, two minutes apart, each one due to fetch the counts, until [done]. */
    private fun presenceRoundsUntil(done: () -> Boolean) = idleUntil {
        // Zeroing the last update time makes each round look overdue for a fetch; commit() writes
        // synchronously, so the value is in place before time advances.
        preferences.sharedPreferences.edit().putLong("LAST_BADGE_UPDATE_TIME", 0).commit()
        // Moves the main looper's clock on two minutes, running every delayed task that falls due
        // in that span.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMinutes(2))
        done()
    }

    /** The unread dot on the feed's bell, shown at full opacity. */
    private fun HomeActivity.bellDot(): Int {
        // The bell is a toolbar menu item, not a view, so it is reached through the toolbar's
        // menu.
        val bell = findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).menu.findItem(R.id.action_start_notifications)
        // The cast throws if the icon is not a LayerDrawable; the badge layer's alpha is 0 when
        // hidden and 255 when shown.
        return (bell.icon as android.graphics.drawable.LayerDrawable).findDrawableByLayerId(R.id.badge_unread_notification).alpha
    }

    @Test
    fun tabsSwitchScreensAndTheBadgesFollowTheCountsOfThePresenceLoop() {
        // signedInHome returns both the signed-in user and the home activity it launched.
        val signedIn = signedInHome()
        val home = signedIn.home
        assertEquals(R.id.dest_activity_feed, home.destination())
        // The first round ran at the start, with nothing to count.
        assertTrue(idleUntil { preferences.sharedPreferences.getLong("LAST_BADGE_UPDATE_TIME", 0) != 0L })
        // A null badge view would fail here too, since null is not GONE.
        assertEquals(View.GONE, home.message_qbadge?.visibility)
        assertEquals(0, home.bellDot())
        // A message from another user and a mention give both counts something to show.
        val pastor = stub.addUser("Pat Pastor", newEmail(), "shepherd1")
        stub.sendMessage(pastor.id, listOf(signedIn.user.id), "Welcome!")
        val group = stub.addGroup("Choir ${System.nanoTime()}", "group")
        stub.addNotification(signedIn.user.id, "Pat Pastor mentioned you", null, null, group.id, listOf(pastor.id))
        // The next round of the presence loop, two minutes on, fetches the counts.
        assertTrue(presenceRoundsUntil { home.message_qbadge?.visibility == View.VISIBLE })
        assertTrue(idleUntil { home.activityFeedBadge?.visibility == View.VISIBLE && home.bellDot() == 255 })
        // At least two pings: the round at the start and the round that fetched the counts.
        assertTrue(idleUntil { signedIn.user.presencePings >= 2 })

        home.tab(R.id.dest_conversation_list)
        assertEquals(R.id.dest_conversation_list, home.destination())
        assertTrue(idleUntil { "Pat Pastor" in home.texts() })
        home.tab(R.id.dest_main_menu)
        assertEquals(R.id.dest_main_menu, home.destination())
        assertTrue(idleUntil { signedIn.user.email in home.texts() })
        // The sermons tab is a top-level screen too: no up arrow.
        home.tab(R.id.dest_sermon_list)
        assertEquals(R.id.dest_sermon_list, home.destination())
        // Masking with DISPLAY_HOME_AS_UP leaves 0 only when the up arrow is off.
        assertEquals(0, home.supportActionBar!!.displayOptions and androidx.appcompat.app.ActionBar.DISPLAY_HOME_AS_UP)
        home.tab(R.id.dest_activity_feed)
        assertEquals(R.id.dest_activity_feed, home.destination())
        // Leaving the main menu hides its progress indicator, not the bar that holds the feed's bell.
        assertTrue(home.supportActionBar!!.isShowing)

        // Read elsewhere: the next round hides the Messages badge.
        stub.conversation(stub.sendMessage(pastor.id, listOf(signedIn.user.id), "Still there?").conversationId)
            .messages.forEach { it.readBy.add(signedIn.user.id) }
        assertTrue(presenceRoundsUntil { home.message_qbadge?.visibility == View.GONE })
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "sw600dp-w960dp-h720dp")
    fun onALargeScreenTheDrawerTakesTheBarsPlace() {
        val signedIn = signedInHome()
        val home = signedIn.home
        assertNull(home.findViewById<View>(R.id.bottom_navigation))
        assertEquals(R.id.dest_activity_feed, home.destination())
        // On the top-level screen the toolbar's button opens the drawer, whose header names the user.
        assertTrue(home.onSupportNavigateUp())
        val drawer = home.findViewById<com.google.android.material.navigation.NavigationView>(R.id.navigation_drawer)
        val header = drawer.getHeaderView(0)
        assertTrue(idleUntil { header.findViewById<TextView>(R.id.nav_header_username_view).text == signedIn.user.name })
        assertEquals(signedIn.user.email, header.findViewById<TextView>(R.id.nav_header_email_view).text)
        // Its items open their screens.
        drawer.menu.performIdentifierAction(R.id.dest_conversation_list, 0)
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.dest_conversation_list, home.destination())
        drawer.menu.performIdentifierAction(R.id.dest_settings, 0)
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.dest_settings, home.destination())
        // The bar's church and sermons tabs are there too, as top-level screens: the toolbar's button
        // keeps them and opens the drawer.
        drawer.menu.performIdentifierAction(R.id.dest_sermon_list, 0)
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.dest_sermon_list, home.destination())
        // On a top-level screen up opens the drawer, so the destination stays on the sermons list.
        assertTrue(home.onSupportNavigateUp())
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.dest_sermon_list, home.destination())
        drawer.menu.performIdentifierAction(R.id.graph_featured_group, 0)
        // The user is in no church, so the featured-group item leads to the church selector;
        // idleUntil waits for that lookup.
        assertTrue(idleUntil { home.destination() == R.id.dest_church_selector })
        // Without a church to see the members of, the directory item stays hidden.
        assertFalse(drawer.menu.findItem(R.id.menu_directory).isVisible)
    }

    @Test
    fun aTouchPointSessionIsLoggedOnceADayOnceTheDeviceIsRegistered() {
        val signedIn = signedInHome()
        // The device id the app stores is what the stub keys device registrations by.
        val deviceId = AppPreferencesStore(signedIn.home).deviceId
        // Waits until the stub holds a registration for this user on this device.
        assertTrue(idleUntil { stub.device(deviceId)?.registrations?.values?.any { it.userId == signedIn.user.id } == true })
        assertTrue(idleUntil { preferences.registrationId != "" })
        // Nothing is logged before the launcher below starts.
        assertEquals(0, signedIn.user.touchpointSessions)
        // Starting the launcher is what triggers the day's session log.
        val controller = Robolectric.buildActivity(LaunchActivity::class.java).setup()
        // The day's log counts once the app has taken the server's answer.
        assertTrue(idleUntil { signedIn.user.touchpointSessions == 1 && preferences.sharedPreferences.getLong("LAST_SESSION_LOG_TIME", 0) != 0L })
        // A pause and resume, like coming back to the app, must not log a second session.
        controller.pause().resume()
        ShadowLooper.idleMainLooper()
        // The sleep gives background work time to reach the stub; the second idle then runs what
        // it posted.
        Thread.sleep(200)
        ShadowLooper.idleMainLooper()
        // Still one, since LAST_SESSION_LOG_TIME was stored by the first log.
        assertEquals(1, signedIn.user.touchpointSessions)
    }

    @Test
    fun mainMenuShowsTheUserAndPinnedGroupsAndEachRowOpensItsScreen() {
        val signedIn = signedInHome("Grace Hopper")
        inAChurch(signedIn.user)
        // Six pinned groups, one more than the menu lists, so the sixth must be left out.
        val pinned = (1..6).map { n ->
            stub.addGroup("Compilers $n ${System.nanoTime()}", "group").also {
                stub.addMember(it.id, signedIn.user.id, "member")
                stub.pinGroup(signedIn.user.id, it.id)
            }
        }
        val home = signedIn.home
        home.tab(R.id.dest_main_menu)
        assertTrue(idleUntil { "Grace Hopper" in home.texts() && signedIn.user.email in home.texts() })
        // Five pinned groups are shown, and "View all" for the rest.
        assertTrue(idleUntil { pinned.take(5).all { it.name in home.texts() } })
        assertFalse(pinned[5].name in home.texts())

        // Each row is tapped, its destination and bar checked, then back must return to the main
        // menu before the next row; the label text is the failure message. "View all" and "Groups"
        // both lead to the group list.
        for ((label, destination) in listOf(
            R.string.label_view_all to R.id.dest_group_list,
            R.string.label_groups to R.id.dest_group_list,
            R.string.label_calendar to R.id.dest_calendar,
            R.string.label_giving to R.id.dest_giving,
            R.string.label_tasks to R.id.dest_tasks,
            R.string.label_discover to R.id.dest_discover,
            R.string.label_community_notes to R.id.dest_community_notes,
            R.string.label_settings to R.id.dest_settings,
        )) {
            val text = home.getString(label)
            home.tap(text)
            // The label text as message names the row that failed.
            assertEquals(text, destination, home.destination())
            assertTrue(text, home.supportActionBar!!.isShowing)
            home.back()
            assertEquals(R.id.dest_main_menu, home.destination())
        }
        // The user's own activity page, from the header.
        home.click(R.id.container_user_header)
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.dest_account_activity, home.destination())
    }

    @Test
    fun webScreensLoadTheirPageFromThePortalWithTheBridgeAndACommandReachesTheCode() {
        val signedIn = signedInHome()
        inAChurch(signedIn.user)
        val home = signedIn.home
        home.tab(R.id.dest_main_menu)
        home.tap(home.getString(R.string.label_calendar))
        val webView = home.webView()
        // The calendar opens the portal in its list view.
        assertEquals(stub.portalUrl() + "/calendar?view=List", shadowOf(webView).lastLoadedUrl)
        // The page names the user because the session cookie identifies them to the portal.
        val page = webView.runPage()
        assertTrue(page.contains(signedIn.user.name))
        assertTrue(shadowOf(webView).getJavascriptInterface("BridgeCommanderAndroid") != null)
        // The page's command to share a link reaches the app on the bridge's own thread.
        val bridge = shadowOf(webView).getJavascriptInterface("BridgeCommanderAndroid") as unnamed.BridgeCommander
        // The bridge is called from a separate thread, as a page's call would arrive; the JSON
        // carries the request id, the command and its argument.
        val thread = Thread { bridge.send("""{"id":"7","command":"copyLink","args":"https://portal.example/posts/1"}""") }
        thread.start()
        // The wait ends once send has returned on that thread.
        assertTrue(idleUntil { !thread.isAlive })
        // The shared link arrives as a chooser whose EXTRA_INTENT holds the text.
        val shared = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, shared.action)
        assertEquals("https://portal.example/posts/1",
            shared.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
        // The app answers the page through respond with the same request id, "7".
        assertTrue(shadowOf(webView).lastEvaluatedJavascript.contains("respond(\"7\""))
        // The command leaves the user signed in.
        assertEquals(signedIn.user.id, preferences.userId)
    }

    @Test
    fun aWebPageWhoseSessionEndedSignsTheAppOut() {
        val signedIn = signedInHome()
        inAChurch(signedIn.user)
        val home = signedIn.home
        home.tab(R.id.dest_main_menu)
        home.tap(home.getString(R.string.label_tasks))
        val webView = home.webView()
        assertEquals(stub.portalUrl() + "/tasks", shadowOf(webView).lastLoadedUrl)
        // Ending the user's web sessions makes the portal render the page as not authenticated.
        stub.endWebSessions(signedIn.user.id)
        webView.runPage()
        // Once runPage reports the page as signed out, the app clears the stored user id to -1.
        assertTrue(idleUntil { preferences.userId == -1L })
    }

    @Test
    fun settingsStoreEachPreferenceAsTheCodeReadsItAndOpenTheirPages() {
        val signedIn = signedInHome()
        val church = inAChurch(signedIn.user)
        val home = signedIn.home
        home.tab(R.id.dest_main_menu)
        home.tap(home.getString(R.string.label_settings))
        // The cast throws unless the settings screen is a PreferenceFragmentCompat.
        val settings = home.shownFragment() as PreferenceFragmentCompat
        // The featured-group row names the member's church.
        assertTrue(idleUntil { church.name in home.texts() })

        // Sort order: the list's choice is what the feed reads.
        settings.scrollToPreference("FEED_SORT_ORDER")
        home.tap(home.getString(R.string.pref_title_feed_sort_order))
        // The latest dialog is the list preference's choices, opened by the tap above.
        val choices = (org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).listView
        // first throws if no choice carries the created-date label.
        val newest = (0 until choices.adapter.count).first { choices.adapter.getItem(it).toString() == home.getString(R.string.label_created_date) }
        // performItemClick picks the row as a tap would, with the index as position and id.
        choices.performItemClick(choices.adapter.getView(newest, null, choices), newest, newest.toLong())
        ShadowLooper.idleMainLooper()
        // preferences.feedSortOrder is what the feed reads, so this checks the stored form, not
        // only the UI.
        assertEquals(FeedSortOrder.CREATED_DATE, preferences.feedSortOrder)
        // The row's summary now shows the chosen label.
        assertTrue(home.getString(R.string.label_created_date) in home.texts())

        // Shake to send feedback: stored where the home screen's shake detector reads it.
        settings.scrollToPreference("SHAKE_ENABLED")
        home.tap(home.getString(R.string.pref_title_shake))
        // The default true means false here proves the tap stored false.
        assertFalse(AppPreferencesStore(home).sharedPreferences.getBoolean("SHAKE_ENABLED", true))
        settings.scrollToPreference("pref_key_send_usage_info")
        home.tap(home.getString(R.string.pref_title_send_usage_info))
        // Usage info is kept in the default shared preferences, not in the app's own store.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(home).getBoolean("pref_key_send_usage_info", true))

        // The web pages of the account and the app.
        for ((title, path) in listOf(
            R.string.pref_title_account to "/account/edit",
            R.string.pref_title_notifications to "/account/edit/notifications",
            R.string.pref_title_notice to "/privacy",
            R.string.pref_title_lansavio to "/about",
        )) {
            (home.shownFragment() as PreferenceFragmentCompat).scrollToPreference(home.getString(title).let { t ->
                listOf("pref_key_account_edit", "pref_key_notifications", "pref_key_privacy_notice", "pref_key_about_lansavio")
                    .first { settings.findPreference<androidx.preference.Preference>(it)!!.title == t }
            })
            home.tap(home.getString(title))
            // Each of these rows opens the shared web destination rather than a screen of its own.
            assertEquals(R.id.dest_web, home.destination())
            // The web screen takes the row's title as its bar title.
            assertEquals(home.getString(title), home.supportActionBar!!.title)
            assertEquals(stub.portalUrl() + path, shadowOf(home.webView()).lastLoadedUrl)
            home.back()
            assertEquals(R.id.dest_settings, home.destination())
        }

        // The open source notices, and the featured-group chooser.
        (home.shownFragment() as PreferenceFragmentCompat).scrollToPreference("pref_key_oss_licenses")
        home.tap(home.getString(R.string.pref_title_oss_licenses))
        assertEquals(R.id.dest_oss_license_list, home.destination())
        // The licence list names AndroidX, so its entries have loaded.
        assertTrue(idleUntil { "AndroidX" in home.texts() })
        home.back()
        (home.shownFragment() as PreferenceFragmentCompat).scrollToPreference("pref_key_featured_group")
        home.tap(home.getString(R.string.pref_title_featured_group))
        // The featured-group row opens the group chooser.
        assertEquals(R.id.dest_group_chooser, home.destination())
    }

    @Test
    fun aBannedUserAppealsTheBanAndAnEmptyAppealIsNotSent() {
        val user = stub.addUser("Banned Member", newEmail(), "correct horse")
        // The stub marks the user banned, so the main menu shows the ban label and the appeal row.
        user.isBanned = true
        // signIn is used instead of signedInHome so the ban is set before the app first loads the
        // user.
        signIn(user)
        val home = Robolectric.buildActivity(LaunchActivity::class.java).setup().get() as HomeActivity
        home.tab(R.id.dest_main_menu)
        assertTrue(idleUntil { home.getString(R.string.label_user_ban) in home.texts() })
        home.tap(home.getString(R.string.label_appeal_ban))
        assertEquals(R.id.dest_ban_appeal, home.destination())
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        // The count before the attempts, so only a new entry from this test is noticed.
        val before = stub.feedback().size
        val submit = dialog.findViewById<View>(R.id.button_submit)
        // Whitespace only: the appeal counts as empty and must not be sent.
        dialog.findViewById<TextView>(R.id.input_appeal_ban).text = "   "
        submit.performClick()
        ShadowLooper.idleMainLooper()
        // Nothing was added to the stub's feedback.
        assertEquals(before, stub.feedback().size)
        dialog.findViewById<TextView>(R.id.input_appeal_ban).text = "I was hacked"
        submit.performClick()
        // The appeal is sent as feedback whose description is the text prefixed with "[Sift Ban
        // Appeal] ".
        assertTrue(idleUntil { stub.feedback().any { it.userId == user.id && it.description == "[Sift Ban Appeal] I was hacked" } })
    }

    @Test
    fun aJoinLinkJoinsTheGroupAndARefusalIsShown() {
        val signedIn = signedInHome()
        val group = stub.addGroup("Bakers ${System.nanoTime()}", "group")
        // A link made of the group's token and "/join" asks to join.
        var home = launchWithLink("https://portal.example/${group.token}/join")
        val joined = home.getString(R.string.label_joined_group, group.name)
        assertTrue(idleUntil { joined in home.texts() })
        // The join gives the user the "member" role.
        assertEquals("member", group.members[signedIn.user.id])
        // The intent's data is cleared once the link has been handled.
        assertNull(home.intent.data)

        val secret = stub.addGroup("Secret ${System.nanoTime()}", "group")
        secret.privacyLevel = "secret"
        // A secret group refuses the join, so the error snackbar shows and no membership is added.
        home = launchWithLink("https://portal.example/${secret.id}/join")
        val error = home.getString(R.string.error_joining_group)
        assertTrue(idleUntil { error in home.texts() })
        assertFalse(secret.members.containsKey(signedIn.user.id))
        // The snackbar's View opens the group's page.
        home.tap(home.getString(R.string.label_view))
        assertEquals(R.id.dest_web, home.destination())
    }

    @Test
    fun linksOpenTheirScreensAndAShortLinkIsResolved() {
        val signedIn = signedInHome()
        val group = stub.addGroup("Readers ${System.nanoTime()}", "group")
        stub.addMember(group.id, signedIn.user.id, "member")
        // The bare token link, with no "/join", opens the group's portal page.
        var home = launchWithLink("https://portal.example/${group.token}")
        assertTrue(idleUntil { home.destination() == R.id.dest_web })
        assertEquals(stub.portalUrl() + "/" + group.token, shadowOf(home.webView()).lastLoadedUrl)

        val code = "readers${System.nanoTime()}"
        // The code is registered with the stub's feed as leading to the group's portal link.
        stub.feed().addShortLink(code, "https://portal.example/${group.token}")
        // The share link is resolved to its portal link, which then opens like the one above.
        home = launchWithLink("https://share.example/$code")
        assertTrue(idleUntil { home.destination() == R.id.dest_web })
        assertEquals(stub.portalUrl() + "/" + group.token, shadowOf(home.webView()).lastLoadedUrl)

        // An unknown code resolves to nothing, and the app shows its error.
        home = launchWithLink("https://share.example/nothing${System.nanoTime()}")
        val error = home.getString(R.string.error_opening_external_url)
        assertTrue(idleUntil { error in home.texts() })
    }

    @Test
    fun aLinkOpenedSignedOutIsKeptThroughTheSignIn() {
        val user = stub.addUser("Ada Lovelace", newEmail(), "correct horse")
        val group = stub.addGroup("Analysts ${System.nanoTime()}", "group")
        // With no credentials stored the launcher sends the user to LoginActivity.
        val launcher = launchWithLink("https://portal.example/${group.token}/join")
        val toLogin = shadowOf(launcher).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, toLogin.component!!.className)
        // The login screen is built from the launcher's intent, so it receives the link with it.
        val login = Robolectric.buildActivity(LoginActivity::class.java, toLogin).setup().get()
        login.type(R.id.input_email, user.email)
        login.type(R.id.input_password, "correct horse")
        login.click(R.id.button_submit)
        assertTrue(idleUntil { shadowOf(login).peekNextStartedActivity() != null })
        val toHome = shadowOf(login).nextStartedActivity
        // After sign-in the link travels on to the home screen as the intent's data.
        assertEquals(Uri.parse("https://portal.example/${group.token}/join"), toHome.data)
        // Building home from that intent runs the join the link asked for.
        val home = Robolectric.buildActivity(HomeActivity::class.java, toHome).setup().get()
        assertTrue(idleUntil { home.getString(R.string.label_joined_group, group.name) in home.texts() })
        assertEquals("member", group.members[user.id])
    }

    @Test
    fun aVCardLinkGivesTheContactsInsertIntentAndAMissingCardIsReported() {
        val signedIn = signedInHome()
        // A vCard 3.0 with name, email and phone; the URL field is not checked.
        val card = "BEGIN:VCARD\nVERSION:3.0\nFN:Pat Pastor\nEMAIL:pat@example.com\nTEL;TYPE=CELL:555-0100\nURL:https://example.com/pat\nEND:VCARD\n"
        val file = stub.addFile(signedIn.user.id, "text/vcard", "pat.vcard", card.toByteArray())
        // The link points at the file in the stub's files path, ending in the file's name.
        var home = launchWithLink(stub.url("files/") + file.id + "/pat.vcard")
        assertTrue(idleUntil { shadowOf(home).peekNextStartedActivity() != null })
        val insert = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_INSERT, insert.action)
        // The insert intent targets raw contacts, so the contacts app can offer a new contact.
        assertEquals(ContactsContract.RawContacts.CONTENT_TYPE, insert.type)
        assertEquals("Pat Pastor", insert.getStringExtra(ContactsContract.Intents.Insert.NAME))
        assertEquals("pat@example.com", insert.getStringExtra(ContactsContract.Intents.Insert.EMAIL))
        assertEquals("555-0100", insert.getStringExtra(ContactsContract.Intents.Insert.PHONE))

        // An id with no file makes the download fail, and the not-found error shows.
        home = launchWithLink(stub.url("files/") + "missing/gone.vcard")
        val error = home.getString(R.string.label_vcard_not_found_error)
        assertTrue(idleUntil { error in home.texts() })
    }

    @Test
    fun aPostLinkOpensThePost() {
        val signedIn = signedInHome()
        val group = stub.addGroup("Bakers ${System.nanoTime()}", "group")
        stub.addMember(group.id, signedIn.user.id, "member")
        // A "regular" post in a group the user belongs to, so the user may open it.
        val post = stub.feed().addPost(signedIn.user.id, group.id, "regular", "Bake sale on Saturday")
        val home = launchWithLink("https://portal.example/posts/${post.id}")
        assertTrue(idleUntil { home.destination() == R.id.dest_post })
        assertTrue(idleUntil { "Bake sale on Saturday" in home.texts() })
    }

    @Test
    fun aConversationLinkOpensTheConversation() {
        val signedIn = signedInHome()
        val pastor = stub.addUser("Pat Pastor", newEmail(), "shepherd1")
        val message = stub.sendMessage(pastor.id, listOf(signedIn.user.id), "See you on Sunday")
        // The link carries the conversation's id after "/messages/".
        val launcher = launchWithLink("https://portal.example/messages/${message.conversationId}")
        // The link builds the home screen's task anew, on the conversation.
        assertTrue(idleUntil { shadowOf(launcher).peekNextStartedActivity() != null })
        // Robolectric only records the started activity, so home is built from the launcher's
        // intent to check where it lands.
        val home = Robolectric.buildActivity(HomeActivity::class.java, shadowOf(launcher).nextStartedActivity).setup().get()
        assertEquals(R.id.dest_conversation, home.destination())
        assertTrue(idleUntil { "See you on Sunday" in home.texts() })
    }

    @Test
    fun theUpdateAndReviewPromptsRunWithNoStore() {
        val signedIn = signedInHome()
        val home = signedIn.home
        // No store answers the update check: the restart prompt stays hidden.
        ShadowLooper.idleMainLooper()
        assertEquals(View.GONE, home.updateChip?.visibility)
        // Without Play services the settings offer no review row.
        home.tab(R.id.dest_main_menu)
        home.tap(home.getString(R.string.label_settings))
        assertFalse(home.getString(R.string.pref_title_review) in home.texts())
        home.back()

        // Enough counted events: back on the conversation list the review prompt asks, and "Rate"
        // opens the store's page and stops the prompt for good.
        AppPreferencesStore(home).reviewEventsCount = 10
        val pastor = stub.addUser("Pat Pastor", newEmail(), "shepherd1")
        stub.sendMessage(pastor.id, listOf(signedIn.user.id), "Hello")
        home.tab(R.id.dest_conversation_list)
        home.tap("Pat Pastor")
        assertEquals(R.id.dest_conversation, home.destination())
        // Leaving the conversation for the list is the point where the prompt shows.
        home.back()
        val rate = home.getString(R.string.button_rate)
        // The latest dialog is the review prompt.
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertTrue(dialog.isShowing)
        assertTrue(clickText(dialog.window!!.decorView, rate))
        ShadowLooper.idleMainLooper()
        val store = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        // "Rate" views the review URL from resources.
        assertEquals(Uri.parse(home.getString(R.string.url_app_store_review)), store.data)
        // SHOULD_NEVER_PROMPT_REVIEW is stored true, so the prompt will not ask again.
        assertTrue(AppPreferencesStore(home).sharedPreferences.getBoolean("SHOULD_NEVER_PROMPT_REVIEW", false))
    }
}
