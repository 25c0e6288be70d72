package com.lansavio.mobile

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.lansavio.mobile.home.HomeActivity
import com.lansavio.mobile.home.LaunchActivity
import com.lansavio.mobile.login.LoginActivity
import com.lansavio.stubs.BackendStub
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import unnamed.AppPreferences

/**
 * What the job tests share: the backend stand-in, the start from the launcher, and a user's steps on the
 * screen. Each test class calls [BackendStub.shared] in its @BeforeClass: the app reads its URL settings
 * once per run.
 */
object UserSteps {
    val stub: BackendStub get() = BackendStub.shared()

    val preferences get() = AppPreferences(ApplicationProvider.getApplicationContext())

    /** Runs the main looper until [done] holds; network calls finish on other threads. */
    fun idleUntil(done: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + 20_000
        do {
            ShadowLooper.idleMainLooper()
            if (done()) return true
            Thread.sleep(20)
        } while (System.currentTimeMillis() < deadline)
        return false
    }

    /** Waits until the app has sent no request for a while, as a user reading the screen would. */
    fun settle() {
        var count = -1
        assertTrue(idleUntil {
            val quiet = count == stub.requestCount()
            count = stub.requestCount()
            Thread.sleep(300)
            quiet
        })
    }

    fun newEmail() = "ada.${System.nanoTime()}@example.com"

    /** Starts the launcher signed out and follows it to the sign-in screen. */
    fun signInScreen(): LoginActivity {
        val launcher = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        val next = shadowOf(launcher).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, next.component!!.className)
        return Robolectric.buildActivity(LoginActivity::class.java, next).setup().get()
    }

    class SignedIn(val home: HomeActivity, val user: BackendStub.User, val token: String)

    /** A member signed in as LoginViewModel stores a sign-in, then [beforeStart] run, then the launcher started. */
    fun signedInHome(name: String = "Ada Lovelace", beforeStart: (BackendStub.User) -> Unit = {}): SignedIn {
        val user = stub.addUser(name, newEmail(), "correct horse")
        val credentials = stub.issueCredentials(user.id)
        preferences.apply {
            setToken(credentials.token)
            setSecret(credentials.secret)
            userId = credentials.userId
        }
        beforeStart(user)
        // Material's snackbar queue is process-wide and still holds the last test's snackbar: empty, as in a new process.
        Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager").apply { isAccessible = true }.set(null, null)
        val home = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        assertNull(shadowOf(home).peekNextStartedActivity())
        return SignedIn(home as HomeActivity, user, credentials.token)
    }

    fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    fun Activity.click(id: Int) = findViewById<View>(id).performClick()

    /** The texts that the activity's windows show, snackbars included. */
    fun Activity.texts(): List<String> {
        val out = ArrayList<String>()
        fun walk(view: View) {
            if (view is TextView && view.isShown) out.add(view.text.toString())
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(window.decorView)
        return out
    }

    /** Clicks the view that shows [text], or the clickable view around it, as a tap on it would. */
    fun clickText(root: View, text: String): Boolean {
        if (root is TextView && root.isShown && root.text.toString() == text) {
            var view: View? = root
            while (view != null && !view.isClickable) view = view.parent as? View
            return view?.performClick() ?: false
        }
        if (root is ViewGroup) for (i in 0 until root.childCount) if (clickText(root.getChildAt(i), text)) return true
        return false
    }

    fun HomeActivity.navHost() = supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment
}
