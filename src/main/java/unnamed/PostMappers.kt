/*
 * Turns the network DTOs for posts, permissions, calendar items and prayers into the app's models,
 * and post targets back into permission DTOs. Most mappers are whens over DTO enums. Unknown
 * values become null for actions, targets and attendance, but throw for prayer kinds, recipients
 * and contents. Calendar mapping parses ISO date text with ZonedDateTime. It builds the recurrence
 * from an RRULE string through toRecurrence, which splits the rule into key-value pairs and hands
 * day lists to parseWeekdays and parseFirstInteger.
 */
package unnamed

import com.lansavio.repository.models.assets.CroppedAmberImage
import com.lansavio.repository.models.assets.CroppingDimensions
import com.lansavio.repository.models.calendar.CalendarItem
import com.lansavio.repository.models.calendar.EventAttendance
import com.lansavio.repository.models.calendar.Recurrence
import com.lansavio.repository.models.calendar.Rsvp
import com.lansavio.repository.models.calendar.registration.EventRegistration
import com.lansavio.repository.models.calendar.registration.UserRegistrationStatus
import com.lansavio.repository.models.post.prayer.Prayer
import com.lansavio.repository.models.post.prayer.PrayerContent
import com.lansavio.repository.models.post.prayer.PrayerRecipient
import com.lansavio.repository.network.mobileapi.dtos.CalendarItemDto
import com.lansavio.repository.network.mobileapi.dtos.EventAttendanceStatus
import com.lansavio.repository.network.mobileapi.dtos.EventUserRegistrationStatus
import com.lansavio.repository.network.mobileapi.dtos.PrayerKind as PrayerKindDto
import com.lansavio.repository.network.mobileapi.dtos.PrayerContent as PrayerContentDto
import com.lansavio.repository.network.mobileapi.dtos.PrayerRecipient as PrayerRecipientDto
import java.time.DayOfWeek
import java.time.Month
import java.time.ZonedDateTime
import com.lansavio.repository.models.bible.Reference
import com.lansavio.repository.models.post.PostAction
import com.lansavio.repository.models.post.PostTarget
import com.lansavio.repository.models.post.UserPostAudience
import com.lansavio.repository.network.mobileapi.dtos.AccountKind
import com.lansavio.repository.network.mobileapi.dtos.PostPermissionDto
import com.lansavio.repository.network.mobileapi.dtos.PostUpdatePermissionDto
import com.lansavio.repository.network.mobileapi.dtos.ReferenceDto
import com.lansavio.repository.network.mobileapi.dtos.PostAction as PostActionDto
import com.lansavio.repository.network.mobileapi.dtos.UserPostAudience as UserPostAudienceDto

// Mappers between the post DTOs and the post models.

fun ReferenceDto.toReference(): Reference = Reference(raw, url, rendered)

/** An action this app does not know gives null. */
fun PostActionDto.toPostAction(): PostAction? = when (this) {
    PostActionDto.edit -> PostAction.EDIT
    PostActionDto.delete -> PostAction.DELETE
    PostActionDto.reply -> PostAction.REPLY
    PostActionDto.replyAsGroup -> PostAction.REPLY_AS_GROUP
    PostActionDto.react -> PostAction.REACT
    PostActionDto.pin -> PostAction.PIN
    PostActionDto.unknown -> null
}

/** Null when the audience or membership is absent or unknown, or the destination is neither. */
fun PostPermissionDto.toPostTarget(): PostTarget? = when (destinationKind) {
    // For a user destination only minUserAudience is read; minMembershipKind is ignored.
    AccountKind.user -> when (minUserAudience) {
        UserPostAudienceDto.neighbors -> PostTarget.MyLansavio(UserPostAudience.NEIGHBORS)
        UserPostAudienceDto.everyone -> PostTarget.MyLansavio(UserPostAudience.EVERYONE)
        UserPostAudienceDto.unknown, null -> null
    }
    // For a group destination only minMembershipKind is read; a null one gives no target.
    AccountKind.group -> minMembershipKind?.let { AccountMapper.toMembershipKind(it) }?.let { PostTarget.Group(it) }
    AccountKind.unknown -> null
}

/**
 * A user target fills only the audience and leaves the membership null, while a group target fills
 * only the membership and leaves the audience null.
 */
