/*
 * Account attached to a push payload: a required display name and an optional avatar URL,
 * compared, hashed and printed by value.
 */
package com.lansavio.mobile.notifications.push.data;

import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonClass;

/**
 * generateAdapter = true pairs this class with NotificationAccountDtoJsonAdapter, which requires
 * name to be present and non-null.
 */
@JsonClass(generateAdapter = true)
public final class NotificationAccountDto {
    /** The display name of the account. */
    public final String name;

    /** Optional avatar URL of the account. */
    public final String avatarUrl;

    /**
     * A null name throws here; avatarUrl may be null.
     */
    public NotificationAccountDto(String name, String avatarUrl) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
        this.avatarUrl = avatarUrl;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NotificationAccountDto)) {
            return false;
        }
        NotificationAccountDto notificationAccountDto = (NotificationAccountDto) other;
        if (!Intrinsics.areEqual(name, notificationAccountDto.name)) {
            return false;
        }
        return Intrinsics.areEqual(avatarUrl, notificationAccountDto.avatarUrl);
    }

    /**
     * A null avatarUrl contributes 0, so the hash is then name.hashCode() * 31.
     */
    public int hashCode() {
        int nameHash = name.hashCode();
        int avatarUrlHash = avatarUrl == null ? 0 : avatarUrl.hashCode();
        return (nameHash * 31) + avatarUrlHash;
    }

    public String toString() {
        return "NotificationAccountDto(name=" + name + ", avatarUrl=" + avatarUrl + ")";
    }
}
