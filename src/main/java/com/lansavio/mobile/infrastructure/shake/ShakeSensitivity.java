package com.lansavio.mobile.infrastructure.shake;

/**
 * Represents the sensitivity to a shake event on a device.
 */
public enum ShakeSensitivity {

    /**
     * Represents the threshold to trigger a shake - light.
     */
    LIGHT(11L * 11L),

    /**
     * Represents the threshold to trigger a shake - medium.
     */
    MEDIUM(13L * 13L),

    /**
     * Represents the threshold to trigger a shake - hard.
     */
    HARD(15L * 15L);

    /**
     * The threshold required by the sensitivity level.
     */
    public final long threshold;

    /**
     * Each threshold is stored squared, for example LIGHT is 11 * 11 = 121 and HARD is 15 * 15 =
     * 225. Any value compared with it must be on the same squared scale. A larger threshold needs
     * a stronger shake.
     */
    ShakeSensitivity(long threshold) {
        this.threshold = threshold;
    }

}
