package com.lansavio.repository.models.featuredgroup.settings;

import unnamed.IntCoded;

/**
 * Represents the layout for the FeaturedGroup settings.
 */
public enum Layout implements IntCoded {
    /**
     * Used for representing a List layout option.
     */
    LIST(0),

    /**
     * Used for representing a Grid layout option.
     */
    GRID(1);


    /**
     * Explicit IntCoded code returned by getValue. Parcels use name() instead.
     */
    public final int value;

    Layout(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
