/*
 * Static checks that compare a recurrence's days as a set with a fixed group of days, so order and
 * repeats in daysOfWeek() don't matter.
 */
package unnamed;

import java.time.DayOfWeek;
import java.util.EnumSet;
import java.util.HashSet;

/**
 * The day-of-week checks every {@link RecurrenceDetails} shares.
 */
public final class RecurrenceDetailsDefaults {
    private RecurrenceDetailsDefaults() {
    }

    public static boolean isEveryDayOfWeek(RecurrenceDetails details) {
        return new HashSet<Object>(details.daysOfWeek()).equals(new HashSet<Object>(EnumSet.allOf(DayOfWeek.class)));
    }

    /**
     * Monday through Friday, all five, and no weekend day; a list holding only Monday to Thursday
     * gives false.
     */
    public static boolean isWeekdaysOnly(RecurrenceDetails details) {
        return new HashSet<Object>(details.daysOfWeek()).equals(new HashSet<Object>(EnumSet.range(DayOfWeek.MONDAY, DayOfWeek.FRIDAY)));
    }

    public static boolean isWeekendsOnly(RecurrenceDetails details) {
        return new HashSet<Object>(details.daysOfWeek()).equals(new HashSet<Object>(EnumSet.of(DayOfWeek.SATURDAY, DayOfWeek.SUNDAY)));
    }
}
