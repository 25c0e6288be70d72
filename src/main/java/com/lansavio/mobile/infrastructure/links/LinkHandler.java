/*
 * Base for link handlers, holding the context and navigation controller that subclasses use;
 * subclasses implement handle to resolve a URI and finish its pending continuation.
 */
package com.lansavio.mobile.infrastructure.links;

import android.content.Context;
import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;
import unnamed.LinkUtils;
import androidx.navigation.NavController;
import kotlin.coroutines.Continuation;

public abstract class LinkHandler {
    public final Context context;
    public final NavController router;

    public LinkHandler(Context context, NavController router) {
        this.context = context;
        this.router = router;
    }

    public void handleExternalWebLink(Uri uri, Continuation pendingResult) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        // LinkUtils gets a fallback that resumes pendingResult with an external-URL LinkError.
        LinkUtils.openUriOrFallback(uri, context, new ExternalWebLinkErrorLambda(pendingResult));
    }

    public abstract void handle(Uri uri, Continuation pendingResult);
}
