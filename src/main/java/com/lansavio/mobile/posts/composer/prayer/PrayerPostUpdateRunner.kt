/*
 * Runs the post save through the fragment's prayer view model as a suspending action that receives
 * a coroutine scope.
 */
package com.lansavio.mobile.posts.composer.prayer

import kotlinx.coroutines.CoroutineScope
import unnamed.PrayerPostEditorFragment

class PrayerPostUpdateRunner(
    private val fragment: PrayerPostEditorFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.getPrayerPostViewModel().updatePrayerPost()
    }
}
