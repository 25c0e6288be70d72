package com.lansavio.mobile.home

import android.content.Context
import android.net.Uri
import androidx.navigation.NavController
import com.lansavio.mobile.infrastructure.links.LinkHandler
import kotlin.coroutines.Continuation
import unnamed.LinkHandled
import unnamed.OpenUriAction
import unnamed.navigateSafely

/**
 * The link handler of the home screen: a link to a page of the app's own sites (a group's page, a
 * profile) opens in the app's web screen.
 */
class HomeLinkHandler(context: Context, router: NavController) : LinkHandler(context, router) {
    override fun handle(uri: Uri, pendingResult: Continuation<Any?>) {
        router.navigateSafely(OpenUriAction(uri, null))
        pendingResult.resumeWith(kotlin.Result.success(LinkHandled))
    }
}
