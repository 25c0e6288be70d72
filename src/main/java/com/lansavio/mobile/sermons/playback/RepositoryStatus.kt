package com.lansavio.mobile.sermons.playback

/** Where the sermon player's loading from the repository stands. */
enum class RepositoryStatus {
    LOADING,
    SUCCESS,
    ERROR,
}
