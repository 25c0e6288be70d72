package com.lansavio.mobile

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.preference.PreferenceFragmentCompat
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.switchmaterial.SwitchMaterial
import com.lansavio.mobile.home.HomeActivity
import com.lansavio.mobile.home.LaunchActivity
import com.lansavio.mobile.login.LoginActivity
import com.lansavio.stubs.BackendStub
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import unnamed.AppPreferences
import unnamed.AppPreferencesStore

/** The start path's jobs, from the launcher, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class StartJobsTest {
    companion object {
        private lateinit var stub: BackendStub

        @BeforeClass @JvmStatic
        fun start() {
            stub = BackendStub.shared()
        }
    }

    private val preferences get() = AppPreferences(ApplicationProvider.getApplicationContext())

    /** Runs the main looper until [done] holds; network calls finish on other threads. */
    private fun idleUntil(done: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        ShadowLooper.idleMainLooper()
        return done()
    }

    /** Starts the launcher signed out and follows it to the sign-in screen. */
    private fun signInScreen(): LoginActivity {
        val launcher = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        val next = shadowOf(launcher).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, next.component!!.className)
        return Robolectric.buildActivity(LoginActivity::class.java, next).setup().get()
    }

    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    private fun Activity.click(id: Int) = findViewById<View>(id).performClick()

    /** The texts that the activity's windows show, snackbars included. */
    private fun Activity.texts(): List<String> {
        val out = ArrayList<String>()
        fun walk(view: View) {
            if (view is TextView && view.isShown) out.add(view.text.toString())
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(window.decorView)
        return out
    }

    private fun newEmail() = "ada.${System.nanoTime()}@example.com"

    /** A member signed in as LoginViewModel stores a sign-in, then the launcher started. */
    private fun signedInHome(): HomeActivity {
        val user = stub.addUser("Ada Lovelace", newEmail(), "correct horse")
        val credentials = stub.issueCredentials(user.id)
        preferences.apply {
            setToken(credentials.token)
            setSecret(credentials.secret)
            userId = credentials.userId
        }
        val home = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        assertNull(shadowOf(home).peekNextStartedActivity())
        signedInToken = credentials.token
        return home
    }

    private var signedInToken: String? = null

    @Test
    fun signedOutStartShowsSignIn() {
        val login = signInScreen()
        assertEquals(login.getString(R.string.label_sign_in), login.findViewById<Button>(R.id.button_submit).text.toString())
    }

    @Test
    fun signInWithPasswordRegistersTheDeviceFetchesTheCookieAndOpensHome() {
        val user = stub.addUser("Ada Lovelace", newEmail(), "correct horse")
        val login = signInScreen()
        login.type(R.id.input_email, user.email)
        login.type(R.id.input_password, "correct horse")
        login.click(R.id.button_submit)
        assertTrue(idleUntil { shadowOf(login).peekNextStartedActivity() != null })
        assertEquals(HomeActivity::class.java.name, shadowOf(login).nextStartedActivity.component!!.className)
        assertEquals(user.id, preferences.userId)
        val deviceId = AppPreferencesStore(login).deviceId
        assertTrue(idleUntil { stub.device(deviceId)?.registrations?.values?.any { it.userId == user.id } == true })
        // The web pages' cookie, fetched from the portal for the code's cookie URLs.
        assertTrue(idleUntil { CookieManager.getInstance().getCookie("https://portal.example")?.contains("lansavio_session=") == true })
    }

    @Test
    fun wrongPasswordShowsTheCodesErrorAndStays() {
        val user = stub.addUser("Ada Lovelace", newEmail(), "correct horse")
        val login = signInScreen()
        login.type(R.id.input_email, user.email)
        login.type(R.id.input_password, "wrong horse")
        login.click(R.id.button_submit)
        val error = login.getString(R.string.error_message_invalid_credentials)
        assertTrue(idleUntil { error in login.texts() })
        assertNull(shadowOf(login).nextStartedActivity)
        assertEquals(-1L, preferences.userId)
    }

    @Test
    fun createAccountSignsIn() {
        val email = newEmail()
        val login = signInScreen()
        login.click(R.id.button_create_account)
        ShadowLooper.idleMainLooper()
        assertEquals(login.getString(R.string.label_create_account), login.findViewById<Button>(R.id.button_submit).text.toString())
        login.type(R.id.input_first_name, "Grace")
        login.type(R.id.input_last_name, "Hopper")
        login.type(R.id.input_email, email)
        login.type(R.id.input_password, "compilers")
        login.findViewById<SwitchMaterial>(R.id.switch_mailing_list).isChecked = true
        login.click(R.id.button_submit)
        assertTrue(idleUntil { shadowOf(login).peekNextStartedActivity() != null })
        assertEquals(HomeActivity::class.java.name, shadowOf(login).nextStartedActivity.component!!.className)
        val user = stub.userByEmail(email)
        assertNotNull(user)
        assertEquals("Grace Hopper", user!!.name)
        assertEquals(user.id, preferences.userId)
    }

    @Test
    fun createAccountRefusesMissingNamesAndATakenEmail() {
        val taken = stub.addUser("Ada Lovelace", newEmail(), "correct horse")
        val login = signInScreen()
        login.click(R.id.button_create_account)
        ShadowLooper.idleMainLooper()
        login.type(R.id.input_email, newEmail())
        login.type(R.id.input_password, "compilers")
        login.click(R.id.button_submit)
        assertTrue(idleUntil { login.getString(R.string.error_message_invalid_name) in login.texts() })

        login.type(R.id.input_first_name, "Grace")
        login.type(R.id.input_last_name, "Hopper")
        login.type(R.id.input_email, taken.email)
        login.click(R.id.button_submit)
        assertTrue(idleUntil { login.getString(R.string.error_email_taken) in login.texts() })
        assertNull(shadowOf(login).nextStartedActivity)
        assertEquals(-1L, preferences.userId)
    }

    @Test
    fun passwordResetIsRequestedAndAnInvalidEmailIsRefused() {
        val user = stub.addUser("Ada Lovelace", newEmail(), "correct horse")
        val login = signInScreen()
        login.click(R.id.button_forgot_password)
        ShadowLooper.idleMainLooper()
        assertEquals(login.getString(R.string.label_request_reset), login.findViewById<Button>(R.id.button_submit).text.toString())

        login.type(R.id.input_email, "not an email")
        login.click(R.id.button_submit)
        val error = login.getString(R.string.error_message_invalid_email)
        assertTrue(idleUntil { error in login.texts() })
        assertEquals(0, user.passwordResetRequests)

        login.type(R.id.input_email, user.email)
        login.click(R.id.button_submit)
        assertTrue(idleUntil { user.passwordResetRequests == 1 })
    }

    @Test
    fun signOutFromSettingsClearsTheUserAndRestarts() {
        val home = signedInHome()
        val navController = navHost(home).navController
        navController.navigate(R.id.to_settings)
        ShadowLooper.idleMainLooper()
        // The sign-out row is the last one: scrolled to, as a user would.
        val settings = navHost(home).childFragmentManager.primaryNavigationFragment as PreferenceFragmentCompat
        settings.listView.scrollToPosition(settings.listView.adapter!!.itemCount - 1)
        val signOut = home.getString(R.string.pref_title_sign_out)
        assertTrue(idleUntil { signOut in home.texts() })
        clickText(home.window.decorView, signOut)
        assertTrue(idleUntil { preferences.userId == -1L })
        assertTrue(idleUntil { shadowOf(home).peekNextStartedActivity() != null })
        assertEquals(HomeActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }

    @Test
    fun unauthorizedAnswerFromTheMobileApiSignsOut() {
        signedInHome()
        stub.revokeToken(signedInToken!!)
        // The next badge round asks the mobile API for counts and gets 401.
        preferences.sharedPreferences.edit().putLong("LAST_BADGE_UPDATE_TIME", 0).commit()
        Robolectric.buildActivity(LaunchActivity::class.java).setup()
        assertTrue(idleUntil { preferences.userId == -1L })
    }

    private fun navHost(home: HomeActivity) = home.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment

    /** Clicks the list row that shows [text], as a tap on it would. */
    private fun clickText(root: View, text: String): Boolean {
        if (root is TextView && root.text.toString() == text) {
            var view: View? = root
            while (view != null && !view.isClickable) view = view.parent as? View
            return view?.performClick() ?: false
        }
        if (root is ViewGroup) for (i in 0 until root.childCount) if (clickText(root.getChildAt(i), text)) return true
        return false
    }
}
