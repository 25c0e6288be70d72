/*
 * Top-level push notification payload holding a title, a body, a kind, a link URL, the
 * notification and user ids, optional message details and the source account. The kind is read
 * from the JSON key notificationKind through the @Json annotation on its constructor parameter.
 * Equality, hashing and toString cover all eight fields, and message is the only one allowed to be
 * null.
 */
package com.lansavio.mobile.notifications.push.data;

import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

/**
 * Represents a push notification payload.
 */
@JsonClass(generateAdapter = true)
public final class PushNotificationDto {
    /** The title of the notification. */
    public final String title;

    /** The body text of the notification. */
    public final String body;

    /** The notification kind. */
    public final NotificationKind kind;

    /** The Lansavio URL of the notification. */
    public final String lansavioUrl;

    /** The ID of this notification. */
    public final long notificationId;

    /** The ID of the user. */
    public final long userId;

    /** The message details, if any. */
    public final NotificationMessageDto message;

    /** The source of the notification. */
    public final NotificationAccountDto source;

    public PushNotificationDto(String title,
                               String body,
                               @Json(name = "notificationKind") NotificationKind kind,
                               String lansavioUrl,
                               long notificationId,
                               long userId,
                               NotificationMessageDto message,
                               NotificationAccountDto source) {
        // title, body, kind, lansavioUrl and source must be non-null or this throws; message may
        // be null. The two ids are primitives and cannot be null.
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(body, "body");
        Intrinsics.checkNotNullParameter(kind, "kind");
        Intrinsics.checkNotNullParameter(lansavioUrl, "lansavioUrl");
        Intrinsics.checkNotNullParameter(source, "source");
        this.title = title;
        this.body = body;
        this.kind = kind;
        this.lansavioUrl = lansavioUrl;
        this.notificationId = notificationId;
        this.userId = userId;
        // message is the one nullable reference: it stays null for payloads without message
        // details, and equals and hashCode both handle that case.
        this.message = message;
        this.source = source;
    }

    /**
     * Builds a new instance purely from the arguments without reading any of this object's fields,
     * so every value must be passed. The call goes through the constructor and its null checks.
     */
    public final PushNotificationDto copy(String title,
                                          String body,
                                          @Json(name = "notificationKind") NotificationKind kind,
                                          String lansavioUrl,
                                          long notificationId,
                                          long userId,
                                          NotificationMessageDto message,
                                          NotificationAccountDto source) {
        return new PushNotificationDto(title, body, kind, lansavioUrl, notificationId, userId, message, source);
    }

    /**
     * Compares all eight fields: kind by identity, which is exact for enum constants; the ids by
     * ==; and message through areEqual, so two null messages count as equal.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PushNotificationDto)) {
            return false;
        }
        PushNotificationDto pushNotificationDto = (PushNotificationDto) other;
        if (!Intrinsics.areEqual(title, pushNotificationDto.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(body, pushNotificationDto.body)) {
            return false;
        }
        if (kind != pushNotificationDto.kind) {
            return false;
        }
        if (!Intrinsics.areEqual(lansavioUrl, pushNotificationDto.lansavioUrl)) {
            return false;
        }
        if (notificationId != pushNotificationDto.notificationId) {
            return false;
        }
        if (userId != pushNotificationDto.userId) {
            return false;
        }
        if (!Intrinsics.areEqual(message, pushNotificationDto.message)) {
            return false;
        }
        return Intrinsics.areEqual(source, pushNotificationDto.source);
    }

    public int hashCode() {
        // 31-multiplier chain in field order. A null message contributes 0, and Long.hashCode
        // folds each id into an int as (int) (v ^ (v >>> 32)), so notificationId = 5 contributes
        // 5.
        int result = (((((((((((((title.hashCode() * 31) + body.hashCode()) * 31) + kind.hashCode()) * 31) + lansavioUrl.hashCode()) * 31) + Long.hashCode(notificationId)) * 31) + Long.hashCode(userId)) * 31) + (message == null ? 0 : message.hashCode())) * 31) + source.hashCode();
        return result;
    }

    public String toString() {
        // Prints every field, with the nested DTOs rendered through their own toString.
        StringBuilder inherited = new StringBuilder("PushNotificationDto(title=" + title + ", body=" + body + ", kind=" + kind + ", lansavioUrl=" + lansavioUrl + ", notificationId=" + notificationId + ", userId=" + userId + ", message=" + message + ", source=" + source + ")");
        return inherited.toString();
    }
}
