/*
 * Wraps a single ranking change as a request body, with equality, hashing and text all taken from
 * that one field.
 */
package com.lansavio.repository.network.mobileapi.dtos;

import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class UpdateAccountRankingInActivityFeedRequestDto {

    public final AccountRankingChange rankingChange;

    public UpdateAccountRankingInActivityFeedRequestDto(AccountRankingChange rankingChange) {
        // Rejects a null change before the object exists, so hashCode and toString can dereference
        // the field without a check.
        Intrinsics.checkNotNullParameter(rankingChange, "rankingChange");
        this.rankingChange = rankingChange;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UpdateAccountRankingInActivityFeedRequestDto)) {
            return false;
        }
        UpdateAccountRankingInActivityFeedRequestDto dto = (UpdateAccountRankingInActivityFeedRequestDto) other;
        // Equality rests on reference identity of the two rankingChange values, tested with ==
        // rather than equals.
        return this.rankingChange == dto.rankingChange;
    }

    @Override
    public int hashCode() {
        return rankingChange.hashCode();
    }

    @Override
    public String toString() {
        return "UpdateAccountRankingInActivityFeedRequestDto(rankingChange=" + rankingChange + ')';
    }
}
