/*
 * Binds one EventItem onto an event card view: RSVP controls, a guest counter, a registration
 * chip, a month/day badge, a date line with an add-to-calendar link, recurrence text, and
 * location, video and phone rows. populateEvent fills these sections top to bottom in one pass.
 * Each section hides or clears its views first and then shows only what the data holds. User
 * actions leave through onRsvpChange, onGuestCountChange and usageReporter.track.
 * awaitRsvpSelection turns the RSVP popup menu into a suspending call, which the dropdown chip
 * awaits inside the view's lifecycle scope.
 */
package com.lansavio.mobile.activityfeed.event

import android.net.Uri
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.format.DateUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.lansavio.mobile.R
import com.lansavio.mobile.infrastructure.mention.isInPast
import com.lansavio.mobile.infrastructure.mention.toSystemZone
import com.lansavio.mobile.infrastructure.usage.UsageEvent
import com.lansavio.repository.feed.models.EventItem
import com.lansavio.repository.models.calendar.CalendarItem
import com.lansavio.repository.models.calendar.EventAttendance
import com.lansavio.repository.models.calendar.Recurrence
import com.lansavio.repository.models.calendar.registration.EventRegistrationStatus
import com.lansavio.repository.models.calendar.registration.UserRegistrationStatus
import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.Chip
import java.time.format.TextStyle
import java.util.Locale
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import unnamed.ContentLongClickListener
import unnamed.ContextSpan
import unnamed.LinkLongClickListener
import unnamed.ActionClickListener as RegisterClickListener
import unnamed.ReportLongClickListener
import unnamed.RsvpContextMenu
import unnamed.UsageReporter
import unnamed.ViewCreatedListener
import unnamed.addToCalendar
import unnamed.daysOfMonth
import unnamed.monthlyText
import unnamed.monthsText
import unnamed.openExternalUrl
import unnamed.showSnackbar
import unnamed.weekDays

/**
 * Fills every section of the card from eventItem.calendarItem and sets its click listeners.
 * onRsvpChange receives null when the dropdown menu closes without a choice. onGuestCountChange
 * runs at most once per burst of taps on the guest buttons. When mentionBackgroundResId is
 * non-null, it is used as the anchor view id for the snackbars shown by the location, video and
 * phone rows.
 */
