package com.lansavio.repository.network.mobileapi.dtos;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = false)
public enum InteractionKind {
    call,
    email,
    conversation,
    hospitalVisit,
    homeVisit,
    /**
     * Constant names are the JSON strings; class_ ends in an underscore because class is a Java
     * keyword, so its JSON string "class" is given by @Json.
     */
    @Json(name = "class")
    class_,
    course,
    unknown
}
