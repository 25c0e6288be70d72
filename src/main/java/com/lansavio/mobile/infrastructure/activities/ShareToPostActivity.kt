/*
 * Opens the post composer pre-filled with text or an image that another app shared here. onCreate
 * first takes every dependency from the application's injector, then applies the theme and calls
 * super. If no user is stored, the shared text goes to LoginActivity and this activity finishes.
 * Otherwise it installs the toolbar, flattens a PostComposerArgs into a Bundle and sets the
 * composer navigation graph with it. Back presses move up inside that graph before falling back to
 * the default behaviour.
 */
package com.lansavio.mobile.infrastructure.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.appcompat.widget.Toolbar
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import com.lansavio.mobile.R
import com.lansavio.mobile.infrastructure.SignOutOperator
import com.lansavio.mobile.infrastructure.mention.MentionHelpers
import com.lansavio.mobile.login.LoginActivity
import com.lansavio.mobile.notifications.push.DeviceRegistrar
import com.lansavio.repository.models.post.PostKind
import java.io.Serializable
import java.util.Objects
import unnamed.AppKeyValueStore
import unnamed.BaseActivity
import unnamed.DependencyManager
import unnamed.FragmentLoader
import unnamed.LoggerHolder
import unnamed.PostComposerArgs
import unnamed.Repository
import unnamed.SignOutSentinel
import unnamed.UsageReporter
import unnamed.UserPreferences
import unnamed.UserPreferencesStore

class ShareToPostActivity : BaseActivity() {

    override lateinit var fragmentFactory: FragmentLoader
    override lateinit var appPreferences: AppKeyValueStore
    override lateinit var repository: Repository
    override lateinit var usageReporter: UsageReporter
    override lateinit var signOutSentinel: SignOutSentinel
    override lateinit var userPreferences: UserPreferences
    override lateinit var signOutOperator: SignOutOperator
    override lateinit var deviceRegistrar: DeviceRegistrar

    /**
     * navigateUp returns true only when it popped a composer destination, so the default handling
     * runs only from the graph's start screen.
     */
    override fun onBackPressed() {
        if (findNavController(R.id.nav_host).navigateUp()) {
            return
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // All lateinit dependencies are assigned here, before super.onCreate, because reading any
        // of them earlier throws UninitializedPropertyAccessException.
        val injector = (application as DependencyManager).mainInjector()
        fragmentFactory = injector.fragmentMap()
        deviceRegistrar = injector.deviceRegistrar()
        repository = Objects.requireNonNull(injector.dependencies.repository(),
            "Cannot return null from a non-@Nullable component method")
        userPreferences = injector.dependencies.userPreferences()
        appPreferences = injector.dependencies.appPreferences()
        usageReporter = injector.usageReporterProvider.get() as UsageReporter
        injector.dependencies.warmUp()
        signOutSentinel = Objects.requireNonNull(injector.dependencies.channelHolder(),
            "Cannot return null from a non-@Nullable component method")
        signOutOperator = injector.signOutOperator()

        // The theme has to be set before super.onCreate and setContentView so that the views are
        // created with it.
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)

        val sharedText = intent.getStringExtra(Intent.EXTRA_TEXT)
        // An image is read only for MIME types such as "image/png". With "text/plain" or no type,
        // sharedImage stays null, and a stream extra that is not a Uri also gives null through the
        // safe cast.
        val sharedImage = if (intent.type?.startsWith("image/") == true) {
            intent.getParcelableExtra(Intent.EXTRA_STREAM) as? Uri
        } else {
            null
        }

        // A stored user id of -1 means nobody is signed in.
        if ((userPreferences as UserPreferencesStore).userId == -1L) {
            // Not signed in: hand the shared text over to the login screen
            val loginIntent = Intent(this, LoginActivity::class.java).apply {
                putExtra("post_share_text", sharedText)
            }
            startActivity(loginIntent)
            // Only the text is passed to the login screen, so a shared image is dropped here.
            // finish removes this activity so that it is not left under the login screen.
            finish()
            return
        }

        setContentView(R.layout.activity_share_to_post)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)

        // Without the nav host the activity logs the problem and stays open with no composer graph
        // set.
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment?
        if (navHostFragment == null) {
            LoggerHolder.logger.log("No navigation host was found on the host activity.")
            return
        }

        val navController = navHostFragment.navController
        // Shared content always opens as a REGULAR post with fromShare set to true. Each field is
        // then copied into the Bundle under its own key.
        val destination = PostComposerArgs(PostKind.REGULAR, true, sharedText, sharedImage)
        val args = Bundle()
        // The check runs on PostKind's class at runtime. If it is neither Parcelable nor
        // Serializable, setting up the composer throws UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(PostKind::class.java)) {
            args.putParcelable("post_kind", destination.postKind as Parcelable)
        } else {
            if (!Serializable::class.java.isAssignableFrom(PostKind::class.java)) {
                throw UnsupportedOperationException(PostKind::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            args.putSerializable("post_kind", destination.postKind as Serializable)
        }
        args.putBoolean("from_share", destination.fromShare)
        args.putString("shared_text", destination.sharedText)
        // android.net.Uri implements Parcelable, so this branch is the one taken. A null image is
        // stored as a null entry.
        if (Parcelable::class.java.isAssignableFrom(Uri::class.java)) {
            args.putParcelable("shared_image", destination.sharedImage as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Uri::class.java)) {
            args.putSerializable("shared_image", destination.sharedImage as Serializable?)
        }
        // setGraph passes the bundle to the graph's start destination as its arguments.
        navController.setGraph(R.navigation.graph_post_composer, args)

        // An AppBarConfiguration built from the graph treats the start destination as top-level,
        // so the up arrow appears only on deeper composer screens.
        MentionHelpers.setupActionBar(
                this,
                navController,
            AppBarConfiguration(navController.graph)
        )
    }
}
