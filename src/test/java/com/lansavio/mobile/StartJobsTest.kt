package com.lansavio.mobile

import android.webkit.CookieManager
import android.widget.Button
import androidx.preference.PreferenceFragmentCompat
import com.google.android.material.switchmaterial.SwitchMaterial
import com.lansavio.mobile.home.HomeActivity
import com.lansavio.mobile.home.LaunchActivity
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
import unnamed.AppPreferencesStore
import com.lansavio.mobile.UserSteps.click
import com.lansavio.mobile.UserSteps.clickText
import com.lansavio.mobile.UserSteps.idleUntil
import com.lansavio.mobile.UserSteps.navHost
import com.lansavio.mobile.UserSteps.newEmail
import com.lansavio.mobile.UserSteps.preferences
import com.lansavio.mobile.UserSteps.signInScreen
import com.lansavio.mobile.UserSteps.signedInHome
import com.lansavio.mobile.UserSteps.stub
import com.lansavio.mobile.UserSteps.texts
import com.lansavio.mobile.UserSteps.type

/** The start path's jobs, from the launcher, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class StartJobsTest {
    companion object {
        @BeforeClass @JvmStatic
        fun start() {
            BackendStub.shared()
        }
    }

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
        val home = signedInHome().home
        // The Menu tab of the bottom bar first: the home screen opens on the feed.
        home.click(R.id.dest_main_menu)
        ShadowLooper.idleMainLooper()
        val navController = home.navHost().navController
        navController.navigate(R.id.to_settings)
        ShadowLooper.idleMainLooper()
        // The sign-out row is the last one: scrolled to, as a user would.
        val settings = home.navHost().childFragmentManager.primaryNavigationFragment as PreferenceFragmentCompat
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
        stub.revokeToken(signedInHome().token)
        // The next badge round asks the mobile API for counts and gets 401.
        preferences.sharedPreferences.edit().putLong("LAST_BADGE_UPDATE_TIME", 0).commit()
        Robolectric.buildActivity(LaunchActivity::class.java).setup()
        assertTrue(idleUntil { preferences.userId == -1L })
    }

}
