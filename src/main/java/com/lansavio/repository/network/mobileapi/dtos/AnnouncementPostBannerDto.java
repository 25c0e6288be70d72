/*
 * Immutable pairing of an integer asset id with a URL; the URL must be non-null, and equality,
 * hashing and text form use both fields.
 */
package com.lansavio.repository.network.mobileapi.dtos;

import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonClass;

@JsonClass(
        generateAdapter = true
)
public final class AnnouncementPostBannerDto {
    public final int assetId;
    public final String url;

    public AnnouncementPostBannerDto(int assetId, String url) {
        // Throws before any field is set if url is null.
        Intrinsics.checkNotNullParameter(url, "url");
        this.assetId = assetId;
        this.url = url;
    }

    public String toString() {
        return "AnnouncementPostBannerDto(assetId=" + this.assetId + ", url=" + this.url + ")";
    }

    public int hashCode() {
        // Combines as 31 * hash(assetId) + url hash; for assetId 2 that is 62 plus the url's hash.
        int assetIdHash = Integer.hashCode(this.assetId);
        return assetIdHash * 31 + this.url.hashCode();
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof AnnouncementPostBannerDto)) {
            return false;
        } else {
            AnnouncementPostBannerDto otherDto = (AnnouncementPostBannerDto)other;
            if (this.assetId != otherDto.assetId) {
                return false;
            } else if (!Intrinsics.areEqual(this.url, otherDto.url)) {
                return false;
            } else {
                return true;
            }
        }
    }
}
