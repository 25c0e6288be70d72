/*
 * Defines the possible foregrounds of a section: styled Text, a colored Icon, a TextAndIcon
 * pairing with a relative icon position, and a Hidden singleton. Each variant writes its own
 * fields to a Parcel and reads them back in the same order through its CREATOR. TextAndIcon nests
 * Text and Icon inline, so it calls their writeToParcel and CREATOR directly rather than
 * writeParcelable. The value variants define equals and hashCode over all of their fields, while
 * Hidden relies on identity.
 */
package com.lansavio.repository.models.featuredgroup.settings.section;

import android.os.Parcel;
import android.os.Parcelable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Foreground of the section kind.
 */
public abstract class ForegroundKind implements Parcelable {

    /**
     * Plain text represented by a string and the formatting properties.
     */
    public static final class Text extends ForegroundKind {
        /**
         * Size of the text.
         */
        public final float size;

        /**
         * Color of the text.
         */
        public final int color;

        /**
         * This is optional text. A null value passes through writeString and readString unchanged.
         */
        @Nullable
        public final String customText;

        /**
         * Shadow color of the text.
         */
        @Nullable
        public final Integer shadowColor;

        /**
         * No field is validated. Every value is accepted, including a null customText and a null
         * shadowColor.
         */
        public Text(float size, int color, @Nullable String customText, @Nullable Integer shadowColor) {
            this.size = size;
            this.color = color;
            this.customText = customText;
            this.shadowColor = shadowColor;
        }

        public Text(float size, int color, @Nullable String customText, @Nullable Integer shadowColor, int unusualParam) {
            this.size = size;
            this.color = color;
            this.customText = customText;
            this.shadowColor = shadowColor;
        }

        public int describeContents() {
            return 0;
        }

        /**
         * The order is size, color and customText, then a 0/1 flag for shadowColor, with the value
         * written only when it is present. Example: a shadowColor of 5 writes 1 and then 5, while
         * a null writes only 0.
         */
        public void writeToParcel(@NotNull Parcel out, int flags) {
            Intrinsics.checkNotNullParameter(out, "out");
            out.writeFloat(size);
            out.writeInt(color);
            out.writeString(customText);
            if (shadowColor == null) {
                out.writeInt(0);
            } else {
                out.writeInt(1);
                // Unboxes the Integer. This branch runs only when shadowColor is non-null.
                out.writeInt(shadowColor);
            }
        }

        @NotNull
        public static final Creator<Text> CREATOR = new Creator<Text>() {
            public Text createFromParcel(@NotNull Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Java evaluates the arguments left to right, so the reads happen in write order.
                // The flag read decides whether a fourth int is consumed.
                return new Text(parcel.readFloat(), parcel.readInt(), parcel.readString(), parcel.readInt() == 0 ? null : parcel.readInt());
            }

            public Text[] newArray(int size) {
                return new Text[size];
            }
        };

