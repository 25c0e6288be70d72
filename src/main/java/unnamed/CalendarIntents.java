package unnamed;

import android.content.Intent;
import android.provider.CalendarContract;

/** Builds the intent that offers an event to the device's calendar app. */
public final class CalendarIntents {
    private CalendarIntents() {
    }

    /**
     * Times are epoch milliseconds. The address is preferred to the place name as the location,
     * and a null rule leaves the event unrepeated.
     */
    public static Intent createCalendarEventIntent(String title, String description, long beginTime, long endTime,
                                                   boolean allDay, String rule, String location, String locationAddress) {
        Intent intent = new Intent(Intent.ACTION_INSERT)
                .setData(CalendarContract.Events.CONTENT_URI)
                .putExtra(CalendarContract.Events.TITLE, title)
                .putExtra(CalendarContract.Events.DESCRIPTION, description)
                .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, beginTime)
                .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endTime)
                .putExtra(CalendarContract.EXTRA_EVENT_ALL_DAY, allDay)
                .putExtra(CalendarContract.Events.EVENT_LOCATION, locationAddress != null ? locationAddress : location);
        if (rule != null) {
            intent.putExtra(CalendarContract.Events.RRULE, rule);
        }
        return intent;
    }
}
