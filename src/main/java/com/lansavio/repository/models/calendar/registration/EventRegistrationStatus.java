package com.lansavio.repository.models.calendar.registration;

/**
 * Providing a version of the registration status from the user's perspective.
 *
 * This status is based on both the end and startDate of registration, as well as whether the event is open for registration and not if they have registered.
 */
public enum EventRegistrationStatus {
	/**
	 * Produced by EventRegistration.getRegistrationStatus, where CLOSED takes precedence over
	 * ENDED and BEFORE.
	 */
	CLOSED,
	OPEN,
	ENDED,
	BEFORE
}
