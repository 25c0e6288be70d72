/*
 * Builds, once when the class loads, an array that maps each EventAttendance ordinal to a case
 * number starting at 1, so a switch over attendance can index the array instead of comparing
 * constants.
 */
package unnamed;

import com.lansavio.repository.models.calendar.EventAttendance;
import com.lansavio.repository.models.calendar.registration.EventRegistrationStatus;

// Switch lookup tables for the calendar enums, indexed by ordinal
public abstract class CalendarSwitchMaps {
    public static final int[] $SwitchMap$com$lansavio$repository$models$calendar$EventAttendance;

    static {
        // Sized by values().length so every ordinal has a slot; ordinals 0 to 2 map to 1 to 3, and
        // any later slot keeps 0, which no case uses.
        int[] attendanceMap = new int[EventAttendance.values().length];
        attendanceMap[0] = 1;
        attendanceMap[1] = 2;
        attendanceMap[2] = 3;
        $SwitchMap$com$lansavio$repository$models$calendar$EventAttendance = attendanceMap;
        int[] registrationStatusMap = new int[EventRegistrationStatus.values().length];
        registrationStatusMap[0] = 1;
        registrationStatusMap[1] = 2;
        registrationStatusMap[2] = 3;
        registrationStatusMap[3] = 4;
    }
}
