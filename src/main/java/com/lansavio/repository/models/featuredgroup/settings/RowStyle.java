package com.lansavio.repository.models.featuredgroup.settings;

import unnamed.IntCoded;

/**
 * Represents the row style for the FeaturedGroup settings.
 */
public enum RowStyle implements IntCoded {
    /**
     * Parcelled by name in SettingsKind.Custom. value is the IntCoded code.
     */
    FILL(0),
    CARD(1),
    ROUNDED_CARD(2),
    CIRCLE(3);

    public final int value;

    RowStyle(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
