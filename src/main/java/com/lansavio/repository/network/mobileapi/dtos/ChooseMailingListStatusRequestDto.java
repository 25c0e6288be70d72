/*
 * Immutable request body carrying one non-null TermStatus, with equality and hashing based only on
 * that status.
 */
package com.lansavio.repository.network.mobileapi.dtos;

import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class ChooseMailingListStatusRequestDto {
    public final TermStatus status;

    public ChooseMailingListStatusRequestDto(TermStatus termStatus) {
        // Null is rejected at construction, so hashCode can call status.hashCode() without a null
        // check.
        Intrinsics.checkNotNullParameter(termStatus, "status");
        this.status = termStatus;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChooseMailingListStatusRequestDto)) {
            return false;
        }
        // Statuses are compared with ==, so two requests are equal only when they hold the same
        // TermStatus reference.
        return this.status == ((ChooseMailingListStatusRequestDto) obj).status;
    }

    @Override
    public int hashCode() {
        return this.status.hashCode();
    }

    @Override
    public String toString() {
        return "ChooseMailingListStatusRequestDto(status=" + this.status + ')';
    }
}
