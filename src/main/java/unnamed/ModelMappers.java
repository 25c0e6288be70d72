/*
 * Static helpers that turn network dtos into app models and choose display resources and text. The
 * longest path is toCalendarItem: it parses the dto's zoned date strings and splits the recurrence
 * rule into a KEY=VALUE map. It hands BYDAY values to parseWeekdays and parseFirstInteger, then
 * builds the optional rsvp and registration parts. toPrayer and toPrayerRecipient turn dto enums
 * into model enums through sameNamed, which matches constants after rewriting camelCase names in
 * upper snake case. The other methods stand alone: Coil image-request helpers, reaction resource
 * lookups by ordinal, a presence formatter that reads the current clock, and an int clamp. There
 * are no fields, so no state is shared between calls.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.format.DateUtils;
import android.widget.ImageView;

import coil.target.ImageViewTarget;
import android.view.View;
import androidx.appcompat.content.res.AppCompatResources;
import coil.fetch.Fetcher;
import coil.request.ImageRequest;
import coil.size.DisplaySizeResolver;
import coil.size.SizeResolver;
import coil.size.ViewSizeResolver;
import coil.target.Target;
import coil.target.ViewTarget;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

import com.lansavio.mobile.R;
import com.lansavio.mobile.infrastructure.mention.MentionHelpers;
import com.lansavio.repository.feed.models.reaction.ReactionKind;
import com.lansavio.repository.models.assets.CroppedAmberImage;
import com.lansavio.repository.models.assets.CroppingDimensions;
import com.lansavio.repository.models.calendar.CalendarItem;
import com.lansavio.repository.models.calendar.EventAttendance;
import com.lansavio.repository.models.calendar.Recurrence;
import com.lansavio.repository.models.calendar.Rsvp;
import com.lansavio.repository.models.calendar.registration.EventRegistration;
import com.lansavio.repository.models.calendar.registration.UserRegistrationStatus;
import com.lansavio.repository.models.post.prayer.Prayer;
import com.lansavio.repository.network.mobileapi.dtos.CalendarItemDto;
import com.lansavio.repository.network.mobileapi.dtos.CroppedAmberImageDto;
import com.lansavio.repository.network.mobileapi.dtos.EventAttendanceStatus;
import com.lansavio.repository.network.mobileapi.dtos.EventRegistrationDto;
import com.lansavio.repository.network.mobileapi.dtos.EventUserRegistrationStatus;
import com.lansavio.repository.network.mobileapi.dtos.PrayerContent;
import com.lansavio.repository.network.mobileapi.dtos.PrayerKind;
import com.lansavio.repository.network.mobileapi.dtos.PrayerRecipient;
import com.lansavio.repository.network.mobileapi.dtos.RecurrenceDto;
import com.lansavio.repository.network.mobileapi.dtos.RsvpDto;
import com.lansavio.repository.network.mobileapi.dtos.UserActivityStatus;

import java.io.IOException;
import java.time.DayOfWeek;
import java.time.Instant;
import java.time.Month;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Holds only static methods and no fields; being abstract, it cannot be instantiated itself and
 * serves as a namespace for the mappers below.
 */
public abstract class ModelMappers {

    /**
     * Bounds value to the inclusive range, e.g. clamp(12, 0, 10) gives 10 and clamp(-3, 0, 10)
     * gives 0. The lower bound is tested first, so if minValue exceeds maxValue, values below
     * minValue give minValue and all others give maxValue: clamp(5, 10, 3) gives 10, clamp(20, 10,
     * 3) gives 3.
     */
    public static int clamp(int value, int minValue, int maxValue) {
        if (value < minValue) {
            return minValue;
        } else if (value > maxValue) {
            return maxValue;
        } else {
            return value;
        }
    }

    /**
     * Returns the handler registered on the request, or null if there is none.
     * Throws if the handler cannot accept the type of [data].
     */
    public static final Fetcher findRequestHandler(ImageRequest request, Object data) {
        // The request's fetcher is a Pair of the fetcher and the data class it accepts; with no
        // pair set, data is not inspected at all.
        Pair fetcher = request.getFetcher();
        if (fetcher == null) {
            return null;
        }
        Fetcher pair = (Fetcher) fetcher.getFirst();
        Class second = (Class) fetcher.getSecond();
        // isAssignableFrom accepts subclasses and implementations, so a fetcher registered for
        // CharSequence accepts a String, while one registered for String rejects a Uri.
        // data.getClass() is called here, so data must be non-null whenever the request carries a
        // fetcher.
        if (!second.isAssignableFrom(data.getClass())) {
            throw new IllegalStateException((pair.getClass().getName() + " cannot handle data with type " + data.getClass().getName() + ".").toString());
        } else {
            return pair;
        }
    }

