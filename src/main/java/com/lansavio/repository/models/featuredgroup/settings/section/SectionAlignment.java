package com.lansavio.repository.models.featuredgroup.settings.section;

import unnamed.IntCoded;

/**
 * Where the [Foreground] sits inside its section. value is the code stored in the database.
 */
public enum SectionAlignment implements IntCoded {
    TOP_LEFT(0),

    TOP_CENTER(1),

    TOP_RIGHT(2),

    CENTER_LEFT(3),

    CENTER(4),

    CENTER_RIGHT(5),

    BOTTOM_LEFT(6),

    BOTTOM_CENTER(7),

    BOTTOM_RIGHT(8);

    public final int value;

    SectionAlignment(int mappedValue) {
        this.value = mappedValue;
    }

    @Override
    public int getValue() {
        return this.value;
    }
}
