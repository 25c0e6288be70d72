/*
 * Models a featured group's settings as one of two sealed variants. Website is a stateless
 * singleton. Custom holds a logo size, a layout, a row style and an ordered list of sections. Each
 * variant parcels itself and is read back by its own CREATOR, which writeParcelable and
 * readParcelable select by the recorded class name.
 */
package com.lansavio.repository.models.featuredgroup.settings;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Different settings kinds for the Featured Group with custom logic.
 */
public abstract sealed class SettingsKind implements Parcelable permits SettingsKind.Website, SettingsKind.Custom {


    /**
     * Configured by the website.
     */
    public static final class Website extends SettingsKind {
        /**
         * This is the shared singleton. Unparceling returns this same object, so identity
         * comparison still holds after a Parcel round trip.
         */
        public static final Website INSTANCE = new Website();

        public int describeContents() {
            return 0;
        }

        public void writeToParcel(@NotNull Parcel out, int flags) {
            Intrinsics.checkNotNullParameter(out, "out");
            // Writes a single marker int. createFromParcel reads and discards it, so the two sides
            // must stay paired to keep later reads aligned.
            out.writeInt(1);
        }

        @NotNull
        public static final Creator<Website> CREATOR = new Creator<Website>() {
            public Website createFromParcel(@NotNull Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return INSTANCE;
            }

            public Website[] newArray(int size) {
                return new Website[size];
            }
        };

    }


    /**
     * Configured by the Church Admin.
     */
    public static final class Custom extends SettingsKind {
        public final float logoSize;

        @NotNull
        public final Layout layout;

        @NotNull
        public final RowStyle rowStyle;

        @NotNull
        public final List sections;

        /**
         * The constructor null-checks layout and rowStyle. sections is stored by reference,
         * without a copy.
         */
        public Custom(float logoSize, @NotNull Layout layout, @NotNull RowStyle rowStyle, @NotNull List sections) {
            super();
            Intrinsics.checkNotNullParameter(layout, "layout");
            Intrinsics.checkNotNullParameter(rowStyle, "rowStyle");
            this.logoSize = logoSize;
            this.layout = layout;
            this.rowStyle = rowStyle;
            this.sections = sections;
        }

        public int describeContents() {
            return 0;
        }

        /**
         * The write order is logoSize, the layout name, the row style name, the section count, and
         * then each section with its class name via writeParcelable. Every element must be
         * Parcelable, or the cast throws ClassCastException.
         */
        public void writeToParcel(@NotNull Parcel out, int flags) {
            Intrinsics.checkNotNullParameter(out, "out");
            out.writeFloat(logoSize);
            out.writeString(layout.name());
            out.writeString(rowStyle.name());
            out.writeInt(sections.size()); Iterator iterator = sections.iterator();
            while (iterator.hasNext()) {
                out.writeParcelable((Parcelable) iterator.next(), flags);
            }
        }

        @NotNull
        public static final Creator<Custom> CREATOR = new Creator<Custom>() {
            public Custom createFromParcel(@NotNull Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                float logoSize = parcel.readFloat();
                // Enums travel by name, so renaming a Layout or RowStyle constant makes earlier
                // parcels fail in Enum.valueOf.
                Layout layout = Enum.valueOf(Layout.class, parcel.readString());
                RowStyle rowStyle = Enum.valueOf(RowStyle.class, parcel.readString());
                // The count read back sizes the list and bounds the loop. Each section is restored
                // through the class recorded at write time. Example: two sections written give a
                // count of 2, followed by two readParcelable calls that return them in their
                // original order.
                int count = parcel.readInt();
                ArrayList sections = new ArrayList(count);
                for (int i = 0; i != count; i++) {
                    sections.add(parcel.readParcelable(Custom.class.getClassLoader()));
                }
                return new Custom(logoSize, layout, rowStyle, sections);
            }

            public Custom[] newArray(int size) {
                return new Custom[size];
            }
        };

        public boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Custom)) {
                return false;
            }
            Custom other = (Custom) obj;
            // The floats are compared boxed. As a result, NaN equals NaN while 0.0f and -0.0f
            // differ, which agrees with Float.hashCode below.
            if (!Intrinsics.areEqual((Object) logoSize, (Object) other.logoSize)) {
                return false;
            }
            if (layout != other.layout) {
                return false;
            }
            if (rowStyle != other.rowStyle) {
                return false;
            }
            // List equality is order-sensitive, so the same sections in a different order are
            // unequal.
            if (!Intrinsics.areEqual(sections, other.sections)) {
                return false;
            }
            return true;
        }

        /**
         * This chain covers the same four fields as equals, in the same order.
         */
        public int hashCode() {
            int hashCode = Float.hashCode(logoSize);
            hashCode = hashCode * 31 + layout.hashCode();
            hashCode = hashCode * 31 + rowStyle.hashCode();
            hashCode = hashCode * 31 + sections.hashCode();
            return hashCode;
        }

        @NotNull
        public String toString() {
            return "Custom(logoSize=" + logoSize + ", layout=" + layout + ", rowStyle=" + rowStyle + ", sections=" + sections + ")";
        }
    }
}