    /**
     * Decides from the ordinal of the request's precision: ordinal 0 is never reusable, ordinal 1
     * always is, and ordinal 2 depends on how the size is resolved. Any other ordinal throws
     * NoWhenBranchMatchedException.
     */
    public static final boolean isTargetReusable(ImageRequest request) {
        boolean reusable;
        switch (request.getPrecision().ordinal()) {
            case 0:
                reusable = false;
                break;
            case 1:
                reusable = true;
                break;
            case 2:
                // Ordinal 2 returns directly instead of setting reusable; it answers true at once
                // only for an ImageView inside a ViewTarget whose size comes from that same view.
                Target target = request.getTarget();
                if (target instanceof ViewTarget) {
                    View view = ((ViewTarget) target).getView();

                    if (view instanceof ImageView) {
                        SizeResolver sizeResolver = request.getSizeResolver();
                        // The == comparison requires the resolver to measure the very view being
                        // loaded into; a ViewSizeResolver bound to another view falls through to
                        // the display check below.
                        if (sizeResolver instanceof ViewSizeResolver && ((ViewSizeResolver) sizeResolver).getView() == view) {
                            return true;
                        }
                    }
                }
                // Otherwise reusable only when the caller defined no size resolver of its own and
                // the effective resolver is a DisplaySizeResolver; every other combination gives
                // false.
                return request.getDefined().getSizeResolver() == null && request.getSizeResolver() instanceof DisplaySizeResolver;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // Reached only by ordinals 0 and 1, because each path of the ordinal 2 branch returns.
        return reusable;
    }

    /**
     * Precedence is: a non-null drawable wins; otherwise a non-null resId is loaded with the
     * request's context; only a null resId falls back to orElse. The request is used for nothing
     * but its context.
     */
    public static final Drawable resolveDrawable(ImageRequest request, Drawable drawable, Integer resId, Drawable orElse) {
        if (drawable == null) {
            if (resId != null) {
                // A resId of 0 yields null rather than orElse, e.g. (null, 0, X) returns null
                // while (null, null, X) returns X.
                if (resId == 0) {
                    drawable = null;
                } else {
                    drawable = AppCompatResources.getDrawable(request.getContext(), resId);
                }
            } else {
                drawable = orElse;
            }
        }
        return drawable;
    }

    /**
     * Parses a comma separated list of two-letter day codes (e.g. "MO,-1SU") into days of the week.
     */
    public static final List parseWeekdays(String value) throws IOException {
        // Splits on every comma with no limit, so "MO,,WE" gives an empty middle part and an empty
        // input gives one empty part; both end at the throw below.
        Iterable parts = StringsKt.split(value, new char[]{','}, false, 0);

        // Presized to the part count; results keep input order and duplicates, so "MO,MO" gives
        // [MONDAY, MONDAY].
        ArrayList days = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(parts, 10));
        for (String part : (Iterable<String>) parts) {
            StringBuilder letters = new StringBuilder();

            // Keeps only letters, which drops ordinal prefixes and spaces: "-1SU" becomes "SU" and
            // " 2WE" becomes "WE".
            for (int i = 0; i < part.length(); ++i) {
                char element = part.charAt(i);
                if (Character.isLetter(element)) {
                    letters.append(element);
                }
            }

            String dayCode = letters.toString();
            // Each case value is the String hashCode of the code tested inside it ("FR" is
            // 70*31+82 = 2252), and equals rules out other strings with the same hash. Matching is
            // case-sensitive, so "mo" is rejected.
            switch (dayCode.hashCode()) {
                case 2252: {
                    if (dayCode.equals("FR")) {
                        days.add(DayOfWeek.FRIDAY);
                        // continue skips the throw below; a hash match whose equals fails breaks
                        // out of the switch and reaches it.
                        continue;
                    }
                    break;
                }
                case 2466: {
                    if (dayCode.equals("MO")) {
                        days.add(DayOfWeek.MONDAY);
                        continue;
                    }
                    break;
                }
                case 2638: {
                    if (dayCode.equals("SA")) {
                        days.add(DayOfWeek.SATURDAY);
                        continue;
                    }
                    break;
                }
                case 2658: {
                    if (dayCode.equals("SU")) {
                        days.add(DayOfWeek.SUNDAY);
                        continue;
                    }
                    break;
                }
                case 2676: {
                    if (dayCode.equals("TH")) {
                        days.add(DayOfWeek.THURSDAY);
                        continue;
                    }
                    break;
                }
                case 2689: {
                    if (dayCode.equals("TU")) {
                        days.add(DayOfWeek.TUESDAY);
                        continue;
                    }
                    break;
                }
                case 2766: {
                    if (dayCode.equals("WE")) {
                        days.add(DayOfWeek.WEDNESDAY);
                        continue;
                    }
                    break;
                }
            }
            // Reached by every unmatched code, including an empty part; the message shows the raw
            // part with its prefix, e.g. "-1XX".
            throw new IllegalArgumentException("Parsed illegal day of week: " + part);
        }

        return days;
    }

