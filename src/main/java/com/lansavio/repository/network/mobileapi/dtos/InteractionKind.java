package com.lansavio.repository.network.mobileapi.dtos;

import unnamed.JsonClass;

@JsonClass(generateAdapter = false)
public enum InteractionKind {
    call,
    email,
    conversation,
    hospitalVisit,
    homeVisit,
    /**
     * Constant names are the JSON strings; class_ ends in an underscore because class is a Java
     * keyword.
     */
    class_,
    course,
    unknown
}
