package unnamed

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.provider.CalendarContract
import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

private const val ERROR_FRAGMENT_TAG = "error_fragment_tag"

/** The activity hosting this fragment, when it is an AppCompatActivity. */
fun Fragment.hostActivity(): AppCompatActivity? = activity as? AppCompatActivity

/** Shows the error screen in the container [containerViewId] of this fragment's view. */
fun Fragment.showErrorFragment(@IdRes containerViewId: Int) {
    childFragmentManager.beginTransaction()
        .replace(containerViewId, ErrorFragment(), ERROR_FRAGMENT_TAG)
        .commitAllowingStateLoss()
}

/** Removes the error screen that [showErrorFragment] put up, if any. */
fun Fragment.clearErrorFragment() {
    val errorFragment = childFragmentManager.findFragmentByTag(ERROR_FRAGMENT_TAG) ?: return
    childFragmentManager.beginTransaction().remove(errorFragment).commitAllowingStateLoss()
}

/** An intent that opens the calendar app on a new event filled in with these values. */
fun buildCalendarIntent(
    title: String,
    eventDescription: String?,
    startMs: Long,
    endMs: Long,
    allDay: Boolean,
    eventRecurrence: String?,
    displayName: String?,
    location: String?,
): Intent = Intent(Intent.ACTION_INSERT, CalendarContract.Events.CONTENT_URI)
    .putExtra(CalendarContract.Events.TITLE, title)
    .putExtra(CalendarContract.Events.DESCRIPTION, eventDescription)
    .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, startMs)
    .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endMs)
    .putExtra(CalendarContract.EXTRA_EVENT_ALL_DAY, allDay)
    .putExtra(CalendarContract.Events.RRULE, eventRecurrence)
    .putExtra(CalendarContract.Events.EVENT_LOCATION, listOfNotNull(displayName, location).joinToString(", "))

/** Starts [intent]; when no app can take it, runs [fallback] instead. */
fun openUriOrFallback(intent: Intent, context: Context, fallback: () -> Unit) {
    try {
        context.startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        fallback()
    }
}