    /**
     * Returns the first number (digits and '-') found in a comma separated list, or null.
     */
    public static final Integer parseFirstInteger(String value) throws IOException {
        // Every part is scanned and parsed even though only the first number is returned, so an
        // unparseable later part still throws.
        Iterable parts = StringsKt.split(value, new char[]{','}, false, 0);

        ArrayList numbers = new ArrayList<>();
        for (String part : (Iterable<String>) parts) {
            StringBuilder digits = new StringBuilder();

            // Keeps digits and '-' wherever they occur and drops the rest: "-1SU" becomes "-1",
            // "MO" becomes "" and "2WE" becomes "2".
            for (int i = 0; i < part.length(); ++i) {
                char element = part.charAt(i);
                boolean isNumberChar = Character.isDigit(element);
                if (!isNumberChar) {
                    isNumberChar = element == '-';
                }
                if (isNumberChar) {
                    digits.append(element);
                }
            }

            String number = digits.toString();
            // Parts with nothing kept are skipped instead of failing. Kept text that is not one
            // integer, such as "--" or "1-2", makes Integer.parseInt throw NumberFormatException.
            String nonBlank = StringsKt.isBlank(number) ? null : number;
            Integer parsed = nonBlank == null ? null : Integer.parseInt(nonBlank);
            if (parsed != null) {
                numbers.add(parsed);
            }
        }
        // Returns null when no part held a number, e.g. "MO,WE"; for "-1SU,2MO" the list is [-1,
        // 2] and -1 is returned.
        return (Integer) CollectionsKt.firstOrNull(numbers);
    }

