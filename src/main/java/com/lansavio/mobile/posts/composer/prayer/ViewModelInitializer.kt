/*
 * Builds a fresh owner-bound view model factory from the prayer edit factory and the editor
 * fragment on every call.
 */
package com.lansavio.mobile.posts.composer.prayer

import unnamed.EditPrayerPostViewModelFactory
import unnamed.OwnerViewModelFactory as FragmentViewModelFactory
import unnamed.PrayerPostEditorFragment

class ViewModelInitializer(
    private val owner: EditPrayerPostViewModelFactory,
    private val fragment: PrayerPostEditorFragment
) : Function0<FragmentViewModelFactory> {
    override fun invoke() = FragmentViewModelFactory(owner, fragment)
}
