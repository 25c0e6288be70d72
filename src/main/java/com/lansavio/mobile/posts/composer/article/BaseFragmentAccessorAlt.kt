package com.lansavio.mobile.posts.composer.article

import unnamed.BaseFragment

/**
 * Returns the same fragment captured at construction on every call.
 */
@PublishedApi internal class BaseFragmentAccessorAlt(private val fragment: BaseFragment) : () -> BaseFragment {
    override fun invoke(): BaseFragment = fragment
}
