/*
 * Holds a single non-null FeedItemKind, with equality, hash and text form derived from that value
 * alone; the JsonClass annotation asks Moshi to generate its adapter.
 */
package com.lansavio.repository.network.mobileapi.dtos;

import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonClass;

@JsonClass(
        generateAdapter = true
)
public final class FlagFeedItemRequestDto {
    public final FeedItemKind itemKind;

    public FlagFeedItemRequestDto(FeedItemKind itemKind) {
        super();
        // A null kind throws here, so itemKind is never null afterwards.
        Intrinsics.checkNotNullParameter(itemKind, "itemKind");
        this.itemKind = itemKind;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof FlagFeedItemRequestDto)) {
            return false;
        } else {
            FlagFeedItemRequestDto otherDto = (FlagFeedItemRequestDto) other;
            // Enum constants are singletons, so reference comparison is enough.
            return this.itemKind == otherDto.itemKind;
        }
    }

    @Override
    public int hashCode() {
        return this.itemKind.hashCode();
    }

    @Override
    public String toString() {
        return "FlagFeedItemRequestDto(itemKind=" + this.itemKind + ')';
    }
}
