/*
 * Runs updateAnnouncementPost on the fragment's composer view model, which must be an
 * EditAnnouncementPostViewModel or the cast throws.
 */
package com.lansavio.mobile.posts.composer.announcement

import unnamed.EditAnnouncementPostFragment

class UpdateAnnouncementPostAction constructor(
    private val fragment: EditAnnouncementPostFragment
) {
    suspend operator fun invoke() {
        (fragment.composerViewModel as EditAnnouncementPostViewModel).updateAnnouncementPost()
    }
}
