/*
 * Places a TextAndIcon's icon relative to its text. getValue returns each position's integer code,
 * while parcels store the constant name instead.
 */
package com.lansavio.repository.models.featuredgroup.settings.section;

import unnamed.IntCoded;

/**
 * The icon position for the [ForegroundKind].
 *
 */
public enum IconRelativePosition implements IntCoded {
    LEFT(0),

    ABOVE(1),

    RIGHT(2),

    BELOW(3);

    public final int value;

    IconRelativePosition(int mappedValue) {
        this.value = mappedValue;
    }

    @Override
    public int getValue() {
        return this.value;
    }
}
