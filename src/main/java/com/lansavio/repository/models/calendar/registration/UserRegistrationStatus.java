package com.lansavio.repository.models.calendar.registration;

/**
 * Providing a version of the registration status from the user's perspective.
 *
 * This status is based on the user's registration status.
 */
public enum UserRegistrationStatus {
    /**
     * EventRegistration parcels these by name, so a renamed constant fails Enum.valueOf on read.
     */
    REGISTERED,
    UNREGISTERED
}
