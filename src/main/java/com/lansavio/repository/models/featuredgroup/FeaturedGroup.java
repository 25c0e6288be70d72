/*
 * Pairs a group account with its optional custom settings and carries both through an Android
 * Parcel. The group is written inline without a type header, so createFromParcel must read it
 * first through Account.Group.CREATOR. The settings follow through writeParcelable, which records
 * the concrete class, so a Website or Custom value comes back as the same variant, and null comes
 * back as null.
 */
package com.lansavio.repository.models.featuredgroup;

import android.os.Parcel;
import android.os.Parcelable;

import com.lansavio.repository.models.accounts.Account;
import com.lansavio.repository.models.featuredgroup.settings.SettingsKind;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class FeaturedGroup implements Parcelable {
    @NotNull
    public final Account.Group group;

    /**
     * The custom settings for the group.
     */
    @Nullable
    public final SettingsKind settingsKind;

    public FeaturedGroup(@NotNull Account.Group group, @Nullable SettingsKind settingsKind) {
        Intrinsics.checkNotNullParameter(group, "group");
        this.group = group;
        this.settingsKind = settingsKind;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(@NotNull Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The group is written before the settings, and the reader depends on this order because
        // the group's bytes carry no type marker.
        group.writeToParcel(out, flags);
        // A null settingsKind is allowed here and is read back as null.
        out.writeParcelable(settingsKind, flags);
    }

    @NotNull
    public static final Creator<FeaturedGroup> CREATOR = new Creator<FeaturedGroup>() {
        public FeaturedGroup createFromParcel(@NotNull Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new FeaturedGroup(
                    Account.Group.CREATOR.createFromParcel(parcel),
                    (SettingsKind) parcel.readParcelable(FeaturedGroup.class.getClassLoader())
            );
        }

        public FeaturedGroup[] newArray(int size) {
            return new FeaturedGroup[size];
        }
    };

    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FeaturedGroup)) {
            return false;
        }
        FeaturedGroup other = (FeaturedGroup) obj;
        if (!Intrinsics.areEqual(group, other.group)) {
            return false;
        }
        if (!Intrinsics.areEqual(settingsKind, other.settingsKind)) {
            return false;
        }
        return true;
    }

    /**
     * This is a standard 31-multiplier chain over both fields, using 0 when the settings are
     * absent, and it agrees with equals.
     */
    public int hashCode() {
        int hashCode = group.hashCode();
        hashCode = hashCode * 31 + (settingsKind == null ? 0 : settingsKind.hashCode());
        return hashCode;
    }

    @NotNull
    public String toString() {
        return "FeaturedGroup(group=" + group + ", settingsKind=" + settingsKind + ")";
    }
}
