package com.lansavio.repository.models.emoji;

import com.lansavio.mobile.R;

import unnamed.IntCoded;

/**
 * Specific Emoji categories.
 */
public enum EmojiCategoryKind implements IntCoded {
    /**
     * The id returned by getValue is set explicitly rather than taken from the ordinal. Ids run 0
     * to 9 here, so reordering constants leaves them unchanged.
     */
    SMILEYS(0, R.string.title_emoji_smileys),
    PEOPLE(1, R.string.title_emoji_people),
    NATURE(2, R.string.title_emoji_nature),
    FOOD(3, R.string.title_emoji_food),
    TRAVEL(4, R.string.title_emoji_travel),
    ACTIVITIES(5, R.string.title_emoji_activities),
    OBJECTS(6, R.string.title_emoji_objects),
    SYMBOLS(7, R.string.title_emoji_symbols),
    FLAG(8, R.string.title_emoji_flags),
    RECENT(9, R.string.title_emoji_recent);

    public final int id;

    /**
     * The localized title of the emoji category to be used in the UI.
     */
    public final int titleResId;

    EmojiCategoryKind(int id, int titleResId) {
        this.id = id;
        this.titleResId = titleResId;
    }

    /** The title's string resource, as the picker's category rows name it. */
    public int getLabelResId() {
        return titleResId;
    }

    @Override
    public int getValue() {
        return id;
    }
}
