package com.lansavio.repository.network.mobileapi.dtos;

import unnamed.JsonClass;

@JsonClass(
        generateAdapter = false
)
public enum EventAttendanceStatus {
    yes,
    no,
    maybe,
    unknown;

    EventAttendanceStatus() {
    }
}
