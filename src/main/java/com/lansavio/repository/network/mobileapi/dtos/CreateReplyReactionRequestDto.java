/*
 * Carries the single reaction kind used to react to a reply. The constructor rejects null, and
 * equality, hash code and text form all depend on that one field.
 */
package com.lansavio.repository.network.mobileapi.dtos;

import com.squareup.moshi.JsonClass;
import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class CreateReplyReactionRequestDto {

    public final ReactionKind reactionKind;

    public CreateReplyReactionRequestDto(ReactionKind reactionKind) {
        // Failing fast on null means hashCode can dereference the field without a check.
        Intrinsics.checkNotNullParameter(reactionKind, "reactionKind");
        this.reactionKind = reactionKind;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CreateReplyReactionRequestDto)) {
            return false;
        } else {
            CreateReplyReactionRequestDto other_ = (CreateReplyReactionRequestDto)other;
            // Compared by reference with ==.
            return this.reactionKind == other_.reactionKind;
        }
    }

    public int hashCode() {
        return this.reactionKind.hashCode();
    }

    public String toString() {
        ReactionKind reactionKind = this.reactionKind;
        return "CreateReplyReactionRequestDto(reactionKind=" + reactionKind + ")";
    }
}