    /**
     * Maps by ordinal, so the case order has to follow the declaration order of ReactionKind;
     * reordering or inserting a constant shifts every later icon. Ordinals above 5 throw
     * NoWhenBranchMatchedException.
     */
    public static final int getReactionIconRes(com.lansavio.repository.feed.models.reaction.ReactionKind which) {
        int obj;
        switch (which.ordinal()) {
            case 0:
                obj = R.drawable.ic_like;
                break;
            case 1:
                obj = R.drawable.ic_amen;
                break;
            case 2:
                obj = R.drawable.ic_prayer;
                break;
            case 3:
                obj = R.drawable.ic_agree;
                break;
            case 4:
                obj = R.drawable.ic_praise;
                break;
            case 5:
                obj = R.drawable.ic_stand_firm;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return obj;
    }

    /**
     * Uses the same ordinal order as getReactionIconRes, so the two switches change together;
     * shortLabel matters only for ordinal 4, and every other kind has a single label.
     */
    public static final int getReactionLabelRes(com.lansavio.repository.feed.models.reaction.ReactionKind which, boolean shortLabel) {
        int obj;
        switch (which.ordinal()) {
            case 0:
                obj = R.string.label_like;
                break;
            case 1:
                obj = R.string.label_amen;
                break;
            case 2:
                obj = R.string.label_praying;
                break;
            case 3:
                obj = R.string.label_agree;
                break;
            case 4:
                obj = shortLabel ? R.string.label_praise_short : R.string.label_praise;
                break;
            case 5:
                obj = R.string.label_stand_firm;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return obj;
    }

    /**
     * active gives a fixed string, passive a "recently active" text built from lastActive, and
     * away an "offline" text built from lastSeen; each time-based case falls back to a generic
     * string when its timestamp is null.
     */
    public static final String formatPresence(Context context, UserPresence presence) {
        String lastActiveText = presence.lastActive;
        // Both timestamps are parsed before the status is read, so a malformed lastSeen throws
        // DateTimeParseException even for an active user.
        ZonedDateTime lastActive = lastActiveText == null ? null : ZonedDateTime.parse(lastActiveText);
        String lastSeenText = presence.lastSeen;
        ZonedDateTime lastSeen = lastSeenText == null ? null : ZonedDateTime.parse(lastSeenText);
        UserActivityStatus status = presence.status;
        String text;
        // A null status makes this enum switch throw NullPointerException; the default branch
        // throws for any constant not listed.
        switch (status) {
            case active:
                text = context.getString(R.string.status_active);
                break;
            case passive:
                // getRelativeTimeSpanString with minimum resolution 0 and flags 0 measures
                // lastActive against the current time, giving text such as "5 minutes ago" that
                // fills the placeholder of the specific string.
                String recentlyActive = lastActive == null ? null : context.getString(R.string.status_recently_active_specific, DateUtils.getRelativeTimeSpanString(lastActive.toInstant().toEpochMilli(), Instant.now().toEpochMilli(), 0L, 0));
                if (recentlyActive == null) {
                    recentlyActive = context.getString(R.string.status_recently_active_generic);
                }

                text = recentlyActive;
                break;
            case away:
                String offline = null;
                if (lastSeen != null) {
                    // Only the time for today, otherwise the date with an abbreviated month
                    int flags = MentionHelpers.isToday(lastSeen)
                            ? DateUtils.FORMAT_SHOW_TIME
                            : DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_MONTH;
                    // formatDateTime renders the epoch milliseconds in the device's default time
                    // zone, not in lastSeen's own zone.
                    offline = context.getString(R.string.status_offline_specific, DateUtils.formatDateTime(context, lastSeen.toInstant().toEpochMilli(), flags));
                }
                if (offline == null) {
                    // Used only when lastSeen was null, since getString returns the formatted text
                    // otherwise.
                    offline = context.getString(R.string.status_offline_generic);
                }

                text = offline;
                break;
            default:
                throw new IllegalStateException("Unknown type encountered " + presence.status);
        }
        return text;
    }


    /**
     * start and end are parsed unconditionally, so both must be zoned date-time strings. Optional
     * parts stay null when their dto field is null, and a parse failure inside any of them
     * propagates out of the whole mapping instead of dropping only that part.
     */
    public static final CalendarItem toCalendarItem(CalendarItemDto dto) throws IOException {
        String id = dto.id;
        String title = dto.title;
        ZonedDateTime start = ZonedDateTime.parse(dto.start);
        ZonedDateTime end = ZonedDateTime.parse(dto.end);
        boolean allDay = dto.allDay;
        String location = dto.location;
        String locationAddress = dto.locationAddress;
        String description = dto.description;
        CroppedAmberImageDto coverPhotoDto = dto.coverPhoto;
        // A present cover photo must have non-null croppingDimensions; the four crop values are
        // copied field by field and the image goes through AppUtils.toAmberImage.
        CroppedAmberImage coverPhoto = coverPhotoDto == null ? null : new CroppedAmberImage(AppUtils.toAmberImage(coverPhotoDto.image), new CroppingDimensions(coverPhotoDto.croppingDimensions.x, coverPhotoDto.croppingDimensions.y, coverPhotoDto.croppingDimensions.width, coverPhotoDto.croppingDimensions.height));
        String videoUrl = dto.videoUrl;
        String phoneNumber = dto.phoneNumber;
        RecurrenceDto recurrenceDto = dto.recurrence;
        Recurrence recurrence = null;
        if (recurrenceDto != null) {
            String rule = recurrenceDto.rule;
            // Split the rule into KEY=VALUE pairs separated by ';'
            Iterable ruleParts = StringsKt.split(rule, new char[]{';'}, false, 0);

            // Sizes the map for the part count at the default load factor, with a floor of 16;
            // only allocation depends on this, not the result.
            int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(ruleParts, 10));
            if (capacity < 16) {
                capacity = 16;
            }

            LinkedHashMap ruleValues = new LinkedHashMap<>(capacity);
            for (String part : (Iterable<String>) ruleParts) {
                // A part without '=' becomes both key and value, because both substring calls fall
                // back to the whole part, and a repeated key keeps its last value.
                // "FREQ=WEEKLY;INTERVAL=2;BYDAY=MO,WE" gives {FREQ=WEEKLY, INTERVAL=2,
                // BYDAY=MO,WE}.
                ruleValues.put(StringsKt.substringBefore(part, "=", part), StringsKt.substringAfter(part, "=", part));
            }

            String interval = (String) ruleValues.get("INTERVAL");
            // INTERVAL defaults to 1 when absent; a present non-numeric value throws
            // NumberFormatException. The example above gives 2.
            int intervalCount = interval == null ? 1 : Integer.parseInt(interval);
            // getValue throws NoSuchElementException when FREQ is missing, e.g. for an empty rule
            // whose single empty part becomes the key "". A FREQ other than the four handled
            // values yields a null recurrence rather than an error.
            switch ((String) MapsKt.getValue(ruleValues, "FREQ")) {

                case "WEEKLY":
                    String weeklyByDay = (String) ruleValues.get("BYDAY");
                    // When BYDAY is absent, a weekly rule defaults to the weekday of the event
                    // start in the start's own time zone. The result therefore does not depend on
                    // when the mapping runs.
                    List weeklyDays = weeklyByDay == null ? CollectionsKt.listOf(start.getDayOfWeek()) : parseWeekdays(weeklyByDay);
                    // Every Recurrence keeps the raw rule beside its parsed fields; the example
                    // rule gives Weekly(2, rule, [MONDAY, WEDNESDAY]).
                    recurrence = new Recurrence.Weekly(intervalCount, rule, weeklyDays);
                    break;
                case "MONTHLY":
                    String monthlyByDay = (String) ruleValues.get("BYDAY");
                    // Unlike the weekly case, a missing BYDAY stays null here rather than taking
                    // the start's weekday.
                    List monthlyDays = monthlyByDay == null ? null : parseWeekdays(monthlyByDay);
                    String bySetPos = (String) ruleValues.get("BYSETPOS");
                    // An explicit BYSETPOS wins; otherwise the position comes from the first
                    // signed number inside BYDAY, so "BYDAY=-1SU" gives days [SUNDAY] and position
                    // -1.
                    Integer monthlySetPos = bySetPos == null ? null : Integer.parseInt(bySetPos);
                    if (monthlySetPos == null) {
                        // Reads the same BYDAY value as monthlyByDay, so the fallback runs only
                        // when BYDAY is present.
                        String byDay = (String) ruleValues.get("BYDAY");
                        monthlySetPos = byDay == null ? null : parseFirstInteger(byDay);
                    }
                    String byMonthDay = (String) ruleValues.get("BYMONTHDAY");
                    ArrayList daysOfMonth;
                    if (byMonthDay == null) {
                        daysOfMonth = null;
                    } else {
                        Iterable monthDayParts = StringsKt.split(byMonthDay, new char[]{','}, false, 0);

                        daysOfMonth = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(monthDayParts, 10));
                        for (String monthDay : (Iterable<String>) monthDayParts) {
                            // Entries must be plain integers, e.g. "1,15" gives [1, 15]; nothing
                            // is stripped here, so " 15" throws NumberFormatException.
                            daysOfMonth.add(Integer.valueOf(Integer.parseInt(monthDay)));
                        }
                    }

                    recurrence = new Recurrence.Monthly(intervalCount, rule, monthlyDays, monthlySetPos, daysOfMonth);
                    break;
                case "DAILY":
                    // Daily keeps only the interval and the raw rule; BYDAY and any other key are
                    // ignored.
                    recurrence = new Recurrence.Daily(intervalCount, rule);
                    break;


                case "YEARLY":
                    String yearlyByDay = (String) ruleValues.get("BYDAY");
                    // BYDAY and BYSETPOS follow the same precedence as in the monthly case.
                    List yearlyDays = yearlyByDay == null ? null : parseWeekdays(yearlyByDay);
                    String yearlyBySetPos = (String) ruleValues.get("BYSETPOS");
                    Integer yearlySetPos = yearlyBySetPos == null ? null : Integer.parseInt(yearlyBySetPos);
                    if (yearlySetPos == null) {
                        String byDay = (String) ruleValues.get("BYDAY");
                        yearlySetPos = byDay == null ? null : parseFirstInteger(byDay);
                    }

                    String byMonth = (String) ruleValues.get("BYMONTH");
                    ArrayList months;
                    if (byMonth == null) {
                        months = null;
                    } else {
                        Iterable monthParts = StringsKt.split(byMonth, new char[]{','}, false, 0);

                        months = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(monthParts, 10));
                        for (String month : (Iterable<String>) monthParts) {
                            // Entries are month numbers from 1 to 12, e.g. "3,12" gives [MARCH,
                            // DECEMBER]; Month.of throws DateTimeException outside that range.
                            months.add(Month.of(Integer.parseInt(month)));
                        }
                    }

                    recurrence = new Recurrence.Yearly(intervalCount, rule, yearlyDays, yearlySetPos, months);
                    break;
                default:
                    recurrence = null;
                    break;
            }

        }


