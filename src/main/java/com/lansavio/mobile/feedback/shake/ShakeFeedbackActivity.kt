/*
 * Hosts the shake-feedback navigation flow. It installs the injector's fragment factory before any
 * fragments are restored, sets up the toolbar, and starts the feedback graph with the screenshot
 * string from the launching intent. Up navigation goes through the nav controller, and the
 * activity finishes when there is nothing left to pop. On destroy it deletes a fixed-name file
 * from its private storage.
 */
package com.lansavio.mobile.feedback.shake

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.NavHostFragment
import com.lansavio.mobile.R
import com.lansavio.mobile.infrastructure.mention.MentionHelpers
import androidx.appcompat.app.AppCompatActivity as ActivityHost
import com.lansavio.mobile.infrastructure.injection.DependencyManager
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.Navigation as NavigationUtils
import androidx.fragment.app.FragmentFactory as ProviderFragmentFactory

class ShakeFeedbackActivity : ActivityHost() {
    private lateinit var fragmentFactory: ProviderFragmentFactory

    override fun onSupportNavigateUp(): Boolean {
        NavigationUtils.findNavController(this, R.id.nav_host).let {
            // navigateUp returns false at the graph's start destination, so Up closes the activity
            // instead of doing nothing.
            if (!it.navigateUp()) finish()
        }
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        fragmentFactory = (application as DependencyManager).injector.fragmentFactory
        // This must come before super.onCreate, which can recreate saved fragments through the
        // manager's factory.
        supportFragmentManager.fragmentFactory = fragmentFactory
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_shake_feedback)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val navController = (supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment).navController
        val screenshotPath = intent.getStringExtra("screenshot_key")

        val args = Bundle()
        args.putString("screenshot_uri", screenshotPath)
        navController.setGraph(R.navigation.graph_shake_feedback, args)

        // With an empty top-level set, no destination counts as top-level, so the Up arrow shows
        // everywhere.
        val topLevel = HashSet<Int>()

        val navigateUpConfig = AppBarConfiguration.OnNavigateUpListener { false }

        val settings =
            AppBarConfiguration.Builder(topLevel).setFallbackOnNavigateUpListener(navigateUpConfig).build()

        MentionHelpers.setupActionBar(this, navController, settings)
    }

    override fun onDestroy() {
        deleteFile("feedback_screenshot.jpg")
        super.onDestroy()
    }
}
