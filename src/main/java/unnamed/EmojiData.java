/*
 * Immutable value pairing an emoji string with its category kind. Equality, hashing and printing
 * all use both fields, so matching pairs collapse to one entry in sets and map keys.
 */
package unnamed;

import com.lansavio.repository.models.emoji.EmojiCategoryKind;

import kotlin.jvm.internal.Intrinsics;

public final class EmojiData {
    public final String value;
    public final EmojiCategoryKind categoryKind;

    public EmojiData(String value, EmojiCategoryKind categoryKind) {
        // A null argument throws here, so the fields are never null and hashCode can dereference
        // them directly.
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(categoryKind, "categoryKind");
        this.value = value;
        this.categoryKind = categoryKind;
    }

    /** The emoji itself, as the picker shows it. */
    public String getText() {
        return value;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof EmojiData)) {
            return false;
        } else {
            EmojiData emoji = (EmojiData)object;
            if (!Intrinsics.areEqual(this.value, emoji.value)) {
                return false;
            } else {
                // The kind is compared by reference, so the same text under two kinds gives two
                // distinct values.
                return this.categoryKind == emoji.categoryKind;
            }
        }
    }

    @Override
    public int hashCode() {
        // 31 × hash(value) + hash(kind); both fields feed it, keeping it consistent with equals.
        int result = this.value.hashCode() * 31;
        return this.categoryKind.hashCode() + result;
    }

    @Override
    public String toString() {
        return "Emoji(value=" + this.value + ", categoryKind=" + this.categoryKind + ")";
    }
}
