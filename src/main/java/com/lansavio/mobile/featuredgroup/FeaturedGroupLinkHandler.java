package com.lansavio.mobile.featuredgroup;

import android.content.Context;
import android.net.Uri;

import com.lansavio.mobile.R;
import com.lansavio.mobile.infrastructure.links.LinkHandler;

import unnamed.DbUtil;
import unnamed.Dm0;
import unnamed.EmptyObject;
import unnamed.HandledResult;
import unnamed.LinkUtils;
import unnamed.MessageFailure;
import unnamed.OpenUriAction;
import unnamed.jP;
import unnamed.oh0;
import unnamed.rV;
import unnamed.sf;
import unnamed.tf;

public final class FeaturedGroupLinkHandler extends LinkHandler {
    public final Context context;
    public final Uri uri;
    public final rV scope;

    public FeaturedGroupLinkHandler(Context context, Uri uri, rV scope) {
        super(context, scope);
        this.context = context;
        this.uri = uri;
        this.scope = scope;
    }

    @Override
    public void handleExternalWebLink(final Uri uri, final sf result) {
        jP.j(uri, "uri");

        String uriHost = uri.getHost();
        String strippedHost = uriHost == null ? null : oh0.E(uriHost, "www.");
        String baseHost = null;
        if (this.uri != null) {
            String host = this.uri.getHost();
            if (host != null) {
                baseHost = oh0.E(host, "www.");
            }
        }
        boolean sameHost = jP.c(strippedHost, baseHost);

        // Links on the base URI's host are left unhandled
        if (sameHost) {
            ((tf) result).resumeWith(EmptyObject.INSTANCE);
        } else {
            // If opening fails, the fallback completes result with a MessageFailure for the
            // external-URL error string.
            LinkUtils.openUriOrFallback(uri, context, () -> {
                MessageFailure failure = new MessageFailure(R.string.error_opening_external_url);
                ((tf) result).resumeWith(failure);
                return Dm0.a;
            });
        }
    }

    @Override
    public void handle(Uri uri, sf result) {
        jP.j(uri, "uri");

        // Internal links are navigated to within scope and reported as HandledResult. Any other
        // link completes with EmptyObject, meaning it is not handled here.
        if (LinkUtils.isInternalLink(uri)) {
            DbUtil.navigateWithDirections(scope,
                    new OpenUriAction(uri, null), null);
            ((tf) result).resumeWith(HandledResult.INSTANCE);
        } else {
            ((tf) result).resumeWith(EmptyObject.INSTANCE);
        }
    }
}
