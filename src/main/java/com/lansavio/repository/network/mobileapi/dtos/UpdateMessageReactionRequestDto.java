/*
 * Holds the single text reaction sent when a message reaction is updated, with value-based
 * equality, hashing and a readable string form.
 */
package com.lansavio.repository.network.mobileapi.dtos;

import com.squareup.moshi.JsonClass;
import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class UpdateMessageReactionRequestDto {
    public final String textReaction;

    public UpdateMessageReactionRequestDto(String textReaction) {

        // Rejects null before storing it, which lets hashCode dereference textReaction without a
        // check.
        Intrinsics.checkNotNullParameter(textReaction, "textReaction");
        this.textReaction = textReaction;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        else if (!(other instanceof UpdateMessageReactionRequestDto)) return false;
        else {
            UpdateMessageReactionRequestDto that = (UpdateMessageReactionRequestDto)other;
            // Two instances are equal exactly when their textReaction strings are equal, which
            // matches hashCode.
            return Intrinsics.areEqual(this.textReaction, that.textReaction);
        }
    }

    @Override
    public int hashCode() {
        return this.textReaction.hashCode();
    }

    @Override
    public String toString() {
        return "UpdateMessageReactionRequestDto(textReaction=" + this.textReaction + ')';
    }
}
