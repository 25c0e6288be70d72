/*
 * Describes what a section draws in front, plus an optional alignment, and carries both through a
 * Parcel. The kind goes through writeParcelable, so its concrete ForegroundKind subclass is
 * recorded and restored. The alignment is written as a presence flag followed by the enum name.
 */
package com.lansavio.repository.models.featuredgroup.settings.section;

import android.os.Parcel;
import android.os.Parcelable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class Foreground implements Parcelable {
    @NotNull
    public final ForegroundKind kind;

    @Nullable
    public final SectionAlignment alignment;

    public Foreground(@NotNull ForegroundKind kind, @Nullable SectionAlignment alignment) {
        Intrinsics.checkNotNullParameter(kind, "kind");
        this.kind = kind;
        this.alignment = alignment;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(@NotNull Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Records the subclass name so that readParcelable can pick the matching subclass's
        // CREATOR.
        out.writeParcelable(kind, flags);
        // A flag of 0 means there is no alignment, and nothing else is written. A flag of 1 is
        // followed by the constant's name.
        if (alignment == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeString(alignment.name());
        }
    }

    @NotNull
    public static final Creator<Foreground> CREATOR = new Creator<Foreground>() {
        public Foreground createFromParcel(@NotNull Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new Foreground(
                    (ForegroundKind) parcel.readParcelable(Foreground.class.getClassLoader()),
                    parcel.readInt() == 0 ? null : Enum.valueOf(SectionAlignment.class, parcel.readString())
            );
        }

        public Foreground[] newArray(int size) {
            return new Foreground[size];
        }
    };

    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Foreground)) {
            return false;
        }
        Foreground other = (Foreground) obj;
        if (!Intrinsics.areEqual(kind, other.kind)) {
            return false;
        }
        if (alignment != other.alignment) {
            return false;
        }
        return true;
    }

    /**
     * This is a 31-multiplier chain over kind and alignment, using 0 when alignment is null,
     * consistent with equals.
     */
    public int hashCode() {
        int hashCode = kind.hashCode();
        hashCode = hashCode * 31 + (alignment == null ? 0 : alignment.hashCode());
        return hashCode;
    }

    @NotNull
    public String toString() {
        return "Foreground(kind=" + kind + ", alignment=" + alignment + ")";
    }
}