        RsvpDto rsvpDto = dto.rsvp;
        Rsvp rsvp = null;
        if (rsvpDto != null) {
            EventAttendanceStatus attendingStatus = rsvpDto.attendingStatus;
            EventAttendance attendance = null;
            if (attendingStatus != null) {
                switch (attendingStatus) {
                    case yes:
                        attendance = EventAttendance.YES;
                        break;
                    case no:
                        attendance = EventAttendance.NO;
                        break;
                    case maybe:
                        attendance = EventAttendance.MAYBE;
                        break;
                    case unknown:
                        // unknown maps to null attendance, the same as a missing status.
                        attendance = null;
                        break;

                    default:
                        throw new NoWhenBranchMatchedException();
                }
            }

            String respondBy = rsvpDto.respondByDate;
            // Only the respond-by date is optional among the dates here; a present but malformed
            // value throws.
            ZonedDateTime respondByDate = respondBy == null ? null : ZonedDateTime.parse(respondBy);
            boolean allowGuests = rsvpDto.allowGuests;
            Integer guestCount = rsvpDto.guestCount;
            // A missing guestCount becomes 1, not 0; a present value, 0 included, is used as is.
            int guests = guestCount == null ? 1 : guestCount.intValue();
            rsvp = new Rsvp(attendance, respondByDate, allowGuests, guests);
        }

