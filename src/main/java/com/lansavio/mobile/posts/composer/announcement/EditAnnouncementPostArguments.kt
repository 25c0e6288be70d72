/*
 * Reads the Post.Announcement stored under ANNOUNCEMENT_POST_KEY in the fragment's arguments. If
 * the arguments or the post are missing, requireNotNull throws IllegalArgumentException with the
 * message below.
 */
package com.lansavio.mobile.posts.composer.announcement

import com.lansavio.repository.feed.models.Post
import unnamed.EditAnnouncementPostFragment

class EditAnnouncementPostArguments constructor(
    private val fragment: EditAnnouncementPostFragment,
) : () -> Post.Announcement {
    override fun invoke(): Post.Announcement =
        requireNotNull(
            fragment.arguments?.getParcelable<Post.Announcement>("ANNOUNCEMENT_POST_KEY"),
        ) {
            "An announcement post must be specified in fragment arguments for editing."
        }
}
