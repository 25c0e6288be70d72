package unnamed

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.lansavio.mobile.R
import com.lansavio.mobile.infrastructure.usage.UsageEvent

/** How many counted events (opened notifications and the like) lead to the review prompt. */
const val REVIEW_PROMPT_EVENTS = 10

/**
 * Asks the user to rate the app once [REVIEW_PROMPT_EVENTS] events have been counted, unless they
 * chose never to be asked. "Rate" opens the store page (ClickHandler4), "Not now" starts the count
 * again, "Never" stops the prompt for good. Returns the dialog shown, or null when none is due.
 */
fun Context.showBlockedStatusAndReportedDialogs(
    appPreferences: AppKeyValueStore,
    usageReporter: UsageReporter,
): AlertDialog? {
    if (appPreferences.sharedPreferences.getBoolean("SHOULD_NEVER_PROMPT_REVIEW", false) ||
        appPreferences.reviewEventsCount < REVIEW_PROMPT_EVENTS
    ) {
        return null
    }
    usageReporter.track(UsageEvent.FEEDBACK_TRIGGERED_REVIEW_REQUEST)
    return AlertDialog.Builder(this)
        .setTitle(R.string.title_review_prompt)
        .setMessage(R.string.message_review_prompt)
        .setPositiveButton(R.string.button_rate, ClickHandler4(this, appPreferences, usageReporter))
        .setNeutralButton(R.string.button_not_now) { dialog, _ ->
            appPreferences.reviewEventsCount = 0
            appPreferences.setReviewStartDateMillis(System.currentTimeMillis())
            dialog.dismiss()
        }
        .setNegativeButton(R.string.button_never) { dialog, _ ->
            appPreferences.setShouldNeverPromptReview(true)
            dialog.dismiss()
        }
        .show()
}