        EventRegistrationDto registrationDto = dto.registration;
        EventRegistration registration = null;
        if (registrationDto != null) {
            EventUserRegistrationStatus userStatus = registrationDto.userStatus;
            // Starts as UNREGISTERED so that a null status and unknown both keep it; only
            // registered changes it.
            UserRegistrationStatus registrationStatus = UserRegistrationStatus.UNREGISTERED;
            if (userStatus != null) {
                switch (userStatus) {

                    case registered:
                        registrationStatus = UserRegistrationStatus.REGISTERED;
                        break;
                    case unknown:
                        break;


                    default:
                        throw new NoWhenBranchMatchedException();
                }
            }

            boolean isOpen = registrationDto.isOpen;
            String str = registrationDto.registerStartDate;
            ZonedDateTime registerStart = str == null ? null : ZonedDateTime.parse(str);
            // Parsed without a null check, unlike registerStartDate, so this date is required
            // whenever a registration is present.
            ZonedDateTime registerBy = ZonedDateTime.parse(registrationDto.registerByDate);
            registration = new EventRegistration(registrationStatus, isOpen, registerStart, registerBy);
        }

        // An unrecognised FREQ leaves only recurrence null; the rest of the item still maps.
        return new CalendarItem(id, title, start, end, allDay, location, locationAddress, description, coverPhoto, videoUrl, phoneNumber, recurrence, rsvp, registration);
    }

    /**
     * Only petition reads content; intercession and blessing read only recipient; the other kinds
     * return shared singleton instances and never touch either argument, so those may be null
     * there.
     */
    public static final Prayer toPrayer(PrayerKind kind, PrayerRecipient recipient, PrayerContent content) {
        Prayer prayer;
        switch (kind) {
            case petition:
                // The recipient is converted before the content, so when both are unmappable the
                // recipient's error is the one thrown.
                com.lansavio.repository.models.post.prayer.PrayerRecipient petitionRecipient = toPrayerRecipient(recipient);
                com.lansavio.repository.models.post.prayer.PrayerContent prayerContent;
                // sameNamed finds the model constant by name and this switch then returns it; a
                // content with no same-named model constant throws inside sameNamed, and a model
                // constant not listed here reaches the default and throws.
                switch (sameNamed(com.lansavio.repository.models.post.prayer.PrayerContent.class, content)) {
                    case SOMETHING:
                        prayerContent = com.lansavio.repository.models.post.prayer.PrayerContent.SOMETHING;
                        break;
                    case HEALING:
                        prayerContent = com.lansavio.repository.models.post.prayer.PrayerContent.HEALING;
                        break;
                    case MERCY:
                        prayerContent = com.lansavio.repository.models.post.prayer.PrayerContent.MERCY;
                        break;
                    case JUSTICE:
                        prayerContent = com.lansavio.repository.models.post.prayer.PrayerContent.JUSTICE;
                        break;
                    case LOVE:
                        prayerContent = com.lansavio.repository.models.post.prayer.PrayerContent.LOVE;
                        break;
                    case JOY:
                        prayerContent = com.lansavio.repository.models.post.prayer.PrayerContent.JOY;
                        break;
                    case PEACE:
                        prayerContent = com.lansavio.repository.models.post.prayer.PrayerContent.PEACE;
                        break;
                    case PATIENCE:
                        prayerContent = com.lansavio.repository.models.post.prayer.PrayerContent.PATIENCE;
                        break;
                    case KINDNESS:
                        prayerContent = com.lansavio.repository.models.post.prayer.PrayerContent.KINDNESS;
                        break;
                    case GOODNESS:
                        prayerContent = com.lansavio.repository.models.post.prayer.PrayerContent.GOODNESS;
                        break;
                    case FAITHFULNESS:
                        prayerContent = com.lansavio.repository.models.post.prayer.PrayerContent.FAITHFULNESS;
                        break;
                    case GENTLENESS:
                        prayerContent = com.lansavio.repository.models.post.prayer.PrayerContent.GENTLENESS;
                        break;
                    case SELF_CONTROL:
                        prayerContent = com.lansavio.repository.models.post.prayer.PrayerContent.SELF_CONTROL;
                        break;
                    case PROVISION:
                        prayerContent = com.lansavio.repository.models.post.prayer.PrayerContent.PROVISION;
                        break;
                    case PROTECTION:
                        prayerContent = com.lansavio.repository.models.post.prayer.PrayerContent.PROTECTION;
                        break;
                    case CHASTITY:
                        prayerContent = com.lansavio.repository.models.post.prayer.PrayerContent.CHASTITY;
                        break;
                    case GENEROSITY:
                        prayerContent = com.lansavio.repository.models.post.prayer.PrayerContent.GENEROSITY;
                        break;
                    case MODESTY:
                        prayerContent = com.lansavio.repository.models.post.prayer.PrayerContent.MODESTY;
                        break;
                    case WISDOM:
                        prayerContent = com.lansavio.repository.models.post.prayer.PrayerContent.WISDOM;
                        break;
                    case RECONCILIATION:
                        prayerContent = com.lansavio.repository.models.post.prayer.PrayerContent.RECONCILIATION;
                        break;
                    case FAITH:
                        prayerContent = com.lansavio.repository.models.post.prayer.PrayerContent.FAITH;
                        break;
                    case SALVATION:
                        prayerContent = com.lansavio.repository.models.post.prayer.PrayerContent.SALVATION;
                        break;
                    case KNOWLEDGE:
                        prayerContent = com.lansavio.repository.models.post.prayer.PrayerContent.KNOWLEDGE;
                        break;
                    case INSIGHT:
                        prayerContent = com.lansavio.repository.models.post.prayer.PrayerContent.INSIGHT;
                        break;
                    case GRATITUDE:
                        prayerContent = com.lansavio.repository.models.post.prayer.PrayerContent.GRATITUDE;
                        break;
                    case FILLING_SPIRIT:
                        prayerContent = com.lansavio.repository.models.post.prayer.PrayerContent.FILLING_SPIRIT;
                        break;
                    case COMFORT:
                        prayerContent = com.lansavio.repository.models.post.prayer.PrayerContent.COMFORT;
                        break;
                    case COUNSEL:
                        prayerContent = com.lansavio.repository.models.post.prayer.PrayerContent.COUNSEL;
                        break;
                    case BOLDNESS:
                        prayerContent = com.lansavio.repository.models.post.prayer.PrayerContent.BOLDNESS;
                        break;
                    case COURAGE:
                        prayerContent = com.lansavio.repository.models.post.prayer.PrayerContent.COURAGE;
                        break;
                    case RIGHT_WORDS:
                        prayerContent = com.lansavio.repository.models.post.prayer.PrayerContent.RIGHT_WORDS;
                        break;
                    case KINGDOM:
                        prayerContent = com.lansavio.repository.models.post.prayer.PrayerContent.KINGDOM;
                        break;
                    case REVELATION:
                        prayerContent = com.lansavio.repository.models.post.prayer.PrayerContent.REVELATION;
                        break;
                    case SPIRITUAL_GIFTS:
                        prayerContent = com.lansavio.repository.models.post.prayer.PrayerContent.SPIRITUAL_GIFTS;
                        break;
                    case MIRACLE:
                        prayerContent = com.lansavio.repository.models.post.prayer.PrayerContent.MIRACLE;
                        break;
                    case FREEDOM:
                        prayerContent = com.lansavio.repository.models.post.prayer.PrayerContent.FREEDOM;
                        break;
                    case DELIVERANCE:
                        prayerContent = com.lansavio.repository.models.post.prayer.PrayerContent.DELIVERANCE;
                        break;
                    case SUCCESS:
                        prayerContent = com.lansavio.repository.models.post.prayer.PrayerContent.SUCCESS;
                        break;
                    case UNITY:
                        prayerContent = com.lansavio.repository.models.post.prayer.PrayerContent.UNITY;
                        break;
                    case HARMONY:
                        prayerContent = com.lansavio.repository.models.post.prayer.PrayerContent.HARMONY;
                        break;
                    case DISCERNMENT:
                        prayerContent = com.lansavio.repository.models.post.prayer.PrayerContent.DISCERNMENT;
                        break;
                    case DEEPER_RELATIONSHIP:
                        prayerContent = com.lansavio.repository.models.post.prayer.PrayerContent.DEEPER_RELATIONSHIP;
                        break;
                    case STRENGTH:
                        prayerContent = com.lansavio.repository.models.post.prayer.PrayerContent.STRENGTH;
                        break;
                    case ENDURANCE:
                        prayerContent = com.lansavio.repository.models.post.prayer.PrayerContent.ENDURANCE;
                        break;
                    case HELP:
                        prayerContent = com.lansavio.repository.models.post.prayer.PrayerContent.HELP;
                        break;
                    case PERSEVERANCE:
                        prayerContent = com.lansavio.repository.models.post.prayer.PrayerContent.PERSEVERANCE;
                        break;
                    case ESCAPE_TEMPTATION:
                        prayerContent = com.lansavio.repository.models.post.prayer.PrayerContent.ESCAPE_TEMPTATION;
                        break;
                    case FORGIVE_SINS:
                        prayerContent = com.lansavio.repository.models.post.prayer.PrayerContent.FORGIVE_SINS;
                        break;
                    default:
                        String unknownContent = "Unknown type encountered " + content;
                        throw new IllegalStateException(unknownContent);

                }

                Prayer.Petition petition;
                // The petition holds the converted recipient and content; no other kind keeps the
                // content.
                petition = new Prayer.Petition(petitionRecipient, prayerContent);
                prayer = petition;
                break;
            case intercession:
                Prayer.Intercession intercession = new Prayer.Intercession(toPrayerRecipient(recipient));
                prayer = intercession;
                break;


            case blessing:
                Prayer.Blessing blessing = new Prayer.Blessing(toPrayerRecipient(recipient));
                prayer = blessing;
                break;
            case praise:
                // Praise and the kinds below reuse one shared instance each instead of creating an
                // object per call.
                prayer = Prayer.Praise.instance;
                break;
            case thanksgiving:
                prayer = Prayer.Thanksgiving.instance;
                break;
            case complaint:
                prayer = Prayer.Complaint.instance;
                break;
            case query:
                prayer = Prayer.Query.instance;
                break;
            case repentance:
                prayer = Prayer.Repentance.instance;
                break;
            case affirmation:
                prayer = Prayer.Affirmation.instance;
                break;
            case other:
                prayer = Prayer.Other.instance;
                break;
            // unknown is a dto constant with no model form, so it is rejected with the kind in the
            // message; default covers any constant not listed.
            case unknown:
                String unknownKind = "Unknown kind encountered " + kind;
                throw new IllegalStateException(unknownKind);
            default:
                throw new NoWhenBranchMatchedException();
        }
        return prayer;
    }

    /**
     * Two-stage lookup, like the content mapping in toPrayer: sameNamed rewrites a name like
     * familyMember as FAMILY_MEMBER, then the switch returns that constant. Either stage throws
     * IllegalStateException for a value it cannot match.
     */
    public static final com.lansavio.repository.models.post.prayer.PrayerRecipient toPrayerRecipient(PrayerRecipient recipient) {
        com.lansavio.repository.models.post.prayer.PrayerRecipient result;
        switch (sameNamed(com.lansavio.repository.models.post.prayer.PrayerRecipient.class, recipient)) {
            case SOMEONE:
                result = com.lansavio.repository.models.post.prayer.PrayerRecipient.SOMEONE;
                break;
            case ME:
                result = com.lansavio.repository.models.post.prayer.PrayerRecipient.ME;
                break;
            case SPOUSE:
                result = com.lansavio.repository.models.post.prayer.PrayerRecipient.SPOUSE;
                break;
            case FAMILY_MEMBER:
                result = com.lansavio.repository.models.post.prayer.PrayerRecipient.FAMILY_MEMBER;
                break;
            case GROUP_MEMBER:
                result = com.lansavio.repository.models.post.prayer.PrayerRecipient.GROUP_MEMBER;
                break;
            case FRIEND:
                result = com.lansavio.repository.models.post.prayer.PrayerRecipient.FRIEND;
                break;
            case COWORKER:
                result = com.lansavio.repository.models.post.prayer.PrayerRecipient.COWORKER;
                break;
            case ACQUAINTANCE:
                result = com.lansavio.repository.models.post.prayer.PrayerRecipient.ACQUAINTANCE;
                break;
            case PUBLIC_FIGURE:
                result = com.lansavio.repository.models.post.prayer.PrayerRecipient.PUBLIC_FIGURE;
                break;
            case INSTITUTION:
                result = com.lansavio.repository.models.post.prayer.PrayerRecipient.INSTITUTION;
                break;
            case REGION:
                result = com.lansavio.repository.models.post.prayer.PrayerRecipient.REGION;
                break;
            case NATION:
                result = com.lansavio.repository.models.post.prayer.PrayerRecipient.NATION;
                break;
            case WORLD:
                result = com.lansavio.repository.models.post.prayer.PrayerRecipient.WORLD;
                break;
            case SOMETHING:
                result = com.lansavio.repository.models.post.prayer.PrayerRecipient.SOMETHING;
                break;
            default:
                throw new IllegalStateException("Unknown type encountered " + recipient);

        }

        return result;
    }


    /**
     * The constant of [modelClass] that carries the name of the dto constant [dto], the camelCase
     * JSON name written in upper snake case ("selfControl" gives SELF_CONTROL). A dto constant
     * without a model constant of that name throws IllegalStateException.
     */
    private static <E extends Enum<E>> E sameNamed(Class<E> modelClass, Enum<?> dto) {
        // Relies on the dto constant names being camelCase; the conversion below runs fresh on
        // every call, with no cache.
        String name = dto.name();
        // The four extra slots leave room for underscores; the builder grows if more are needed.
        StringBuilder upperSnake = new StringBuilder(name.length() + 4);
        for (int i = 0; i < name.length(); ++i) {
            char c = name.charAt(i);
            // An underscore goes before each uppercase letter except the first character, and
            // every character is upper-cased, so "fillingSpirit" and "FillingSpirit" both give
            // FILLING_SPIRIT. A name already in upper snake case, like "SELF_CONTROL", becomes
            // "S_E_L_F__C_O_N_T_R_O_L" and finds no match.
            if (Character.isUpperCase(c) && i > 0) {
                upperSnake.append('_');
            }
            upperSnake.append(Character.toUpperCase(c));
        }
        // Linear scan with an exact, case-sensitive comparison; the first constant whose name
        // matches is returned, and getEnumConstants is called again on every lookup.
        for (E constant : modelClass.getEnumConstants()) {
            if (constant.name().equals(upperSnake.toString())) {
                return constant;
            }
        }
        // Reached when no model constant has the converted name; the message shows the dto
        // constant, not the converted name.
        throw new IllegalStateException("Unknown type encountered " + dto);
    }

}
