package com.lansavio.mobile

import android.app.Activity
import android.widget.Button
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.snackbar.Snackbar
import com.lansavio.mobile.home.HomeActivity
import com.lansavio.mobile.home.LaunchActivity
import com.lansavio.mobile.login.LoginActivity
import com.lansavio.stubs.BackendStub
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import unnamed.AppPreferences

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

    /** Runs the main looper until [done] holds; network calls finish on other threads. */
    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        ShadowLooper.idleMainLooper()
    }

    /** Starts the launcher signed out and follows it to the sign-in screen. */
    private fun signInScreen(): LoginActivity {
        val launcher = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        val next = shadowOf(launcher).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, next.component!!.className)
        return Robolectric.buildActivity(LoginActivity::class.java, next).setup().get()
    }

    private fun LoginActivity.submit(email: String, password: String) {
        findViewById<EditText>(R.id.input_email).setText(email)
        findViewById<EditText>(R.id.input_password).setText(password)
        findViewById<Button>(R.id.button_submit).performClick()
    }

    @Test
    fun signedOutStartShowsSignIn() {
        val login = signInScreen()
        assertEquals(login.getString(R.string.label_sign_in), login.findViewById<Button>(R.id.button_submit).text.toString())
    }

    @Test
    fun signInWithPasswordOpensHome() {
        val user = stub.addUser("Ada Lovelace", "ada.${System.nanoTime()}@example.com", "correct horse")
        val login = signInScreen()
        login.submit(user.email, "correct horse")
        idleUntil { shadowOf(login).peekNextStartedActivity() != null }
        assertEquals(HomeActivity::class.java.name, shadowOf(login).nextStartedActivity.component!!.className)
        assertEquals(user.id, AppPreferences(ApplicationProvider.getApplicationContext()).userId)
    }

    @Test
    fun wrongPasswordStaysOnSignIn() {
        val user = stub.addUser("Ada Lovelace", "ada.${System.nanoTime()}@example.com", "correct horse")
        val login = signInScreen()
        login.submit(user.email, "wrong")
        idleUntil { false.also { Thread.sleep(50) } || (login.isFinishing) }
        assertTrue(shadowOf(login).nextStartedActivity == null)
        assertEquals(-1L, AppPreferences(ApplicationProvider.getApplicationContext()).userId)
    }
}
