package com.lansavio.mobile.home

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentFactory
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.lansavio.mobile.R
import com.lansavio.mobile.infrastructure.BadgeUpdater
import com.lansavio.mobile.infrastructure.SignOutOperator
import com.lansavio.mobile.infrastructure.activities.AuthenticatedActivity
import com.lansavio.mobile.login.LoginActivity
import com.lansavio.mobile.notifications.push.DeviceRegistrar
import com.lansavio.repository.models.accounts.MembershipKind
import java.io.File
import unnamed.AppKeyValueStore
import unnamed.AppPreferences
import unnamed.ChannelHolder
import unnamed.ClickHandler2
import unnamed.DependencyManager
import unnamed.HomeHeaderUpdater
import unnamed.HomeNavigationListener
import unnamed.JoinGroupResultObserver
import unnamed.LinkError
import unnamed.LinkProcessorFactory
import unnamed.isFirstPartyHost
import unnamed.showSnackbar
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import unnamed.LiveDataObserver
import unnamed.ObserverDispatcher
import unnamed.Repository
import unnamed.UsageReporter
import com.lansavio.mobile.infrastructure.usage.UsageEvent

/**
 * The home screen, and through LaunchActivity the screen the app starts on. A signed-out user is
 * sent to the sign-in screen. Otherwise it hosts the top-level screens of graph_main: with a
 * bottom navigation bar on phones and a navigation drawer on large screens, each with its badges.
 */
open class HomeActivity : AuthenticatedActivity(), BadgeUpdater {

    override lateinit var settingsStore: FragmentFactory
    override lateinit var repository: Repository
    override lateinit var registrationStore: AppPreferences
    override lateinit var signOutOperator: SignOutOperator
    override lateinit var syncController: ChannelHolder
    override lateinit var deviceRegistrar: DeviceRegistrar
    override lateinit var preferences: AppKeyValueStore
    override lateinit var usageTracker: UsageReporter
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var linkProcessorFactory: LinkProcessorFactory

    val viewModel by viewModels<HomeViewModel> { viewModelFactory }

    /** Emits once each time the toolbar is tapped, so the shown screen can scroll to its top. */
    val toolbarListener = MutableLiveData<Unit?>()

    @JvmField
    var drawerLayout: DrawerLayout? = null
    @JvmField var bottomNavigationView: BottomNavigationView? = null
    @JvmField
    var activityFeedBadge: View? = null
    var mainMenuBadge: View? = null
    @JvmField
    var message_qbadge: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Dependencies are set before super.onCreate, which installs the fragment factory.
        val injector = (application as DependencyManager).mainInjector()
        settingsStore = injector.fragmentMap()
        repository = injector.dependencies.repository()
        registrationStore = injector.dependencies.userPreferences()
        signOutOperator = injector.signOutOperator()
        syncController = injector.dependencies.syncController()
        deviceRegistrar = injector.deviceRegistrar()
        preferences = injector.dependencies.appPreferences()
        usageTracker = injector.usageReporterProvider.get()
        viewModelFactory = injector.viewModelFactory
        linkProcessorFactory = injector.linkProcessorFactory
        super.onCreate(savedInstanceState)

        // A user id of -1 means nobody is signed in: the sign-in screen takes over, with the
        // link this screen was opened with.
        if (registrationStore.userId == -1L) {
            startActivity(Intent(this, LoginActivity::class.java).setData(intent.data))
            finish()
            return
        }

        setContentView(R.layout.activity_home)
        val toolbar = requireViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        toolbar.setOnClickListener(ClickHandler2(this))

        val navController = (supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment).navController
        drawerLayout = findViewById(R.id.drawer_layout)
        bottomNavigationView = findViewById(R.id.bottom_navigation)

