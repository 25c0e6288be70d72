/*
 * Reads the prayer post to edit from the fragment's arguments under a fixed key, throwing
 * IllegalArgumentException when arguments or the post are absent.
 */
package com.lansavio.mobile.posts.composer.prayer

import com.lansavio.repository.feed.models.Post
import unnamed.PrayerPostEditorFragment

class PrayerArgumentProvider(
    private val fragment: PrayerPostEditorFragment
) : Function0<Post.Prayer> {
    override fun invoke(): Post.Prayer = fragment.arguments?.getParcelable<Post.Prayer>("PRAYER_POST_KEY")
        ?: throw IllegalArgumentException("A prayer post must be specified in fragment arguments for editing.")
}