internal fun populateEvent(
    viewCreatedListener: ViewCreatedListener?,
    view: View,
    eventItem: EventItem,
    usageReporter: UsageReporter,
    mentionBackgroundResId: Int?,
    onRsvpChange: (EventAttendance?) -> Unit,
    onGuestCountChange: suspend (Int) -> Unit,
) {
    val calendarItem = eventItem.calendarItem

    // RSVP
    val rsvpDropdown: Chip = ViewCompat.requireViewById(view, R.id.chip_rsvp_dropdown)
    // The RSVP chip, the chip row and the guest group start hidden, so each branch below only
    // turns on what applies. If the same view is populated again, controls left visible by an
    // earlier call are hidden here.
    rsvpDropdown.isGone = true
    val rsvpGroup: Flow = ViewCompat.requireViewById(view, R.id.flow_rsvp)
    rsvpGroup.isGone = true

    // Guests
    val guestGroup: Group = ViewCompat.requireViewById(view, R.id.group_guests)
    guestGroup.isGone = true

    val rsvp = calendarItem.rsvp
    // RSVP controls appear only when the event has an rsvp and no registration, so registration
    // takes precedence over RSVP.
    if (calendarItem.registration == null && rsvp != null) {
        // A null respondByDate counts as not past, so an event without a deadline keeps RSVP open.
        val isPastRespondBy =
            rsvp.respondByDate?.let { it.isInPast() } ?: false
        if (!isPastRespondBy) {
            // A one-off event with no answer yet gets three separate chips. A series, or an event
            // already answered, gets the single dropdown chip. For example, a recurring event with
            // no answer shows the no-response text in gray7 with the person icon.
            if (calendarItem.recurrence == null && rsvp.eventAttendance == null) {
                // show as buttons
                rsvpGroup.isVisible = true
                val goingChip = ViewCompat.requireViewById<Chip>(view, R.id.chip_rsvp_going)
                goingChip.setOnClickListener {
                    onRsvpChange(EventAttendance.YES)
                    usageReporter.track(UsageEvent.EVENTS_UPDATE_RSVP)
                }
                val maybeChip = ViewCompat.requireViewById<Chip>(view, R.id.chip_rsvp_maybe)
                maybeChip.setOnClickListener {
                    onRsvpChange(EventAttendance.MAYBE)
                    usageReporter.track(UsageEvent.EVENTS_UPDATE_RSVP)
                }
                val notGoingChip = ViewCompat.requireViewById<Chip>(view, R.id.chip_rsvp_not_going)
                notGoingChip.setOnClickListener {
                    onRsvpChange(EventAttendance.NO)
                    usageReporter.track(UsageEvent.EVENTS_UPDATE_RSVP)
                }
            } else {
                // show as dropdown
                rsvpDropdown.isVisible = true
                rsvpDropdown.text = view.context.getString(
                    when (rsvp.eventAttendance) {
                        EventAttendance.YES -> R.string.label_attendance_going
                        EventAttendance.NO -> R.string.label_attendance_not_going
                        EventAttendance.MAYBE -> R.string.label_attendance_maybe
                        null -> R.string.label_attendance_no_response
                    }
                )
                // The same color resource is used for the chip's text and its background.
                val stateColorResId = when (rsvp.eventAttendance) {
                    EventAttendance.YES -> R.color.green5
                    EventAttendance.NO -> R.color.red5
                    EventAttendance.MAYBE -> R.color.yellow4
                    null -> R.color.gray7
                }
                rsvpDropdown.setTextColor(view.context.getColor(stateColorResId))
                rsvpDropdown.setChipBackgroundColorResource(stateColorResId)
                val stateIconResId = when (rsvp.eventAttendance) {
                    EventAttendance.YES -> R.drawable.ic_checkmark
                    EventAttendance.NO -> R.drawable.ic_x
                    EventAttendance.MAYBE -> R.drawable.ic_questionmark
                    null -> R.drawable.ic_person
                }
                val stateIcon = ContextCompat.getDrawable(view.context, stateIconResId)
                rsvpDropdown.chipIcon = stateIcon
                rsvpDropdown.setOnClickListener {
                    // If the view has no lifecycle owner, the tap does nothing. The coroutine is
                    // tied to the owner's lifecycle, so when the owner ends, the wait is cancelled
                    // and awaitRsvpSelection closes the popup.
                    view.findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
                        // A dismissed menu yields null, which is still passed to onRsvpChange and
                        // still tracked.
                        val response = awaitRsvpSelection(view, rsvpDropdown, calendarItem)
                        onRsvpChange(response)
                        usageReporter.track(UsageEvent.EVENTS_UPDATE_RSVP)
                    }
                }
            }

            // The guest counter is shown only after a YES answer on an event that allows guests.
            if (rsvp.eventAttendance == EventAttendance.YES && rsvp.allowGuests) {
                guestGroup.isVisible = true
                val guestsLabel: TextView = ViewCompat.requireViewById(view, R.id.label_guests)
                guestsLabel.text = rsvp.guestCount.toString()
                val lessImage: ImageButton = ViewCompat.requireViewById(view, R.id.button_less_guests)
                // The minus button is disabled at 1, so the buttons never take the count below 1.
                // The plus button has no upper bound.
                lessImage.isEnabled = rsvp.guestCount > 1
                // Holds the pending delayed send. It is shared through the closure by every tap on
                // both buttons.
                var job: Job? = null
                // Updates the label and the minus button at once and sends only the last value of
                // a burst. Example: starting at 2 with taps at 0, 400 and 800 ms, the label shows
                // 3, 4 and 5. Each tap cancels the previous wait, so only 5 is sent, about 1800 ms
                // after the first tap.
                fun updateGuestCount(value: Int) {
                    lessImage.isEnabled = value > 1
                    guestsLabel.text = value.toString()
                    job?.cancel()
                    job = view.findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
                        delay(1000)
                        // NonCancellable means that once the one-second wait has passed, a newer
                        // tap's cancel or the scope's cancellation cannot stop onGuestCountChange
                        // midway. Main.immediate keeps the call on the main thread without
                        // redispatching when it is already there.
                        withContext(Dispatchers.Main.immediate + NonCancellable) {
                            onGuestCountChange(value)
                        }
                        guestsLabel.text = rsvp.guestCount.toString()
                        lessImage.isEnabled = rsvp.guestCount > 1
                        usageReporter.track(UsageEvent.EVENTS_UPDATE_GUEST_COUNT)
                    }
                }
                // Each step is computed from the number currently on the label.
                lessImage.setOnClickListener { updateGuestCount(guestsLabel.text.toString().toInt() - 1) }
                val moreImage = ViewCompat.requireViewById<ImageButton>(view, R.id.button_more_guests)
                moreImage.setOnClickListener { updateGuestCount(guestsLabel.text.toString().toInt() + 1) }
            }
        }
    }

    // Register
    val destination = eventItem.destination.token
    // The registration section needs both a registration and a destination token. If either is
    // missing, the chip and the label stay hidden.
    val registerChip: Chip = ViewCompat.requireViewById(view, R.id.chip_registration)
    registerChip.isGone = true
    val registerLabel: TextView = ViewCompat.requireViewById(view, R.id.label_registration)
    registerLabel.isGone = true
    val registration = calendarItem.registration
    if (registration != null && destination != null) {
        with(view.context) {
            // The status label is hidden once the user is registered.
            registerLabel.isVisible = registration.status != UserRegistrationStatus.REGISTERED
            // Picks the label text from the event's registration state. OPEN shows the end date
            // and BEFORE shows the start date, both formatted with weekday, date and abbreviated
            // time but no year.
            registerLabel.text = when (registration.registrationStatus) {
                EventRegistrationStatus.CLOSED -> getString(R.string.label_registration_closed)
                EventRegistrationStatus.OPEN -> getString(
                    R.string.label_registration_open, DateUtils.formatDateTime(
                        this, registration.endDate.toInstant().toEpochMilli(),
                        DateUtils.FORMAT_ABBREV_TIME or DateUtils.FORMAT_SHOW_DATE or
                            DateUtils.FORMAT_NO_YEAR or DateUtils.FORMAT_SHOW_WEEKDAY or
                            DateUtils.FORMAT_SHOW_TIME
                    )
                )
                EventRegistrationStatus.ENDED -> getString(R.string.label_registration_ended)
                // checkNotNull throws IllegalStateException if a BEFORE registration has no
                // startDate.
                EventRegistrationStatus.BEFORE -> getString(
                    R.string.label_registration_before, DateUtils.formatDateTime(
                        this, checkNotNull(registration.startDate).toInstant().toEpochMilli(),
                        DateUtils.FORMAT_ABBREV_TIME or DateUtils.FORMAT_SHOW_DATE or
                            DateUtils.FORMAT_NO_YEAR or DateUtils.FORMAT_SHOW_WEEKDAY or
                            DateUtils.FORMAT_SHOW_TIME
                    )
                )
            }
            // The chip is shown only while registration is OPEN. The other states show only the
            // text label.
            if (registration.registrationStatus == EventRegistrationStatus.OPEN) {
                // Clears any listener from an earlier population. A new listener is attached only
                // for UNREGISTERED users.
                registerChip.setOnClickListener(null)
                if (registration.status == UserRegistrationStatus.UNREGISTERED) {
                    registerChip.setOnClickListener(
                        RegisterClickListener(destination, calendarItem, usageReporter)
                    )
                }

                registerChip.text =
                    if (registration.status == UserRegistrationStatus.REGISTERED) {
                        getString(R.string.label_registered)
                    } else {
                        getString(R.string.label_register)
                    }
                // REGISTERED is shown in green. Every other status is shown in gray.
                val stateColorResId =
                    if (registration.status == UserRegistrationStatus.REGISTERED) R.color.green5 else R.color.gray7
                registerChip.isVisible = true
                // View.setOnClickListener marks a view clickable even when given null. This
                // assignment, made after it, is what leaves the chip non-clickable for any status
                // other than UNREGISTERED.
                registerChip.isClickable = registration.status == UserRegistrationStatus.UNREGISTERED
                registerChip.setTextColor(view.context.getColor(stateColorResId))
                registerChip.setChipBackgroundColorResource(stateColorResId)
            }

        }
    }

    // Date
    val startDate: TextView = ViewCompat.requireViewById(view, R.id.label_start_date)
    // The badge shows the short month name in the default locale, a newline, then the day of month
    // carrying ContextSpan. For example, an event starting 7 March in the system zone, with an
    // English locale, gives "Mar\n7" with the span on "7" only.
    val startSystemZoneDate = calendarItem.startDate.toSystemZone()
    val startLabelBuilder = SpannableStringBuilder()
    startLabelBuilder.append(
        startSystemZoneDate.month.getDisplayName(
            TextStyle.SHORT, Locale.getDefault()
        )
    )
    startLabelBuilder.append('\n')
    startLabelBuilder.append(
        startSystemZoneDate.dayOfMonth.toString(), ContextSpan(view.context), 0
    )
    // SpannedString copies the builder's text and spans into an immutable value before it is set
    // on the view.
    startDate.text = SpannedString(startLabelBuilder)

    // Title
    val title: TextView = ViewCompat.requireViewById(view, R.id.label_title)
    title.text = calendarItem.title
    title.setOnLongClickListener(
        ContentLongClickListener(
            usageReporter,
            title,
            calendarItem,
            eventItem
        )
    )

    // Date/Time
    val eventDate: TextView = ViewCompat.requireViewById(view, R.id.label_date)
    val dateLabelBuilder = SpannableStringBuilder()
    val date: String
    val startSystemZone = calendarItem.startDate.toSystemZone()
    val endSystemZone = calendarItem.endDate.toSystemZone()
    // All-day events show only the start date with its weekday, followed by the all-day text. The
    // end date and any times are not shown.
    if (calendarItem.isAllDay) {
        date = view.context.run {
            DateUtils.formatDateTime(
                this,
                startSystemZone.toInstant().toEpochMilli(),
                DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_WEEKDAY
            ) + ", " + getString(R.string.label_all_day)
        }
    } else {
        // formatDateRange writes parts shared by start and end only once. For example, an event on
        // a single day shows that date once, with a start–end time span.
        date = DateUtils.formatDateRange(
            view.context,
            startSystemZone.toInstant().toEpochMilli(),
            endSystemZone.toInstant().toEpochMilli(),
            DateUtils.FORMAT_ABBREV_TIME or DateUtils.FORMAT_SHOW_DATE or
                DateUtils.FORMAT_SHOW_WEEKDAY or DateUtils.FORMAT_SHOW_TIME
        )
    }
    dateLabelBuilder.append(date)
    dateLabelBuilder.append('\n')
    // Marks where the add-to-calendar text begins, just after the date and its newline. Both spans
    // run from here to the end, so only the second line is colored and resized. For example, a
    // 20-character date gives start = 21.
    val start = dateLabelBuilder.length
    dateLabelBuilder.append(view.context.getString(R.string.label_add_to_calendar))
    dateLabelBuilder.setSpan(
        ForegroundColorSpan(view.context.getColor(R.color.lansavioBlue)), start,
        dateLabelBuilder.length, 0
    )
    dateLabelBuilder.setSpan(
        AbsoluteSizeSpan(
            view.context.resources.getDimension(R.dimen.text_size_add_to_calendar).toInt()
        ), start,
        dateLabelBuilder.length, 0
    )
    eventDate.text = SpannedString(dateLabelBuilder)
    // A tap anywhere on the date label calls addToCalendar. Its trailing lambda shows the
    // add-to-calendar error snackbar, anchored at bottom_navigation.
    eventDate.setOnClickListener {
        addToCalendar(view.context, calendarItem, usageReporter) {
            view.showSnackbar(R.string.error_add_to_calendar) {
                setAnchorView(R.id.bottom_navigation)
            }
        }
    }

    // Recurrence
    val recurrence = calendarItem.recurrence
    val recurrenceGroup: Group = ViewCompat.requireViewById(view, R.id.group_recurrence)
    // The recurrence row is hidden when the event does not repeat.
    recurrenceGroup.isGone = recurrence == null
    if (recurrence != null) {
        val recurrenceLabel = ViewCompat.requireViewById<TextView>(view, R.id.label_recurrence)
        val resources = view.context.resources
        // For every kind, interval 2 uses its own string with no count. Any other interval picks a
        // plural form by interval and also passes interval as the last format argument. Example:
        // daily every 3 calls getQuantityString(label_daily_recurrence, 3, 3).
        recurrenceLabel.text = when (recurrence) {
            is Recurrence.Daily -> recurrence.run {
                when (interval) {
                    2 -> resources.getString(R.string.label_two_daily_recurrence)
                    else -> resources.getQuantityString(
                        R.plurals.label_daily_recurrence,
                        interval,
                        interval
                    )
                }
            }
            is Recurrence.Weekly -> recurrence.run {
                // The weekday list is the first format argument, and interval comes after it.
                val weekDaysString = weekDays(daysOfWeek, resources)
                when (interval) {
                    2 -> resources.getString(R.string.label_two_weekly_recurrence, weekDaysString)
                    else -> resources.getQuantityString(
                        R.plurals.label_weekly_recurrence,
                        interval,
                        weekDaysString,
                        interval
                    )
                }
            }
            is Recurrence.Monthly -> recurrence.run {
                val monthDays = daysOfMonth
                val monthWeekDayList = daysOfWeek
                // Explicit days of the month take precedence over weekday rules. If neither is
                // set, the plain monthly wording is used.
                if (monthDays != null) {
                    val ordinals = resources.getStringArray(R.array.ordinals)
                    // Each day number is used as an index into the ordinals array. For example,
                    // day 15 becomes ordinals[15]. A number beyond the array's size throws
                    // ArrayIndexOutOfBoundsException.
                    val monthDaysString = daysOfMonth(monthDays.map { ordinals[it as Int] }, resources)
                    when (interval) {
                        2 -> resources.getString(
                            R.string.label_two_month_day_recurrence,
                            monthDaysString
                        )
                        else -> resources.getQuantityString(
                            R.plurals.label_month_day_recurrence,
                            interval,
                            monthDaysString,
                            interval
                        )
                    }
                } else if (monthWeekDayList != null) {
                    // A null daysOfWeekPosition is treated as 1.
                    val monthWeekDays =
                        monthlyText(recurrence, monthWeekDayList, daysOfWeekPosition ?: 1, resources)
                    when (interval) {
                        2 -> resources.getString(
                            R.string.label_two_month_day_recurrence,
                            monthWeekDays
                        )
                        else -> resources.getQuantityString(
                            R.plurals.label_month_day_recurrence,
                            interval,
                            monthWeekDays,
                            interval
                        )
                    }
                } else {
                    when (interval) {
                        2 -> resources.getString(R.string.label_two_monthly_recurrence)
                        else -> resources.getQuantityString(
                            R.plurals.label_monthly_recurrence,
                            interval,
                            interval
                        )
                    }
                }
            }
            is Recurrence.Yearly -> recurrence.run {
                val yearMonths = months
                val yearWeekDayList = daysOfWeek
                // Yearly text takes one of three forms: months plus a weekday rule, months only,
                // or the plain yearly wording.
                if (yearMonths != null && yearWeekDayList != null) {
                    val monthWeekDays =
                        monthlyText(recurrence, yearWeekDayList, daysOfWeekPosition ?: 1, resources)
                    val monthList = monthsText(yearMonths, resources)
                    // The weekday phrase and the month list are combined into one phrase, which is
                    // then passed to the interval string.
                    val dayInMonth = resources.getString(
                        R.string.label_day_in_month,
                        monthWeekDays,
                        monthList
                    )
                    when (interval) {
                        2 -> resources.getString(R.string.label_two_year_month_recurrence, dayInMonth)
                        else -> resources.getQuantityString(
                            R.plurals.label_year_month_recurrence, interval, dayInMonth, interval
                        )
                    }
                } else if (yearMonths != null) {
                    val monthList = monthsText(yearMonths, resources)
                    when (interval) {
                        2 -> resources.getString(R.string.label_two_year_month_recurrence, monthList)
                        else -> resources.getQuantityString(
                            R.plurals.label_year_month_recurrence,
                            interval,
                            monthList,
                            interval
                        )
                    }
                } else {
                    when (interval) {
                        2 -> resources.getString(R.string.label_two_yearly_recurrence)
                        else -> resources.getQuantityString(
                            R.plurals.label_yearly_recurrence,
                            interval,
                            interval
                        )
                    }
                }
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    // Location
    val location: String? = calendarItem.location
    val locationAddress: String? = calendarItem.locationAddress
    // The location row is shown if either the place name or the address is present.
    val isLocationAvailable = (location != null || locationAddress != null)
    val locationGroup: Group = ViewCompat.requireViewById(view, R.id.group_location)
    locationGroup.isGone = !isLocationAvailable
    if (isLocationAvailable) {
        val locationLabel: TextView = ViewCompat.requireViewById(view, R.id.label_location)
        val labelBuilder = StringBuilder()
        if (location != null) {
            labelBuilder.append(location)
        }
        if (locationAddress != null) {
            labelBuilder.append('\n')
            labelBuilder.append(locationAddress)
        }
        locationLabel.text = labelBuilder.toString()
        // Any earlier click listener is removed first. A new one is attached only when a non-blank
        // address exists.
        locationLabel.setOnClickListener(null)
        // The address goes into a geo URI query at coordinates 0,0. Uri.encode escapes it, so "1
        // Main St" becomes "1%20Main%20St".
        if (!locationAddress.isNullOrBlank()) {
            locationLabel.setOnClickListener {
                openExternalUrl(view.context, "geo:0,0?q=" + Uri.encode(locationAddress), usageReporter) {
                    view.showSnackbar(R.string.error_opening_external_url) {
                        mentionBackgroundResId?.let { setAnchorView(it) }
                    }
                }
            }
        }
        // A long press hands both the address and the place name, either of which may be null, to
        // ReportLongClickListener.
        locationLabel.setOnLongClickListener(
            ReportLongClickListener
                (
                usageReporter,
                locationLabel,
                locationAddress,
                location,
                eventItem
            )
        )
    }

    // Video
    val videoString: String? = calendarItem.videoUrl
    val videoUrl: TextView = ViewCompat.requireViewById(view, R.id.label_video)
    // The video row is hidden when the event has no video URL.
    videoUrl.isGone = videoString == null
    if (videoString != null) {
        val videoBuilder = SpannableStringBuilder()
        videoBuilder.append(view.context.getString(R.string.label_event_video))
        videoBuilder.append('\n')
        // The URL is placed on the second line under the label, in gray6.
        videoBuilder.append(
            videoString, ForegroundColorSpan(view.context.getColor(R.color.gray6)), 0
        )
        videoUrl.text = SpannedString(videoBuilder)
        videoUrl.setOnClickListener {
            // The URL is passed through exactly as stored. The trailing lambda shows an error
            // snackbar, anchored at mentionBackgroundResId when that is non-null.
            openExternalUrl(view.context, videoString, usageReporter) {
                view.showSnackbar(R.string.error_opening_external_url) {
                    mentionBackgroundResId?.let { setAnchorView(it) }
                }
            }
        }
        // The last argument is 0 here and 1 in the phone row.
        videoUrl.setOnLongClickListener(
            LinkLongClickListener(usageReporter, videoUrl, videoString, eventItem, 0)
        )
    }

    // Phone
    val phoneString: String? = calendarItem.phoneNumber
    val phoneUrl: TextView = ViewCompat.requireViewById(view, R.id.label_phone)
    phoneUrl.isGone = phoneString == null
    if (phoneString != null) {
        val phoneBuilder = SpannableStringBuilder()
        phoneBuilder.append(view.context.getString(R.string.label_event_phone))
        phoneBuilder.append('\n')
        phoneBuilder.append(
            phoneString, ForegroundColorSpan(view.context.getColor(R.color.gray6)), 0
        )
        phoneUrl.text = SpannedString(phoneBuilder)
        phoneUrl.setOnClickListener {
            // The number is added to the tel: scheme as stored, without encoding.
            openExternalUrl(view.context, "tel:$phoneString", usageReporter) {
                view.showSnackbar(R.string.error_opening_external_url) {
                    mentionBackgroundResId?.let { setAnchorView(it) }
                }
            }
        }
        phoneUrl.setOnLongClickListener(
            LinkLongClickListener(usageReporter, phoneUrl, phoneString, eventItem, 1)
        )
    }
}

/**
 * Suspends until the user picks an answer in the RSVP popup or the popup closes. It returns YES,
 * MAYBE or NO for the three buttons and null for any other dismissal.
 */
private suspend fun awaitRsvpSelection(
    view: View,
    anchor: View,
    calendarItem: CalendarItem,
): EventAttendance? {
    // The menu is built on the root view of the card's hierarchy.
    val contextMenu = RsvpContextMenu(view.rootView as ViewGroup)
    // For recurring events, the three buttons use the series wording instead of the single-event
    // wording.
    val isSeriesEvent = calendarItem.recurrence != null
    return suspendCancellableCoroutine<EventAttendance?> { continuation ->
        val buttonGoing: MaterialButton =
            ViewCompat.requireViewById(contextMenu.popup.contentView, R.id.button_going)
        buttonGoing.text = if (isSeriesEvent) {
            anchor.context.getString(R.string.label_attendance_going_series)
        } else {
            anchor.context.getString(R.string.label_attendance_going)
        }
        buttonGoing.setOnClickListener {
            // The continuation is resumed before the popup is dismissed, so the continuation is
            // already inactive when onDismiss checks it.
            continuation.resume(EventAttendance.YES)
            contextMenu.popup.dismiss()
        }
        val buttonMaybe: MaterialButton =
            ViewCompat.requireViewById(contextMenu.popup.contentView, R.id.button_maybe)
        buttonMaybe.text = if (isSeriesEvent) {
            anchor.context.getString(R.string.label_attendance_maybe_series)
        } else {
            anchor.context.getString(R.string.label_attendance_maybe)
        }
        buttonMaybe.setOnClickListener {
            continuation.resume(EventAttendance.MAYBE)
            contextMenu.popup.dismiss()
        }
        val buttonNotGoing: MaterialButton =
            ViewCompat.requireViewById(contextMenu.popup.contentView, R.id.button_not_going)
        buttonNotGoing.text = if (isSeriesEvent) {
            anchor.context.getString(R.string.label_attendance_not_going_series)
        } else {
            anchor.context.getString(R.string.label_attendance_not_going)
        }
        buttonNotGoing.setOnClickListener {
            continuation.resume(EventAttendance.NO)
            contextMenu.popup.dismiss()
        }
        contextMenu.popup.show(anchor, gravity = Gravity.BOTTOM or Gravity.START)
        // The isActive check lets a plain dismissal resume with null, while a dismissal that
        // follows a button choice is skipped. Without it, a second resume would throw
        // IllegalStateException.
        contextMenu.popup.onDismiss = {
            if (continuation.isActive) {
                continuation.resume(null)
            }
        }
        // If the awaiting coroutine is cancelled, for example because its lifecycle scope ends,
        // the popup is closed.
        continuation.invokeOnCancellation { contextMenu.popup.dismiss() }
    }
}

/**
 * [populateEvent] as the feed's event holders call it: a dismissed RSVP menu (no answer) changes
 * nothing.
 */
internal fun setupEventView(
    feedItemViewHolder: ViewCreatedListener?,
    itemView: View,
    event: EventItem,
    usageReporter: UsageReporter,
    bottomNavigationViewId: Int?,
    updateAttendance: (EventAttendance) -> Unit,
    updateEventGuestCount: suspend (Int) -> Unit,
) = populateEvent(
    feedItemViewHolder, itemView, event, usageReporter, bottomNavigationViewId,
    { attendance -> attendance?.let(updateAttendance) }, updateEventGuestCount,
)