        public boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Text)) {
                return false;
            }
            Text other = (Text) obj;
            // The floats are compared boxed. NaN sizes therefore compare equal and 0.0f differs
            // from -0.0f, in step with Float.hashCode.
            if (!Intrinsics.areEqual((Object) this.size, (Object) other.size)) {
                return false;
            }
            if (this.color != other.color) {
                return false;
            }
            // areEqual treats two nulls as equal and otherwise calls equals on the first value.
            if (!Intrinsics.areEqual(this.customText, other.customText)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.shadowColor, other.shadowColor)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            // This expands to the usual 31-multiplier chain: ((size*31 + color)*31 +
            // customText)*31 + shadowColor. Objects.hashCode on the boxed color yields the color
            // itself, and a null counts as 0.
            int hashCode = (java.util.Objects.hashCode(this.color) + Float.hashCode(this.size) * 31) * 31;
            hashCode = (hashCode + (this.customText == null ? 0 : this.customText.hashCode())) * 31;
            hashCode = hashCode + (this.shadowColor == null ? 0 : this.shadowColor.hashCode());
            return hashCode;
        }

        @NotNull
        public String toString() {
            return "Text(size=" + this.size + ", color=" + this.color + ", customText=" + this.customText + ", shadowColor=" + this.shadowColor + ")";
        }
    }


    /**
     * An icon represented by a color.
     */
    public static final class Icon extends ForegroundKind {
        /**
         * Color of the icon.
         */
        public final int color;

        public Icon(int color) {
            this.color = color;
        }

        public int describeContents() {
            return 0;
        }

        /**
         * Icon's whole payload is one int, which createFromParcel reads back.
         */
        public void writeToParcel(@NotNull Parcel out, int flags) {
            Intrinsics.checkNotNullParameter(out, "out");
            out.writeInt(color);
        }

        @NotNull
        public static final Creator<Icon> CREATOR = new Creator<Icon>() {
            public Icon createFromParcel(@NotNull Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new Icon(parcel.readInt());
            }

            public Icon[] newArray(int size) {
                return new Icon[size];
            }
        };

        public boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Icon)) {
                return false;
            }
            Icon other = (Icon) obj;
            if (this.color != other.color) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            // Integer.hashCode returns the color value itself, which matches equals comparing only
            // color.
            int hashCode = Integer.hashCode(this.color);
            return hashCode;
        }

        @NotNull
        public String toString() {
            // Produces Icon(color=N), where N is the decimal color value.
            return new StringBuilder().append("Icon(color=").append(this.color).append(")").toString();
        }
    }


    /**
     * A combination of text and icon.
     */
    public static final class TextAndIcon extends ForegroundKind {
        @NotNull
        public final Text text;

        @NotNull
        public final Icon icon;

        @NotNull
        public final IconRelativePosition iconRelativePosition;

        /**
         * All three parts are required, and a null for any of them makes Intrinsics throw a
         * null-parameter exception.
         */
        public TextAndIcon(@NotNull Text text, @NotNull Icon icon, @NotNull IconRelativePosition iconRelativePosition) {
            Intrinsics.checkNotNullParameter(text, "text");
            Intrinsics.checkNotNullParameter(icon, "icon");
            Intrinsics.checkNotNullParameter(iconRelativePosition, "iconRelativePosition");
            this.text = text;
            this.icon = icon;
            this.iconRelativePosition = iconRelativePosition;
        }

        public int describeContents() {
            return 0;
        }

        /**
         * Text and Icon are written inline without class names, followed by the position's enum
         * name. createFromParcel must call Text.CREATOR, then Icon.CREATOR, then read the name, in
         * this same order.
         */
        public void writeToParcel(@NotNull Parcel out, int flags) {
            Intrinsics.checkNotNullParameter(out, "out");
            text.writeToParcel(out, flags);
            icon.writeToParcel(out, flags);
            out.writeString(iconRelativePosition.name());
        }

        @NotNull
        public static final Creator<TextAndIcon> CREATOR = new Creator<TextAndIcon>() {
            public TextAndIcon createFromParcel(@NotNull Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // The arguments are evaluated in the same order as the writes. Reordering them
                // would read the Icon's bytes as Text fields.
                return new TextAndIcon(Text.CREATOR.createFromParcel(parcel), Icon.CREATOR.createFromParcel(parcel), Enum.valueOf(IconRelativePosition.class, parcel.readString()));
            }

            public TextAndIcon[] newArray(int size) {
                return new TextAndIcon[size];
            }
        };

        public boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof TextAndIcon)) {
                return false;
            }
            TextAndIcon other = (TextAndIcon) obj;
            // Delegates to Text.equals and Icon.equals, so nested value equality decides the
            // result.
            if (!Intrinsics.areEqual(this.text, other.text)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.icon, other.icon)) {
                return false;
            }
            if (this.iconRelativePosition != other.iconRelativePosition) {
                return false;
            }
            return true;
        }

        /**
         * This is a 31-multiplier chain over text, icon and position, all of which are non-null
         * after the constructor's checks.
         */
        public int hashCode() {
            int hashCode = this.text.hashCode();
            hashCode = hashCode * 31 + this.icon.hashCode();
            hashCode = hashCode * 31 + this.iconRelativePosition.hashCode();
            return hashCode;
        }

        @NotNull
        public String toString() {
            return "TextAndIcon(text=" + this.text + ", icon=" + this.icon + ", iconRelativePosition=" + this.iconRelativePosition + ")";
        }
    }


    /**
     * The section is not visible.
     */
    public static final class Hidden extends ForegroundKind {
        /**
         * This is the shared singleton, with no equals override, so it compares by identity.
         * createFromParcel returns this same instance.
         */
        public static final Hidden INSTANCE = new Hidden();

        public int describeContents() {
            return 0;
        }

        public void writeToParcel(@NotNull Parcel out, int flags) {
            Intrinsics.checkNotNullParameter(out, "out");
            // Writes a marker int that createFromParcel reads and discards, keeping the Parcel
            // position aligned.
            out.writeInt(1);
        }

        @NotNull
        public static final Creator<Hidden> CREATOR = new Creator<Hidden>() {
            public Hidden createFromParcel(@NotNull Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return INSTANCE;
            }

            public Hidden[] newArray(int size) {
                return new Hidden[size];
            }
        };

    }
}
