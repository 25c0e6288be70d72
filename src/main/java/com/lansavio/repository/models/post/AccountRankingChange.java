package com.lansavio.repository.models.post;

/**
 * How to rearrange an account's global ranking.
 */
public enum AccountRankingChange {

    /**
     * Show more of this user's posts
     */
    MORE,

    /**
     * Show fewer of this user's posts
     */
    LESS,

    /**
     * Mute this user
     */
    MUTE,

    /**
     * Reset this user to the default among my neighbors
     */
    RESET;
}
