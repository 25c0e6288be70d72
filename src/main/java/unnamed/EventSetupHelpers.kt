package unnamed

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Typeface
import android.net.Uri
import android.provider.CalendarContract
import android.text.TextPaint
import android.text.style.MetricAffectingSpan
import android.view.View
import android.widget.TextView
import com.lansavio.mobile.R
import com.lansavio.mobile.infrastructure.usage.UsageEvent
import com.lansavio.repository.feed.models.EventItem
import com.lansavio.repository.models.calendar.CalendarItem
import java.time.DayOfWeek
import java.time.Month
import java.time.format.TextStyle
import java.util.Locale

/** The day of month under the month name on an event's date badge: bold and half again as big. */
class ContextSpan(context: Context) : MetricAffectingSpan() {
    private val scale = 1.5f

    override fun updateMeasureState(textPaint: TextPaint) = apply(textPaint)

    override fun updateDrawState(textPaint: TextPaint) = apply(textPaint)

    private fun apply(paint: TextPaint) {
        paint.textSize = paint.textSize * scale
        paint.typeface = Typeface.create(paint.typeface, Typeface.BOLD)
    }
}

/**
 * Long press on an event's video link (kind 0) or phone number (kind 1): the copy/report menu of the
 * event for that text.
 */
class LinkLongClickListener(
    usageReporter: UsageReporter,
    view: TextView,
    text: String?,
    event: EventItem,
    val kind: Int,
) : View.OnLongClickListener by UsageReportLongClickListener(usageReporter, view, text, event)

/**
 * Opens the device calendar's new-event screen filled with [calendarItem]; [onError] runs when no
 * app can take it.
 */
fun addToCalendar(context: Context, calendarItem: CalendarItem, usageReporter: UsageReporter, onError: () -> Unit) {
    usageReporter.trackWithProperties(UsageEvent.EVENTS_SAVE_EVENT_TO_DEVICE, mapOf("eventId" to calendarItem.id))
    val intent = Intent(Intent.ACTION_INSERT)
        .setData(CalendarContract.Events.CONTENT_URI)
        .putExtra(CalendarContract.Events.TITLE, calendarItem.title)
        .putExtra(CalendarContract.Events.DESCRIPTION, calendarItem.description)
        .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, calendarItem.startDate.toInstant().toEpochMilli())
        .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, calendarItem.endDate.toInstant().toEpochMilli())
        .putExtra(CalendarContract.EXTRA_EVENT_ALL_DAY, calendarItem.isAllDay)
        .putExtra(CalendarContract.Events.EVENT_LOCATION, calendarItem.locationAddress ?: calendarItem.location)
    calendarItem.recurrence?.rule?.let { intent.putExtra(CalendarContract.Events.RRULE, it) }
    try {
        context.startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        onError()
    }
}

/**
 * Opens [uri] (a geo:, tel: or web address) outside the app and records it by scheme; [onError] runs
 * when no app can take it.
 */
fun openExternalUrl(context: Context, uri: String, usageReporter: UsageReporter, onError: () -> Unit) {
    val parsed = Uri.parse(uri)
    try {
        context.startActivity(Intent(Intent.ACTION_VIEW, parsed))
    } catch (e: ActivityNotFoundException) {
        onError()
        return
    }
    usageReporter.track(
        when (parsed.scheme) {
            "geo" -> UsageEvent.EVENTS_OPEN_LOCATION_IN_MAPS
            "tel" -> UsageEvent.EVENTS_CALL_PHONE_NUMBER
            else -> UsageEvent.EVENTS_OPEN_VIDEO_CHAT_LINK
        }
    )
}

/** "Monday, Wednesday and Friday"; every day or the weekdays get their own words. */
fun weekDays(days: List<*>, resources: Resources): String {
    val set = days.filterIsInstance<DayOfWeek>().toSortedSet()
    return when {
        set.size == 7 -> resources.getString(R.string.label_every_day)
        set == sortedSetOf(DayOfWeek.MONDAY, DayOfWeek.TUESDAY, DayOfWeek.WEDNESDAY, DayOfWeek.THURSDAY, DayOfWeek.FRIDAY) ->
            resources.getString(R.string.label_weekdays)
        else -> joinWithAnd(set.map { it.getDisplayName(TextStyle.FULL, Locale.getDefault()) }, resources)
    }
}

/** "1st, 15th and 30th" from the ordinal names of the days of the month. */
fun daysOfMonth(days: List<String>, resources: Resources): String = joinWithAnd(days, resources)

/** "second Tuesday": the ordinal of [position] (-1 for the last) before the weekdays. */
fun monthlyText(recurrence: Any, days: List<*>, position: Int, resources: Resources): String {
    val ordinal = if (position < 0) {
        resources.getString(R.string.label_ordinal_last)
    } else {
        resources.getStringArray(R.array.ordinal_words).getOrElse(position) { position.toString() }
    }
    return resources.getString(R.string.label_ordinal_weekday, ordinal, weekDays(days, resources))
}

/** "January and June" from the months of a yearly event. */
fun monthsText(months: List<*>, resources: Resources): String =
    joinWithAnd(months.filterIsInstance<Month>().sorted().map { it.getDisplayName(TextStyle.FULL, Locale.getDefault()) }, resources)

private fun joinWithAnd(parts: List<String>, resources: Resources): String = when (parts.size) {
    0 -> ""
    1 -> parts[0]
    else -> resources.getString(R.string.label_list_and, parts.dropLast(1).joinToString(", "), parts.last())
}
