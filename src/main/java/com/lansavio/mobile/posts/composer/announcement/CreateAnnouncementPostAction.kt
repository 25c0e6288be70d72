/*
 * Creates an announcement in the given group, reading the account kind from the fragment's
 * container view model at call time.
 */
package com.lansavio.mobile.posts.composer.announcement

class CreateAnnouncementPostAction constructor(
    private val fragment: AnnouncementPostCreatorFragment,
    private val groupId: Long,
) {
    suspend operator fun invoke() {
        fragment.composerViewModel.createAnnouncementPost(
            groupId,
            fragment.containerViewModel.resolveAccountKind()
        )
    }
}
