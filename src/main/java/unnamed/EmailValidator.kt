package unnamed

import android.util.Patterns

/** Checks that a typed email has the form of an email address. */
object EmailValidator {
    @JvmStatic
    fun isValid(email: String): Boolean = Patterns.EMAIL_ADDRESS.matcher(email).matches()
}
