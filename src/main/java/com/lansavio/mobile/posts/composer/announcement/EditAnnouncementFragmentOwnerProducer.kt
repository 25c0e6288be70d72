/*
 * Returns the wrapped fragment itself as the owner each time it is invoked.
 */
package com.lansavio.mobile.posts.composer.announcement

import androidx.fragment.app.Fragment

class EditAnnouncementFragmentOwnerProducer constructor(
    private val fragment: Fragment,
) : () -> Any {
    override fun invoke() = fragment
}
