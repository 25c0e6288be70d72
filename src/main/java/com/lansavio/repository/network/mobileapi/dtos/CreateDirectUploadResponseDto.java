/*
 * Immutable pair of upload strings, uploadId and uploadUri, with equality, hashing and text form
 * over both.
 */
package com.lansavio.repository.network.mobileapi.dtos;

import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class CreateDirectUploadResponseDto {
    public final String uploadId;
    public final String uploadUri;

    public CreateDirectUploadResponseDto(final String uploadId, final String uploadUri) {
        this.uploadId = uploadId;
        this.uploadUri = uploadUri;
    }

    public boolean equals (final Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CreateDirectUploadResponseDto)) {
            return false;
        } else {
            CreateDirectUploadResponseDto castObj = (CreateDirectUploadResponseDto)other;
            // Compares uploadId first and returns false without reading uploadUri when it differs.
            if (!Intrinsics.areEqual(this.uploadId, castObj.uploadId)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.uploadUri, castObj.uploadUri);
            }
        }
    }

    public int hashCode() {
        // Folds the two hashes with multiplier 31: for uploadId a (97) and uploadUri b (98) it
        // gives 97*31+98 = 3105; both fields must be non-null, since the constructor does not
        // check them.
        int result = this.uploadId.hashCode();
        result = result * 31 + this.uploadUri.hashCode();
        return result;
    }

    public String toString() {
        String uploadId = this.uploadId;
        return "CreateDirectUploadResponseDto(uploadId=" + uploadId + ", uploadUri=" + this.uploadUri + ")";
    }
}