fun PostTarget.toPostPermissionDto(): PostPermissionDto = when (this) {
    is PostTarget.MyLansavio -> PostPermissionDto(
        AccountKind.user,
        when (audience) {
            UserPostAudience.EVERYONE -> UserPostAudienceDto.everyone
            UserPostAudience.NEIGHBORS -> UserPostAudienceDto.neighbors
        },
        null,
    )
    is PostTarget.Group -> PostPermissionDto(AccountKind.group, null, AccountMapper.toGroupMembershipKind(membership))
    else -> throw NoWhenBranchMatchedException()
}

/** Only a group target carries an update permission. */
fun PostTarget?.toPostUpdatePermissionDto(): PostUpdatePermissionDto? =
    if (this is PostTarget.Group) PostUpdatePermissionDto(AccountKind.group, AccountMapper.toGroupMembershipKind(membership)) else null

/** Parses a comma separated list of day codes such as "MO,-1SU" into days of the week. */
fun parseWeekdays(value: String): List<DayOfWeek> = value.split(',').map { part ->
    when (part.filter { it.isLetter() }) {
        "MO" -> DayOfWeek.MONDAY
        "TU" -> DayOfWeek.TUESDAY
        "WE" -> DayOfWeek.WEDNESDAY
        "TH" -> DayOfWeek.THURSDAY
        "FR" -> DayOfWeek.FRIDAY
        "SA" -> DayOfWeek.SATURDAY
        "SU" -> DayOfWeek.SUNDAY
        else -> throw IllegalArgumentException("Parsed illegal day of week: $part")
    }
}

/** The first number (digits and '-') in a comma separated list, or null. */
fun parseFirstInteger(value: String): Int? =
    value.split(',').mapNotNull { part -> part.filter { it.isDigit() || it == '-' }.takeIf { it.isNotBlank() }?.toInt() }.firstOrNull()

/**
 * The recurrence of an RRULE such as "FREQ=WEEKLY;INTERVAL=2;BYDAY=MO,WE". A weekly rule without
 * days repeats on the weekday of the event's start; a frequency this app does not know gives null.
 */
fun toRecurrence(rule: String, start: ZonedDateTime): Recurrence? {
    val ruleValues = LinkedHashMap<String, String>()
    for (part in rule.split(';')) {
        // When a key appears twice, the last value wins. A part with no '=' is stored with itself
        // as both key and value, because substringBefore and substringAfter return the whole
        // string when the delimiter is missing.
        ruleValues[part.substringBefore("=")] = part.substringAfter("=")
    }
    // INTERVAL defaults to 1, and a non-numeric value throws NumberFormatException. For example,
    // "FREQ=WEEKLY;INTERVAL=2;BYDAY=MO,WE" gives interval 2 on Monday and Wednesday.
    val intervalCount = ruleValues["INTERVAL"]?.toInt() ?: 1
    // getValue throws NoSuchElementException when the rule has no FREQ part, so FREQ is required
    // and every other key is optional. For monthly and yearly rules, the set position comes from
    // BYSETPOS, or else from the first signed number in BYDAY: "BYDAY=-1SU" gives Sunday with
    // position -1. BYMONTH numbers go through Month.of, so 1 is January and a value outside 1 to
    // 12 throws.
    return when (ruleValues.getValue("FREQ")) {
        "WEEKLY" -> Recurrence.Weekly(intervalCount, rule, ruleValues["BYDAY"]?.let { parseWeekdays(it) } ?: listOf(start.dayOfWeek))
        "MONTHLY" -> Recurrence.Monthly(
            intervalCount,
            rule,
            ruleValues["BYDAY"]?.let { parseWeekdays(it) },
            ruleValues["BYSETPOS"]?.toInt() ?: ruleValues["BYDAY"]?.let { parseFirstInteger(it) },
            ruleValues["BYMONTHDAY"]?.split(',')?.map { it.toInt() },
        )
        "DAILY" -> Recurrence.Daily(intervalCount, rule)
        "YEARLY" -> Recurrence.Yearly(
            intervalCount,
            rule,
            ruleValues["BYDAY"]?.let { parseWeekdays(it) },
            ruleValues["BYSETPOS"]?.toInt() ?: ruleValues["BYDAY"]?.let { parseFirstInteger(it) },
            ruleValues["BYMONTH"]?.split(',')?.map { Month.of(it.toInt()) },
        )
        else -> null
    }
}

