package unnamed;

import java.util.List;

/**
 * A recurrence that repeats on chosen days of the week, with the rule it came from.
 */
public interface RecurrenceDetails {
    String getRule();

    List daysOfWeek();

    boolean isEveryDayOfWeek();

    boolean isWeekdaysOnly();

    boolean isWeekendsOnly();
}
