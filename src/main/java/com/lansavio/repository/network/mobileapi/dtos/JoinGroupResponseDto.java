/*
 * Immutable response value holding the joined group and a flag, with value equality, hashing and
 * toString over both fields.
 */
package com.lansavio.repository.network.mobileapi.dtos;

import com.squareup.moshi.JsonClass;
import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class JoinGroupResponseDto {
    public final AccountDto group;

    public final boolean membershipKindHasChanged;

    public JoinGroupResponseDto(AccountDto group, boolean membershipKindHasChanged) {
        this.group = group;
        this.membershipKindHasChanged = membershipKindHasChanged;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof JoinGroupResponseDto)) {
                return false;
            } else {
                JoinGroupResponseDto that = (JoinGroupResponseDto)other;
                // areEqual tolerates null on either side, unlike calling equals on group directly.
                if (!Intrinsics.areEqual(this.group, that.group)) {
                    return false;
                } else {
                    return this.membershipKindHasChanged == that.membershipKindHasChanged;
                }
            }
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Unlike equals, this dereferences group, so it needs a non-null group; the generated
        // adapter never constructs one with a null group.
        int result = this.group.hashCode();
        int scaled = result * 31;
        boolean changed = this.membershipKindHasChanged;
        int changedHash;
        if (!changed) {
            changedHash = 0;
        } else {
            changedHash = 1;
        }

        // Example: a group hashing to 10 with the flag set gives 10 * 31 + 1 = 311, and with the
        // flag clear gives 310.
        result = scaled + changedHash;
        return result;
    }

    @Override
    public String toString() {
        return "JoinGroupResponseDto(group=" + this.group + ", membershipKindHasChanged=" + this.membershipKindHasChanged + ')';
    }
}
