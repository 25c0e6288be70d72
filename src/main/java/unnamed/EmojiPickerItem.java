package unnamed;

/** A row of the emoji picker's list: an emoji (EmojiItem) or a category header (EmojiCategoryItem). */
public abstract class EmojiPickerItem {
    protected EmojiPickerItem() {
    }

    protected EmojiPickerItem(Object marker) {
        this();
    }
}
