/*
 * Static tables that turn enum ordinals into small case numbers for switch statements; an ordinal
 * with no assigned entry reads as 0.
 */
package unnamed;

import com.lansavio.repository.models.calendar.EventAttendance;
import com.lansavio.repository.network.mobileapi.dtos.EventAttendanceStatus;
import com.lansavio.repository.network.mobileapi.dtos.EventUserRegistrationStatus;

public abstract class EventAttendanceSwitchMap {
    public static final int[] $SwitchMap$com$lansavio$repository$network$mobileapi$dtos$EventAttendanceStatus;
    public static final int[] $SwitchMap$com$lansavio$repository$models$calendar$EventAttendance;

    static {
        // Sized to the enum's value count; yes, no, maybe and unknown map to 1 through 4 by
        // ordinal, so the mapping does not depend on declaration order.
        int[] statusMap = new int[EventAttendanceStatus.values().length];
        statusMap[EventAttendanceStatus.yes.ordinal()] = 1;
        statusMap[EventAttendanceStatus.no.ordinal()] = 2;
        statusMap[EventAttendanceStatus.maybe.ordinal()] = 3;
        statusMap[EventAttendanceStatus.unknown.ordinal()] = 4;
        $SwitchMap$com$lansavio$repository$network$mobileapi$dtos$EventAttendanceStatus = statusMap;
        int[] attendanceMap = new int[EventAttendance.values().length];
        // Filled by fixed positions rather than ordinal(), so the first three EventAttendance
        // constants map to 1, 2 and 3 and the enum needs at least three values.
        attendanceMap[0] = 1;
        attendanceMap[1] = 2;
        attendanceMap[2] = 3;
        int[] registrationMap = new int[EventUserRegistrationStatus.values().length];
        registrationMap[EventUserRegistrationStatus.registered.ordinal()] = 1;
        registrationMap[EventUserRegistrationStatus.unknown.ordinal()] = 2;
        $SwitchMap$com$lansavio$repository$models$calendar$EventAttendance = attendanceMap;
    }
}