        val drawer = drawerLayout
        appBarConfiguration = AppBarConfiguration.Builder(topLevelDestinationIds).setOpenableLayout(drawer).build()
        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration)
        if (drawer != null) {
            val navigationView = requireViewById<NavigationView>(R.id.navigation_drawer)
            navigationView.setNavigationItemSelectedListener(HomeNavigationListener(this, navController, 0))
            mainMenuBadge = navigationView.getHeaderView(0).findViewById(R.id.badge_main_menu)
            // The directory item opens the featured group's directory, shown as the main menu's
            // directory row is: when the member may see the group's members.
            viewModel.featuredGroup.observe(this) { featuredGroup ->
                navigationView.menu.findItem(R.id.menu_directory).isVisible =
                    featuredGroup?.group?.availableActions?.seeMembers == true
            }
        } else {
            val bottomNavigation = bottomNavigationView!!
            bottomNavigation.setOnItemSelectedListener(HomeNavigationListener(this, navController, 1))
            activityFeedBadge = addBadge(bottomNavigation, R.id.dest_activity_feed)
            message_qbadge = addBadge(bottomNavigation, R.id.dest_conversation_list)
            mainMenuBadge = addBadge(bottomNavigation, R.id.dest_main_menu)
        }

        setupObservers(navController)
        if (savedInstanceState == null) {
            openLink(navController)
        }
    }

    /**
     * Opens the link this screen was started with (a deep link, or one kept through the sign-in).
     * A group's join link, `/{group id or token}/join` on one of the app's hosts, joins that group;
     * any other link goes through the link processor, and a link it can't open shows why.
     */
    private fun openLink(navController: NavController) {
        val uri = intent.data ?: return
        val segments = uri.pathSegments
        if (uri.isFirstPartyHost && segments.size == 2 && segments[1] == "join") {
            lifecycleScope.launch { viewModel.joinGroup(segments[0]) }
            return
        }
        val linkProcessor = linkProcessorFactory.create(HomeLinkHandler(this, navController))
        lifecycleScope.launch {
            val result = linkProcessor.process(uri)
            intent.data = null
            if (result is LinkError) {
                bottomNavigationView?.showSnackbar(result.messageRes, anchorViewId = R.id.bottom_navigation)
                    ?: findViewById<View>(R.id.nav_host).showSnackbar(result.messageRes)
            }
        }
    }

    private fun setupObservers(navController: NavController) {
        viewModel.notificationCount.observe(this, ObserverDispatcher(this))
        viewModel.messageCount.observe(this, LiveDataObserver(this))
        viewModel.userProfileResult.observe(this, HomeHeaderUpdater(this, 0))
        viewModel.dynamicLinkMembership.observe(this, JoinGroupResultObserver(this, navController, 0))
        viewModel.errorJoiningGroup.observe(this, JoinGroupResultObserver(this, navController, 1))
        viewModel.draftMediaFileNames.observe(this, HomeHeaderUpdater(this, 1))
    }

    /** Adds a hidden badge view to the bottom navigation item with the given id. */
    private fun addBadge(bottomNavigation: BottomNavigationView, itemId: Int): View? {
        val item = bottomNavigation.findViewById<ViewGroup>(itemId) ?: return null
        val badge = LayoutInflater.from(this).inflate(R.layout.view_badge, item, false)
        badge.visibility = View.GONE
        item.addView(badge)
        return badge
    }

    fun hasDrawerLayout() = drawerLayout != null

    private lateinit var appBarConfiguration: AppBarConfiguration

    /** The toolbar's button: up from an inner screen, or the drawer on a top-level one. */
    override fun onSupportNavigateUp(): Boolean =
        NavigationUI.navigateUp((supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment).navController, appBarConfiguration) ||
            super.onSupportNavigateUp()

    /** The activity feed badge, for Java callers that read it through a getter. */
    fun getActivityFeedBadge(): View? = activityFeedBadge

    /** The progress indicator under the toolbar, which the main menu shows and every other screen hides. */
    fun getProgressHost(): LinearProgressIndicator? = findViewById(R.id.progress_main_menu)

    fun trackMenuSelection(itemId: Int, arrivedBy: String) {
        val event = when (itemId) {
            R.id.dest_activity_feed -> UsageEvent.NAVIGATION_VISIT_ACTIVITY_SCREEN
            R.id.dest_conversation_list -> UsageEvent.NAVIGATION_VISIT_MESSAGES_SCREEN
            R.id.graph_featured_group -> UsageEvent.NAVIGATION_VISIT_CHURCH_SCREEN
            R.id.dest_sermon_list -> UsageEvent.NAVIGATION_VISIT_SERMONS_SCREEN
            R.id.dest_main_menu -> UsageEvent.NAVIGATION_VISIT_MAIN_MENU
            else -> return
        }
        usageTracker.trackWithProperties(event, mapOf("arrivedBy" to arrivedBy))
    }

    /** Shows the screen of a navigation item; true when there was one to show. */
    fun navigateToItem(navController: NavController, item: MenuItem, restoreState: Boolean = false): Boolean =
        NavigationUI.onNavDestinationSelected(item, navController)

    override val notificationCount: LiveData<Int>
        get() = viewModel.notificationCount

    override suspend fun updateBadges() {
        viewModel.fetchBadgeCounts()
    }

    /** Deletes the media files that the app saved for drafts and that no draft uses any more. */
    suspend fun deleteUnusedDraftMedia(fileNames: List<String>) {
        filesDir.listFiles { file: File -> file.name.startsWith("image_receiver_media") }
            ?.filter { it.name !in fileNames }
            ?.forEach { it.delete() }
    }

    object MembershipKindSwitchMap {
        /** The case number of each membership kind in the join-group messages. */
        @JvmField
        val `$SwitchMap$com$lansavio$repository$models$accounts$MembershipKind` =
            IntArray(MembershipKind.values().size).also { map ->
                MembershipKind.values().forEachIndexed { index, kind -> map[kind.ordinal] = index + 1 }
            }
    }

    companion object {
        /** The screens that show no up arrow: those the bar's and the drawer's items open. */
        @JvmField
        val topLevelDestinationIds: Set<Int> = setOf(
            R.id.dest_activity_feed,
            R.id.dest_conversation_list,
            R.id.dest_featured_group,
            R.id.dest_sermon_list,
            R.id.dest_main_menu,
        )

        @JvmField
        val topLevelDestinations: Set<Int> = topLevelDestinationIds
    }
}
