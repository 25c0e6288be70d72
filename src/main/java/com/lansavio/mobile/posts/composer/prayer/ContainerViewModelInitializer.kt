/*
 * Supplies, on each call, a new owner-bound view model factory built from the edit-post factory
 * and the prayer editor fragment.
 */
package com.lansavio.mobile.posts.composer.prayer

import unnamed.EditPostViewModelFactory
import unnamed.OwnerViewModelFactory as FragmentViewModelFactory
import unnamed.PrayerPostEditorFragment

class ContainerViewModelInitializer(
    private val repository: EditPostViewModelFactory,
    private val fragment: PrayerPostEditorFragment
) : Function0<FragmentViewModelFactory> {
    override fun invoke() = FragmentViewModelFactory(repository, fragment)
}
