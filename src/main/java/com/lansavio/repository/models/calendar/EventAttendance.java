/*
 * Three attendance answers, YES, NO and MAYBE, with no other behavior.
 */
package com.lansavio.repository.models.calendar;

public enum EventAttendance {
    YES,
    NO,
    MAYBE
}
