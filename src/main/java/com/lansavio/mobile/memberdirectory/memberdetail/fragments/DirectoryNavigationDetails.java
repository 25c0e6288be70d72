/*
 * Value holder for the navigationType string carried by chmsNavigation commands, which the Moshi
 * adapter fills in. Equality, hash and text form all depend on navigationType alone, so two
 * instances with the same type are equal, including when both types are null.
 */
package com.lansavio.mobile.memberdirectory.memberdetail.fragments;

import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class DirectoryNavigationDetails {

    public final String navigationType;

    public DirectoryNavigationDetails(String navigationType) {
        this.navigationType = navigationType;
    }

    @Override

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DirectoryNavigationDetails)) {
            return false;
        }
        DirectoryNavigationDetails dirDetails = (DirectoryNavigationDetails) obj;
        if (!Intrinsics.areEqual(this.navigationType, dirDetails.navigationType)) {
            return false;
        }
        return true;
    }

    @Override

    public int hashCode() {
        String navigationType = this.navigationType;
        // A null type hashes to 0, which matches equals treating two nulls as equal.
        return navigationType == null ? 0 : navigationType.hashCode();
    }

    @Override
    public String toString() {
        return "DirectoryNavigationDetails(navigationType=" + this.navigationType + ")";
    }
}
