/*
 * Each call builds a fresh EditPostViewModelProvider from the stored repository and fragment, so
 * the provider is only built when the producer is called.
 */
package com.lansavio.mobile.posts.composer.announcement

import unnamed.EditAnnouncementPostFragment
import unnamed.OwnerViewModelFactory as EditPostViewModelProvider
import unnamed.EditAnnouncementPostViewModelFactory as PostRepository

class EditAnnouncementPostViewModelProducer constructor(
    private val repository: PostRepository,
    private val fragment: EditAnnouncementPostFragment
) : () -> Any {
    override fun invoke() = EditPostViewModelProvider(repository, fragment)
}
