/*
 * Lists what a petition prayer asks for, giving each of its 48 constants an explicit integer code
 * through IntCoded. The codes run from 0 for SOMETHING to 47 for FORGIVE_SINS, each equal to the
 * constant's position, and parceling in Prayer uses the names rather than these codes.
 */
package com.lansavio.repository.models.post.prayer;

import unnamed.IntCoded;

public enum PrayerContent implements IntCoded {
    SOMETHING(0),
    HEALING(1),
    MERCY(2),
    JUSTICE(3),
    LOVE(4),
    JOY(5),
    PEACE(6),
    PATIENCE(7),
    KINDNESS(8),
    GOODNESS(9),
    FAITHFULNESS(10),
    GENTLENESS(11),
    SELF_CONTROL(12),
    PROVISION(13),
    PROTECTION(14),
    CHASTITY(15),
    GENEROSITY(16),
    MODESTY(17),
    WISDOM(18),
    RECONCILIATION(19),
    FAITH(20),
    SALVATION(21),
    KNOWLEDGE(22),
    INSIGHT(23),
    GRATITUDE(24),
    FILLING_SPIRIT(25),
    COMFORT(26),
    COUNSEL(27),
    BOLDNESS(28),
    COURAGE(29),
    RIGHT_WORDS(30),
    KINGDOM(31),
    REVELATION(32),
    SPIRITUAL_GIFTS(33),
    MIRACLE(34),
    FREEDOM(35),
    DELIVERANCE(36),
    SUCCESS(37),
    UNITY(38),
    HARMONY(39),
    DISCERNMENT(40),
    DEEPER_RELATIONSHIP(41),
    STRENGTH(42),
    ENDURANCE(43),
    HELP(44),
    PERSEVERANCE(45),
    ESCAPE_TEMPTATION(46),
    FORGIVE_SINS(47);

    /**
     * Set explicitly rather than taken from ordinal(), so reordering the constants leaves each
     * code unchanged; HEALING keeps code 1.
     */
    public final int code;

    PrayerContent(int code) {
        this.code = code;
    }

    @Override
    public int getCode() {
        return code;
    }
}
