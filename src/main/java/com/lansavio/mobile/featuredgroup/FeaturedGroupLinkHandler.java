package com.lansavio.mobile.featuredgroup;

import android.content.Context;
import android.net.Uri;

import com.lansavio.mobile.R;
import com.lansavio.mobile.infrastructure.links.LinkHandler;

import unnamed.FeedNavigation;
import kotlin.Unit;
import unnamed.LinkNotHandled;
import unnamed.LinkHandled;
import unnamed.LinkUtils;
import unnamed.LinkError;
import unnamed.OpenUriAction;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import androidx.navigation.NavController;
import kotlin.coroutines.Continuation;

public final class FeaturedGroupLinkHandler extends LinkHandler {
    public final Context context;
    public final Uri uri;
    public final NavController scope;

    public FeaturedGroupLinkHandler(Context context, Uri uri, NavController scope) {
        super(context, scope);
        this.context = context;
        this.uri = uri;
        this.scope = scope;
    }

    @Override
    public void handleExternalWebLink(final Uri uri, final Continuation result) {
        Intrinsics.checkNotNullParameter(uri, "uri");

        String uriHost = uri.getHost();
        String strippedHost = uriHost == null ? null : StringsKt.removePrefix(uriHost, "www.");
        String baseHost = null;
        if (this.uri != null) {
            String host = this.uri.getHost();
            if (host != null) {
                baseHost = StringsKt.removePrefix(host, "www.");
            }
        }
        // If both hosts are null, for example a host-less link while the stored uri is null,
        // areEqual returns true and the link counts as same-host.
        boolean sameHost = Intrinsics.areEqual(strippedHost, baseHost);

        // Links on the base URI's host are left unhandled
        if (sameHost) {
            result.resumeWith(LinkNotHandled.INSTANCE);
        } else {
            // In this branch only the fallback lambda resumes result.
            LinkUtils.openUriOrFallback(uri, context, () -> {
                LinkError failure = new LinkError(R.string.error_opening_external_url);
                result.resumeWith(failure);
                return Unit.INSTANCE;
            });
        }
    }

    @Override
    public void handle(Uri uri, Continuation result) {
        Intrinsics.checkNotNullParameter(uri, "uri");

        // Internal links are navigated to within scope and reported as LinkHandled. Any other
        // link completes with LinkNotHandled.
        if (LinkUtils.isWebHost(uri)) {
            FeedNavigation.navigateWithDirectionsOf(scope,
                    new OpenUriAction(uri, null), null);
            result.resumeWith(LinkHandled.INSTANCE);
        } else {
            result.resumeWith(LinkNotHandled.INSTANCE);
        }
    }
}
