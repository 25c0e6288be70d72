/*
 * Emoji picker list item that stands for one emoji category. Two items are equal exactly when they
 * hold the same kind enum constant. The hash code and text form come from that kind alone. A null
 * kind is rejected at construction with a Kotlin null-parameter exception.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.lansavio.repository.models.emoji.EmojiCategoryKind;

public final class EmojiCategoryItem extends EmojiPickerItem {
    public final EmojiCategoryKind kind;

    public EmojiCategoryItem(EmojiCategoryKind emojiCategoryKind) {
        super(null);
        Intrinsics.checkNotNullParameter(emojiCategoryKind, "kind");
        this.kind = emojiCategoryKind;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EmojiCategoryItem)) {
            return false;
        }
        return this.kind == ((EmojiCategoryItem) obj).kind;
    }

    @Override
    public int hashCode() {
        return this.kind.hashCode();
    }

    @Override
    public String toString() {
        return "Category(kind=" + this.kind + ")";
    }
}
