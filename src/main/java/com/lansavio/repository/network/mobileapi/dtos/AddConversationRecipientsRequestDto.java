/*
 * Holds the account ids for a recipients request in one list, with equality, hash code and text
 * form based on that list's contents.
 */
package com.lansavio.repository.network.mobileapi.dtos;

import java.util.List;

import com.squareup.moshi.JsonClass;
import kotlin.jvm.internal.Intrinsics;

@JsonClass(
    generateAdapter = true
)
public final class AddConversationRecipientsRequestDto {
    public final List accountIds;
    
    public AddConversationRecipientsRequestDto(List accountIds) {
        super();
        this.accountIds = accountIds;
    }
    
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AddConversationRecipientsRequestDto)) return false;
        AddConversationRecipientsRequestDto that = (AddConversationRecipientsRequestDto) other;
        // areEqual compares with equals and tolerates nulls, so two lists with the same ids in the
        // same order match.
        if (!Intrinsics.areEqual(this.accountIds, that.accountIds)) return false;
        return true;
    }
    
    @Override
    public int hashCode() {
        // Expects accountIds to be non-null; the JSON adapter never constructs it with null.
        return this.accountIds.hashCode();
    }
    
    @Override
    public String toString() {
        return "AddConversationRecipientsRequestDto(accountIds=" + this.accountIds + ")";
    }
}