/**
 * Start and end must be ISO zoned text. A cover photo must carry its cropping dimensions, and a
 * registration its register-by date.
 */
fun CalendarItemDto.toCalendarItem(): CalendarItem = CalendarItem(
    id,
    title,
    ZonedDateTime.parse(start),
    ZonedDateTime.parse(end),
    allDay,
    location,
    locationAddress,
    description,
    coverPhoto?.let {
        val dimensions = it.croppingDimensions
        CroppedAmberImage(it.image.toAmberImage(), CroppingDimensions(dimensions.x, dimensions.y, dimensions.width, dimensions.height))
    },
    videoUrl,
    phoneNumber,
    recurrence?.let { toRecurrence(it.rule, ZonedDateTime.parse(start)) },
    rsvp?.let {
        // An unknown or missing attending status keeps the RSVP with a null attendance, and a
        // missing guest count becomes 1.
        Rsvp(
            when (it.attendingStatus) {
                EventAttendanceStatus.yes -> EventAttendance.YES
                EventAttendanceStatus.no -> EventAttendance.NO
                EventAttendanceStatus.maybe -> EventAttendance.MAYBE
                EventAttendanceStatus.unknown, null -> null
            },
            it.respondByDate?.let { date -> ZonedDateTime.parse(date) },
            it.allowGuests,
            it.guestCount ?: 1,
        )
    },
    registration?.let {
        // Anything but registered, including an unknown status, counts as unregistered. The start
        // date is parsed only when present, while the register-by date is parsed in every case.
        EventRegistration(
            if (it.userStatus == EventUserRegistrationStatus.registered) UserRegistrationStatus.REGISTERED else UserRegistrationStatus.UNREGISTERED,
            it.isOpen,
            it.registerStartDate?.let { date -> ZonedDateTime.parse(date) },
            ZonedDateTime.parse(it.registerByDate),
        )
    },
)

/** The model constant of the same name; an unknown one throws. */
fun PrayerRecipientDto.toPrayerRecipient(): PrayerRecipient =
    if (this == PrayerRecipientDto.unknown) throw IllegalStateException("Unknown type encountered $this")
    else PrayerRecipient.valueOf(name.replace(Regex("([a-z0-9])([A-Z])"), "$1_$2").uppercase())

/** The model constant of the same name; an unknown one throws. */
fun PrayerContentDto.toPrayerContent(): PrayerContent =
    if (this == PrayerContentDto.unknown) throw IllegalStateException("Unknown type encountered $this")
    else PrayerContent.valueOf(name.replace(Regex("([a-z0-9])([A-Z])"), "$1_$2").uppercase())

/**
 * Only a petition reads the content; an intercession or a blessing reads only the recipient; the
 * other kinds are shared instances. An unknown kind throws.
 */
fun toPrayer(kind: PrayerKindDto, recipient: PrayerRecipientDto?, content: PrayerContentDto?): Prayer = when (kind) {
    // A petition needs both a recipient and a content; !! throws NullPointerException when either
    // is null. The enum mappers above put an underscore before each inner capital and then
    // uppercase the name, so a constant named someName maps to SOME_NAME.
    PrayerKindDto.petition -> Prayer.Petition(recipient!!.toPrayerRecipient(), content!!.toPrayerContent())
    PrayerKindDto.intercession -> Prayer.Intercession(recipient!!.toPrayerRecipient())
    PrayerKindDto.blessing -> Prayer.Blessing(recipient!!.toPrayerRecipient())
    // These kinds ignore the recipient and content arguments and return the model's shared
    // instance.
    PrayerKindDto.praise -> Prayer.Praise.instance
    PrayerKindDto.thanksgiving -> Prayer.Thanksgiving.instance
    PrayerKindDto.complaint -> Prayer.Complaint.instance
    PrayerKindDto.query -> Prayer.Query.instance
    PrayerKindDto.repentance -> Prayer.Repentance.instance
    PrayerKindDto.affirmation -> Prayer.Affirmation.instance
    PrayerKindDto.other -> Prayer.Other.instance
    PrayerKindDto.unknown -> throw IllegalStateException("Unknown kind encountered $kind")
}
