package com.lansavio.mobile.infrastructure.fragments

import android.content.Intent
import android.net.Uri
import androidx.navigation.NavController
import com.lansavio.mobile.login.WebAuthenticator
import unnamed.ChannelHolder
import unnamed.LinkProcessorFactory
import unnamed.ServiceLocator
import unnamed.UsageReporter

/**
 * The web screen of a page of the app's sites that the app navigates to by its link (a group's
 * page, `/{group token}`): the graph's deep links open it, and it loads the link itself, as an
 * internal web link opens in the web screen.
 */
class LinkWebFragment(
    factory: ServiceLocator,
    usageReporter: UsageReporter,
    linkProcessorFactory: LinkProcessorFactory,
    signOutAuthority: ChannelHolder,
    webAuthenticator: WebAuthenticator,
) : BaseWebFragment(factory, usageReporter, linkProcessorFactory, signOutAuthority, webAuthenticator) {

    override fun getStartUri(): Uri? =
        arguments?.getParcelable<Intent>(NavController.KEY_DEEP_LINK_INTENT)?.data
}
