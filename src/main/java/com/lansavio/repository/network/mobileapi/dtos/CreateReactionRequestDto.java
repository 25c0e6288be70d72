/*
 * Carries the two values needed to create a reaction: the kind of feed item and the kind of
 * reaction. Both are required. The constructor rejects null for either, and equals, hashCode and
 * toString cover both fields.
 */
package com.lansavio.repository.network.mobileapi.dtos;

import com.squareup.moshi.JsonClass;
import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class CreateReactionRequestDto {

    public final FeedItemKind itemKind;
    public final ReactionKind reactionKind;

    public CreateReactionRequestDto(FeedItemKind itemKind, ReactionKind reactionKind) {
        // Failing fast on null means hashCode can dereference both fields without a check.
        Intrinsics.checkNotNullParameter(itemKind, "itemKind");
        Intrinsics.checkNotNullParameter(reactionKind, "reactionKind");
        this.itemKind = itemKind;
        this.reactionKind = reactionKind;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CreateReactionRequestDto)) {
            return false;
        } else {
            CreateReactionRequestDto other_ = (CreateReactionRequestDto)other;
            // Both fields are compared by reference with ==.
            if (this.itemKind != other_.itemKind) {
                return false;
            } else {
                return this.reactionKind == other_.reactionKind;
            }
        }
    }

    public int hashCode() {
        // Computes 31 * itemKind hash + reactionKind hash; for example, hashes 2 and 5 give 67.
        int result = this.itemKind.hashCode() * 31;
        return result + this.reactionKind.hashCode();
    }

    public String toString() {
        FeedItemKind itemKind = this.itemKind;
        ReactionKind reactionKind = this.reactionKind;
        return "CreateReactionRequestDto(itemKind=" + itemKind + ", reactionKind=" + reactionKind + ")";
    }
}
