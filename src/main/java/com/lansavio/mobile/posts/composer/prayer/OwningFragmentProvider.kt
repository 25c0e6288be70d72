/*
 * Returns the wrapped base fragment on each call, as owner producer.
 */
package com.lansavio.mobile.posts.composer.prayer

import unnamed.BaseFragment

class OwningFragmentProvider(
    private val owner: BaseFragment
) : Function0<Any> {
    override fun invoke() = owner
}
